/*
 * Binds the views of the activity_join_new_course layout to typed public fields so callers can
 * reach them without repeated lookups. inflate builds the binding: it inflates the layout with no
 * parent, then finds each required child by id in a fixed order. Along the way it binds two
 * included sub-layouts through their own binding classes, builds a third binding directly, and
 * checks that a few more views exist without keeping them. The first view that is not found stops
 * the process with a NullPointerException that names that view's resource. Otherwise every found
 * view goes to the constructor, which stores it in a final field, and getRoot hands back the
 * inflated top-level RelativeLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.NonScrollExpandableListView;
import androidx.viewbinding.ViewBindings;
/**
 * Holds one reference per bound view, each set once in the constructor, so a binding stays tied to
 * the single view tree it was built from and cannot be pointed at another one later.
 */
public final class JoinNewCourseBinding implements ViewBinding {
    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor assigns each field by name, so reordering the field list is harmless, but any
     * caller of the constructor must follow the parameter order.
     */
    public final CardView addExamCard;
    public final ImageView addExamIcon;
    public final TextView addExamText;
    public final TextView addExamTitleText;
    public final TextView allCoursesText;
    public final ImageView arrowIcon;
    public final TextView category1Text;
    public final ImageView categoryImage;
    public final ImageView categoryImage1;
    public final TextView category2Text;
    public final RecyclerView categoryCoursesList;
    public final TextView categoryName3Text;
    public final RecyclerView childCategoriesList;
    public final TextView changeCountyText;
    public final LinearLayout classAndEntranceContainer;
    public final ImageView closeIcon;
    public final CardView container1Card;
    public final LinearLayout container3Layout;
    public final CardView container2Card;
    public final LinearLayout emptyViewLayout;
    public final TextView enrollCoursesText;
    /**
     * This card and enrollAllCoursesLayout come from two separate ids, cvEnroleAllCourses and
     * rlEnroleAllCourses, and inflate requires both. The same holds for the explore-all card and
     * layout pair below.
     */
    public final CardView enrollAllCoursesCard;
    public final RelativeLayout enrollAllCoursesLayout;
    public final RecyclerView enrolledCoursesList;
    public final TextView enrollHeaderText;
    public final CardView exploreAllCoursesCard;
    public final RelativeLayout exploreAllCoursesLayout;
    public final TextView exploreAllCoursesText;
    /**
     * Both entrance-exam lists are typed as the project's NonScrollExpandableListView. inflate
     * casts the found views to that class, so the layout must declare it, or a subclass, for these
     * ids; otherwise the cast throws ClassCastException.
     */
    public final NonScrollExpandableListView entranceExams1List;
    public final NonScrollExpandableListView entranceExams2List;
    /**
     * A nested binding rather than a view: inflate passes the included view with id examSearch to
     * ExamSearchBinding.bind, so the children of that include are reached through this object.
     */
    public final ExamSearchBinding examSearch;
    public final LinearLayout flagDropDownContainer;
    public final ImageView flagIcon;
    public final ImageView flagDropDownIcon;
    public final LinearLayout filterByCourseContainer;
    public final ImageView gridListToggle;
    public final RelativeLayout joinCourseLayout;
    /**
     * The inflated top-level view itself, and the value getRoot returns. inflate casts it to
     * RelativeLayout, so the layout's root element must be one.
     */
    public final RelativeLayout rootView;
    /**
     * inflate passes the same object for this field and for rootView, so both fields refer to one
     * view when the binding comes from inflate.
     */
    public final RelativeLayout rootLayout;
    public final RecyclerView mainCategoriesList;
    public final NestedScrollView mainScroll;
    /**
     * Looked up by mScroll2, while mainScroll uses mScroll. Both must be NestedScrollView
     * instances or their casts fail.
     */
    public final RecyclerView subCategoriesList;
    public final NestedScrollView secondScroll;
    public final ImageView searchIcon;
    public final TextView segregateFilterText;
    /**
     * Held as a plain View, so inflate applies no cast and any view class is accepted under the
     * separator id. The same holds for view2.
     */
    public final View separator;
    public final TextView selectedFilterText;
    /**
     * Looked up by the id progressbarsmallnew. Field names and id names differ across this class,
     * so trace a field back to the layout through the ViewIds constant used in inflate, not
     * through the field name.
     */
    public final ProgressBar progressBar;
    public final LinearLayout orContainer;
    public final TextView proceedText;
    /**
     * Built directly in inflate rather than through a bind method. It wraps the included
     * llShimmerLayout view, cast to LinearLayout, together with that include's tvShimmerQuote
     * child.
     */
    public final ViewSwitchBinding shimmerLayout;
    public final Button viewCoursesButton;
    public final TextView welcomeBackText;
    /**
     * A nested binding created by ItemViewHorizontalBinding.bind from the included view with id
     * placeholder.
     */
    public final ItemViewHorizontalBinding placeholder;
    public final TextView welcomeUserText;
    public final View view2;

