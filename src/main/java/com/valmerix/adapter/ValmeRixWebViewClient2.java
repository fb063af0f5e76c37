/*
 * Routes link taps inside question and answer WebViews. A URL containing the first host string is
 * handed to CommonUtil.handleUrlClick with the "Question" source and consumed. A URL containing
 * the page-link host string is left for the WebView to load, and every other URL is consumed and
 * goes nowhere.
 */
package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

public final class ValmeRixWebViewClient2 extends WebViewClient {
    public final QuestionAnswerAdapter host;

    public ValmeRixWebViewClient2(QuestionAnswerAdapter host) {
        this.host = host;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // false, which lets the WebView load the page, is returned only for page-link URLs; an
        // arbitrary external link returns true and nothing opens.
        if (request.getUrl().toString().contains("valmerix.in")) {
            CommonUtil.Companion.handleUrlClick(request.getUrl(), host.activity, "Question");
        } else return !request.getUrl().toString().contains("valmerix.page.link");
        return true;
    }

    /**
     * The string overload is the one called on platform versions older than the WebResourceRequest
     * variant, and applies the same rules.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("valmerix.in")) {
            CommonUtil.Companion.handleUrlClick(Uri.parse(url), host.activity, "Question");
        } else return !url.contains("valmerix.page.link");
        return true;
    }
}
