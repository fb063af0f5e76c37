/*
 * Sends exit feedback from a subscription screen's dialog. A click checks that the user typed
 * text, then builds a message from the chosen option and that text and gathers device and network
 * details. It logs an analytics event and enqueues the feedback request. It then shows a success
 * toast, dismisses the dialog and finishes the activity without waiting for the reply.
 */
package com.valmerix.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DialogAnswerSubscriptionBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.InputValidator;

public final class FeedbackClickListener implements View.OnClickListener {

    public final SubscriptionPaymentActivity_Depricated activity;
    public final DialogAnswerSubscriptionBinding binding;
    /**
     * Index into the activity's feedbackOptions; it must be in range when the click happens.
     */
    public final int optionIndex;

    public FeedbackClickListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, DialogAnswerSubscriptionBinding dialogAnswerSubscriptionBinding, int optionIndex) {
        this.activity = subscriptionPaymentActivity_Depricated;
        this.binding = dialogAnswerSubscriptionBinding;
        this.optionIndex = optionIndex;
    }

    @Override
    public final void onClick(View view) {
        // When the input is blank the validator rejects it and nothing else happens.
        if (new InputValidator(this.activity).requireNotBlank(this.binding.etUserInput, "This field is required!")) {
            String option = this.activity.feedbackOptions[this.optionIndex];
            // Example: option "Too costly" and input " later " give "Infinity Back Button\n Too
            // costly later".
            String message = "Infinity Back Button\n " + option + " " + this.binding.etUserInput.getText().toString().trim();
            TelephonyManager telephonyManager = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperatorName;
            if (telephonyManager != null) {
                networkOperatorName = telephonyManager.getNetworkOperatorName();
                // These writes go to static fields, so they change values shared by the whole
                // process, not just this request.
                AppConstants.CARRIER_NAME_KEY = telephonyManager.getSimOperatorName();
                AppConstants.COUNTRY_CODE_KEY = telephonyManager.getNetworkCountryIso();
            } else {
                // Without a telephony service the carrier stays empty and the static fields keep
                // their earlier values.
                networkOperatorName = "";
            }
            String mode = CommonUtil.Companion.getConnectionMode(this.activity);
            StringBuilder sb = new StringBuilder("Model: ");
            sb.append(Build.MODEL);
            sb.append(" Manufacturer: ");
            sb.append(Build.MANUFACTURER);
            sb.append(" Brand: ");
            sb.append(Build.BRAND);
            sb.append(" App Version: 4.5.0_class8 Android Version: ");
            sb.append(Build.VERSION.RELEASE).append(" CarrierName: ").append(networkOperatorName).append(" Mode: ").toString();
            String deviceInfo = sb.append(mode).toString();
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            androidx.activity.i0.addTokenAndParam(this.activity.userCache, builder, "token", message, "message");
            // Rating and appVersion are fixed numbers, not read from the dialog.
            builder.addIfNotNull(7, "rating");
            builder.addIfNotNull(deviceInfo, "deviceInfo");
            builder.addIfNotNull(450, "appVersion");
            CommonParams commonParams = new CommonParams(builder);
            Bundle bundle = new Bundle();
            bundle.putString("Option_Name", option);
            this.activity.firebaseAnalytics.logEvent("Sub_Exitpopup_click", bundle);
            // The call is asynchronous; the toast, dismiss and finish below run at once, whatever
            // the server answers.
            RestClient.getNewApiInterface().sendFeedback(commonParams.getMap()).enqueue(new SubscriptionFeedbackResolver(this.activity, commonParams.toString()));
            Toast.makeText(this.activity, StringResources.feedback_success_message, Toast.LENGTH_LONG).show();
            this.activity.feedbackDialog.dismiss();
            this.activity.finish();
        }
    }
}
