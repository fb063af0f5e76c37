// Stand-in for the Paytm payment SDK, which no registry serves here. No payment page opens: each
// transaction reports a failed payment for its order, unless a test has set the response first.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class TransactionManager {
    private static Bundle nextResponse;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Sets the response that the next transaction reports; for tests only. */
    public static void setNextResponseForTest(Bundle response) {
        nextResponse = response;
    }

    public void setAppInvokeEnabled(boolean enabled) {
    }

    public void startTransaction(Activity activity) {
        Bundle response = nextResponse;
        nextResponse = null;
        if (response == null) {
            response = new Bundle();
            response.putString("ORDERID", order.orderId);
            response.putString("MID", order.mid);
            response.putString("TXNAMOUNT", order.amount);
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "Payment not completed");
        }
        Bundle result = response;
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(result));
    }
}
