package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

/**
 * Link handling for answer content in a web view.
 */
public final class LinkWebViewClient2 extends WebViewClient {
    public final AnswerAdapter host;

    public LinkWebViewClient2(AnswerAdapter answerAdapter) {
        this.host = answerAdapter;
    }

    // Own site links open in the app; other links are blocked except dynamic links
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        // Any URL containing the site host, anywhere in the string, goes to the deep link handler
        // instead of loading.
        if (uri.contains("learnapp.example")) {
            CommonUtil.Companion.openDeepLink(this.host.activity, Uri.parse(uri));
            return true;
        }
        // Returning false lets the web view load only dynamic links; all other links are blocked.
        return !uri.contains("learnapp-link.example");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.contains("learnapp.example")) {
            CommonUtil.Companion.openDeepLink(this.host.activity, Uri.parse(url));
            return true;
        }
        return !url.contains("learnapp-link.example");
    }
}
