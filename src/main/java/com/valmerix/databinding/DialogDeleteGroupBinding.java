/*
 * Binds the nine child views of the dialog_delete_group layout to typed fields. The inflate
 * overloads create the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind checks each id in turn and throws at the first missing one, so a
 * returned binding never holds a null view. The field set and lookup order match
 * DialogEditClassGroupNameBinding and DialogExitGroupBinding; only the layout resource differs.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogDeleteGroupBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etClassGroupName;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAccept;

  /**
   * Reached only from bind, once every view below has been found.
   */
  private DialogDeleteGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvExit, @NonNull TextView tvDelete, @NonNull Button btnCreate, @NonNull EditText etClassGroupName, @NonNull TextView tvDecline, @NonNull TextView tvHeader, @NonNull TextView tvTitle, @NonNull TextView tvAccept) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvDelete = tvDelete;
    this.btnCreate = btnCreate;
    this.etClassGroupName = etClassGroupName;
    this.tvDecline = tvDecline;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(LayoutRes.dialog_delete_group, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought. For example, a
    // layout lacking only tvDelete passes tvCancel and tvExit, breaks here with ViewIds.tvDelete,
    // and skips the last six lookups.
    missingId: {
      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = ViewIds.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      // btnCreate is the only Button lookup, and its id comes from R.id while most others come
      // from ViewIds.
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = ViewIds.etClassGroupName;
      EditText etClassGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etClassGroupName == null) {
        break missingId;
      }

      id = ViewIds.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      return new DialogDeleteGroupBinding((LinearLayout) rootView, tvCancel, tvExit, tvDelete, btnCreate, etClassGroupName, tvDecline, tvHeader, tvTitle, tvAccept);
    }
    // getResourceName gives the full name of the missing id for the message, or throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
