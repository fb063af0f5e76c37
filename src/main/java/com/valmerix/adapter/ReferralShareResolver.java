/*
 * Handles the response of a referral request made from a group chat invite. On success it reads
 * the user's coupon code from the outer adapter's preferences. When a code is stored, it opens a
 * share chooser with a plain-text invite message whose link ends in that code; with no stored code
 * it shows a short error toast.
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

public final class ReferralShareResolver extends ResponseResolver<ApiResponse> {
    private final GroupChatHistoryAdapter.InviteClickListener owner;

    public ReferralShareResolver(GroupChatHistoryAdapter.InviteClickListener owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void success(ApiResponse o) {
        if (!TextUtils.isEmpty(owner.outer.preferences.getString("user_coupon_code", ""))) {
            // The coupon code is appended directly after the referrer parameter at the end of the
            // link.
            StringBuilder d = new StringBuilder("Hey, I am using the LearnBox app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.valmerix&referrer=");
            String shareBody = d.append(owner.outer.preferences.getString("user_coupon_code", "")).toString();
            Intent shareIntent = androidx.activity.b.newIntentWithExtra("android.intent.action.SEND", "text/plain", "android.intent.extra.TEXT", shareBody);
            owner.outer.activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else {
            Toast.makeText(owner.outer.activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
