/*
 * Lists the user's earnings trips in the shared item_trip rows, showing only the date and time,
 * start and end points, and an amount. Each item must be an UpcomingTripUserModel, and a row tap
 * hands its position and item to onItemAction. Bind always hides the status icon and the driver
 * block and shows the price block.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivia.android.R;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.views.XTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BaseListAdapter;

public class TripAdapterMyEarning extends BaseListAdapter {

    public TripAdapterMyEarning(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trip;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TripAdapterMyEarning.CustomViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        ((TripAdapterMyEarning.CustomViewHolder)holder).bind(item);
    }

    /**
     * ButterKnife binds the annotated fields when the holder is built, so each id must be in
     * item_trip.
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
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;


        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bind(final Object item) {
            // Replaced on every bind, so a click on a recycled row carries the item it now
            // displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemAction(getAdapterPosition(),item);
                }
            });
            UpcomingTripUserModel model = (UpcomingTripUserModel) item;

            String dDate = model.getDDate();
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = null;
            // Date and time share one try block. If either fails to parse, the row shows - instead
            // of a partial value.
            try {
                dt = in.parse(dDate);


                String date = new SimpleDateFormat("EEEE, MMM dd").format(dt);
                System.out.println(date);

                String tRideTime = model.getTRideTime();
                SimpleDateFormat sdfd = new SimpleDateFormat("HH:mm");
                Date sdtd = sdfd.parse(tRideTime);
                String time = new SimpleDateFormat("hh:mm a").format(sdtd);
                // The two parts are joined with a hyphen, so 17:05 ends in -05:05 followed by the
                // locale's marker. Unlike the other adapters, the am/pm marker is left as the
                // locale prints it.
                tvDateTrip.setText(date + "-" + time);
            } catch (ParseException e) {
                e.printStackTrace();
                tvDateTrip.setText("-");
            }

            tvSourceLocation.setText(model.getVStartPoint() + "");
            tvDestinationLocation.setText(model.getVEndPoint() + "");

            priceLayout.setVisibility(View.VISIBLE);

            // Only a null price falls back to 0. Any other string, including an empty one, goes
            // straight to Double.parseDouble.
            String totalAmount = "0";
            if (model.getfPrice() != null) {
                totalAmount = model.getfPrice();
            }

            // The R default is written back into the model, so it stays on the item after this
            // bind.
            if (model.getVCurrencySymbol() == null || model.getVCurrencySymbol().isEmpty()) {

                model.setVCurrencySymbol("R");
            }

            // Prints the symbol and two decimals; for example, a price of 45.5 with symbol R gives
            // R 45.50.
            tvTripAmount.setText(model.getVCurrencySymbol() + " " + String.format("%.2f", Double.parseDouble(totalAmount)));
            // Earnings rows show neither the status icon nor the driver block.
            statusImage.setVisibility(View.GONE);
            driverLayout.setVisibility(View.GONE);
        }


    }
}
