/*
 * Opens the payment screen for a purchased bundle when one of its list items is tapped. It passes
 * along the owning activity's category and the bundle id, then closes the current screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.BundleCourse;

public final class PurchaseItemClickListener implements ItemClickListener {

    public final MyPurchasesObserver owner;

    public PurchaseItemClickListener(MyPurchasesObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", owner.activity.catId);
        bundle.putString("catName", owner.activity.catName);
        // The bundle id is stored as text and parsed here; a non-numeric id throws
        // NumberFormatException, and the position must be inside items.
        bundle.putInt("bundleId", Integer.parseInt(((BundleCourse) owner.activity.items.get(position)).getBundleId()));
        bundle.putString("courseId", "0");
        Intent intent = new Intent(owner.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
