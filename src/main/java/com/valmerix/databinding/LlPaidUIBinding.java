/*
 * Binds a LinearLayout root to a heading, a RecyclerView, two LinearLayout containers and a nested
 * binding for the layoutExtend subtree. bind checks the five ids in declaration order and stops at
 * the first absent one. Only when all five are present does it build the nested binding and then
 * the outer one.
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

public final class LlPaidUIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuickLinks;

  @NonNull
  public final RecyclerView rvQuickLinks;

  @NonNull
  public final LinearLayout llExtendPlan;

  @NonNull
  public final LinearLayout llQuickLinks;

  /**
   * Holds a binding object, not a view; reach the views inside that subtree through its own
   * fields.
   */
  @NonNull
  public final LayoutExtendBinding layoutExtend;

  private LlPaidUIBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuickLinks, @NonNull RecyclerView rvQuickLinks, @NonNull LinearLayout llExtendPlan, @NonNull LinearLayout llQuickLinks, @NonNull LayoutExtendBinding layoutExtend) {
    this.rootView = rootView;
    this.tvQuickLinks = tvQuickLinks;
    this.rvQuickLinks = rvQuickLinks;
    this.llExtendPlan = llExtendPlan;
    this.llQuickLinks = llQuickLinks;
    this.layoutExtend = layoutExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPaidUIBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvQuickLinks;
      TextView tvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLinks == null) {
        break missingId;
      }

      id = R.id.rvQuickLinks;
      RecyclerView rvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLinks == null) {
        break missingId;
      }

      id = R.id.llExtendPlan;
      LinearLayout llExtendPlan = ViewBindings.findChildViewById(rootView, id);
      if (llExtendPlan == null) {
        break missingId;
      }

      id = R.id.llQuickLinks;
      LinearLayout llQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (llQuickLinks == null) {
        break missingId;
      }

      id = R.id.layoutExtend;
      // Looked up as a plain View because only the nested binding needs its concrete type;
      // LayoutExtendBinding.bind then resolves the views inside it.
      View layoutExtendView = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtendView == null) {
        break missingId;
      }
      LayoutExtendBinding layoutExtend = LayoutExtendBinding.bind(layoutExtendView);

      return new LlPaidUIBinding((LinearLayout) rootView, tvQuickLinks, rvQuickLinks, llExtendPlan, llQuickLinks, layoutExtend);
    }
    // Reached only by a break; getResourceName turns the failing int id into its full resource
    // name, so a missing rvQuickLinks ends the message with that id's name even though
    // tvQuickLinks was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
