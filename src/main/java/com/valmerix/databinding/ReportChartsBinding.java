/*
 * Binds a large report screen of charts, filter cards, insight lists and text fields under a
 * RelativeLayout root. inflate inflates the layout with no parent and hands it to bind. bind looks
 * up every child through find and passes the results straight into the constructor, wrapping
 * several children in their own bindings first. find throws a NullPointerException naming the
 * resource as soon as one lookup fails, so bind either returns a fully populated object or none at
 * all.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valmerix.R;

public final class ReportChartsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under accuracyChart; titleText below comes from acpAlltime.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView titleText;

  /**
   * Built by ItemViewHorizontalBinding.bind from the view with ID customPlaceholder.
   */
  @NonNull
  public final ItemViewHorizontalBinding headerSection;

  /**
   * cardOne to cardFour come from cvAccuracyChart, cvFilterBy30Days, cvFilterBy7Days and
   * cvFilterByCourse, in that order.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  /**
   * Typed as LinearLayout because bind casts the view with ID cvFilterByCourseN to that class.
   */
  @NonNull
  public final LinearLayout layoutOne;

  /**
   * cardFive to cardTwelve come from cvFilterByLifeTime, cvFilterByYesterday, cvFollowers,
   * cvFollowing, cvInsights, cvPercentageChart, cvPieChart and cvShareProfile, in that order.
   */
  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final CardView cardSeven;

  @NonNull
  public final CardView cardEight;

  @NonNull
  public final CardView cardNine;

  @NonNull
  public final CardView cardTen;

  @NonNull
  public final CardView cardEleven;

  @NonNull
  public final CardView cardTwelve;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * Found under llContent.
   */
  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * sectionOne and sectionTwo are both RewardBannerBinding instances, bound from llReward and
   * llValmerixMoney respectively.
   */
  @NonNull
  public final RewardBannerBinding sectionOne;

  /**
   * layoutThree and layoutFour come from llJoiningDate and llMainCOntent.
   */
  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  /**
   * The RelativeLayout with ID lrTimeanAlysis.
   */
  @NonNull
  public final RelativeLayout rootLayoutTwo;

  @NonNull
  public final RewardBannerBinding sectionTwo;

  /**
   * Bound from llStreakProgress.
   */
  @NonNull
  public final StreakViewBinding sectionThree;

  /**
   * layoutFive, layoutSix and layoutSeven come from llMyExam, llTests and layoutSeven.
   */
  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSeven;

  /**
   * scrollView comes from mScroll and dividerView from myexamSpearator.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerView;

  /**
   * Built directly in bind from noDataAnalysis and two of that view's own children, not through a
   * bind method.
   */
  @NonNull
  public final ImageItemBinding emptyStateSection;

  /**
   * Bound from nodataView.
   */
  @NonNull
  public final NoDataOptionsBinding loaderSection;

  /**
   * lineChart comes from percentageChart and pieChart from pieChart.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  /**
   * labelOne, cardThirteen and labelTwo come from purchaseTitle, purchasedFailed and retryNow.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final CardView cardThirteen;

  @NonNull
  public final TextView labelTwo;

  /**
   * The LinearLayout with ID rlAllTimeFilter.
   */
  @NonNull
  public final LinearLayout layoutEight;

  /**
   * relativeOne, relativeTwo and relativeThree come from rlLearningLevel, rlTheBad and rlTheGood,
   * in that order.
   */
  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  /**
   * listOne to listSix come from rvBadInsights, rvContent, rvGoodInsights, rvMyExam, rvTests and
   * rvWeakTests, in that order, so listOne and listThree hold the bad and good insight lists.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listFour;

  @NonNull
  public final RecyclerView listFive;

  @NonNull
  public final RecyclerView listSix;

  /**
   * Found under separator1.
   */
  @NonNull
  public final View dividerTwo;

  /**
   * Bound from shimmerVIew.
   */
  @NonNull
  public final ShimmerQuotesBinding includedSection;

  /**
   * sectionTitleOne and sectionTitleTwo come from tvAccuracyChart and tvDetailAnalysis.
   */
  @NonNull
  public final TextView sectionTitleOne;

  @NonNull
  public final TextView sectionTitleTwo;

  /**
   * infoText1 to infoText11 come from tvDocTime, tvFilterBy30Days, tvFilterBy7Days,
   * tvFilterByCourse, tvFilterByLifeTime, tvFilterByYesterday, tvFollowersValue, tvFollowingValue,
   * tvJoiningDate, tvLearningTime and tvLevel, in that order.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final TextView infoText11;

  /**
   * infoText12 to infoText21 come from tvLongestSteark, tvPercentageChart, tvPieChart,
   * tvReportCard, tvRewards, tvSeeMore, tvTestAttempt, tvVIewMoreCategories, tvVideoWatch and
   * tvViewallFollower, in that order.
   */
  @NonNull
  public final TextView infoText12;

  @NonNull
  public final TextView infoText13;

  @NonNull
  public final TextView infoText14;

  @NonNull
  public final TextView infoText15;

  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView infoText17;

  @NonNull
  public final TextView infoText18;

  @NonNull
  public final TextView infoText19;

  @NonNull
  public final TextView infoText20;

  @NonNull
  public final TextView infoText21;

  /**
   * dividerThree comes from vExam; dividerFour to dividerEight come from IDs with matching names.
   */
  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerEight;

  /**
   * Only assigns fields. Its parameter order must match the argument order in bind exactly. Many
   * neighbouring parameters share a type, such as the twenty-three consecutive TextViews from
   * sectionTitleOne to infoText21, so a swap still compiles and silently binds the wrong view.
   */
  public ReportChartsBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull TextView titleText, @NonNull ItemViewHorizontalBinding headerSection,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull CardView cardFour, @NonNull LinearLayout layoutOne, @NonNull CardView cardFive,
      @NonNull CardView cardSix, @NonNull CardView cardSeven, @NonNull CardView cardEight,
      @NonNull CardView cardNine, @NonNull CardView cardTen, @NonNull CardView cardEleven,
      @NonNull CardView cardTwelve, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull LinearLayout layoutTwo,
      @NonNull RewardBannerBinding sectionOne, @NonNull LinearLayout layoutThree,
      @NonNull LinearLayout layoutFour, @NonNull RelativeLayout rootLayoutTwo,
      @NonNull RewardBannerBinding sectionTwo, @NonNull StreakViewBinding sectionThree,
      @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutSix,
      @NonNull LinearLayout layoutSeven, @NonNull NestedScrollView scrollView,
      @NonNull View dividerView, @NonNull ImageItemBinding emptyStateSection,
      @NonNull NoDataOptionsBinding loaderSection, @NonNull LineChart lineChart,
      @NonNull PieChart pieChart, @NonNull TextView labelOne, @NonNull CardView cardThirteen,
      @NonNull TextView labelTwo, @NonNull LinearLayout layoutEight,
      @NonNull RelativeLayout relativeOne, @NonNull RelativeLayout relativeTwo,
      @NonNull RelativeLayout relativeThree, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
      @NonNull RecyclerView listFour, @NonNull RecyclerView listFive, @NonNull RecyclerView listSix,
      @NonNull View dividerTwo, @NonNull ShimmerQuotesBinding includedSection,
      @NonNull TextView sectionTitleOne, @NonNull TextView sectionTitleTwo,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5, @NonNull TextView infoText6,
      @NonNull TextView infoText7, @NonNull TextView infoText8, @NonNull TextView infoText9,
      @NonNull TextView infoText10, @NonNull TextView infoText11, @NonNull TextView infoText12,
      @NonNull TextView infoText13, @NonNull TextView infoText14, @NonNull TextView infoText15,
      @NonNull TextView infoText16, @NonNull TextView infoText17, @NonNull TextView infoText18,
      @NonNull TextView infoText19, @NonNull TextView infoText20, @NonNull TextView infoText21,
      @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive,
      @NonNull View dividerSix, @NonNull View dividerSeven, @NonNull View dividerEight) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.titleText = titleText;
    this.headerSection = headerSection;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.layoutOne = layoutOne;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.cardNine = cardNine;
    this.cardTen = cardTen;
    this.cardEleven = cardEleven;
    this.cardTwelve = cardTwelve;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.layoutTwo = layoutTwo;
    this.sectionOne = sectionOne;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.rootLayoutTwo = rootLayoutTwo;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.emptyStateSection = emptyStateSection;
    this.loaderSection = loaderSection;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.labelOne = labelOne;
    this.cardThirteen = cardThirteen;
    this.labelTwo = labelTwo;
    this.layoutEight = layoutEight;
    this.relativeOne = relativeOne;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.listFive = listFive;
    this.listSix = listSix;
    this.dividerTwo = dividerTwo;
    this.includedSection = includedSection;
    this.sectionTitleOne = sectionTitleOne;
    this.sectionTitleTwo = sectionTitleTwo;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.infoText10 = infoText10;
    this.infoText11 = infoText11;
    this.infoText12 = infoText12;
    this.infoText13 = infoText13;
    this.infoText14 = infoText14;
    this.infoText15 = infoText15;
    this.infoText16 = infoText16;
    this.infoText17 = infoText17;
    this.infoText18 = infoText18;
    this.infoText19 = infoText19;
    this.infoText20 = infoText20;
    this.infoText21 = infoText21;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
  }

  /**
   * Inflates report_charts without a parent; the fragment adds the root itself.
   */
  public static ReportChartsBinding inflate(LayoutInflater inflater) {
    // Passes the unattached root straight to bind, so every lookup and cast happens there.
    return bind(inflater.inflate(R.layout.report_charts, null, false));
  }

  public static ReportChartsBinding bind(View rootView) {
    // Looked up before the constructor call because it is used twice below. It serves as the root
    // of the empty-state binding and as the view under which imvImage and tvContinueLearning are
    // searched, instead of the whole screen.
    View noDataAnalysis = find(rootView, R.id.noDataAnalysis);
    // Arguments are evaluated left to right, so the root cast runs right after the noDataAnalysis
    // lookup and the finds follow in written order. The first missing ID throws from find, and no
    // later lookups run. A view of the wrong type throws ClassCastException at its own cast
    // instead.
    return new ReportChartsBinding((RelativeLayout) rootView,
        (BarChart) find(rootView, R.id.accuracyChart),
        (TextView) find(rootView, R.id.acpAlltime),
        ItemViewHorizontalBinding.bind(find(rootView, R.id.customPlaceholder)),
        (CardView) find(rootView, R.id.cvAccuracyChart),
        (CardView) find(rootView, R.id.cvFilterBy30Days),
        (CardView) find(rootView, R.id.cvFilterBy7Days),
        (CardView) find(rootView, R.id.cvFilterByCourse),
        (LinearLayout) find(rootView, R.id.cvFilterByCourseN),
        (CardView) find(rootView, R.id.cvFilterByLifeTime),
        (CardView) find(rootView, R.id.cvFilterByYesterday),
        (CardView) find(rootView, R.id.cvFollowers),
        (CardView) find(rootView, R.id.cvFollowing),
        (CardView) find(rootView, R.id.cvInsights),
        (CardView) find(rootView, R.id.cvPercentageChart),
        (CardView) find(rootView, R.id.cvPieChart),
        (CardView) find(rootView, R.id.cvShareProfile),
        (ImageView) find(rootView, R.id.iconOne),
        (ImageView) find(rootView, R.id.iconTwo),
        (ImageView) find(rootView, R.id.iconThree),
        (LinearLayout) find(rootView, R.id.llContent),
        RewardBannerBinding.bind(find(rootView, R.id.llReward)),
        (LinearLayout) find(rootView, R.id.llJoiningDate),
        (LinearLayout) find(rootView, R.id.llMainCOntent),
        (RelativeLayout) find(rootView, R.id.lrTimeanAlysis),
        RewardBannerBinding.bind(find(rootView, R.id.llValmerixMoney)),
        StreakViewBinding.bind(find(rootView, R.id.llStreakProgress)),
        (LinearLayout) find(rootView, R.id.llMyExam),
        (LinearLayout) find(rootView, R.id.llTests),
        (LinearLayout) find(rootView, R.id.layoutSeven),
        (NestedScrollView) find(rootView, R.id.mScroll),
        find(rootView, R.id.myexamSpearator),
        new ImageItemBinding((ConstraintLayout) noDataAnalysis, (ImageView) find(noDataAnalysis, R.id.imvImage),
        (TextView) find(noDataAnalysis, R.id.tvContinueLearning), 0),
        NoDataOptionsBinding.bind(find(rootView, R.id.nodataView)),
        (LineChart) find(rootView, R.id.percentageChart),
        (PieChart) find(rootView, R.id.pieChart),
        (TextView) find(rootView, R.id.purchaseTitle),
        (CardView) find(rootView, R.id.purchasedFailed),
        (TextView) find(rootView, R.id.retryNow),
        (LinearLayout) find(rootView, R.id.rlAllTimeFilter),
        (RelativeLayout) find(rootView, R.id.rlLearningLevel),
        (RelativeLayout) find(rootView, R.id.rlTheBad),
        (RelativeLayout) find(rootView, R.id.rlTheGood),
        (RecyclerView) find(rootView, R.id.rvBadInsights),
        (RecyclerView) find(rootView, R.id.rvContent),
        (RecyclerView) find(rootView, R.id.rvGoodInsights),
        (RecyclerView) find(rootView, R.id.rvMyExam),
        (RecyclerView) find(rootView, R.id.rvTests),
        (RecyclerView) find(rootView, R.id.rvWeakTests),
        find(rootView, R.id.separator1),
        ShimmerQuotesBinding.bind(find(rootView, R.id.shimmerVIew)),
        (TextView) find(rootView, R.id.tvAccuracyChart),
        (TextView) find(rootView, R.id.tvDetailAnalysis),
        (TextView) find(rootView, R.id.tvDocTime),
        (TextView) find(rootView, R.id.tvFilterBy30Days),
        (TextView) find(rootView, R.id.tvFilterBy7Days),
        (TextView) find(rootView, R.id.tvFilterByCourse),
        (TextView) find(rootView, R.id.tvFilterByLifeTime),
        (TextView) find(rootView, R.id.tvFilterByYesterday),
        (TextView) find(rootView, R.id.tvFollowersValue),
        (TextView) find(rootView, R.id.tvFollowingValue),
        (TextView) find(rootView, R.id.tvJoiningDate),
        (TextView) find(rootView, R.id.tvLearningTime),
        (TextView) find(rootView, R.id.tvLevel),
        (TextView) find(rootView, R.id.tvLongestSteark),
        (TextView) find(rootView, R.id.tvPercentageChart),
        (TextView) find(rootView, R.id.tvPieChart),
        (TextView) find(rootView, R.id.tvReportCard),
        (TextView) find(rootView, R.id.tvRewards),
        (TextView) find(rootView, R.id.tvSeeMore),
        (TextView) find(rootView, R.id.tvTestAttempt),
        (TextView) find(rootView, R.id.tvVIewMoreCategories),
        (TextView) find(rootView, R.id.tvVideoWatch),
        (TextView) find(rootView, R.id.tvViewallFollower),
        find(rootView, R.id.vExam),
        find(rootView, R.id.dividerFour),
        find(rootView, R.id.dividerFive),
        find(rootView, R.id.dividerSix),
        find(rootView, R.id.dividerSeven),
        find(rootView, R.id.dividerEight));
  }

  /**
   * Shared null check for every lookup in bind, including those under noDataAnalysis; a found view
   * is returned as it is. Example: if pieChart is absent, the message ends with the resource name
   * of R.id.pieChart.
   */
  private static View find(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
