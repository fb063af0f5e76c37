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

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final ImageView ivIconImage;

  @NonNull
  public final RelativeLayout rlVidIcon;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUnlockLive;

  @NonNull
  public final TextView tvViewed;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvLiveDate;

  @NonNull
  public final TextView tvUnlockDynamic;

  @NonNull
  public final LinearLayout llContentStats;

  @NonNull
  public final LinearLayout llLiveStats;

  @NonNull
  public final View mCardView;

  @NonNull
  public final TextView tvLiveDateSubCourse;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final ImageView ivIconTestImage;

  @NonNull
  public final ImageView ivImage;

  private ItemContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentTitle, @NonNull ImageView ivIconImage, @NonNull RelativeLayout rlVidIcon, @NonNull TextView tvNumber, @NonNull TextView tvUnlock, @NonNull TextView tvUnlockLive, @NonNull TextView tvViewed, @NonNull TextView tvQuestionCount, @NonNull TextView tvLiveDate, @NonNull TextView tvUnlockDynamic, @NonNull LinearLayout llContentStats, @NonNull LinearLayout llLiveStats, @NonNull View mCardView, @NonNull TextView tvLiveDateSubCourse, @NonNull TextView tvContentType, @NonNull TextView tvTotalTime, @NonNull TextView tvLiveTime, @NonNull TextView tvLive, @NonNull ImageView ivIconTestImage, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.tvContentTitle = tvContentTitle;
    this.ivIconImage = ivIconImage;
    this.rlVidIcon = rlVidIcon;
    this.tvNumber = tvNumber;
    this.tvUnlock = tvUnlock;
    this.tvUnlockLive = tvUnlockLive;
    this.tvViewed = tvViewed;
    this.tvQuestionCount = tvQuestionCount;
    this.tvLiveDate = tvLiveDate;
    this.tvUnlockDynamic = tvUnlockDynamic;
    this.llContentStats = llContentStats;
    this.llLiveStats = llLiveStats;
    this.mCardView = mCardView;
    this.tvLiveDateSubCourse = tvLiveDateSubCourse;
    this.tvContentType = tvContentType;
    this.tvTotalTime = tvTotalTime;
    this.tvLiveTime = tvLiveTime;
    this.tvLive = tvLive;
    this.ivIconTestImage = ivIconTestImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = ViewIds.ivIconImage;
      ImageView ivIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconImage == null) {
        break missingId;
      }

      id = ViewIds.rlVidIcon;
      RelativeLayout rlVidIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlVidIcon == null) {
        break missingId;
      }

      id = ViewIds.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = ViewIds.tvUnlockLive;
      TextView tvUnlockLive = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLive == null) {
        break missingId;
      }

      id = ViewIds.tvViewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      id = ViewIds.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = ViewIds.tvLiveDate;
      TextView tvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = ViewIds.tvUnlockDynamic;
      TextView tvUnlockDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDynamic == null) {
        break missingId;
      }

      id = ViewIds.llContentStats;
      LinearLayout llContentStats = ViewBindings.findChildViewById(rootView, id);
      if (llContentStats == null) {
        break missingId;
      }

      id = ViewIds.llLiveStats;
      LinearLayout llLiveStats = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStats == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      View mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = ViewIds.tvLiveDateSubCourse;
      TextView tvLiveDateSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDateSubCourse == null) {
        break missingId;
      }

      id = ViewIds.tvContentType;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = ViewIds.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = ViewIds.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = ViewIds.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = ViewIds.ivIconTestImage;
      ImageView ivIconTestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTestImage == null) {
        break missingId;
      }

      id = ViewIds.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemContentBinding((LinearLayout) rootView, tvContentTitle, ivIconImage, rlVidIcon, tvNumber, tvUnlock, tvUnlockLive, tvViewed, tvQuestionCount, tvLiveDate, tvUnlockDynamic, llContentStats, llLiveStats, mCardView, tvLiveDateSubCourse, tvContentType, tvTotalTime, tvLiveTime, tvLive, ivIconTestImage, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
