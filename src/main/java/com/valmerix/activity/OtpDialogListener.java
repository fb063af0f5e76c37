/*
 * On dialog confirm, acts on the OTP screen reached through the listener: it shows the resend
 * view, starts the resend countdown and hides the timer view.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.commondialog.MessageDialog;

public final class OtpDialogListener implements MessageDialog.ConfirmCallback {
    public final OTPInputActivity.OtpListener otpHost;
    public OtpDialogListener(OTPInputActivity.OtpListener out)
    {
        otpHost = out;
    }

    @Override
    public void onConfirm() {
        otpHost.activity.resendView.setVisibility(View.VISIBLE);
        otpHost.activity.resendTimer.start();
        otpHost.activity.timerView.setVisibility(View.GONE);
    }
}
