/*
 * Click handler for the dynamic-test limit screen's upgrade button. It logs the click and opens
 * PaymentBaseActivity with course, category and bundle details read from the resolver's
 * TestActivity. It then logs an analytics event and finishes the test screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class InfinityUpgradeClickListener implements View.OnClickListener {
    public final DynamicTestQuestionsResolver resolver;

    public InfinityUpgradeClickListener(DynamicTestQuestionsResolver r) { this.resolver = r; }

    @Override
    public final void onClick(View view) {
        String str = CommonUtil.LOG_TAG;
        CommonUtil.Companion.logUpgradeClick(this.resolver.activity, "Test Screen Dynamic Test limit");
        Bundle bundle = new Bundle();
        // Extras are read from TestActivity fields at tap time, so they carry whatever values the
        // activity holds then.
        bundle.putString("courseId", this.resolver.activity.courseId);
        bundle.putString("catId", this.resolver.activity.catId);
        bundle.putString("catName", this.resolver.activity.catName);
        bundle.putString("source", "Dynamic Test limit reached");
        bundle.putString("ad_text", "Maximum dynamic test attempt limit reached");
        bundle.putInt("bundleId", this.resolver.activity.bundleId);
        bundle.putBoolean("isInfinity", this.resolver.activity.isInfinity);
        Intent intent = new Intent(this.resolver.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.resolver.activity.startActivity(intent);
        this.resolver.activity.analytics.logEvent("DynamicTestScreen_join_infinity_text", null);
        // Finishing after startActivity drops the test screen from the back stack, so returning
        // from payment does not land on the limit view.
        this.resolver.activity.finish();
    }
}
