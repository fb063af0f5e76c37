/*
 * Upgrade button on the dynamic-test bottom sheet. A click records the upgrade tap through
 * CommonUtil, then opens PaymentBaseActivity with the stored category, a zero course id and a
 * fixed source label, and finally logs an analytics event.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DynamicTestClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public DynamicTestClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.fragment = dynamicTestBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        CommonUtil.Companion.logUpgradeClick(this.fragment.requireActivity(), "Dynamic Test");
        Bundle bundle = new Bundle();
        // catId and catName come from preferences and default to "0" when they are unset.
        bundle.putString("catId", this.fragment.preferences.getString("catId", "0"));
        bundle.putString("catName", this.fragment.preferences.getString("catName", "0"));
        // The course id is always "0" here, so the payment screen is opened at category level
        // rather than for one course.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Dynamic Test Screen");
        Intent intent = new Intent(this.fragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
        this.fragment.analytics.logEvent("DynamicTest_Infinity_upgradw_click", null);
    }
}
