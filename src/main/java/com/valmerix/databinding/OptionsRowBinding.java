/*
 * Binds one child, found under the rowLayout id, beneath a LinearLayout root. bind throws a
 * NullPointerException naming that id when the child is absent, and the cast fails if the root is
 * not a LinearLayout.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class OptionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rowLayout;

  private OptionsRowBinding(@NonNull LinearLayout rootView, @NonNull View rowLayout) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowLayout;
      View rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      return new OptionsRowBinding((LinearLayout) rootView, rowLayout);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example one
    // ending in id/rowLayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