    /**
     * Stores each argument in the field of the same name and performs no checks. A direct caller
     * could therefore pass null, and getRoot would return it. The parameter order is fixed by the
     * single call in inflate. rootView and rootLayout are separate parameters even though inflate
     * passes the same view to both.
     */
    public JoinNewCourseBinding(RelativeLayout rootView, ImageView searchIcon, Button viewCoursesButton, CardView addExamCard, CardView container1Card, CardView container2Card, CardView enrollAllCoursesCard, CardView exploreAllCoursesCard, LinearLayout filterByCourseContainer, NonScrollExpandableListView entranceExams1List, NonScrollExpandableListView entranceExams2List, ExamSearchBinding examSearch, ImageView addExamIcon, ImageView categoryImage, ImageView categoryImage1, ImageView closeIcon, ImageView flagIcon, ImageView flagDropDownIcon, ImageView gridListToggle, ImageView arrowIcon, LinearLayout classAndEntranceContainer, LinearLayout container3Layout, LinearLayout emptyViewLayout, LinearLayout flagDropDownContainer, LinearLayout orContainer, ViewSwitchBinding shimmerLayout, NestedScrollView mainScroll, NestedScrollView secondScroll, ItemViewHorizontalBinding placeholder, ProgressBar progressBar, RelativeLayout enrollAllCoursesLayout, RelativeLayout exploreAllCoursesLayout, RelativeLayout joinCourseLayout, RelativeLayout rootLayout, RecyclerView categoryCoursesList, RecyclerView childCategoriesList, RecyclerView enrolledCoursesList, RecyclerView mainCategoriesList, RecyclerView subCategoriesList, View separator, TextView addExamText, TextView addExamTitleText, TextView allCoursesText, TextView category1Text, TextView category2Text, TextView categoryName3Text, TextView changeCountyText, TextView enrollCoursesText, TextView enrollHeaderText, TextView exploreAllCoursesText, TextView proceedText, TextView segregateFilterText, TextView selectedFilterText, TextView welcomeBackText, TextView welcomeUserText, View view2) {
        // None of these assignments reads another field, so their order does not matter; each only
        // copies a reference.
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.viewCoursesButton = viewCoursesButton;
        this.addExamCard = addExamCard;
        this.container1Card = container1Card;
        this.container2Card = container2Card;
        this.enrollAllCoursesCard = enrollAllCoursesCard;
        this.exploreAllCoursesCard = exploreAllCoursesCard;
        this.filterByCourseContainer = filterByCourseContainer;
        this.entranceExams1List = entranceExams1List;
        this.entranceExams2List = entranceExams2List;
        this.examSearch = examSearch;
        this.addExamIcon = addExamIcon;
        this.categoryImage = categoryImage;
        this.categoryImage1 = categoryImage1;
        this.closeIcon = closeIcon;
        this.flagIcon = flagIcon;
        this.flagDropDownIcon = flagDropDownIcon;
        this.gridListToggle = gridListToggle;
        this.arrowIcon = arrowIcon;
        this.classAndEntranceContainer = classAndEntranceContainer;
        this.container3Layout = container3Layout;
        this.emptyViewLayout = emptyViewLayout;
        this.flagDropDownContainer = flagDropDownContainer;
        this.orContainer = orContainer;
        this.shimmerLayout = shimmerLayout;
        this.mainScroll = mainScroll;
        this.secondScroll = secondScroll;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.enrollAllCoursesLayout = enrollAllCoursesLayout;
        this.exploreAllCoursesLayout = exploreAllCoursesLayout;
        this.joinCourseLayout = joinCourseLayout;
        // When called from inflate, this receives the same RelativeLayout as rootView above.
        this.rootLayout = rootLayout;
        this.categoryCoursesList = categoryCoursesList;
        this.childCategoriesList = childCategoriesList;
        this.enrolledCoursesList = enrolledCoursesList;
        this.mainCategoriesList = mainCategoriesList;
        this.subCategoriesList = subCategoriesList;
        this.separator = separator;
        this.addExamText = addExamText;
        this.addExamTitleText = addExamTitleText;
        this.allCoursesText = allCoursesText;
        this.category1Text = category1Text;
        this.category2Text = category2Text;
        this.categoryName3Text = categoryName3Text;
        this.changeCountyText = changeCountyText;
        this.enrollCoursesText = enrollCoursesText;
        this.enrollHeaderText = enrollHeaderText;
        this.exploreAllCoursesText = exploreAllCoursesText;
        this.proceedText = proceedText;
        this.segregateFilterText = segregateFilterText;
        this.selectedFilterText = selectedFilterText;
        this.welcomeBackText = welcomeBackText;
        this.welcomeUserText = welcomeUserText;
        this.view2 = view2;
    }

