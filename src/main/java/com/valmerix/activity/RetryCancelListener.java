package com.valmerix.activity;

import com.valmerix.commondialog.TwoButtonDialog;

/**
 * Buttons of the update-failure dialog. Only retry (onNegative) does anything; cancel performs no action.
 */
public final class RetryCancelListener implements TwoButtonDialog.TwoButtonCallback {

    public final UpdatePhoneResolver resolver;

    public RetryCancelListener(UpdatePhoneResolver updatePhoneResolver) {
        resolver = updatePhoneResolver;
    }

    @Override
    public final void onPositive() {

    }

    @Override
    public final void onNegative() {
        // Cancelling the retry leaves the phone screen, on the UI thread of the owning activity.
        resolver.activity.runOnUiThread(resolver.activity::finish);
    }
}
