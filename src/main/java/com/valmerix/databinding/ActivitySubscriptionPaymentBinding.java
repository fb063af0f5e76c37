package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivitySubscriptionPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View payButton;

  @NonNull
  public final PlansLayoutBinding plansLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View sectionLayout;

  private ActivitySubscriptionPaymentBinding(@NonNull LinearLayout rootView, @NonNull View payButton, @NonNull PlansLayoutBinding plansLayout, @NonNull ProgressBar progressBar, @NonNull View sectionLayout) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.plansLayout = plansLayout;
    this.progressBar = progressBar;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_subscription_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payButton;
      View payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.plansLayout;
      View plansLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (plansLayoutView == null) {
        break missingId;
      }
      PlansLayoutBinding plansLayout = PlansLayoutBinding.bind(plansLayoutView);

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      View sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      return new ActivitySubscriptionPaymentBinding((LinearLayout) rootView, payButton, plansLayout, progressBar, sectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
