/*
 * WebView client for the Razorpay checkout page. It shows the shared loading dialog when a page
 * starts and dismisses it when a page finishes. In both cases it calls the Razorpay client's own
 * handler first.
 */
package com.valmerix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class RazorpayLoadClient extends RazorpayWebViewClient {

    public final PaymentOptionActivity activity;

    public RazorpayLoadClient(PaymentOptionActivity paymentOptionActivity, Razorpay razorpay) {
        super(razorpay);
        activity = paymentOptionActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        PaymentOptionActivity paymentOptionActivity = activity;
        // Dismissal is skipped on a finishing or destroyed activity, whose window may be gone, and
        // when no dialog is showing.
        if (!paymentOptionActivity.isFinishing() && !paymentOptionActivity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // The dialog is shown on every page start, so each navigation inside the checkout gets its
        // own spinner until that page finishes.
        ProgressDialogHelper.showLoadingDialog(activity);
    }
}
