/*
 * Lists upcoming trips as rows inflated from itempendingtrip, and leaves the responses to a row
 * tap and a "search more" tap to a subclass. setItems replaces the whole list and redraws it.
 * Every position gets the same view type and a CustomViewHolder. Butter Knife binds the holder's
 * views, and bind then fills in the date, time, route, price and an optional driver block. Two
 * flags fixed at construction shape every row: hidePrice removes the price block, and showDriver
 * permits the driver block when the trip has a driver name. Tapping the driver block starts
 * DriverProfileActivity with the trip data as JSON.
 */
package com.melrivia.android.user_interface.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.presenter.driverprofile.DriverProfileActivity;
import com.melrivia.android.views.XTextView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ImageDateUtils;

public abstract class PendingTripAdapterUser_1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<UpcomingTripUserModel> items;
    /**
     * Both flags are set only in the constructor. Each holder reads them when it is created and
     * each time it is bound.
     */
    private boolean hidePrice;
    private boolean showDriver;

    /**
     * position comes from getAdapterPosition at tap time, which can be RecyclerView.NO_POSITION
     * (-1) if the row has left the adapter.
     */
    public abstract void onItemClick(int position, UpcomingTripUserModel item);

    public abstract void onSearchMore(UpcomingTripUserModel item);

    /*
     *   Constructor for this class
     *
     * */
    public PendingTripAdapterUser_1(Context context, boolean hidePrice, boolean showDriver) {
        this.context = context;
        // The adapter owns this list. setItems copies entries into it instead of keeping the
        // caller's list.
        items = new ArrayList<>();
        this.hidePrice=hidePrice;
        this.showDriver=showDriver;
    }

    /*
     * Set items in the list.
     * */
    public void setItems(List<UpcomingTripUserModel> items) {
        // A null list leaves the current rows untouched, while an empty list clears them all.
        if (items == null) return;

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Get view type of the layout need to initialize
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same holder, so the value only has to be constant. onCreateViewHolder
        // ignores it.
        return 2;
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds CustomViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((CustomViewHolder) viewHolder).bind(items.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent still
        // supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.itempendingtrip, viewGroup, false);
        return new CustomViewHolder(view);
    }

    /**
     * ViewHolder for the row
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date_trip)
        XTextView tvDateTrip;
        @BindView(R.id.tv_time)
        XTextView tvTime;
        @BindView(R.id.tv_source_location)
        XTextView tvSourceLocation;
        @BindView(R.id.tv_destination_location)
        XTextView tvDestinationLocation;
        @BindView(R.id.tv_trip_amount)
        XTextView tvTripAmount;
        @BindView(R.id.tv_rating_driver)
        XTextView tvRatingDriver;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.driver_layout)
        RelativeLayout driverLayout;
        @BindView(R.id.search_more_layout)
        LinearLayout searchMoreLayout;
        @BindView(R.id.iv_driver_image)
        ImageView ivDriverImage;
        @BindView(R.id.tv_driver_name)
        XTextView tvDriverName;
        @BindView(R.id.tv_vehicle_number)
        XTextView tvVehicleNumber;
        @BindView(R.id.tv_cartype_name)
        XTextView tvCartypeName;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields must be bound before the hidePrice branch touches priceLayout.
            ButterKnife.bind(this, itemView);
            // Width 0 and weight 0 make the price block take no horizontal space inside its
            // LinearLayout parent. bind additionally sets it INVISIBLE.
            if(hidePrice){
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,0);
                priceLayout.setLayoutParams(layoutParams);
            }
        }

        private void openDriverProfile(UpcomingTripUserModel upcomingTripUserModel, View view) {
            Intent intent=new Intent(context, DriverProfileActivity.class);
            // Only getSingleTripData is serialised with Gson. It is passed as a string extra under
            // the key "data".
            intent.putExtra("data",new Gson().toJson(upcomingTripUserModel.getSingleTripData()));
            context.startActivity(intent);
        }

        private void onSearchMoreClick(UpcomingTripUserModel upcomingTripUserModel, View view) {
            onSearchMore(upcomingTripUserModel);
        }

        private void onRowClick(UpcomingTripUserModel upcomingTripUserModel, View view) {
            // The position is read when tapped, not when bound, so it reflects inserts or removals
            // made since binding.
            onItemClick(this.getAdapterPosition(),upcomingTripUserModel);
        }

        /**
         * Bind the data to the row
         * @param item
         * input model
         */
        public void bind(Object item) {
            final UpcomingTripUserModel upcomingTripUserModel = (UpcomingTripUserModel) item;
            // Listeners are set again on every bind because a recycled holder moves between items.
            itemView.setOnClickListener(view -> onRowClick(upcomingTripUserModel,view));
            // Only header rows show the date line. The date text is still written below for every
            // row.
            if(upcomingTripUserModel.isHeader()){
                tvDateTrip.setVisibility(View.VISIBLE);
            }else{
                tvDateTrip.setVisibility(View.GONE);
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The ride time is parsed as 24-hour HH:mm and shown as 12-hour with an upper-case
                // marker. For example, 14:05 becomes 02:05 PM.
                Date date = new SimpleDateFormat("HH:mm").parse(upcomingTripUserModel.getTRideTime());
                String createdDate = new SimpleDateFormat("hh:mm a").format(date).replace("am","AM").replace("pm","PM");

                tvDateTrip.setText(""+ImageDateUtils.formatDate(upcomingTripUserModel.getDDate(), context));
                tvTime.setText(""+createdDate);
            } catch (ParseException e) {
                e.printStackTrace();
                // The date is written only after the time parses. On a parse failure the date
                // shows "-" and the time is blank.
                tvDateTrip.setText("-");
                tvTime.setText("");
            }
            // Concatenating with "" shows a null start or end point as the text null.
            tvSourceLocation.setText(""+upcomingTripUserModel.getVStartPoint());
            tvDestinationLocation.setText(""+upcomingTripUserModel.getVEndPoint());
                if(hidePrice){
                    priceLayout.setVisibility(View.INVISIBLE);
                }else {
                    priceLayout.setVisibility(View.VISIBLE);
                }
                // A null or empty price shows as 0.00. A price that is not a number makes parseDouble
                // throw NumberFormatException. For example, price "12.5" with no symbol shows "R 12.50",
                // with the decimal separator of the default locale.
                String fPrice = upcomingTripUserModel.getfPrice() != null && !upcomingTripUserModel.getfPrice().isEmpty() ? upcomingTripUserModel.getfPrice() : "0";
                // A missing symbol is written back into the model as R, so the item itself
                // changes, not just the display.
                if (upcomingTripUserModel.getVCurrencySymbol() == null || upcomingTripUserModel.getVCurrencySymbol().isEmpty()) {
                    upcomingTripUserModel.setVCurrencySymbol("R");
                }
                tvTripAmount.setText(upcomingTripUserModel.getVCurrencySymbol() + " " + String.format("%.2f", Double.parseDouble(fPrice)));

            searchMoreLayout.setOnClickListener(view -> onSearchMoreClick(upcomingTripUserModel,view));

            // The driver block needs both showDriver and a non-empty name. Otherwise it is GONE,
            // so its listener from an earlier bind cannot fire.
            if(showDriver && upcomingTripUserModel.getName()!=null && !upcomingTripUserModel.getName().isEmpty()){
                driverLayout.setVisibility(View.VISIBLE);
                tvDriverName.setText(upcomingTripUserModel.getName());
                tvCartypeName.setText(upcomingTripUserModel.getvMake()+" "+upcomingTripUserModel.getvModel());
                tvVehicleNumber.setText(upcomingTripUserModel.getvPlateno());
                // Picasso shows the placeholder until the image arrives. Loading into the same
                // ImageView replaces any pending load left from the holder's previous item.
                Picasso.with(context).load(upcomingTripUserModel.getVImage()).placeholder(R.drawable.placeholder).into(ivDriverImage);
                driverLayout.setOnClickListener(view -> openDriverProfile(upcomingTripUserModel,view));
            }else{
                driverLayout.setVisibility(View.GONE);
            }
        }
    }
}
