package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View copyLink;

  @NonNull
  public final View shareLink;

  @NonNull
  public final View invite;

  @NonNull
  public final View invite2;

  @NonNull
  public final View invite3;

  @NonNull
  public final EditText tvViewAll;

  @NonNull
  public final EditText tvInviteLink;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View mViewPager;

  @NonNull
  public final RelativeLayout rlInviteLinkData;

  @NonNull
  public final RelativeLayout rlAttemptTest;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinearLayout llLeaderboardData;

  @NonNull
  public final RecyclerView rvCommonTest;

  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull View copyLink, @NonNull View shareLink, @NonNull View invite, @NonNull View invite2, @NonNull View invite3, @NonNull EditText tvViewAll, @NonNull EditText tvInviteLink, @NonNull TabLayout tabs, @NonNull View mViewPager, @NonNull RelativeLayout rlInviteLinkData, @NonNull RelativeLayout rlAttemptTest, @NonNull TextView tvMessage, @NonNull LinearLayout llLeaderboardData, @NonNull RecyclerView rvCommonTest) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.shareLink = shareLink;
    this.invite = invite;
    this.invite2 = invite2;
    this.invite3 = invite3;
    this.tvViewAll = tvViewAll;
    this.tvInviteLink = tvInviteLink;
    this.tabs = tabs;
    this.mViewPager = mViewPager;
    this.rlInviteLinkData = rlInviteLinkData;
    this.rlAttemptTest = rlAttemptTest;
    this.tvMessage = tvMessage;
    this.llLeaderboardData = llLeaderboardData;
    this.rvCommonTest = rvCommonTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.copyLink;
      View copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = ViewIds.shareLink;
      View shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = ViewIds.invite;
      View invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = ViewIds.invite2;
      View invite2 = ViewBindings.findChildViewById(rootView, id);
      if (invite2 == null) {
        break missingId;
      }

      id = ViewIds.invite3;
      View invite3 = ViewBindings.findChildViewById(rootView, id);
      if (invite3 == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll;
      EditText tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = ViewIds.tvInviteLink;
      EditText tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.mViewPager;
      View mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rlInviteLinkData;
      RelativeLayout rlInviteLinkData = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteLinkData == null) {
        break missingId;
      }

      id = R.id.rlAttemptTest;
      RelativeLayout rlAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (rlAttemptTest == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.llLeaderboardData;
      LinearLayout llLeaderboardData = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboardData == null) {
        break missingId;
      }

      id = ViewIds.rvCommonTest;
      RecyclerView rvCommonTest = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonTest == null) {
        break missingId;
      }

      return new FragmentLeaderboardBinding((LinearLayout) rootView, copyLink, shareLink, invite, invite2, invite3, tvViewAll, tvInviteLink, tabs, mViewPager, rlInviteLinkData, rlAttemptTest, tvMessage, llLeaderboardData, rvCommonTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
