/*
 * Lists a rider's trips in item_trip rows with the date and time, start and end points, fare,
 * status icon, and either the driver's details or the Booked and Pending counters. showDriver,
 * fixed at construction, allows the driver block, which appears only when the item also carries a
 * non-empty driver name. Row taps go to onItemAction with the current position. Tapping the driver
 * block opens DriverProfileActivity with the trip data as JSON. Items must be
 * UpcomingTripUserModel.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivia.android.R;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.presenter.driverprofile.DriverProfileActivity;
import com.melrivia.android.views.XTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.BaseListAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;



public class TripAdapterUser extends BaseListAdapter {

    /**
     * Read on every bind. When it is false, every row keeps the counters layout whatever driver
     * data the item holds.
     */
    boolean showDriver;

    public TripAdapterUser(Context context, boolean showDriver1) {
        super(context);
        showDriver = showDriver1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trip;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TripAdapterUser.CustomViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        ((TripAdapterUser.CustomViewHolder) holder).bind(item);
    }

    /**
     * Views of one row, filled by ButterKnife in the constructor; item_trip must contain each
     * bound id.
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

        @BindView(R.id.driver_layout)
        RelativeLayout driverLayout;
        @BindView(R.id.tv_rating_driver)
        XTextView tvRatingDriver;
        @BindView(R.id.iv_driver_image)
        ImageView ivDriverImage;
        @BindView(R.id.tv_driver_name)
        XTextView tvDriverName;
        @BindView(R.id.tv_vehicle_number)
        XTextView tvVehicleNumber;
        @BindView(R.id.tv_cartype_name)
        XTextView tvCartypeName;
        @BindView(R.id.book_pending_layout)
        LinearLayout bookPendingLayout;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;


        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Object item) {
            // Set on each bind so the click reports the item now shown in a recycled row.
            itemView.setOnClickListener(view -> onItemClick(item, view));
            UpcomingTripUserModel model = (UpcomingTripUserModel) item;

            String dDate = model.getDDate();
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = null;
            try {
                dt = in.parse(dDate);


                // A parse failure of either the date or the time skips the rest of the try, and
                // the row shows - alone.
                String date = new SimpleDateFormat("EEEE, MMM dd").format(dt);
                System.out.println(date);

                String tRideTime = model.getTRideTime();
                SimpleDateFormat sdfd = new SimpleDateFormat("HH:mm");
                Date sdtd = sdfd.parse(tRideTime);
                String time = new SimpleDateFormat("hh:mm a").format(sdtd);
                // Lowercase markers are printed as AM and PM, so under an English locale 17:05
                // reads 05:05 PM. Date and time are joined with a hyphen.
                time = time.replace("am", "AM");
                time = time.replace("pm", "PM");

                tvDateTrip.setText(date + "-" + time);

            } catch (ParseException e) {
                e.printStackTrace();
                tvDateTrip.setText("-");
            }

            tvSourceLocation.setText(model.getVStartPoint() + "");
            tvDestinationLocation.setText(model.getVEndPoint() + "");
            priceLayout.setVisibility(View.VISIBLE);

            String totalAmount = "0";
            // Null and empty prices both fall back to 0, so they print as 0.00.
            if (model.getfPrice() != null && !model.getfPrice().isEmpty()) {

                totalAmount = model.getfPrice();
            }

            if (model.getVCurrencySymbol() == null || model.getVCurrencySymbol().isEmpty()) {
                // The R default is stored on the model itself and stays there after this bind.
                model.setVCurrencySymbol("R");
            }

            tvTripAmount.setText(model.getVCurrencySymbol() + " " + String.format("%.2f", Double.parseDouble(totalAmount)));
            // Cleared first so a recycled row shows no stale icon when the status is neither
            // completed nor a cancellation. The comparisons ignore case.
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


            // This branch hides bookPendingLayout. The else branch shows it again and hides
            // driverLayout.
            if (showDriver && model.getName() != null && !model.getName().isEmpty()) {
                bookPendingLayout.setVisibility(View.GONE);
                driverLayout.setVisibility(View.VISIBLE);
                tvDriverName.setText(model.getName());
                tvCartypeName.setText(model.getvMake() + " " + model.getvModel());
                tvVehicleNumber.setText(model.getvPlateno());
                // Picasso loads the driver image asynchronously, showing default_profile_image
                // until the image arrives.
                Picasso.with(context)
                        .load(model.getVImage())
                        .placeholder(R.drawable.default_profile_image)
                        .into(ivDriverImage);

                // The listener captures this bind's model and is replaced each time a driver row
                // is bound. The cast below requires the context to be a BaseActivity.
                driverLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, DriverProfileActivity.class);
                        // Gson serialises getSingleTripData to JSON, which is sent under the data
                        // key.
                        intent.putExtra("data", new Gson().toJson(model.getSingleTripData()));
                        ((BaseActivity) context).startActivity(intent);

                    }
                });

            } else {
                bookPendingLayout.setVisibility(View.VISIBLE);
                driverLayout.setVisibility(View.GONE);
            }

        }

        private void onItemClick(Object item, View v) {

            // The position is read at click time, so it reflects moves in the list.
            TripAdapterUser.this.onItemAction(getAdapterPosition(), item);
        }

    }
}
