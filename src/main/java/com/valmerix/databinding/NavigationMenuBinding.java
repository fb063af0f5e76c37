/*
 * Maps a navigation menu's LinearLayout root to twenty-five child views plus a nested
 * LayoutNeedHelpBinding for an included sub-layout. The views include a SwitchCompat, three
 * TextViews, two EditTexts and a FrameLayout. bind looks up the children in a fixed order that
 * matches the constructor's parameters, and each null result ends the search with a
 * NullPointerException naming the first missing resource. The included sub-layout is passed to
 * LayoutNeedHelpBinding.bind as soon as its root view is found, before the remaining lookups here
 * continue. After construction every field is final and non-null.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class NavigationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchToErText;

  @NonNull
  public final TextView changeExamText;

  @NonNull
  public final TextView myAnalysisText;

  @NonNull
  public final View upgradeButton;

  @NonNull
  public final View upgradeNewLayout;

  @NonNull
  public final View emoneyLayout;

  @NonNull
  public final EditText emoneyAmountText;

  @NonNull
  public final View exploreCoursesLayout;

  @NonNull
  public final View shareAppText;

  @NonNull
  public final View profileLayout;

  @NonNull
  public final View unattemptedTestsText;

  @NonNull
  public final FrameLayout flashCardsLayout;

  @NonNull
  public final View messagesLayout;

  /**
   * Unlike the other fields, this holds a binding for the included sub-layout rather than a View,
   * so that sub-layout's children are reached through it.
   */
  @NonNull
  public final LayoutNeedHelpBinding needHelpBinding;

  @NonNull
  public final View inviteCouponLayout;

  @NonNull
  public final View moreLayout;

  @NonNull
  public final View moreContainer;

  @NonNull
  public final View pricingPlansLayout;

  @NonNull
  public final View needHelpText;

  @NonNull
  public final View darkModeLayout;

  @NonNull
  public final View advertiserIdText;

  @NonNull
  public final View myPurchasesText;

  @NonNull
  public final View studyReminderText;

  @NonNull
  public final View studyActivityText;

  @NonNull
  public final EditText editProfileText;

  @NonNull
  public final TextView tvEmoney;

  /**
   * The twenty-seven parameters are positional and many share the View type. Reordering them here,
   * or at the call in bind, would silently swap fields without a compile error.
   */
  private NavigationMenuBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchToErText, @NonNull TextView changeExamText, @NonNull TextView myAnalysisText, @NonNull View upgradeButton, @NonNull View upgradeNewLayout, @NonNull View emoneyLayout, @NonNull EditText emoneyAmountText, @NonNull View exploreCoursesLayout, @NonNull View shareAppText, @NonNull View profileLayout, @NonNull View unattemptedTestsText, @NonNull FrameLayout flashCardsLayout, @NonNull View messagesLayout, @NonNull LayoutNeedHelpBinding needHelpBinding, @NonNull View inviteCouponLayout, @NonNull View moreLayout, @NonNull View moreContainer, @NonNull View pricingPlansLayout, @NonNull View needHelpText, @NonNull View darkModeLayout, @NonNull View advertiserIdText, @NonNull View myPurchasesText, @NonNull View studyReminderText, @NonNull View studyActivityText, @NonNull EditText editProfileText, @NonNull TextView tvEmoney) {
    this.rootView = rootView;
    this.switchToErText = switchToErText;
    this.changeExamText = changeExamText;
    this.myAnalysisText = myAnalysisText;
    this.upgradeButton = upgradeButton;
    this.upgradeNewLayout = upgradeNewLayout;
    this.emoneyLayout = emoneyLayout;
    this.emoneyAmountText = emoneyAmountText;
    this.exploreCoursesLayout = exploreCoursesLayout;
    this.shareAppText = shareAppText;
    this.profileLayout = profileLayout;
    this.unattemptedTestsText = unattemptedTestsText;
    this.flashCardsLayout = flashCardsLayout;
    this.messagesLayout = messagesLayout;
    this.needHelpBinding = needHelpBinding;
    this.inviteCouponLayout = inviteCouponLayout;
    this.moreLayout = moreLayout;
    this.moreContainer = moreContainer;
    this.pricingPlansLayout = pricingPlansLayout;
    this.needHelpText = needHelpText;
    this.darkModeLayout = darkModeLayout;
    this.advertiserIdText = advertiserIdText;
    this.myPurchasesText = myPurchasesText;
    this.studyReminderText = studyReminderText;
    this.studyActivityText = studyActivityText;
    this.editProfileText = editProfileText;
    this.tvEmoney = tvEmoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the already-inflated menu tree. The method only searches the given
   * tree and neither inflates nor attaches views, so binding the same tree twice yields two
   * holders that reference the same views.
   */
  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the failing id to the throw below. For
    // example, if moreLayout is missing, the message names R.id.moreLayout's resource and nothing
    // after it is searched.
    missingId: {
      id = R.id.switchToErText;
      // findChildViewById is generic, so this assignment casts to SwitchCompat. A child with this
      // id but another class raises ClassCastException here rather than taking the missing-id
      // path.
      SwitchCompat switchToErText = ViewBindings.findChildViewById(rootView, id);
      if (switchToErText == null) {
        break missingId;
      }

      id = R.id.changeExamText;
      TextView changeExamText = ViewBindings.findChildViewById(rootView, id);
      if (changeExamText == null) {
        break missingId;
      }

      id = R.id.myAnalysisText;
      TextView myAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (myAnalysisText == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      View upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgradeNewLayout;
      View upgradeNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNewLayout == null) {
        break missingId;
      }

      id = R.id.emoneyLayout;
      View emoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emoneyLayout == null) {
        break missingId;
      }

      id = R.id.emoneyAmountText;
      EditText emoneyAmountText = ViewBindings.findChildViewById(rootView, id);
      if (emoneyAmountText == null) {
        break missingId;
      }

      id = R.id.exploreCoursesLayout;
      View exploreCoursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreCoursesLayout == null) {
        break missingId;
      }

      id = R.id.shareAppText;
      View shareAppText = ViewBindings.findChildViewById(rootView, id);
      if (shareAppText == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      View profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.unattemptedTestsText;
      View unattemptedTestsText = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedTestsText == null) {
        break missingId;
      }

      id = R.id.flashCardsLayout;
      FrameLayout flashCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardsLayout == null) {
        break missingId;
      }

      id = R.id.messagesLayout;
      View messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      // The included layout's root is looked up like any other child, and it must exist before it
      // can be bound.
      id = R.id.needHelpBinding;
      View needHelpBindingView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpBindingView == null) {
        break missingId;
      }
      // Binding the included view here means its own children are resolved before the lookups
      // below run. Any exception from LayoutNeedHelpBinding.bind passes straight out of this
      // method instead of through the missingId block.
      LayoutNeedHelpBinding needHelpBinding = LayoutNeedHelpBinding.bind(needHelpBindingView);

      id = R.id.inviteCouponLayout;
      View inviteCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCouponLayout == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      View moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      View moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.pricingPlansLayout;
      View pricingPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingPlansLayout == null) {
        break missingId;
      }

      // needHelpText is a direct lookup on this root with its own id, separate from the included
      // layout held in needHelpBinding.
      id = R.id.needHelpText;
      View needHelpText = ViewBindings.findChildViewById(rootView, id);
      if (needHelpText == null) {
        break missingId;
      }

      id = R.id.darkModeLayout;
      View darkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.advertiserIdText;
      View advertiserIdText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserIdText == null) {
        break missingId;
      }

      id = R.id.myPurchasesText;
      View myPurchasesText = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesText == null) {
        break missingId;
      }

      id = R.id.studyReminderText;
      View studyReminderText = ViewBindings.findChildViewById(rootView, id);
      if (studyReminderText == null) {
        break missingId;
      }

      id = R.id.studyActivityText;
      View studyActivityText = ViewBindings.findChildViewById(rootView, id);
      if (studyActivityText == null) {
        break missingId;
      }

      id = R.id.editProfileText;
      EditText editProfileText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileText == null) {
        break missingId;
      }

      // This id comes from ViewIds rather than R.id. On failure, getResourceName still resolves
      // it, and throws Resources.NotFoundException rather than building the message if the value
      // does not name a resource.
      id = ViewIds.tvEmoney;
      TextView tvEmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoney == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups and the nested bind have succeeded. The root
      // cast throws ClassCastException if the root view is not a LinearLayout.
      return new NavigationMenuBinding((LinearLayout) rootView, switchToErText, changeExamText, myAnalysisText, upgradeButton, upgradeNewLayout, emoneyLayout, emoneyAmountText, exploreCoursesLayout, shareAppText, profileLayout, unattemptedTestsText, flashCardsLayout, messagesLayout, needHelpBinding, inviteCouponLayout, moreLayout, moreContainer, pricingPlansLayout, needHelpText, darkModeLayout, advertiserIdText, myPurchasesText, studyReminderText, studyActivityText, editProfileText, tvEmoney);
    }
    // getResourceName returns the full package:type/entry name, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
