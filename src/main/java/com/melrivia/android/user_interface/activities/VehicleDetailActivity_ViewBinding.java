/*
 * Connects VehicleDetailActivity's view fields to the inflated layout and wires btn_next to
 * submit. The constructor finds each view in source by id, checks its type and assigns it to the
 * matching field. unbind later sets those fields to null and removes the click listener, and it
 * may run only once.
 */
package com.melrivia.android.user_interface.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XAutcompleteEditText;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private VehicleDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View submitView;

  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is missing or has another
    // type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.luggageNoTv = Utils.findRequiredViewAsType(source, R.id.luggage_no_tv, "field 'luggageNoTv'", TextView.class);
    target.luggageYesTv = Utils.findRequiredViewAsType(source, R.id.luggage_yes_tv, "field 'luggageYesTv'", TextView.class);
    // btn_next is looked up first as a plain View so the same reference can be cast, stored for
    // unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'submit'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", XButton.class);
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls submit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.layout_vehicletype = Utils.findRequiredViewAsType(source, R.id.layout_vehicletype, "field 'layout_vehicletype'", LinearLayout.class);
    target.layout_brand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layout_brand'", LinearLayout.class);
    target.layout_color = Utils.findRequiredViewAsType(source, R.id.layout_color, "field 'layout_color'", LinearLayout.class);
    target.layout_year = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'layout_year'", LinearLayout.class);
    target.spinner_vehicle_type = Utils.findRequiredViewAsType(source, R.id.spinner_vehicle_type, "field 'spinner_vehicle_type'", Spinner.class);
    target.spinner_brand_name = Utils.findRequiredViewAsType(source, R.id.spinner_brand_name, "field 'spinner_brand_name'", Spinner.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.car_model_et = Utils.findRequiredViewAsType(source, R.id.car_model_et, "field 'car_model_et'", XAutcompleteEditText.class);
    target.spinner_color = Utils.findRequiredViewAsType(source, R.id.spinner_color, "field 'spinner_color'", Spinner.class);
    target.et_vehicle_number = Utils.findRequiredViewAsType(source, R.id.et_vehicle_number, "field 'et_vehicle_number'", XEditText.class);
  }

  @Override
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.luggageNoTv = null;
    target.luggageYesTv = null;
    target.btn_next = null;
    target.layout_vehicletype = null;
    target.layout_brand = null;
    target.layout_color = null;
    target.layout_year = null;
    target.spinner_vehicle_type = null;
    target.spinner_brand_name = null;
    target.spinner_year = null;
    target.car_model_et = null;
    target.spinner_color = null;
    target.et_vehicle_number = null;

    // Removes the listener so the button no longer holds a reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
