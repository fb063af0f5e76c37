/*
 * Binds the one EditText with id tvExpiryDate inside a layout whose root is a LinearLayout. bind
 * either returns the binding or throws an exception naming that id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlCardRazorPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final EditText tvExpiryDate;

  private LlCardRazorPayBinding(@NonNull LinearLayout rootView, @NonNull EditText tvExpiryDate) {
    this.rootView = rootView;
    this.tvExpiryDate = tvExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlCardRazorPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExpiryDate;
      EditText tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // Reached only after the lookup found the EditText.
      return new LlCardRazorPayBinding((LinearLayout) rootView, tvExpiryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
