/*
 * Finds and holds the views of an up-next section: a subtitle, a description, a content list, a
 * view-all link, a divider and a practice link. bind looks up each child under the root in turn
 * and stops at the first one it cannot find. If all six are present, it casts the root and calls
 * the private constructor, so every instance has all its fields set.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LUpNext1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only a reference to the list. An adapter and layout manager must be attached elsewhere before
   * it shows any content.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvPractice;

  private LUpNext1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle, @NonNull TextView tvDescription, @NonNull RecyclerView rvContent, @NonNull TextView tvViewAll, @NonNull View divider, @NonNull TextView tvPractice) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvDescription = tvDescription;
    this.rvContent = rvContent;
    this.tvViewAll = tvViewAll;
    this.divider = divider;
    this.tvPractice = tvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LUpNext1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the missing view for
    // the error message.
    int id;
    missingId: {
      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The LinearLayout cast fails with
      // ClassCastException if the layout's root is of another type.
      return new LUpNext1Binding((LinearLayout) rootView, tvSubTitle, tvDescription, rvContent, tvViewAll, divider, tvPractice);
    }
    // Looks up the resource name of the failing id and throws it as a NullPointerException, so the
    // first missing view, in lookup order, is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
