/*
 * Binds an already inflated bundle view. bind finds five children under the root (three texts, a
 * RecyclerView and an image) and returns them with the root as a LinearLayout. Nothing is
 * inflated, filled or wired here: the caller supplies the view and sets the texts, the list and
 * the click handling on the fields.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BundleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIncludedCourses;

  /**
   * Found only, not set up, so an adapter and a layout manager must be attached by the caller
   * before any rows show.
   */
  @NonNull
  public final RecyclerView rvCreatedBy;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvBundleName;

  @NonNull
  public final ImageView ivPlayVideo;

  /**
   * Arguments are positional and three are TextViews, so a swap of tvIncludedCourses,
   * tvStudentCount or tvBundleName here or in bind would compile and bind the wrong view.
   */
  private BundleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIncludedCourses, @NonNull RecyclerView rvCreatedBy, @NonNull TextView tvStudentCount, @NonNull TextView tvBundleName, @NonNull ImageView ivPlayVideo) {
    this.rootView = rootView;
    this.tvIncludedCourses = tvIncludedCourses;
    this.rvCreatedBy = rvCreatedBy;
    this.tvStudentCount = tvStudentCount;
    this.tvBundleName = tvBundleName;
    this.ivPlayVideo = ivPlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with that id still set for the error
    // message.
    missingId: {
      id = R.id.tvIncludedCourses;
      TextView tvIncludedCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludedCourses == null) {
        break missingId;
      }

      id = R.id.rvCreatedBy;
      RecyclerView rvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (rvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tvBundleName;
      TextView tvBundleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleName == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      return new BundleLayoutBinding((LinearLayout) rootView, tvIncludedCourses, rvCreatedBy, tvStudentCount, tvBundleName, ivPlayVideo);
    }
    // Only the first missing id is named, and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
