/*
 * Binds the class leaderboard layout, a NestedScrollView root with 19 required children: invite
 * buttons, link texts, a custom tab layout and view pager, a common-test list and separators. An
 * instance comes either from bind or from the public constructor. bind finds each child in field
 * order and throws NullPointerException with the resource name of the first absent one. The public
 * constructor stores whatever views it is given without checking them. inflate only inflates,
 * attaches if asked, and hands the root to bind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.CustomViewPager;

/**
 * View binding for the class leaderboard layout; ClassLeaderboardFragment looks its views up and
 * builds it with the constructor, in this field order.
 */
public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final TextView copyLink;
  @NonNull
  public final CardView cvFilterTest;
  @NonNull
  public final Button invite;
  @NonNull
  public final Button invite2;
  @NonNull
  public final Button invite3;
  @NonNull
  public final ImageView ivUserImage;
  /**
   * Bound from the snake-case id ll_leaderboard_data; rlAttemptTest and rlInviteLinkData likewise
   * come from rl_attempt_test and rl_invite_link_data, so a field's name does not determine the id
   * it binds.
   */
  @NonNull
  public final RelativeLayout llLeaderboardData;
  /**
   * A CustomViewPager, so the view under this id must be of that class or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager mViewPager;
  @NonNull
  public final RelativeLayout rlAttemptTest;
  @NonNull
  public final RelativeLayout rlInviteLinkData;
  @NonNull
  public final RecyclerView rvCommonTest;
  @NonNull
  public final View seperator;
  @NonNull
  public final View seperatorLeaderBoard;
  @NonNull
  public final View seperatorViewAll;
  @NonNull
  public final TextView shareLink;
  /**
   * A CustomTabLayout, so a view of any other class under the id tabs fails the cast in bind.
   */
  @NonNull
  public final CustomTabLayout tabs;
  @NonNull
  public final TextView tvInviteLink;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvViewAll;
  public FragmentLeaderboardBinding(@NonNull NestedScrollView rootView, @NonNull TextView copyLink, @NonNull CardView cvFilterTest, @NonNull Button invite, @NonNull Button invite2, @NonNull Button invite3, @NonNull ImageView ivUserImage, @NonNull RelativeLayout llLeaderboardData, @NonNull CustomViewPager mViewPager, @NonNull RelativeLayout rlAttemptTest, @NonNull RelativeLayout rlInviteLinkData, @NonNull RecyclerView rvCommonTest, @NonNull View seperator, @NonNull View seperatorLeaderBoard, @NonNull View seperatorViewAll, @NonNull TextView shareLink, @NonNull CustomTabLayout tabs, @NonNull TextView tvInviteLink, @NonNull TextView tvMessage, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.cvFilterTest = cvFilterTest;
    this.invite = invite;
    this.invite2 = invite2;
    this.invite3 = invite3;
    this.ivUserImage = ivUserImage;
    this.llLeaderboardData = llLeaderboardData;
    this.mViewPager = mViewPager;
    this.rlAttemptTest = rlAttemptTest;
    this.rlInviteLinkData = rlInviteLinkData;
    this.rvCommonTest = rvCommonTest;
    this.seperator = seperator;
    this.seperatorLeaderBoard = seperatorLeaderBoard;
    this.seperatorViewAll = seperatorViewAll;
    this.shareLink = shareLink;
    this.tabs = tabs;
    this.tvInviteLink = tvInviteLink;
    this.tvMessage = tvMessage;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and id always holds the current lookup, so a break leaves the
    // failing id for the message: with invite2 and tvMessage both absent, the message names
    // invite2.
    missingId: {
      id = ViewIds.copyLink;
      // ViewBindings.findChildViewById returns null when no descendant of the root has the id; a
      // view of the wrong class throws ClassCastException here instead of breaking out.
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = ViewIds.cvFilterTest;
      CardView cvFilterTest = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterTest == null) {
        break missingId;
      }

      id = ViewIds.invite;
      Button invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = ViewIds.invite2;
      Button invite2 = ViewBindings.findChildViewById(rootView, id);
      if (invite2 == null) {
        break missingId;
      }

      id = ViewIds.invite3;
      Button invite3 = ViewBindings.findChildViewById(rootView, id);
      if (invite3 == null) {
        break missingId;
      }

      id = ViewIds.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The snake-case ids start here; this lookup and the two RelativeLayout ones below are the
      // only place that maps them to the camel-case fields.
      id = ViewIds.ll_leaderboard_data;
      RelativeLayout llLeaderboardData = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboardData == null) {
        break missingId;
      }

      id = ViewIds.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = ViewIds.rl_attempt_test;
      RelativeLayout rlAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (rlAttemptTest == null) {
        break missingId;
      }

      id = ViewIds.rl_invite_link_data;
      RelativeLayout rlInviteLinkData = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteLinkData == null) {
        break missingId;
      }

      id = ViewIds.rvCommonTest;
      RecyclerView rvCommonTest = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonTest == null) {
        break missingId;
      }

      id = ViewIds.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = ViewIds.seperatorLeaderBoard;
      View seperatorLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLeaderBoard == null) {
        break missingId;
      }

      id = ViewIds.seperatorViewAll;
      View seperatorViewAll = ViewBindings.findChildViewById(rootView, id);
      if (seperatorViewAll == null) {
        break missingId;
      }

      id = ViewIds.shareLink;
      TextView shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.tvInviteLink;
      TextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned a view; the NestedScrollView cast is the final
      // check and throws ClassCastException for any other root type.
      return new FragmentLeaderboardBinding((NestedScrollView) rootView, copyLink, cvFilterTest, invite, invite2, invite3, ivUserImage, llLeaderboardData, mViewPager, rlAttemptTest, rlInviteLinkData, rvCommonTest, seperator, seperatorLeaderBoard, seperatorViewAll, shareLink, tabs, tvInviteLink, tvMessage, tvViewAll);
    }
    // getResourceName expands the saved id to its full resource name and throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
