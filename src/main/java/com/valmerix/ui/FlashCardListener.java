/*
 * Handles the flash-card slide adapter's callbacks for FlashCardActivityNew. Each navigation
 * callback logs a Firebase Analytics event before acting, and a selected position is only logged.
 */
package com.valmerix.ui;

import android.util.Log;
import com.valmerix.adapterk.FlashCardSlidesAdapter;

public final class FlashCardListener implements FlashCardSlidesAdapter.SlideActionListener {
  public final FlashCardActivityNew activity;

  public FlashCardListener(FlashCardActivityNew activity) {
    this.activity = activity;
  }

  @Override
  public void onNext() {
    activity.getFirebaseAnalytics().logEvent("FlashCard_backToCourse_btn_click", null);
    activity.finish();
  }

  @Override
  public void onPrevious() {
    activity.getFirebaseAnalytics().logEvent("FlashCard_viewAgain_btn_click", null);
    // Moves the pager back to the first slide before the content details are fetched again.
    activity.getBinding().vPagerFlashCard.setCurrentItem(0);
    activity.apiCallForGetContentDetails();
  }

  @Override
  public void onItemSelected(int position) {
    Log.d(activity.getTagName(), "optionSelected: ...." + position);
  }
}
