/*
 * Binds the streak detail screen, whose root is a LinearLayout, to typed fields. Some fields are
 * plain views looked up directly, and three are sub-sections wrapped in their own binding classes.
 * inflate builds the view tree from LayoutRes.activity_streak_detail_new and hands it to bind.
 * bind walks seven ids in order, stops at the first missing one and throws with its resource name.
 * Each nested section is bound as soon as its container is found, so its own checks run before the
 * later ids here.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityStreakDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView streakRecycler;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; the same holds
   * for infoButton.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View infoButton;

  /**
   * Child binding built from the badgeLayout view during bind, before layoutStreak is looked up.
   */
  @NonNull
  public final BadgeLayoutBinding badgeLayout;

  @NonNull
  public final ActivityStreakDetailNewLayoutStreakBinding layoutStreak;

  @NonNull
  public final TextView todayMinutesText;

  @NonNull
  public final ActivityStreakDetailNewTodayProgressBinding todayProgress;

  private ActivityStreakDetailNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView streakRecycler, @NonNull View backButton, @NonNull View infoButton, @NonNull BadgeLayoutBinding badgeLayout, @NonNull ActivityStreakDetailNewLayoutStreakBinding layoutStreak, @NonNull TextView todayMinutesText, @NonNull ActivityStreakDetailNewTodayProgressBinding todayProgress) {
    this.rootView = rootView;
    this.streakRecycler = streakRecycler;
    this.backButton = backButton;
    this.infoButton = infoButton;
    this.badgeLayout = badgeLayout;
    this.layoutStreak = layoutStreak;
    this.todayMinutesText = todayMinutesText;
    this.todayProgress = todayProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityStreakDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreakDetailNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params. Attaching is
    // done by hand below, which lets bind receive the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_streak_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreakDetailNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.streakRecycler;
      RecyclerView streakRecycler = ViewBindings.findChildViewById(rootView, id);
      if (streakRecycler == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      View badgeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayoutView == null) {
        break missingId;
      }
      // Any exception thrown by BadgeLayoutBinding.bind is not caught here and leaves this method
      // directly, so layoutStreak and the later ids are never looked up.
      BadgeLayoutBinding badgeLayout = BadgeLayoutBinding.bind(badgeLayoutView);

      id = R.id.layoutStreak;
      View layoutStreakView = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreakView == null) {
        break missingId;
      }
      // This nested bind needs the view to be a LinearLayout holding tvDay and tvGreat. Otherwise
      // it throws before todayMinutesText is looked up.
      ActivityStreakDetailNewLayoutStreakBinding layoutStreak = ActivityStreakDetailNewLayoutStreakBinding.bind(layoutStreakView);

      id = R.id.todayMinutesText;
      TextView todayMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (todayMinutesText == null) {
        break missingId;
      }

      id = R.id.todayProgress;
      View todayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (todayProgressView == null) {
        break missingId;
      }
      ActivityStreakDetailNewTodayProgressBinding todayProgress = ActivityStreakDetailNewTodayProgressBinding.bind(todayProgressView);

      // The root cast comes last, after every lookup and nested bind has succeeded. A root of
      // another class throws ClassCastException here.
      return new ActivityStreakDetailNewBinding((LinearLayout) rootView, streakRecycler, backButton, infoButton, badgeLayout, layoutStreak, todayMinutesText, todayProgress);
    }
    // Example: if every view up to todayMinutesText is found but todayProgress is not, id holds
    // R.id.todayProgress and the message ends with its package:id/todayProgress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
