package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpNavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJoinInfinity;

  @NonNull
  public final View joinInfinityButton;

  @NonNull
  public final TextView tvExplorers;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLifetime;

  @NonNull
  public final View upgradeBadge;

  @NonNull
  public final View upgradeArrow;

  @NonNull
  public final TextView tvInfinity;

  private LayoutNeedHelpNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJoinInfinity, @NonNull View joinInfinityButton, @NonNull TextView tvExplorers, @NonNull TextView tvInvite, @NonNull TextView tvLifetime, @NonNull View upgradeBadge, @NonNull View upgradeArrow, @NonNull TextView tvInfinity) {
    this.rootView = rootView;
    this.tvJoinInfinity = tvJoinInfinity;
    this.joinInfinityButton = joinInfinityButton;
    this.tvExplorers = tvExplorers;
    this.tvInvite = tvInvite;
    this.tvLifetime = tvLifetime;
    this.upgradeBadge = upgradeBadge;
    this.upgradeArrow = upgradeArrow;
    this.tvInfinity = tvInfinity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvJoinInfinity;
      TextView tvJoinInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInfinity == null) {
        break missingId;
      }

      id = R.id.joinInfinityButton;
      View joinInfinityButton = ViewBindings.findChildViewById(rootView, id);
      if (joinInfinityButton == null) {
        break missingId;
      }

      id = R.id.tvExplorers;
      TextView tvExplorers = ViewBindings.findChildViewById(rootView, id);
      if (tvExplorers == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvLifetime;
      TextView tvLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetime == null) {
        break missingId;
      }

      id = R.id.upgradeBadge;
      View upgradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBadge == null) {
        break missingId;
      }

      id = R.id.upgradeArrow;
      View upgradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeArrow == null) {
        break missingId;
      }

      id = ViewIds.tvInfinity;
      TextView tvInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinity == null) {
        break missingId;
      }

      return new LayoutNeedHelpNavHeaderBinding((LinearLayout) rootView, tvJoinInfinity, joinInfinityButton, tvExplorers, tvInvite, tvLifetime, upgradeBadge, upgradeArrow, tvInfinity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
