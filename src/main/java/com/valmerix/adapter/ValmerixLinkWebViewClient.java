/*
 * Routes links tapped in a similar-question WebView. A URL that contains the app's host text goes
 * to CommonUtil.openDeepLink with the adapter's activity and an empty string. Returning true there
 * tells the WebView not to load it. Both overloads apply the same checks, one for request objects
 * and one for raw URL strings.
 */
package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

public final class ValmerixLinkWebViewClient extends WebViewClient {
    public final SimilarQuestionAdapter adapter;

    public ValmerixLinkWebViewClient(SimilarQuestionAdapter similarQuestionAdapter) {
        this.adapter = similarQuestionAdapter;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        // The match is a plain substring test on the whole URL, so the host text counts even when
        // it appears only in a path or query.
        if (uri.contains("learnova.example")) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.openDeepLink(webResourceRequest.getUrl(), this.adapter.activity, "");
            return true;
        }
        return !uri.contains("links.learnova.example");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.contains("learnova.example")) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.openDeepLink(Uri.parse(url), this.adapter.activity, "");
            return true;
        }
        return !url.contains("links.learnova.example");
    }
}
