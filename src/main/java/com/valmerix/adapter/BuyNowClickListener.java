package com.valmerix.adapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a package buy-now click under the adapter's source tag, then forwards it to the row's
 * buy-now button.
 */
public final class BuyNowClickListener implements View.OnClickListener {
    public final PackageAdapter adapter;
    public final PackageAdapter.PackageViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Event name example: a sourceTag of "Home" logs "Home_Packages_buyNow_click".
        FirebaseAnalytics.getInstance(this.adapter.context).logEvent(this.adapter.sourceTag + "_Packages_buyNow_click", null);
        // performClick runs whatever listener is set on the buy-now view, so the buying logic stays in
        // one place.
        holder.binding.rlLayout.performClick();
    }

    public BuyNowClickListener(PackageAdapter packageAdapter, PackageAdapter.PackageViewHolder packageViewHolder) {
        this.adapter = packageAdapter;
        this.holder = packageViewHolder;
    }
}
