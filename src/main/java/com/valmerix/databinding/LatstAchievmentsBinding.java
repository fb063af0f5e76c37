/*
 * Wraps an already inflated layout whose root is a LinearLayout and exposes its tvStartLearning
 * text view. bind is the only way to build it: it looks the child up once and then either returns
 * the wrapper or throws, naming the missing id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LatstAchievmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartLearning;

  private LatstAchievmentsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartLearning) {
    this.rootView = rootView;
    this.tvStartLearning = tvStartLearning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatstAchievmentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw. When it does, id
    // still holds the view that was not found.
    missingId: {
      id = ViewIds.tvStartLearning;
      TextView tvStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearning == null) {
        break missingId;
      }

      return new LatstAchievmentsBinding((LinearLayout) rootView, tvStartLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
