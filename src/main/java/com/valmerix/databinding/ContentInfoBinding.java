/*
 * Gives typed access to the children of an already inflated layout whose root is a LinearLayout:
 * three TextViews, an ImageView and a nested DoubtLayoutBinding. bind looks each child up by id in
 * a fixed order, passes the doubt sub-view to DoubtLayoutBinding.bind, and builds the instance
 * only when all of them are found.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ContentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final DoubtLayoutBinding doubtLayout;

  private ContentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRating, @NonNull TextView tvViews, @NonNull TextView tvName, @NonNull ImageView ivUserImage, @NonNull DoubtLayoutBinding doubtLayout) {
    this.rootView = rootView;
    this.tvRating = tvRating;
    this.tvViews = tvViews;
    this.tvName = tvName;
    this.ivUserImage = ivUserImage;
    this.doubtLayout = doubtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id holds the id of the lookup in progress, so breaking out of the labelled block leaves it on
   * the first missing view. For example, if tvRating and tvViews are found but tvName is not, the
   * exception names ViewIds.tvName.
   */
  @NonNull
  public static ContentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.doubtLayout;
      View doubtLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (doubtLayoutView == null) {
        break missingId;
      }
      // Only the presence of the doubt sub-view is checked here; what lies beneath it is checked
      // by DoubtLayoutBinding.bind.
      DoubtLayoutBinding doubtLayout = DoubtLayoutBinding.bind(doubtLayoutView);

      return new ContentInfoBinding((LinearLayout) rootView, tvRating, tvViews, tvName, ivUserImage, doubtLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
