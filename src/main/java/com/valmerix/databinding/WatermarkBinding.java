/*
 * Binds a LinearLayout root and three TextView children found by id. inflate creates the view tree
 * from a layout resource, adds it to a parent if asked, then passes it to bind. bind looks up each
 * child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.valmerix.databinding;

import com.valmerix.R;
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

public final class WatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView referText;

  private WatermarkBinding(@NonNull LinearLayout rootView, @NonNull TextView iconView, @NonNull TextView titleText, @NonNull TextView referText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.referText = referText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root takes no layout params from a container, and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate, because inflating with attach set
    // returns the parent, not the new root. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(LayoutRes.watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order iconView, titleText, referText. A break keeps the current id,
    // so the error names only the first absent view even when several are absent.
    missingId: {
      id = R.id.iconView;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.referText;
      TextView referText = ViewBindings.findChildViewById(rootView, id);
      if (referText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WatermarkBinding((LinearLayout) rootView, iconView, titleText, referText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
