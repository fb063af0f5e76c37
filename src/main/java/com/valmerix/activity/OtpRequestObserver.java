/*
 * RxJava observer for the OTP request from LoginOtpActivity. Status 200 opens OTPInputActivity in
 * forgot-password mode, passing the response message as securityCode along with the phone number
 * and country code. Any other status clears isSubmitting and shows the message in an error dialog.
 * An error only clears isSubmitting, and subscribe and complete are ignored.
 */
package com.valmerix.activity;

import android.content.Intent;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class OtpRequestObserver implements Observer {
    public final LoginOtpActivity activity;
    public final String phoneNumber;
    public final String countryCode;

    public OtpRequestObserver(LoginOtpActivity activity, String phoneNumber, String countryCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object apiResponse) {
        // An item that is not an ApiResponse throws ClassCastException here.
        ApiResponse response = (ApiResponse) apiResponse;
        if (response.getStatus() == 200) {
            Intent intent = new Intent(activity, OTPInputActivity.class);
            intent.putExtra("forgotPassword", true);
            intent.putExtra("securityCode", response.getMessage());
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("countryCode", countryCode);
            activity.startActivity(intent);
            // On success isSubmitting is left as it is.
            return;
        }
        // Always true at this point, since status 200 has already returned.
        if (response.getStatus() != 200) {
            activity.isSubmitting = false;
            LoginOtpActivity loginActivity = activity;
            MessageDialog messageDialog = new MessageDialog(loginActivity);
            String title = loginActivity.getString(StringResources.error);
            String message = response.getMessage();
            String buttonText = loginActivity.getString(StringResources.okay);
            messageDialog.showTitledMessageDialog(title, message, buttonText, false, new EmptyDialogCallback5());
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.isSubmitting = false;
    }
}
