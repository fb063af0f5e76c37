/*
 * Binds an already inflated failure screen whose root is a NestedScrollView. bind checks that ten
 * child ids are present, in a fixed order, and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. When all are found it keeps only the root
 * and the placeholder image. getRoot returns the stored scroll view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
public final class FailureStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  public FailureStateBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivPlaceholder) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
  }

  @NonNull
  public static FailureStateBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: each failed check breaks out to the throw below, with
    // id still set to the view just searched for.
    missingId: {
      id = ViewIds.btnRetry;
      Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.ivFailureImage;
      RoundedImageView ivFailureImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailureImage == null) {
        break missingId;
      }

      id = ViewIds.ivPlaceholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // Cast after three successful lookups, so a root of the wrong class surfaces as
      // ClassCastException only if btnRetry, ivFailureImage and ivPlaceholder are all present.
      NestedScrollView failureRoot = (NestedScrollView) rootView;

      // The remaining seven ids are also required. If, say, tvCall2 and tvWhatsApp2 were both
      // absent, the message would name tvCall2 because it is checked first.
      id = ViewIds.llPackageView;
      LinearLayout llPackageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPackageView == null) {
        break missingId;
      }

      id = ViewIds.tvCall2;
      TextView tvCall2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall2 == null) {
        break missingId;
      }

      id = ViewIds.tvFailureAmount;
      TextView tvFailureAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailureAmount == null) {
        break missingId;
      }

      id = ViewIds.tvFailureStatement;
      TextView tvFailureStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailureStatement == null) {
        break missingId;
      }

      id = ViewIds.tvFailureTitle;
      TextView tvFailureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTitle == null) {
        break missingId;
      }

      id = ViewIds.tvFailureTxnId;
      TextView tvFailureTxnId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTxnId == null) {
        break missingId;
      }

      id = ViewIds.tvWhatsApp2;
      TextView tvWhatsApp2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp2 == null) {
        break missingId;
      }

      return new FailureStateBinding(failureRoot, ivPlaceholder);
    }
    // getResourceName expands the numeric id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
