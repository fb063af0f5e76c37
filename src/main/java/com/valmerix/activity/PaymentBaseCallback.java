/*
 * Single-method interface that receives a SubscriptionPaymentBaseClass instance for injection.
 */
package com.valmerix.activity;

public interface PaymentBaseCallback {
    void injectSubscriptionPaymentBaseClass(SubscriptionPaymentBaseClass subscriptionPaymentBaseClass);
}