    /**
     * Inflates the layout and returns a binding whose fields all point into that one new view
     * tree. Each successful lookup nests the next one. A null result skips every remaining step
     * and falls through to the single throw at the end. Only the first missing view is reported,
     * so adding one view to the layout may expose the next missing one. A found view of the wrong
     * class fails at its cast with ClassCastException instead.
     */
    public static JoinNewCourseBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and attachToRoot is false, so the returned root is detached and the
        // caller must attach it, for example by passing getRoot() to setContentView. With a null
        // parent, the root's own layout_ attributes are not turned into layout params.
        View view = layoutInflater.inflate(LayoutRes.activity_join_new_course, null, false);
        // id always holds the id of the lookup in progress. The final throw reads it to name
        // whichever view was not found, so each step must assign id before its lookup, or the
        // message would name the wrong view.
        int id = ViewIds.IVsearch;
        // findChildViewById searches the descendants of view for the id. A null result means the
        // inflated layout has no view with that id.
        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (searchIcon != null) {
            id = ViewIds.btnViewCourses;
            Button viewCoursesButton = (Button) ViewBindings.findChildViewById(view, id);
            if (viewCoursesButton != null) {
                id = ViewIds.cvAddExam;
                CardView addExamCard = (CardView) ViewBindings.findChildViewById(view, id);
                if (addExamCard != null) {
                    id = ViewIds.cvContainer1;
                    CardView container1Card = (CardView) ViewBindings.findChildViewById(view, id);
                    if (container1Card != null) {
                        id = ViewIds.cvContainer2;
                        CardView container2Card = (CardView) ViewBindings.findChildViewById(view, id);
                        if (container2Card != null) {
                            id = ViewIds.cvEnroleAllCourses;
                            CardView enrollAllCoursesCard = (CardView) ViewBindings.findChildViewById(view, id);
                            if (enrollAllCoursesCard != null) {
                                id = ViewIds.cvExploreAllCourses;
                                CardView exploreAllCoursesCard = (CardView) ViewBindings.findChildViewById(view, id);
                                if (exploreAllCoursesCard != null) {
                                    // This id is cast to LinearLayout, unlike the other
                                    // cv-prefixed ids here, which are cast to CardView. The layout
                                    // must declare a LinearLayout, or a subclass, for it.
                                    id = ViewIds.cvFilterByCourseN;
                                    LinearLayout filterByCourseContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (filterByCourseContainer != null) {
                                        id = ViewIds.elvEntranceExams1;
                                        NonScrollExpandableListView entranceExams1List = (NonScrollExpandableListView) ViewBindings.findChildViewById(view, id);
                                        if (entranceExams1List != null) {
                                            id = ViewIds.elvEntranceExams2;
                                            NonScrollExpandableListView entranceExams2List = (NonScrollExpandableListView) ViewBindings.findChildViewById(view, id);
                                            if (entranceExams2List != null) {
                                                id = ViewIds.examSearch;
                                                // The include is fetched as a plain View so that it
                                                // can be handed to its own binding class, which then
                                                // resolves the views inside it.
                                                View examSearchView = ViewBindings.findChildViewById(view, id);
                                                if (examSearchView != null) {
                                                    // Anything raised inside ExamSearchBinding.bind
                                                    // propagates straight out of that call. The throw at
                                                    // the end of this method covers only the lookups
                                                    // made directly here.
                                                    ExamSearchBinding examSearch = ExamSearchBinding.bind(examSearchView);
                                                    id = ViewIds.ivAddExam;
                                                    ImageView addExamIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (addExamIcon != null) {
                                                        id = ViewIds.ivCatImg;
                                                        ImageView categoryImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (categoryImage != null) {
                                                            id = ViewIds.ivCatImg1;
                                                            ImageView categoryImage1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (categoryImage1 != null) {
                                                                id = ViewIds.ivClose;
                                                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (closeIcon != null) {
                                                                    id = ViewIds.ivFlag;
                                                                    ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (flagIcon != null) {
                                                                        id = ViewIds.ivFlagDropDown;
                                                                        ImageView flagDropDownIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (flagDropDownIcon != null) {
                                                                            id = ViewIds.ivGridListToggle;
                                                                            ImageView gridListToggle = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (gridListToggle != null) {
                                                                                id = ViewIds.ivarroww;
                                                                                ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (arrowIcon != null) {
                                                                                    id = ViewIds.llClassAndEntrance;
                                                                                    LinearLayout classAndEntranceContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (classAndEntranceContainer != null) {
                                                                                        id = ViewIds.llContainer3;
                                                                                        LinearLayout container3Layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (container3Layout != null) {
                                                                                            id = ViewIds.llEmptyView;
                                                                                            LinearLayout emptyViewLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (emptyViewLayout != null) {
                                                                                                id = ViewIds.llEnrollOption;
                                                                                                // This include is only validated and is not stored
                                                                                                // in any field. Its five named children must exist,
                                                                                                // but none of them is kept, so callers that need
                                                                                                // them must look them up themselves.
                                                                                                View enrollOptionView = ViewBindings.findChildViewById(view, id);
                                                                                                if (enrollOptionView != null) {
                                                                                                    // The enroll-option include must contain all of its required children.
                                                                                                    int childId = ViewIds.ivLogo;
                                                                                                    // The || chain stops at the first null, and each
                                                                                                    // later operand assigns childId before its own
                                                                                                    // lookup, so childId ends on the first missing
                                                                                                    // child. Example: ivLogo and tvNo are found but
                                                                                                    // tvTitle1 is missing. The third operand sets
                                                                                                    // childId to tvTitle1, that lookup returns null, the
                                                                                                    // chain stops, and the message names tvTitle1. A
                                                                                                    // found child of another class fails its TextView
                                                                                                    // cast with ClassCastException.
                                                                                                    if (((ImageView) ViewBindings.findChildViewById(enrollOptionView, childId)) == null || ((TextView) ViewBindings.findChildViewById(enrollOptionView, (childId = ViewIds.tvNo))) == null || ((TextView) ViewBindings.findChildViewById(enrollOptionView, (childId = ViewIds.tvTitle1))) == null || ((TextView) ViewBindings.findChildViewById(enrollOptionView, (childId = ViewIds.tvTitle2))) == null || ((TextView) ViewBindings.findChildViewById(enrollOptionView, (childId = ViewIds.tvYes))) == null) {
                                                                                                        // This throw uses the include's Resources and
                                                                                                        // childId, not the outer id, which still holds
                                                                                                        // llEnrollOption at this point.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(enrollOptionView.getResources().getResourceName(childId)));
                                                                                                    }
                                                                                                    // The include's root must be a ConstraintLayout.
                                                                                                    // Otherwise this cast throws ClassCastException even
                                                                                                    // though all five children were found.
                                                                                                    ConstraintLayout enrollOptionLayout = (ConstraintLayout) enrollOptionView;
                                                                                                    id = ViewIds.llFlagDropDown;
                                                                                                    LinearLayout flagDropDownContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (flagDropDownContainer != null) {
                                                                                                        id = ViewIds.llOr;
                                                                                                        LinearLayout orContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (orContainer != null) {
                                                                                                            id = ViewIds.llShimmerLayout;
                                                                                                            // The shimmer include is located with the outer id
                                                                                                            // first, so if the include itself is missing, the
                                                                                                            // final throw names llShimmerLayout.
                                                                                                            View shimmerView = ViewBindings.findChildViewById(view, id);
                                                                                                            if (shimmerView != null) {
                                                                                                                // A separate quoteId keeps the outer id untouched,
                                                                                                                // so the throw below names tvShimmerQuote only when
                                                                                                                // the include exists but lacks that child.
                                                                                                                int quoteId = ViewIds.tvShimmerQuote;
                                                                                                                TextView shimmerQuote = (TextView) ViewBindings.findChildViewById(shimmerView, quoteId);
                                                                                                                if (shimmerQuote == null) {
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(shimmerView.getResources().getResourceName(quoteId)));
                                                                                                                }
                                                                                                                // The include is cast to LinearLayout here, so its
                                                                                                                // root element must be a LinearLayout or the cast
                                                                                                                // throws ClassCastException.
                                                                                                                ViewSwitchBinding shimmerLayout = new ViewSwitchBinding(1, shimmerQuote, (LinearLayout) shimmerView);
                                                                                                                id = ViewIds.mScroll;
                                                                                                                NestedScrollView mainScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (mainScroll != null) {
                                                                                                                    id = ViewIds.mScroll2;
                                                                                                                    NestedScrollView secondScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (secondScroll != null) {
                                                                                                                        id = ViewIds.placeholder;
                                                                                                                        View placeholderView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (placeholderView != null) {
                                                                                                                            // As with examSearch, the included view is handed to
                                                                                                                            // its own binding class, and any failure inside that
                                                                                                                            // bind propagates from this call.
                                                                                                                            ItemViewHorizontalBinding placeholder = ItemViewHorizontalBinding.bind(placeholderView);
                                                                                                                            id = ViewIds.progressbarsmallnew;
                                                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (progressBar != null) {
                                                                                                                                id = ViewIds.rlEnroleAllCourses;
                                                                                                                                RelativeLayout enrollAllCoursesLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (enrollAllCoursesLayout != null) {
                                                                                                                                    id = ViewIds.rlExploreAllCourses;
                                                                                                                                    RelativeLayout exploreAllCoursesLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (exploreAllCoursesLayout != null) {
                                                                                                                                        id = ViewIds.rlJoinCourse;
                                                                                                                                        RelativeLayout joinCourseLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (joinCourseLayout != null) {
                                                                                                                                            // The root is cast only at this point, after the
                                                                                                                                            // lookups above. A root that is not a RelativeLayout
                                                                                                                                            // throws ClassCastException here, so any missing
                                                                                                                                            // view checked earlier is reported before a wrong
                                                                                                                                            // root class.
                                                                                                                                            RelativeLayout rootView = (RelativeLayout) view;
                                                                                                                                            id = ViewIds.rvCategoryCourses;
                                                                                                                                            RecyclerView categoryCoursesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (categoryCoursesList != null) {
                                                                                                                                                id = ViewIds.rvChildCategories;
                                                                                                                                                RecyclerView childCategoriesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (childCategoriesList != null) {
                                                                                                                                                    id = ViewIds.rvEnrolledCourses;
                                                                                                                                                    RecyclerView enrolledCoursesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (enrolledCoursesList != null) {
                                                                                                                                                        id = ViewIds.rvMainCategories;
                                                                                                                                                        RecyclerView mainCategoriesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (mainCategoriesList != null) {
                                                                                                                                                            id = ViewIds.rvSubCategories;
                                                                                                                                                            RecyclerView subCategoriesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (subCategoriesList != null) {
                                                                                                                                                                id = ViewIds.separator;
                                                                                                                                                                View separator = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (separator != null) {
                                                                                                                                                                    id = ViewIds.toolbar;
                                                                                                                                                                    // The toolbar must exist as a RelativeLayout, but
                                                                                                                                                                    // the found reference is discarded. No field holds
                                                                                                                                                                    // it, so code that needs the toolbar has to look it
                                                                                                                                                                    // up from the root itself.
                                                                                                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                                                                                                                                        id = ViewIds.tvAddExam;
                                                                                                                                                                        TextView addExamText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (addExamText != null) {
                                                                                                                                                                            id = ViewIds.tvAddExamTitle;
                                                                                                                                                                            TextView addExamTitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (addExamTitleText != null) {
                                                                                                                                                                                id = ViewIds.tvAllCourses;
                                                                                                                                                                                TextView allCoursesText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (allCoursesText != null) {
                                                                                                                                                                                    id = ViewIds.tvCategory1;
                                                                                                                                                                                    TextView category1Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (category1Text != null) {
                                                                                                                                                                                        id = ViewIds.tvCategory2;
                                                                                                                                                                                        TextView category2Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (category2Text != null) {
                                                                                                                                                                                            id = ViewIds.tvCategoryName3;
                                                                                                                                                                                            TextView categoryName3Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (categoryName3Text != null) {
                                                                                                                                                                                                id = ViewIds.tvChangeCounty;
                                                                                                                                                                                                TextView changeCountyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (changeCountyText != null) {
                                                                                                                                                                                                    id = ViewIds.tvEmptyView;
                                                                                                                                                                                                    // This id is cast to EditText and then dropped, like
                                                                                                                                                                                                    // the toolbar. A view under this id that is not an
                                                                                                                                                                                                    // EditText fails with ClassCastException, and a
                                                                                                                                                                                                    // missing one ends inflate at the final throw.
                                                                                                                                                                                                    if (((EditText) ViewBindings.findChildViewById(view, id)) != null) {
                                                                                                                                                                                                        id = ViewIds.tvEnrollCourses;
                                                                                                                                                                                                        TextView enrollCoursesText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (enrollCoursesText != null) {
                                                                                                                                                                                                            id = ViewIds.tvEnrollHeader;
                                                                                                                                                                                                            TextView enrollHeaderText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (enrollHeaderText != null) {
                                                                                                                                                                                                                id = ViewIds.tvExploreAllCourses;
                                                                                                                                                                                                                TextView exploreAllCoursesText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (exploreAllCoursesText != null) {
                                                                                                                                                                                                                    id = ViewIds.tvProceed;
                                                                                                                                                                                                                    TextView proceedText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (proceedText != null) {
                                                                                                                                                                                                                        id = ViewIds.tvSegregateFilter;
                                                                                                                                                                                                                        TextView segregateFilterText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (segregateFilterText != null) {
                                                                                                                                                                                                                            id = ViewIds.tvSelectedFilter;
                                                                                                                                                                                                                            TextView selectedFilterText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (selectedFilterText != null) {
                                                                                                                                                                                                                                id = ViewIds.tvWelcomeBack;
                                                                                                                                                                                                                                TextView welcomeBackText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (welcomeBackText != null) {
                                                                                                                                                                                                                                    id = ViewIds.tvWelcomeUser;
                                                                                                                                                                                                                                    TextView welcomeUserText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (welcomeUserText != null) {
                                                                                                                                                                                                                                        // This is the last required lookup. Reaching it
                                                                                                                                                                                                                                        // means every check above passed, including those
                                                                                                                                                                                                                                        // inside the enroll-option and shimmer includes.
                                                                                                                                                                                                                                        id = ViewIds.view2;
                                                                                                                                                                                                                                        View view2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (view2 != null) {
                                                                                                                                                                                                                                            // rootView appears twice in this call, filling both
                                                                                                                                                                                                                                            // the rootView and rootLayout parameters. The
                                                                                                                                                                                                                                            // arguments must match the constructor's parameter
                                                                                                                                                                                                                                            // order exactly: many parameters share a type, so a
                                                                                                                                                                                                                                            // swap would still compile but would bind the wrong
                                                                                                                                                                                                                                            // view to a field.
                                                                                                                                                                                                                                            return new JoinNewCourseBinding(rootView, searchIcon, viewCoursesButton, addExamCard, container1Card, container2Card, enrollAllCoursesCard, exploreAllCoursesCard, filterByCourseContainer, entranceExams1List, entranceExams2List, examSearch, addExamIcon, categoryImage, categoryImage1, closeIcon, flagIcon, flagDropDownIcon, gridListToggle, arrowIcon, classAndEntranceContainer, container3Layout, emptyViewLayout, flagDropDownContainer, orContainer, shimmerLayout, mainScroll, secondScroll, placeholder, progressBar, enrollAllCoursesLayout, exploreAllCoursesLayout, joinCourseLayout, rootView, categoryCoursesList, childCategoriesList, enrolledCoursesList, mainCategoriesList, subCategoriesList, separator, addExamText, addExamTitleText, allCoursesText, category1Text, category2Text, categoryName3Text, changeCountyText, enrollCoursesText, enrollHeaderText, exploreAllCoursesText, proceedText, segregateFilterText, selectedFilterText, welcomeBackText, welcomeUserText, view2);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed if above, with id still holding the id whose lookup
        // returned null. Example: if cvContainer2 is absent, id was set to ViewIds.cvContainer2
        // just before its lookup, so the message ends with that id's full resource name from
        // getResourceName. Failures inside the enroll-option and shimmer includes throw earlier,
        // with their own ids.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the RelativeLayout inflated by inflate, which is the same object as rootLayout for a
     * binding built that way.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
