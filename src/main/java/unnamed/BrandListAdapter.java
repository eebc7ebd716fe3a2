/*
 * Shows payment brand names as rows in a RecyclerView, each with a cached logo, a label and a
 * loading spinner, and reports a tapped brand to an optional listener. The RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createHolder and bindHolder.
 * bindHolder resolves the label through getBrandLabel and the logo from the shared BitmapCache2,
 * keyed by brand name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class BrandListAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] brands;
    /**
     * Read only for brands with no matching string resource, so it must be non-null whenever such
     * a brand is listed.
     */
    private Bundle extras;

    class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView title;
        ProgressBar loadingPanel;

        BrandViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.payment_brand_image);
            title = view.findViewById(R.id.payment_brand_title);
            loadingPanel = view.findViewById(R.id.loading_panel);
        }
    }

    interface OnBrandSelectedListener {
        void onBrandSelected(String brandName);
    }

    private OnBrandSelectedListener listener;

    BrandListAdapter(Context context, String[] brands, Bundle extras) {
        this.context = context;
        this.brands = brands;
        this.extras = extras;
    }

    /**
     * Labels are looked up in order: a string resource found for the brand name, then the extras
     * value under that name, then a humanized name. So "KLARNA_INVOICE" with neither source
     * becomes "Klarna Invoice". A zero id is taken to mean no resource.
     */
    private String getBrandLabel(Context context, String name) {
        int id = ResourceUtils.getStringId(context, name);
        String label;
        if (id != 0)
            label = context.getString(id);
        else {
            label = this.extras.getString(name);
            if (label == null || label.isEmpty())
                label = CardFormatter.humanizeName(name);
        }
        return label;
    }

    public BrandViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_brand_list_item, parent, false);
        return new BrandViewHolder(view);
    }

    public void setListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }

    public void bindHolder(BrandViewHolder holder, int position) {
        // The spinner is shown first and hidden only when a cached logo exists, so a recycled row
        // does not keep the previous row's state.
        holder.loadingPanel.setVisibility(View.VISIBLE);
        final String brand = brands[position];

        Bitmap logo = BitmapCache2.getInstance(context).get(brand);
        if (logo != null) {
            holder.loadingPanel.setVisibility(View.GONE);
            holder.logo.setImageBitmap(logo);
        } else {
            // Clears a logo left over from the row this holder showed before.
            holder.logo.setImageDrawable(null);
        }

        holder.title.setText(getBrandLabel(context, brand));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (listener != null)
                    listener.onBrandSelected(brand);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BrandViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
