package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;

import unnamed.BaseListAdapter;

/**
 * Intermediate stops of a ride request. Each row shows the stop's letter (row 0 is "a", row 1 is
 * "b", ...), the chosen place text, which is empty until a place is picked, and a close icon.
 * Tapping the row reports onDestinationChosen; tapping the close icon reports onDestinationClose
 * together with the letters, so the caller can relabel the end point after the removal.
 */
public class StopAdapter extends BaseListAdapter<String> {
    private final char[] letters = "ABCDEFGHIJKLMNOP".toLowerCase().toCharArray();

    public StopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_stop;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new StopHolder(root);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, String item, int position) {
        ((StopHolder) holder).bind(item, position);
    }

    /**
     * Called when a stop row is tapped; subclasses open the place search for that stop.
     */
    public void onDestinationChosen(int position, Object item) {
    }

    /**
     * Called when a stop's close icon is tapped; subclasses remove the stop.
     */
    public void onDestinationClose(int position, Object item, char[] letters) {
    }

    class StopHolder extends RecyclerView.ViewHolder {
        final TextView letterText;
        final TextView placeText;
        final View closeButton;

        StopHolder(View view) {
            super(view);
            letterText = view.findViewById(R.id.stop_letter);
            placeText = view.findViewById(R.id.stop_text);
            closeButton = view.findViewById(R.id.stop_close);
        }

        void bind(final String item, int position) {
            letterText.setText(String.valueOf(letters[position]));
            placeText.setText(item);
            itemView.setOnClickListener(v -> onDestinationChosen(getAdapterPosition(), item));
            closeButton.setOnClickListener(v -> onDestinationClose(getAdapterPosition(), item, letters));
        }
    }
}
