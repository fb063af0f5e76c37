/*
 * Binds a LinearLayout sub-tree holding two text views and a RelativeLayout, used by
 * RecommendedDocBinding, which calls bind with the view it found under its placeholder id. bind
 * looks up the three children in a fixed order and throws a NullPointerException naming the first
 * one absent. There is no inflate method, so it only wraps an existing tree.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class RecommendedDocLlPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final RelativeLayout rlLayout;

  private RecommendedDocLlPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTryAgain, @NonNull TextView tvDownload, @NonNull RelativeLayout rlLayout) {
    this.rootView = rootView;
    this.tvTryAgain = tvTryAgain;
    this.tvDownload = tvDownload;
    this.rlLayout = rlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedDocLlPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break carries the missing child's id. Example: with
    // tvTryAgain present and tvDownload absent, the message names tvDownload's resource and
    // rlLayout is not searched.
    missingId: {
      id = ViewIds.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = ViewIds.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ViewIds.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // The cast assumes the sub-tree root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new RecommendedDocLlPlaceHolderBinding((LinearLayout) rootView, tvTryAgain, tvDownload, rlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
