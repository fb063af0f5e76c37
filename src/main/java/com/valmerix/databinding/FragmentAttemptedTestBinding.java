/*
 * Inflates the attempted-test layout and resolves its 32 required child views into public final
 * fields, three of them wrapped in nested bindings. Both inflate overloads end in bind, which
 * checks the views one by one in field order and stops at the first absent one, throwing
 * NullPointerException with that view's resource name. Only when every lookup succeeds is the root
 * cast to LinearLayout and handed, with all the views, to the private constructor. A missing view
 * is therefore reported before any instance exists.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentAttemptedTestBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind casts it to LinearLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lrHeading;

  @NonNull
  public final NestedScrollView mScroll;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Nested binding built by LlWeakTopicsBinding.bind over the view with id llWeakTopics, so that
   * include's inner views are reached through it, not through fields of this class.
   */
  @NonNull
  public final LlWeakTopicsBinding llWeakTopics;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final CardView cvUnlockReAttempts;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAttempTestTv;

  @NonNull
  public final RecyclerView lvCourses;

  @NonNull
  public final TextView tvAttempted;

  @NonNull
  public final TextView tvUnAttemptedTest;

  @NonNull
  public final TextView tvUnattempted;

  @NonNull
  public final CardView cvOtherOptions;

  @NonNull
  public final TextView tvViewMoreOthers;

  @NonNull
  public final View lrShimmerLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ProgressBar progressbarsmallnew;

  /**
   * A descendant with id rootLayout, separate from the binding's own root that getRoot returns.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView tvAttemptAgain;

  @NonNull
  public final CardView cvViewResult;

  @NonNull
  public final CardView cvMarkedForReview;

  @NonNull
  public final CardView cvPracticeNdRevise;

  @NonNull
  public final CardView cvUnAttemptedTest;

  /**
   * Nested binding over the view with id nodataView, built as soon as that view is found.
   */
  @NonNull
  public final FragmentUnattemptedTestNodataViewBinding nodataView;

  @NonNull
  public final TextView tvWeakTopics;

  @NonNull
  public final RecyclerView rvWeakTopics;

  /**
   * Nested binding over the view with id weakTopicTest; its bind further requires that view to be
   * a LinearLayout holding a child with id llWeakTopicTest.
   */
  @NonNull
  public final FragmentAttemptedTestWeakTopicTestBinding weakTopicTest;

  /**
   * Stores views that bind has already found; being private, it is reached only from bind. Many
   * parameters share a type (TextView, CardView, RecyclerView, View), so a swapped argument in the
   * call at the end of bind still compiles but binds the wrong view.
   */
  private FragmentAttemptedTestBinding(@NonNull LinearLayout rootView, @NonNull View lrHeading, @NonNull NestedScrollView mScroll, @NonNull TextView tvQuotes, @NonNull TextView tvDate, @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull RecyclerView mRecyclerView, @NonNull LlWeakTopicsBinding llWeakTopics, @NonNull View view0, @NonNull View view1, @NonNull CardView cvUnlockReAttempts, @NonNull TabLayout tabs, @NonNull TextView tvAttempTestTv, @NonNull RecyclerView lvCourses, @NonNull TextView tvAttempted, @NonNull TextView tvUnAttemptedTest, @NonNull TextView tvUnattempted, @NonNull CardView cvOtherOptions, @NonNull TextView tvViewMoreOthers, @NonNull View lrShimmerLayout, @NonNull RelativeLayout rlContent, @NonNull ProgressBar progressbarsmallnew, @NonNull View rootLayout, @NonNull TextView tvAttemptAgain, @NonNull CardView cvViewResult, @NonNull CardView cvMarkedForReview, @NonNull CardView cvPracticeNdRevise, @NonNull CardView cvUnAttemptedTest, @NonNull FragmentUnattemptedTestNodataViewBinding nodataView, @NonNull TextView tvWeakTopics, @NonNull RecyclerView rvWeakTopics, @NonNull FragmentAttemptedTestWeakTopicTestBinding weakTopicTest) {
    this.rootView = rootView;
    this.lrHeading = lrHeading;
    this.mScroll = mScroll;
    this.tvQuotes = tvQuotes;
    this.tvDate = tvDate;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.mRecyclerView = mRecyclerView;
    this.llWeakTopics = llWeakTopics;
    this.view0 = view0;
    this.view1 = view1;
    this.cvUnlockReAttempts = cvUnlockReAttempts;
    this.tabs = tabs;
    this.tvAttempTestTv = tvAttempTestTv;
    this.lvCourses = lvCourses;
    this.tvAttempted = tvAttempted;
    this.tvUnAttemptedTest = tvUnAttemptedTest;
    this.tvUnattempted = tvUnattempted;
    this.cvOtherOptions = cvOtherOptions;
    this.tvViewMoreOthers = tvViewMoreOthers;
    this.lrShimmerLayout = lrShimmerLayout;
    this.rlContent = rlContent;
    this.progressbarsmallnew = progressbarsmallnew;
    this.rootLayout = rootLayout;
    this.tvAttemptAgain = tvAttemptAgain;
    this.cvViewResult = cvViewResult;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvPracticeNdRevise = cvPracticeNdRevise;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.nodataView = nodataView;
    this.tvWeakTopics = tvWeakTopics;
    this.rvWeakTopics = rvWeakTopics;
    this.weakTopicTest = weakTopicTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttemptedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to build the root's layout params
    // from, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttemptedTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_attempted_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttemptedTestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the lines after the block turn into the message.
    int id;
    // Each step sets id before its lookup and breaks out on null, so reaching the return means
    // every view was found. The first miss in this order is the one reported: with tvQuotes and
    // tvRank both absent, the exception names tvQuotes.
    missingId: {
      id = ViewIds.lrHeading;
      // ViewBindings.findChildViewById returns null when no descendant of the root has the id; the
      // result is cast to the assigned type, so a view of another class under that id throws
      // ClassCastException instead of breaking out.
      View lrHeading = ViewBindings.findChildViewById(rootView, id);
      if (lrHeading == null) {
        break missingId;
      }

      id = ViewIds.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = ViewIds.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = ViewIds.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.llWeakTopics;
      // Found as a plain View first, so a missing include is reported like any other missing view
      // before the nested binding is built.
      View llWeakTopicsView = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsView == null) {
        break missingId;
      }
      // If LlWeakTopicsBinding.bind throws, that exception leaves this method directly, without
      // the message built after the block, and no later view is looked up.
      LlWeakTopicsBinding llWeakTopics = LlWeakTopicsBinding.bind(llWeakTopicsView);

      id = ViewIds.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.cvUnlockReAttempts;
      CardView cvUnlockReAttempts = ViewBindings.findChildViewById(rootView, id);
      if (cvUnlockReAttempts == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.tvAttempTestTv;
      TextView tvAttempTestTv = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempTestTv == null) {
        break missingId;
      }

      id = ViewIds.lvCourses;
      RecyclerView lvCourses = ViewBindings.findChildViewById(rootView, id);
      if (lvCourses == null) {
        break missingId;
      }

      id = ViewIds.tvAttempted;
      TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = ViewIds.tvUnAttemptedTest;
      TextView tvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAttemptedTest == null) {
        break missingId;
      }

      id = ViewIds.tvUnattempted;
      TextView tvUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattempted == null) {
        break missingId;
      }

      id = ViewIds.cvOtherOptions;
      CardView cvOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherOptions == null) {
        break missingId;
      }

      id = ViewIds.tvViewMoreOthers;
      TextView tvViewMoreOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreOthers == null) {
        break missingId;
      }

      id = ViewIds.lrShimmerLayout;
      View lrShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.tvAttemptAgain;
      TextView tvAttemptAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptAgain == null) {
        break missingId;
      }

      id = ViewIds.cvViewResult;
      CardView cvViewResult = ViewBindings.findChildViewById(rootView, id);
      if (cvViewResult == null) {
        break missingId;
      }

      id = ViewIds.cvMarkedForReview;
      CardView cvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkedForReview == null) {
        break missingId;
      }

      id = ViewIds.cvPracticeNdRevise;
      CardView cvPracticeNdRevise = ViewBindings.findChildViewById(rootView, id);
      if (cvPracticeNdRevise == null) {
        break missingId;
      }

      id = ViewIds.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      id = ViewIds.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      // Wrapped right after its null check, so a failure inside the nested bind stops the
      // remaining lookups.
      FragmentUnattemptedTestNodataViewBinding nodataView = FragmentUnattemptedTestNodataViewBinding.bind(nodataViewView);

      id = ViewIds.tvWeakTopics;
      TextView tvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakTopics == null) {
        break missingId;
      }

      id = ViewIds.rvWeakTopics;
      RecyclerView rvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTopics == null) {
        break missingId;
      }

      // Unlike the lookups above, this id is read from R.id rather than ViewIds.
      id = R.id.weakTopicTest;
      View weakTopicTestView = ViewBindings.findChildViewById(rootView, id);
      if (weakTopicTestView == null) {
        break missingId;
      }
      // FragmentAttemptedTestWeakTopicTestBinding.bind casts this view to LinearLayout and throws
      // its own NullPointerException if llWeakTopicTest is absent under it.
      FragmentAttemptedTestWeakTopicTestBinding weakTopicTest = FragmentAttemptedTestWeakTopicTestBinding.bind(weakTopicTestView);

      // The root cast comes last, so a missing child is reported before a wrong root type; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new FragmentAttemptedTestBinding((LinearLayout) rootView, lrHeading, mScroll, tvQuotes, tvDate, tvRank, tvScore, mRecyclerView, llWeakTopics, view0, view1, cvUnlockReAttempts, tabs, tvAttempTestTv, lvCourses, tvAttempted, tvUnAttemptedTest, tvUnattempted, cvOtherOptions, tvViewMoreOthers, lrShimmerLayout, rlContent, progressbarsmallnew, rootLayout, tvAttemptAgain, cvViewResult, cvMarkedForReview, cvPracticeNdRevise, cvUnAttemptedTest, nodataView, tvWeakTopics, rvWeakTopics, weakTopicTest);
    }
    // Reached only through a break; getResourceName expands the saved id into its full resource
    // name and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
