/*
 * Gives typed access to the views of the edit-profile layout. Either inflate overload inflates the
 * layout resource and passes the new root to bind. bind looks up eleven required children by id in
 * a fixed order and hands them to the private constructor, along with the root cast to
 * LinearLayout. The header child is wrapped by EditProfileHeaderLayoutBinding.bind, so its own
 * required views are checked at the same time.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import com.valmerix.util.ProgressWheel;
import android.widget.EditText;
import android.widget.Button;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewMore;

  /**
   * A nested binding rather than a raw view, so the header's title and image are reached as
   * headerLayout.headerTitle and headerLayout.headerImage.
   */
  @NonNull
  public final EditProfileHeaderLayoutBinding headerLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView verifyPhoneText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final TextView tvLocateMe;

  @NonNull
  public final ProgressWheel loader;

  @NonNull
  public final LinearLayout llOthers;

  /**
   * Private, so instances come only from bind, which has already found every argument under the
   * root.
   */
  private EditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewMore, @NonNull EditProfileHeaderLayoutBinding headerLayout, @NonNull ImageView profileImage, @NonNull Button updateButton, @NonNull TextView verifyPhoneText, @NonNull EditText nameEditText, @NonNull EditText emailEditText, @NonNull EditText cityEditText, @NonNull TextView tvLocateMe, @NonNull ProgressWheel loader, @NonNull LinearLayout llOthers) {
    this.rootView = rootView;
    this.tvViewMore = tvViewMore;
    this.headerLayout = headerLayout;
    this.profileImage = profileImage;
    this.updateButton = updateButton;
    this.verifyPhoneText = verifyPhoneText;
    this.nameEditText = nameEditText;
    this.emailEditText = emailEditText;
    this.cityEditText = cityEditText;
    this.tvLocateMe = tvLocateMe;
    this.loader = loader;
    this.llOthers = llOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs; parent, when non-null, still supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(LayoutRes.edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that was not found, so only a
    // complete set of views reaches the return inside this block.
    missingId: {
      id = ViewIds.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // A header missing headerTitle or headerImage throws from the nested bind with that child's
      // id, not with the headerLayout id.
      EditProfileHeaderLayoutBinding headerLayout = EditProfileHeaderLayoutBinding.bind(headerLayoutView);

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.verifyPhoneText;
      TextView verifyPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.tvLocateMe;
      TextView tvLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateMe == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.llOthers;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new EditProfileBinding((LinearLayout) rootView, tvViewMore, headerLayout, profileImage, updateButton, verifyPhoneText, nameEditText, emailEditText, cityEditText, tvLocateMe, loader, llOthers);
    }
    // Reached only through a break; for example, if tvViewMore and headerLayout are found but
    // profileImage is not, id holds R.id.profileImage and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
