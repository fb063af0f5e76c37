/*
 * Wraps an already-inflated view with a LinearLayout root and resolves six required children,
 * among them a RecyclerView and a CardView, into final fields. There is no inflate method; the
 * caller inflates the layout and passes its root to bind, which checks IDs in a fixed order and
 * throws naming the first one not found.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tabCard is typed TextView, so the view under its ID must be a TextView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tabCard;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final CardView cvViewMore;

  /**
   * These three are plain View fields, so bind accepts any view class for their IDs, and callers
   * must cast to use subclass methods.
   */
  @NonNull
  public final View plansRecyclerView;

  @NonNull
  public final View viewMorePlansCard;

  @NonNull
  public final View viewAllPlansCard;

  private TabsBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCard, @NonNull RecyclerView rvPlans, @NonNull CardView cvViewMore, @NonNull View plansRecyclerView, @NonNull View viewMorePlansCard, @NonNull View viewAllPlansCard) {
    this.rootView = rootView;
    this.tabCard = tabCard;
    this.rvPlans = rvPlans;
    this.cvViewMore = cvViewMore;
    this.plansRecyclerView = plansRecyclerView;
    this.viewMorePlansCard = viewMorePlansCard;
    this.viewAllPlansCard = viewAllPlansCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabCard;
      TextView tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      // IDs come from both R.id and ViewIds; findChildViewById takes either as a plain int.
      id = ViewIds.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = ViewIds.cvViewMore;
      CardView cvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (cvViewMore == null) {
        break missingId;
      }

      id = R.id.plansRecyclerView;
      View plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewMorePlansCard;
      View viewMorePlansCard = ViewBindings.findChildViewById(rootView, id);
      if (viewMorePlansCard == null) {
        break missingId;
      }

      id = R.id.viewAllPlansCard;
      View viewAllPlansCard = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPlansCard == null) {
        break missingId;
      }

      // All six lookups passed, but the root cast still requires a LinearLayout root.
      return new TabsBinding((LinearLayout) rootView, tabCard, rvPlans, cvViewMore, plansRecyclerView, viewMorePlansCard, viewAllPlansCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
