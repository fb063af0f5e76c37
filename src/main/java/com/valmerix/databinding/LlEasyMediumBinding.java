/*
 * Binds three ConstraintLayouts, six TextViews and three LinearProgressIndicators from the
 * material library, all under a LinearLayout root, through bind alone. bind searches for the
 * twelve views in a fixed order, storing each id before its lookup, and builds the binding only
 * when all are found. A missing view ends the search at once, and the thrown NullPointerException
 * names that view's id, so each call reports only the first gap in the layout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlEasyMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayouts are looked up before any text view, so a layout missing both a
   * container and a label reports the container.
   */
  @NonNull
  public final ConstraintLayout clEasy;

  @NonNull
  public final ConstraintLayout clHard;

  @NonNull
  public final ConstraintLayout clMedium;

  @NonNull
  public final TextView tvMarksEasy;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvMarksMedium;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvMarksHard;

  /**
   * The three progress indicators share one type and come last in the search order.
   */
  @NonNull
  public final LinearProgressIndicator lpiEasyProgress;

  @NonNull
  public final LinearProgressIndicator lpiEasyMedium;

  @NonNull
  public final LinearProgressIndicator lpiEasyHard;

  /**
   * Many parameters share a type, so swapping two TextView or indicator arguments still compiles
   * but binds the wrong views. Keep the call in bind in this exact order.
   */
  private LlEasyMediumBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEasy, @NonNull ConstraintLayout clHard, @NonNull ConstraintLayout clMedium, @NonNull TextView tvMarksEasy, @NonNull TextView tvEasy, @NonNull TextView tvMedium, @NonNull TextView tvMarksMedium, @NonNull TextView tvHard, @NonNull TextView tvMarksHard, @NonNull LinearProgressIndicator lpiEasyProgress, @NonNull LinearProgressIndicator lpiEasyMedium, @NonNull LinearProgressIndicator lpiEasyHard) {
    this.rootView = rootView;
    this.clEasy = clEasy;
    this.clHard = clHard;
    this.clMedium = clMedium;
    this.tvMarksEasy = tvMarksEasy;
    this.tvEasy = tvEasy;
    this.tvMedium = tvMedium;
    this.tvMarksMedium = tvMarksMedium;
    this.tvHard = tvHard;
    this.tvMarksHard = tvMarksHard;
    this.lpiEasyProgress = lpiEasyProgress;
    this.lpiEasyMedium = lpiEasyMedium;
    this.lpiEasyHard = lpiEasyHard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlEasyMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id in this bind comes from ViewIds. Each must equal the id of a view in the inflated
      // layout, or findChildViewById returns null.
      id = ViewIds.clEasy;
      ConstraintLayout clEasy = ViewBindings.findChildViewById(rootView, id);
      if (clEasy == null) {
        break missingId;
      }

      id = ViewIds.clHard;
      ConstraintLayout clHard = ViewBindings.findChildViewById(rootView, id);
      if (clHard == null) {
        break missingId;
      }

      id = ViewIds.clMedium;
      ConstraintLayout clMedium = ViewBindings.findChildViewById(rootView, id);
      if (clMedium == null) {
        break missingId;
      }

      id = ViewIds.tvMarksEasy;
      TextView tvMarksEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksEasy == null) {
        break missingId;
      }

      id = ViewIds.tvEasy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = ViewIds.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = ViewIds.tvMarksMedium;
      TextView tvMarksMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksMedium == null) {
        break missingId;
      }

      id = ViewIds.tvHard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = ViewIds.tvMarksHard;
      TextView tvMarksHard = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksHard == null) {
        break missingId;
      }

      // From here the lookups target LinearProgressIndicator. A view that has one of these ids but
      // a different class throws ClassCastException at the assignment.
      id = ViewIds.lpiEasyProgress;
      LinearProgressIndicator lpiEasyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiEasyProgress == null) {
        break missingId;
      }

      id = ViewIds.lpiEasyMedium;
      LinearProgressIndicator lpiEasyMedium = ViewBindings.findChildViewById(rootView, id);
      if (lpiEasyMedium == null) {
        break missingId;
      }

      id = ViewIds.lpiEasyHard;
      LinearProgressIndicator lpiEasyHard = ViewBindings.findChildViewById(rootView, id);
      if (lpiEasyHard == null) {
        break missingId;
      }

      // rootView becomes the LinearLayout returned by getRoot, separate from the twelve children
      // passed after it.
      return new LlEasyMediumBinding((LinearLayout) rootView, clEasy, clHard, clMedium, tvMarksEasy, tvEasy, tvMedium, tvMarksMedium, tvHard, tvMarksHard, lpiEasyProgress, lpiEasyMedium, lpiEasyHard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
