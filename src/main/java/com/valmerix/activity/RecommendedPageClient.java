/*
 * Razorpay web view client for the recommended-doc screen. It shows a loading dialog whenever a
 * page starts loading and dismisses it when the page finishes.
 */
package com.valmerix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;

import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class RecommendedPageClient extends RazorpayWebViewClient {

    public final RecommendedDocActivity activity;

    @Override
    public void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);
        // Dismissal is skipped once the activity is finishing or destroyed, and happens only if
        // the dialog is showing.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing())
                ProgressDialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ProgressDialogHelper.showLoadingDialog(activity);
    }

    public RecommendedPageClient(RecommendedDocActivity activity, Razorpay razorpay) {
        super(razorpay);
        this.activity = activity;
    }
}
