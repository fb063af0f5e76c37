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
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ItemContentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlVidIcon;

  @NonNull
  public final View mCardView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final LinearLayout llCourseStats;

  @NonNull
  public final RelativeLayout rlRatingCommentLayout;

  @NonNull
  public final ImageView ivIconImage;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final TextView tvDocumentCount;

  @NonNull
  public final TextView tvLabelDocuments;

  @NonNull
  public final LinearLayout llTests;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvLabelTests;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvLabelVideos;

  @NonNull
  public final TextView tvContentViews;

  @NonNull
  public final ImageView imageViewContent;

  @NonNull
  public final TextView tvContentRating;

  @NonNull
  public final ImageView imageViewRate;

  @NonNull
  public final TextView tvUnlock;

  private ItemContentSearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlVidIcon, @NonNull View mCardView, @NonNull TextView tvContentTitle, @NonNull LinearLayout llCourseStats, @NonNull RelativeLayout rlRatingCommentLayout, @NonNull ImageView ivIconImage, @NonNull LinearLayout llDocuments, @NonNull TextView tvDocumentCount, @NonNull TextView tvLabelDocuments, @NonNull LinearLayout llTests, @NonNull TextView tvTestCount, @NonNull TextView tvLabelTests, @NonNull LinearLayout llVideos, @NonNull TextView tvVideoCount, @NonNull TextView tvLabelVideos, @NonNull TextView tvContentViews, @NonNull ImageView imageViewContent, @NonNull TextView tvContentRating, @NonNull ImageView imageViewRate, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.rlVidIcon = rlVidIcon;
    this.mCardView = mCardView;
    this.tvContentTitle = tvContentTitle;
    this.llCourseStats = llCourseStats;
    this.rlRatingCommentLayout = rlRatingCommentLayout;
    this.ivIconImage = ivIconImage;
    this.llDocuments = llDocuments;
    this.tvDocumentCount = tvDocumentCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.llTests = llTests;
    this.tvTestCount = tvTestCount;
    this.tvLabelTests = tvLabelTests;
    this.llVideos = llVideos;
    this.tvVideoCount = tvVideoCount;
    this.tvLabelVideos = tvLabelVideos;
    this.tvContentViews = tvContentViews;
    this.imageViewContent = imageViewContent;
    this.tvContentRating = tvContentRating;
    this.imageViewRate = imageViewRate;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rlVidIcon;
      RelativeLayout rlVidIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlVidIcon == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      View mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = ViewIds.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = ViewIds.llCourseStats;
      LinearLayout llCourseStats = ViewBindings.findChildViewById(rootView, id);
      if (llCourseStats == null) {
        break missingId;
      }

      id = ViewIds.rlRatingCommentLayout;
      RelativeLayout rlRatingCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRatingCommentLayout == null) {
        break missingId;
      }

      id = ViewIds.ivIconImage;
      ImageView ivIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconImage == null) {
        break missingId;
      }

      id = ViewIds.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentCount;
      TextView tvDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelDocuments;
      TextView tvLabelDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDocuments == null) {
        break missingId;
      }

      id = ViewIds.llTests;
      LinearLayout llTests = ViewBindings.findChildViewById(rootView, id);
      if (llTests == null) {
        break missingId;
      }

      id = ViewIds.tvTestCount;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelTests;
      TextView tvLabelTests = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTests == null) {
        break missingId;
      }

      id = ViewIds.llVideos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = ViewIds.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelVideos;
      TextView tvLabelVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVideos == null) {
        break missingId;
      }

      id = ViewIds.tvContentViews;
      TextView tvContentViews = ViewBindings.findChildViewById(rootView, id);
      if (tvContentViews == null) {
        break missingId;
      }

      id = ViewIds.imageViewContent;
      ImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = ViewIds.tvContentRating;
      TextView tvContentRating = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRating == null) {
        break missingId;
      }

      id = ViewIds.imageViewRate;
      ImageView imageViewRate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRate == null) {
        break missingId;
      }

      id = ViewIds.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new ItemContentSearchBinding((LinearLayout) rootView, rlVidIcon, mCardView, tvContentTitle, llCourseStats, rlRatingCommentLayout, ivIconImage, llDocuments, tvDocumentCount, tvLabelDocuments, llTests, tvTestCount, tvLabelTests, llVideos, tvVideoCount, tvLabelVideos, tvContentViews, imageViewContent, tvContentRating, imageViewRate, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
