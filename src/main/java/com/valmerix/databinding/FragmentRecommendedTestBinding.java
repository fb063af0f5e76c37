/*
 * Binds the fragment_recommended_test layout, whose root is a LinearLayout. inflate builds the
 * tree, and bind looks up each required descendant by id in field order before passing them all to
 * the private constructor. Three of the found views are wrapped in their own binding types as soon
 * as each is found. bind keeps the current lookup's id in a local, and any null result breaks out
 * of the labelled block so that the throw after it can name that id. A returned binding therefore
 * has no null field.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentRecommendedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final FragmentRecommendedTestLlWeakTopicsBinding llWeakTopics;

  @NonNull
  public final RecyclerView rvRecommendedTests;

  @NonNull
  public final RecyclerView rvPopularTests;

  @NonNull
  public final LlPlaceHolderBinding llPlaceHolder;

  @NonNull
  public final CardView cvDynamicTestOthers;

  @NonNull
  public final CardView cvMarkedForReview;

  @NonNull
  public final CardView cvUnAttemptedTest;

  @NonNull
  public final LinearLayout llRecommendedTests;

  @NonNull
  public final LinearLayout llPopularTests;

  @NonNull
  public final LlInfinityBannerBinding llInfinityBanner;

  @NonNull
  public final TextView tvPopularTest;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final View lrShimmerLayout;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final View banner;

  /**
   * Only bind calls this, after every argument has passed its null check; it stores references and
   * does no lookups. Several arguments share a type, so swapping two of them still compiles but
   * attaches the wrong views to the fields.
   */
  private FragmentRecommendedTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuotes, @NonNull FragmentRecommendedTestLlWeakTopicsBinding llWeakTopics, @NonNull RecyclerView rvRecommendedTests, @NonNull RecyclerView rvPopularTests, @NonNull LlPlaceHolderBinding llPlaceHolder, @NonNull CardView cvDynamicTestOthers, @NonNull CardView cvMarkedForReview, @NonNull CardView cvUnAttemptedTest, @NonNull LinearLayout llRecommendedTests, @NonNull LinearLayout llPopularTests, @NonNull LlInfinityBannerBinding llInfinityBanner, @NonNull TextView tvPopularTest, @NonNull LinearLayout llNoData, @NonNull View lrShimmerLayout, @NonNull LinearLayout llContentLayout, @NonNull View banner) {
    this.rootView = rootView;
    this.tvQuotes = tvQuotes;
    this.llWeakTopics = llWeakTopics;
    this.rvRecommendedTests = rvRecommendedTests;
    this.rvPopularTests = rvPopularTests;
    this.llPlaceHolder = llPlaceHolder;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.llRecommendedTests = llRecommendedTests;
    this.llPopularTests = llPopularTests;
    this.llInfinityBanner = llInfinityBanner;
    this.tvPopularTest = tvPopularTest;
    this.llNoData = llNoData;
    this.lrShimmerLayout = lrShimmerLayout;
    this.llContentLayout = llContentLayout;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind; the view
    // is attached to the parent manually below.
    View root = inflater.inflate(LayoutRes.fragment_recommended_test, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedTestBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so it still holds the value of the failed lookup
    // after a break. For example, if llNoData is missing, id equals ViewIds.llNoData when control
    // reaches the throw, and none of the later ids are checked.
    int id;
    missingId: {
      id = ViewIds.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = ViewIds.llWeakTopics;
      // The container is null-checked before the nested bind runs, so a missing container is
      // reported under its own id rather than failing inside the nested binding.
      View llWeakTopicsView = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsView == null) {
        break missingId;
      }
      // Any exception thrown while binding the nested layout propagates from here, before the
      // remaining ids are checked.
      FragmentRecommendedTestLlWeakTopicsBinding llWeakTopics = FragmentRecommendedTestLlWeakTopicsBinding.bind(llWeakTopicsView);

      id = ViewIds.rvRecommendedTests;
      RecyclerView rvRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedTests == null) {
        break missingId;
      }

      id = ViewIds.rvPopularTests;
      RecyclerView rvPopularTests = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularTests == null) {
        break missingId;
      }

      id = ViewIds.llPlaceHolder;
      View llPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderView == null) {
        break missingId;
      }
      // As with llWeakTopics, this nested bind runs only after its container has been found.
      LlPlaceHolderBinding llPlaceHolder = LlPlaceHolderBinding.bind(llPlaceHolderView);

      id = ViewIds.cvDynamicTestOthers;
      CardView cvDynamicTestOthers = ViewBindings.findChildViewById(rootView, id);
      if (cvDynamicTestOthers == null) {
        break missingId;
      }

      id = ViewIds.cvMarkedForReview;
      CardView cvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkedForReview == null) {
        break missingId;
      }

      id = ViewIds.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      id = ViewIds.llRecommendedTests;
      LinearLayout llRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedTests == null) {
        break missingId;
      }

      id = ViewIds.llPopularTests;
      LinearLayout llPopularTests = ViewBindings.findChildViewById(rootView, id);
      if (llPopularTests == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBanner;
      View llInfinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerView == null) {
        break missingId;
      }
      LlInfinityBannerBinding llInfinityBanner = LlInfinityBannerBinding.bind(llInfinityBannerView);

      id = ViewIds.tvPopularTest;
      TextView tvPopularTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTest == null) {
        break missingId;
      }

      id = ViewIds.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = ViewIds.lrShimmerLayout;
      // Kept as a plain View, so callers get only View methods on it unless they cast it.
      View lrShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.llContentLayout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded, and throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentRecommendedTestBinding((LinearLayout) rootView, tvQuotes, llWeakTopics, rvRecommendedTests, rvPopularTests, llPlaceHolder, cvDynamicTestOthers, cvMarkedForReview, cvUnAttemptedTest, llRecommendedTests, llPopularTests, llInfinityBanner, tvPopularTest, llNoData, lrShimmerLayout, llContentLayout, banner);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message and needs that id to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
