/*
 * Binds the fragment_unattempted_test layout, whose LinearLayout root holds text views, four card
 * views, three RecyclerViews, a scroll container and six included sub-layouts. inflate builds the
 * tree from LayoutRes.fragment_unattempted_test and calls bind. bind resolves each child by id in
 * a fixed order and wraps each included sub-layout in its own binding class as soon as it is
 * found. Only after every lookup succeeds does it pass all results to the private constructor. The
 * first missing id stops the chain and is named in a NullPointerException, so a returned binding
 * never has a null field.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentUnattemptedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final View lrShimmerLayout;

  @NonNull
  public final TextView tvVIewMore;

  @NonNull
  public final TextView tvUnattempted;

  @NonNull
  public final TextView tvAttempted;

  @NonNull
  public final RelativeLayout rlAttempted;

  @NonNull
  public final View secondaryText;

  @NonNull
  public final TextView primaryText;

  /**
   * Binding of the included block at ViewIds.nodataView. It is distinct from noDataView below,
   * which is a plain View looked up at R.id.noDataView.
   */
  @NonNull
  public final FragmentUnattemptedTestNodataViewBinding nodataView;

  @NonNull
  public final RecyclerView lvCourses;

  @NonNull
  public final FragmentUnattemptedTestLlPlaceHolderBinding llPlaceHolder;

  @NonNull
  public final InfinityBannerOldBinding infinityOld;

  @NonNull
  public final InfinityBannerBinding llInfinityBanner;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View lrMainContent;

  @NonNull
  public final CardView cvOtherOptions;

  @NonNull
  public final FragmentUnattemptedTestReattemptTestBinding reattemptTest;

  @NonNull
  public final View vTop;

  @NonNull
  public final CardView cvDynamicTestOthers;

  @NonNull
  public final CardView cvMarkedForReview;

  @NonNull
  public final CardView cvPracticeNdRevise;

  @NonNull
  public final FragmentUnattemptedTestLlWeakTopicsBinding llWeakTopics;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View noDataView;

  @NonNull
  public final View overlayLayout;

  @NonNull
  public final LinearLayout chaptersContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final RecyclerView coursesRecyclerView;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind.
   * Many parameters share the View, TextView, CardView or RecyclerView type, so the compiler would
   * not catch two swapped arguments.
   */
  private FragmentUnattemptedTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuotes, @NonNull View lrShimmerLayout, @NonNull TextView tvVIewMore, @NonNull TextView tvUnattempted, @NonNull TextView tvAttempted, @NonNull RelativeLayout rlAttempted, @NonNull View secondaryText, @NonNull TextView primaryText, @NonNull FragmentUnattemptedTestNodataViewBinding nodataView, @NonNull RecyclerView lvCourses, @NonNull FragmentUnattemptedTestLlPlaceHolderBinding llPlaceHolder, @NonNull InfinityBannerOldBinding infinityOld, @NonNull InfinityBannerBinding llInfinityBanner, @NonNull RecyclerView mRecyclerView, @NonNull View lrMainContent, @NonNull CardView cvOtherOptions, @NonNull FragmentUnattemptedTestReattemptTestBinding reattemptTest, @NonNull View vTop, @NonNull CardView cvDynamicTestOthers, @NonNull CardView cvMarkedForReview, @NonNull CardView cvPracticeNdRevise, @NonNull FragmentUnattemptedTestLlWeakTopicsBinding llWeakTopics, @NonNull View loadingView, @NonNull View noDataView, @NonNull View overlayLayout, @NonNull LinearLayout chaptersContainer, @NonNull NestedScrollView scrollView, @NonNull View contentLayout, @NonNull RecyclerView coursesRecyclerView) {
    this.rootView = rootView;
    this.tvQuotes = tvQuotes;
    this.lrShimmerLayout = lrShimmerLayout;
    this.tvVIewMore = tvVIewMore;
    this.tvUnattempted = tvUnattempted;
    this.tvAttempted = tvAttempted;
    this.rlAttempted = rlAttempted;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.nodataView = nodataView;
    this.lvCourses = lvCourses;
    this.llPlaceHolder = llPlaceHolder;
    this.infinityOld = infinityOld;
    this.llInfinityBanner = llInfinityBanner;
    this.mRecyclerView = mRecyclerView;
    this.lrMainContent = lrMainContent;
    this.cvOtherOptions = cvOtherOptions;
    this.reattemptTest = reattemptTest;
    this.vTop = vTop;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvPracticeNdRevise = cvPracticeNdRevise;
    this.llWeakTopics = llWeakTopics;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.overlayLayout = overlayLayout;
    this.chaptersContainer = chaptersContainer;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.coursesRecyclerView = coursesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, and the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnattemptedTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params for it. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.fragment_unattempted_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnattemptedTestBinding bind(@NonNull View rootView) {
    // Records which id is being looked up. After a break, the code below the block turns this
    // value into the name shown in the exception, so every lookup must set it first.
    int id;
    missingId: {
      id = ViewIds.tvQuotes;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to the local's type, so a view of another class at this id throws
      // ClassCastException instead of reaching the missing-id path.
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = ViewIds.lrShimmerLayout;
      View lrShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.tvVIewMore;
      TextView tvVIewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVIewMore == null) {
        break missingId;
      }

      id = ViewIds.tvUnattempted;
      TextView tvUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattempted == null) {
        break missingId;
      }

      id = ViewIds.tvAttempted;
      TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = ViewIds.rlAttempted;
      RelativeLayout rlAttempted = ViewBindings.findChildViewById(rootView, id);
      if (rlAttempted == null) {
        break missingId;
      }

      // Ids come from both R.id and ViewIds, and the message names whichever value was assigned
      // last, whatever holder it came from.
      id = R.id.secondaryText;
      View secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      // Wrapped straight after its lookup. The nested bind searches only inside this sub-view and
      // casts it to LinearLayout. If an inner view is missing, it throws its own
      // NullPointerException naming the inner id, which passes through here uncaught before any
      // later id is checked.
      FragmentUnattemptedTestNodataViewBinding nodataView = FragmentUnattemptedTestNodataViewBinding.bind(nodataViewView);

      id = ViewIds.lvCourses;
      RecyclerView lvCourses = ViewBindings.findChildViewById(rootView, id);
      if (lvCourses == null) {
        break missingId;
      }

      id = ViewIds.llPlaceHolder;
      View llPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderView == null) {
        break missingId;
      }
      FragmentUnattemptedTestLlPlaceHolderBinding llPlaceHolder = FragmentUnattemptedTestLlPlaceHolderBinding.bind(llPlaceHolderView);

      id = ViewIds.infinityOld;
      View infinityOldView = ViewBindings.findChildViewById(rootView, id);
      if (infinityOldView == null) {
        break missingId;
      }
      // Bound the same way as the other included blocks, and whatever the nested bind throws
      // leaves this method unchanged.
      InfinityBannerOldBinding infinityOld = InfinityBannerOldBinding.bind(infinityOldView);

      id = ViewIds.llInfinityBanner;
      View llInfinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerView == null) {
        break missingId;
      }
      InfinityBannerBinding llInfinityBanner = InfinityBannerBinding.bind(llInfinityBannerView);

      id = ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.lrMainContent;
      View lrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lrMainContent == null) {
        break missingId;
      }

      id = ViewIds.cvOtherOptions;
      CardView cvOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherOptions == null) {
        break missingId;
      }

      id = R.id.reattemptTest;
      View reattemptTestView = ViewBindings.findChildViewById(rootView, id);
      if (reattemptTestView == null) {
        break missingId;
      }
      // The reattempt block must itself hold clUpgrade and btnUpgrade, since its bind requires
      // both.
      FragmentUnattemptedTestReattemptTestBinding reattemptTest = FragmentUnattemptedTestReattemptTestBinding.bind(reattemptTestView);

      id = ViewIds.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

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

      id = ViewIds.cvPracticeNdRevise;
      CardView cvPracticeNdRevise = ViewBindings.findChildViewById(rootView, id);
      if (cvPracticeNdRevise == null) {
        break missingId;
      }

      id = ViewIds.llWeakTopics;
      View llWeakTopicsView = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsView == null) {
        break missingId;
      }
      // The weak-topics binding needs five views inside this block. A missing one is reported by
      // that bind under the inner id, not under llWeakTopics.
      FragmentUnattemptedTestLlWeakTopicsBinding llWeakTopics = FragmentUnattemptedTestLlWeakTopicsBinding.bind(llWeakTopicsView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      View overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.chaptersContainer;
      // Typed as LinearLayout, giving callers ViewGroup methods such as addView without a cast. A
      // different container class at this id fails with ClassCastException.
      LinearLayout chaptersContainer = ViewBindings.findChildViewById(rootView, id);
      if (chaptersContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // androidx NestedScrollView, so a plain ScrollView at this id would fail the cast.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coursesRecyclerView;
      RecyclerView coursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coursesRecyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast requires the root to be a
      // LinearLayout, and the argument order mirrors the constructor's parameters one for one.
      return new FragmentUnattemptedTestBinding((LinearLayout) rootView, tvQuotes, lrShimmerLayout, tvVIewMore, tvUnattempted, tvAttempted, rlAttempted, secondaryText, primaryText, nodataView, lvCourses, llPlaceHolder, infinityOld, llInfinityBanner, mRecyclerView, lrMainContent, cvOtherOptions, reattemptTest, vTop, cvDynamicTestOthers, cvMarkedForReview, cvPracticeNdRevise, llWeakTopics, loadingView, noDataView, overlayLayout, chaptersContainer, scrollView, contentLayout, coursesRecyclerView);
    }
    // getResourceName yields the package:type/entry form of the id. For an id with no resource
    // entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
