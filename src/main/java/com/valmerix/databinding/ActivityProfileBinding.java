package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInfinity;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final RlPlaceholderBinding rlPlaceholder;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView tvFollow, @NonNull TextView tvInfinity, @NonNull LinearLayout llLevel, @NonNull RlPlaceholderBinding rlPlaceholder, @NonNull TextView tvUserName, @NonNull TextView tvBlocked, @NonNull TextView tvLevel, @NonNull LinearLayout llAbout, @NonNull TextView tvAbout, @NonNull TextView tvSeeMore, @NonNull ImageView ivUserImage, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvFollow = tvFollow;
    this.tvInfinity = tvInfinity;
    this.llLevel = llLevel;
    this.rlPlaceholder = rlPlaceholder;
    this.tvUserName = tvUserName;
    this.tvBlocked = tvBlocked;
    this.tvLevel = tvLevel;
    this.llAbout = llAbout;
    this.tvAbout = tvAbout;
    this.tvSeeMore = tvSeeMore;
    this.ivUserImage = ivUserImage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tvInfinity;
      TextView tvInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinity == null) {
        break missingId;
      }

      id = ViewIds.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      View rlPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholderView == null) {
        break missingId;
      }
      RlPlaceholderBinding rlPlaceholder = RlPlaceholderBinding.bind(rlPlaceholderView);

      id = ViewIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ViewIds.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = ViewIds.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ViewIds.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = ViewIds.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = ViewIds.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = ViewIds.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, viewPager, tvFollow, tvInfinity, llLevel, rlPlaceholder, tvUserName, tvBlocked, tvLevel, llAbout, tvAbout, tvSeeMore, ivUserImage, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
