/*
 * Connects the thirteen views of a pending-trip row to the matching fields of
 * PendingTripAdapterUser_1.CustomViewHolder, and releases them again. The constructor looks up
 * each view by id inside source and casts it to the field's type. A missing id or a view of
 * another type makes Butter Knife's findRequiredViewAsType throw, using the quoted field
 * description in its message. unbind nulls the holder reference first and then every bound field.
 * A second call finds the reference already null and throws, so each binding can be released only
 * once.
 */
package com.melrivia.android.user_interface.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import butterknife.internal.Utils;

public class PendingTripAdapterUser_1$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private PendingTripAdapterUser_1.CustomViewHolder target;

  public PendingTripAdapterUser_1$CustomViewHolder_ViewBinding(
      PendingTripAdapterUser_1.CustomViewHolder target, View source) {
    this.target = target;

    // Any one of these lookups failing aborts the whole binding. The layout passed as source must
    // contain every id listed here, with the stated view types.
    target.tvDateTrip = Utils.findRequiredViewAsType(source, R.id.tv_date_trip, "field 'tvDateTrip'", XTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", XTextView.class);
    target.tvSourceLocation = Utils.findRequiredViewAsType(source, R.id.tv_source_location, "field 'tvSourceLocation'", XTextView.class);
    target.tvDestinationLocation = Utils.findRequiredViewAsType(source, R.id.tv_destination_location, "field 'tvDestinationLocation'", XTextView.class);
    target.tvTripAmount = Utils.findRequiredViewAsType(source, R.id.tv_trip_amount, "field 'tvTripAmount'", XTextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.driverLayout = Utils.findRequiredViewAsType(source, R.id.driver_layout, "field 'driverLayout'", RelativeLayout.class);
    target.searchMoreLayout = Utils.findRequiredViewAsType(source, R.id.search_more_layout, "field 'searchMoreLayout'", LinearLayout.class);
    target.tvRatingDriver = Utils.findRequiredViewAsType(source, R.id.tv_rating_driver, "field 'tvRatingDriver'", XTextView.class);
    target.ivDriverImage = Utils.findRequiredViewAsType(source, R.id.iv_driver_image, "field 'ivDriverImage'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", XTextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", XTextView.class);
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", XTextView.class);
  }

  @Override
  public void unbind() {
    PendingTripAdapterUser_1.CustomViewHolder target = this.target;
    // Repeated unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees null and throws.
    this.target = null;

    // After this, the holder's fields no longer refer to the row's views.
    target.tvDateTrip = null;
    target.tvTime = null;
    target.tvSourceLocation = null;
    target.tvDestinationLocation = null;
    target.tvTripAmount = null;
    target.priceLayout = null;
    target.driverLayout = null;
    target.searchMoreLayout = null;
    target.tvRatingDriver = null;
    target.ivDriverImage = null;
    target.tvDriverName = null;
    target.tvVehicleNumber = null;
    target.tvCartypeName = null;
  }
}
