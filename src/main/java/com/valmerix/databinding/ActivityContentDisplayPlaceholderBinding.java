/*
 * Binds a small placeholder sub-layout: a LinearLayout holding a ProgressWheel, an OK button and a
 * text view, reached from ActivityContentDisplayBinding through its placeholder field. bind checks
 * the three views in order and throws a NullPointerException naming the first missing ID.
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
import com.valmerix.util.ProgressWheel;

public final class ActivityContentDisplayPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWheel progressWheelSmall;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvPlaceholder;

  private ActivityContentDisplayPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ProgressWheel progressWheelSmall, @NonNull Button btnOk, @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.progressWheelSmall = progressWheelSmall;
    this.btnOk = btnOk;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDisplayPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when several views are missing, the progress wheel's ID is the one
      // reported.
      id = R.id.progressWheelSmall;
      ProgressWheel progressWheelSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelSmall == null) {
        break missingId;
      }

      id = ViewIds.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // The cast requires the include's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityContentDisplayPlaceholderBinding((LinearLayout) rootView, progressWheelSmall, btnOk, tvPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
