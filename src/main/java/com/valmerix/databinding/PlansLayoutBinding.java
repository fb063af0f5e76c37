/*
 * Binds a plans section that contains a RecyclerView of plans, an ExpandableListView and view-more
 * controls. Only bind is offered, so the caller inflates the layout and passes its root. bind
 * checks the four children in field order and reports the first missing one by resource name.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import android.widget.ExpandableListView;
import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class PlansLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView plansRecyclerView;

  /**
   * Each lookup's declared type must match the real widget. If the view at this id is not an
   * ExpandableListView, the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TextView tvViewMore;

  /**
   * tvViewMore and viewMoreButton use separate ids, one typed TextView and one plain View, and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final View viewMoreButton;

  private PlansLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView plansRecyclerView, @NonNull ExpandableListView expandableListView, @NonNull TextView tvViewMore, @NonNull View viewMoreButton) {
    this.rootView = rootView;
    this.plansRecyclerView = plansRecyclerView;
    this.expandableListView = expandableListView;
    this.tvViewMore = tvViewMore;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the missing child. For example, if only
    // viewMoreButton is absent, the three earlier lookups pass and the message names that id.
    int id;
    missingId: {
      id = R.id.plansRecyclerView;
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = ViewIds.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      View viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      return new PlansLayoutBinding((LinearLayout) rootView, plansRecyclerView, expandableListView, tvViewMore, viewMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
