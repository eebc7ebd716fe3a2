/*
 * Binds the thirteen view fields of a TripAdapterUser row holder. The constructor finds each id in
 * the inflated row, casts it to the field's type and stores it, and unbind sets every field to
 * null. This holder binds both bookPendingLayout and the driver views, so the row layout must hold
 * all of them. Each instance may be unbound once.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import butterknife.internal.Utils;

public class TripAdapterUser$CustomViewHolder_ViewBinding implements Unbinder {
    private TripAdapterUser.CustomViewHolder holder;

    /**
     * Lookups run in field order. The first id that is missing or of another class throws with
     * that field's name, and the fields after it stay unset.
     */
    public TripAdapterUser$CustomViewHolder_ViewBinding(TripAdapterUser.CustomViewHolder holder, View view) {
        this.holder = holder;
        holder.tvDateTrip = Utils.findRequiredViewAsType(view, R.id.tv_date_trip, "field 'tvDateTrip'", XTextView.class);
        holder.tvSourceLocation = Utils.findRequiredViewAsType(view, R.id.tv_source_location, "field 'tvSourceLocation'", XTextView.class);
        holder.tvDestinationLocation = Utils.findRequiredViewAsType(view, R.id.tv_destination_location, "field 'tvDestinationLocation'", XTextView.class);
        holder.tvTripAmount = Utils.findRequiredViewAsType(view, R.id.tv_trip_amount, "field 'tvTripAmount'", XTextView.class);
        holder.priceLayout = Utils.findRequiredViewAsType(view, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        holder.statusImage = Utils.findRequiredViewAsType(view, R.id.status_image, "field 'statusImage'", ImageView.class);
        // driverLayout and bookPendingLayout are the two blocks bind switches between, based on
        // showDriver and the driver's name.
        holder.driverLayout = Utils.findRequiredViewAsType(view, R.id.driver_layout, "field 'driverLayout'", RelativeLayout.class);
        holder.bookPendingLayout = Utils.findRequiredViewAsType(view, R.id.book_pending_layout, "field 'bookPendingLayout'", LinearLayout.class);
        holder.tvRatingDriver = Utils.findRequiredViewAsType(view, R.id.tv_rating_driver, "field 'tvRatingDriver'", XTextView.class);
        holder.ivDriverImage = Utils.findRequiredViewAsType(view, R.id.iv_driver_image, "field 'ivDriverImage'", ImageView.class);
        holder.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tv_driver_name, "field 'tvDriverName'", XTextView.class);
        holder.tvVehicleNumber = Utils.findRequiredViewAsType(view, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", XTextView.class);
        holder.tvCartypeName = Utils.findRequiredViewAsType(view, R.id.tv_cartype_name, "field 'tvCartypeName'", XTextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the stored reference be cleared before the fields, so a second call
        // reaches the exception.
        TripAdapterUser.CustomViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.tvDateTrip = null;
            holder.tvSourceLocation = null;
            holder.tvDestinationLocation = null;
            holder.tvTripAmount = null;
            holder.priceLayout = null;
            holder.statusImage = null;
            holder.driverLayout = null;
            holder.bookPendingLayout = null;
            holder.tvRatingDriver = null;
            holder.ivDriverImage = null;
            holder.tvDriverName = null;
            holder.tvVehicleNumber = null;
            holder.tvCartypeName = null;
        } else {
            // Signals a repeated unbind on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
