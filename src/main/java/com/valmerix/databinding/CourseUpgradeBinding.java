/*
 * Holds typed references to views inside a layout whose root is a LinearLayout, taken from a view
 * tree that is already inflated. bind looks up each required child id in a fixed order and stops
 * at the first one that returns null, then throws a NullPointerException that names that id. Only
 * when every lookup succeeds does it call the constructor, which copies its arguments into public
 * final fields. Some views that bind requires are checked for presence but are not passed on, and
 * getRoot hands back the root that bind received.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.util.NonScrollExpandableListView;
import androidx.viewbinding.ViewBindings;
/**
 * Implements ViewBinding, whose only method, getRoot, returns the top view of the bound tree.
 * Every field is final and set once, so the binding keeps the views found at bind time and does
 * not follow later changes to the tree.
 */
public final class CourseUpgradeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object that bind receives as root, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootLayout;
    /**
     * Declared as a plain View, and the lookup that fills it has no cast, so a view of any class
     * carrying the aboutSeperator id is accepted.
     */
    public final View aboutSeparator;
    /**
     * Filled from the id cvViewAll and cast to LinearLayout, so the view with that id must be a
     * LinearLayout or a subclass, or bind fails with a ClassCastException rather than the usual
     * NullPointerException.
     */
    public final LinearLayout viewAllLayout;
    /**
     * Both card fields use the androidx CardView class, so the layout must declare those views
     * with that class or a subclass for the casts in bind to pass.
     */
    public final CardView upgradeCard;
    public final CardView viewLessCoursesCard;
    /**
     * Typed as the app's own NonScrollExpandableListView, so the view with id elvFrequentQuestions
     * must be exactly that class or a subclass; any other list type fails the cast in bind.
     */
    public final NonScrollExpandableListView frequentQuestionsList;
    /**
     * Each LinearLayout field from here through dropDownsTitleLayout comes from a cast in bind. If
     * one of those views changes to another ViewGroup in the layout, the field type, the cast and
     * the constructor parameter must change together.
     */
    public final LinearLayout applyCouponLayout;
    public final LinearLayout askToPayLayout;
    public final LinearLayout categoryCoursesLayout;
    public final LinearLayout faqLayout;
    public final LinearLayout faqTitleLayout;
    public final LinearLayout getWithPackageLayout;
    public final LinearLayout includeCourseLayout;
    public final LinearLayout upgrade2Layout;
    public final LinearLayout dropDownsTitleLayout;
    /**
     * Required under id rvCategoryCourses. A RecyclerView found this way has no adapter or layout
     * manager until the caller sets them.
     */
    public final RecyclerView categoryCoursesList;
    /**
     * tv1 to tv9 are looked up under ids with the same names, in numeric order. If several are
     * missing, the exception names the lowest-numbered one, because the search stops at the first
     * null.
     */
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final TextView tv7;
    public final TextView tv8;
    public final TextView tv9;
    /**
     * These five TextViews come from the ids tvAskToPay, tvCategory, tvGetWithPackage, tvUpgrade1
     * and tvViewAll. Each must exist and be a TextView or subclass for bind to return.
     */
    public final TextView askToPayText;
    public final TextView categoryText;
    public final TextView getWithPackageText;
    public final TextView upgradeText1;
    public final TextView viewAllText;

    /**
     * Does no checking of its own: whatever is passed, null included, ends up in the fields. Only
     * the null checks in bind make the fields non-null, and only for bindings built through bind.
     */
    public CourseUpgradeBinding(LinearLayout rootLayout, View aboutSeparator, LinearLayout viewAllLayout, CardView upgradeCard, CardView viewLessCoursesCard, NonScrollExpandableListView frequentQuestionsList, LinearLayout applyCouponLayout, LinearLayout askToPayLayout, LinearLayout categoryCoursesLayout, LinearLayout faqLayout, LinearLayout faqTitleLayout, LinearLayout getWithPackageLayout, LinearLayout includeCourseLayout, LinearLayout upgrade2Layout, LinearLayout dropDownsTitleLayout, RecyclerView categoryCoursesList, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9, TextView askToPayText, TextView categoryText, TextView getWithPackageText, TextView upgradeText1, TextView viewAllText, TextView viewMoreText1){
        // Arguments are positional, and many share the LinearLayout or TextView type. Reordering
        // two of the same type still compiles but silently swaps which view each field holds, so
        // the call at the end of bind must match this parameter order exactly.
        this.rootLayout = rootLayout;
        this.aboutSeparator = aboutSeparator;
        this.viewAllLayout = viewAllLayout;
        this.upgradeCard = upgradeCard;
        this.viewLessCoursesCard = viewLessCoursesCard;
        this.frequentQuestionsList = frequentQuestionsList;
        this.applyCouponLayout = applyCouponLayout;
        this.askToPayLayout = askToPayLayout;
        this.categoryCoursesLayout = categoryCoursesLayout;
        this.faqLayout = faqLayout;
        this.faqTitleLayout = faqTitleLayout;
        this.getWithPackageLayout = getWithPackageLayout;
        this.includeCourseLayout = includeCourseLayout;
        this.upgrade2Layout = upgrade2Layout;
        this.dropDownsTitleLayout = dropDownsTitleLayout;
        this.categoryCoursesList = categoryCoursesList;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.askToPayText = askToPayText;
        this.categoryText = categoryText;
        this.getWithPackageText = getWithPackageText;
        this.upgradeText1 = upgradeText1;
        this.viewAllText = viewAllText;
    }

    /**
     * root must be an inflated tree whose top view is a LinearLayout that contains every required
     * id below it. The method either returns a fully populated binding or throws; it never returns
     * null.
     */
    public static CourseUpgradeBinding bind(View root) {

        // Locals are declared up front because each one is assigned only inside a deeper level of
        // the nested ifs. The views that are not passed to the constructor still have to be found,
        // or bind throws.
        View aboutSeparator;
        CardView upgradeCard;
        LinearLayout viewAllLayout;
        CardView viewLessCoursesCard;
        CardView viewMoreFaqCard;
        NonScrollExpandableListView frequentQuestionsList;
        LinearLayout applyCouponLayout;
        LinearLayout askToPayLayout;
        LinearLayout categoryCoursesLayout;
        LinearLayout faqLayout;
        LinearLayout faqTitleLayout;
        LinearLayout getWithPackageLayout;
        LinearLayout includeCourseLayout;
        LinearLayout upgrade2Layout;
        LinearLayout whatYouGetLayout;
        LinearLayout dropDownsTitleLayout;
        RecyclerView categoryCoursesList;
        RecyclerView courseFiltersList;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;
        TextView tv8;
        TextView tv9;
        TextView tvApplyCoupon;
        TextView askToPayText;
        TextView categoryText;
        TextView faqTitle;
        TextView getWithPackageText;
        TextView upgradeText1;
        TextView upgradeText2;
        TextView viewAllText;
        TextView viewAllCoursesText;
        TextView viewAllRecentText;
        TextView viewMoreText1;
        TextView dropDownsMainTitleText;
        TextView understandVideoText;
        LinearLayout videoTabLayout;
        // id always holds the last id tried. When a lookup gives null, control falls out of every
        // enclosing if with id still naming that view, and the throw at the end reports it. For
        // example, if cvViewLesssCourses is absent, the first three views are found, id is set to
        // cvViewLesssCourses, the lookup returns null, and the message names that id without
        // searching any later id.
        int id = ViewIds.aboutSeperator;
        // ViewBindings.findChildViewById searches the children of root and their descendants but
        // not root itself. It returns null when root is not a ViewGroup or when no descendant has
        // the id.
        aboutSeparator = ViewBindings.findChildViewById(root, id);
        if (aboutSeparator != null) {
            id = ViewIds.cvUpgrade;
            // The cast runs before the null check. A null result passes the cast, but a view of
            // another class with this id throws ClassCastException instead of reaching the
            // missing-view message.
            upgradeCard = (CardView) ViewBindings.findChildViewById(root, id);
            if (upgradeCard != null) {
                id = ViewIds.cvViewAll;
                viewAllLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (viewAllLayout != null) {
                    id = ViewIds.cvViewLesssCourses;
                    viewLessCoursesCard = (CardView) ViewBindings.findChildViewById(root, id);
                    if (viewLessCoursesCard != null) {
                        id = ViewIds.cvViewMoreFAQ;
                        // Required: if cvViewMoreFAQ cannot be found, bind throws, even though
                        // this card is not handed to the constructor.
                        viewMoreFaqCard = (CardView) ViewBindings.findChildViewById(root, id);
                        if (viewMoreFaqCard != null) {
                            id = ViewIds.elvFrequentQuestions;
                            // A view with this id that is a plain list of another class fails here
                            // with ClassCastException.
                            frequentQuestionsList = (NonScrollExpandableListView) ViewBindings.findChildViewById(root, id);
                            if (frequentQuestionsList != null) {
                                id = ViewIds.llApplyCoupon;
                                applyCouponLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (applyCouponLayout != null) {
                                    id = ViewIds.llAskToPay;
                                    askToPayLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (askToPayLayout != null) {
                                        id = ViewIds.llCategoryCourses;
                                        categoryCoursesLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (categoryCoursesLayout != null) {
                                            id = ViewIds.llFAQ;
                                            faqLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (faqLayout != null) {
                                                id = ViewIds.llFAQTitle;
                                                faqTitleLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                if (faqTitleLayout != null) {
                                                    id = ViewIds.llGetWithPackage;
                                                    getWithPackageLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                    if (getWithPackageLayout != null) {
                                                        id = ViewIds.llIncludeCourse;
                                                        includeCourseLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (includeCourseLayout != null) {
                                                            id = ViewIds.llUpgrade2;
                                                            upgrade2Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                            if (upgrade2Layout != null) {
                                                                // Required for bind to succeed, although the
                                                                // constructor takes no whatYouGet parameter.
                                                                id = ViewIds.llWhatYouGet;
                                                                whatYouGetLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                if (whatYouGetLayout != null) {
                                                                    id = ViewIds.lldropDownsMainTitle;
                                                                    dropDownsTitleLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                    if (dropDownsTitleLayout != null) {
                                                                        id = ViewIds.rvCategoryCourses;
                                                                        categoryCoursesList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                        if (categoryCoursesList != null) {
                                                                            id = ViewIds.rvCourseFilters;
                                                                            // Second RecyclerView lookup. It must be present for
                                                                            // bind to return, but only categoryCoursesList
                                                                            // reaches the constructor.
                                                                            courseFiltersList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                            if (courseFiltersList != null) {
                                                                                // Start of the numbered TextView chain; each step
                                                                                // depends on the previous one having succeeded.
                                                                                id = ViewIds.tv1;
                                                                                tv1 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (tv1 != null) {
                                                                                    id = ViewIds.tv2;
                                                                                    tv2 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                    if (tv2 != null) {
                                                                                        id = ViewIds.tv3;
                                                                                        tv3 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                        if (tv3 != null) {
                                                                                            id = ViewIds.tv4;
                                                                                            tv4 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                            if (tv4 != null) {
                                                                                                id = ViewIds.tv5;
                                                                                                tv5 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (tv5 != null) {
                                                                                                    id = ViewIds.tv6;
                                                                                                    tv6 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                    if (tv6 != null) {
                                                                                                        id = ViewIds.tv7;
                                                                                                        tv7 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                        if (tv7 != null) {
                                                                                                            id = ViewIds.tv8;
                                                                                                            tv8 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                            if (tv8 != null) {
                                                                                                                id = ViewIds.tv9;
                                                                                                                tv9 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (tv9 != null) {
                                                                                                                    // Required presence check: a missing tvApplyCoupon
                                                                                                                    // makes bind throw, although this TextView is not
                                                                                                                    // among the constructor arguments.
                                                                                                                    id = ViewIds.tvApplyCoupon;
                                                                                                                    tvApplyCoupon = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (tvApplyCoupon != null) {
                                                                                                                        id = ViewIds.tvAskToPay;
                                                                                                                        askToPayText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                        if (askToPayText != null) {
                                                                                                                            id = ViewIds.tvCategory;
                                                                                                                            categoryText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                            if (categoryText != null) {
                                                                                                                                // faqTitle, upgradeText2 and the two view-all texts
                                                                                                                                // that follow are looked up the same way. Each must
                                                                                                                                // exist, and each that is missing stops bind at that
                                                                                                                                // point.
                                                                                                                                id = ViewIds.tvFAQTitle;
                                                                                                                                faqTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                if (faqTitle != null) {
                                                                                                                                    id = ViewIds.tvGetWithPackage;
                                                                                                                                    getWithPackageText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (getWithPackageText != null) {
                                                                                                                                        id = ViewIds.tvUpgrade1;
                                                                                                                                        upgradeText1 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                        if (upgradeText1 != null) {
                                                                                                                                            id = ViewIds.tvUpgrade2;
                                                                                                                                            upgradeText2 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                            if (upgradeText2 != null) {
                                                                                                                                                id = ViewIds.tvViewAll;
                                                                                                                                                viewAllText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (viewAllText != null) {
                                                                                                                                                    id = ViewIds.tvViewAllCourses;
                                                                                                                                                    viewAllCoursesText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                    if (viewAllCoursesText != null) {
                                                                                                                                                        id = ViewIds.tvViewAllRecent;
                                                                                                                                                        viewAllRecentText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                        if (viewAllRecentText != null) {
                                                                                                                                                            id = ViewIds.tvViewMore1;
                                                                                                                                                            viewMoreText1 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                            if (viewMoreText1 != null) {
                                                                                                                                                                id = ViewIds.tvdropDownsMainTitle;
                                                                                                                                                                dropDownsMainTitleText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                if (dropDownsMainTitleText != null) {
                                                                                                                                                                    // The last two lookups. If both succeed, every
                                                                                                                                                                    // required id has been found and construction
                                                                                                                                                                    // follows.
                                                                                                                                                                    id = ViewIds.understand_video;
                                                                                                                                                                    understandVideoText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                    if (understandVideoText != null) {
                                                                                                                                                                        id = ViewIds.video_tab;
                                                                                                                                                                        videoTabLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                        if (videoTabLayout != null) {
                                                                                                                                                                            // (LinearLayout) root throws ClassCastException when
                                                                                                                                                                            // root is another ViewGroup, even after every child
                                                                                                                                                                            // was found. The argument list must line up with the
                                                                                                                                                                            // constructor's parameter order, not with the order
                                                                                                                                                                            // the lookups ran in.
                                                                                                                                                                            return new CourseUpgradeBinding((LinearLayout) root, aboutSeparator, viewAllLayout, upgradeCard, viewLessCoursesCard, frequentQuestionsList, applyCouponLayout, askToPayLayout, categoryCoursesLayout, faqLayout, faqTitleLayout, getWithPackageLayout, includeCourseLayout, upgrade2Layout, dropDownsTitleLayout, categoryCoursesList, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, askToPayText, categoryText, getWithPackageText, upgradeText1, viewAllText, viewMoreText1);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/entry name, and itself throws Resources.NotFoundException if the id is
        // not a resource. If tv5 is absent, the message is the fixed prefix followed by the
        // resource name of ViewIds.tv5.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Satisfies ViewBinding: returns rootLayout, the root passed to bind, so that every bound view
     * lies beneath it.
     */
    @Override
    public final View getRoot() { return rootLayout;}

    public final LinearLayout getViewAllLayout() { return rootLayout;}
}
