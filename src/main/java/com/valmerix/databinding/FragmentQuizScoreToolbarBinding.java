/*
 * Wraps a LinearLayout toolbar holding a title text view and two image views, one for the action
 * and one for the menu. bind finds them in that order and stops at the first missing one. Callers
 * then read the three final fields or the root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentQuizScoreToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView toolbarAction;

  @NonNull
  public final ImageView toolbarMenu;

  /**
   * Private, so instances come only from bind and always hold three non-null views.
   */
  private FragmentQuizScoreToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView toolbarAction, @NonNull ImageView toolbarMenu) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.toolbarAction = toolbarAction;
    this.toolbarMenu = toolbarMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizScoreToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so the error below names the
    // first absent view. For example, if toolbarAction is missing, toolbarMenu is never looked up.
    missingId: {
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.toolbarAction;
      ImageView toolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAction == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      ImageView toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      // Casting the root last means a non-LinearLayout root throws ClassCastException only after
      // all three children have been found.
      return new FragmentQuizScoreToolbarBinding((LinearLayout) rootView, tvTitle, toolbarAction, toolbarMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
