/*
 * Item click handler for the subscription bundle list. The clicked index picks a bundle from the
 * activity's bundleList, and its id is parsed to an int and sent with the category id, the
 * category name and course id "0" to SubscriptionPaymentBaseClass. The current activity is then
 * finished.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class SubscriptionBundleClickListener implements ItemClickListener {
    public final SubscriptionObserver host;

    public SubscriptionBundleClickListener(SubscriptionObserver subscriptionObserver) {
        this.host = subscriptionObserver;
    }

    public final void onItemClick(int i, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.host.activity.catId);
        bundle.putString("catName", this.host.activity.catName);
        bundle.putInt("bundleId", Integer.parseInt(this.host.activity.bundleList.get(i).getBundleId()));
        bundle.putString("courseId", "0");
        Intent intent = new Intent(this.host.activity, SubscriptionPaymentBaseClass.class);
        intent.putExtras(bundle);
        this.host.activity.startActivity(intent);
        this.host.activity.finish();
    }
}
