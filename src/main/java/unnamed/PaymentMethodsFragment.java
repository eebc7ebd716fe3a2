/*
 * Builds the payment choice screen from its argument bundle. A horizontal list shows stored
 * tokens, hidden when there are none, and a vertical list shows brand names. Both adapters report
 * a tap to the inherited listener: a token tap passes its brand with the token, a brand tap passes
 * the brand with a null token.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The checkout's first screen: the shopper's stored payment methods, then the payment brands.
 * A choice goes to the checkout through CheckoutCallback.onError(brand, token).
 */
public class PaymentMethodsFragment extends BaseToolbarFragment {

    /**
     * Keys the caller must use when building the arguments: a String array of brands and a
     * Parcelable array of tokens.
     */
    private static final String ARG_PAYMENT_BRANDS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRANDS";
    private static final String ARG_PAYMENT_TOKENS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_TOKENS";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.payment_methods_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView.setText(R.string.checkout_layout_text_select_payment_method);
        if (backButton != null) {
            // INVISIBLE hides the button but keeps its space in the toolbar.
            backButton.setVisibility(View.INVISIBLE);
        }

        // Without arguments an empty bundle is used, so the token list is hidden and the brand
        // list shows no rows.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        RecyclerView tokenList = view.findViewById(R.id.payment_tokens_recycler_view);
        Parcelable[] stored = args.getParcelableArray(ARG_PAYMENT_TOKENS);
        if (stored != null && stored.length > 0) {
            PaymentToken[] tokens = new PaymentToken[stored.length];
            for (int i = 0; i < stored.length; i++) {
                // Each element is cast one at a time because the bundle returns a Parcelable[],
                // which cannot itself be cast to PaymentToken[].
                tokens[i] = (PaymentToken) stored[i];
            }
            PaymentTokenAdapter tokenAdapter = new PaymentTokenAdapter(getActivity(), tokens,
                    CardFormatter.getDisplayWidth(getActivity()));
            tokenAdapter.setListener(token -> {
                // A tap before a listener is set is dropped.
                if (listener != null) {
                    listener.onError(token.getPaymentBrand(), token);
                }
            });
            tokenList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            tokenList.setAdapter(tokenAdapter);
        } else {
            // GONE removes the list from layout when there are no stored tokens.
            tokenList.setVisibility(View.GONE);
        }

        String[] brands = args.getStringArray(ARG_PAYMENT_BRANDS);
        // The whole argument bundle is passed on with the brand names.
        BrandListAdapter brandAdapter = new BrandListAdapter(getActivity(), brands != null ? brands : new String[0], args);
        brandAdapter.setListener(brand -> {
            if (listener != null) {
                // A null token tells the receiver that a bare brand was chosen rather than a
                // stored method.
                listener.onError(brand, null);
            }
        });
        RecyclerView brandList = view.findViewById(R.id.payment_brands_recycler_view);
        brandList.setLayoutManager(new LinearLayoutManager(getActivity()));
        brandList.setAdapter(brandAdapter);
    }
}
