/*
 * Binds the plan-selection layout, a LinearLayout root with six required children: a plan list, a
 * progress bar, a continue label, a coupon title and two more views. bind looks them up in field
 * order and throws NullPointerException naming the first missing id. Only after that does it cast
 * the root and build the instance through the private constructor.
 */
package com.valmerix.databinding;

import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentLayputSelectPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewMorePlans;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final View viewMoreText;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * A ProgressBar, so a view of another class under the id progressView fails with
   * ClassCastException at lookup rather than with the missing-view message.
   */
  @NonNull
  public final ProgressBar progressView;

  private FragmentLayputSelectPlanBinding(@NonNull LinearLayout rootView, @NonNull View viewMorePlans, @NonNull TextView tvCouponTitle, @NonNull View viewMoreText, @NonNull TextView tvContinue, @NonNull RecyclerView rvPlans, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.viewMorePlans = viewMorePlans;
    this.tvCouponTitle = tvCouponTitle;
    this.viewMoreText = viewMoreText;
    this.tvContinue = tvContinue;
    this.rvPlans = rvPlans;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayputSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayputSelectPlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_layput_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayputSelectPlanBinding bind(@NonNull View rootView) {
    int id;
    // Every id here comes from R.id except tvContinue, which is read from ViewIds. The first null
    // ends the block with id still naming that view.
    missingId: {
      id = R.id.viewMorePlans;
      View viewMorePlans = ViewBindings.findChildViewById(rootView, id);
      if (viewMorePlans == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      View viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = ViewIds.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the LinearLayout cast is the last check
      // and throws ClassCastException for another root type.
      return new FragmentLayputSelectPlanBinding((LinearLayout) rootView, viewMorePlans, tvCouponTitle, viewMoreText, tvContinue, rvPlans, progressView);
    }
    // getResourceName turns the saved id into the full resource name used in the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
