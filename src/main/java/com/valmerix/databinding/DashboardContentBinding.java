/*
 * Holds references to the views of one large screen layout, so callers can reach each child
 * without searching for it. Every reference, including five nested binding objects, arrives
 * through the single constructor and is kept in a public final field. No method here inflates,
 * looks up or checks a view, and the binding has no state besides these references. getRoot hands
 * back rootLayout, the only field any method reads.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;

public final class DashboardContentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot, so it must be the layout's outermost view; contentLayout and the other
   * ConstraintLayout fields are never returned as the root.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final View dividerTop;

  public final TextView titleText;

  public final ImageView logoImage;

  public final TextView subtitleText;

  public final TextView dateText;

  /**
   * Chart view from MPAndroidChart, as are lineChart and pieChart; the binding only stores them,
   * so data, styling and refresh calls are left to the caller.
   */
  public final BarChart barChart;

  public final TextView amountText;

  public final LinearLayout headerLayout;

  /**
   * Kept as AppBarLayout rather than View, so calls specific to the Material class need no cast.
   */
  public final AppBarLayout appBarLayout;

  public final TextView toolbarTitle;

  public final ConstraintLayout summaryLayout;

  public final View dividerBottom;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final CardView summaryCard;

  public final TextView footerText;

  public final ConstraintLayout chartLayout;

  public final ConstraintLayout statsLayout;

  public final ConstraintLayout filterLayout;

  public final ConstraintLayout graphLayout;

  public final ConstraintLayout progressLayout;

  public final ImageView arrowIcon;

  public final TextView emptyText;

  public final TextView errorText;

  public final LinearLayout tabLayout;

  public final TextView tabTitle;

  public final View tabIndicator;

  public final TextView tabCount;

  /**
   * chipScroll is a HorizontalScrollView and scrolls sideways, while scrollView below is a
   * NestedScrollView that scrolls vertically.
   */
  public final HorizontalScrollView chipScroll;

  /**
   * iconOne to iconSeven share one type, so only their constructor position decides which image
   * view each field holds.
   */
  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final TextView badgeText;

  public final ImageView iconSeven;

  public final ConstraintLayout bottomLayout;

  public final View bottomDivider;

  public final LinearLayout listLayout;

  public final NestedScrollView scrollView;

  public final TextView noteText;

  public final TextView noteSubText;

  /**
   * A nested binding rather than a View; its views are reached through its own fields. includedOne
   * and includedTwo share the type NoDataOptionsBinding, so swapping them in the constructor call
   * still compiles.
   */
  public final NoDataOptionsBinding includedOne;

  public final NoDataOptionsBinding includedTwo;

  public final TextView hintText;

  public final TextView hintSubText;

  /**
   * The binding keeps no record of which page layout is showing; any visibility switching is done
   * by callers.
   */
  public final ConstraintLayout pageOneLayout;

  public final ConstraintLayout pageTwoLayout;

  public final ConstraintLayout pageThreeLayout;

  public final ConstraintLayout pageFourLayout;

  /**
   * The visibility of the loading, empty and error views is not managed here; callers toggle it.
   */
  public final ProgressBar loadingBar;

  public final TextView loadingText;

  public final LineChart lineChart;

  public final PieChart pieChart;

  public final ConstraintLayout legendLayout;

  public final View legendDivider;

  public final TextView legendOne;

  public final TextView legendTwo;

  public final ImageView legendIcon;

  public final TextView legendThree;

  public final ImageView helpIcon;

  public final TextView helpText;

  public final LinearLayout helpLayout;

  public final RelativeLayout recentLayout;

  public final RelativeLayout popularLayout;

  public final RelativeLayout featuredLayout;

  /**
   * One of four RecyclerViews, with popularList, featuredList and courseList; nothing here sets an
   * adapter or layout manager on them.
   */
  public final RecyclerView recentList;

  public final RecyclerView popularList;

  public final RecyclerView featuredList;

  /**
   * bannerSlot, footerSlot and authorSlot are nested bindings of three different types; their
   * views are reached through their own fields.
   */
  public final CurrencyOptionBinding bannerSlot;

  public final ShimmerQuotesBinding footerSlot;

  public final RecyclerView courseList;

  public final ImageView starIcon;

  public final TextView starText;

  public final ImageView crownIcon;

  public final TextView crownText;

  public final TextView priceText;

  public final TextView oldPriceText;

  public final TextView discountText;

  public final TextView ratingText;

  public final ConstraintLayout ratingLayout;

  public final View ratingDivider;

  public final TextView reviewCount;

  public final TextView reviewText;

  public final HeaderCourseBinding authorSlot;

  public final TextView authorName;

  public final TextView authorRole;

  public final TextView dateLabel;

  public final TextView timeLabel;

  public final TextView durationText;

  public final TextView levelText;

  public final TextView tagText;

  public final ConstraintLayout tagLayout;

  public final ConstraintLayout categoryLayout;

  public final TextView categoryText;

  /**
   * The nine divider fields are typed as plain View, so any view class fits, and only constructor
   * position decides which divider each field holds.
   */
  public final View sectionDividerOne;

  public final View sectionDividerTwo;

  public final View sectionDividerThree;

  public final View sectionDividerFour;

  public final View sectionDividerFive;

  public final View sectionDividerSix;

  public final View sectionDividerSeven;

  public final View sectionDividerEight;

  public final View sectionDividerNine;

  public final ConstraintLayout footerLayout;

  /**
   * Arguments are positional and many share a type: dozens of TextViews, nine divider Views and
   * several ConstraintLayouts. A call that swaps two same-typed arguments still compiles and binds
   * the wrong view, so keep every call in the order of this list. No argument is checked for null.
   */
  public DashboardContentBinding(
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, View dividerTop,
      TextView titleText, ImageView logoImage, TextView subtitleText, TextView dateText,
      BarChart barChart, TextView amountText, LinearLayout headerLayout,
      AppBarLayout appBarLayout, TextView toolbarTitle, ConstraintLayout summaryLayout,
      View dividerBottom, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView valueOne, TextView valueTwo,
      TextView valueThree, CardView summaryCard, TextView footerText,
      ConstraintLayout chartLayout, ConstraintLayout statsLayout,
      ConstraintLayout filterLayout, ConstraintLayout graphLayout,
      ConstraintLayout progressLayout, ImageView arrowIcon, TextView emptyText,
      TextView errorText, LinearLayout tabLayout, TextView tabTitle, View tabIndicator,
      TextView tabCount, HorizontalScrollView chipScroll, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      ImageView iconSix, TextView badgeText, ImageView iconSeven,
      ConstraintLayout bottomLayout, View bottomDivider, LinearLayout listLayout,
      NestedScrollView scrollView, TextView noteText, TextView noteSubText,
      NoDataOptionsBinding includedOne, NoDataOptionsBinding includedTwo, TextView hintText,
      TextView hintSubText, ConstraintLayout pageOneLayout,
      ConstraintLayout pageTwoLayout, ConstraintLayout pageThreeLayout,
      ConstraintLayout pageFourLayout, ProgressBar loadingBar, TextView loadingText,
      LineChart lineChart, PieChart pieChart, ConstraintLayout legendLayout,
      View legendDivider, TextView legendOne, TextView legendTwo, ImageView legendIcon,
      TextView legendThree, ImageView helpIcon, TextView helpText, LinearLayout helpLayout,
      RelativeLayout recentLayout, RelativeLayout popularLayout,
      RelativeLayout featuredLayout, RecyclerView recentList,
      RecyclerView popularList, RecyclerView featuredList, CurrencyOptionBinding bannerSlot,
      ShimmerQuotesBinding footerSlot, RecyclerView courseList, ImageView starIcon,
      TextView starText, ImageView crownIcon, TextView crownText, TextView priceText,
      TextView oldPriceText, TextView discountText, TextView ratingText,
      ConstraintLayout ratingLayout, View ratingDivider, TextView reviewCount,
      TextView reviewText, HeaderCourseBinding authorSlot, TextView authorName,
      TextView authorRole, TextView dateLabel, TextView timeLabel, TextView durationText,
      TextView levelText, TextView tagText, ConstraintLayout tagLayout,
      ConstraintLayout categoryLayout, TextView categoryText, View sectionDividerOne,
      View sectionDividerTwo, View sectionDividerThree, View sectionDividerFour,
      View sectionDividerFive, View sectionDividerSix, View sectionDividerSeven,
      View sectionDividerEight, View sectionDividerNine, ConstraintLayout footerLayout) {
    // Assignments mirror the parameter list one to one. A new field needs both a parameter and an
    // assignment here, because Java rejects a final field that the constructor leaves unset.
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.barChart = barChart;
    this.amountText = amountText;
    this.headerLayout = headerLayout;
    this.appBarLayout = appBarLayout;
    this.toolbarTitle = toolbarTitle;
    this.summaryLayout = summaryLayout;
    this.dividerBottom = dividerBottom;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.summaryCard = summaryCard;
    this.footerText = footerText;
    this.chartLayout = chartLayout;
    this.statsLayout = statsLayout;
    this.filterLayout = filterLayout;
    this.graphLayout = graphLayout;
    this.progressLayout = progressLayout;
    this.arrowIcon = arrowIcon;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.tabIndicator = tabIndicator;
    this.tabCount = tabCount;
    this.chipScroll = chipScroll;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.badgeText = badgeText;
    this.iconSeven = iconSeven;
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.noteText = noteText;
    this.noteSubText = noteSubText;
    this.includedOne = includedOne;
    this.includedTwo = includedTwo;
    this.hintText = hintText;
    this.hintSubText = hintSubText;
    this.pageOneLayout = pageOneLayout;
    this.pageTwoLayout = pageTwoLayout;
    this.pageThreeLayout = pageThreeLayout;
    this.pageFourLayout = pageFourLayout;
    this.loadingBar = loadingBar;
    this.loadingText = loadingText;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.legendLayout = legendLayout;
    this.legendDivider = legendDivider;
    this.legendOne = legendOne;
    this.legendTwo = legendTwo;
    this.legendIcon = legendIcon;
    this.legendThree = legendThree;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.helpLayout = helpLayout;
    this.recentLayout = recentLayout;
    this.popularLayout = popularLayout;
    this.featuredLayout = featuredLayout;
    this.recentList = recentList;
    this.popularList = popularList;
    this.featuredList = featuredList;
    this.bannerSlot = bannerSlot;
    this.footerSlot = footerSlot;
    this.courseList = courseList;
    this.starIcon = starIcon;
    this.starText = starText;
    this.crownIcon = crownIcon;
    this.crownText = crownText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.ratingLayout = ratingLayout;
    this.ratingDivider = ratingDivider;
    this.reviewCount = reviewCount;
    this.reviewText = reviewText;
    this.authorSlot = authorSlot;
    this.authorName = authorName;
    this.authorRole = authorRole;
    this.dateLabel = dateLabel;
    this.timeLabel = timeLabel;
    this.durationText = durationText;
    this.levelText = levelText;
    this.tagText = tagText;
    this.tagLayout = tagLayout;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.sectionDividerOne = sectionDividerOne;
    this.sectionDividerTwo = sectionDividerTwo;
    this.sectionDividerThree = sectionDividerThree;
    this.sectionDividerFour = sectionDividerFour;
    this.sectionDividerFive = sectionDividerFive;
    this.sectionDividerSix = sectionDividerSix;
    this.sectionDividerSeven = sectionDividerSeven;
    this.sectionDividerEight = sectionDividerEight;
    this.sectionDividerNine = sectionDividerNine;
    this.footerLayout = footerLayout;
  }

  @Override
  public final View getRoot() {
    // The field is final, so every call returns the same rootLayout instance.
    return rootLayout;
  }
}
