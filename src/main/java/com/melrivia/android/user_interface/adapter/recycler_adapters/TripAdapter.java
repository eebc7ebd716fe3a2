/*
 * Lists a driver's offered trips in item_trip rows. Each row shows the departure date and time,
 * start and end points, a fare summed from the booked riders' prices, a status icon, and Booked
 * and Pending counters. The three overrides give the row layout, build a CustomViewHolder and pass
 * each item to its bind, which expects a TripDataDriverModel. Tapping the row hands position and
 * item to onItemAction. Tapping a counter opens PendingBookedUserActivity with that list.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivia.android.R;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.user_interface.activities.PendingBookedUserActivity;
import com.melrivia.android.user_interface.activities.YourOfferRidesActivity;
import com.melrivia.android.views.XTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityNavigator;
import unnamed.BaseListAdapter;

public class TripAdapter extends BaseListAdapter {

    /**
     * Set once by the constructor and read on every bind to decide which counter stays visible.
     */
    int tripMode;
    private Context context3;

    public TripAdapter(Context context1, int mode) {
        super(context1);
        context3 = context1;
        tripMode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trip;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder) holder).bind(item);
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so every
     * bound id must exist in item_trip.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_trip)
        XTextView tvDateTrip;
        @BindView(R.id.tv_source_location)
        XTextView tvSourceLocation;
        @BindView(R.id.tv_destination_location)
        XTextView tvDestinationLocation;
        @BindView(R.id.tv_trip_amount)
        XTextView tvTripAmount;
        @BindView(R.id.status_image)
        ImageView statusImage;
        @BindView(R.id.text_view_pending)
        XTextView textViewPending;
        @BindView(R.id.text_view_booked)
        XTextView textViewBooked;
        @BindView(R.id.main_frame_view)
        FrameLayout mainFrameView;
        @BindView(R.id.book_pending_layout)
        LinearLayout bookPendingLayout;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Object item) {

            // Set on every bind so a recycled row reports the item it shows now, not the one it
            // was created for.
            mainFrameView.setOnClickListener(v -> onItemClick(item, v));

            TripDataDriverModel model = (TripDataDriverModel) item;

            // dDate must be in yyyy-MM-dd form and is shown again as the full weekday name, short
            // month and two-digit day. A parse error is only logged.
            String dDate = model.getDDate();
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = null;
            try {
                dt = in.parse(dDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date = new SimpleDateFormat("EEEE, MMM dd").format(dt);
            System.out.println(date);

            String tRideTime = model.getTRideTime();
            SimpleDateFormat sdfd = new SimpleDateFormat("HH:mm");
            Date sdtd = null;
            try {
                sdtd = sdfd.parse(tRideTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The 24-hour HH:mm value is redrawn on a 12-hour clock, so 17:05 becomes 05:05 with
            // the default locale's marker. The replace calls below turn lowercase am or pm markers
            // into AM and PM.
            String time = new SimpleDateFormat("hh:mm a").format(sdtd);
            tRideTime = model.getTRideTime();
            time = time.replace("am", "AM");
            time = time.replace("pm", "PM");


            tvDateTrip.setText(date + " " + time);
            tvSourceLocation.setText(model.getVStartPoint() + "");
            tvDestinationLocation.setText(model.getVEndPoint() + "");
            // The trip's own symbol survives only when there are no booked users. Otherwise the
            // loop replaces it, even with null.
            String symbol = model.getvSymbole();

            // The last booked user's currency symbol wins; the total sums all booked prices
            double total = 0;
            for (int k = 0; k < model.getUserbooked().size(); k++) {

                symbol = model.getUserbooked().get(k).getvCurrencySymbol();

                // Prices are strings. For example, "120" and "80.5" total 200.50.
                try {
                    total += Double.parseDouble(model.getUserbooked().get(k).getFOriginalPrice());
                } catch (NumberFormatException | NullPointerException e) {
                    // A missing or empty price adds nothing to the fare.
                }
            }
            // A null or empty symbol, including one taken from the last booked user, is shown as
            // R.
            if (symbol == null || symbol.isEmpty()) {
                symbol = "R";
            }

            // With no booked users this reads the symbol followed by 0.00. %.2f uses the default
            // locale's decimal separator.
            tvTripAmount.setText(symbol + " " + String.format("%.2f", total));

            // Reset first so a recycled row never keeps an icon from an earlier item when this
            // status is neither completed nor a cancellation. The comparisons ignore case and need
            // a non-null status.
            statusImage.setVisibility(View.GONE);

            if (model.getEStatus().equalsIgnoreCase("Completed")) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.ic_status_completed);
            } else if (model.getEStatus().equalsIgnoreCase("Cancelled")
                    || model.getEStatus().equalsIgnoreCase("CancelByUser")
                    || model.getEStatus().equalsIgnoreCase("CancelByDriver")
                    || model.getEStatus().equalsIgnoreCase("CancelBySystem")) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.ic_status_cancelled);
            }
            bookPendingLayout.setVisibility(View.VISIBLE);
            // A zero count still prints, for example Booked (0). The counter is then disabled and
            // drawn at half opacity, so a click does not open an empty list.
            if (model.getApprovedRequest() > 0) {

                textViewBooked.setText("Booked (" + model.getApprovedRequest() + ")");
                textViewBooked.setEnabled(true);
                textViewBooked.setAlpha(1);

            } else {

                textViewBooked.setText("Booked (" + model.getApprovedRequest() + ")");
                textViewBooked.setEnabled(false);
                textViewBooked.setAlpha(0.5f);
            }

            // Same rule for pending: Pending (3) is enabled and opaque, while Pending (0) is
            // disabled at 0.5 alpha.
            if (model.getPendingRequest() > 0) {

                textViewPending.setText("Pending (" + model.getPendingRequest() + ")");
                textViewPending.setEnabled(true);
                textViewPending.setAlpha(1);

            } else {

                textViewPending.setText("Pending (" + model.getPendingRequest() + ")");
                textViewPending.setEnabled(false);
                textViewPending.setAlpha(0.5f);
            }

            // Both listeners capture this bind's model, so they open the lists of the trip
            // currently in the row.
            textViewPending.setOnClickListener(view -> openPendingList(model, view));

            textViewBooked.setOnClickListener(view -> openBookedList(model, view));

            // Mode 0 makes the Pending counter visible. Any other mode hides the Booked counter
            // and leaves Pending as it was.
            if (tripMode == 0) {
                textViewPending.setVisibility(View.VISIBLE);

            } else {
                textViewBooked.setVisibility(View.GONE);
            }

        }

        /*
        Open List of Pending Requests
         */
        private void openPendingList(TripDataDriverModel model, View view) {

            Intent intent = new Intent(context, PendingBookedUserActivity.class);
            // The shared screen reads TITLE to label itself. The pending passengers travel as a
            // parcelable list under PENDING.
            intent.putExtra("TITLE", "Pending");
            intent.putParcelableArrayListExtra("PENDING", model.getUserpendingbooks());
            context.startActivity(intent);
            // The cast requires the adapter's context to be a YourOfferRidesActivity, and it runs
            // only after startActivity.
            ActivityNavigator.overrideTransition(((YourOfferRidesActivity) context));

        }

        /*
        Open List of Booked Requests
         */
        private void openBookedList(TripDataDriverModel model, View view) {

            Intent intent = new Intent(context, PendingBookedUserActivity.class);
            intent.putExtra("TITLE", "Booked");
            // Same as the pending path, but the booked passengers go under BOOKED.
            intent.putParcelableArrayListExtra("BOOKED", model.getUserbooked());
            context.startActivity(intent);
            ActivityNavigator.overrideTransition(((YourOfferRidesActivity) context));

        }

        /*
        On Item Click Listener of the main frame view
         */
        private void onItemClick(Object item, View v) {

            // The position is read at click time, so it follows moves in the list. It can be
            // RecyclerView.NO_POSITION while the list is being updated.
            TripAdapter.this.onItemAction(getAdapterPosition(), item);
        }
    }
}
