package com.fs.edu.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links tapped in an article inside the same WebView instead of a browser.
 */
public class ArticleWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
