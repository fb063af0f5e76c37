/*
 * WebViewClient tied to a LinearLayout passed in at construction. When a page finishes loading,
 * onPageFinished first runs the standard WebViewClient handling and then works with that layout.
 */
package com.valmerix.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public final class WebViewHeightClient extends WebViewClient
{

    public final LinearLayout layout;

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        layout.getMeasuredHeight();
    }

    public WebViewHeightClient(LinearLayout llDetail)
    {
        layout = llDetail;
    }
}
