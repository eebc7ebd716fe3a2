/*
 * Connects a TripAdapter row holder to its views: the constructor looks up each view by id in the
 * row and stores it in the matching holder field, and unbind later sets those fields back to null.
 * The row layout must contain every id used here, and each instance may be unbound only once.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import butterknife.internal.Utils;

public class TripAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private TripAdapter.CustomViewHolder holder;

    /**
     * Each ButterKnife lookup finds the child by id and casts it to the given class. If the id is
     * absent or the view is of another type, it fails with the quoted field name.
     */
    public TripAdapter$CustomViewHolder_ViewBinding(TripAdapter.CustomViewHolder holder, View view) {
        this.holder = holder;
        holder.tvDateTrip = Utils.findRequiredViewAsType(view, R.id.tv_date_trip, "field 'tvDateTrip'", XTextView.class);
        holder.tvSourceLocation = Utils.findRequiredViewAsType(view, R.id.tv_source_location, "field 'tvSourceLocation'", XTextView.class);
        holder.tvDestinationLocation = Utils.findRequiredViewAsType(view, R.id.tv_destination_location, "field 'tvDestinationLocation'", XTextView.class);
        holder.tvTripAmount = Utils.findRequiredViewAsType(view, R.id.tv_trip_amount, "field 'tvTripAmount'", XTextView.class);
        holder.statusImage = Utils.findRequiredViewAsType(view, R.id.status_image, "field 'statusImage'", ImageView.class);
        holder.textViewPending = Utils.findRequiredViewAsType(view, R.id.text_view_pending, "field 'textViewPending'", XTextView.class);
        holder.textViewBooked = Utils.findRequiredViewAsType(view, R.id.text_view_booked, "field 'textViewBooked'", XTextView.class);
        holder.mainFrameView = Utils.findRequiredViewAsType(view, R.id.main_frame_view, "field 'mainFrameView'", FrameLayout.class);
        holder.bookPendingLayout = Utils.findRequiredViewAsType(view, R.id.book_pending_layout, "field 'bookPendingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The stored holder is copied and then nulled first, so a second unbind falls into the
        // else branch instead of clearing the fields again.
        TripAdapter.CustomViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.tvDateTrip = null;
            holder.tvSourceLocation = null;
            holder.tvDestinationLocation = null;
            holder.tvTripAmount = null;
            holder.statusImage = null;
            holder.textViewPending = null;
            holder.textViewBooked = null;
            holder.mainFrameView = null;
            holder.bookPendingLayout = null;
        } else {
            // Reached when unbind is called a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
