/*
 * Binds a LinearLayout root to the views of a placeholder area: retry and message TextViews, a
 * RelativeLayout, a LinearLayout and a ProgressWheel. The five lookups run in a fixed order and
 * each overwrites id first. The first absent view therefore decides the error message, and the
 * later lookups are skipped.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class LlPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * Typed as ProgressWheel, so the view found under this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  private LlPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTryAgain, @NonNull RelativeLayout rlPlaceholder, @NonNull LinearLayout llNoInternet, @NonNull TextView tvPlaceholder, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.tvTryAgain = tvTryAgain;
    this.rlPlaceholder = rlPlaceholder;
    this.llNoInternet = llNoInternet;
    this.tvPlaceholder = tvPlaceholder;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvTryAgain;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // root is not a ViewGroup, so a root with no children fails at this first lookup.
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new LlPlaceHolderBinding((LinearLayout) rootView, tvTryAgain, rlPlaceholder, llNoInternet, tvPlaceholder, progressWheel);
    }
    // A null from any of the five lookups lands here; getResourceName throws
    // Resources.NotFoundException instead if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
