/*
 * Receives the forgot-password API result. On a success status it opens the OTP screen, marked as
 * a forgot-password flow, with the security code, phone number and selected country code. Other
 * statuses and errors show a short toast.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

/**
 * Opens the OTP screen once the forgot-password request succeeds.
 */
public final class ForgotPasswordObserver implements io.reactivex.rxjava3.core.Observer<Object> {

    public final ForgotPasswordActivity activity;
    public final String phoneNumber;

    public ForgotPasswordObserver(ForgotPasswordActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // no-op
    }

    @Override
    public final void onNext(Object value) {
        // Each emitted value must be an ApiResponse, or this cast throws ClassCastException.
        com.valmerix.datamodels.ApiResponse response = (com.valmerix.datamodels.ApiResponse) value;
        // Only status 200 opens the OTP screen; any other status, and any error, leaves the user
        // on this screen with a short message.
        if (response.getStatusCode() == 200) {

            Intent intent = new Intent(activity, OTPInputActivity.class);
            intent.putExtra("forgotPassword", true);
            intent.putExtra("securityCode", response.getSecurityCode());
            intent.putExtra("phoneNumber", phoneNumber);

            // The country code is read from the picker when the response arrives, not when the
            // request was made, so a change in between is what gets sent.
            intent.putExtra("countryCode", ((CountryCodePicker) activity.binding.countryCodePicker).getSelectedCountryCode());
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Could not send the code. Please check the number and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(activity, "Request failed. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}
