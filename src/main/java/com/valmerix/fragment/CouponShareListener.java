/*
 * Shares the referral invitation through the system chooser, fetching the user's coupon code first
 * when none is stored. Without a stored code it sends a request carrying the user token and an api
 * key, and hands the response to CouponShareResolver. With a code it builds the same invitation
 * text used for copying and starts an ACTION_SEND chooser as plain text.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class CouponShareListener implements View.OnClickListener {
    public CouponShareListener(QuizScoreFragment fragment) {
        this.fragment = fragment;
    }

    public final QuizScoreFragment fragment;

    @Override
    public void onClick(View view) {
        QuizScoreFragment fragment = this.fragment;
        // An empty or missing coupon code sends this click to the network instead of sharing.
        // Whatever happens with the response is left to CouponShareResolver.
        if (TextUtils.isEmpty(fragment.prefs.getString("user_coupon_code", ""))) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(fragment.userCache.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            RestClient.getNewApiInterface().getUserSpecificCouponCode(params.getMap()).enqueue(new CouponShareResolver(fragment, fragment.requireActivity()));
        } else if (fragment.isAdded()) {
            if (!TextUtils.isEmpty(fragment.prefs.getString("user_coupon_code", ""))) {
                // The referrer value is read from preferences again at this point, so it reflects
                // the latest stored code.
                String shareText = "Hey, I am using the LearnApp app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnapp&referrer=" +
                        fragment.prefs.getString("user_coupon_code", "");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                fragment.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            }
            Toast.makeText(fragment.requireActivity(), StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
