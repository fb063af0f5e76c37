/*
 * Looks up the image, layout and text views of layout_learn_and_earn and keeps fourteen of them,
 * the root included, in final fields. inflate creates the view tree and always delegates to bind,
 * so both routes run the same checks. bind queries nineteen ids in a fixed order, and a null
 * result for any of them stops the lookups and throws a NullPointerException with that id's
 * resource name. When all are found, the root and thirteen of the views go to the constructor.
 * Every field is final, so the binding never changes after construction.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ReferAndEarnBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  public final LinearLayout rootView;

  /**
   * Holds the view with id iVGirl; imageTwo to imageFour hold iv1 to iv3.
   */
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final LinearLayout referLayout;

  public final LinearLayout shareCodeLayout;

  /**
   * Holds tvInviteCode; shareCodeTwoText holds tvShareCode2, not tvShareCode.
   */
  public final TextView inviteCodeText;

  public final TextView referralMessageText;

  public final TextView referralMessageOneText;

  public final TextView referralMessageTwoText;

  public final TextView referralMessageThreeText;

  public final TextView referralMessageTitleText;

  public final TextView shareCodeTwoText;

  /**
   * Stores each argument as given without checks, so a direct caller can pass nulls that bind
   * would have rejected.
   */
  public ReferAndEarnBinding(LinearLayout rootView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, LinearLayout referLayout,
      LinearLayout shareCodeLayout, TextView inviteCodeText,
      TextView referralMessageText, TextView referralMessageOneText,
      TextView referralMessageTwoText, TextView referralMessageThreeText,
      TextView referralMessageTitleText, TextView shareCodeTwoText) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.referLayout = referLayout;
    this.shareCodeLayout = shareCodeLayout;
    this.inviteCodeText = inviteCodeText;
    this.referralMessageText = referralMessageText;
    this.referralMessageOneText = referralMessageOneText;
    this.referralMessageTwoText = referralMessageTwoText;
    this.referralMessageThreeText = referralMessageThreeText;
    this.referralMessageTitleText = referralMessageTitleText;
    this.shareCodeTwoText = shareCodeTwoText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root is attached nowhere and takes no container layout parameters;
   * the caller must attach getRoot() itself.
   */
  public static ReferAndEarnBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(LayoutRes.layout_learn_and_earn, null, false);
    return bind(root);
  }

  public static ReferAndEarnBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is overwritten just before each lookup, so a break leaves it naming the view that was
    // absent.
    missingId: {
      id = ViewIds.iVGirl;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // The numbered ids are offset by one against the field names: iv1 goes to imageTwo, iv2 to
      // imageThree and iv3 to imageFour.
      id = ViewIds.iv1;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.iv2;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.iv3;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds.llFriendSignUp;
      LinearLayout llFriendSignUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFriendSignUp == null) {
        break missingId;
      }

      id = ViewIds.llGetMoney;
      LinearLayout llGetMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGetMoney == null) {
        break missingId;
      }

      id = ViewIds.llInviteYourFriend;
      LinearLayout llInviteYourFriend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInviteYourFriend == null) {
        break missingId;
      }

      id = ViewIds.llRefer;
      LinearLayout referLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (referLayout == null) {
        break missingId;
      }

      id = ViewIds.llShareInviteCode;
      LinearLayout shareCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.llsubTitle;
      LinearLayout llsubTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llsubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvHowItWork;
      TextView tvHowItWork = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWork == null) {
        break missingId;
      }

      id = ViewIds.tvInviteCode;
      TextView inviteCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = ViewIds.tvReferralMessage;
      TextView referralMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralMessageText == null) {
        break missingId;
      }

      id = ViewIds.tvReferralMessage1;
      TextView referralMessageOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralMessageOneText == null) {
        break missingId;
      }

      id = ViewIds.tvReferralMessage2;
      TextView referralMessageTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralMessageTwoText == null) {
        break missingId;
      }

      id = ViewIds.tvReferralMessage3;
      TextView referralMessageThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralMessageThreeText == null) {
        break missingId;
      }

      id = ViewIds.tvReferralMessageTitle;
      TextView referralMessageTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralMessageTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvShareCode;
      TextView tvShareCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = ViewIds.tvShareCode2;
      TextView shareCodeTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareCodeTwoText == null) {
        break missingId;
      }

      // The root element must be a LinearLayout; a different root passes every lookup and then
      // fails here with ClassCastException.
      return new ReferAndEarnBinding((LinearLayout) rootView, imageOne, imageTwo, imageThree,
          imageFour, referLayout, shareCodeLayout, inviteCodeText, referralMessageText,
          referralMessageOneText, referralMessageTwoText, referralMessageThreeText,
          referralMessageTitleText, shareCodeTwoText);
    }
    // Example: a layout lacking tvReferralMessage2 passes the first fourteen checks, breaks at the
    // fifteenth, and the message carries tvReferralMessage2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
