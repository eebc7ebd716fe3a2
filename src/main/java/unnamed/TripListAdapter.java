/*
 * Shows a list of trips under a date header, built on HeaderListAdapter with a header layout and a
 * trip item layout. The header shows the date given at construction, reformatted to weekday, month
 * and day. Each item shows the driver name, the departure window, the start and end points, the
 * distance, a driver photo loaded with Picasso and a verified icon. A tap on a trip records its
 * position and hands the trip to the abstract onTripSelected.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.models.SingleTripData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public
abstract class TripListAdapter extends HeaderListAdapter {
  String title;
  private Context context;
  private String date;
  private List<SingleTripData> trips;
  /**
   * Passed to Picasso as the transform for each driver photo.
   */
  Transformation itemDecoration;

  /**
   * A value of -1 means no trip has been tapped yet.
   */
  private int selectedPosition = -1;

  public
  TripListAdapter(Context context, String date, List<SingleTripData> trips, String title) {
    super(LayoutConfigBuilder.builder().headerLayout(R.layout.item_location_header)
                                       .itemLayout(R.layout.view2_trip_item).build());

    this.context = context;
    this.title = title;
    this.date = date;
    this.trips = trips;

    itemDecoration = new VerticalSpaceDecoration(context.getResources().getDimensionPixelOffset(R.dimen.divider_default),0);
  }

  private
  String formatDate(String dateOnly) {
    try {
      // Expects a yyyy-MM-dd string and turns it into the full weekday name, the short month and a
      // two-digit day; a string that fails to parse is shown unchanged.
      Date date = (new SimpleDateFormat("yyyy-MM-dd")).parse(dateOnly);
      SimpleDateFormat format = new SimpleDateFormat("EEEE, MMM dd");
      return format.format(date);
    }
    catch (Exception e) {
      e.printStackTrace();
      return dateOnly;
    }
  }

  @Override
  public
  RecyclerView.ViewHolder createViewHolder(View root) {
    return new TripViewHolder(root);
  }

  @Override
  public
  int getListItemCount() {
    return trips.size();
  }

  @Override
  public
  RecyclerView.ViewHolder createHeaderViewHolder(View root) {
    return new TextViewHolder(root);
  }

  @Override
  public
  void bindHeader(RecyclerView.ViewHolder holder) {
    TextViewHolder textViewHolder = (TextViewHolder) holder;
    String formattedDate = formatDate(date);

    textViewHolder.textView.setText(formattedDate);
  }


  @Override
  public
  void bindItem(RecyclerView.ViewHolder itemHolder, int position) {
    TripViewHolder holder = ((TripViewHolder) itemHolder);

    final SingleTripData trip = trips.get(position);

    holder.driverName.setText(trip.getDriverdetails().getFullname());
    holder.departureTime.setText(ImageDateUtils.formatTime(trip.getRidedetails().getDepartureTime()));
    holder.departureEndTime.setText(ImageDateUtils.formatTime(trip.getRidedetails().getDepartureEndTime()));
    holder.startPoint.setText(trip.getRidedetails().getvStartPoint());
    holder.endPoint.setText(trip.getRidedetails().getvEndPoint());
    holder.distance.setText(trip.getRidedetails().getAwayDistance() + " km away");

    Picasso.with(context)
               .load(trip.getDriverdetails().getvImage())
               .transform(itemDecoration)
               .placeholder(R.drawable.ic_user)
               .into(holder.driverImage);

    // Only the string 1 shows the verified icon, and any other value hides it, which also resets
    // recycled rows.
    if (trip.getDriverdetails().getIsVerified().equalsIgnoreCase("1")) {
      holder.verifiedIcon.setVisibility(View.VISIBLE);
    }
    else {
      holder.verifiedIcon.setVisibility(View.GONE);
    }


    // The lambda captures the position at bind time, so the recorded position is the one the row
    // had when it was last bound.
    holder.itemContainer.setOnClickListener(view -> onTripClicked(position, trip, view));
  }


  private void onTripClicked(int position, SingleTripData trip,  View view) {
    selectedPosition = position;
    onTripSelected(trip);

  }

  public abstract void onTripSelected(SingleTripData trip);
}
