/*
 * Presents all card brands as a single clickable item. The outer adapter always reports one item,
 * and that item holds a nested RecyclerView filled by a CardLogosAdapter laid out in a grid. The
 * column count is the screen width divided by one logo's width plus padding on both sides. A click
 * anywhere on the item reports the fixed brand "CARD" to the registered CardSelectionListener,
 * whichever logo was touched.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GroupedCardsAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {

    interface CardSelectionListener {
        void onCardSelected(String paymentBrand);
    }

    private CardSelectionListener listener;
    private CardLogosAdapter cardsAdapter;
    private Context context;
    private String[] cardNames;

    GroupedCardsAdapter(Context context, String[] cardNames) {
        this.context = context;
        this.cardNames = cardNames;
    }

    /**
     * Example: a width of 1080 px, a logo width of 100 px and padding of 10 px give 1080 / 120 = 9
     * columns. Integer division drops any leftover width, and the result is 0 when one cell is
     * wider than the screen.
     */
    private static int calculateSpanCount(Context context) {
        int spanCount;
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final int cardWidth =
                (int) resources.getDimension(R.dimen.card_brand_logo_width);
        final int padding =
                (int) resources.getDimension(R.dimen.card_brand_logo_padding);

        spanCount = metrics.widthPixels / ((cardWidth + padding * 2));
        return spanCount;
    }

    /**
     * Returns null until the item has been bound once, and a later bind replaces it.
     */
    CardLogosAdapter getCardsAdapter() {
        return cardsAdapter;
    }

    public void setListener(CardSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        CardsViewHolder cardRecyclerHolder = (CardsViewHolder) holder;

        GridLayoutManager layoutManager = new GridLayoutManager(context,
                calculateSpanCount(context));
        cardRecyclerHolder.recyclerView.setLayoutManager(layoutManager);

        // A new CardLogosAdapter is created on every bind and overwrites the field, so
        // getCardsAdapter returns the latest one.
        cardsAdapter = new CardLogosAdapter(context, cardNames);
        cardRecyclerHolder.recyclerView.setAdapter(cardsAdapter);
        // Freezes the nested grid's layout and scrolling, so it acts as a static picture inside
        // the clickable item.
        cardRecyclerHolder.recyclerView.setLayoutFrozen(true);

        cardRecyclerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before setListener has been called are ignored.
                if (listener != null) {
                    listener.onCardSelected("CARD");
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.grouped_cards_item, parent, false);
        return new CardsViewHolder(itemView);
    }

    class CardsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        CardsViewHolder(View v) {
            super(v);
            recyclerView = (RecyclerView) v.findViewById(R.id.grouped_cards_recycler_view);

        }
    }
}
