/*
 * Binds the dialog_display_settings layout's two TextViews, tvIncreaseSize and tvDecreaseSize, to
 * fields. inflate creates the layout and defers to bind, and bind throws a NullPointerException
 * naming the first id it cannot find below the root. The LinearLayout root is returned by getRoot.
 */
package com.valmerix.databinding;

import com.valmerix.R;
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

public final class DialogDisplaySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIncreaseSize;

  @NonNull
  public final TextView tvDecreaseSize;

  private DialogDisplaySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIncreaseSize, @NonNull TextView tvDecreaseSize) {
    this.rootView = rootView;
    this.tvIncreaseSize = tvIncreaseSize;
    this.tvDecreaseSize = tvDecreaseSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_display_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplaySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvIncreaseSize is checked first, so when both views are missing the message names
      // tvIncreaseSize.
      id = R.id.tvIncreaseSize;
      TextView tvIncreaseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseSize == null) {
        break missingId;
      }

      id = R.id.tvDecreaseSize;
      TextView tvDecreaseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseSize == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a LinearLayout or the cast
      // throws.
      return new DialogDisplaySettingsBinding((LinearLayout) rootView, tvIncreaseSize, tvDecreaseSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
