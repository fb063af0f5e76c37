/*
 * Holds the views of one content row behind a public constructor, with no bind or inflate method,
 * so all lookups are done by whoever builds it. The root is both a public field and the value of
 * getRoot.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one content row; the adapter looks them up and hands them in.
 */
public final class ItemContentBinding implements ViewBinding {
  /**
   * Public, unlike the other bindings' roots, so callers can read it directly as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivIconImage;

  @NonNull
  public final RoundedImageView ivIconTestImage;

  @NonNull
  public final LinearLayout llContentStats;

  @NonNull
  public final LinearLayout llLiveStats;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final RelativeLayout rlVidIcon;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveDate;

  @NonNull
  public final TextView tvLiveDateSubCourse;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUnlockDynamic;

  @NonNull
  public final TextView tvUnlockLive;

  @NonNull
  public final TextView tvViewed;

  /**
   * Only stores what it is given and looks nothing up. The NonNull annotations are not enforced at
   * runtime, so a null argument is kept and fails only when that field is used. Callers must pass
   * each view in parameter order; many parameters are TextView, so a swapped pair compiles without
   * error.
   */
  public ItemContentBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivIconImage, @NonNull RoundedImageView ivIconTestImage, @NonNull LinearLayout llContentStats, @NonNull LinearLayout llLiveStats, @NonNull CardView mCardView, @NonNull RelativeLayout rlVidIcon, @NonNull TextView tvContentTitle, @NonNull TextView tvContentType, @NonNull TextView tvLive, @NonNull TextView tvLiveDate, @NonNull TextView tvLiveDateSubCourse, @NonNull TextView tvLiveTime, @NonNull TextView tvNumber, @NonNull TextView tvQuestionCount, @NonNull TextView tvTotalTime, @NonNull TextView tvUnlock, @NonNull TextView tvUnlockDynamic, @NonNull TextView tvUnlockLive, @NonNull TextView tvViewed) {
    this.rootView = rootView;
    this.ivIconImage = ivIconImage;
    this.ivIconTestImage = ivIconTestImage;
    this.llContentStats = llContentStats;
    this.llLiveStats = llLiveStats;
    this.mCardView = mCardView;
    this.rlVidIcon = rlVidIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.tvLive = tvLive;
    this.tvLiveDate = tvLiveDate;
    this.tvLiveDateSubCourse = tvLiveDateSubCourse;
    this.tvLiveTime = tvLiveTime;
    this.tvNumber = tvNumber;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTotalTime = tvTotalTime;
    this.tvUnlock = tvUnlock;
    this.tvUnlockDynamic = tvUnlockDynamic;
    this.tvUnlockLive = tvUnlockLive;
    this.tvViewed = tvViewed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the public rootView field.
    return rootView;
  }
}
