package com.valmerix.commondialog;

/**
 * Members injection of the payment-failure sheet, implemented by the fragment component.
 */
public interface CommonDialogInjector {
    void injectPaymentFailureDialogFragment();
}
