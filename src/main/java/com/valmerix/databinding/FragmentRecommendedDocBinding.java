/*
 * Builds a typed holder for one inflated layout whose root is a NestedScrollView. inflate creates
 * the view tree, bind casts the root, and the private constructor resolves each field by id
 * through find. The first id with no matching descendant stops construction with a
 * NullPointerException that names that id's resource, so a returned object has every field set.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import com.valmerix.ViewIds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_recommended_doc: the recommended tests, top classes, trending content and
 * buy-together sections of the Recommended tab.
 */
public final class FragmentRecommendedDocBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout recommendedLayout;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final LinearLayout topClassesLayout;

  @NonNull
  public final RecyclerView rvTopClasses;

  @NonNull
  public final LinearLayout viewMoreLayout;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final LinearLayout trendingLayout;

  @NonNull
  public final RecyclerView trendingRecycler;

  @NonNull
  public final LinearLayout bundleLayout;

  @NonNull
  public final RecyclerView rvBundles;

  @NonNull
  public final TextView bundleViewMore;

  /**
   * Lookups run in field order, so when several ids are missing the message names the first one
   * reached; for example, recommendedLayout is reported before rvBundles.
   */
  private FragmentRecommendedDocBinding(@NonNull NestedScrollView root) {
    this.rootView = root;
    this.recommendedLayout = find(root, R.id.recommendedLayout);
    this.rvRecommended = find(root, R.id.rvRecommended);
    this.topClassesLayout = find(root, R.id.topClassesLayout);
    this.rvTopClasses = find(root, R.id.rvTopClasses);
    this.viewMoreLayout = find(root, R.id.viewMoreLayout);
    this.tvViewMore = find(root, ViewIds.tvViewMore);
    this.trendingLayout = find(root, R.id.trendingLayout);
    this.trendingRecycler = find(root, R.id.trendingRecycler);
    this.bundleLayout = find(root, R.id.bundleLayout);
    this.rvBundles = find(root, R.id.rvBundles);
    this.bundleViewMore = find(root, R.id.bundleViewMore);
  }

  /**
   * T is inferred from the field being assigned. If an id resolves to a view of another class, the
   * ClassCastException surfaces at that assignment in the constructor rather than inside this
   * method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root and not the parent.
    // The view is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_recommended_doc, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedDocBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the layout's root is a NestedScrollView.
    return new FragmentRecommendedDocBinding((NestedScrollView) rootView);
  }
}
