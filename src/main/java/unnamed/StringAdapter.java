/*
 * Spinner adapter over plain strings whose first item serves as a prompt. It is shown gray and
 * cannot be picked from the dropdown, while the rest appear in black.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class StringAdapter extends ArrayAdapter {
    private Context context;
    private ArrayList<String> items;

    public StringAdapter(@NonNull Context context, int resource, @NonNull ArrayList<String> values) {
        super(context, resource, values);
        this.context = context;
        this.items = values;
    }

    public String getStringItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the string at that position, the same value as getStringItem.
        return getStringItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        // Assumes the resource layout is a TextView, since the row is cast.
        tv.setText(items.get(position));
        if(position == 0) {
            tv.setTextColor(Color.GRAY);
        }else {
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disables only the first row.
        return position != 0;
    }
}
