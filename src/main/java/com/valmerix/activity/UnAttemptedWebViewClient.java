/*
 * Razorpay web view client for the unattempted-test screen. It shows a loading dialog when each
 * page starts and hides it when the page finishes loading.
 */
package com.valmerix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class UnAttemptedWebViewClient extends RazorpayWebViewClient {

  private final UnAttemptedTestActivity activity;

  public UnAttemptedWebViewClient(final UnAttemptedTestActivity activity, final Razorpay razorpay) {
    super(razorpay);
    this.activity = activity;
  }

  @Override
  public void onPageFinished(final WebView view, final String url) {
    super.onPageFinished(view, url);
    // The dialog is dismissed only while the activity is alive and the dialog is showing.
    // Otherwise it is left as it is.
    if (!activity.isFinishing() && !activity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
    	ProgressDialogHelper.dismissProgressDialog();
    }
  }

  @Override
  public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    ProgressDialogHelper.showLoadingDialog(activity);
  }
}
