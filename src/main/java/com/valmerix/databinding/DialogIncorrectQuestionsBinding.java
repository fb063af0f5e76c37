/*
 * Binds the dialog_incorrect_questions layout to typed fields. inflate builds the view tree from
 * LayoutRes and passes its root to bind, which looks up the two required TextViews by id and
 * stores them, with the root, in final fields. bind can also be called directly on a root that was
 * inflated elsewhere. In both paths a missing child stops construction with an exception that
 * names it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogIncorrectQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvCancel;

  private DialogIncorrectQuestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPractice, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvPractice = tvPractice;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncorrectQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncorrectQuestionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, so inflate returns the layout's own root rather than
    // parent, and that root is what bind needs. The parent still supplies layout params, and the
    // attaching is done on the next lines.
    View root = inflater.inflate(LayoutRes.dialog_incorrect_questions, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncorrectQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. After a break it therefore names the first missing view,
    // with lookups running in field order.
    missingId: {
      id = ViewIds.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout and throws ClassCastException for any other
      // root type.
      return new DialogIncorrectQuestionsBinding((LinearLayout) rootView, tvPractice, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
