/*
 * Wraps the today-progress section of the streak detail screen: a LinearLayout root containing an
 * inner LinearLayout, a ProgressBar and a TextView label. ActivityStreakDetailNewBinding calls
 * bind on its todayProgress view. bind resolves the three ids in order and returns a populated
 * instance, or throws at the first absent id.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import android.widget.ProgressBar;
import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStreakDetailNewTodayProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressLabel;

  /**
   * Private. bind is the only way to get an instance, and it supplies all three views non-null.
   */
  private ActivityStreakDetailNewTodayProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressContainer, @NonNull ProgressBar progressBar, @NonNull TextView progressLabel) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreakDetailNewTodayProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Assigning to ProgressBar casts the looked-up view. A view with this id of another class
      // fails with ClassCastException instead of taking the missing-view path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      return new ActivityStreakDetailNewTodayProgressBinding((LinearLayout) rootView, progressContainer, progressBar, progressLabel);
    }
    // Reached only by a break, with id naming the first absent view. getResourceName throws
    // Resources.NotFoundException instead if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
