package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpDrawerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvEmoneyBalance;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final View upgradeView;

  @NonNull
  public final View emoneyView;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final View upgradeBanner;

  @NonNull
  public final TextView tvInfinityMember;

  private LayoutNeedHelpDrawerContentBinding(@NonNull LinearLayout rootView, @NonNull EditText tvEmoneyBalance, @NonNull TextView tvUpgrade, @NonNull View upgradeView, @NonNull View emoneyView, @NonNull TextView tvShareApp, @NonNull View upgradeBanner, @NonNull TextView tvInfinityMember) {
    this.rootView = rootView;
    this.tvEmoneyBalance = tvEmoneyBalance;
    this.tvUpgrade = tvUpgrade;
    this.upgradeView = upgradeView;
    this.emoneyView = emoneyView;
    this.tvShareApp = tvShareApp;
    this.upgradeBanner = upgradeBanner;
    this.tvInfinityMember = tvInfinityMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpDrawerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEmoneyBalance;
      EditText tvEmoneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoneyBalance == null) {
        break missingId;
      }

      id = ViewIds.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.emoneyView;
      View emoneyView = ViewBindings.findChildViewById(rootView, id);
      if (emoneyView == null) {
        break missingId;
      }

      id = ViewIds.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.upgradeBanner;
      View upgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBanner == null) {
        break missingId;
      }

      id = R.id.tvInfinityMember;
      TextView tvInfinityMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityMember == null) {
        break missingId;
      }

      return new LayoutNeedHelpDrawerContentBinding((LinearLayout) rootView, tvEmoneyBalance, tvUpgrade, upgradeView, emoneyView, tvShareApp, upgradeBanner, tvInfinityMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
