/*
 * Handles a tap on the unlock ad of the older content page. It hides the ad card and logs the
 * click. It then opens the payment screen with the category, ad text and bundle details. Last, it
 * logs an event that depends on the content type.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class UnlockAdClickListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final String catId;
    public final String catName;
    public UnlockAdClickListener(ContentPageActivity_Depricated act, String id, String name)
    {
        activity = act;
        catId = id;
        catName = name;

    }

    @Override
    public void onClick(View v) {
        // The flag and the card are changed together so the stored state matches what is shown.
        activity.adVisible = false;
        activity.cardView.setVisibility(View.GONE);
        CommonUtil.Companion.logAdClick(activity.activityContext, "Content Page Unlock Ad");
        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        // Course id is always "0" from this entry point, and source names this ad.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Content Page Unlock Ad");
        bundle.putString("ad_text", activity.infoLabel.getText().toString());
        bundle.putInt("bundleId", activity.bundleId);
        bundle.putBoolean("isInfinity", activity.isInfinity2);
        Intent intent = new Intent(activity.activityContext, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Types "t" and "p" log the document event, "c" and "v" the video event; any other type
        // logs nothing.
        if (activity.contentType2.equalsIgnoreCase("t") || activity.contentType2.equalsIgnoreCase("p"))
            activity.firebaseAnalytics.logEvent("DocScr_unlock_all_floating_ad_click", null);
        else if (activity.contentType2.equalsIgnoreCase("c") || activity.contentType2.equalsIgnoreCase("v"))
            activity.firebaseAnalytics.logEvent("VidScr_bottom_floating_act_ad_click", null);

    }
}
