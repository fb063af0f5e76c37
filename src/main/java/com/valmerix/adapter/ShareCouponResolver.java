/*
 * Handles the reply to a coupon-sharing call for ForumAdapter without reading the response body,
 * working from the saved coupon code instead. With no code it shows an error toast; otherwise it
 * opens a share chooser with a text message that ends in that code.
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

public final class ShareCouponResolver extends ResponseResolver<ApiResponse> {
    public final ForumAdapter hostFragment;

    public ShareCouponResolver(ForumAdapter fragment, Activity activity) {
        super(activity);
        this.hostFragment = fragment;
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse response) {
        ForumAdapter fragment = this.hostFragment;

        // The coupon is read from the adapter's preferences under "user_coupon_code"; a missing
        // value defaults to "" and counts as no coupon, just like a saved empty one.
        if (TextUtils.isEmpty(fragment.preferences.getString("user_coupon_code", ""))) {
            Toast.makeText(fragment.activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder message = new StringBuilder("Hey, I am using the LearnSphere app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.valmerix&referrer=");
            // Builds a text share intent whose text is the message followed by the saved coupon code.
            Intent sendIntent = androidx.activity.b.newIntentWithExtra(
                    "android.intent.action.SEND",
                    "text/plain",
                    "android.intent.extra.TEXT",
                    message.append(fragment.preferences.getString("user_coupon_code", "")).toString()
            );
            // The chooser lets the user pick which app receives the text, under the title "Share
            // using".
            fragment.activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
        }
    }
}
