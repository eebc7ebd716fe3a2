package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Shows an ASYNC transaction's redirect page (the issuer's 3-D Secure step or the payment
 * method's own page) inside the checkout. When the page sends the shopper back to the app (any
 * address that is not http/https), the transaction is handed to the checkout
 * (ResultListener.onResult), whose merchant then asks its server for the result.
 */
public class CheckoutWebViewFragment extends Fragment {

    private Transaction transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transaction = getArguments().getParcelable("TRANSACTION");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                finishRedirect();
                return true;
            }
        });
        if (transaction != null && transaction.getRedirectUrl() != null) {
            webView.loadUrl(transaction.getRedirectUrl());
        }
        return webView;
    }

    private void finishRedirect() {
        if (getActivity() instanceof ResultListener && transaction != null) {
            ((ResultListener) getActivity()).onResult(transaction);
        }
    }
}
