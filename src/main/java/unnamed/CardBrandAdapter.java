/*
 * RecyclerView adapter that shows one logo per brand string and tracks a single selected row.
 * Logos come from BitmapCache2, keyed by brand. A click stores the row's position, rebinds all
 * rows so only that row's logo is marked selected, and reports the brand to the listener if one is
 * set. selectBrand and setBrands only change fields, so the rows reflect them once they are
 * rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class CardBrandAdapter extends RecyclerView.Adapter {

    /**
     * Index into brands of the highlighted row; it starts at the first brand.
     */
    private int selectedIndex = 0;

    private Context context;
    private String[] brands;
    private OnBrandSelectedListener listener;

    public CardBrandAdapter(Context context, String[] brands) {
        this.context = context;
        this.brands = brands;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.card_brands_list_item, parent, false);

        return new ViewHolder(view);
    }

    public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }

    public void bindHolder(final ViewHolder holder, int position) {
        // The progress panel is shown first and hidden only on a cache hit, so a row with no
        // cached bitmap keeps its panel visible and an empty logo.
        holder.loadingPanel.setVisibility(View.VISIBLE);

        String brand = brands[position];
        Bitmap bitmap = BitmapCache2.getInstance(context).get(brand);
        if (bitmap != null) {
            holder.logo.setImageBitmap(bitmap);
            holder.loadingPanel.setVisibility(View.GONE);
        } else {
            holder.logo.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound position, since rows can
                // move after binding; clicks with no current adapter position are ignored.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) return;
                selectedIndex = clickedPosition;
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onBrandSelected(brands[selectedIndex]);
                }
            }

        });

        if (position == selectedIndex) {
            holder.logo.setSelected(true);
        } else {
            holder.logo.setSelected(false);
        }
    }

    public void selectBrand(String brand) {
        // Linear search with equals; with no match the index ends at brands.length, which matches
        // no row. For example, brands {A, B} searched for C gives 2.
        selectedIndex = 0;
        for (String b : brands) {
            if (b.equals(brand)) break;
            selectedIndex++;
        }
    }

    public void setBrands(String[] brands) {
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        return brands.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView logo;
        ProgressBar loadingPanel;

        ViewHolder(View itemView) {
            super(itemView);

            logo = (ImageView)itemView.findViewById(R.id.card_brand_logo);
            loadingPanel = (ProgressBar)itemView.findViewById(R.id.loading_panel);
        }

    }

    public interface OnBrandSelectedListener {

        void onBrandSelected(String brand);

    }

}
