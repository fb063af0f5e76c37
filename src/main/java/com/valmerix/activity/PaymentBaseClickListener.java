/*
 * Opens PaymentBaseActivity when the ad on the old content page is clicked, after logging the ad
 * click. The bundle carries the category id and name from construction, a fixed course id of "0"
 * and the source label. It also carries bundleId and isInfinity, read from the activity at click
 * time.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class PaymentBaseClickListener implements android.view.View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final String adText;
    public final String catId;
    public final String catName;

    public PaymentBaseClickListener(ContentPageActivity_Depricated contentPageActivity_Depricated, String str, String str2, String str3) {
        this.activity = contentPageActivity_Depricated;
        this.catId = str;
        this.catName = str2;
        this.adText = str3;
    }

    public final void onClick(View view) {
        String tag = CommonUtil.TAG;
        CommonUtil.Companion.logAdClick(this.activity.mContext, "Content Page Ad");
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putString("catName", this.catName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Content Page old Ad");
        bundle.putInt("bundleId", this.activity.bundleId);
        bundle.putBoolean("isInfinity", this.activity.isInfinity);
        // When the ad layout is visible, the text is read from the on-screen adTextView so it
        // matches what was shown. Otherwise the text given at construction is sent.
        if (this.activity.adLayout.getVisibility() == View.VISIBLE) {
            bundle.putString("Ad_Text_old", this.activity.adTextView.getText().toString());
        } else {
            bundle.putString("Ad_Text_old", this.adText);
        }
        Intent intent = new Intent(this.activity.mContext, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
