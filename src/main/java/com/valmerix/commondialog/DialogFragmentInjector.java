package com.valmerix.commondialog;

/**
 * Members injection of the payment-options sheet, implemented by the fragment component.
 */
public interface DialogFragmentInjector {
    void injectPaymentOptionsDialogFragment();
}
