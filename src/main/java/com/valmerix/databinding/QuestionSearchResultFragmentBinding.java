/*
 * Collects views found under a RelativeLayout root, including six RecyclerViews and three nested
 * bindings built from LlCategoryFilterBinding, NoInternetBinding and ShimmerQuotesBinding. bind
 * fetches twenty-six IDs in declaration order and wraps each nested container as soon as it is
 * found. It throws with the name of the first ID it cannot find. The IDs are read from ViewIds,
 * whereas the other bind methods alongside this one read R.id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class QuestionSearchResultFragmentBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, not a LinearLayout, so getRoot and the cast in bind use that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAskYourQuestion;

  @NonNull
  public final CardView cvViewAll1;

  @NonNull
  public final CardView cvViewAllDocVid;

  @NonNull
  public final CardView cvViewAllTest;

  @NonNull
  public final LinearLayout llAllRecyclers;

  /**
   * Wrapper built by LlCategoryFilterBinding.bind inside this class's bind. The views inside it
   * are reached through this field.
   */
  @NonNull
  public final LlCategoryFilterBinding llCategoryFilter;

  @NonNull
  public final LinearLayout llEnrolledCoursesss;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llSearchCourses;

  @NonNull
  public final LinearLayout llSearchPeople;

  @NonNull
  public final LinearLayout llSearchQuestion;

  @NonNull
  public final LinearLayout llSearchTest;

  @NonNull
  public final NestedScrollView mScroll;

  /**
   * The field is named placeholder but typed NoInternetBinding, because the view under the
   * placeholder ID is stored only as that wrapper.
   */
  @NonNull
  public final NoInternetBinding placeholder;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final RecyclerView rvSearchCourses;

  @NonNull
  public final RecyclerView rvSearchPeople;

  @NonNull
  public final RecyclerView rvSearchQuestion;

  @NonNull
  public final RecyclerView rvSearchTest;

  /**
   * Holds the ShimmerQuotesBinding wrapper, not the raw view found under the shimmerVIew ID.
   */
  @NonNull
  public final ShimmerQuotesBinding shimmerVIew;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvSearchCourses;

  @NonNull
  public final TextView tvSearchTest;

  @NonNull
  public final TextView tvq1;

  /**
   * The constructor only stores its arguments and relies on bind having found each one. The
   * argument order matches the field order. Adding a view means changing the field, this list, the
   * assignments and the call in bind together.
   */
  private QuestionSearchResultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAskYourQuestion, @NonNull CardView cvViewAll1,
      @NonNull CardView cvViewAllDocVid, @NonNull CardView cvViewAllTest,
      @NonNull LinearLayout llAllRecyclers, @NonNull LlCategoryFilterBinding llCategoryFilter,
      @NonNull LinearLayout llEnrolledCoursesss, @NonNull LinearLayout llSearchContent,
      @NonNull LinearLayout llSearchCourses, @NonNull LinearLayout llSearchPeople,
      @NonNull LinearLayout llSearchQuestion, @NonNull LinearLayout llSearchTest,
      @NonNull NestedScrollView mScroll, @NonNull NoInternetBinding placeholder,
      @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvSearchContent,
      @NonNull RecyclerView rvSearchCourses, @NonNull RecyclerView rvSearchPeople,
      @NonNull RecyclerView rvSearchQuestion, @NonNull RecyclerView rvSearchTest,
      @NonNull ShimmerQuotesBinding shimmerVIew, @NonNull TextView tvQ2,
      @NonNull TextView tvSearchContent, @NonNull TextView tvSearchCourses,
      @NonNull TextView tvSearchTest, @NonNull TextView tvq1) {
    this.rootView = rootView;
    this.clAskYourQuestion = clAskYourQuestion;
    this.cvViewAll1 = cvViewAll1;
    this.cvViewAllDocVid = cvViewAllDocVid;
    this.cvViewAllTest = cvViewAllTest;
    this.llAllRecyclers = llAllRecyclers;
    this.llCategoryFilter = llCategoryFilter;
    this.llEnrolledCoursesss = llEnrolledCoursesss;
    this.llSearchContent = llSearchContent;
    this.llSearchCourses = llSearchCourses;
    this.llSearchPeople = llSearchPeople;
    this.llSearchQuestion = llSearchQuestion;
    this.llSearchTest = llSearchTest;
    this.mScroll = mScroll;
    this.placeholder = placeholder;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvSearchContent = rvSearchContent;
    this.rvSearchCourses = rvSearchCourses;
    this.rvSearchPeople = rvSearchPeople;
    this.rvSearchQuestion = rvSearchQuestion;
    this.rvSearchTest = rvSearchTest;
    this.shimmerVIew = shimmerVIew;
    this.tvQ2 = tvQ2;
    this.tvSearchContent = tvSearchContent;
    this.tvSearchCourses = tvSearchCourses;
    this.tvSearchTest = tvSearchTest;
    this.tvq1 = tvq1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A missing view stops the search there, so later views are never looked up. For example, if
   * rvSearchPeople is missing, the seventeen views before it have been found. The category filter
   * and placeholder bindings are already built, but the shimmer binding is not, and the exception
   * names rvSearchPeople.
   */
  @NonNull
  public static QuestionSearchResultFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it names the failed lookup.
    int id;
    // break missingId jumps past the return to the throw. The label and the String local below
    // share a spelling but do not clash, because Java keeps labels in their own namespace.
    missingId: {
      id = ViewIds.clAskYourQuestion;
      ConstraintLayout clAskYourQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clAskYourQuestion == null) {
        break missingId;
      }

      id = ViewIds.cvViewAll1;
      CardView cvViewAll1 = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAll1 == null) {
        break missingId;
      }

      id = ViewIds.cvViewAllDocVid;
      CardView cvViewAllDocVid = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllDocVid == null) {
        break missingId;
      }

      id = ViewIds.cvViewAllTest;
      CardView cvViewAllTest = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllTest == null) {
        break missingId;
      }

      id = ViewIds.llAllRecyclers;
      LinearLayout llAllRecyclers = ViewBindings.findChildViewById(rootView, id);
      if (llAllRecyclers == null) {
        break missingId;
      }

      id = ViewIds.llCategoryFilter;
      View llCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryFilter == null) {
        break missingId;
      }
      // The raw view stays in the local named llCategoryFilter. The binding_ prefixed local holds
      // the wrapper, and that wrapper is what the field receives.
      LlCategoryFilterBinding binding_llCategoryFilter = LlCategoryFilterBinding.bind(llCategoryFilter);

      id = ViewIds.llEnrolledCoursesss;
      LinearLayout llEnrolledCoursesss = ViewBindings.findChildViewById(rootView, id);
      if (llEnrolledCoursesss == null) {
        break missingId;
      }

      id = ViewIds.llSearchContent;
      LinearLayout llSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = ViewIds.llSearchCourses;
      LinearLayout llSearchCourses = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCourses == null) {
        break missingId;
      }

      id = ViewIds.llSearchPeople;
      LinearLayout llSearchPeople = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPeople == null) {
        break missingId;
      }

      id = ViewIds.llSearchQuestion;
      LinearLayout llSearchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llSearchQuestion == null) {
        break missingId;
      }

      id = ViewIds.llSearchTest;
      LinearLayout llSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTest == null) {
        break missingId;
      }

      id = ViewIds.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The placeholder view is wrapped here, before the RecyclerView lookups start. The field
      // stores this wrapper, not the raw view.
      NoInternetBinding binding_placeholder = NoInternetBinding.bind(placeholder);

      id = ViewIds.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.rvSearchContent;
      RecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = ViewIds.rvSearchCourses;
      RecyclerView rvSearchCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCourses == null) {
        break missingId;
      }

      id = ViewIds.rvSearchPeople;
      RecyclerView rvSearchPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPeople == null) {
        break missingId;
      }

      id = ViewIds.rvSearchQuestion;
      RecyclerView rvSearchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchQuestion == null) {
        break missingId;
      }

      id = ViewIds.rvSearchTest;
      RecyclerView rvSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTest == null) {
        break missingId;
      }

      id = ViewIds.shimmerVIew;
      View shimmerVIew = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVIew == null) {
        break missingId;
      }
      // This is the third and last nested wrap. It happens before the remaining five TextViews are
      // searched.
      ShimmerQuotesBinding binding_shimmerVIew = ShimmerQuotesBinding.bind(shimmerVIew);

      id = ViewIds.tvQ2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = ViewIds.tvSearchContent;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = ViewIds.tvSearchCourses;
      TextView tvSearchCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCourses == null) {
        break missingId;
      }

      id = ViewIds.tvSearchTest;
      TextView tvSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTest == null) {
        break missingId;
      }

      id = ViewIds.tvq1;
      TextView tvq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvq1 == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The nested arguments are the binding_ wrappers,
      // not the raw views. The root cast throws ClassCastException if the view given to bind is
      // not a RelativeLayout.
      return new QuestionSearchResultFragmentBinding((RelativeLayout) rootView, clAskYourQuestion,
          cvViewAll1, cvViewAllDocVid, cvViewAllTest, llAllRecyclers, binding_llCategoryFilter,
          llEnrolledCoursesss, llSearchContent, llSearchCourses, llSearchPeople, llSearchQuestion,
          llSearchTest, mScroll, binding_placeholder, rvEnrolledCourses, rvSearchContent,
          rvSearchCourses, rvSearchPeople, rvSearchQuestion, rvSearchTest, binding_shimmerVIew,
          tvQ2, tvSearchContent, tvSearchCourses, tvSearchTest, tvq1);
    }
    // getResourceName gives the full resource name of whichever ID failed. If a ViewIds value is
    // not a defined resource ID, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
