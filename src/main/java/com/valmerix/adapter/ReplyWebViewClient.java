/*
 * Decides where links tapped inside a reply's WebView go. Deep-link hosts are handed to the app's
 * link handler, one content host loads in place, and any other URL is not loaded.
 */
package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

import java.util.Locale;

public final class ReplyWebViewClient extends WebViewClient {

    public final ReplyAdapter adapter;

    public ReplyWebViewClient(ReplyAdapter replyAdapter) {
        this.adapter = replyAdapter;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        if (isHost(webResourceRequest.getUrl(), "studyhub.example")) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.handleDeepLink(webResourceRequest.getUrl(), this.adapter.activity, "Reply Screen");
            return true;
        }
        if (isHost(webResourceRequest.getUrl(), "studyhub.page.example")) {
            return false;
        }
        return true;
    }

    /**
     * Matches the host case-insensitively, either exactly or as a subdomain. Because of the
     * leading dot in the suffix test, "a.b.example" matches "b.example" but "xb.example" does not.
     * A URI with no host never matches.
     */
    private static boolean isHost(Uri uri, String name) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(name) || host.endsWith("." + name);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String tag = CommonUtil.TAG;
        CommonUtil.Companion.handleDeepLink(Uri.parse(url), this.adapter.activity, "Reply Screen");
        return true;
    }
}
