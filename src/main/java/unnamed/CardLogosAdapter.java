/*
 * Shows a grid of card-brand logos, one item per entry in a fixed array of brand names.
 * onCreateViewHolder inflates card_item into a CardViewHolder. onBindViewHolder first resets the
 * item to its loading state and then shows a logo only if BitmapCache2 already holds a bitmap for
 * that brand. When no bitmap is cached, the progress bar stays visible.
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

public class CardLogosAdapter extends RecyclerView.Adapter {

    private String[] cardNames;
    private Context context;

    CardLogosAdapter(Context context, String[] cardNames) {
        this.cardNames = cardNames;
        this.context = context;
    }

    public CardViewHolder createCardViewHolder(ViewGroup parent, int position) {
        final View itemView = LayoutInflater.from(context).inflate(
                R.layout.card_item, parent, false);

        return new CardViewHolder(itemView);
    }

    public void bindCard(CardViewHolder holder, final int position) {
        // Holders are recycled, so without this reset a reused view would keep showing the
        // previous brand's logo.
        holder.loadingPanel.setVisibility(View.VISIBLE);
        holder.logoImage.setImageDrawable(null);

        String paymentBrand = cardNames[position];
        final Bitmap bitmap = BitmapCache2.getInstance(context).get(paymentBrand);

        if (bitmap != null) {
            holder.loadingPanel.setVisibility(View.GONE);
            holder.logoImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemCount() {
            return cardNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type arrives as the position argument of createCardViewHolder, which does not
        // read it.
        return createCardViewHolder(parent, viewType);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage;
        ProgressBar loadingPanel;

        public CardViewHolder(View itemView) {
            super(itemView);
            logoImage = (ImageView) itemView.findViewById(R.id.grouped_cards_item_image);
            loadingPanel = (ProgressBar) itemView.findViewById(R.id.loading_panel);
        }
    }

}
