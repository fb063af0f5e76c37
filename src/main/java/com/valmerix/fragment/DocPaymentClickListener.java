/*
 * Handles a tap on a recommended bundle. A logged-in user opens PaymentBaseActivity with the
 * tapped bundle's id and the saved category, and anyone else is sent to LoginActivity.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.LoginActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.util.CommonUtil;

public final class DocPaymentClickListener implements ItemClickListener {
    public final RecommendedDocFragment fragment;

    @Override
    public final void onItemClick(int i, View view) {
        if (CommonUtil.Companion.isUserLoggedIn(this.fragment.requireActivity())) {
            Bundle bundle = new Bundle();
            // The category comes from preferences and falls back to "0" for the id and "" for the
            // name.
            bundle.putString("catId", this.fragment.preferences.getString("catId", "0"));
            bundle.putString("catName", this.fragment.preferences.getString("catName", ""));
            // i must index into bundleCourses, and the bundle id must be a decimal string, because
            // parseInt throws NumberFormatException otherwise.
            bundle.putInt("bundleId", Integer.parseInt(this.fragment.bundleCourses.get(i).getBundleId()));
            bundle.putString("courseId", "0");
            Intent intent = new Intent(this.fragment.getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
            return;
        }
        this.fragment.startActivity(new Intent(this.fragment.requireActivity(), LoginActivity.class));
    }

    public DocPaymentClickListener(RecommendedDocFragment recommendedDocFragment) {
        this.fragment = recommendedDocFragment;
    }
}
