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

  private LlPaidUIBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuickLinks, @NonNull RecyclerView rvQuickLinks, @NonNull LinearLayout llExtendPlan, @NonNull LinearLayout llQuickLinks) {
    this.rootView = rootView;
    this.tvQuickLinks = tvQuickLinks;
    this.rvQuickLinks = rvQuickLinks;
    this.llExtendPlan = llExtendPlan;
    this.llQuickLinks = llQuickLinks;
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

      return new LlPaidUIBinding((LinearLayout) rootView, tvQuickLinks, rvQuickLinks, llExtendPlan, llQuickLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
