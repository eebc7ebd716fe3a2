/*
 * Builds the driver's trip tabs for a fragment pager: trips, an optional recurring tab, and trip
 * history. WebServiceHelper.isRecurring is read only in the constructor, so the number of tabs is
 * fixed when the adapter is made.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrivia.android.web_services.WebServiceHelper;

import java.util.ArrayList;

public
class RecurringTabsAdapter extends FragmentPagerAdapter {

  private ArrayList<String> titles = new ArrayList<>();
  private ArrayList<BaseFragment> fragments = new ArrayList<>();

  public
  RecurringTabsAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);

    titles.add(context.getString(R.string.trips));
    // Titles and fragments are added under the same condition and in the same order, so position n
    // maps to a matching title and page: 3 tabs with the flag set, 2 without.
    if (WebServiceHelper.isRecurring) {
      titles.add(context.getString(R.string.recurring));
    }
    titles.add(context.getString(R.string.trip_history));

    fragments.add(DriverTripsFragment.newInstance(0));

    if (WebServiceHelper.isRecurring) {
      fragments.add(new RecurringTripsFragment());
    }
    fragments.add(new TripHistoryDriverFragment());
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
