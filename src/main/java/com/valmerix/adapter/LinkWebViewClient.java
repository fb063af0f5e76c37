/*
 * Sends every link tapped in an answer's WebView to CommonUtil.openLink with the adapter's
 * activity instead of loading it in place. Both overloads return true, which tells the WebView the
 * URL has been handled. The request-based overload is used on newer Android versions and the
 * string one on older versions.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

public final class LinkWebViewClient extends WebViewClient {
    public final AnswerAdapter adapter;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String tag;
        tag = CommonUtil.TAG;
        Activity activity = this.adapter.activity;
        Uri url = webResourceRequest.getUrl();
        CommonUtil.Companion.openLink(activity, url);
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String tag;
        tag = CommonUtil.TAG;
        CommonUtil.Companion.openLink(this.adapter.activity, Uri.parse(url));
        return true;
    }

    public LinkWebViewClient(AnswerAdapter answerAdapter) {
        this.adapter = answerAdapter;
    }
}
