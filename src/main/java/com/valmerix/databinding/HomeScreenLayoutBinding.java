/*
 * Resolves six required children of an inflated LinearLayout root into public final fields and
 * keeps the root for getRoot. Instances come only from bind, because the constructor is private
 * and only stores references. An object that exists therefore has every field set, and a missing
 * child stops construction with an exception that names it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class HomeScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvViewDownloads;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View retryFailure;

  private HomeScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout llUser, @NonNull TextView tvViewDownloads, @NonNull ImageView ivShare, @NonNull ImageView ivArrow, @NonNull View retryFailure) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llUser = llUser;
    this.tvViewDownloads = tvViewDownloads;
    this.ivShare = ivShare;
    this.ivArrow = ivArrow;
    this.retryFailure = retryFailure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup just failed.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If both tvTitle and llUser are
      // absent, only tvTitle is reported.
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = ViewIds.tvViewDownloads;
      TextView tvViewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDownloads == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.retryFailure;
      View retryFailure = ViewBindings.findChildViewById(rootView, id);
      if (retryFailure == null) {
        break missingId;
      }

      return new HomeScreenLayoutBinding((LinearLayout) rootView, tvTitle, llUser, tvViewDownloads, ivShare, ivArrow, retryFailure);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
