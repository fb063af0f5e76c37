/*
 * Click handler on the test screen that opens PaymentBaseActivity for the fragment's category. It
 * passes the category id and name, course id "0" and a fixed source label. Without a network it
 * calls o1.showNoInternetToast and returns before doing anything else.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DynamicTestClickListener3 implements View.OnClickListener {
    public final TestFragment testFragment;

    public DynamicTestClickListener3(TestFragment testFragment) {
        this.testFragment = testFragment;
    }

    @Override
    public void onClick(View view) {
        TestFragment fragment = this.testFragment;
        if (!CommonUtil.Companion.isNetworkAvailable(fragment.getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(fragment.getActivity());
            return;
        }
        // Source recording and the analytics event below happen only after the network check
        // passes, and the event is logged after the activity is started.
        CommonUtil.Companion.recordSource(fragment.activity, "Dynamic Test");
        Bundle bundle = new Bundle();
        bundle.putString("catId", fragment.catId);
        bundle.putString("catName", fragment.catName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Dynamic Test Screen");
        Intent intent = new Intent(fragment.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        fragment.analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
    }
}
