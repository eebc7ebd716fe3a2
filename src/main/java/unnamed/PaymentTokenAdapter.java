/*
 * Lists saved payment tokens in a RecyclerView with a logo and a masked label, shows expired cards
 * in the error color, and reports a tapped token to an optional listener. The first created holder
 * registers a one-shot global layout listener. Once that row is measured, computeItemWidth derives
 * a shared item width from the screen width, and every row is rebound so bindHolder applies it.
 * Logos come from BitmapCache2 keyed by payment method, with a spinner shown while none is cached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class PaymentTokenAdapter extends RecyclerView.Adapter {
    private Context context;
    private PaymentToken[] tokens;
    /**
     * Supplied by the caller and used only to size items, in the same units as view widths.
     */
    private int screenWidth;
    private OnTokenSelectedListener listener;
    /**
     * Ensures the layout listener is registered once per adapter, not once per created holder.
     */
    private boolean layoutListenerAttached = false;
    /**
     * Zero means the row has not been measured yet, and bindHolder then keeps the layout's own
     * width.
     */
    private int itemWidth = 0;
    /**
     * Shared by all holders and overwritten each time one is created, with the layout's title
     * color before any error color is applied. bindHolder restores it on rows that are not
     * expired.
     */
    private int defaultTextColor = 0;

    class TokenViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView title;
        ProgressBar loadingPanel;

        TokenViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.payment_token_image);
            title = view.findViewById(R.id.payment_token_title);
            loadingPanel = view.findViewById(R.id.loading_panel);

            defaultTextColor = title.getCurrentTextColor();
        }
    }

    interface OnTokenSelectedListener {
        void onTokenSelected(PaymentToken token);
    }

    PaymentTokenAdapter(Context context, PaymentToken[] tokens, int screenWidth) {
        this.context = context;
        this.tokens = tokens;
        this.screenWidth = screenWidth;
    }

    /**
     * SEPA direct debit tokens show the masked IBAN. Every other token is treated as a card and
     * shows its last four digits plus expiry, so it needs card details.
     */
    private String getTokenLabel(PaymentToken token) {
        String label;
        if ("DIRECTDEBIT_SEPA".equals(token.getPaymentMethod())) {
            BankAccount bankAccount = token.getBankAccount();
            label = CardFormatter.maskCardNumber(bankAccount.getIban());
        } else {
            CardDetails card = token.getCard();
            label = CardFormatter.maskLastFour(card.getNumber())
                    + " " + CardFormatter.formatExpiry(card);
        }
        return label;
    }

    private void computeItemWidth(View view) {
        // Integer division happens first. With screenWidth 1080 and a row 300 wide, 1080 / 300 is
        // 3, and minus 0.5 gives 2.5 rows across.
        double displayed = screenWidth / view.getWidth() - 0.5;
        // 1080 / 2.5 / 300 gives a scale of 1.44, so itemWidth becomes 432 and exactly 2.5 items
        // span the screen width.
        double width = screenWidth / displayed / view.getWidth();
        this.itemWidth = (int) (view.getWidth() * width);
    }

    private boolean isExpired(PaymentToken token) {
        CardDetails card = token.getCard();
        // A token without card details never counts as expired.
        return card != null && CardPaymentParams.isExpired(card.getExpiryMonth(), card.getExpiryYear());
    }

    public TokenViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_token_list_item, parent, false);
        final TokenViewHolder holder = new TokenViewHolder(view);

        if (!layoutListenerAttached) {
            final ViewTreeObserver observer = holder.itemView.getViewTreeObserver();
            // A dead observer cannot take listeners. In that case the flag stays false and a later
            // holder tries again.
            if (observer.isAlive()) {
                layoutListenerAttached = true;
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback, so the width is computed once, from the
                        // first measured row.
                        holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        computeItemWidth(holder.itemView);
                        // Rebinds all rows so those already laid out pick up the new width.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        return holder;
    }

    public void setListener(OnTokenSelectedListener listener) {
        this.listener = listener;
    }

    public void bindHolder(TokenViewHolder holder, int position) {
        final PaymentToken token = tokens[position];

        String label = getTokenLabel(token);

        Bitmap logo = BitmapCache2.getInstance(context).get(token.getPaymentMethod());
        if (logo != null) {
            holder.logo.setImageBitmap(logo);
            // Logo and spinner visibility are set together in both branches, so a reused holder
            // never shows a stale logo or spinner.
            holder.loadingPanel.setVisibility(View.GONE);
        } else {
            holder.logo.setImageBitmap(null);
            holder.loadingPanel.setVisibility(View.VISIBLE);
        }

        holder.title.setText(label);
        if (isExpired(token)) {
            // The color is set in both branches because holders are reused between expired and
            // valid tokens.
            holder.title.setTextColor(context.getResources().getColor(R.color.error_color));
        } else {
            holder.title.setTextColor(defaultTextColor);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTokenSelected(token);
                }
            }
        });

        // The width is forced only once it has been measured; the cast assumes RecyclerView layout
        // params.
        if (itemWidth != 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return tokens.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TokenViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
