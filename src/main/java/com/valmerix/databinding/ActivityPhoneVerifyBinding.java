package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View countryCodePicker;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSuccessFailText;

  @NonNull
  public final ImageView ivSuccessFailIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final TextView tvSkip;

  private ActivityPhoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull View countryCodePicker, @NonNull EditText etPhone, @NonNull TextView tvSubTitle, @NonNull TextView tvSuccessFailText, @NonNull ImageView ivSuccessFailIcon, @NonNull TextView tvHeader, @NonNull TextView tvItemTitle, @NonNull ImageView ivItemImage, @NonNull TextView tvContinue, @NonNull CardView cvDone, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.etPhone = etPhone;
    this.tvSubTitle = tvSubTitle;
    this.tvSuccessFailText = tvSuccessFailText;
    this.ivSuccessFailIcon = ivSuccessFailIcon;
    this.tvHeader = tvHeader;
    this.tvItemTitle = tvItemTitle;
    this.ivItemImage = ivItemImage;
    this.tvContinue = tvContinue;
    this.cvDone = cvDone;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.countryCodePicker;
      View countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSuccessFailText;
      TextView tvSuccessFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessFailText == null) {
        break missingId;
      }

      id = ViewIds.ivSuccessFailIcon;
      ImageView ivSuccessFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessFailIcon == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = ViewIds.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = ViewIds.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = ViewIds.cvDone;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = ViewIds.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityPhoneVerifyBinding((LinearLayout) rootView, countryCodePicker, etPhone, tvSubTitle, tvSuccessFailText, ivSuccessFailIcon, tvHeader, tvItemTitle, ivItemImage, tvContinue, cvDone, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
