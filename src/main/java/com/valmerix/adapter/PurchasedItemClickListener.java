/*
 * Opens the payment screen for a bundle chosen from a feed's also-purchased list. The click first
 * checks access through CommonUtil and stops early without it. Otherwise the Bundle returned by
 * BundleUtils.logEvent for this event becomes the intent extras. The saved category id and name,
 * the chosen bundle's numeric id and course id 0 are added before PaymentBaseActivity starts.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.BundleUtils;

public final class PurchasedItemClickListener implements ItemClickListener {
    public final FeedAdapter adapter;

    public PurchasedItemClickListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position, View view) {
        Activity activity = adapter.getActivity();
        // Without a network connection a no-internet toast shows and no screen is opened.
        if (!CommonUtil.Companion.hasAccess(activity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(activity);
            return;
        }
        Bundle bundle = BundleUtils.logEvent(adapter.getAnalytics(), "Discuss_also_purchased_click", null);
        // Category values that were never saved default to the string 0.
        SharedPreferences prefs = adapter.getPrefs();
        bundle.putString("catId", prefs.getString("catId", "0"));
        bundle.putString("catName", prefs.getString("catName", "0"));
        // Bundle ids are stored as strings and parsed here, so "15" becomes 15. The position
        // indexes the adapter's bundle list.
        bundle.putInt("bundleId", Integer.parseInt(adapter.getBundleList().get(position).getBundleId()));
        bundle.putString("courseId", "0");
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
