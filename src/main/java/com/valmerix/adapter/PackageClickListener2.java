/*
 * Opens the payment screen for a package tapped in a teacher profile's image list. Each click logs
 * an analytics event and reads the package at the holder's current adapter position. Only a
 * package with a nonzero bundle id then starts PaymentBaseActivity, passing the saved category id
 * and name, the bundle id, a package flag and course id 0. A zero bundle id logs the event but
 * opens nothing.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.TeacherContentResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.util.BundleUtils;

public final class PackageClickListener2 implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageListAdapter.ItemViewHolder viewHolder;

    public PackageClickListener2(ImageListAdapter adapter, ImageListAdapter.ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics.getInstance(adapter.activity).logEvent("TeacherProfile_Packages", null);
        // The position is read when the click happens, so it follows the holder after items are
        // inserted or moved.
        TeacherContentResponse.PackageItem pkg = adapter.items.get(viewHolder.getAdapterPosition());

        if (pkg.getBundleId() != 0) {
            SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(adapter.activity);
            // Category values that were never saved default to the string 0.
            Bundle bundle = BundleUtils.bundleOf("catId", prefs.getString("catId", "0"), "catName", prefs.getString("catName", "0"));
            bundle.putBoolean("isPackage", true);
            bundle.putInt("bundleId", pkg.getBundleId());
            bundle.putString("courseId", "0");
            Intent intent = new Intent(adapter.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
        }
    }
}
