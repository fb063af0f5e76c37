/*
 * Binds an existing layout with a RelativeLayout root to its four text views, checking each id in
 * turn and throwing a NullPointerException that names the first one absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Holds four text views under a RelativeLayout root.
 */
public final class QuadTextViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnquiry;

  @NonNull
  public final TextView tvSummary;

  public QuadTextViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCal,
      @NonNull TextView tvEmail, @NonNull TextView tvEnquiry, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.tvCal = tvCal;
    this.tvEmail = tvEmail;
    this.tvEnquiry = tvEnquiry;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, ids come from R.id, and the generic findChildViewById infers
   * TextView from the assignment, so no explicit cast appears.
   */
  @NonNull
  public static QuadTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the id of the view that was not found.
    // With tvEmail and tvSummary both missing, tvEmail is reported, since it is checked first.
    missingId: {
      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEnquiry;
      TextView tvEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiry == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after all four lookups succeed.
      return new QuadTextViewBinding((RelativeLayout) rootView, tvCal, tvEmail, tvEnquiry, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
