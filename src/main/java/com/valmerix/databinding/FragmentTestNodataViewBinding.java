/*
 * Wraps an already inflated LinearLayout root and exposes four of its descendant views as final
 * fields. The only entry point is bind. It looks the views up one by one beneath the root and
 * stops at the first id with no match, throwing a NullPointerException that names that id.
 * Otherwise it passes every view to the private constructor in the same order as the lookups.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentTestNodataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView noDataText;

  private FragmentTestNodataViewBinding(@NonNull LinearLayout rootView, @NonNull View noDataLayout, @NonNull Button buttonText, @NonNull ImageView emptyImageView, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.buttonText = buttonText;
    this.emptyImageView = emptyImageView;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestNodataViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message names the exact view
    // that was missing. Each id must be assigned before its lookup for that name to be right.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.buttonText;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout. A
      // view of the wrong class at one of the ids fails the same way at its assignment, not with
      // the missing-view message.
      return new FragmentTestNodataViewBinding((LinearLayout) rootView, noDataLayout, buttonText, emptyImageView, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
