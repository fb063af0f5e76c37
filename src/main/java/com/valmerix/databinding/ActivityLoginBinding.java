/*
 * Gives typed access to the views of a login screen whose root is a RelativeLayout: a button, two
 * card views, email and password fields, a show icon, a Facebook SDK LoginButton, a placeholder
 * container and three text links. The inflate overloads create the layout from
 * LayoutRes.activity_login and hand the result to bind. bind looks up twelve child views in a
 * fixed order and fails on the first one that is absent. The references are kept in final fields,
 * so an instance always reflects the one view tree it was bound to.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.login.widget.LoginButton;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView cvFacebook;

  @NonNull
  public final CardView cvGoogle;

  /**
   * Filled from the view with id ViewIds.rlLoading.
   */
  @NonNull
  public final RelativeLayout emailTv;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivShow;

  /**
   * Facebook SDK login widget; in this file it is the only view resolved through R.id rather than
   * ViewIds.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginWithOTP;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin, @NonNull CardView cvFacebook, @NonNull CardView cvGoogle, @NonNull RelativeLayout emailTv, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView ivShow, @NonNull LoginButton loginButton, @NonNull RelativeLayout rlPlaceholder, @NonNull TextView tvForgotPassword, @NonNull TextView tvLoginWithOTP, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cvFacebook = cvFacebook;
    this.cvGoogle = cvGoogle;
    this.emailTv = emailTv;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivShow = ivShow;
    this.loginButton = loginButton;
    this.rlPlaceholder = rlPlaceholder;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginWithOTP = tvLoginWithOTP;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the inflated layout itself. The
    // parent, when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(LayoutRes.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from btnLogin to tvSignUp; when several views are absent, only the first in
      // this order is named in the exception.
      id = ViewIds.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.cvFacebookButton;
      CardView cvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cvFacebook == null) {
        break missingId;
      }

      id = ViewIds.cvGoogleButton;
      CardView cvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogle == null) {
        break missingId;
      }

      id = ViewIds.rlLoading;
      RelativeLayout emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = ViewIds.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = ViewIds.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.ivShow;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.loginButton;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = ViewIds.tvLoginWithOTP;
      TextView tvLoginWithOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithOTP == null) {
        break missingId;
      }

      id = ViewIds.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // All twelve views were found; the root must be a RelativeLayout for this cast to pass.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cvFacebook, cvGoogle, emailTv, etEmail, etPassword, ivShow, loginButton, rlPlaceholder, tvForgotPassword, tvLoginWithOTP, tvSignUp);
    }
    // The message carries the failing id's resource name, e.g. <package>:id/tvSignUp when only the
    // sign-up text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
