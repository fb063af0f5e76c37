/*
 * Wraps a section with a LinearLayout root and resolves three children beneath it. bind checks
 * secondaryText, easyImage and mediumImage in that order and throws a NullPointerException naming
 * the first one missing. FragmentTestBinding.bind calls it on the view found under
 * ViewIds.easyMediumHard.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentTestEasyMediumHardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three children are stored as plain View, so callers must cast them before using text or
   * image methods.
   */
  @NonNull
  public final View secondaryText;

  @NonNull
  public final View easyImage;

  @NonNull
  public final View mediumImage;

  private FragmentTestEasyMediumHardBinding(@NonNull LinearLayout rootView, @NonNull View secondaryText, @NonNull View easyImage, @NonNull View mediumImage) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
    this.easyImage = easyImage;
    this.mediumImage = mediumImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestEasyMediumHardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if secondaryText and easyImage exist but mediumImage does not, the third lookup
    // breaks with id set to R.id.mediumImage, and that name appears in the message.
    missingId: {
      id = R.id.secondaryText;
      View secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.easyImage;
      View easyImage = ViewBindings.findChildViewById(rootView, id);
      if (easyImage == null) {
        break missingId;
      }

      id = R.id.mediumImage;
      View mediumImage = ViewBindings.findChildViewById(rootView, id);
      if (mediumImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class fails only after all three
      // children have been found.
      return new FragmentTestEasyMediumHardBinding((LinearLayout) rootView, secondaryText, easyImage, mediumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
