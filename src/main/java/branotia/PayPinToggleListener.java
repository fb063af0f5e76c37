/*
 * Click handler for the pay-PIN choice in an alert dialog on the payment auth screen. It cancels
 * the current attempt, switches the screen from fingerprint to PIN entry, records whether the
 * fingerprint path stays on, and closes the dialog. It writes straight into the fragment's public
 * views and fields, so those must already be bound when the dialog is shown.
 */
package branotia;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.drabedor.android.twofa.StringResourceIds;

public final class PayPinToggleListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AppCompatRadioButton payPinToggleButton;
    public final PaymentAuthFragment fragment;

    public PayPinToggleListener(PaymentAuthFragment paymentAuthFragment, AppCompatRadioButton appCompatRadioButton, AlertDialog alertDialog) {
        this.fragment = paymentAuthFragment;
        this.payPinToggleButton = appCompatRadioButton;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        PaymentAuthFragment paymentAuthFragment = this.fragment;
        paymentAuthFragment.notifyCancelled();
        // Visibility 8 is View.GONE and 0 is View.VISIBLE: the fingerprint views are hidden and
        // the backup PIN container is shown.
        TwoFactorUtils.setViewsVisibility(8, paymentAuthFragment.useFingerprintButton, paymentAuthFragment.dividerOrLayout, paymentAuthFragment.fingerprintContainerView, paymentAuthFragment.enterPinLabel, paymentAuthFragment.enrollFingerprintCheckBox);
        TwoFactorUtils.setViewsVisibility(0, paymentAuthFragment.backupContainerView, paymentAuthFragment.newFingerprintMessageView);
        // pinEditTexts must hold at least one field; focus goes to the first digit before the soft
        // keyboard is toggled.
        paymentAuthFragment.pinEditTexts[0].requestFocus();
        TwoFactorUtils.toggleSoftKeyboard(paymentAuthFragment.getActivity());
        // Checked: the enrollment box is ticked, the divider and disabled-fingerprint layout are
        // hidden, the message names the merchant, and payWithFingerprint is cleared. Unchecked:
        // that layout and divider are shown, the box is unticked, the pay-PIN message is used and
        // payWithFingerprint is set.
        if (this.payPinToggleButton.isChecked()) {
            TwoFactorUtils.setViewsVisibility(8, paymentAuthFragment.newFingerprintDisabledLayout, paymentAuthFragment.dividerView);
            paymentAuthFragment.enrollFingerprintCheckBox.setChecked(true);
            paymentAuthFragment.authPaymentMessageView.setText(paymentAuthFragment.getString(StringResourceIds.branotia_msg_lbl, paymentAuthFragment.merchantName));
            paymentAuthFragment.authPaymentMessageView.setVisibility(View.VISIBLE);
            paymentAuthFragment.payWithFingerprint = false;
        } else {
            TwoFactorUtils.setViewsVisibility(0, paymentAuthFragment.newFingerprintDisabledLayout, paymentAuthFragment.dividerView);
            paymentAuthFragment.enrollFingerprintCheckBox.setChecked(false);
            paymentAuthFragment.authPaymentMessageView.setText(paymentAuthFragment.getString(StringResourceIds.branotia_lbl_pay_use_pay_pin, paymentAuthFragment.merchantName));
            paymentAuthFragment.payWithFingerprint = true;
        }
        this.dialog.dismiss();
    }
}
