/*
 * Binds the bottom_beta_dialog layout, a LinearLayout root with one TextView, tv3. inflate builds
 * it and calls bind, which throws with tv3's resource name if that view is absent.
 */
package com.valmerix.databinding;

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

public final class BottomBetaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3;

  private BottomBetaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBetaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBetaDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root that bind needs; attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.bottom_beta_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBetaDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new BottomBetaDialogBinding((LinearLayout) rootView, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
