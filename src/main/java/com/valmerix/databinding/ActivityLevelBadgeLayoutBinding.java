/*
 * Gives typed access to a badge section whose root must be a LinearLayout holding seventeen
 * required children: four LinearLayout groups, seven TextViews and six plain Views. bind looks
 * them up by id in a fixed order and throws a NullPointerException naming the first one missing;
 * only full success reaches the private constructor. There is no inflate method, so the section is
 * wrapped only by calling bind on a view already in a hierarchy, which ActivityLevelBinding does
 * for its badgeLayout child.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLevelBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and set once from the lookup in bind, so it points into the section that
   * bind was given.
   */
  @NonNull
  public final LinearLayout llBadges;

  @NonNull
  public final LinearLayout llTestBadge;

  @NonNull
  public final LinearLayout llDocBadge;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final TextView tvTestBadgeCount;

  @NonNull
  public final TextView tvTestBadgeTitle;

  @NonNull
  public final TextView tvDocBadgeCount;

  @NonNull
  public final TextView tvDocBadgeTitle;

  /**
   * The 3x, 5x and 7x names each own a TextView, a View and an empty View, nine fields in all, and
   * every one is a separate required id.
   */
  @NonNull
  public final TextView tvBonus3xTimes;

  @NonNull
  public final TextView tvBonus5xTimes;

  @NonNull
  public final TextView tvBonus7xTimes;

  @NonNull
  public final View bonus3xView;

  @NonNull
  public final View bonus5xView;

  @NonNull
  public final View bonus7xView;

  @NonNull
  public final View bonus3xEmptyView;

  @NonNull
  public final View bonus5xEmptyView;

  @NonNull
  public final View bonus7xEmptyView;

  /**
   * Seventeen views plus the root are matched by position; because of the runs of same-typed
   * parameters, a swapped argument compiles without error.
   */
  private ActivityLevelBadgeLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBadges, @NonNull LinearLayout llTestBadge, @NonNull LinearLayout llDocBadge, @NonNull LinearLayout llBonus, @NonNull TextView tvTestBadgeCount, @NonNull TextView tvTestBadgeTitle, @NonNull TextView tvDocBadgeCount, @NonNull TextView tvDocBadgeTitle, @NonNull TextView tvBonus3xTimes, @NonNull TextView tvBonus5xTimes, @NonNull TextView tvBonus7xTimes, @NonNull View bonus3xView, @NonNull View bonus5xView, @NonNull View bonus7xView, @NonNull View bonus3xEmptyView, @NonNull View bonus5xEmptyView, @NonNull View bonus7xEmptyView) {
    this.rootView = rootView;
    this.llBadges = llBadges;
    this.llTestBadge = llTestBadge;
    this.llDocBadge = llDocBadge;
    this.llBonus = llBonus;
    this.tvTestBadgeCount = tvTestBadgeCount;
    this.tvTestBadgeTitle = tvTestBadgeTitle;
    this.tvDocBadgeCount = tvDocBadgeCount;
    this.tvDocBadgeTitle = tvDocBadgeTitle;
    this.tvBonus3xTimes = tvBonus3xTimes;
    this.tvBonus5xTimes = tvBonus5xTimes;
    this.tvBonus7xTimes = tvBonus7xTimes;
    this.bonus3xView = bonus3xView;
    this.bonus5xView = bonus5xView;
    this.bonus7xView = bonus7xView;
    this.bonus3xEmptyView = bonus3xEmptyView;
    this.bonus5xEmptyView = bonus5xEmptyView;
    this.bonus7xEmptyView = bonus7xEmptyView;
  }

  /**
   * Returns the view passed to bind; when ActivityLevelBinding builds this binding, that is its
   * badgeLayout child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBadgeLayoutBinding bind(@NonNull View rootView) {
    // Carries the current id out of the labeled block so the failure path can name it.
    int id;
    missingId: {
      id = R.id.llBadges;
      // Lookups search only beneath this section's root, so these ids are resolved inside the
      // badge section, and a matching id elsewhere on the screen does not count.
      LinearLayout llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }

      id = R.id.llTestBadge;
      LinearLayout llTestBadge = ViewBindings.findChildViewById(rootView, id);
      if (llTestBadge == null) {
        break missingId;
      }

      id = R.id.llDocBadge;
      LinearLayout llDocBadge = ViewBindings.findChildViewById(rootView, id);
      if (llDocBadge == null) {
        break missingId;
      }

      id = R.id.llBonus;
      LinearLayout llBonus = ViewBindings.findChildViewById(rootView, id);
      if (llBonus == null) {
        break missingId;
      }

      id = R.id.tvTestBadgeCount;
      TextView tvTestBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvTestBadgeTitle;
      TextView tvTestBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvDocBadgeCount;
      TextView tvDocBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvDocBadgeTitle;
      TextView tvDocBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocBadgeTitle == null) {
        break missingId;
      }

      // Example: if tvBonus3xTimes is absent, the block exits here with id equal to
      // R.id.tvBonus3xTimes, and none of the six plain Views after it are looked up.
      id = R.id.tvBonus3xTimes;
      TextView tvBonus3xTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus3xTimes == null) {
        break missingId;
      }

      id = R.id.tvBonus5xTimes;
      TextView tvBonus5xTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus5xTimes == null) {
        break missingId;
      }

      id = R.id.tvBonus7xTimes;
      TextView tvBonus7xTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus7xTimes == null) {
        break missingId;
      }

      id = R.id.bonus3xView;
      View bonus3xView = ViewBindings.findChildViewById(rootView, id);
      if (bonus3xView == null) {
        break missingId;
      }

      id = R.id.bonus5xView;
      View bonus5xView = ViewBindings.findChildViewById(rootView, id);
      if (bonus5xView == null) {
        break missingId;
      }

      id = R.id.bonus7xView;
      View bonus7xView = ViewBindings.findChildViewById(rootView, id);
      if (bonus7xView == null) {
        break missingId;
      }

      id = R.id.bonus3xEmptyView;
      View bonus3xEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bonus3xEmptyView == null) {
        break missingId;
      }

      id = R.id.bonus5xEmptyView;
      View bonus5xEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bonus5xEmptyView == null) {
        break missingId;
      }

      id = R.id.bonus7xEmptyView;
      View bonus7xEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bonus7xEmptyView == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast throws ClassCastException when the
      // root handed in is not a LinearLayout.
      return new ActivityLevelBadgeLayoutBinding((LinearLayout) rootView, llBadges, llTestBadge, llDocBadge, llBonus, tvTestBadgeCount, tvTestBadgeTitle, tvDocBadgeCount, tvDocBadgeTitle, tvBonus3xTimes, tvBonus5xTimes, tvBonus7xTimes, bonus3xView, bonus5xView, bonus7xView, bonus3xEmptyView, bonus5xEmptyView, bonus7xEmptyView);
    }
    // The message is built from the resource name of the id that failed; the NullPointerException
    // propagates to whoever called bind, including ActivityLevelBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
