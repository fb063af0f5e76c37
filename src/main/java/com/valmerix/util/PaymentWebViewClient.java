/*
 * Razorpay web view client that shows a loading dialog while each page loads and hides it when the
 * page finishes. It calls the Razorpay client's handlers first, so their page handling still runs.
 */
package com.valmerix.util;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class PaymentWebViewClient extends RazorpayWebViewClient {
    public final PaymentApiUtility utility;

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        final PaymentApiUtility utility = this.utility;
        // The dialog is dismissed only while the activity is neither finishing nor destroyed and a
        // dialog is showing, so the window of a closing activity is never touched.
        if (!utility.activity.isFinishing() && !utility.activity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Shown on every page start, including redirects inside the payment flow.
        ProgressDialogHelper.showLoadingDialog(utility.activity);
    }

    public PaymentWebViewClient(final PaymentApiUtility utility, final Razorpay razorpay) {
        super(razorpay);
        this.utility = utility;
    }
}
