/*
 * Opens the payment screen for the tapped package in the store list, passing the store's category
 * id and that package's bundle id; offline taps only show a notice.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class CategoryItemClickListener implements com.valmerix.callback.ItemClickListener {
    public final StoreFragment parentFragment;

    public CategoryItemClickListener(StoreFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        if (!CommonUtil.Companion.isNetworkAvailable(parentFragment.requireActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(parentFragment.requireActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("catId", parentFragment.categoryId);
        bundle.putString("catName", null);
        // The bundle id string at this position must parse as an int, or parseInt throws
        // NumberFormatException and no screen opens.
        bundle.putInt("bundleId", Integer.parseInt(parentFragment.packageList.get(position).getBundleId()));
        // Launches from the store always send course id "0" and a null category name.
        bundle.putString("courseId", "0");
        Intent intent = new Intent(parentFragment.hostActivity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        parentFragment.startActivity(intent);
    }
}
