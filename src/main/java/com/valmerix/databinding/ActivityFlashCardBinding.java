/*
 * Holds typed references to the views of the flash card layout, rooted at a LinearLayout. inflate
 * inflates that layout and passes the root to bind. bind searches nine views in field order,
 * binding the placeholder section through RlPlaceholderBinding.bind as it goes, and throws a
 * NullPointerException naming the first id not found. Only the private constructor sets the final
 * fields, so a binding is returned only when every view was present.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityFlashCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final LinearProgressIndicator linearPgBar;

  @NonNull
  public final LinearLayout parentMainData;

  @NonNull
  public final ViewPager2 vPagerFlashCard;

  /**
   * Typed as RelativeLayout, while the field of the same name in ActivityFlashCardNewBinding is a
   * RecyclerView. Code shared between the two screens cannot treat them alike.
   */
  @NonNull
  public final RelativeLayout rvUnlockBanner;

  @NonNull
  public final TextView tvViewPlan;

  @NonNull
  public final ImageView ivRetry;

  /**
   * A nested binding rather than a view, built from the view with id ViewIds.rlPlaceholder; that
   * section's children are reached through it.
   */
  @NonNull
  public final RlPlaceholderBinding rlPlaceholder;

  @NonNull
  public final TextView updatedQuestNumberTv;

  private ActivityFlashCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossImageView, @NonNull LinearProgressIndicator linearPgBar, @NonNull LinearLayout parentMainData, @NonNull ViewPager2 vPagerFlashCard, @NonNull RelativeLayout rvUnlockBanner, @NonNull TextView tvViewPlan, @NonNull ImageView ivRetry, @NonNull RlPlaceholderBinding rlPlaceholder, @NonNull TextView updatedQuestNumberTv) {
    this.rootView = rootView;
    this.crossImageView = crossImageView;
    this.linearPgBar = linearPgBar;
    this.parentMainData = parentMainData;
    this.vPagerFlashCard = vPagerFlashCard;
    this.rvUnlockBanner = rvUnlockBanner;
    this.tvViewPlan = tvViewPlan;
    this.ivRetry = ivRetry;
    this.rlPlaceholder = rlPlaceholder;
    this.updatedQuestNumberTv = updatedQuestNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, and the addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks here to the throw. For example,
    // if ivRetry is missing, the first six views are found, id holds ViewIds.ivRetry, and
    // rlPlaceholder and updatedQuestNumberTv are never searched.
    missingId: {
      id = ViewIds.crossImageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = ViewIds.linearPgBar;
      LinearProgressIndicator linearPgBar = ViewBindings.findChildViewById(rootView, id);
      if (linearPgBar == null) {
        break missingId;
      }

      id = ViewIds.parentMainData;
      LinearLayout parentMainData = ViewBindings.findChildViewById(rootView, id);
      if (parentMainData == null) {
        break missingId;
      }

      id = ViewIds.vPagerFlashCard;
      ViewPager2 vPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (vPagerFlashCard == null) {
        break missingId;
      }

      id = ViewIds.rvUnlockBanner;
      RelativeLayout rvUnlockBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockBanner == null) {
        break missingId;
      }

      id = ViewIds.tvViewPlan;
      TextView tvViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlan == null) {
        break missingId;
      }

      id = ViewIds.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      View rlPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholderView == null) {
        break missingId;
      }
      // A failure inside RlPlaceholderBinding.bind throws from there with its own message, before
      // updatedQuestNumberTv is searched.
      RlPlaceholderBinding rlPlaceholder = RlPlaceholderBinding.bind(rlPlaceholderView);

      id = ViewIds.updatedQuestNumberTv;
      TextView updatedQuestNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (updatedQuestNumberTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityFlashCardBinding((LinearLayout) rootView, crossImageView, linearPgBar, parentMainData, vPagerFlashCard, rvUnlockBanner, tvViewPlan, ivRetry, rlPlaceholder, updatedQuestNumberTv);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
