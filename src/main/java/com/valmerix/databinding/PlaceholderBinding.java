package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView containerLayout;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final ImageView goToLearnTabIcon;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final View limitMessageText;

  @NonNull
  public final View learnMoreCard;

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

  private PlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView containerLayout, @NonNull TextView learnMoreText, @NonNull ImageView goToLearnTabIcon, @NonNull TextView limitText, @NonNull View limitMessageText, @NonNull View learnMoreCard, @NonNull RecyclerView rvCategoryCourses, @NonNull View mscroll, @NonNull ProgressBar progressbarsmallnew, @NonNull EditText llInfinityBanner, @NonNull EditText infinityOld, @NonNull TextView tvAllCourses, @NonNull RecyclerView rvCourseCategories, @NonNull View rootLayout, @NonNull LinearLayout llShimmer, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.learnMoreText = learnMoreText;
    this.goToLearnTabIcon = goToLearnTabIcon;
    this.limitText = limitText;
    this.limitMessageText = limitMessageText;
    this.learnMoreCard = learnMoreCard;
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
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      TextView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.learnMoreText;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.goToLearnTabIcon;
      ImageView goToLearnTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToLearnTabIcon == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.limitMessageText;
      View limitMessageText = ViewBindings.findChildViewById(rootView, id);
      if (limitMessageText == null) {
        break missingId;
      }

      id = R.id.learnMoreCard;
      View learnMoreCard = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCard == null) {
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

      return new PlaceholderBinding((LinearLayout) rootView, containerLayout, learnMoreText, goToLearnTabIcon, limitText, limitMessageText, learnMoreCard, rvCategoryCourses, mscroll, progressbarsmallnew, llInfinityBanner, infinityOld, tvAllCourses, rvCourseCategories, rootLayout, llShimmer, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
