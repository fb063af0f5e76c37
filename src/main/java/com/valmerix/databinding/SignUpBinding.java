/*
 * Inflates or wraps the sign-up layout and resolves its ten required child views into final typed
 * fields in one pass. Both inflate overloads lead into bind, which looks up each view in a fixed
 * order and fails on the first one absent, so a returned instance never has a missing field. The
 * root must be a LinearLayout because bind casts it, and getRoot returns that same view for
 * placing on screen.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final RadioGroup rgGender;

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

  private SignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTerms, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull EditText etFirstName, @NonNull RadioGroup rgGender, @NonNull CheckBox cbTerms, @NonNull Button btnSignUp, @NonNull ImageView ivShow, @NonNull RelativeLayout rlPlaceholder, @NonNull CardView cvGoogleButton) {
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
    // Shortcut for a detached view: with a null parent no container layout params are applied to
    // the root, and attachToParent is false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself,
    // which bind needs; parent, when given, only supplies layout params. Attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches beneath rootView's children and returns null when
    // nothing matches; a view of the wrong class instead fails with ClassCastException at the
    // assignment.
    int id;
    missingId: {
      // Order only affects reporting: if both etEmail and btnSignUp are absent, the block breaks
      // at etEmail with id set to ViewIds.etEmail, so only that name reaches the message and later
      // views are never searched.
      id = ViewIds.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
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

      id = ViewIds.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = ViewIds.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the passed root to be a LinearLayout; any other root class throws
      // ClassCastException even when all ten children are present.
      return new SignUpBinding((LinearLayout) rootView, tvTerms, etEmail, etPassword, etFirstName, rgGender, cbTerms, btnSignUp, ivShow, rlPlaceholder, cvGoogleButton);
    }
    // Reached only through a break above; getResourceName turns the numeric ID into its resource
    // name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
