/*
 * Single-method callback that is handed a PaymentBaseActivity when it is invoked.
 */
package com.valmerix.activity;

public interface PaymentActivityListener {
	void onPaymentActivity(PaymentBaseActivity activity);
}
