/*
 * Binds a layout rooted at a LinearLayout that holds a ConstraintLayout and a TextView; bind looks
 * each child up by id and builds the holder only when both are found, otherwise it throws naming
 * the missing view. No inflate method is defined, so callers pass an already inflated root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ReattemptTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReattemptTest;

  @NonNull
  public final TextView tvGetUnlimited;

  private ReattemptTestBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clReattemptTest, @NonNull TextView tvGetUnlimited) {
    this.rootView = rootView;
    this.clReattemptTest = clReattemptTest;
    this.tvGetUnlimited = tvGetUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReattemptTestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the first missing view for
    // the message below; views after it are never searched.
    missingId: {
      id = R.id.clReattemptTest;
      ConstraintLayout clReattemptTest = ViewBindings.findChildViewById(rootView, id);
      if (clReattemptTest == null) {
        break missingId;
      }

      id = R.id.tvGetUnlimited;
      TextView tvGetUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUnlimited == null) {
        break missingId;
      }

      return new ReattemptTestBinding((LinearLayout) rootView, clReattemptTest, tvGetUnlimited);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
