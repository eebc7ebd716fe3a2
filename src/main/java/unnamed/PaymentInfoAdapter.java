/*
 * Supplies label rows to an AdapterView through BaseAdapter and marks one selected row with an
 * image. getView reuses convertView and caches its child views in a ViewHolder tag, so
 * findViewById runs only when a row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class PaymentInfoAdapter extends BaseAdapter {
    private PaymentInfoItem[] items;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is marked until this is changed.
     */
    private int selectedPosition;

    static class PaymentInfoItem {
        String label;
        /**
         * Not shown by this adapter; the one-argument constructor makes it equal to the label.
         */
        String value;

        PaymentInfoItem(String label) {
            this.label = label;
            this.value = label;
        }

        PaymentInfoItem(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    private static class ViewHolder {
        TextView text;
        ImageView mark;
    }

    PaymentInfoAdapter(Context context, PaymentInfoItem[] items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not notify the adapter, so rows show the new mark only once getView runs again, such as
     * after notifyDataSetChanged.
     */
    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_payment_info_item, parent, false);

            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text_view);
            holder.mark = convertView.findViewById(R.id.mark_image_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PaymentInfoItem item = items[position];
        holder.text.setText(item.label);
        // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned whether or not
        // a row is selected.
        holder.mark.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }
}
