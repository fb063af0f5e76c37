/*
 * Wraps a MotionLayout-rooted toolbar so callers reach its back, display-setting and audio
 * buttons, its inner layout and its two text views through fields instead of repeated id lookups.
 * The static bind method searches under an already inflated root. It checks each required id in a
 * fixed order and calls the constructor only when every lookup succeeds. The first view that is
 * missing ends the search with an exception naming its id. getRoot then returns the same root
 * object.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ContentToolbarBinding implements ViewBinding {
  public final MotionLayout rootView;

  public final ImageView backButton;

  public final ImageView displaySetting;

  public final ImageView fabAudio;

  /**
   * Holds the same MotionLayout object as rootView, because bind passes the cast root for both.
   */
  public final MotionLayout motionRootView;

  public final ConstraintLayout toolbarLayout;

  public final TextView tvContentTitle;

  public final TextView tvDocChapter;

  public ContentToolbarBinding(MotionLayout rootView, ImageView backButton,
      ImageView displaySetting, ImageView fabAudio, MotionLayout motionRootView,
      ConstraintLayout toolbarLayout, TextView tvContentTitle, TextView tvDocChapter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.displaySetting = displaySetting;
    this.fabAudio = fabAudio;
    this.motionRootView = motionRootView;
    this.toolbarLayout = toolbarLayout;
    this.tvContentTitle = tvContentTitle;
    this.tvDocChapter = tvDocChapter;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ContentToolbarBinding bind(View root) {
    int id;
    // The labeled block gives every failed null check one shared exit: a failure falls through to
    // the break and lands on the error code below, while success returns from inside the nesting.
    missingId: {
      // id is reassigned before each lookup, so when a check fails it still holds the id that came
      // back null, and the message names that id.
      id = ViewIds.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (backButton != null) {
        id = ViewIds.displaySetting;
        ImageView displaySetting = (ImageView) ViewBindings.findChildViewById(root, id);
        if (displaySetting != null) {
          id = ViewIds.fabAudio;
          ImageView fabAudio = (ImageView) ViewBindings.findChildViewById(root, id);
          if (fabAudio != null) {
            // This cast throws ClassCastException if root is not a MotionLayout, and it runs only
            // after the three buttons above were found.
            MotionLayout motionRootView = (MotionLayout) root;
            id = ViewIds.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
              id = ViewIds.topbar;
              ConstraintLayout topbar = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
              if (topbar != null) {
                id = ViewIds.tvContentTitle;
                TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvContentTitle != null) {
                  id = ViewIds.tvDocChapter;
                  TextView tvDocChapter = (TextView) ViewBindings.findChildViewById(root, id);
                  if (tvDocChapter != null) {
                    return new ContentToolbarBinding((MotionLayout) root,backButton,displaySetting,fabAudio,motionRootView,toolbar,tvContentTitle,tvDocChapter);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id into its resource name so the message is readable
    // rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
