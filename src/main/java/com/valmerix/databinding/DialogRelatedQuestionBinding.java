/*
 * Inflates the related-question dialog layout and exposes its text field, close and image icons,
 * button row and overlay through one binding object. inflate walks a fixed chain of id lookups,
 * each check nested inside the previous one, and builds the binding only when all nine views are
 * found. The button row is handed on to CancelSubmitDialogBinding.bind, so callers reach its
 * children through a nested binding. A missing view ends the chain and is reported by a
 * NullPointerException carrying its resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DialogRelatedQuestionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * A nested binding over the included button row rather than a plain view, so its buttons are
   * reached through this field's own members.
   */
  @NonNull
  public final CancelSubmitDialogBinding llButtons;

  @NonNull
  public final View transOverlay;

  public DialogRelatedQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etQuestion, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull CancelSubmitDialogBinding llButtons, @NonNull View transOverlay) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llButtons = llButtons;
    this.transOverlay = transOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelatedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached; whoever shows the dialog
    // attaches it.
    View view = inflater.inflate(LayoutRes.dialog_related_question, null, false);
    // id is overwritten before each lookup, so when a check fails the code falls out of every
    // nested if with id still naming that view.
    int id = ViewIds.etQuestion;
    EditText etQuestion = (EditText) ViewBindings.findChildViewById(view, id);
    if (etQuestion != null) {
      id = ViewIds.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivClose != null) {
        id = ViewIds.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImage != null) {
          id = ViewIds.llButtons;
          View llButtons = ViewBindings.findChildViewById(view, id);
          if (llButtons != null) {
            // Wrapped as soon as the included view is found, before the remaining ids are checked.
            CancelSubmitDialogBinding binding_llButtons = CancelSubmitDialogBinding.bind(llButtons);
            id = ViewIds.llTitle;
            // llTitle, rvSuggestions and tvContentTitle are required just like the stored views;
            // removing any of them from the layout makes inflate throw.
            LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTitle != null) {
              // The root cast sits in the middle of the chain, so a root that is not a
              // RelativeLayout raises ClassCastException only once the first five ids have been
              // found.
              RelativeLayout rootView = (RelativeLayout) view;
              id = ViewIds.rvSuggestions;
              RecyclerView rvSuggestions = (RecyclerView) ViewBindings.findChildViewById(view, id);
              if (rvSuggestions != null) {
                id = ViewIds.trans_overlay;
                View transOverlay = ViewBindings.findChildViewById(view, id);
                if (transOverlay != null) {
                  id = ViewIds.tvContentTitle;
                  TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(view, id);
                  if (tvContentTitle != null) {
                    return new DialogRelatedQuestionBinding(rootView, etQuestion,
                        ivClose, ivImage, binding_llButtons, transOverlay);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Runs for any failed check; for example, a layout lacking trans_overlay yields a message
    // ending in id/trans_overlay.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
