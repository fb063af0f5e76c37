/*
 * Sends feedback typed in a dialog to the server and, on success, briefly shows a thank-you bottom
 * sheet. On submit it trims the text, collects device and carrier details into one labelled
 * string, and packs them with the user token and fixed rating and version values into request
 * parameters. The call is then enqueued. The input dialog is dismissed on success and on API
 * error. The thank-you sheet closes itself after two seconds.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.FeedbackDialogBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackSubmitListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;
    /**
     * The text in this field is read twice: once for the emptiness check and again as the message
     * that is sent.
     */
    public final EditText feedbackInput;
    public FeedbackSubmitListener(HomeActivity act, EditText editText)
    {
        homeActivity = act;
        feedbackInput = editText;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        String feedback = feedbackInput.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and logs no event.
        if(!feedback.isEmpty()) {
            homeActivity.firebaseAnalytics.logEvent("Feedback_Popup_Submit", null);
            // Stays empty if no telephony service is returned, so the device string then shows an
            // empty carrier name.
            String carrierName = "";
            TelephonyManager manager = (TelephonyManager)homeActivity.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null){
                carrierName = manager.getNetworkOperatorName();
                // The SIM operator and network country are written into static fields of
                // AppConstants, where any other code can read them.
                AppConstants.CARRIER_NAME_KEY = manager.getSimOperatorName();
                AppConstants.COUNTRY_CODE_KEY = manager.getNetworkCountryIso();
            }
            String deviceMode = CommonUtil.Companion.getDeviceMode(homeActivity);
            // Builds one readable string of labelled fields such as "Model: X Manufacturer: Y
            // Brand: Z", followed by app and Android versions, carrier name and device mode.
            String deviceid = "Model: "+android.os.Build.MODEL+" Manufacturer: "+android.os.Build.MANUFACTURER+" Brand: "+android.os.Build.BRAND+" App Version: 4.5.0_class8"+
                    " Android Version: "+Build.VERSION.RELEASE+" CarrierName: "+
                    carrierName+" Mode: "+deviceMode;

            // Each addIfNotNull call takes the value first and the key second.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(new UserCacheManager(homeActivity).getToken(), "token");
            builder.addIfNotNull(feedbackInput.getText().toString().trim(), "message");
            builder.addIfNotNull(1, "rating");
            builder.addIfNotNull(deviceid, "deviceInfo");
            builder.addIfNotNull(450, "appVersion");

            // The built params supply the request map and, through toString, the body text passed
            // to the resolver.
            CommonParams params = new CommonParams(builder);
            RestClient.getNewApiInterface().sendFeedback(params.getMap()).enqueue(new ResponseResolver<ApiResponse>(homeActivity, true, true, "AddFeedback", params.toString()) {
                @Override
                public void success(ApiResponse resp) {
                    // Closed before the lifecycle check, so the input dialog goes away even when
                    // no thank-you sheet follows.
                    dialog.dismiss();
                    // No new window is built on a finishing or destroyed activity, where showing
                    // one could fail.
                    if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
                        return;
                    }
                    final BottomSheetDialog alertDialog;

                    FeedbackDialogBinding dialogBinding = FeedbackDialogBinding.inflate(homeActivity.getLayoutInflater());
                    RelativeLayout dView = (RelativeLayout) dialogBinding.rootView;

                    alertDialog = new BottomSheetDialog(homeActivity);
                    final LinearLayout rating = (LinearLayout) dialogBinding.ratingLayout;
                    final LinearLayout like = (LinearLayout) dialogBinding.likeLayout;
                    final View comment = dialogBinding.commentLayout;
                    final TextView thankYouText = dialogBinding.thankYouText;

                    // The feedback layout is reused: rating, like and comment sections are hidden
                    // so only the thank-you text shows.
                    rating.setVisibility(View.GONE);
                    like.setVisibility(View.GONE);
                    comment.setVisibility(View.GONE);

                    thankYouText.setVisibility(View.VISIBLE);
                    thankYouText.setText(homeActivity.getResources().getString(StringResources.your_feedback_matters_to_us2));

                    // After showing, a DismissRunnable posted 2000 ms later closes the sheet on
                    // the handler's thread.
                    alertDialog.setContentView(dView);
                    alertDialog.show();

                    (new Handler()).postDelayed(new DismissRunnable(alertDialog) , 2000);
                }

                @Override
                public void onApiError(APIError error) {
                    // On API error only the input dialog closes; nothing else is shown here.
                    dialog.dismiss();
                }
            });
        }
    }
}
