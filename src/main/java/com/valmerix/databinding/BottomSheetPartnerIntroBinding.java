/*
 * Binds the bottom_sheet_partner_intro layout to typed fields. inflate builds the view tree from
 * LayoutRes. bind finds the message text and the close button under its root, and the result holds
 * the root and both children for the caller to fill and wire. A failed lookup ends binding with an
 * exception, so no holder is ever made with null fields.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class BottomSheetPartnerIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnClose;

  private BottomSheetPartnerIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPartnerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartnerIntroBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the adding is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.bottom_sheet_partner_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartnerIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id at the first view that was not
    // found.
    missingId: {
      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetPartnerIntroBinding((LinearLayout) rootView, tvMessage, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
