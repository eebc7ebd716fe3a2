package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.models.Userbooked;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BaseListAdapter;

/**
 * Driver trip history list. It reuses the shared trip row layout of TripAdapter and shows the date
 * and time, the route, the summed booked fare and the completed or cancelled badge. The booked and
 * pending counters and the driver block stay hidden. A row tap is reported through onItemAction
 * with the trip as the item.
 */
public class HistoryTripAdapter extends BaseListAdapter<TripDataDriverModel> {

    public HistoryTripAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The shared trip row of TripAdapter, TripAdapterUser and TripAdapterMyEarning.
        return R.layout.item_trip;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new HistoryViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, TripDataDriverModel item, int position) {
        ((HistoryViewHolder) holder).bind(item);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDateTrip;
        final TextView tvSourceLocation;
        final TextView tvDestinationLocation;
        final TextView tvTripAmount;
        final ImageView statusImage;
        final View bookPendingLayout;
        final View driverLayout;

        HistoryViewHolder(View view) {
            super(view);
            tvDateTrip = view.findViewById(R.id.tv_date_trip);
            tvSourceLocation = view.findViewById(R.id.tv_source_location);
            tvDestinationLocation = view.findViewById(R.id.tv_destination_location);
            tvTripAmount = view.findViewById(R.id.tv_trip_amount);
            statusImage = view.findViewById(R.id.status_image);
            bookPendingLayout = view.findViewById(R.id.book_pending_layout);
            driverLayout = view.findViewById(R.id.driver_layout);
        }

        void bind(final TripDataDriverModel model) {
            itemView.setOnClickListener(v -> onItemAction(getAdapterPosition(), model));

            // "yyyy-MM-dd" and "HH:mm" from the server, shown as e.g. "Monday, Mar 04 02:05 PM".
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(model.getDDate());
                Date time = new SimpleDateFormat("HH:mm").parse(model.getTRideTime());
                String shownTime = new SimpleDateFormat("hh:mm a").format(time).replace("am", "AM").replace("pm", "PM");
                tvDateTrip.setText(new SimpleDateFormat("EEEE, MMM dd").format(date) + " " + shownTime);
            } catch (ParseException | NullPointerException e) {
                tvDateTrip.setText("-");
            }
            tvSourceLocation.setText(model.getVStartPoint() + "");
            tvDestinationLocation.setText(model.getVEndPoint() + "");

            // Fare: the sum of the booked passengers' prices, in the last booked user's currency (the
            // trip's own when nobody booked), as the server sent it.
            String symbol = model.getvSymbole();
            double total = 0;
            if (model.getUserbooked() != null) {
                for (Userbooked user : model.getUserbooked()) {
                    symbol = user.getvCurrencySymbol();
                    try {
                        total += Double.parseDouble(user.getFOriginalPrice());
                    } catch (NumberFormatException | NullPointerException e) {
                        // A missing or empty price adds nothing to the fare.
                    }
                }
            }
            tvTripAmount.setText(symbol + " " + String.format("%.2f", total));

            statusImage.setVisibility(View.GONE);
            String status = model.getEStatus() == null ? "" : model.getEStatus();
            if (status.equalsIgnoreCase("Completed")) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.ic_status_completed);
            } else if (status.equalsIgnoreCase("Cancelled")
                    || status.equalsIgnoreCase("CancelByUser")
                    || status.equalsIgnoreCase("CancelByDriver")
                    || status.equalsIgnoreCase("CancelBySystem")) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.ic_status_cancelled);
            }

            if (bookPendingLayout != null) {
                bookPendingLayout.setVisibility(View.GONE);
            }
            if (driverLayout != null) {
                driverLayout.setVisibility(View.GONE);
            }
        }
    }
}
