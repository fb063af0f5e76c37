/*
 * Ties a WebView's page-load lifecycle to the visibility of a discussion question row. The web
 * view and bottom bar are hidden while a page starts loading, then shown together with the header
 * once content is ready. All of these views come from the binding of the single holder this client
 * was built with.
 */
package com.valmerix.adapter;

import android.view.View;
import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public final class ProgressWebViewClient extends WebViewClient {

    public final DiscussQuestionAdapter.DiscussQuestionViewHolder holder;

    public ProgressWebViewClient(DiscussQuestionAdapter.DiscussQuestionViewHolder discussQuestionViewHolder) {
        this.holder = discussQuestionViewHolder;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);
        // The reveal runs both when the first frame commits and when loading finishes. The row
        // appears at whichever comes first, and showing it a second time has no further effect.
        DiscussQuestionAdapter.DiscussQuestionViewHolder discussQuestionViewHolder = this.holder;
        ((WebView) discussQuestionViewHolder.binding.webView).setVisibility(View.VISIBLE);
        discussQuestionViewHolder.binding.headerView.setVisibility(View.VISIBLE);
        ((LinearLayout) discussQuestionViewHolder.binding.bottomLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        DiscussQuestionAdapter.DiscussQuestionViewHolder discussQuestionViewHolder = this.holder;
        ((WebView) discussQuestionViewHolder.binding.webView).setVisibility(View.VISIBLE);
        discussQuestionViewHolder.binding.headerView.setVisibility(View.VISIBLE);
        ((LinearLayout) discussQuestionViewHolder.binding.bottomLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The header is left as it is here, so only the web view and the bottom layout vanish
        // during loading. GONE also frees their space in the row.
        DiscussQuestionAdapter.DiscussQuestionViewHolder discussQuestionViewHolder = this.holder;
        ((WebView) discussQuestionViewHolder.binding.webView).setVisibility(View.GONE);
        ((LinearLayout) discussQuestionViewHolder.binding.bottomLayout).setVisibility(View.GONE);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
