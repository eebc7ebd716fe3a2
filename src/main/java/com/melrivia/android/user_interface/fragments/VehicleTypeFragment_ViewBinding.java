/*
 * Looks up the vehicle-type fragment's item layout, image and title views by id when constructed,
 * and clears those three fields on unbind. The fragment's onDestroyView calls unbind, and a second
 * call throws because target is already null.
 */
package com.melrivia.android.user_interface.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import butterknife.internal.Utils;

public class VehicleTypeFragment_ViewBinding implements Unbinder {
  private VehicleTypeFragment target;

  public VehicleTypeFragment_ViewBinding(VehicleTypeFragment target, View source) {
    this.target = target;

    // Each id must exist with the given view type, or construction throws with the field name in
    // its message.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivCartype = Utils.findRequiredViewAsType(source, R.id.ivCartype, "field 'ivCartype'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", XTextView.class);
  }

  @Override
  public void unbind() {
    VehicleTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivCartype = null;
    target.tvCarType = null;
  }
}
