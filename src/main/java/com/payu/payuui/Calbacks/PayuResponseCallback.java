/*
 * Hands a payment response and a verification response to one listener in a single call.
 */
package com.payu.payuui.Calbacks;

import com.payu.india.Model.PayuResponse;

public interface PayuResponseCallback {

    void onResponses(PayuResponse paymentResponse, PayuResponse verificationApiResponse);
}
