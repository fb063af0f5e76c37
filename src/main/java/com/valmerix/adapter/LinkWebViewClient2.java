package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

import java.util.Locale;

/**
 * Link handling for answer content in a web view.
 */
public final class LinkWebViewClient2 extends WebViewClient {
    public final AnswerAdapter host;

    public LinkWebViewClient2(AnswerAdapter answerAdapter) {
        this.host = answerAdapter;
    }

    private static boolean hostMatches(Uri u, String domain) {
        String h = u.getHost();
        if (h == null) {
            return false;
        }
        h = h.toLowerCase(Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    // Own site links open in the app; other links are blocked except dynamic links
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        // Any URL whose host is the site host goes to the deep link handler
        // instead of loading.
        if (hostMatches(webResourceRequest.getUrl(), "learnapp.example")) {
            CommonUtil.Companion.openDeepLink(this.host.activity, Uri.parse(uri));
            return true;
        }
        // Returning false lets the web view load only dynamic links; all other links are blocked.
        return !hostMatches(webResourceRequest.getUrl(), "learnapp-link.example");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (hostMatches(Uri.parse(url), "learnapp.example")) {
            CommonUtil.Companion.openDeepLink(this.host.activity, Uri.parse(url));
            return true;
        }
        return !hostMatches(Uri.parse(url), "learnapp-link.example");
    }
}
