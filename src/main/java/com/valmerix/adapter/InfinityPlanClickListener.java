/*
 * Opens the payment screen for a category's all-access plan when a package card is tapped, after a
 * connectivity check. Offline, it shows a no-internet toast and does nothing else; online, it logs
 * an analytics event and starts the activity with the chosen category.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InfinityPlanClickListener implements View.OnClickListener {

    public final PackageAdapter section;
    public final String categoryId;

    public InfinityPlanClickListener(PackageAdapter section, String str) {
        this.section = section;
        this.categoryId = str;
    }

    @Override
    public final void onClick(View view) {
        // The context is taken from the owning PackageAdapter, so that adapter must hold a
        // non-null context when the tap happens.
        if (!CommonUtil.isConnected(section.context)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(section.context);
        } else {
            FirebaseAnalytics.getInstance(section.context).logEvent("pt_package_infinity", null);
            Bundle bundle = new Bundle();
            // Bundle id 0 and course id "0" go with the real category id; courseId is a string
            // while bundleId is an int.
            bundle.putInt("bundleId", 0);
            bundle.putString("catId", categoryId);
            bundle.putString("courseId", "0");
            Intent intent = new Intent(section.context, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            section.context.startActivity(intent);
        }
    }
}
