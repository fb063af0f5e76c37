/*
 * A Razorpay web view client for the sub-course payment page. It keeps the base client's page
 * handling and, when a page finishes loading, dismisses the shared progress dialog.
 */
package com.valmerix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class SubCoursePaymentWebViewClient extends RazorpayWebViewClient {
    public final SubCourseActivity__ activity;

    public SubCoursePaymentWebViewClient(SubCourseActivity__ activity, Razorpay razorpay) {
        super(razorpay);
        this.activity = activity;
    }

    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        int defaultState = SubCourseActivity__.ZERO_VALUE;
        // The dialog is dismissed only while the activity is neither finishing nor destroyed and
        // the dialog is showing, so dismissal never targets a dead window.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && com.valmerix.customViews.ProgressDialogHelper.isDialogShowing()) {
            com.valmerix.customViews.ProgressDialogHelper.dismissProgressDialog();
        }
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        int defaultState = SubCourseActivity__.ZERO_VALUE;
    }
}
