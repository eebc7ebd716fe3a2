/*
 * Lists driver trips, one row per TripDataDriverModel, showing date and time, start and end
 * points, a total fare and a selection checkbox. The base list adapter asks for the row layout and
 * a holder for each inflated row, then calls bindItem for each item. bindItem passes the item to
 * the holder's bind. A row tap goes to onItemAction and a checkbox tap goes to the onTripSelected
 * hook.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivia.android.R;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.views.XTextView;

import unnamed.BaseListAdapter;

public class TripSelectIonAdapter extends BaseListAdapter {

    /**
     * Null goes to the base adapter, and the constructor is protected, so instances come from
     * subclasses, which can also override onTripSelected.
     */
    protected TripSelectIonAdapter() {
        super(null);
    }

    /**
     * Receives the position and model captured when the row was bound; the body is empty, so any
     * reaction to a selection must come from an override.
     */
    protected void onTripSelected(int position, TripDataDriverModel model) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.raw_sign_tip;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder) holder).bind(item,position);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDateTrip)
        XTextView tvDateTrip;
        @BindView(R.id.tvSourceLocation)
        XTextView tvSourceLocation;
        @BindView(R.id.tvDestinationLocation)
        XTextView tvDestinationLocation;
        @BindView(R.id.tvTripAmount)
        XTextView tvTripAmount;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Object item, final int position) {


            // Listeners are set again on every bind because holders are reused; the row tap reads
            // the adapter position at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemAction(getAdapterPosition(), item);
                }
            });

            final TripDataDriverModel model = (TripDataDriverModel) item;

            // The checked state is set on every bind so that a reused holder does not keep the
            // previous row's state.
            if (model.isSelected()) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }

            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap always leaves the box checked, even when the toggle had just unchecked
                    // it; the hook gets the position from bind time, not from click time.
                    cbSelect.setChecked(true);
                    onTripSelected(position, model);
                }
            });


            StringBuilder td = new StringBuilder().append(model.getDDate())
                    .append("-").append(model.getTRideTime());
            tvDateTrip.setText(td.toString());

            String startLocation = model.getVStartPoint();
            // Appending an empty string shows a null point as the text "null".
            tvSourceLocation.setText(startLocation + "");

            String endLocation = model.getVEndPoint();
            tvDestinationLocation.setText(endLocation+"");

            // Sums the prices of all booked users and keeps the currency symbol of the last
            // booking; for example, prices "12.5" and "7" give 19.5. With no bookings the total is
            // 0 and the symbol is empty. A non-numeric price makes parseFloat throw
            // NumberFormatException.
            float finalAmount = 0;
            String symbol_amount = "";

            for (int i = 0; i < model.getUserbooked().size(); i++) {
                symbol_amount = model.getUserbooked().get(i).getvCurrencySymbol();

                float amount = ((Float.parseFloat(model.getUserbooked().get(i).getFPrice())));

                // Prices are summed as floats, so their fractional parts are kept.
                finalAmount = finalAmount + amount;
            }
            // String.format uses the default locale, so 19.5 shows as the symbol followed by
            // "19.50", or by "19,50" in a comma-decimal locale.
            StringBuilder amount = new StringBuilder()
                    .append(symbol_amount).append(String.format("%.2f", finalAmount));
            tvTripAmount.setText(amount.toString());
        }
    }

}
