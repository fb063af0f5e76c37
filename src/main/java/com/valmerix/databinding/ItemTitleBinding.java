/*
 * Finds and holds the views of a title bar, which include a title text, an editable text field,
 * and back, delete, option and top container views. Instances come only from bind, because the
 * constructor is private. bind searches under the given root for each of the six ids in turn and
 * throws on the first one it cannot find. It then casts the root to LinearLayout and stores
 * everything, and getRoot returns that root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View backView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final View deleteView;

  @NonNull
  public final View optionLayout;

  /**
   * Private, so every instance has passed bind's lookups. Because of that, none of the six public
   * fields can be null.
   */
  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull View topContainer, @NonNull TextView titleView, @NonNull View backView, @NonNull EditText editView, @NonNull View deleteView, @NonNull View optionLayout) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.titleView = titleView;
    this.backView = backView;
    this.editView = editView;
    this.deleteView = deleteView;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the error path after the labelled block can
    // report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.topContainer;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.editView;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      View deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      View optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root view has a different type, even though every child was
      // found.
      return new ItemTitleBinding((LinearLayout) rootView, topContainer, titleView, backView, editView, deleteView, optionLayout);
    }
    // Converts the failed id into its resource name for the message. The error is thrown as a
    // NullPointerException, so callers that catch it will see that type rather than a custom one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
