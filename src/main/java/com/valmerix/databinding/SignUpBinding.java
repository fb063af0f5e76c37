package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final EtEmailBinding etEmail;

  @NonNull
  public final EtPasswordBinding etPassword;

  @NonNull
  public final EtFirstNameBinding etFirstName;

  @NonNull
  public final CheckBox rgGender;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final CardView cvGoogleButton;

  private SignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTerms, @NonNull EtEmailBinding etEmail, @NonNull EtPasswordBinding etPassword, @NonNull EtFirstNameBinding etFirstName, @NonNull CheckBox rgGender, @NonNull CheckBox cbTerms, @NonNull Button btnSignUp, @NonNull ImageView ivShow, @NonNull RelativeLayout rlPlaceholder, @NonNull CardView cvGoogleButton) {
    this.rootView = rootView;
    this.tvTerms = tvTerms;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etFirstName = etFirstName;
    this.rgGender = rgGender;
    this.cbTerms = cbTerms;
    this.btnSignUp = btnSignUp;
    this.ivShow = ivShow;
    this.rlPlaceholder = rlPlaceholder;
    this.cvGoogleButton = cvGoogleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = ViewIds.etEmail;
      View etEmailView = ViewBindings.findChildViewById(rootView, id);
      if (etEmailView == null) {
        break missingId;
      }
      EtEmailBinding etEmail = EtEmailBinding.bind(etEmailView);

      id = ViewIds.etPassword;
      View etPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordView == null) {
        break missingId;
      }
      EtPasswordBinding etPassword = EtPasswordBinding.bind(etPasswordView);

      id = ViewIds.etFirstName;
      View etFirstNameView = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameView == null) {
        break missingId;
      }
      EtFirstNameBinding etFirstName = EtFirstNameBinding.bind(etFirstNameView);

      id = ViewIds.rgGender;
      CheckBox rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = ViewIds.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = ViewIds.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = ViewIds.ivShow;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.cvGoogleButton;
      CardView cvGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleButton == null) {
        break missingId;
      }

      return new SignUpBinding((LinearLayout) rootView, tvTerms, etEmail, etPassword, etFirstName, rgGender, cbTerms, btnSignUp, ivShow, rlPlaceholder, cvGoogleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
