/*
 * Builds and shows an alert dialog whose view is a vertical RecyclerView of strings. setItems and
 * setTitle must come before show, which reads them once when it builds the dialog. The listener
 * and itemType go to StringListAdapter, which reports the taps.
 */
package com.melrivia.android.utilities;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringListAdapter;

/**
 * A dialog with a title and a list of strings. A tap reports the string and the itemType given at
 * construction; the caller dismisses the dialog.
 */
public class ListItemDialog {

    public interface OnItemClickListener {
        void onItemClick(String item, byte itemType);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private final byte itemType;
    /**
     * Starts empty, so show without setItems gives an empty list; setItems keeps the caller's list
     * reference rather than a copy.
     */
    private List<String> items = new ArrayList<>();
    private String title;
    private AlertDialog dialog;

    public ListItemDialog(Context context, OnItemClickListener listener, byte itemType) {
        this.context = context;
        this.listener = listener;
        this.itemType = itemType;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeading(String heading) {
        setTitle(heading);
    }

    public void show() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new StringListAdapter(items, listener, itemType));
        // Each show builds a new dialog and replaces this reference, so dismiss closes only the
        // latest one.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(recyclerView)
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Null until the first show, so an earlier dismiss does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
