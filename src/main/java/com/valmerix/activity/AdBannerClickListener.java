/*
 * Opens the payment screen when the content page ad is clicked, after recording the click.
 * Category details are fixed at construction, while the bundle id, the infinity flag and the ad
 * text are read from the activity at click time.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

/**
 * Handles click events on the content page advertisement and navigates to the payment screen.
 */
public final class AdBannerClickListener implements View.OnClickListener {

  private final ContentPageActivity_Depricated activity;
  private final String catId;
  private final String catName;
  private final String adText;

  public AdBannerClickListener(
      final ContentPageActivity_Depricated activity,
      final String catId,
      final String catName,
      final String adText) {
    this.activity = activity;
    this.catId = catId;
    this.catName = catName;
    this.adText = adText;
  }

  @Override
  public void onClick(final View view) {
    CommonUtil.Companion.trackAdClick(activity.activityContext, "Content Page Ad");
    final Bundle bundle = new Bundle();
    bundle.putString("catId", catId);
    bundle.putString("catName", catName);
    bundle.putString("courseId", "0");
    bundle.putString("source", "Content Page Ad");
    bundle.putInt("bundleId", activity.bundleId);
    bundle.putBoolean("isInfinity", activity.isInfinity2);
    // When the banner container is visible, the text shown in the banner is sent. Otherwise the ad
    // text given at construction is sent, so a hidden banner still passes a label.
    if (activity.bannerContainer.getVisibility() == View.VISIBLE) {
      bundle.putString("Ad_Text", activity.adMainText.getText().toString());
    } else {
      bundle.putString("Ad_Text", adText);
    }
    final Intent intent = new Intent(activity.activityContext, PaymentBaseActivity.class);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
