/*
 * Looks up the five views of a trip-selection row by id and stores them in the holder's fields,
 * then clears them on unbind. The lookups run in the constructor; unbind can run once, and a
 * second call throws IllegalStateException.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import butterknife.internal.Utils;

public class TripSelectIonAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private TripSelectIonAdapter.CustomViewHolder target;

  public TripSelectIonAdapter$CustomViewHolder_ViewBinding(TripSelectIonAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, with the quoted field name in its message.
    target.tvDateTrip = Utils.findRequiredViewAsType(source, R.id.tvDateTrip, "field 'tvDateTrip'", XTextView.class);
    target.tvSourceLocation = Utils.findRequiredViewAsType(source, R.id.tvSourceLocation, "field 'tvSourceLocation'", XTextView.class);
    target.tvDestinationLocation = Utils.findRequiredViewAsType(source, R.id.tvDestinationLocation, "field 'tvDestinationLocation'", XTextView.class);
    target.tvTripAmount = Utils.findRequiredViewAsType(source, R.id.tvTripAmount, "field 'tvTripAmount'", XTextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TripSelectIonAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated unbind is stopped by the check
    // above.
    this.target = null;

    target.tvDateTrip = null;
    target.tvSourceLocation = null;
    target.tvDestinationLocation = null;
    target.tvTripAmount = null;
    target.cbSelect = null;
  }
}
