/*
 * Shows a web page under a centred toolbar titled with the terms-and-conditions string, and swaps
 * between the page and a progress bar as each load starts and finishes. The WebViewClient
 * callbacks do the swap: onPageStarted hides the WebView and shows the progress bar, and
 * onPageFinished does the reverse.
 */
package com.melrivia.android.user_interface.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melrivia.android.R;
import com.melrivia.android.web_services.WebServiceHelper;

import unnamed.BaseActivity;

public class WebActivity extends BaseActivity {
    WebView webView;
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.webView);
        setupToolbar(getString(R.string.terms_and_condition), Gravity.CENTER);
        progressBar=findViewById(R.id.progress_bar);
        webView.loadUrl(WebServiceHelper.TURM_CONDITION_SIGNUPAGE);
        // With a WebViewClient set, links opened inside the page load in this WebView. Each such
        // load hides the content until it finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

    }

}
