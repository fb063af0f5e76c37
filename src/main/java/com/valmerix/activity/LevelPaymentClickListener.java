/*
 * Opens the payment screen from the level screen. It logs the source and passes the current
 * category along with fixed course, source and ad text values as extras.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class LevelPaymentClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public LevelPaymentClickListener(LevelActivity levelActivity) {
        this.activity = levelActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The label logged here is the same one passed as "source" in the bundle below.
        CommonUtil.Companion.logPaymentSource(this.activity, "Level Screen Link");
        Bundle bundle = new Bundle();
        LevelActivity levelActivity = this.activity;
        bundle.putString("catId", levelActivity.catId);
        bundle.putString("catName", levelActivity.catName);
        // courseId is always "0" when the payment screen is opened from this listener.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Level Screen Link");
        bundle.putString("ad_text", "Get +50 for joining ValmeRix Infinity");
        Intent intent = new Intent(levelActivity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // The level activity is not finished, so it stays beneath the payment screen.
        levelActivity.startActivity(intent);
    }
}
