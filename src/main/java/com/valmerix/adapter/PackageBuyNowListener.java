/*
 * Handles the Buy Now tap on a package card by logging an analytics event named from the adapter's
 * source tag, so a tag of Home gives Home_Packages_buyNow_click, then forwarding the tap to the
 * card's retry view so that view's click handler runs.
 */
package com.valmerix.adapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PackageBuyNowListener implements View.OnClickListener {
  public final PackageAdapter adapter;
  
  public final PackageAdapter.PackageViewHolder holder;
  
  public PackageBuyNowListener(PackageAdapter paramPackageAdapter, PackageAdapter.PackageViewHolder paramPackageViewHolder) {
    this.adapter = paramPackageAdapter;
    this.holder = paramPackageViewHolder;
  }
  
  public final void onClick(View paramView) {
    FirebaseAnalytics.getInstance(this.adapter.context).logEvent(this.adapter.sourceTag + "_Packages_buyNow_click", null);
    ((RoundedImageView)this.holder.binding.cvRetry).performClick();
  }
}
