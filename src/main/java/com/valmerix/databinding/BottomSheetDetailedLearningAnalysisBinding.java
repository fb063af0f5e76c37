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
import com.payu.custombrowser.util.c;

/**
 * View binding for the bottom_sheet_detailed_learning_analysis layout.
 */
@SuppressWarnings("unused")
public final class BottomSheetDetailedLearningAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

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
   * Every argument becomes a public field unchanged; callers reach the views through these fields,
   * so each one must be a view from the same inflated tree as rootView.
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

  @NonNull
  public static BottomSheetDetailedLearningAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached, so the caller
    // decides where it goes, and layout params from the root tag are not resolved against any
    // parent here.
    View rootView = inflater.inflate(LayoutRes.bottom_sheet_detailed_learning_analysis, null, false);
    // Holds the id of the lookup in progress, so that when a view is not found the error after the
    // block can name exactly which id was missing.
    int id;
    // Each lookup below breaks out of this labeled block on a null result; only when every
    // required view is found does control reach the return, and any break falls through to the
    // throw.
    missingId: {
      id = ViewIds.ivClose;
      ImageView closeIcon = (ImageView) c.F(id, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCorrectAnswer;
      ImageView correctAnswerIcon = (ImageView) c.F(id, rootView);
      if (correctAnswerIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCorrectAnswers;
      ImageView correctAnswersIcon = (ImageView) c.F(id, rootView);
      if (correctAnswersIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCoupon;
      ImageView couponIcon = (ImageView) c.F(id, rootView);
      if (couponIcon == null) {
        break missingId;
      }

      id = ViewIds.ivEarn;
      ImageView earnIcon = (ImageView) c.F(id, rootView);
      if (earnIcon == null) {
        break missingId;
      }

      id = ViewIds.ivJoiningBonus;
      ImageView joiningBonusIcon = (ImageView) c.F(id, rootView);
      if (joiningBonusIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLearningLogo;
      ImageView learningLogo = (ImageView) c.F(id, rootView);
      if (learningLogo == null) {
        break missingId;
      }

      id = ViewIds.ivUpvotes;
      ImageView upvotesIcon = (ImageView) c.F(id, rootView);
      if (upvotesIcon == null) {
        break missingId;
      }

      // These three LinearLayouts are looked up only to make sure the layout contains them; they
      // are not stored, so the inflate still fails if one is removed from the layout.
      id = ViewIds.llCorrectAnswers;
      LinearLayout llCorrectAnswers = (LinearLayout) c.F(id, rootView);
      if (llCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.llJoiningBonus;
      LinearLayout llJoiningBonus = (LinearLayout) c.F(id, rootView);
      if (llJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.llUpvotes;
      LinearLayout llUpvotes = (LinearLayout) c.F(id, rootView);
      if (llUpvotes == null) {
        break missingId;
      }

      // The same holds for rlCorrectAnswer, rlCorrectAnswers and rlJoiningBonus: they are checked
      // for presence and then dropped.
      id = ViewIds.rlCorrectAnswer;
      RelativeLayout rlCorrectAnswer = (RelativeLayout) c.F(id, rootView);
      if (rlCorrectAnswer == null) {
        break missingId;
      }

      id = ViewIds.rlCorrectAnswers;
      RelativeLayout rlCorrectAnswers = (RelativeLayout) c.F(id, rootView);
      if (rlCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.rlCouponCode;
      RelativeLayout couponCodeLayout = (RelativeLayout) c.F(id, rootView);
      if (couponCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.rlJoiningBonus;
      RelativeLayout rlJoiningBonus = (RelativeLayout) c.F(id, rootView);
      if (rlJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.rlLearnShare;
      RelativeLayout learnShareLayout = (RelativeLayout) c.F(id, rootView);
      if (learnShareLayout == null) {
        break missingId;
      }

      id = ViewIds.rlUpvotes;
      RelativeLayout upvotesLayout = (RelativeLayout) c.F(id, rootView);
      if (upvotesLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswer;
      TextView correctAnswerText = (TextView) c.F(id, rootView);
      if (correctAnswerText == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswerValue;
      TextView correctAnswerValue = (TextView) c.F(id, rootView);
      if (correctAnswerValue == null) {
        break missingId;
      }

      id = ViewIds.tvCouponValue;
      TextView couponValue = (TextView) c.F(id, rootView);
      if (couponValue == null) {
        break missingId;
      }

      // tvJoiningBonus, tvMyLearningLevel, tvRewards and tvSubName are likewise required but not
      // kept, so a layout without any of them throws instead of binding.
      id = ViewIds.tvJoiningBonus;
      TextView tvJoiningBonus = (TextView) c.F(id, rootView);
      if (tvJoiningBonus == null) {
        break missingId;
      }

      id = ViewIds.tvJoiningBonusValue;
      TextView joiningBonusValue = (TextView) c.F(id, rootView);
      if (joiningBonusValue == null) {
        break missingId;
      }

      id = ViewIds.tvLearnEarnValue;
      TextView learnEarnValue = (TextView) c.F(id, rootView);
      if (learnEarnValue == null) {
        break missingId;
      }

      id = ViewIds.tvMyLearningLevel;
      TextView tvMyLearningLevel = (TextView) c.F(id, rootView);
      if (tvMyLearningLevel == null) {
        break missingId;
      }

      id = ViewIds.tvMyLearningLevelValue;
      TextView myLearningLevelValue = (TextView) c.F(id, rootView);
      if (myLearningLevelValue == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView nameText = (TextView) c.F(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tvRewards;
      TextView tvRewards = (TextView) c.F(id, rootView);
      if (tvRewards == null) {
        break missingId;
      }

      id = ViewIds.tvSubName;
      TextView tvSubName = (TextView) c.F(id, rootView);
      if (tvSubName == null) {
        break missingId;
      }

      id = ViewIds.tvUpvote;
      TextView upvoteText = (TextView) c.F(id, rootView);
      if (upvoteText == null) {
        break missingId;
      }

      id = ViewIds.tvUpvoteValue;
      TextView upvoteValue = (TextView) c.F(id, rootView);
      if (upvoteValue == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView valueText = (TextView) c.F(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout whose top-level tag is a
      // different type throws ClassCastException here rather than the missing-view error.
      return new BottomSheetDetailedLearningAnalysisBinding((ConstraintLayout) rootView,
          closeIcon, correctAnswerIcon, correctAnswersIcon, couponIcon, earnIcon, joiningBonusIcon,
          learningLogo, upvotesIcon, couponCodeLayout, learnShareLayout, upvotesLayout,
          correctAnswerText, correctAnswerValue, couponValue, joiningBonusValue, learnEarnValue,
          myLearningLevelValue, nameText, upvoteText, upvoteValue, valueText);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers cannot tell this failure
    // apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
