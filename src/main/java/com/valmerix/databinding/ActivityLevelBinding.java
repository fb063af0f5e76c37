/*
 * Gives typed access to the level screen's nineteen required children, found by id beneath a
 * LinearLayout root. Fifteen are kept as views. Four included sections, namely toolbar,
 * latstAchievments, placeholder and badgeLayout, are each found as a view and passed straight to
 * their own binding's bind, and that nested binding is stored instead. Both inflate overloads feed
 * the inflated root into bind, which checks ids in a fixed order and throws a NullPointerException
 * naming the first missing outer view. Anything thrown by a nested bind also ends the call, so
 * construction happens only when every step returns.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the toolbar section; its root is the view found for ViewIds.toolbar.
   */
  @NonNull
  public final ActivityLevelToolbarBinding toolbar;

  /**
   * Found as a descendant, so the swipe layout is not the root; getRoot returns the enclosing
   * LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout rlCorrectAnswer;

  @NonNull
  public final RelativeLayout rlLearning;

  @NonNull
  public final RelativeLayout rlUpvotes;

  @NonNull
  public final RelativeLayout rlJoiningBonus;

  @NonNull
  public final LatstAchievmentsBinding latstAchievments;

  @NonNull
  public final CardView cvInfinityBonus;

  @NonNull
  public final LinearLayout llInfinityBonus;

  /**
   * Nested binding that wraps the view found for ViewIds.placeholder, built by
   * ActivityLevelPlaceholderBinding.bind.
   */
  @NonNull
  public final ActivityLevelPlaceholderBinding placeholder;

  @NonNull
  public final TextView tvUpvoteValue;

  @NonNull
  public final TextView tvUpvoteValueText;

  @NonNull
  public final TextView tvCorrectAnswerValue;

  @NonNull
  public final TextView tvLearningMinutesValue;

  @NonNull
  public final TextView tvLearningMinutesText;

  @NonNull
  public final TextView tvCorrectAnswerText;

  @NonNull
  public final TextView tvTotalLevel;

  @NonNull
  public final TextView tvInfinityBonus;

  /**
   * Nested ActivityLevelBadgeLayoutBinding; its seventeen views are reached through this field,
   * for example badgeLayout.llBonus, not directly from this class.
   */
  @NonNull
  public final ActivityLevelBadgeLayoutBinding badgeLayout;

  /**
   * Private, so only bind builds instances. With nineteen views matched by position and long runs
   * of TextView parameters, argument order must follow the field list exactly.
   */
  private ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull ActivityLevelToolbarBinding toolbar, @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RelativeLayout rlCorrectAnswer, @NonNull RelativeLayout rlLearning, @NonNull RelativeLayout rlUpvotes, @NonNull RelativeLayout rlJoiningBonus, @NonNull LatstAchievmentsBinding latstAchievments, @NonNull CardView cvInfinityBonus, @NonNull LinearLayout llInfinityBonus, @NonNull ActivityLevelPlaceholderBinding placeholder, @NonNull TextView tvUpvoteValue, @NonNull TextView tvUpvoteValueText, @NonNull TextView tvCorrectAnswerValue, @NonNull TextView tvLearningMinutesValue, @NonNull TextView tvLearningMinutesText, @NonNull TextView tvCorrectAnswerText, @NonNull TextView tvTotalLevel, @NonNull TextView tvInfinityBonus, @NonNull ActivityLevelBadgeLayoutBinding badgeLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlCorrectAnswer = rlCorrectAnswer;
    this.rlLearning = rlLearning;
    this.rlUpvotes = rlUpvotes;
    this.rlJoiningBonus = rlJoiningBonus;
    this.latstAchievments = latstAchievments;
    this.cvInfinityBonus = cvInfinityBonus;
    this.llInfinityBonus = llInfinityBonus;
    this.placeholder = placeholder;
    this.tvUpvoteValue = tvUpvoteValue;
    this.tvUpvoteValueText = tvUpvoteValueText;
    this.tvCorrectAnswerValue = tvCorrectAnswerValue;
    this.tvLearningMinutesValue = tvLearningMinutesValue;
    this.tvLearningMinutesText = tvLearningMinutesText;
    this.tvCorrectAnswerText = tvCorrectAnswerText;
    this.tvTotalLevel = tvTotalLevel;
    this.tvInfinityBonus = tvInfinityBonus;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; when attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path after the block can name it.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      // All lookups reach any depth beneath rootView, so a view's nesting inside the swipe layout
      // or the card does not change how it is found.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Bound straight away, before mSwipeRefreshLayout is checked; an exception from this call
      // ends the method, and the later ids are never looked up.
      ActivityLevelToolbarBinding toolbar = ActivityLevelToolbarBinding.bind(toolbarView);

      id = ViewIds.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rlCorrectAnswer;
      RelativeLayout rlCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlCorrectAnswer == null) {
        break missingId;
      }

      id = ViewIds.rlLearning;
      RelativeLayout rlLearning = ViewBindings.findChildViewById(rootView, id);
      if (rlLearning == null) {
        break missingId;
      }

      id = ViewIds.rlUpvotes;
      RelativeLayout rlUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (rlUpvotes == null) {
        break missingId;
      }

      id = ViewIds.rlJoiningBonus;
      RelativeLayout rlJoiningBonus = ViewBindings.findChildViewById(rootView, id);
      if (rlJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.latstAchievments;
      View latstAchievmentsView = ViewBindings.findChildViewById(rootView, id);
      if (latstAchievmentsView == null) {
        break missingId;
      }
      LatstAchievmentsBinding latstAchievments = LatstAchievmentsBinding.bind(latstAchievmentsView);

      id = ViewIds.cvInfinityBonus;
      // The generic result is cast to CardView at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      CardView cvInfinityBonus = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBonus == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBonus;
      LinearLayout llInfinityBonus = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBonus == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      ActivityLevelPlaceholderBinding placeholder = ActivityLevelPlaceholderBinding.bind(placeholderView);

      id = ViewIds.tvUpvoteValue;
      TextView tvUpvoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteValue == null) {
        break missingId;
      }

      id = ViewIds.tvUpvoteValueText;
      TextView tvUpvoteValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteValueText == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswerValue;
      TextView tvCorrectAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerValue == null) {
        break missingId;
      }

      id = ViewIds.tvLearningMinutesValue;
      TextView tvLearningMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningMinutesValue == null) {
        break missingId;
      }

      id = ViewIds.tvLearningMinutesText;
      TextView tvLearningMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningMinutesText == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswerText;
      TextView tvCorrectAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerText == null) {
        break missingId;
      }

      id = ViewIds.tvTotalLevel;
      TextView tvTotalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLevel == null) {
        break missingId;
      }

      id = ViewIds.tvInfinityBonus;
      TextView tvInfinityBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityBonus == null) {
        break missingId;
      }

      // Last lookup, so the badge section is checked only after all eighteen earlier children were
      // found.
      id = R.id.badgeLayout;
      View badgeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayoutView == null) {
        break missingId;
      }
      // ActivityLevelBadgeLayoutBinding.bind casts this view to LinearLayout and requires its
      // seventeen children. If one is missing, its NullPointerException names the inner id, for
      // example R.id.llBonus, and passes through this method uncaught instead of going through the
      // break below.
      ActivityLevelBadgeLayoutBinding badgeLayout = ActivityLevelBadgeLayoutBinding.bind(badgeLayoutView);

      // The root cast requires the view given to bind to be a LinearLayout, even once every child
      // and nested binding is in place.
      return new ActivityLevelBinding((LinearLayout) rootView, toolbar, mSwipeRefreshLayout, rlCorrectAnswer, rlLearning, rlUpvotes, rlJoiningBonus, latstAchievments, cvInfinityBonus, llInfinityBonus, placeholder, tvUpvoteValue, tvUpvoteValueText, tvCorrectAnswerValue, tvLearningMinutesValue, tvLearningMinutesText, tvCorrectAnswerText, tvTotalLevel, tvInfinityBonus, badgeLayout);
    }
    // id is the value set just before the failed outer lookup, for example ViewIds.tvTotalLevel if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
