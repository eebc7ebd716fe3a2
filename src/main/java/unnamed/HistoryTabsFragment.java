/*
 * Hosts three tab pages in a ViewPager linked to a TabLayout, built from ThreeTabPagerAdapter on
 * the child fragment manager so the pages belong to this fragment. setupViewPager runs from
 * onCreateView once the binding exists. It links the tabs to the pager, applies the colors and
 * font, and then adds side margins to each tab view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

public class HistoryTabsFragment extends BaseFragment {

    private TabsBinding binding;

    private ThreeTabPagerAdapter pagerAdapter;

    private void setupViewPager() {

        pagerAdapter = new ThreeTabPagerAdapter(getChildFragmentManager(),
                getActivity());
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // destroy and rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Selected and unselected tab text both use the same white color.
        int roleColor = ContextCompat.getColor(baseActivity, R.color.white);

        int normalColor = ContextCompat.getColor(baseActivity, R.color.white);

        binding.tabLayout.setTabTextColors(normalColor, roleColor);

        ImageDateUtils.setTabFont(binding.tabLayout, baseActivity);

        // Runs after setupWithViewPager, so the tab count matches the adapter's pages.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {

            // Each tab's view is taken from the TabLayout's first child at index i.
            ViewGroup tab = (ViewGroup) binding.tabLayout.getChildAt(0);

            View tabitem = tab.getChildAt(i);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabitem.getLayoutParams();

            // setMargins takes raw pixels, not dp; requestLayout below makes the new margins take
            // effect.
            params.setMargins(10, 0, 10, 0);

            tabitem.requestLayout();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (TabsBinding) DataBindingUtil.inflate(inflater, R.layout.tabs, container, false);

        setupViewPager();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

}
