/*
 * Reacts to any radio button change on the sign-up screen by hiding the keyboard and re-evaluating
 * the sign-up button; the checked id is not read.
 */
package com.valmerix.activity;

import android.widget.RadioGroup;

public final class SignUpRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final NewSignUpActivity activity;

    public SignUpRadioListener(NewSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.hideKeyboard();
        activity.updateSignUpButton();
    }
}
