/*
 * Binds the fragment_search_all layout, whose root is a LinearLayout. inflate builds the tree, and
 * bind resolves each required descendant by id in declaration order, wrapping two of them in
 * nested binding types, then passes everything to the private constructor. A labelled block
 * records the id of each lookup, so the first missing view ends the walk and the exception after
 * the block names it. Several fields are typed as plain View, so callers must cast them to reach
 * anything beyond View methods.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View searchContentLayout;

  @NonNull
  public final View searchTestLayout;

  @NonNull
  public final View enrolledCoursesLayout;

  @NonNull
  public final View searchPeopleLayout;

  @NonNull
  public final View searchQuestionLayout;

  /**
   * Holds the wrapper built by ShimmerViewBinding.bind on the view found for shimmerView; that
   * bind has already run by the time this binding exists.
   */
  @NonNull
  public final ShimmerViewBinding shimmerView;

  @NonNull
  public final View enrolledCoursesListLayout;

  @NonNull
  public final FragmentSearchAllPlaceholderBinding placeholder;

  @NonNull
  public final TextView searchContentText;

  @NonNull
  public final TextView searchCoursesText;

  @NonNull
  public final TextView searchTestText;

  @NonNull
  public final View allRecyclers;

  @NonNull
  public final View viewAllCourses;

  @NonNull
  public final View examsLayout;

  @NonNull
  public final TextView categoryFilterText;

  @NonNull
  public final RecyclerView searchContentRecycler;

  @NonNull
  public final RecyclerView searchCoursesRecycler;

  @NonNull
  public final RecyclerView searchTestRecycler;

  @NonNull
  public final RecyclerView searchQuestionRecycler;

  @NonNull
  public final View viewAllDocVid;

  @NonNull
  public final View viewAllTests;

  @NonNull
  public final RecyclerView studyPackagesRecycler;

  @NonNull
  public final RecyclerView examRecycler;

  @NonNull
  public final View viewMoreCategoriesText;

  @NonNull
  public final RecyclerView enrolledCoursesRecycler;

  @NonNull
  public final TextView seeMoreText;

  /**
   * This scroll container is a descendant of the root, not the root itself. getRoot returns the
   * outer LinearLayout, and lookups still start from rootView even for views nested inside this
   * container.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout llPackages;

  /**
   * Only bind calls this, with every argument already null-checked. Argument order must match the
   * field list, because swapping two arguments of the same type compiles but mislabels the views.
   */
  private FragmentSearchAllBinding(@NonNull LinearLayout rootView, @NonNull View searchContentLayout, @NonNull View searchTestLayout, @NonNull View enrolledCoursesLayout, @NonNull View searchPeopleLayout, @NonNull View searchQuestionLayout, @NonNull ShimmerViewBinding shimmerView, @NonNull View enrolledCoursesListLayout, @NonNull FragmentSearchAllPlaceholderBinding placeholder, @NonNull TextView searchContentText, @NonNull TextView searchCoursesText, @NonNull TextView searchTestText, @NonNull View allRecyclers, @NonNull View viewAllCourses, @NonNull View examsLayout, @NonNull TextView categoryFilterText, @NonNull RecyclerView searchContentRecycler, @NonNull RecyclerView searchCoursesRecycler, @NonNull RecyclerView searchTestRecycler, @NonNull RecyclerView searchQuestionRecycler, @NonNull View viewAllDocVid, @NonNull View viewAllTests, @NonNull RecyclerView studyPackagesRecycler, @NonNull RecyclerView examRecycler, @NonNull View viewMoreCategoriesText, @NonNull RecyclerView enrolledCoursesRecycler, @NonNull TextView seeMoreText, @NonNull NestedScrollView scrollView, @NonNull LinearLayout llPackages) {
    this.rootView = rootView;
    this.searchContentLayout = searchContentLayout;
    this.searchTestLayout = searchTestLayout;
    this.enrolledCoursesLayout = enrolledCoursesLayout;
    this.searchPeopleLayout = searchPeopleLayout;
    this.searchQuestionLayout = searchQuestionLayout;
    this.shimmerView = shimmerView;
    this.enrolledCoursesListLayout = enrolledCoursesListLayout;
    this.placeholder = placeholder;
    this.searchContentText = searchContentText;
    this.searchCoursesText = searchCoursesText;
    this.searchTestText = searchTestText;
    this.allRecyclers = allRecyclers;
    this.viewAllCourses = viewAllCourses;
    this.examsLayout = examsLayout;
    this.categoryFilterText = categoryFilterText;
    this.searchContentRecycler = searchContentRecycler;
    this.searchCoursesRecycler = searchCoursesRecycler;
    this.searchTestRecycler = searchTestRecycler;
    this.searchQuestionRecycler = searchQuestionRecycler;
    this.viewAllDocVid = viewAllDocVid;
    this.viewAllTests = viewAllTests;
    this.studyPackagesRecycler = studyPackagesRecycler;
    this.examRecycler = examRecycler;
    this.viewMoreCategoriesText = viewMoreCategoriesText;
    this.enrolledCoursesRecycler = enrolledCoursesRecycler;
    this.seeMoreText = seeMoreText;
    this.scrollView = scrollView;
    this.llPackages = llPackages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(LayoutRes.fragment_search_all, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup. For example, if searchPeopleLayout is missing, the
    // message names it, and searchQuestionLayout and every later id are never checked.
    int id;
    missingId: {
      id = R.id.searchContentLayout;
      // If an id occurs more than once in the tree, the lookup returns the first match it finds.
      View searchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.searchTestLayout;
      View searchTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTestLayout == null) {
        break missingId;
      }

      id = R.id.enrolledCoursesLayout;
      View enrolledCoursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCoursesLayout == null) {
        break missingId;
      }

      id = R.id.searchPeopleLayout;
      View searchPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPeopleLayout == null) {
        break missingId;
      }

      id = R.id.searchQuestionLayout;
      View searchQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchQuestionLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // The container is null-checked first so that a missing one is reported as shimmerView. Only
      // then does ShimmerViewBinding.bind run on it, and anything that bind throws propagates
      // before the remaining lookups.
      View shimmerViewView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewView == null) {
        break missingId;
      }
      ShimmerViewBinding shimmerView = ShimmerViewBinding.bind(shimmerViewView);

      id = R.id.enrolledCoursesListLayout;
      View enrolledCoursesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCoursesListLayout == null) {
        break missingId;
      }

      // This constant comes from ViewIds while most lookups here use R.id. It must match the id
      // assigned in the inflated layout, or this lookup returns null and breaks out.
      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // As with shimmerView, the nested bind runs only once its container is known to exist, and
      // its failures propagate from here.
      FragmentSearchAllPlaceholderBinding placeholder = FragmentSearchAllPlaceholderBinding.bind(placeholderView);

      id = R.id.searchContentText;
      TextView searchContentText = ViewBindings.findChildViewById(rootView, id);
      if (searchContentText == null) {
        break missingId;
      }

      id = R.id.searchCoursesText;
      TextView searchCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (searchCoursesText == null) {
        break missingId;
      }

      id = R.id.searchTestText;
      TextView searchTestText = ViewBindings.findChildViewById(rootView, id);
      if (searchTestText == null) {
        break missingId;
      }

      id = R.id.allRecyclers;
      View allRecyclers = ViewBindings.findChildViewById(rootView, id);
      if (allRecyclers == null) {
        break missingId;
      }

      id = R.id.viewAllCourses;
      View viewAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCourses == null) {
        break missingId;
      }

      id = R.id.examsLayout;
      View examsLayout = ViewBindings.findChildViewById(rootView, id);
      if (examsLayout == null) {
        break missingId;
      }

      id = R.id.categoryFilterText;
      TextView categoryFilterText = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterText == null) {
        break missingId;
      }

      id = R.id.searchContentRecycler;
      RecyclerView searchContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchContentRecycler == null) {
        break missingId;
      }

      id = R.id.searchCoursesRecycler;
      RecyclerView searchCoursesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchCoursesRecycler == null) {
        break missingId;
      }

      id = R.id.searchTestRecycler;
      RecyclerView searchTestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchTestRecycler == null) {
        break missingId;
      }

      id = R.id.searchQuestionRecycler;
      RecyclerView searchQuestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchQuestionRecycler == null) {
        break missingId;
      }

      id = R.id.viewAllDocVid;
      View viewAllDocVid = ViewBindings.findChildViewById(rootView, id);
      if (viewAllDocVid == null) {
        break missingId;
      }

      id = R.id.viewAllTests;
      View viewAllTests = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTests == null) {
        break missingId;
      }

      id = R.id.studyPackagesRecycler;
      RecyclerView studyPackagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studyPackagesRecycler == null) {
        break missingId;
      }

      id = R.id.examRecycler;
      RecyclerView examRecycler = ViewBindings.findChildViewById(rootView, id);
      if (examRecycler == null) {
        break missingId;
      }

      id = R.id.viewMoreCategoriesText;
      // Typed as View even though its name suggests text, so callers must cast it to use TextView
      // methods.
      View viewMoreCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreCategoriesText == null) {
        break missingId;
      }

      id = R.id.enrolledCoursesRecycler;
      RecyclerView enrolledCoursesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCoursesRecycler == null) {
        break missingId;
      }

      id = R.id.seeMoreText;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.llPackages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      // The root cast is the final step. It throws ClassCastException when the layout's root is
      // not a LinearLayout, which happens only after every lookup has passed.
      return new FragmentSearchAllBinding((LinearLayout) rootView, searchContentLayout, searchTestLayout, enrolledCoursesLayout, searchPeopleLayout, searchQuestionLayout, shimmerView, enrolledCoursesListLayout, placeholder, searchContentText, searchCoursesText, searchTestText, allRecyclers, viewAllCourses, examsLayout, categoryFilterText, searchContentRecycler, searchCoursesRecycler, searchTestRecycler, searchQuestionRecycler, viewAllDocVid, viewAllTests, studyPackagesRecycler, examRecycler, viewMoreCategoriesText, enrolledCoursesRecycler, seeMoreText, scrollView, llPackages);
    }
    // Reached only by a break, with id set to the lookup that returned null. getResourceName needs
    // that id to exist in the root's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
