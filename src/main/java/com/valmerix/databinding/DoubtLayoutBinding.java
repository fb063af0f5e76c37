/*
 * Holds a submit button, a text input and a radio group of options from a LinearLayout-rooted
 * form. bind finds them in that order, taking the button's id from ViewIds and the other two from
 * R.id. It returns the holder only when all three are present.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class DoubtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RadioGroup optionGroup;

  private DoubtLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etInput, @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubtLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from ViewIds, unlike the two below; it must equal the id set on the button in
      // the inflated layout, or the lookup returns null.
      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so every field of the holder is
      // non-null.
      return new DoubtLayoutBinding((LinearLayout) rootView, btnSubmit, etInput, optionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
