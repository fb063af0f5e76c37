/*
 * Binds the header layout nested in the edit-profile screen. bind finds headerTitle and then
 * headerImage under the given root and wraps them with the root cast to LinearLayout. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProfileHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView headerImage;

  private EditProfileHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle, @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If headerTitle is missing, the break skips the headerImage lookup, so only the first missing
    // id is ever reported.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new EditProfileHeaderLayoutBinding((LinearLayout) rootView, headerTitle, headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
