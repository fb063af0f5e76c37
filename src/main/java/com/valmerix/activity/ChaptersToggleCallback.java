package com.valmerix.activity;

import android.view.View;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.callback.ActionCallback;

/**
 * A callback for toggling the visibility of the chapter list in the recommended test screen.
 * Updates the button text to "Chapters" or "Close" and shows an appropriate drawable icon.
 */
public final class ChaptersToggleCallback implements ActionCallback {

  /**
   * Toggles the chapters button between its two labels and icons, and hides it on request.
   */
  private final RecommendedTestActivity activity;

  public ChaptersToggleCallback(final RecommendedTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggle() {
    // The current state is taken from the button's own label: "Chapters" means the list is closed.
    if (activity.binding.chaptersButton.getText().toString().equalsIgnoreCase("Chapters")) {
      activity.binding.chaptersButton.setText(StringResources.close);
      activity.binding.chaptersButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
          activity.self.getResources().getDrawable(DrawableResources.ic_close_gray), null, null, null);
    } else {
      activity.binding.chaptersButton.setText(StringResources.chapters);
      activity.binding.chaptersButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
          activity.self.getResources().getDrawable(DrawableResources.ic_hamburger), null, null, null);
    }
  }

  @Override
  public void onHide() {
    // Marks the header as hidden so the button stays gone.
    activity.isHeaderHidden = true;
    activity.binding.chaptersButton.setVisibility(View.GONE);
  }
}
