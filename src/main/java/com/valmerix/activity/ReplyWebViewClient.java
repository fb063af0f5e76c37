/*
 * Decides how links in the reply screen's WebView are handled. Hosts under studyhub.example go to
 * the deep link handler and are not loaded. Hosts under studyhub.page.example load in the view.
 * The request overload and the older string overload apply the same rule.
 */
package com.valmerix.activity;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import com.valmerix.util.CommonUtil;

public final class ReplyWebViewClient extends WebViewClient {
    public final ReplyActivity activity;

    public ReplyWebViewClient(ReplyActivity replyActivity) {
        activity = replyActivity;
    }

    @Override 
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String string = webResourceRequest.getUrl().toString();
        ReplyActivity replyActivity = this.activity;
        if (hostMatches(webResourceRequest.getUrl(), "studyhub.example")) {
            Uri url = webResourceRequest.getUrl();
            CommonUtil.Companion.openDeepLink(url, replyActivity, "Reply Screen");
            return true;
        }
        // Returning true blocks loading, so any URL whose host is not studyhub.page.example is not
        // loaded in the view.
        return !hostMatches(webResourceRequest.getUrl(), "studyhub.page.example");
    }

    @Override 
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        ReplyActivity replyActivity = this.activity;
        if (hostMatches(Uri.parse(str), "studyhub.example")) {
            Uri url = Uri.parse(str);
            CommonUtil.Companion.openDeepLink(url, replyActivity, "Reply Screen");
            return true;
        }
        return !hostMatches(Uri.parse(str), "studyhub.page.example");
    }

    /**
     * Matching ignores case and needs either the exact host or a dot before the suffix:
     * a.studyhub.example matches studyhub.example, while xstudyhub.example and
     * studyhub.page.example do not.
     */
    private static boolean hostMatches(Uri uri, String domain) {
        String host = uri.getHost();
        // A URL without a host matches nothing, so both overloads block it.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
