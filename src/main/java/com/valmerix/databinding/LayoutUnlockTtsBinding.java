/*
 * Inflates or binds a LinearLayout with two text views, tvCancel and tvUpgrade. Both inflate
 * overloads finish in bind. bind finds tvCancel first and then tvUpgrade, throwing a
 * NullPointerException with the resource name of the first one missing.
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

public final class LayoutUnlockTtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUpgrade;

  private LayoutUnlockTtsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockTtsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. parent only supplies
    // layout params, and attaching happens in the addView below when asked for.
    View root = inflater.inflate(LayoutRes.layout_unlock_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockTtsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only if tvCancel was found. With both views absent, the message names tvCancel,
      // not tvUpgrade.
      id = ViewIds.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout but has the two
      // children throws ClassCastException here.
      return new LayoutUnlockTtsBinding((LinearLayout) rootView, tvCancel, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
