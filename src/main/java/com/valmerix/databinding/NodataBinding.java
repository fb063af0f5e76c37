/*
 * Wraps a LinearLayout root and three of its children: a plain View, a Button and a TextView. bind
 * finds them by id, throws an exception naming the first id it cannot find, and otherwise returns
 * the populated holder.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class NodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final TextView noDataText;

  private NodataBinding(@NonNull LinearLayout rootView, @NonNull View rootLayout, @NonNull Button buttonText, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.buttonText = buttonText;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is a child looked up by id, separate from the rootView field that getRoot
      // returns. Its id comes from ViewIds rather than R.id.
      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.buttonText;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children were found, and it throws
      // ClassCastException for any other root type.
      return new NodataBinding((LinearLayout) rootView, rootLayout, buttonText, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
