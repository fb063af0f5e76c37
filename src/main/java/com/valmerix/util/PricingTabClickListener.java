/*
 * Item click handler that opens PaymentBaseActivity for the current category. The tapped position
 * and view play no part in what is opened.
 */
package com.valmerix.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.callback.ItemClickListener;

public final class PricingTabClickListener implements ItemClickListener {
    public final Activity activity;

    @Override
    public final void onItemClick(int position, final View view) {
        // Category id and name come from CommonUtil's static fields at click time, so they hold
        // whatever was stored there last. The course id "0", invite code and source label are
        // constants.
        final Bundle bundle = new Bundle();
        bundle.putString("catId", CommonUtil.CAT_ID);
        bundle.putString("catName", CommonUtil.CAT_NAME);
        bundle.putString("courseId", "0");
        bundle.putString("inviteCode", "EDRV250");
        bundle.putString("source", "Learnly Pricing Content Tab");
        final Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public PricingTabClickListener(final Activity activity) {
        this.activity = activity;
    }
}
