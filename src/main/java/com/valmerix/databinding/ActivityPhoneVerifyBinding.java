/*
 * Holds views that have already been found for a screen whose root is a ScrollView. Unlike the
 * other bindings it has no inflate or bind, so whoever constructs it must look up each view and
 * pass it in. getRoot returns the ScrollView it was given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of activity_phone_verify; PhoneVerifyActivity looks them up and hands them in.
 */
public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final EditText etPhone;

  /**
   * This field is a RoundedImageView from the makeramen library, so callers must pass that
   * subclass, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivItemImage;

  @NonNull
  public final ImageView ivSuccessFailIcon;

  @NonNull
  public final ImageView ivZigzag;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSuccessFailText;

  public ActivityPhoneVerifyBinding(@NonNull ScrollView rootView, @NonNull CountryCodePicker countryCodePicker, @NonNull CardView cvDone, @NonNull EditText etPhone, @NonNull RoundedImageView ivItemImage, @NonNull ImageView ivSuccessFailIcon, @NonNull ImageView ivZigzag, @NonNull TextView tvContinue, @NonNull TextView tvHeader, @NonNull TextView tvItemTitle, @NonNull TextView tvSkip, @NonNull TextView tvSubTitle, @NonNull TextView tvSuccessFailText) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.cvDone = cvDone;
    this.etPhone = etPhone;
    this.ivItemImage = ivItemImage;
    this.ivSuccessFailIcon = ivSuccessFailIcon;
    this.ivZigzag = ivZigzag;
    this.tvContinue = tvContinue;
    this.tvHeader = tvHeader;
    this.tvItemTitle = tvItemTitle;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvSuccessFailText = tvSuccessFailText;
  }

  /**
   * Narrows the return type to ScrollView, so callers get the scrollable root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
