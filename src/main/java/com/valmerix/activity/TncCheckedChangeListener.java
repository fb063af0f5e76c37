/*
 * Reacts to the terms checkbox in NewSignUpActivity, logging an event only when the box is
 * checked.
 */
package com.valmerix.activity;

import android.widget.CompoundButton;

public final class TncCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NewSignUpActivity activity;

    public TncCheckedChangeListener(NewSignUpActivity newSignUpActivity) {
        this.activity = newSignUpActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.analytics.logEvent("SignupScr_tnc_agree", null);
        }
        // Runs on both check and uncheck, so the sign-up button follows the box.
        this.activity.updateSignUpButton();
    }
}
