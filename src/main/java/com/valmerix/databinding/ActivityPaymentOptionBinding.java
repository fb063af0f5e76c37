/*
 * Binds the payment-option layout's views to typed, final fields so callers can reach them without
 * repeated lookups. Either inflate the layout through inflate, which hands the new root to bind,
 * or call bind on a root that already exists. bind looks up each required child by ID in a fixed
 * order and builds nested bindings for the included sub-layouts. It throws NullPointerException
 * naming the first ID it cannot find. The instance keeps no other state: getRoot returns the root
 * LinearLayout, and each field is set once in the private constructor.
 */
package com.valmerix.databinding;

import android.widget.ListView;
import android.webkit.WebView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

/**
 * Once bind returns, every public field points at a view found under the root, so none of them is
 * null and none can be reassigned.
 */
public final class ActivityPaymentOptionBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to LinearLayout. If the layout's top element is another
   * type, bind fails with ClassCastException, but only after all the lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding is built from the child with this ID, so the sub-layout's own required
   * views are checked when this binding is created. A miss inside it throws from the nested bind.
   */
  @NonNull
  public final LlCardRazorPayBinding llCardRazorPay;

  @NonNull
  public final LlUPIRazorPayBinding llUPIRazorPay;

  @NonNull
  public final LinearLayout llPaymentOptions2;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final CardView cvPaypal;

  @NonNull
  public final LinearLayout llWalletsTtile;

  @NonNull
  public final TextView tvWallets;

  @NonNull
  public final CardView cvPayLater;

  @NonNull
  public final LinearLayout llSimplPayLater;

  @NonNull
  public final LinearLayout llLazyPayLater;

  @NonNull
  public final LinearLayout llICICIBankPayLater;

  @NonNull
  public final LlInternationalBinding llInternational;

  /**
   * It is held only as View, so bind checks that a view with this ID exists but not what class it
   * is.
   */
  @NonNull
  public final View mScroll;

  /**
   * Typed fields like this one are filled from generic lookups. A view with the right ID but an
   * incompatible class fails with ClassCastException in bind rather than being stored.
   */
  @NonNull
  public final WebView paymentWebview;

  @NonNull
  public final ListView netBankingAvailableOptionsList;

  @NonNull
  public final View optionsContainer;

  @NonNull
  public final View processingContainer;

  @NonNull
  public final UpiLayoutBinding upiLayout;

  @NonNull
  public final OtherOptionsBinding otherOptions;

  @NonNull
  public final View netBankingLayout;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final CardLayoutBinding cardLayout;

  @NonNull
  public final ActivityPaymentOptionCardDetailsBinding cardDetails;

  @NonNull
  public final LayoutPaymentMethodsBinding layoutPaymentMethods;

  @NonNull
  public final View v2;

  /**
   * The constructor is private, so bind is the only way to get an instance, and the non-null rule
   * on each field rests on bind's checks.
   */
  private ActivityPaymentOptionBinding(@NonNull LinearLayout rootView, @NonNull LlCardRazorPayBinding llCardRazorPay, @NonNull LlUPIRazorPayBinding llUPIRazorPay, @NonNull LinearLayout llPaymentOptions2, @NonNull TextView tvCatName, @NonNull TextView tvTotal, @NonNull TextView tvSavings, @NonNull CardView cvPaypal, @NonNull LinearLayout llWalletsTtile, @NonNull TextView tvWallets, @NonNull CardView cvPayLater, @NonNull LinearLayout llSimplPayLater, @NonNull LinearLayout llLazyPayLater, @NonNull LinearLayout llICICIBankPayLater, @NonNull LlInternationalBinding llInternational, @NonNull View mScroll, @NonNull WebView paymentWebview, @NonNull ListView netBankingAvailableOptionsList, @NonNull View optionsContainer, @NonNull View processingContainer, @NonNull UpiLayoutBinding upiLayout, @NonNull OtherOptionsBinding otherOptions, @NonNull View netBankingLayout, @NonNull ProgressBar progressLayout, @NonNull CardLayoutBinding cardLayout, @NonNull ActivityPaymentOptionCardDetailsBinding cardDetails, @NonNull LayoutPaymentMethodsBinding layoutPaymentMethods, @NonNull View v2) {
    this.rootView = rootView;
    this.llCardRazorPay = llCardRazorPay;
    this.llUPIRazorPay = llUPIRazorPay;
    this.llPaymentOptions2 = llPaymentOptions2;
    this.tvCatName = tvCatName;
    this.tvTotal = tvTotal;
    this.tvSavings = tvSavings;
    this.cvPaypal = cvPaypal;
    this.llWalletsTtile = llWalletsTtile;
    this.tvWallets = tvWallets;
    this.cvPayLater = cvPayLater;
    this.llSimplPayLater = llSimplPayLater;
    this.llLazyPayLater = llLazyPayLater;
    this.llICICIBankPayLater = llICICIBankPayLater;
    this.llInternational = llInternational;
    this.mScroll = mScroll;
    this.paymentWebview = paymentWebview;
    this.netBankingAvailableOptionsList = netBankingAvailableOptionsList;
    this.optionsContainer = optionsContainer;
    this.processingContainer = processingContainer;
    this.upiLayout = upiLayout;
    this.otherOptions = otherOptions;
    this.netBankingLayout = netBankingLayout;
    this.progressLayout = progressLayout;
    this.cardLayout = cardLayout;
    this.cardDetails = cardDetails;
    this.layoutPaymentMethods = layoutPaymentMethods;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested. Here the parent only supplies
    // layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(LayoutRes.activity_payment_option, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still available after a
    // break.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and reaching the end of
    // the block means every required view was found. For example, if the first three views exist
    // but tvCatName does not, id holds ViewIds.tvCatName at the break. The error message then
    // names that ID, and the later lookups never run.
    missingId: {
      id = ViewIds.llCardRazorPay;
      View llCardRazorPayView = ViewBindings.findChildViewById(rootView, id);
      if (llCardRazorPayView == null) {
        break missingId;
      }
      // This runs before the next lookup, so a view missing inside this sub-layout throws from the
      // nested bind before any later ID here is checked.
      LlCardRazorPayBinding llCardRazorPay = LlCardRazorPayBinding.bind(llCardRazorPayView);

      id = ViewIds.llUPIRazorPay;
      View llUPIRazorPayView = ViewBindings.findChildViewById(rootView, id);
      if (llUPIRazorPayView == null) {
        break missingId;
      }
      LlUPIRazorPayBinding llUPIRazorPay = LlUPIRazorPayBinding.bind(llUPIRazorPayView);

      id = ViewIds.llPaymentOptions2;
      LinearLayout llPaymentOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentOptions2 == null) {
        break missingId;
      }

      id = ViewIds.tvCatName;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      id = ViewIds.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIds.tvSavings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = ViewIds.cvPaypal;
      CardView cvPaypal = ViewBindings.findChildViewById(rootView, id);
      if (cvPaypal == null) {
        break missingId;
      }

      id = ViewIds.llWalletsTtile;
      LinearLayout llWalletsTtile = ViewBindings.findChildViewById(rootView, id);
      if (llWalletsTtile == null) {
        break missingId;
      }

      id = ViewIds.tvWallets;
      TextView tvWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvWallets == null) {
        break missingId;
      }

      id = ViewIds.cvPayLater;
      CardView cvPayLater = ViewBindings.findChildViewById(rootView, id);
      if (cvPayLater == null) {
        break missingId;
      }

      id = ViewIds.llSimplPayLater;
      LinearLayout llSimplPayLater = ViewBindings.findChildViewById(rootView, id);
      if (llSimplPayLater == null) {
        break missingId;
      }

      id = ViewIds.llLazyPayLater;
      LinearLayout llLazyPayLater = ViewBindings.findChildViewById(rootView, id);
      if (llLazyPayLater == null) {
        break missingId;
      }

      id = ViewIds.llICICIBankPayLater;
      LinearLayout llICICIBankPayLater = ViewBindings.findChildViewById(rootView, id);
      if (llICICIBankPayLater == null) {
        break missingId;
      }

      id = ViewIds.llInternational;
      View llInternationalView = ViewBindings.findChildViewById(rootView, id);
      if (llInternationalView == null) {
        break missingId;
      }
      LlInternationalBinding llInternational = LlInternationalBinding.bind(llInternationalView);

      id = ViewIds.mScroll;
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      // From here on the IDs come from R.id rather than ViewIds. Both are plain int resource IDs
      // fed to the same lookup, so the failure path handles them alike.
      id = R.id.paymentWebview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = R.id.netBankingAvailableOptionsList;
      ListView netBankingAvailableOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (netBankingAvailableOptionsList == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      View optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.processingContainer;
      View processingContainer = ViewBindings.findChildViewById(rootView, id);
      if (processingContainer == null) {
        break missingId;
      }

      id = R.id.upiLayout;
      View upiLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (upiLayoutView == null) {
        break missingId;
      }
      UpiLayoutBinding upiLayout = UpiLayoutBinding.bind(upiLayoutView);

      id = R.id.otherOptions;
      View otherOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsView == null) {
        break missingId;
      }
      OtherOptionsBinding otherOptions = OtherOptionsBinding.bind(otherOptionsView);

      id = R.id.netBankingLayout;
      View netBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (netBankingLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      View cardLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutView == null) {
        break missingId;
      }
      CardLayoutBinding cardLayout = CardLayoutBinding.bind(cardLayoutView);

      id = R.id.cardDetails;
      View cardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsView == null) {
        break missingId;
      }
      // ActivityPaymentOptionCardDetailsBinding.bind requires cardTypeIcon and cvvInput under this
      // child and casts the child to LinearLayout, so either problem throws here.
      ActivityPaymentOptionCardDetailsBinding cardDetails = ActivityPaymentOptionCardDetailsBinding.bind(cardDetailsView);

      id = R.id.layoutPaymentMethods;
      View layoutPaymentMethodsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodsView == null) {
        break missingId;
      }
      LayoutPaymentMethodsBinding layoutPaymentMethods = LayoutPaymentMethodsBinding.bind(layoutPaymentMethodsView);

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // All lookups passed. This cast is the only point where the root's class is checked.
      return new ActivityPaymentOptionBinding((LinearLayout) rootView, llCardRazorPay, llUPIRazorPay, llPaymentOptions2, tvCatName, tvTotal, tvSavings, cvPaypal, llWalletsTtile, tvWallets, cvPayLater, llSimplPayLater, llLazyPayLater, llICICIBankPayLater, llInternational, mScroll, paymentWebview, netBankingAvailableOptionsList, optionsContainer, processingContainer, upiLayout, otherOptions, netBankingLayout, progressLayout, cardLayout, cardDetails, layoutPaymentMethods, v2);
    }
    // Turns the failing int ID into its resource name so the message is readable. It reads the ID
    // left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null the lookup returned, so callers that catch
    // that type will see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
