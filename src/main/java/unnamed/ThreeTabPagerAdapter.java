/*
 * Builds the passenger's three trip tabs for a fragment pager: available matches, upcoming trips
 * and trip history, each paired by index with its title.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public
class ThreeTabPagerAdapter extends FragmentPagerAdapter {

  private ArrayList<String> titles = new ArrayList<>();
  private ArrayList<BaseFragment> fragments = new ArrayList<>();

  public
  ThreeTabPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);

    titles.add(context.getString(R.string.trips));
    titles.add(context.getString(R.string.upcoming));
    titles.add(context.getString(R.string.trip_history));

    // The fragments are created once here and the same instances are returned by getItem, so their
    // order must match the titles above.
    fragments.add(new AvailableMatchesPassengerFragment());
    fragments.add(new UpcomingTripPassengerFragment());

    fragments.add(new TripHistoryPassengerFragment());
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
