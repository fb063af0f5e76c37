/*
 * Wraps the LinearLayout root of the reattempt block and exposes a ConstraintLayout and a Button
 * found beneath it. FragmentUnattemptedTestBinding.bind calls bind with the included view. bind
 * looks up clUpgrade first and btnUpgrade second. If either is missing it throws a
 * NullPointerException naming that id, and if the block's root is not a LinearLayout the final
 * cast throws ClassCastException.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentUnattemptedTestReattemptTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final Button btnUpgrade;

  private FragmentUnattemptedTestReattemptTestBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clUpgrade, @NonNull Button btnUpgrade) {
    this.rootView = rootView;
    this.clUpgrade = clUpgrade;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestReattemptTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clUpgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clUpgrade == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      // Searched from the block's root, not from inside clUpgrade, so the button may sit anywhere
      // beneath the root.
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      return new FragmentUnattemptedTestReattemptTestBinding((LinearLayout) rootView, clUpgrade, btnUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
