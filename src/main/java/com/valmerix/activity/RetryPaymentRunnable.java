/*
 * Retries a payment status check. It raises the activity's retry counter, then checks again with
 * the order, transaction, payment mode and success flag held by the observer.
 */
package com.valmerix.activity;

public final class RetryPaymentRunnable implements Runnable {

  private final PaymentStatusObserver2 payment;

  public RetryPaymentRunnable(final PaymentStatusObserver2 payment) {
    this.payment = payment;
  }

  @Override
  public void run() {
    payment.activity.retryCount++;
    payment.activity.checkPaymentStatus(
        payment.orderId, payment.transactionId, payment.paymentMode, payment.showSuccess);
  }
}
