/*
 * Finds and holds the views of a second up-next section layout: a heading, a subtitle, a
 * description, a content list and a view-all link. It has no divider or practice link. bind
 * searches the root for the five ids in order, throws at the first absent one, and otherwise
 * builds the binding through the private constructor. getRoot returns the root cast to
 * LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LUpNext2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvViewAll;

  private LUpNext2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHeading, @NonNull TextView tvSubTitle, @NonNull TextView tvDescription, @NonNull RecyclerView rvContent, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
    this.tvSubTitle = tvSubTitle;
    this.tvDescription = tvDescription;
    this.rvContent = rvContent;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creation goes through this method only. Each lookup sets id first, so a break out of the
   * labelled block leaves the missing view's id ready for the error message below.
   */
  @NonNull
  public static LUpNext2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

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

      // Runs once all five views are found. The cast to LinearLayout throws ClassCastException if
      // the root has another type.
      return new LUpNext2Binding((LinearLayout) rootView, tvHeading, tvSubTitle, tvDescription, rvContent, tvViewAll);
    }
    // Reports the first missing view by its resource name, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
