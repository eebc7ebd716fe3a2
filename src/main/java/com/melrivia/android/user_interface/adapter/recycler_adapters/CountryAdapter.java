/*
 * Shows countries in rows from item_country_dialog, using BaseListAdapter for the list plumbing.
 * This class supplies the layout id, builds a CustomViewHolder for each row view, and forwards
 * each item to that holder's bind. A row shows the flag when StringDateUtils.hasValue accepts its
 * URL, along with the phone code and country name. A tap reports the holder's current position and
 * the raw item through onItemAction.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivia.android.R;
import com.melrivia.android.models.Country;
import com.melrivia.android.views.XTextView;

import unnamed.BaseListAdapter;
import com.squareup.picasso.Picasso;

import unnamed.StringDateUtils;

/**
 * Country Adapter
 */
public class CountryAdapter extends BaseListAdapter {

    /**
     * Initialize
     */
    public CountryAdapter(Context context) {
        // The context used by bind is not declared here, so it comes from BaseListAdapter.
        super(context);
    }

    /**
     * Provide layout resource id
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_country_dialog;
    }

    /**
     * Provide view holder since parent will initialize view holder and set this method.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * binding viewholder
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder) holder).bind(item);
    }

    /**
     * custom view holder
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_main)
        ImageView imgMain;
        @BindView(R.id.txt_code)
        XTextView txtCode;
        @BindView(R.id.txt_country)
        XTextView txtCountry;

        /**
         * Constructor
         */
        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Bind data to view
         */
        void bind(Object item) {
            // Items reaching this adapter must be Country, or this cast throws ClassCastException.
            Country model = (Country) item;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, and the uncast item is passed on.
                    onItemAction(getAdapterPosition(),item);
                }
            });

            // The flag URL is loaded only when StringDateUtils.hasValue accepts it. Otherwise no
            // load is started for this bind.
            if (StringDateUtils.hasValue(model.getvCountryFlag())) {
                Picasso.with(context).load(model.getvCountryFlag()).into(imgMain);
            }
            txtCode.setText(model.getvPhoneCode());
            txtCountry.setText(model.getvCountry());
        }
    }
}
