/*
 * Hosts two tab pages in a ViewPager linked to a TabLayout, fed by TwoTabPagerAdapter on the child
 * fragment manager. setupViewPager runs from onCreateView after inflation and sets the tab colors
 * and font. It then gives every tab 10-pixel side margins and a custom TextView inflated from its
 * own item layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;

public class TitledTabsFragment extends BaseFragment {

    private TabsBinding2 binding;

    private TwoTabPagerAdapter pagerAdapter;

    private void setupViewPager() {

        pagerAdapter = new TwoTabPagerAdapter(getChildFragmentManager(),
                getActivity());
        // With two pages, a limit of 1 keeps both pages alive at the same time.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        int roleColor = ContextCompat.getColor(baseActivity, R.color.white);

        int normalColor = ContextCompat.getColor(baseActivity, R.color.white);

        binding.tabLayout.setTabTextColors(normalColor, roleColor);

        ImageDateUtils.setTabFont(binding.tabLayout, baseActivity);

        // Runs after setupWithViewPager, so the loop covers one tab per adapter page.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {

            // Each tab's view is read from the TabLayout's first child at index i, and its margins
            // are changed in place.
            ViewGroup tab = (ViewGroup) binding.tabLayout.getChildAt(0);

            View tabitem = tab.getChildAt(i);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabitem.getLayoutParams();

            params.setMargins(10, 0, 10, 0);

            // Inflated with a null parent and then set as the custom view of tab i; this loop
            // gives it no text.
            TextView tabTextView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.tabs_item_layout_2, null);

            binding.tabLayout.getTabAt(i).setCustomView(tabTextView);

            // Makes the pixel margins set above take effect.
            tabitem.requestLayout();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (TabsBinding2) DataBindingUtil.inflate(inflater, R.layout.tabs2, container, false);

        setupViewPager();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }
}
