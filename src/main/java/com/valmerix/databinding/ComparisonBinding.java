/*
 * Holds typed references to the views of the comparison layout so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from LayoutRes.comparison and pass
 * its root to bind. bind finds each required child by its ViewIds constant in a fixed order and
 * hands them all to the private constructor. bind either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find, so a partly filled binding
 * is never returned. After that the instance only stores references, and getRoot returns the
 * LinearLayout the lookups started from.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

/**
 * Implements ViewBinding so that generic code can call getRoot. The class is final and its only
 * constructor is private, so instances come only from bind or from the inflate overloads that
 * delegate to it.
 */
public final class ComparisonBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, which narrows the return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View because bind finds it by ViewIds.mScroll without narrowing the type, so
   * callers need a cast to use any scrolling API on it.
   */
  @NonNull
  public final View mScroll;

  /**
   * Also typed as View, so any method beyond those on View needs a cast to the concrete class.
   */
  @NonNull
  public final View mSwipeRefreshLayout;

  /**
   * Like every public field here, this is final and set once by the constructor from the view bind
   * found. The reference is never reassigned, so if the view is later replaced in the tree, this
   * field still points at the old one.
   */
  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvOtherUserName1;

  @NonNull
  public final TextView tvOtherUserName2;

  @NonNull
  public final TextView tvViewAll1;

  @NonNull
  public final TextView tvUserTestAttempted;

  @NonNull
  public final TextView tvOtherUserTestAttempted;

  /**
   * bind looks ids up in the same order as these declarations, interleaving each LinearLayout with
   * the TextViews around it, and that order decides which id is reported when several are missing.
   */
  @NonNull
  public final LinearLayout llTestAttempted;

  @NonNull
  public final TextView tvUserDocumentsRead;

  @NonNull
  public final TextView tvOtherUserDocumentsRead;

  @NonNull
  public final LinearLayout llDocumentsRead;

  @NonNull
  public final TextView tvUserDocumentsRated;

  @NonNull
  public final TextView tvOtherUserDocumentsRated;

  @NonNull
  public final LinearLayout llDocumentsRated;

  @NonNull
  public final TextView tvUserAverageRank;

  @NonNull
  public final TextView tvOtherUserAverageRank;

  @NonNull
  public final LinearLayout llAverageRank;

  @NonNull
  public final TextView tvUserAveragePercentage;

  @NonNull
  public final TextView tvOtherUserAveragePercentage;

  @NonNull
  public final LinearLayout llAveragePercentage;

  @NonNull
  public final TextView tvUserAveragePercentile;

  @NonNull
  public final TextView tvOtherUserAveragePercentile;

  @NonNull
  public final LinearLayout llAveragePercentile;

  @NonNull
  public final TextView tvUserAverageAccuracy;

  @NonNull
  public final TextView tvOtherUserAverageAccuracy;

  @NonNull
  public final LinearLayout llAverageAccuracy;

  @NonNull
  public final TextView tvUserCorrectAnswers;

  @NonNull
  public final TextView tvOtherUserCorrectAnswers;

  @NonNull
  public final LinearLayout llCorrectAnswers;

  /**
   * From this field on, each LinearLayout is declared, and looked up in bind, ahead of the
   * TextViews that follow it.
   */
  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvOtherUserLevel;

  @NonNull
  public final LinearLayout llTotalUpvotes;

  @NonNull
  public final TextView tvUserTotalUpvotes;

  @NonNull
  public final TextView tvOtherUserTotalUpvotes;

  @NonNull
  public final LinearLayout llTotalAnswers;

  @NonNull
  public final TextView tvUserTotalAnswers;

  @NonNull
  public final TextView tvOtherUserTotalAnswers;

  /**
   * lvTests and lvCategories are typed as View, so no list or adapter API is available on them
   * without a cast.
   */
  @NonNull
  public final View lvTests;

  @NonNull
  public final View lvCategories;

  /**
   * The cv fields up to cvFollowers are CardView, so card-specific setters can be called on them
   * directly.
   */
  @NonNull
  public final CardView cvCategories;

  @NonNull
  public final CardView cvCount;

  @NonNull
  public final CardView cvTests;

  @NonNull
  public final CardView cvFollowers;

  /**
   * Typed TextView, not CardView. The view under ViewIds.cvFollowing must therefore be a TextView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cvFollowing;

  @NonNull
  public final TextView tvFollowersValue;

  @NonNull
  public final TextView tvFollowingValue;

  /**
   * A nested binding rather than a view. bind finds the subtree under ViewIds.infinity and wraps
   * it with InfinityBinding.bind, so the children of that subtree are reached through this object.
   */
  @NonNull
  public final InfinityBinding infinity;

  /**
   * The iv fields are looked up last in bind, after the nested infinity binding is created. A
   * missing image id is therefore reported only when every earlier lookup, including
   * InfinityBinding.bind, has succeeded.
   */
  @NonNull
  public final ImageView ivTestAttempted;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ImageView ivDocumentsRead;

  @NonNull
  public final ImageView ivDocumentsRated;

  @NonNull
  public final ImageView ivAverageRank;

  @NonNull
  public final ImageView ivAveragePercentage;

  @NonNull
  public final ImageView ivAveragePercentile;

  @NonNull
  public final ImageView ivAverageAccuracy;

  @NonNull
  public final ImageView ivCorrectAnswers;

  @NonNull
  public final ImageView ivTotalUpvotes;

  @NonNull
  public final ImageView ivTotalAnswers;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The parameter order must match the argument order of the new expression in bind exactly,
   * because many adjacent parameters share a type and a swap would still compile.
   */
  private ComparisonBinding(@NonNull LinearLayout rootView, @NonNull View mScroll, @NonNull View mSwipeRefreshLayout, @NonNull TextView tvUserName1, @NonNull TextView tvUserName2, @NonNull TextView tvOtherUserName1, @NonNull TextView tvOtherUserName2, @NonNull TextView tvViewAll1, @NonNull TextView tvUserTestAttempted, @NonNull TextView tvOtherUserTestAttempted, @NonNull LinearLayout llTestAttempted, @NonNull TextView tvUserDocumentsRead, @NonNull TextView tvOtherUserDocumentsRead, @NonNull LinearLayout llDocumentsRead, @NonNull TextView tvUserDocumentsRated, @NonNull TextView tvOtherUserDocumentsRated, @NonNull LinearLayout llDocumentsRated, @NonNull TextView tvUserAverageRank, @NonNull TextView tvOtherUserAverageRank, @NonNull LinearLayout llAverageRank, @NonNull TextView tvUserAveragePercentage, @NonNull TextView tvOtherUserAveragePercentage, @NonNull LinearLayout llAveragePercentage, @NonNull TextView tvUserAveragePercentile, @NonNull TextView tvOtherUserAveragePercentile, @NonNull LinearLayout llAveragePercentile, @NonNull TextView tvUserAverageAccuracy, @NonNull TextView tvOtherUserAverageAccuracy, @NonNull LinearLayout llAverageAccuracy, @NonNull TextView tvUserCorrectAnswers, @NonNull TextView tvOtherUserCorrectAnswers, @NonNull LinearLayout llCorrectAnswers, @NonNull LinearLayout llLevel, @NonNull TextView tvUserLevel, @NonNull TextView tvOtherUserLevel, @NonNull LinearLayout llTotalUpvotes, @NonNull TextView tvUserTotalUpvotes, @NonNull TextView tvOtherUserTotalUpvotes, @NonNull LinearLayout llTotalAnswers, @NonNull TextView tvUserTotalAnswers, @NonNull TextView tvOtherUserTotalAnswers, @NonNull View lvTests, @NonNull View lvCategories, @NonNull CardView cvCategories, @NonNull CardView cvCount, @NonNull CardView cvTests, @NonNull CardView cvFollowers, @NonNull TextView cvFollowing, @NonNull TextView tvFollowersValue, @NonNull TextView tvFollowingValue, @NonNull InfinityBinding infinity, @NonNull ImageView ivTestAttempted, @NonNull ImageView ivUserLevel, @NonNull ImageView ivDocumentsRead, @NonNull ImageView ivDocumentsRated, @NonNull ImageView ivAverageRank, @NonNull ImageView ivAveragePercentage, @NonNull ImageView ivAveragePercentile, @NonNull ImageView ivAverageAccuracy, @NonNull ImageView ivCorrectAnswers, @NonNull ImageView ivTotalUpvotes, @NonNull ImageView ivTotalAnswers) {
    this.rootView = rootView;
    this.mScroll = mScroll;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
    this.tvOtherUserName1 = tvOtherUserName1;
    this.tvOtherUserName2 = tvOtherUserName2;
    this.tvViewAll1 = tvViewAll1;
    this.tvUserTestAttempted = tvUserTestAttempted;
    this.tvOtherUserTestAttempted = tvOtherUserTestAttempted;
    this.llTestAttempted = llTestAttempted;
    this.tvUserDocumentsRead = tvUserDocumentsRead;
    this.tvOtherUserDocumentsRead = tvOtherUserDocumentsRead;
    this.llDocumentsRead = llDocumentsRead;
    this.tvUserDocumentsRated = tvUserDocumentsRated;
    this.tvOtherUserDocumentsRated = tvOtherUserDocumentsRated;
    this.llDocumentsRated = llDocumentsRated;
    this.tvUserAverageRank = tvUserAverageRank;
    this.tvOtherUserAverageRank = tvOtherUserAverageRank;
    this.llAverageRank = llAverageRank;
    this.tvUserAveragePercentage = tvUserAveragePercentage;
    this.tvOtherUserAveragePercentage = tvOtherUserAveragePercentage;
    this.llAveragePercentage = llAveragePercentage;
    this.tvUserAveragePercentile = tvUserAveragePercentile;
    this.tvOtherUserAveragePercentile = tvOtherUserAveragePercentile;
    this.llAveragePercentile = llAveragePercentile;
    this.tvUserAverageAccuracy = tvUserAverageAccuracy;
    this.tvOtherUserAverageAccuracy = tvOtherUserAverageAccuracy;
    this.llAverageAccuracy = llAverageAccuracy;
    this.tvUserCorrectAnswers = tvUserCorrectAnswers;
    this.tvOtherUserCorrectAnswers = tvOtherUserCorrectAnswers;
    this.llCorrectAnswers = llCorrectAnswers;
    this.llLevel = llLevel;
    this.tvUserLevel = tvUserLevel;
    this.tvOtherUserLevel = tvOtherUserLevel;
    this.llTotalUpvotes = llTotalUpvotes;
    this.tvUserTotalUpvotes = tvUserTotalUpvotes;
    this.tvOtherUserTotalUpvotes = tvOtherUserTotalUpvotes;
    this.llTotalAnswers = llTotalAnswers;
    this.tvUserTotalAnswers = tvUserTotalAnswers;
    this.tvOtherUserTotalAnswers = tvOtherUserTotalAnswers;
    this.lvTests = lvTests;
    this.lvCategories = lvCategories;
    this.cvCategories = cvCategories;
    this.cvCount = cvCount;
    this.cvTests = cvTests;
    this.cvFollowers = cvFollowers;
    this.cvFollowing = cvFollowing;
    this.tvFollowersValue = tvFollowersValue;
    this.tvFollowingValue = tvFollowingValue;
    this.infinity = infinity;
    this.ivTestAttempted = ivTestAttempted;
    this.ivUserLevel = ivUserLevel;
    this.ivDocumentsRead = ivDocumentsRead;
    this.ivDocumentsRated = ivDocumentsRated;
    this.ivAverageRank = ivAverageRank;
    this.ivAveragePercentage = ivAveragePercentage;
    this.ivAveragePercentile = ivAveragePercentile;
    this.ivAverageAccuracy = ivAverageAccuracy;
    this.ivCorrectAnswers = ivCorrectAnswers;
    this.ivTotalUpvotes = ivTotalUpvotes;
    this.ivTotalAnswers = ivTotalAnswers;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. For the inflate overloads, that is the
   * root of the freshly inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a view
   * hierarchy itself.
   */
  @NonNull
  public static ComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate so it can supply layout parameters, but always with
   * attachToRoot false. With attachToRoot true, inflate would return the parent instead of the
   * inflated root, and bind would then cast and search the wrong view. If attachToParent is true,
   * parent must be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ComparisonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.comparison, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the inflated view stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is set before each findChildViewById call so that,
    // after a break out of the block, it still names the view that was not found.
    int id;
    // A labelled block used as a forward jump. Each failed lookup breaks out to the error code
    // after the block, while full success returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      id = ViewIds.mScroll;
      // findChildViewById is generic, so its result is cast to the declared local type at
      // assignment. A view of a different class under this id throws ClassCastException instead of
      // taking the null path.
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found. The check stops the search at the first missing
      // view, so later ids are not tried and only one id is ever reported.
      if (mScroll == null) {
        break missingId;
      }

      id = ViewIds.mSwipeRefreshLayout;
      View mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = ViewIds.tvUserName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserName1;
      TextView tvOtherUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserName1 == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserName2;
      TextView tvOtherUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserName2 == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll1;
      TextView tvViewAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll1 == null) {
        break missingId;
      }

      id = ViewIds.tvUserTestAttempted;
      TextView tvUserTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTestAttempted == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserTestAttempted;
      TextView tvOtherUserTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserTestAttempted == null) {
        break missingId;
      }

      id = ViewIds.llTestAttempted;
      LinearLayout llTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llTestAttempted == null) {
        break missingId;
      }

      id = ViewIds.tvUserDocumentsRead;
      TextView tvUserDocumentsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDocumentsRead == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserDocumentsRead;
      TextView tvOtherUserDocumentsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserDocumentsRead == null) {
        break missingId;
      }

      id = ViewIds.llDocumentsRead;
      LinearLayout llDocumentsRead = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentsRead == null) {
        break missingId;
      }

      id = ViewIds.tvUserDocumentsRated;
      TextView tvUserDocumentsRated = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDocumentsRated == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserDocumentsRated;
      TextView tvOtherUserDocumentsRated = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserDocumentsRated == null) {
        break missingId;
      }

      id = ViewIds.llDocumentsRated;
      LinearLayout llDocumentsRated = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentsRated == null) {
        break missingId;
      }

      id = ViewIds.tvUserAverageRank;
      TextView tvUserAverageRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAverageRank == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserAverageRank;
      TextView tvOtherUserAverageRank = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserAverageRank == null) {
        break missingId;
      }

      id = ViewIds.llAverageRank;
      LinearLayout llAverageRank = ViewBindings.findChildViewById(rootView, id);
      if (llAverageRank == null) {
        break missingId;
      }

      id = ViewIds.tvUserAveragePercentage;
      TextView tvUserAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAveragePercentage == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserAveragePercentage;
      TextView tvOtherUserAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserAveragePercentage == null) {
        break missingId;
      }

      id = ViewIds.llAveragePercentage;
      LinearLayout llAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (llAveragePercentage == null) {
        break missingId;
      }

      id = ViewIds.tvUserAveragePercentile;
      TextView tvUserAveragePercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAveragePercentile == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserAveragePercentile;
      TextView tvOtherUserAveragePercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserAveragePercentile == null) {
        break missingId;
      }

      id = ViewIds.llAveragePercentile;
      LinearLayout llAveragePercentile = ViewBindings.findChildViewById(rootView, id);
      if (llAveragePercentile == null) {
        break missingId;
      }

      id = ViewIds.tvUserAverageAccuracy;
      TextView tvUserAverageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAverageAccuracy == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserAverageAccuracy;
      TextView tvOtherUserAverageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserAverageAccuracy == null) {
        break missingId;
      }

      id = ViewIds.llAverageAccuracy;
      LinearLayout llAverageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAverageAccuracy == null) {
        break missingId;
      }

      id = ViewIds.tvUserCorrectAnswers;
      TextView tvUserCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserCorrectAnswers;
      TextView tvOtherUserCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.llCorrectAnswers;
      LinearLayout llCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = ViewIds.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserLevel;
      TextView tvOtherUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserLevel == null) {
        break missingId;
      }

      id = ViewIds.llTotalUpvotes;
      LinearLayout llTotalUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (llTotalUpvotes == null) {
        break missingId;
      }

      id = ViewIds.tvUserTotalUpvotes;
      TextView tvUserTotalUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTotalUpvotes == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserTotalUpvotes;
      TextView tvOtherUserTotalUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserTotalUpvotes == null) {
        break missingId;
      }

      id = ViewIds.llTotalAnswers;
      LinearLayout llTotalAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAnswers == null) {
        break missingId;
      }

      id = ViewIds.tvUserTotalAnswers;
      TextView tvUserTotalAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTotalAnswers == null) {
        break missingId;
      }

      id = ViewIds.tvOtherUserTotalAnswers;
      TextView tvOtherUserTotalAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserTotalAnswers == null) {
        break missingId;
      }

      id = ViewIds.lvTests;
      View lvTests = ViewBindings.findChildViewById(rootView, id);
      if (lvTests == null) {
        break missingId;
      }

      id = ViewIds.lvCategories;
      View lvCategories = ViewBindings.findChildViewById(rootView, id);
      if (lvCategories == null) {
        break missingId;
      }

      id = ViewIds.cvCategories;
      CardView cvCategories = ViewBindings.findChildViewById(rootView, id);
      if (cvCategories == null) {
        break missingId;
      }

      id = ViewIds.cvCount;
      CardView cvCount = ViewBindings.findChildViewById(rootView, id);
      if (cvCount == null) {
        break missingId;
      }

      id = ViewIds.cvTests;
      CardView cvTests = ViewBindings.findChildViewById(rootView, id);
      if (cvTests == null) {
        break missingId;
      }

      id = ViewIds.cvFollowers;
      CardView cvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowers == null) {
        break missingId;
      }

      id = ViewIds.cvFollowing;
      TextView cvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowing == null) {
        break missingId;
      }

      id = ViewIds.tvFollowersValue;
      TextView tvFollowersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersValue == null) {
        break missingId;
      }

      id = ViewIds.tvFollowingValue;
      TextView tvFollowingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingValue == null) {
        break missingId;
      }

      // This lookup differs from the others: the found view is kept as a raw View and then passed
      // to InfinityBinding.bind.
      id = ViewIds.infinity;
      View infinityView = ViewBindings.findChildViewById(rootView, id);
      if (infinityView == null) {
        break missingId;
      }
      // Runs before the remaining image lookups. Any exception it throws leaves this method
      // directly, bypassing the missingId handler, so its message comes from InfinityBinding and
      // not from the code below.
      InfinityBinding infinity = InfinityBinding.bind(infinityView);

      id = ViewIds.ivTestAttempted;
      ImageView ivTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (ivTestAttempted == null) {
        break missingId;
      }

      id = ViewIds.ivUserLevel;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = ViewIds.ivDocumentsRead;
      ImageView ivDocumentsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentsRead == null) {
        break missingId;
      }

      id = ViewIds.ivDocumentsRated;
      ImageView ivDocumentsRated = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentsRated == null) {
        break missingId;
      }

      id = ViewIds.ivAverageRank;
      ImageView ivAverageRank = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageRank == null) {
        break missingId;
      }

      id = ViewIds.ivAveragePercentage;
      ImageView ivAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivAveragePercentage == null) {
        break missingId;
      }

      id = ViewIds.ivAveragePercentile;
      ImageView ivAveragePercentile = ViewBindings.findChildViewById(rootView, id);
      if (ivAveragePercentile == null) {
        break missingId;
      }

      id = ViewIds.ivAverageAccuracy;
      ImageView ivAverageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageAccuracy == null) {
        break missingId;
      }

      id = ViewIds.ivCorrectAnswers;
      ImageView ivCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.ivTotalUpvotes;
      ImageView ivTotalUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalUpvotes == null) {
        break missingId;
      }

      id = ViewIds.ivTotalAnswers;
      ImageView ivTotalAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalAnswers == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout happens
      // here, after all children were found, so a root of another class fails with
      // ClassCastException only at this point.
      return new ComparisonBinding((LinearLayout) rootView, mScroll, mSwipeRefreshLayout, tvUserName1, tvUserName2, tvOtherUserName1, tvOtherUserName2, tvViewAll1, tvUserTestAttempted, tvOtherUserTestAttempted, llTestAttempted, tvUserDocumentsRead, tvOtherUserDocumentsRead, llDocumentsRead, tvUserDocumentsRated, tvOtherUserDocumentsRated, llDocumentsRated, tvUserAverageRank, tvOtherUserAverageRank, llAverageRank, tvUserAveragePercentage, tvOtherUserAveragePercentage, llAveragePercentage, tvUserAveragePercentile, tvOtherUserAveragePercentile, llAveragePercentile, tvUserAverageAccuracy, tvOtherUserAverageAccuracy, llAverageAccuracy, tvUserCorrectAnswers, tvOtherUserCorrectAnswers, llCorrectAnswers, llLevel, tvUserLevel, tvOtherUserLevel, llTotalUpvotes, tvUserTotalUpvotes, tvOtherUserTotalUpvotes, llTotalAnswers, tvUserTotalAnswers, tvOtherUserTotalAnswers, lvTests, lvCategories, cvCategories, cvCount, cvTests, cvFollowers, cvFollowing, tvFollowersValue, tvFollowingValue, infinity, ivTestAttempted, ivUserLevel, ivDocumentsRead, ivDocumentsRated, ivAverageRank, ivAveragePercentage, ivAveragePercentile, ivAverageAccuracy, ivCorrectAnswers, ivTotalUpvotes, ivTotalAnswers);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, for the
    // message. For example, if tvUserName1 is found but tvUserName2 is not, id still holds
    // ViewIds.tvUserName2 and the message ends with that resource's name. If the id has no
    // resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view is absent, so code that wants to handle
    // a mismatched layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
