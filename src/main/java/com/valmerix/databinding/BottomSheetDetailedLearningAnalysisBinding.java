/*
 * Binds the detailed learning analysis bottom sheet: inflate builds the layout with no parent,
 * looks up each required child by id and hands those views to the constructor, which stores them
 * in final fields for callers to read. The lookups run in a fixed order inside one labeled block,
 * and the first missing child breaks out to an exception naming its id, so a binding returned by
 * inflate has every field set to a view found in that layout. Some children are looked up only to
 * prove they exist and are not kept. getRoot returns the inflated ConstraintLayout, which the
 * caller must attach somewhere itself.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
/**
 * View binding for the bottom_sheet_detailed_learning_analysis layout.
 */
@SuppressWarnings("unused")
public final class BottomSheetDetailedLearningAnalysisBinding implements ViewBinding {
  /**
   * Top of the inflated tree; inflate casts the layout's root to ConstraintLayout, so the layout
   * file must keep that root type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Distinct from correctAnswersIcon: this one comes from ivCorrectAnswer and the other from
   * ivCorrectAnswers, so the two must not be swapped when wiring.
   */
  @NonNull
  public final ImageView correctAnswerIcon;

  @NonNull
  public final ImageView correctAnswersIcon;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final ImageView earnIcon;

  @NonNull
  public final ImageView joiningBonusIcon;

  @NonNull
  public final ImageView learningLogo;

  @NonNull
  public final ImageView upvotesIcon;

  @NonNull
  public final RelativeLayout couponCodeLayout;

  @NonNull
  public final RelativeLayout learnShareLayout;

  @NonNull
  public final RelativeLayout upvotesLayout;

  @NonNull
  public final TextView correctAnswerText;

  @NonNull
  public final TextView correctAnswerValue;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView joiningBonusValue;

  @NonNull
  public final TextView learnEarnValue;

  @NonNull
  public final TextView myLearningLevelValue;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView upvoteText;

  @NonNull
  public final TextView upvoteValue;

  @NonNull
  public final TextView valueText;

  /**
   * Only stores the views and does no lookups or checks, so a caller building a binding by hand
   * must supply views from the same layout. Arguments are positional and many share a type, so
   * swapping two ImageViews or two TextViews still compiles.
   */
  public BottomSheetDetailedLearningAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView correctAnswerIcon,
      @NonNull ImageView correctAnswersIcon, @NonNull ImageView couponIcon,
      @NonNull ImageView earnIcon, @NonNull ImageView joiningBonusIcon,
      @NonNull ImageView learningLogo, @NonNull ImageView upvotesIcon,
      @NonNull RelativeLayout couponCodeLayout, @NonNull RelativeLayout learnShareLayout,
      @NonNull RelativeLayout upvotesLayout, @NonNull TextView correctAnswerText,
      @NonNull TextView correctAnswerValue, @NonNull TextView couponValue,
      @NonNull TextView joiningBonusValue, @NonNull TextView learnEarnValue,
      @NonNull TextView myLearningLevelValue, @NonNull TextView nameText,
      @NonNull TextView upvoteText, @NonNull TextView upvoteValue, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.correctAnswerIcon = correctAnswerIcon;
    this.correctAnswersIcon = correctAnswersIcon;
    this.couponIcon = couponIcon;
    this.earnIcon = earnIcon;
    this.joiningBonusIcon = joiningBonusIcon;
    this.learningLogo = learningLogo;
    this.upvotesIcon = upvotesIcon;
    this.couponCodeLayout = couponCodeLayout;
    this.learnShareLayout = learnShareLayout;
    this.upvotesLayout = upvotesLayout;
    this.correctAnswerText = correctAnswerText;
    this.correctAnswerValue = correctAnswerValue;
    this.couponValue = couponValue;
    this.joiningBonusValue = joiningBonusValue;
    this.learnEarnValue = learnEarnValue;
    this.myLearningLevelValue = myLearningLevelValue;
    this.nameText = nameText;
    this.upvoteText = upvoteText;
    this.upvoteValue = upvoteValue;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree on each call, so two calls give two independent bindings. Throws
   * NullPointerException naming the first required id not found, and ClassCastException if a found
   * view or the root has another type than the one cast to.
   */
  @NonNull
  public static BottomSheetDetailedLearningAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed and attachToRoot is false, so the root's layout_ attributes have no
    // parent to apply to and the view comes back detached.
    View rootView = inflater.inflate(LayoutRes.bottom_sheet_detailed_learning_analysis, null, false);
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // missing. For example, if ivClose, ivCorrectAnswer and ivCorrectAnswers are found but
    // ivCoupon is not, id equals ViewIds.ivCoupon when control leaves the block.
    int id;
    // Each step sets id, looks the child up and breaks out on null; getting through every step
    // ends in the return, so code after the block runs only on a miss.
    missingId: {
      id = ViewIds.ivClose;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // casting null is allowed, but a found view that is not an ImageView throws
      // ClassCastException here.
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCorrectAnswer;
      ImageView correctAnswerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCorrectAnswers;
      ImageView correctAnswersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCoupon;
      ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = ViewIds.ivEarn;
      ImageView earnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (earnIcon == null) {
        break missingId;
      }

      id = ViewIds.ivJoiningBonus;
      ImageView joiningBonusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (joiningBonusIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLearningLogo;
      ImageView learningLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (learningLogo == null) {
        break missingId;
      }

      id = ViewIds.ivUpvotes;
      ImageView upvotesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upvotesIcon == null) {
        break missingId;
      }

      // llCorrectAnswers, llJoiningBonus and llUpvotes, like several RelativeLayouts and TextViews
      // further down, are kept only as locals: they must exist for inflate to succeed but get no
      // field in the binding.
      id = ViewIds.llCorrectAnswers;
      LinearLayout llCorrectAnswers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.llJoiningBonus;
      LinearLayout llJoiningBonus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.llUpvotes;
      LinearLayout llUpvotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpvotes == null) {
        break missingId;
      }

