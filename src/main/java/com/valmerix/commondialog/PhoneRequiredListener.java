/*
 * Click handler that starts a Razorpay card payment when the fragment reports a complete profile
 * and otherwise shows the phone verification prompt.
 */
package com.valmerix.commondialog;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.PhonePopupHelper;

public final class PhoneRequiredListener implements View.OnClickListener {
    public final PaymentOptionsDialogFragment fragment;

    public PhoneRequiredListener(PaymentOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isProfileIncomplete()) {
            fragment.startRazorpayPayment(AppConstants.PAYMENT_TYPE_CARD);
        } else {
            PhonePopupHelper.showPhoneVerification(
                    fragment.requireActivity(),
                    "Phone number is required to proceed with the selected payment option."
            );
        }
        // Runs after either branch, so the options dialog closes even when the user is sent to
        // verify a phone.
        fragment.dismissIfActive();
    }
}
