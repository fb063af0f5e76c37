/*
 * Resolves one TextView beneath a LinearLayout root that was inflated elsewhere. bind is the only
 * factory, and the root stays reachable through getRoot.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class UnlockAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnlockReattempt;

  private UnlockAnswersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUnlockReattempt) {
    this.rootView = rootView;
    this.tvUnlockReattempt = tvUnlockReattempt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When no child carries this id, control breaks to the code after the block, which turns the
      // id into its resource name and throws NullPointerException. A view of another class with
      // this id throws ClassCastException instead.
      id = ViewIds.tvUnlockReattempt;
      TextView tvUnlockReattempt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockReattempt == null) {
        break missingId;
      }

      return new UnlockAnswersBinding((LinearLayout) rootView, tvUnlockReattempt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
