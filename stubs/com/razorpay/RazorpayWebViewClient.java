// Stand-in for Razorpay's custom-UI web view client (see Razorpay): the page hooks stay the
// WebViewClient's own.
package com.razorpay;

import android.app.Activity;
import android.webkit.WebViewClient;

public class RazorpayWebViewClient extends WebViewClient {
    public RazorpayWebViewClient(Razorpay razorpay) {
    }

    public RazorpayWebViewClient(Activity activity, Razorpay razorpay) {
    }
}
