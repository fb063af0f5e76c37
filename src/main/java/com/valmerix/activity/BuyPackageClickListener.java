/*
 * Opens the subscription payment screen for a tapped study package. The click reads the category
 * id and name from the default shared preferences, adds the package's bundle id and a course id of
 * "0", and starts SubscriptionPaymentActivity_Depricated with these extras. An analytics event is
 * then logged.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.StudyPackage;
import com.valmerix.util.BundleUtils;

public final class BuyPackageClickListener implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final StudyPackage studyPackage;

    public BuyPackageClickListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, StudyPackage studyPackage) {
        this.activity = subscriptionPaymentActivity_Depricated;
        this.studyPackage = studyPackage;
    }

    @Override
    public final void onClick(View view) {
        StudyPackage studyPackage = this.studyPackage;
        // A bundle id of 0 makes the click do nothing: no screen opens and no event is logged.
        if (studyPackage.getBundleId() != 0) {
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(subscriptionPaymentActivity_Depricated);
            // Missing preference entries fall back to "0" for both the category id and the
            // category name.
            Bundle bundle = BundleUtils.bundleOf("catId", preferences.getString("catId", "0"), "catName", preferences.getString("catName", "0"));
            bundle.putInt("bundleId", studyPackage.getBundleId());
            bundle.putString("courseId", "0");
            Intent intent = new Intent(subscriptionPaymentActivity_Depricated, SubscriptionPaymentActivity_Depricated.class);
            intent.putExtras(bundle);
            if (ContextCompat.checkSelfPermission(subscriptionPaymentActivity_Depricated, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
                // Set only when REORDER_TASKS is granted, so an existing instance is brought
                // forward instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            subscriptionPaymentActivity_Depricated.startActivity(intent);
            // The event is logged after startActivity returns, and only for packages that opened
            // the screen.
            subscriptionPaymentActivity_Depricated.firebaseAnalytics.logEvent("PackageScr_BuyPackage", null);
        }
    }
}
