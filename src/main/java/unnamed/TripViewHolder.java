/*
 * Looks up the views of one trip row once, when the holder is made, so TripListAdapter's bindItem
 * can fill them without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

class TripViewHolder extends RecyclerView.ViewHolder {

  final View itemView;

  final XTextView driverName,
                  departureTime,
                  departureEndTime,
                  startPoint,
                  endPoint,
                  distance;

  final ImageView driverImage,
                  verifiedIcon;

  /**
   * itemContainer is the view that TripListAdapter gives the trip click listener.
   */
  final RelativeLayout itemContainer;
  final RelativeLayout actionLayout;


  TripViewHolder(View itemView) {
    super(itemView);

    this.itemView = itemView;

    // Each cast assumes the matching id in the row layout is of that type; if it is not,
    // construction fails here with a ClassCastException.
    driverName = (XTextView) itemView.findViewById(R.id.driver_name);
    departureTime = (XTextView) itemView.findViewById(R.id.departure_time);
    departureEndTime = (XTextView) itemView.findViewById(R.id.departure_end_time);
    startPoint = (XTextView) itemView.findViewById(R.id.start_point);
    endPoint = (XTextView) itemView.findViewById(R.id.end_point);
    distance = (XTextView) itemView.findViewById(R.id.distance);

    driverImage = (ImageView) itemView.findViewById(R.id.driver_image);
    verifiedIcon = (ImageView) itemView.findViewById(R.id.verified_icon);

    itemContainer = (RelativeLayout) itemView.findViewById(R.id.item_container);
    actionLayout = (RelativeLayout) itemView.findViewById(R.id.action_layout);

  }
}
