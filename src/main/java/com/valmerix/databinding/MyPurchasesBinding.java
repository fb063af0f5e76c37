/*
 * Inflates or binds a purchases screen whose LinearLayout root holds text actions, a shimmer
 * container, placeholder and progress views, a main container, a RecyclerView and two views kept
 * as plain View. inflate creates the tree from the layout resource and defers to bind. bind
 * resolves thirteen ids in a fixed order, stops at the first absent one and reports it by resource
 * name. Every field is therefore non-null once a binding exists, and being final, it never
 * changes.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class MyPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExtend;

  @NonNull
  public final TextView tvViewallBuyTogether;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final TextView tvPurchaseStatement;

  /**
   * A ShimmerFrameLayout from the shimmer library; the binding only holds it, so starting or
   * stopping the shimmer is up to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed TextView, so bind requires the view under this id to be a TextView, and the assignment
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView rlPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept as a plain View, so bind makes no type check on it; callers that need a subclass must
   * cast it themselves.
   */
  @NonNull
  public final View purchasesLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewAllButton;

  private MyPurchasesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExtend, @NonNull TextView tvViewallBuyTogether, @NonNull TextView tvRenewNow, @NonNull TextView tvPurchaseStatement, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView rlPlaceholder, @NonNull TextView tvPlaceholder, @NonNull ProgressWheel progressWheel, @NonNull LinearLayout llMainLayout, @NonNull ProgressBar progressBar, @NonNull View purchasesLayout, @NonNull RecyclerView recyclerView, @NonNull View viewAllButton) {
    this.rootView = rootView;
    this.tvExtend = tvExtend;
    this.tvViewallBuyTogether = tvViewallBuyTogether;
    this.tvRenewNow = tvRenewNow;
    this.tvPurchaseStatement = tvPurchaseStatement;
    this.shimmerLayout = shimmerLayout;
    this.rlPlaceholder = rlPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.progressWheel = progressWheel;
    this.llMainLayout = llMainLayout;
    this.progressBar = progressBar;
    this.purchasesLayout = purchasesLayout;
    this.recyclerView = recyclerView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is always the layout's own LinearLayout root and can be passed
    // to bind; parent, if given, only supplies layout params.
    View root = inflater.inflate(LayoutRes.my_purchases, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvExtend;
      TextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      // Each step first stores its id in id, so a break at any of the thirteen lookups leaves the
      // failing id for the message at the end.
      id = ViewIds.tvViewallBuyTogether;
      TextView tvViewallBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvViewallBuyTogether == null) {
        break missingId;
      }

      id = ViewIds.tvRenewNow;
      TextView tvRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewNow == null) {
        break missingId;
      }

      id = ViewIds.tvPurchaseStatement;
      TextView tvPurchaseStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseStatement == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      TextView rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchasesLayout;
      // Any view type is accepted under this id; only its absence makes bind fail.
      View purchasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasesLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      View viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // Construction happens only after all thirteen lookups have returned non-null; the root cast
      // can still throw ClassCastException if the root is not a LinearLayout.
      return new MyPurchasesBinding((LinearLayout) rootView, tvExtend, tvViewallBuyTogether, tvRenewNow, tvPurchaseStatement, shimmerLayout, rlPlaceholder, tvPlaceholder, progressWheel, llMainLayout, progressBar, purchasesLayout, recyclerView, viewAllButton);
    }
    // For example, if the first eight lookups succeed and the ninth, llMainLayout, finds nothing,
    // the message ends with llMainLayout's resource name, and the remaining four ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
