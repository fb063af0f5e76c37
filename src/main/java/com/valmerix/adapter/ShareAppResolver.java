/*
 * Handles the reply to a share request. On success it shares a referral message built around the
 * user's stored coupon code, or shows an error toast when no code is stored.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ShareAppResolver extends ResponseResolver<ApiResponse> {
    public final ShareClickListener holder;

    @Override
    public void success(ApiResponse apiResponse) {
        // The branch depends only on the stored user_coupon_code, not on the response content; an
        // empty or missing code leads to the toast.
        if (!TextUtils.isEmpty(holder.getAdapter().getPrefs().getString("user_coupon_code", ""))) {
            StringBuilder sb = new StringBuilder("Hey, I am using the Learnova app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnova&referrer=");

            // The coupon code is appended to the end of the message text, and the chooser lets the
            // user pick the app to send it with.
            Intent intent = androidx.activity.b.newIntentWithExtra("android.intent.action.SEND", "text/plain", "android.intent.extra.TEXT",
                    sb.append(holder.getAdapter().getPrefs().getString("user_coupon_code", "")).toString());
            holder.getAdapter().getActivity().startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            Toast.makeText(holder.getAdapter().getActivity(), StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    public ShareAppResolver(ShareClickListener listener, Activity activity) {
        super(activity);
        this.holder = listener;
    }

    /**
     * This override does nothing, so an API error ends with no share and no toast from this class.
     */
    @Override
    public final void onApiError(APIError error) {
    }
}
