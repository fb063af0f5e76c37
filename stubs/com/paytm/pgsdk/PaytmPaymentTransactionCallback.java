// Stand-in for the Paytm payment SDK's result callback (see TransactionManager).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onErrorLoadingWebPage(String errorMessage, String failingUrl);

    void someUIErrorOccurred();

    void networkNotAvailable();

    void onTransactionResponse(Bundle response);

    void onBackPressedCancelTransaction();

    void clientAuthenticationFailed(String message);
}
