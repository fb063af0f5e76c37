/*
 * Sorts link taps in a question WebView by host. Links on studyportal.example or any of its
 * subdomains go to the deep-link helper, together with the host adapter's activity and the tag
 * "Question". Links on studyportal-link.example load inside the WebView. Every other URL is
 * blocked. Both overloads apply the same three-way rule: one handles the request-based callback
 * and the other the string-based one.
 */
package com.valmerix.adapter;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmerix.util.CommonUtil;

import java.util.Locale;

public final class QuestionWebViewClient extends WebViewClient {
    public final QuestionAnswerAdapter host;

    public QuestionWebViewClient(QuestionAnswerAdapter hostActivity) {
        this.host = hostActivity;
    }

    /**
     * The host is lowercased, then must equal the domain or end with "." plus the domain. So
     * "a.studyportal.example" matches, but "xstudyportal.example" does not, because the leading
     * dot is required. A null uri or a uri with no host returns false.
     */
    private static boolean isHostOf(Uri uri, String domain) {
        String uriHost = uri != null ? uri.getHost() : null;
        if (uriHost == null) {
            return false;
        }
        uriHost = uriHost.toLowerCase(Locale.ROOT);
        return uriHost.equals(domain) || uriHost.endsWith("." + domain);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

        if (isHostOf(request.getUrl(), "studyportal.example")) {
            CommonUtil.Companion.openDeepLink(request.getUrl(), this.host.activity, "Question");
            return true;
        } else if (isHostOf(request.getUrl(), "studyportal-link.example")) {
            // Returning false lets the WebView load the page itself.
            return false;
        } else {
            return true;
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // A null url gives a null uri, which isHostOf rejects, so the load is blocked.
        Uri uri = url != null ? Uri.parse(url) : null;
        if (isHostOf(uri, "studyportal.example")) {
            CommonUtil.Companion.openDeepLink(uri, this.host.activity, "Question");
            return true;
        } else if (isHostOf(uri, "studyportal-link.example")) {
            return false;
        } else {
            return true;
        }

    }
}
