/*
 * Binds the views of a status screen for no-connection, loading and empty-result states and
 * exposes them as fields. The static bind method searches a given root for every required ID in a
 * fixed order, then either builds a binding through the variant 1 constructor or throws naming the
 * first missing ID. A second constructor takes a different set of widget types and marks itself
 * variant 0. Where the two constructors disagree, fields are typed as View or ViewGroup so that
 * both can fill them. getRoot returns rootView whatever the variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;
import androidx.viewbinding.ViewBindings;

public final class NoInternetBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding holds
  public final int variant;

  public final RelativeLayout rootView;

  /**
   * Typed View because the variant 1 constructor stores a Button here and the variant 0
   * constructor a CardView.
   */
  public final View okButton;

  public final CardView tryAgainCard;

  public final View placeholderImage;

  public final View lottieAnimation;

  public final LinearLayout noInternetLayout;

  public final View progressWheel;

  /**
   * ViewGroup so it can hold the RelativeLayout found by bind or the HorizontalScrollView passed
   * to the variant 0 constructor.
   */
  public final ViewGroup loadingLayout;

  public final ViewGroup noResultLayout;

  /**
   * In bindings made by bind, this is the same object as rootView, because the cast root is passed
   * for both parameters.
   */
  public final ViewGroup root;

  public final TextView exploreText;

  public final TextView noInternetText;

  public final TextView placeholderText;

  public final TextView loadingText;

  public final TextView placeholderLoadingText;

  public final TextView retryText;

  public final TextView tryAgainText;

  /**
   * Constructor used by bind: each argument goes to the field of the same name, and variant is
   * fixed at 1.
   */
  public NoInternetBinding(RelativeLayout rootView, Button okButton, CardView tryAgainCard,
      ImageView placeholderImage, LottieAnimationView lottieAnimation,
      LinearLayout noInternetLayout, ProgressWheel progressWheel, RelativeLayout loadingLayout,
      RelativeLayout noResultLayout, RelativeLayout root, TextView exploreText,
      TextView noInternetText, TextView placeholderText, TextView loadingText,
      TextView placeholderLoadingText, TextView retryText, TextView tryAgainText) {
    variant = 1;
    this.rootView = rootView;
    this.okButton = okButton;
    this.tryAgainCard = tryAgainCard;
    this.placeholderImage = placeholderImage;
    this.lottieAnimation = lottieAnimation;
    this.noInternetLayout = noInternetLayout;
    this.progressWheel = progressWheel;
    this.loadingLayout = loadingLayout;
    this.noResultLayout = noResultLayout;
    this.root = root;
    this.exploreText = exploreText;
    this.noInternetText = noInternetText;
    this.placeholderText = placeholderText;
    this.loadingText = loadingText;
    this.placeholderLoadingText = placeholderLoadingText;
    this.retryText = retryText;
    this.tryAgainText = tryAgainText;
  }

  /**
   * Looks up each required child by ID beneath rootView. The labeled block lets any failed lookup
   * jump straight to the error path, with id still holding the ID that failed. For example, if
   * btnOk is found but cvRetry is not, the break happens at the second check and the exception
   * names cvRetry's resource. When several views are absent, the order of checks decides which one
   * is reported.
   */
  public static NoInternetBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnOk;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Checked for presence but not kept: the layout must contain this view even though the
      // binding has no field for it.
      id = ViewIds.cvRetry;
      if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.cvTryAgain;
      CardView cvTryAgain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTryAgain == null) {
        break missingId;
      }

      id = ViewIds.ivPlaceholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.ivPlaceholder1;
      LottieAnimationView ivPlaceholder1 =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder1 == null) {
        break missingId;
      }

      id = ViewIds.llNoInternet;
      LinearLayout llNoInternet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      // Like cvRetry, llOr and the small progress wheel below are required but not stored.
      id = ViewIds.llOr;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.progress_wheel;
      ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.progress_wheel_small;
      if ((ProgressWheel) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.rlLoading;
      RelativeLayout rlLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = ViewIds.rlNoResultFound;
      RelativeLayout rlNoResultFound =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoResultFound == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root of another type throws
      // ClassCastException here, before the remaining ID checks run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIds.tvExploreCourse;
      TextView tvExploreCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExploreCourse == null) {
        break missingId;
      }

      id = ViewIds.tvNoInternet;
      TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder1;
      TextView tvPlaceholder1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder1 == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder_Loading;
      TextView tvPlaceholderLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderLoading == null) {
        break missingId;
      }

      id = ViewIds.tvRetry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = ViewIds.tvTryAgain;
      TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // root is passed twice, so rootView and root hold the same view. Following the constructor's
      // parameter order, tvPlaceholder1 lands in loadingText and tvPlaceholderLoading in
      // placeholderLoadingText.
      return new NoInternetBinding(root, okButton, cvTryAgain, ivPlaceholder, ivPlaceholder1,
          llNoInternet, progressWheel, rlLoading, rlNoResultFound, root, tvExploreCourse,
          tvNoInternet, tvPlaceholder, tvPlaceholder1, tvPlaceholderLoading, tvRetry, tvTryAgain);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message, and it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Alternative constructor for a layout in which most slots are cards, a scroll view, a recycler
   * and a swipe-refresh container. It sets variant 0, is not reached by bind, and, unlike the
   * other constructor, takes tryAgainCard before okButton.
   */
  public NoInternetBinding(RelativeLayout rootView, CardView tryAgainCard, CardView okButton,
      CardView placeholderImage, CardView lottieAnimation, CardView progressWheel,
      HorizontalScrollView loadingLayout, LinearLayout noInternetLayout,
      RecyclerView noResultLayout, SwipeRefreshLayout root, TextView exploreText,
      TextView noInternetText, TextView placeholderText, TextView loadingText,
      TextView placeholderLoadingText, TextView retryText, TextView tryAgainText) {
    variant = 0;
    this.rootView = rootView;
    this.tryAgainCard = tryAgainCard;
    this.okButton = okButton;
    this.placeholderImage = placeholderImage;
    this.lottieAnimation = lottieAnimation;
    this.progressWheel = progressWheel;
    this.loadingLayout = loadingLayout;
    this.noInternetLayout = noInternetLayout;
    this.noResultLayout = noResultLayout;
    this.root = root;
    this.exploreText = exploreText;
    this.noInternetText = noInternetText;
    this.placeholderText = placeholderText;
    this.loadingText = loadingText;
    this.placeholderLoadingText = placeholderLoadingText;
    this.retryText = retryText;
    this.tryAgainText = tryAgainText;
  }

  @Override
  public final View getRoot() {
    // Every variant takes the default branch, so the result is always the stored rootView.
    int currentVariant = variant;
    RelativeLayout root = this.rootView;
    switch (currentVariant) {
      default:
        return root;
    }
  }
}
