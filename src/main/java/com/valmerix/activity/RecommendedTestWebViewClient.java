/*
 * Razorpay web-view client for RecommendedTestActivity. It shows a loading dialog when each page
 * starts and hides it when the page finishes, and both callbacks call the Razorpay superclass
 * first.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class RecommendedTestWebViewClient extends RazorpayWebViewClient
{
    public final RecommendedTestActivity activity;

    public RecommendedTestWebViewClient(RecommendedTestActivity recommendedTestActivity, Razorpay razorpay)
    {
        super(razorpay);
        this.activity = recommendedTestActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String str)
    {
        super.onPageFinished(webView, str);
        Activity activity = this.activity;
        // Dismissal is skipped when the activity is finishing or destroyed, or when no dialog is
        // showing, so a late page-finish never reaches a torn-down window.
        if(!activity.isFinishing() && !activity.isDestroyed() && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap)
    {
        super.onPageStarted(webView, str, bitmap);
        ProgressDialogHelper.showLoadingDialog(activity);
    }
}
