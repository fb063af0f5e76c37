/*
 * Handles a tap on a study package row. Without a network connection it only shows a toast.
 * Otherwise it logs analytics events that depend on the host screen, and stores the package's
 * display title, or its plain title, in the shared static AppConstants.lastSearchQuery. It then
 * opens PaymentBaseActivity with the category ID and the package's bundle ID.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.apache.http.util.TextUtils;

public final class PackageClickListener implements View.OnClickListener {
    public final PackageAdapter adapter;
    public final PackageAdapter.PackageViewHolder holder;
    public final String catId;

    public PackageClickListener(PackageAdapter adapter,
                                PackageAdapter.PackageViewHolder holder, String catId) {
        this.adapter = adapter;
        this.holder = holder;
        this.catId = catId;
    }

    @Override
    public final void onClick(View view) {
        PackageAdapter adapter = this.adapter;
        // Returns before logging anything, so offline taps produce no analytics events.
        if (!CommonUtil.isNetworkConnected(adapter.context)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(adapter.context);
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(adapter.context);

        // Inside PaymentBaseActivity one event is logged; on any other host screen two events are
        // logged.
        if (adapter.context instanceof PaymentBaseActivity) {
            firebaseAnalytics.logEvent("Sub_StudyPackage_click", null);
        } else {
            firebaseAnalytics.logEvent("More_Packages_click", null);
            firebaseAnalytics.logEvent("Store_Packages_click", null);
        }
        // The position is read at click time, so the row's current item is used.
        // getAdapterPosition returns -1 while the holder is not bound to a position, and get(-1)
        // would throw.
        StudyPackage studyPackage = adapter.items.get(holder.getAdapterPosition());
        // Apache TextUtils.isEmpty is true for null or zero-length text, so the plain title is the
        // fallback.
        if (TextUtils.isEmpty(studyPackage.getDisplayTitle())) {
            AppConstants.lastSearchQuery = studyPackage.getTitle();
        } else {
            AppConstants.lastSearchQuery = studyPackage.getDisplayTitle();
        }
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putBoolean("isPackage", true);
        bundle.putInt("bundleId", studyPackage.getBundleId());
        // courseId is always "0" here; bundleId identifies the package.
        bundle.putString("courseId", "0");
        Intent intent = new Intent(adapter.context, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
