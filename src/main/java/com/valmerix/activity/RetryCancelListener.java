package com.valmerix.activity;

import com.valmerix.commondialog.TwoButtonDialog;

/**
 * Buttons of the update-failure dialog. Only retry (onNegative) does anything: it sends the update again;
 * cancel only closes the dialog.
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
        // Retry sends the same update again, on the UI thread of the owning activity.
        resolver.activity.runOnUiThread(() -> resolver.activity.updatePhone(resolver.phone, resolver.countryCode));
    }
}
