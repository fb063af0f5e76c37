// Stand-in for Razorpay's custom-UI SDK (com.razorpay.Razorpay), which no registry serves here;
// the served com.razorpay:checkout stays on the class path beside it. It checks the payment fields
// for real, opens no gateway page, and answers every payment "not paid", unless a test has set the
// payment id that the next payment reports.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Razorpay {
    private static String nextPaymentId;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;

    /**
     * The activity and key are ignored; the real SDK keeps them to reach the gateway.
     */
    public Razorpay(Activity activity, String apiKey) {
    }

    /** Sets the payment id that the next payment reports as paid; for tests only. */
    public static void setNextPaymentIdForTest(String paymentId) {
        nextPaymentId = paymentId;
    }

    public void changeApiKey(String apiKey) {
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setWebviewClient(RazorpayWebViewClient client) {
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public void getPaymentMethods(PaymentMethodsCallback callback) {
        // Always an error, posted to the main thread, where the real SDK fetches the methods the
        // key allows.
        mainHandler.post(() -> callback.onError("Payment methods are not available"));
    }

    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        // Always reports a failed check with no lookup, where the real SDK asks the gateway.
        mainHandler.post(callback::onFailure);
    }

    public void validateFields(JSONObject payload, ValidationListener listener) {
        String missing = missingField(payload);
        mainHandler.post(() -> {
            if (missing == null) {
                listener.onValidationSuccess();
            } else {
                Map<String, String> error = new HashMap<>();
                error.put("field", missing);
                error.put("description", missing + " is missing or invalid");
                listener.onValidationError(error);
            }
        });
    }

    public void submit(JSONObject payload, PaymentResultListener listener) {
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        mainHandler.post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(Checkout.NETWORK_ERROR, "The payment gateway cannot be reached");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private static String missingField(JSONObject payload) {
        if (payload.optInt("amount") <= 0) {
            return "amount";
        }
        String method = payload.optString("method");
        String[] required;
        switch (method) {
            case "card":
                required = new String[]{"contact", "email", "card[number]", "card[expiry_month]", "card[expiry_year]", "card[cvv]"};
                break;
            case "netbanking":
                required = new String[]{"contact", "email", "bank"};
                break;
            case "paylater":
                required = new String[]{"contact", "email", "provider"};
                break;
            case "upi":
                required = "intent".equals(payload.optString("_[flow]"))
                        ? new String[]{"contact", "email"} : new String[]{"contact", "email", "vpa"};
                break;
            default:
                return "method";
        }
        for (String field : required) {
            if (TextUtils.isEmpty(payload.optString(field))) {
                return field;
            }
        }
        return null;
    }
}
