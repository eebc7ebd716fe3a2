package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.models.Setting;

import java.util.ArrayList;

import unnamed.BaseListAdapter;

/**
 * List of the server's settings pages, one title per row. Tapping a row reports its position and
 * Setting through onItemAction.
 */
public class SettingAdapter extends BaseListAdapter<Setting> {

    public SettingAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the rows with the given settings; a null list leaves the list empty.
     */
    public void setItems(ArrayList<Setting> settings) {
        items.clear();
        if (settings != null) {
            items.addAll(settings);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_string;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new SettingHolder(root);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Setting item, int position) {
        ((SettingHolder) holder).bind(item);
    }

    class SettingHolder extends RecyclerView.ViewHolder {
        final TextView titleText;

        SettingHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.text_view_title);
        }

        void bind(final Setting setting) {
            titleText.setText(setting.getvTitle());
            itemView.setOnClickListener(v -> onItemAction(getAdapterPosition(), setting));
        }
    }
}
