/*
 * Wraps a LinearLayout section holding two TextViews, tvDay and tvGreat. It is built only by
 * calling bind on an existing view, as ActivityStreakDetailNewBinding does for its layoutStreak
 * container. The lookups stop at the first missing id and throw with that id's resource name.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStreakDetailNewLayoutStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGreat;

  private ActivityStreakDetailNewLayoutStreakBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay, @NonNull TextView tvGreat) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvGreat = tvGreat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreakDetailNewLayoutStreakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGreat;
      TextView tvGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvGreat == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type.
      return new ActivityStreakDetailNewLayoutStreakBinding((LinearLayout) rootView, tvDay, tvGreat);
    }
    // Example: tvDay is found but tvGreat is absent. id still holds R.id.tvGreat, so the message
    // ends with its package:id/tvGreat name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
