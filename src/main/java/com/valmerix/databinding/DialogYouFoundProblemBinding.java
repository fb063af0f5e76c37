/*
 * Binds the dialog_you_found_problem layout, whose root is a NestedScrollView rather than a
 * LinearLayout, to three TextView fields. inflate loads the layout from LayoutRes and passes the
 * root to bind. bind looks up each child in order and either returns a binding with every field
 * set or throws, naming the first id it could not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogYouFoundProblemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvCancel;

  private DialogYouFoundProblemBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubmit, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubmit = tvSubmit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouFoundProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouFoundProblemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. Attaching, if asked for, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_you_found_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouFoundProblemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought. For example, if tvSubmit is absent, the block exits with id
    // equal to ViewIds.tvSubmit.
    missingId: {
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. A LinearLayout or any other root type
      // throws ClassCastException.
      return new DialogYouFoundProblemBinding((NestedScrollView) rootView, tvTitle, tvSubmit, tvCancel);
    }
    // This runs only after a break, and id identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
