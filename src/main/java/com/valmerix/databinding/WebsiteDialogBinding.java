/*
 * Wraps a LinearLayout root and one TextView, either by binding an existing view tree or by
 * inflating the website dialog layout. The two factories require different child ids,
 * ViewIds.tvAdditionalSavng for bind and ViewIds.tvOk for inflate. Both store the found view in
 * okText and record in variant which path built the instance.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class WebsiteDialogBinding implements ViewBinding {
  // 0 when bound to an existing view, 1 when inflated from the website dialog layout
  public final int variant;
  public final LinearLayout rootLayout;
  public final TextView okText;

  /**
   * Throws NullPointerException naming ViewIds.tvAdditionalSavng if that child is absent, and
   * ClassCastException if view is not a LinearLayout.
   */
  public static WebsiteDialogBinding bind(View view) {
    int applyDimension = ViewIds.tvAdditionalSavng;
    final TextView tvAdditionalSavng = (TextView) ViewBindings.findChildViewById(view, applyDimension);
    if (tvAdditionalSavng != null) {
      return new WebsiteDialogBinding((LinearLayout) view, tvAdditionalSavng, 0);
    }
    final String resourceName = view.getResources().getResourceName(applyDimension);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static WebsiteDialogBinding inflate(LayoutInflater inflate) {
    // Inflated with no parent and not attached, so the caller must place the root.
    final View view = inflate.inflate(LayoutRes.website_dialog, null, false);
    final int tvOk = ViewIds.tvOk;
    final TextView dialogLoadListener = (TextView) ViewBindings.findChildViewById(view, tvOk);
    if (dialogLoadListener != null) {
      return new WebsiteDialogBinding((LinearLayout) view, dialogLoadListener, 1);
    }
    final String resourceName = view.getResources().getResourceName(tvOk);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public WebsiteDialogBinding(LinearLayout rootLayout, TextView okText, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.okText = okText;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  public final LinearLayout getRootLayout() {
    return this.rootLayout;
  }
}
