/*
 * Gives typed access to the forum screen's twenty required child views, which are found once by id
 * and kept in final fields. Both inflate overloads inflate that layout and pass its root to bind.
 * bind checks each id in a fixed order inside a labeled block. The first lookup that returns null
 * breaks out with id still holding that view's id, and the method then throws a
 * NullPointerException naming the resource. Only when every lookup succeeds does bind call the
 * private constructor, so no instance holds a missing view.
 */
package com.valmerix.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityForumBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind fills it by casting the view it was handed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only by the constructor, like each public view field here, so every field points
   * into the hierarchy that bind searched.
   */
  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View transOverlay;

  @NonNull
  public final TextView tvSubmitAi;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvQuotes;

  /**
   * Typed from the shimmer library, which must be on the classpath for this class to load.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ProgressBar progressbarsmallnew;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View loadMoreLayout;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final View loaderView;

  @NonNull
  public final View retryLayout;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View emptyLayout;

  /**
   * Private, so instances come only from bind, with views already checked for null. Many
   * parameters share a type, so swapping two arguments in the call at the end of bind would still
   * compile and silently cross the fields.
   */
  private ActivityForumBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuestion, @NonNull TextView tvSubmit, @NonNull View transOverlay, @NonNull TextView tvSubmitAi, @NonNull ImageView ivBackButton, @NonNull RecyclerView rvQuestions, @NonNull RecyclerView rvSuggestions, @NonNull TextView tvAsk, @NonNull TextView tvFilter, @NonNull TextView tvQuotes, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout llFilter, @NonNull ProgressBar progressbarsmallnew, @NonNull LinearLayout llRoot, @NonNull View loadMoreLayout, @NonNull TextView tvLoadMore, @NonNull View loaderView, @NonNull View retryLayout, @NonNull View contentLayout, @NonNull View emptyLayout) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.tvSubmit = tvSubmit;
    this.transOverlay = transOverlay;
    this.tvSubmitAi = tvSubmitAi;
    this.ivBackButton = ivBackButton;
    this.rvQuestions = rvQuestions;
    this.rvSuggestions = rvSuggestions;
    this.tvAsk = tvAsk;
    this.tvFilter = tvFilter;
    this.tvQuotes = tvQuotes;
    this.shimmerLayout = shimmerLayout;
    this.llFilter = llFilter;
    this.progressbarsmallnew = progressbarsmallnew;
    this.llRoot = llRoot;
    this.loadMoreLayout = loadMoreLayout;
    this.tvLoadMore = tvLoadMore;
    this.loaderView = loaderView;
    this.retryLayout = retryLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * Returns the same view bind received, so after inflate it is the layout's own top view rather
   * than any parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from one and is attached nowhere; the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent instead of the
    // new view when it attaches, and bind needs the layout's own root. A non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(LayoutRes.activity_forum, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break and identifies the missing
    // view.
    int id;
    // Each break leaves at the first failure, so later ids are never looked up. Example: if
    // etQuestion is present but tvSubmit is not, the exit happens at the second check with id
    // equal to ViewIds.tvSubmit.
    missingId: {
      id = ViewIds.etQuestion;
      // findChildViewById is generic, so the result is cast to EditText at this assignment; a view
      // with this id but of another class throws ClassCastException here instead of yielding null.
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.transOverlay;
      View transOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transOverlay == null) {
        break missingId;
      }

      id = ViewIds.tvSubmitAi;
      TextView tvSubmitAi = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAi == null) {
        break missingId;
      }

      id = ViewIds.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = ViewIds.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = ViewIds.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = ViewIds.tvAsk;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = ViewIds.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = ViewIds.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = ViewIds.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.loadMoreLayout;
      View loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityForumBinding((LinearLayout) rootView, etQuestion, tvSubmit, transOverlay, tvSubmitAi, ivBackButton, rvQuestions, rvSuggestions, tvAsk, tvFilter, tvQuotes, shimmerLayout, llFilter, progressbarsmallnew, llRoot, loadMoreLayout, tvLoadMore, loaderView, retryLayout, contentLayout, emptyLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
