/*
 * Wraps the LinearLayout root of the empty-state block included by FragmentUnattemptedTestBinding
 * and exposes a LinearLayout, an ImageView and two TextViews found beneath it. bind resolves them
 * in order, llNoData from ViewIds and the rest from R.id. It throws a NullPointerException naming
 * the first id that has no match, so a returned binding has every field set.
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

public final class FragmentUnattemptedTestNodataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoDataTitle;

  @NonNull
  public final TextView tvNoDataAction;

  private FragmentUnattemptedTestNodataViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoData, @NonNull ImageView ivNoData, @NonNull TextView tvNoDataTitle, @NonNull TextView tvNoDataAction) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.ivNoData = ivNoData;
    this.tvNoDataTitle = tvNoDataTitle;
    this.tvNoDataAction = tvNoDataAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestNodataViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, and the code after the labelled block reads it to build the message.
    // For example, a layout lacking tvNoDataAction passes the first three lookups and then yields
    // an exception naming R.id.tvNoDataAction.
    int id;
    missingId: {
      id = ViewIds.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataTitle;
      TextView tvNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      id = R.id.tvNoDataAction;
      TextView tvNoDataAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAction == null) {
        break missingId;
      }

      return new FragmentUnattemptedTestNodataViewBinding((LinearLayout) rootView, llNoData, ivNoData, tvNoDataTitle, tvNoDataAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
