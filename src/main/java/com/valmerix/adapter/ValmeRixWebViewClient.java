package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

public final class ValmeRixWebViewClient extends WebViewClient {
    public final QuestionAnswerAdapter host;

    public ValmeRixWebViewClient(QuestionAnswerAdapter host) {
        this.host = host;
    }

    /**
     * Links containing "valmerix.in" go to the app's deep-link handler instead of loading in the
     * WebView.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request.getUrl().toString().contains("valmerix.in")) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.openDeepLink(request.getUrl(), this.host.activity, "Question");
            return true;
        }
        // Returns false only for "valmerix.page.link" URLs, so the WebView loads just those itself;
        // every other URL is consumed and not loaded.
        return !request.getUrl().toString().contains("valmerix.page.link");
    }

    /**
     * Legacy string overload kept with the same rules as the request-based version above.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("valmerix.in")) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.openDeepLink(Uri.parse(url), this.host.activity, "Question");
            return true;
        }
        return !url.contains("valmerix.page.link");
    }
}
