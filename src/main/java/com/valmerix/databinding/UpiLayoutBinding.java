/*
 * Binds a LinearLayout root to its two children, an EditText and a TextView, found by resource id,
 * and keeps them in final fields. The constructor is private, so bind is the only way to build
 * one. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.valmerix.R;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText upiInput;

  @NonNull
  public final TextView tvPayUpi;

  private UpiLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText upiInput, @NonNull TextView tvPayUpi) {
    this.rootView = rootView;
    this.upiInput = upiInput;
    this.tvPayUpi = tvPayUpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw while id still holds
    // the resource that was not found. Ids are checked in field order, so if both views are absent
    // the message names upiInput.
    missingId: {
      id = R.id.upiInput;
      EditText upiInput = ViewBindings.findChildViewById(rootView, id);
      if (upiInput == null) {
        break missingId;
      }

      id = R.id.tvPayUpi;
      TextView tvPayUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUpi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new UpiLayoutBinding((LinearLayout) rootView, upiInput, tvPayUpi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
