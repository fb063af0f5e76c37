/*
 * Binds the search layout: 21 required children under a LinearLayout root, among them an EditText,
 * a clear TextView, a back ImageView, five RecyclerViews, a NestedScrollView, a ProgressWheel and
 * a FlowLayout. inflate builds the view from LayoutRes.search and hands it to bind. bind finds
 * each child by id in declaration order, stops at the first one absent and reports it by resource
 * name. Only a fully resolved set of views reaches the private constructor, so callers never need
 * to null-check the fields.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.wefika.flowlayout.FlowLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.EditText;
import com.valmerix.util.ProgressWheel;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * resultsLayout, loadingLayout, searchResultLayout, noResultLayout and trendingContainer are
   * plain View fields. Any widget type under those ids is accepted, and only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View resultsLayout;

  /**
   * progressView is a ProgressWheel from the app's util package. A different widget under this id
   * makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ProgressWheel progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final RecyclerView subCategoryRecyclerView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final View searchResultLayout;

  @NonNull
  public final View noResultLayout;

  @NonNull
  public final EditText searchEditText;

  /**
   * clearButton is typed as TextView, so the layout may put a TextView or any subclass of it, such
   * as Button, under this id.
   */
  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvFirstCategory;

  @NonNull
  public final TextView tvSecondCategory;

  @NonNull
  public final TextView tvExploreHeader;

  /**
   * elvCategoryGroups is typed as RecyclerView; the layout must put a RecyclerView or a subclass
   * of it under this id.
   */
  @NonNull
  public final RecyclerView elvCategoryGroups;

  @NonNull
  public final LinearLayout layoutResults;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final View trendingContainer;

  /**
   * FlowLayout comes from the wefika library; the cast fails if the layout uses another container
   * under this id.
   */
  @NonNull
  public final FlowLayout flowLayout;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull View resultsLayout, @NonNull ProgressWheel progressView, @NonNull NestedScrollView scrollView, @NonNull View loadingLayout, @NonNull RecyclerView subCategoryRecyclerView, @NonNull RecyclerView categoryRecyclerView, @NonNull TextView headerTextView, @NonNull View searchResultLayout, @NonNull View noResultLayout, @NonNull EditText searchEditText, @NonNull TextView clearButton, @NonNull ImageView ivBack, @NonNull RecyclerView rvResults, @NonNull TextView tvFirstCategory, @NonNull TextView tvSecondCategory, @NonNull TextView tvExploreHeader, @NonNull RecyclerView elvCategoryGroups, @NonNull LinearLayout layoutResults, @NonNull RecyclerView rvCategories, @NonNull View trendingContainer, @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.resultsLayout = resultsLayout;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.loadingLayout = loadingLayout;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.headerTextView = headerTextView;
    this.searchResultLayout = searchResultLayout;
    this.noResultLayout = noResultLayout;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.ivBack = ivBack;
    this.rvResults = rvResults;
    this.tvFirstCategory = tvFirstCategory;
    this.tvSecondCategory = tvSecondCategory;
    this.tvExploreHeader = tvExploreHeader;
    this.elvCategoryGroups = elvCategoryGroups;
    this.layoutResults = layoutResults;
    this.rvCategories = rvCategories;
    this.trendingContainer = trendingContainer;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the root's layout_ attributes are not turned into
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root. parent,
    // when given, only supplies LayoutParams here.
    View root = inflater.inflate(LayoutRes.search, parent, false);
    // Attaching is done separately: a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first, so after a break the throw reports the right child. For
    // example, if searchEditText is missing, id equals R.id.searchEditText and the eleven children
    // after it are never searched.
    missingId: {
      id = R.id.resultsLayout;
      View resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressWheel progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This id comes from ViewIds while the lookups around it use R.id; the search and failure
      // path are the same for both.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.subCategoryRecyclerView;
      RecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      View searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      View noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tvFirstCategory;
      TextView tvFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCategory == null) {
        break missingId;
      }

      id = R.id.tvSecondCategory;
      TextView tvSecondCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCategory == null) {
        break missingId;
      }

      id = R.id.tvExploreHeader;
      TextView tvExploreHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreHeader == null) {
        break missingId;
      }

      id = R.id.elvCategoryGroups;
      RecyclerView elvCategoryGroups = ViewBindings.findChildViewById(rootView, id);
      if (elvCategoryGroups == null) {
        break missingId;
      }

      id = R.id.layoutResults;
      LinearLayout layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.trendingContainer;
      View trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new SearchBinding((LinearLayout) rootView, resultsLayout, progressView, scrollView, loadingLayout, subCategoryRecyclerView, categoryRecyclerView, headerTextView, searchResultLayout, noResultLayout, searchEditText, clearButton, ivBack, rvResults, tvFirstCategory, tvSecondCategory, tvExploreHeader, elvCategoryGroups, layoutResults, rvCategories, trendingContainer, flowLayout);
    }
    // Converts the failing numeric id into its full resource name for the message. An id unknown
    // to the root's resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
