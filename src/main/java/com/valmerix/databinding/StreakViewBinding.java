/*
 * Gathers the views of a streak card, and of two other layouts, into one class whose variant says
 * which constructor filled it. bind checks an existing LinearLayout-rooted streak view for every
 * required child, including a Lottie animation it does not keep, and builds variant 0. The variant
 * 1 and 2 constructors reuse the same fields for ConstraintLayout- and CoordinatorLayout-based
 * layouts, so a field's real type depends on the variant. getRoot reads variant to decide which
 * field to return and which cast to apply.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;
import com.valmerix.util.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;
public final class StreakViewBinding implements ViewBinding {
  // Selects which layout this binding holds and how its root is typed.
  public final int variant;

  public final ViewGroup rootView;

  public final CardView cvStreak;

  /**
   * The only non-final field; the variant 2 constructor never assigns it, so there it stays null
   * unless set later.
   */
  public ImageView ivBgFlames;

  public final ViewGroup llProgressLayout;

  public final View llStreak;

  public final View pbStreakProgress;

  public final View rlProgressAndText;

  public final View rlTimeText;

  public final TextView tvProgress;

  public final View tvStreakDays;

  public final View tvTimeLeft;

  /**
   * Variant 0 constructor: the rootLayout argument is stored as llStreak, and bind passes the root
   * itself for it, so llStreak and rootView are the same view.
   */
  public StreakViewBinding(LinearLayout rootView, CardView cvStreak,
      ImageView ivBgFlames, LinearLayout llProgressLayout,
      LinearLayout rootLayout, ProgressBar pbStreakProgress,
      RelativeLayout rlProgressAndText, RelativeLayout rlTimeText,
      TextView tvProgress, TextView tvStreakDays, TextView tvTimeLeft) {
    this.variant = 0;
    this.rootView = rootView;
    this.cvStreak = cvStreak;
    this.ivBgFlames = ivBgFlames;
    this.llProgressLayout = llProgressLayout;
    this.llStreak = rootLayout;
    this.pbStreakProgress = pbStreakProgress;
    this.rlProgressAndText = rlProgressAndText;
    this.rlTimeText = rlTimeText;
    this.tvProgress = tvProgress;
    this.tvStreakDays = tvStreakDays;
    this.tvTimeLeft = tvTimeLeft;
  }

  public static StreakViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.cvStreak;
      CardView cvStreak = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvStreak == null) {
        break missingId;
      }

      id = ViewIds.fire_animation;
      // The animation is checked for presence only; the layout must contain it, but no field keeps
      // it.
      if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.ivBgFlames;
      ImageView ivBgFlames = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgFlames == null) {
        break missingId;
      }

      id = ViewIds.llProgressLayout;
      LinearLayout llProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProgressLayout == null) {
        break missingId;
      }

      // The root doubles as the streak layout. The cast runs only after three lookups have passed,
      // so a non-LinearLayout root that has those children throws ClassCastException here instead
      // of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.pbStreakProgress;
      ProgressBar pbStreakProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbStreakProgress == null) {
        break missingId;
      }

      id = ViewIds.rlProgressAndText;
      RelativeLayout rlProgressAndText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressAndText == null) {
        break missingId;
      }

      // The resource id is rl_timeText while the field is rlTimeText; a missing-view error shows
      // the resource name.
      id = ViewIds.rl_timeText;
      RelativeLayout rlTimeText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimeText == null) {
        break missingId;
      }

      id = ViewIds.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tvStreakDays;
      TextView tvStreakDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDays == null) {
        break missingId;
      }

      id = ViewIds.tvTimeLeft;
      TextView tvTimeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      return new StreakViewBinding((LinearLayout) rootView, cvStreak, ivBgFlames, llProgressLayout,
          rootLayout, pbStreakProgress, rlProgressAndText, rlTimeText, tvProgress, tvStreakDays,
          tvTimeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        // Variant 1 keeps its ConstraintLayout root in llProgressLayout, while its rootView holds
        // an inner LinearLayout.
        return (ConstraintLayout) llProgressLayout;
      default:
        // Only the variant 2 constructor reaches this branch, since variant is final and is set
        // only to 0, 1 or 2.
        return (CoordinatorLayout) rootView;
    }
  }

  public StreakViewBinding(ConstraintLayout llProgressLayout, CardView cvStreak,
      ImageView ivBgFlames, LinearLayout rootView, ProgressBar pbStreakProgress,
      TextView tvProgress, TextView tvStreakDays, TextView tvTimeLeft, TextView llStreak,
      TextView rlProgressAndText, TextView rlTimeText) {
    this.variant = 1;
    this.llProgressLayout = llProgressLayout;
    this.cvStreak = cvStreak;
    this.ivBgFlames = ivBgFlames;
    this.rootView = rootView;
    this.pbStreakProgress = pbStreakProgress;
    this.tvProgress = tvProgress;
    this.tvStreakDays = tvStreakDays;
    this.tvTimeLeft = tvTimeLeft;
    this.llStreak = llStreak;
    this.rlProgressAndText = rlProgressAndText;
    this.rlTimeText = rlTimeText;
  }

  /**
   * Variant 2 constructor: fields named for streak views hold unrelated widget types, such as a
   * CustomTabLayout in tvStreakDays and a ViewPager2 in tvTimeLeft, so callers must cast according
   * to variant.
   */
  public StreakViewBinding(CoordinatorLayout rootView, ComposeView llProgressLayout,
      CardView cvStreak, AppBarLayout llStreak, FrameLayout pbStreakProgress,
      WebView rlProgressAndText, View rlTimeText, CustomTabLayout tvStreakDays,
      TextView tvProgress, ViewPager2 tvTimeLeft) {
    this.variant = 2;
    this.rootView = rootView;
    this.llProgressLayout = llProgressLayout;
    this.cvStreak = cvStreak;
    this.llStreak = llStreak;
    this.pbStreakProgress = pbStreakProgress;
    this.rlProgressAndText = rlProgressAndText;
    this.rlTimeText = rlTimeText;
    this.tvStreakDays = tvStreakDays;
    this.tvProgress = tvProgress;
    this.tvTimeLeft = tvTimeLeft;
  }

  /**
   * Casts without checking variant, so it succeeds for variants 0 and 1, whose rootView is a
   * LinearLayout, and throws ClassCastException for variant 2.
   */
  public final LinearLayout getLinearRoot() {
    return (LinearLayout) rootView;
  }

}
