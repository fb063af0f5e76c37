/*
 * Opens the payment screen when the claim-offer button of the store watermark is tapped, then logs
 * an analytics event. It passes the category id and name saved in preferences, a zero bundle id
 * and a "0" course id.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;

public final class ClaimOfferClickListener implements View.OnClickListener {
    public final StoreFragment owner;

    public ClaimOfferClickListener(StoreFragment storeFragment) {
        this.owner = storeFragment;
    }

    @Override
    public void onClick(View view) {
        StoreFragment storeFragment = this.owner;
        // While the fragment's analytics instance is null, the click does nothing at all, so the
        // payment screen is not opened either.
        if (storeFragment.analytics != null) {
            Bundle bundle = new Bundle();
            // Both category values fall back to the string "0" when the preference is missing.
            bundle.putString("catId", storeFragment.prefs.getString("catId", "0"));
            bundle.putString("catName", storeFragment.prefs.getString("catName", "0"));
            bundle.putInt("bundleId", 0);
            bundle.putString("courseId", "0");
            Intent intent = new Intent(storeFragment.getAttachedContext(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            storeFragment.getAttachedContext().startActivity(intent);
            storeFragment.analytics.logEvent("Store_ftr_watermark_claimOffer", null);
        }
    }
}