      id = ViewIds.rlCorrectAnswer;
      RelativeLayout rlCorrectAnswer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCorrectAnswer == null) {
        break missingId;
      }

      id = ViewIds.rlCorrectAnswers;
      RelativeLayout rlCorrectAnswers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.rlCouponCode;
      RelativeLayout couponCodeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.rlJoiningBonus;
      RelativeLayout rlJoiningBonus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.rlLearnShare;
      RelativeLayout learnShareLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (learnShareLayout == null) {
        break missingId;
      }

      id = ViewIds.rlUpvotes;
      RelativeLayout upvotesLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (upvotesLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswer;
      TextView correctAnswerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerText == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswerValue;
      TextView correctAnswerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerValue == null) {
        break missingId;
      }

      id = ViewIds.tvCouponValue;
      TextView couponValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = ViewIds.tvJoiningBonus;
      TextView tvJoiningBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.tvJoiningBonusValue;
      TextView joiningBonusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joiningBonusValue == null) {
        break missingId;
      }

      id = ViewIds.tvLearnEarnValue;
      TextView learnEarnValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (learnEarnValue == null) {
        break missingId;
      }

      id = ViewIds.tvMyLearningLevel;
      TextView tvMyLearningLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyLearningLevel == null) {
        break missingId;
      }

      id = ViewIds.tvMyLearningLevelValue;
      TextView myLearningLevelValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myLearningLevelValue == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tvRewards;
      TextView tvRewards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = ViewIds.tvSubName;
      TextView tvSubName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = ViewIds.tvUpvote;
      TextView upvoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upvoteText == null) {
        break missingId;
      }

      id = ViewIds.tvUpvoteValue;
      TextView upvoteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upvoteValue == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Passes the kept views in the order they were looked up, which is also the constructor's
      // order; the root cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new BottomSheetDetailedLearningAnalysisBinding((ConstraintLayout) rootView,
          closeIcon, correctAnswerIcon, correctAnswersIcon, couponIcon, earnIcon, joiningBonusIcon,
          learningLogo, upvotesIcon, couponCodeLayout, learnShareLayout, upvotesLayout,
          correctAnswerText, correctAnswerValue, couponValue, joiningBonusValue, learnEarnValue,
          myLearningLevelValue, nameText, upvoteText, upvoteValue, valueText);
    }
    // Only reached after a break; getResourceName turns the numeric id into its package:type/name
    // form so the message shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate never hands back a partly filled
    // binding; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
