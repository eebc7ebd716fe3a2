/*
 * Builds two tabs for a fragment pager, a bank account page and a card list page, with titles and
 * fragments held in parallel lists so the same index gives a matching pair.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public
class TwoTabPagerAdapter extends FragmentPagerAdapter {

  private ArrayList<String> titles = new ArrayList<>();
  private ArrayList<BaseFragment> fragments = new ArrayList<>();

  public
  TwoTabPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);

    titles.add(context.getString(R.string.bank_account));
    titles.add(context.getString(R.string.card));

    // The instances made here are the ones getItem returns for positions 0 and 1.
    fragments.add(new BankDetailFragment());
    fragments.add(new CardListFragment());
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }


  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
