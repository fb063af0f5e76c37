package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class InfinityOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final LinearLayout llBannerContent;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final View bannerDescription;

  @NonNull
  public final View bannerImage;

  @NonNull
  public final View bannerButton;

  @NonNull
  public final View bannerAnimation;

  @NonNull
  public final RecyclerView rvCategoryCourses;

  @NonNull
  public final View mscroll;

  @NonNull
  public final ProgressBar progressbarsmallnew;

  @NonNull
  public final EditText llInfinityBanner;

  @NonNull
  public final EditText infinityOld;

  @NonNull
  public final TextView tvAllCourses;

  @NonNull
  public final RecyclerView rvCourseCategories;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final LinearLayout llShimmer;

  @NonNull
  public final TextView placeholder;

  private InfinityOldBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBanner, @NonNull LinearLayout llBannerContent, @NonNull TextView tvBannerTitle, @NonNull TextView tvBannerSubtitle, @NonNull View bannerDescription, @NonNull View bannerImage, @NonNull View bannerButton, @NonNull View bannerAnimation, @NonNull RecyclerView rvCategoryCourses, @NonNull View mscroll, @NonNull ProgressBar progressbarsmallnew, @NonNull EditText llInfinityBanner, @NonNull EditText infinityOld, @NonNull TextView tvAllCourses, @NonNull RecyclerView rvCourseCategories, @NonNull View rootLayout, @NonNull LinearLayout llShimmer, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.llBannerContent = llBannerContent;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.bannerDescription = bannerDescription;
    this.bannerImage = bannerImage;
    this.bannerButton = bannerButton;
    this.bannerAnimation = bannerAnimation;
    this.rvCategoryCourses = rvCategoryCourses;
    this.mscroll = mscroll;
    this.progressbarsmallnew = progressbarsmallnew;
    this.llInfinityBanner = llInfinityBanner;
    this.infinityOld = infinityOld;
    this.tvAllCourses = tvAllCourses;
    this.rvCourseCategories = rvCourseCategories;
    this.rootLayout = rootLayout;
    this.llShimmer = llShimmer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityOldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.infinity_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.llBannerContent;
      LinearLayout llBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContent == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerSubtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerDescription;
      View bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      View bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerButton;
      View bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerAnimation;
      View bannerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bannerAnimation == null) {
        break missingId;
      }

      id = ViewIds.rvCategoryCourses;
      RecyclerView rvCategoryCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryCourses == null) {
        break missingId;
      }

      id = ViewIds.mscroll;
      View mscroll = ViewBindings.findChildViewById(rootView, id);
      if (mscroll == null) {
        break missingId;
      }

      id = ViewIds.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBanner;
      EditText llInfinityBanner = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBanner == null) {
        break missingId;
      }

      id = ViewIds.infinityOld;
      EditText infinityOld = ViewBindings.findChildViewById(rootView, id);
      if (infinityOld == null) {
        break missingId;
      }

      id = ViewIds.tvAllCourses;
      TextView tvAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourses == null) {
        break missingId;
      }

      id = ViewIds.rvCourseCategories;
      RecyclerView rvCourseCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCategories == null) {
        break missingId;
      }

      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.llShimmer;
      LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new InfinityOldBinding((LinearLayout) rootView, cvBanner, llBannerContent, tvBannerTitle, tvBannerSubtitle, bannerDescription, bannerImage, bannerButton, bannerAnimation, rvCategoryCourses, mscroll, progressbarsmallnew, llInfinityBanner, infinityOld, tvAllCourses, rvCourseCategories, rootLayout, llShimmer, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
