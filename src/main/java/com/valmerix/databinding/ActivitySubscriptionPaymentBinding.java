/*
 * Looks up the views of the subscription payment screen once and keeps them as typed, final
 * fields, so callers use fields instead of searching by id. The inflate overloads build the tree
 * from LayoutRes.activity_subscription_payment and hand its root to bind. bind finds each required
 * view in a fixed order and wraps each included sub-layout in its own binding. It then either
 * returns a filled instance or throws, naming the first id it could not find. Each looked-up view
 * is checked for null before the private constructor runs.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Callers then read the public fields and getRoot for as long as they keep the view tree.
 */
public final class ActivitySubscriptionPaymentBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout. bind casts it to this type, so a layout whose
   * root is another view class fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View payButton;

  /**
   * Wraps the view found under plansLayout. Its inner views are resolved by
   * PlansLayoutBinding.bind while this class binds, not later on first use.
   */
  @NonNull
  public final PlansLayoutBinding plansLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View sectionLayout;

  @NonNull
  public final RecyclerView bundleRecyclerView;

  @NonNull
  public final View viewAllButton;

  /**
   * Gives access to the card name, number, expiry and CVV fields. They are resolved by the card
   * layout's own bind, which throws if any of the four is absent, and that ends this bind too.
   */
  @NonNull
  public final ActivitySubscriptionPaymentCardLayoutBinding cardLayout;

  @NonNull
  public final View paymentOptionsButton;

  @NonNull
  public final View processingLayout;

  @NonNull
  public final TextView tvProcessingMessage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LoaderLayoutBinding loaderLayout;

  @NonNull
  public final SuccessLayoutBinding successLayout;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final View failedLayout;

  @NonNull
  public final View retryLayout;

  @NonNull
  public final PriceDetailsBinding priceDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final PlanDetailsBinding planDetails;

  @NonNull
  public final PaymentFooterBinding paymentFooter;

  @NonNull
  public final TextView planExpiryText;

  @NonNull
  public final OfferLayoutBinding offerLayout;

  @NonNull
  public final View paymentContainer;

  /**
   * Holds the UPI entry sub-layout. Its bind throws when its single EditText is missing, and that
   * exception aborts this bind as well.
   */
  @NonNull
  public final ActivitySubscriptionPaymentUpiLayoutBinding upiLayout;

  @NonNull
  public final TextView offerTimerText;

  @NonNull
  public final BundleLayoutBinding bundleLayout;

  @NonNull
  public final DetailsLayoutBinding detailsLayout;

  @NonNull
  public final LottieAnimationView loaderView;

  /**
   * Must be a NestedScrollView. A different scroll class under this id fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FeaturesLayoutBinding featuresLayout;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View buyButton;

  /**
   * Only stores references, since every lookup and null check happens in bind first. The argument
   * order must match the call at the end of bind exactly: many parameters share the type View, so
   * two swapped arguments would still compile and silently point fields at the wrong views.
   */
  private ActivitySubscriptionPaymentBinding(@NonNull LinearLayout rootView, @NonNull View payButton, @NonNull PlansLayoutBinding plansLayout, @NonNull ProgressBar progressBar, @NonNull View sectionLayout, @NonNull RecyclerView bundleRecyclerView, @NonNull View viewAllButton, @NonNull ActivitySubscriptionPaymentCardLayoutBinding cardLayout, @NonNull View paymentOptionsButton, @NonNull View processingLayout, @NonNull TextView tvProcessingMessage, @NonNull LottieAnimationView animationView, @NonNull LoaderLayoutBinding loaderLayout, @NonNull SuccessLayoutBinding successLayout, @NonNull ProgressBar progressLayout, @NonNull View failedLayout, @NonNull View retryLayout, @NonNull PriceDetailsBinding priceDetails, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull BottomSheetLayoutBinding bottomSheetLayout, @NonNull LottieAnimationView loadingAnimation, @NonNull View loadingOverlay, @NonNull PlanDetailsBinding planDetails, @NonNull PaymentFooterBinding paymentFooter, @NonNull TextView planExpiryText, @NonNull OfferLayoutBinding offerLayout, @NonNull View paymentContainer, @NonNull ActivitySubscriptionPaymentUpiLayoutBinding upiLayout, @NonNull TextView offerTimerText, @NonNull BundleLayoutBinding bundleLayout, @NonNull DetailsLayoutBinding detailsLayout, @NonNull LottieAnimationView loaderView, @NonNull NestedScrollView scrollView, @NonNull FeaturesLayoutBinding featuresLayout, @NonNull View bottomShadow, @NonNull View bottomBar, @NonNull View buyButton) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.plansLayout = plansLayout;
    this.progressBar = progressBar;
    this.sectionLayout = sectionLayout;
    this.bundleRecyclerView = bundleRecyclerView;
    this.viewAllButton = viewAllButton;
    this.cardLayout = cardLayout;
    this.paymentOptionsButton = paymentOptionsButton;
    this.processingLayout = processingLayout;
    this.tvProcessingMessage = tvProcessingMessage;
    this.animationView = animationView;
    this.loaderLayout = loaderLayout;
    this.successLayout = successLayout;
    this.progressLayout = progressLayout;
    this.failedLayout = failedLayout;
    this.retryLayout = retryLayout;
    this.priceDetails = priceDetails;
    this.shimmerLayout = shimmerLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.loadingAnimation = loadingAnimation;
    this.loadingOverlay = loadingOverlay;
    this.planDetails = planDetails;
    this.paymentFooter = paymentFooter;
    this.planExpiryText = planExpiryText;
    this.offerLayout = offerLayout;
    this.paymentContainer = paymentContainer;
    this.upiLayout = upiLayout;
    this.offerTimerText = offerTimerText;
    this.bundleLayout = bundleLayout;
    this.detailsLayout = detailsLayout;
    this.loaderView = loaderView;
    this.scrollView = scrollView;
    this.featuresLayout = featuresLayout;
    this.bottomShadow = bottomShadow;
    this.bottomBar = bottomBar;
    this.buyButton = buyButton;
  }

  /**
   * Returns the same object that bind received, typed as LinearLayout, ready to be attached to a
   * window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no ViewGroup to build LayoutParams from. The root's
   * layout_ attributes are therefore not applied until the view is added somewhere that supplies
   * them.
   */
  @NonNull
  public static ActivitySubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. With true,
    // inflate would return the parent instead of the layout root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(LayoutRes.activity_subscription_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload passes
      // null but also false, so it never reaches this line.
      parent.addView(root);
    }
    // Binding runs after the view is attached. A missing-view exception therefore leaves the
    // inflated tree already added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, so rootView itself is never matched. Lookups run in field
   * order and stop at the first miss: a layout lacking both payButton and buyButton reports only
   * payButton.
   */
  @NonNull
  public static ActivitySubscriptionPaymentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so that when the block is left early it still holds the id
    // that was not found. The error message after the block depends on this.
    int id;
    // Success returns from inside this block. break missingId is the only way to fall through to
    // the error path below it.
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
      // findChildViewById is generic, so the result is cast to ProgressBar on assignment. A view
      // with this id of another class throws ClassCastException here rather than being reported as
      // missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      View sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.bundleRecyclerView;
      RecyclerView bundleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bundleRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      View viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      View cardLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutView == null) {
        break missingId;
      }
      // The card sub-binding is built right away, before any later id here is checked. If its bind
      // throws for a missing card field, that exception leaves this method and the later ids are
      // never examined.
      ActivitySubscriptionPaymentCardLayoutBinding cardLayout = ActivitySubscriptionPaymentCardLayoutBinding.bind(cardLayoutView);

      id = R.id.paymentOptionsButton;
      View paymentOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsButton == null) {
        break missingId;
      }

      id = R.id.processingLayout;
      View processingLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout == null) {
        break missingId;
      }

      id = R.id.tvProcessingMessage;
      TextView tvProcessingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingMessage == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      View loaderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayoutView == null) {
        break missingId;
      }
      LoaderLayoutBinding loaderLayout = LoaderLayoutBinding.bind(loaderLayoutView);

      id = R.id.successLayout;
      View successLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (successLayoutView == null) {
        break missingId;
      }
      SuccessLayoutBinding successLayout = SuccessLayoutBinding.bind(successLayoutView);

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.failedLayout;
      View failedLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.priceDetails;
      View priceDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsView == null) {
        break missingId;
      }
      PriceDetailsBinding priceDetails = PriceDetailsBinding.bind(priceDetailsView);

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      View bottomSheetLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutView == null) {
        break missingId;
      }
      BottomSheetLayoutBinding bottomSheetLayout = BottomSheetLayoutBinding.bind(bottomSheetLayoutView);

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.planDetails;
      View planDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsView == null) {
        break missingId;
      }
      PlanDetailsBinding planDetails = PlanDetailsBinding.bind(planDetailsView);

      id = R.id.paymentFooter;
      View paymentFooterView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFooterView == null) {
        break missingId;
      }
      PaymentFooterBinding paymentFooter = PaymentFooterBinding.bind(paymentFooterView);

      id = R.id.planExpiryText;
      TextView planExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (planExpiryText == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      View offerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (offerLayoutView == null) {
        break missingId;
      }
      OfferLayoutBinding offerLayout = OfferLayoutBinding.bind(offerLayoutView);

      id = R.id.paymentContainer;
      View paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.upiLayout;
      View upiLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (upiLayoutView == null) {
        break missingId;
      }
      ActivitySubscriptionPaymentUpiLayoutBinding upiLayout = ActivitySubscriptionPaymentUpiLayoutBinding.bind(upiLayoutView);

      id = R.id.offerTimerText;
      TextView offerTimerText = ViewBindings.findChildViewById(rootView, id);
      if (offerTimerText == null) {
        break missingId;
      }

      id = R.id.bundleLayout;
      View bundleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bundleLayoutView == null) {
        break missingId;
      }
      BundleLayoutBinding bundleLayout = BundleLayoutBinding.bind(bundleLayoutView);

      id = R.id.detailsLayout;
      View detailsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutView == null) {
        break missingId;
      }
      DetailsLayoutBinding detailsLayout = DetailsLayoutBinding.bind(detailsLayoutView);

      id = R.id.loaderView;
      LottieAnimationView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.featuresLayout;
      View featuresLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayoutView == null) {
        break missingId;
      }
      FeaturesLayoutBinding featuresLayout = FeaturesLayoutBinding.bind(featuresLayoutView);

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buyButton;
      View buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The LinearLayout cast of rootView is the
      // one check that applies to the root itself and not to a child.
      return new ActivitySubscriptionPaymentBinding((LinearLayout) rootView, payButton, plansLayout, progressBar, sectionLayout, bundleRecyclerView, viewAllButton, cardLayout, paymentOptionsButton, processingLayout, tvProcessingMessage, animationView, loaderLayout, successLayout, progressLayout, failedLayout, retryLayout, priceDetails, shimmerLayout, bottomSheetLayout, loadingAnimation, loadingOverlay, planDetails, paymentFooter, planExpiryText, offerLayout, paymentContainer, upiLayout, offerTimerText, bundleLayout, detailsLayout, loaderView, scrollView, featuresLayout, bottomShadow, bottomBar, buyButton);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. This
    // call itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, so a caller that wants to survive a
    // layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
