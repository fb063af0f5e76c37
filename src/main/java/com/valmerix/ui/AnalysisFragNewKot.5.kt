package com.valmerix.ui

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.activity.ActionClickListener
import com.valmerix.activity.DispatchClickListener
import com.valmerix.activity.ViewClickDispatcher
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.CurrencyOptionBinding
import com.valmerix.databinding.DashboardContentBinding
import com.valmerix.databinding.HeaderCourseBinding
import com.valmerix.databinding.NoDataOptionsBinding
import com.valmerix.databinding.ShimmerQuotesBinding
import com.valmerix.ui.fragments.TimeFilterBottomSheetFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.custombrowser.util.c
import dagger.hilt.android.AndroidEntryPoint

// This file shows part of the AnalysisFragNewKot fragment. This part inflates the analysis layout,
// finds and checks its views, builds the binding, and wires up the clicks, visit counter and header.
// Members used here and declared elsewhere in the class:
// private fun initViews()
// fun initFragment()
// var binding: DashboardContentBinding
// var firebaseAnalytics: FirebaseAnalytics
@AndroidEntryPoint
@Keep
class AnalysisFragNewKot : Fragment() {

    private var bottomSheetDialogFrag: TimeFilterBottomSheetFragment? = null
    private var catName: String? = null
    private var defaultPreferences: SharedPreferences? = null
    private lateinit var userCacheManager: UserCacheManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing a null parent means the root's layout_* attributes are not resolved against a
        // container here; the fragment host attaches the returned view later, so attachToRoot must
        // stay false.
        val view = inflater.inflate(LayoutRes.activity_analysis_layout_new, null, false)
        // Every argument is positional and must match the constructor's parameter order exactly;
        // if a lookup returns null, inflation stops with a NullPointerException naming the
        // resource, so a missing id fails at once, not at first use.
        binding = DashboardContentBinding(
            view as ConstraintLayout,
            (c.F(ViewIds.accAnalysisParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accAnalysisParent)),
            c.F(ViewIds.accAnalysisParentViewSpearator, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accAnalysisParentViewSpearator)),
            (c.F(ViewIds.accDescTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accDescTv)),
            (c.F(ViewIds.accIncorrOrCorImg, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accIncorrOrCorImg)),
            (c.F(ViewIds.accTitleTvSubHeadTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accTitleTvSubHeadTv)),
            (c.F(ViewIds.accuNumTitleHeadTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accuNumTitleHeadTv)),
            (c.F(ViewIds.accuracyChart, view) as BarChart?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accuracyChart)),
            (c.F(ViewIds.acpAlltime, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.acpAlltime)),
            (c.F(ViewIds.allAnalysis, view) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.allAnalysis)),
            run {
                // In each run block, every view is required to exist, but only the block's last
                // expression is passed to the constructor. Removing the earlier checks would let
                // the layout drop those views silently.
                if ((c.F(ViewIds.analysis_tabs, view) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.analysis_tabs))
                (c.F(ViewIds.appBarLayout, view) as AppBarLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.appBarLayout))
            },
            (c.F(ViewIds.attempPercSubHeadTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attempPercSubHeadTv)),
            (c.F(ViewIds.attemptAnaParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaParent)),
            c.F(ViewIds.attemptAnaParentSepr, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaParentSepr)),
            (c.F(ViewIds.attemptAnaTitle, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaTitle)),
            (c.F(ViewIds.attemptAnaTitleDec, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaTitleDec)),
            (c.F(ViewIds.attemptPercTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptPercTv)),
            (c.F(ViewIds.attemptTestNumTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptTestNumTv)),
            run {
                // atteptPercDesc is checked only for presence; avgRankPercentileTv is the value
                // that fills this constructor slot.
                if ((c.F(ViewIds.atteptPercDesc, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.atteptPercDesc))
                (c.F(ViewIds.avgRankPercentileTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgRankPercentileTv))
            },
            (c.F(ViewIds.avgTimePerQTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgTimePerQTv)),
            (c.F(ViewIds.avgTimeSubHeadTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgTimeSubHeadTv)),
            (c.F(ViewIds.avgrankNumTextV, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgrankNumTextV)),
            (c.F(ViewIds.clwatchVideo2, view) as CardView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.clwatchVideo2)),
            run {
                // coordinatorLayout and correcIncorrecTv must exist, but only
                // correcIncorrecValueTV is stored in the binding.
                if ((c.F(ViewIds.coordinatorLayout, view) as CoordinatorLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.coordinatorLayout))
                if ((c.F(ViewIds.correcIncorrecTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.correcIncorrecTv))
                (c.F(ViewIds.correcIncorrecValueTV, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.correcIncorrecValueTV))
            },
            (c.F(ViewIds.cvAccuracyChart, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvAccuracyChart)),
            (c.F(ViewIds.cvAccuracyChartParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvAccuracyChartParent)),
            (c.F(ViewIds.cvInsights, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvInsights)),
            run {
                // The chart card must exist even though only its parent container is stored.
                if ((c.F(ViewIds.cvPercentageChart, view) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPercentageChart))
                (c.F(ViewIds.cvPercentageChartParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPercentageChartParent))
            },
            run {
                // Same rule as the percentage chart: cvPieChart is only checked, and
                // cvPieChartParent is kept.
                if ((c.F(ViewIds.cvPieChart, view) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPieChart))
                (c.F(ViewIds.cvPieChartParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPieChartParent))
            },
            (c.F(ViewIds.dcAndVideoIcon, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.dcAndVideoIcon)),
            (c.F(ViewIds.docStatusDesc, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.docStatusDesc)),
            (c.F(ViewIds.docsANdVideosTime, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.docsANdVideosTime)),
            (c.F(ViewIds.filterCourse, view) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.filterCourse)),
            (c.F(ViewIds.filterTitleTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.filterTitleTv)),
            c.F(ViewIds.graphSeprator, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.graphSeprator)),
            run {
                // A Guideline has no runtime role beyond layout, so it is checked for presence
                // only, and the header TextView fills the slot.
                if ((c.F(ViewIds.guideline3, view) as Guideline?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.guideline3))
                (c.F(ViewIds.headerLearnAnalysis, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.headerLearnAnalysis))
            },
            (c.F(ViewIds.horizotalFIlterParent, view) as HorizontalScrollView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.horizotalFIlterParent)),
            (c.F(ViewIds.imageView2, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView2)),
            (c.F(ViewIds.imageView3, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView3)),
            (c.F(ViewIds.imageView4, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView4)),
            (c.F(ViewIds.imageView6, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView6)),
            (c.F(ViewIds.imageView7, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView7)),
            (c.F(ViewIds.imageView9, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView9)),
            (c.F(ViewIds.improveWeakNessTitTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.improveWeakNessTitTv)),
            (c.F(ViewIds.insightIv, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.insightIv)),
            (c.F(ViewIds.learningTimeCardParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.learningTimeCardParent)),
            c.F(ViewIds.learningTimeCardParentViewSeprator, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.learningTimeCardParentViewSeprator)),
            run {
                // llDocsViewed is validated but not kept; llMainCOntent is the stored value.
                if ((c.F(ViewIds.llDocsViewed, view) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llDocsViewed))
                (c.F(ViewIds.llMainCOntent, view) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llMainCOntent))
            },
            run {
                // Both linear layouts are checked in order before the scroll view. The first
                // missing one decides which id appears in the exception.
                if ((c.F(ViewIds.llTestAttempted, view) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llTestAttempted))
                if ((c.F(ViewIds.llVideoWatched, view) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llVideoWatched))
                (c.F(ViewIds.mScroll, view) as NestedScrollView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.mScroll))
            },
            run {
                // The two material text views are presence checks; noOfDocViewedTv is the stored
                // argument.
                if ((c.F(ViewIds.materialTextView, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.materialTextView))
                if ((c.F(ViewIds.materialTextView2, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.materialTextView2))
                (c.F(ViewIds.noOfDocViewedTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.noOfDocViewedTv))
            },
            (c.F(ViewIds.noOfVideoWatchedTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.noOfVideoWatchedTv)),
            (c.F(ViewIds.nodataView, view) as View?)?.let { NoDataOptionsBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.nodataView)),
            (c.F(ViewIds.nodataViewMid, view) as View?)?.let { NoDataOptionsBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.nodataViewMid)),
            (c.F(ViewIds.numOfTestTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.numOfTestTv)),
            (c.F(ViewIds.pageTitleTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.pageTitleTv)),
            (c.F(ViewIds.parent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parent)),
            (c.F(ViewIds.parentCourseAnalysisBlock, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentCourseAnalysisBlock)),
            (c.F(ViewIds.parentDocAndVideoBlock, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentDocAndVideoBlock)),
            run {
                // parentLearningAnalysis is validated only; parentNewTestAttempted fills the slot.
                if ((c.F(ViewIds.parentLearningAnalysis, view) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentLearningAnalysis))
                (c.F(ViewIds.parentNewTestAttempted, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentNewTestAttempted))
            },
            run {
                // parentPercentile is validated only; the progress bar is kept.
                if ((c.F(ViewIds.parentPercentile, view) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentPercentile))
                (c.F(ViewIds.pbLoading, view) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.pbLoading))
            },
            (c.F(ViewIds.perOverDescTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.perOverDescTv)),
            run {
                // perOverTv is validated only; the line chart is kept.
                if ((c.F(ViewIds.perOverTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.perOverTv))
                (c.F(ViewIds.percentageChart, view) as LineChart?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.percentageChart))
            },
            (c.F(ViewIds.pieChart, view) as PieChart?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.pieChart)),
            (c.F(ViewIds.rankAnalysisParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankAnalysisParent)),
            c.F(ViewIds.rankAnalysisParentview, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankAnalysisParentview)),
            run {
                // rankDescNumTv is validated only; rankDescTv is kept.
                if ((c.F(ViewIds.rankDescNumTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankDescNumTv))
                (c.F(ViewIds.rankDescTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankDescTv))
            },
            (c.F(ViewIds.rankDescTv2, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankDescTv2)),
            run {
                // rankPercDescTv is validated only; rankPercImg is kept.
                if ((c.F(ViewIds.rankPercDescTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankPercDescTv))
                (c.F(ViewIds.rankPercImg, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankPercImg))
            },
            (c.F(ViewIds.rankTitleTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankTitleTv)),
            (c.F(ViewIds.rankVertImg, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankVertImg)),
            (c.F(ViewIds.readDocAndVIdeoCountTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.readDocAndVIdeoCountTv)),
            (c.F(ViewIds.rlAllTimeFilter, view) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlAllTimeFilter)),
            (c.F(ViewIds.rlLearningLevel, view) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlLearningLevel)),
            (c.F(ViewIds.rlTheBad, view) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlTheBad)),
            (c.F(ViewIds.rlTheGood, view) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlTheGood)),
            (c.F(ViewIds.rvBadInsights, view) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvBadInsights)),
            (c.F(ViewIds.rvGoodInsights, view) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvGoodInsights)),
            (c.F(ViewIds.rvWeakTopicsNew, view) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvWeakTopicsNew)),
            (c.F(ViewIds.shimmerVIew, view) as View?)?.let { CurrencyOptionBinding(it as ConstraintLayout, (c.F(ViewIds.linearLayout4, it) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(ViewIds.linearLayout4)), (c.F(ViewIds.shimmerFrameLayout2, it) as ShimmerFrameLayout?) ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(ViewIds.shimmerFrameLayout2)), (c.F(ViewIds.view_2, it) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(ViewIds.view_2)), 1) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.shimmerVIew)),
            (c.F(ViewIds.shimmerVIew2, view) as View?)?.let { ShimmerQuotesBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.shimmerVIew2)),
            (c.F(ViewIds.tabAnaylContent, view) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tabAnaylContent)),
            run {
                // targetDescTv is validated only; targetImg is kept.
                if ((c.F(ViewIds.targetDescTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.targetDescTv))
                (c.F(ViewIds.targetImg, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.targetImg))
            },
            (c.F(ViewIds.targetText, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.targetText)),
            (c.F(ViewIds.testAttemotedIcon, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testAttemotedIcon)),
            (c.F(ViewIds.testAtttemtedNew, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testAtttemtedNew)),
            (c.F(ViewIds.testDesc, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testDesc)),
            (c.F(ViewIds.testLearnngTimeTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testLearnngTimeTv)),
            (c.F(ViewIds.testQyestAnaHTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testQyestAnaHTv)),
            (c.F(ViewIds.testTotalNew, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testTotalNew)),
            run {
                // Four text views are presence checks, done in this order, before timeAnaParent
                // fills the slot. The first missing id is the one reported.
                if ((c.F(ViewIds.textView13, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView13))
                if ((c.F(ViewIds.textView15, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView15))
                if ((c.F(ViewIds.textView17, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView17))
                if ((c.F(ViewIds.textView19, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView19))
                (c.F(ViewIds.timeAnaParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeAnaParent))
            },
            c.F(ViewIds.timeAnaParentSeprator, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeAnaParentSeprator)),
            (c.F(ViewIds.timeAnaTitle, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeAnaTitle)),
            (c.F(ViewIds.timeDecAnalysisTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeDecAnalysisTv)),
            run {
                // titleLearningTimeSubHeadTv is validated only; the toolbar is bound as a nested
                // HeaderCourseBinding and stored.
                if ((c.F(ViewIds.titleLearningTimeSubHeadTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.titleLearningTimeSubHeadTv))
                (c.F(ViewIds.toolbar, view) as View?)?.let { HeaderCourseBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar))
            },
            (c.F(ViewIds.totalDOcANdVIdeoCountTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalDOcANdVIdeoCountTv)),
            (c.F(ViewIds.totalLearnTimeHeadTV, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalLearnTimeHeadTV)),
            run {
                // totalTestAtteptDescTv is validated only; totalTestTimeTv is kept.
                if ((c.F(ViewIds.totalTestAtteptDescTv, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalTestAtteptDescTv))
                (c.F(ViewIds.totalTestTimeTv, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalTestTimeTv))
            },
            (c.F(ViewIds.tvAccuracyChart, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvAccuracyChart)),
            run {
                // Two text views are validated before tvLevel is stored.
                if ((c.F(ViewIds.tvAccuracyChartDesc, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvAccuracyChartDesc))
                if ((c.F(ViewIds.tvLearningLevel, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvLearningLevel))
                (c.F(ViewIds.tvLevel, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvLevel))
            },
            run {
                // tvName and tvName2 are validated only; tvReportHeader is kept.
                if ((c.F(ViewIds.tvName, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvName))
                if ((c.F(ViewIds.tvName2, view) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvName2))
                (c.F(ViewIds.tvReportHeader, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvReportHeader))
            },
            (c.F(ViewIds.tvViewMoreWeak, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvViewMoreWeak)),
            (c.F(ViewIds.video_tab_1, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.video_tab_1)),
            (c.F(ViewIds.video_tab_2, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.video_tab_2)),
            (c.F(ViewIds.videoWatchedDescTV, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.videoWatchedDescTV)),
            c.F(ViewIds.view0, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view0)),
            c.F(ViewIds.view4, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view4)),
            c.F(ViewIds.view5, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view5)),
            c.F(ViewIds.view6, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view6)),
            c.F(ViewIds.view9, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view9)),
            c.F(ViewIds.viewNoData, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewNoData)),
            c.F(ViewIds.viewTestSeparator, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewTestSeparator)),
            c.F(ViewIds.viewTestSeparator2, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewTestSeparator2)),
            c.F(ViewIds.viewTop, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewTop)),
            (c.F(ViewIds.weakTestParent, view) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.weakTestParent))
        )
        // A fresh bottom sheet instance is created on each view creation, so no sheet state
        // carries over from an earlier view.
        bottomSheetDialogFrag = TimeFilterBottomSheetFragment()
        // The preferences are fetched before the visit counter is read, because the counter lives
        // in the default shared preferences.
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val sharedPreferences = defaultPreferences
        // Counts the visits to this screen; from the sixth visit on the second tutorial tab is shown instead of the first
        val intValue = sharedPreferences?.getInt(AppConstants.ANALYSIS_VISITS_KEY, 0)
        // The stored count is raised by one on every onCreateView. It therefore also grows when
        // the view is recreated, for example after returning from the back stack, not only on
        // fresh entries.
        val edit = defaultPreferences?.edit()
        // apply() writes asynchronously, so intValue below still holds the count from before this
        // visit. On the first visit 0 is read and 1 is stored.
        edit?.putInt(AppConstants.ANALYSIS_VISITS_KEY, intValue!!+1)?.apply()
        // The logged number is the pre-increment count, so it is one less than the value now
        // stored.
        Log.d("visits","the number of visits is"+intValue)
        // The integer passed to each listener selects the action it runs. The same number with a
        // different listener class can mean a different action, as with 8 below.
        binding.summaryCard.setOnClickListener(ActionClickListener(this, 11))
        binding.tagLayout.setOnClickListener(AnalysisClickListener(0,this))
        binding.categoryLayout.setOnClickListener(AnalysisAltClickListener(0,this))
        // The check uses the pre-increment value. Reads of 0 to 4 keep tagLayout visible; a read
        // of 5, on the sixth visit, switches to categoryLayout. For example, stored 5 gives 5 > 4,
        // so categoryLayout is shown and 6 is written.
        if (intValue!! > 4) {
            // GONE removes tagLayout from layout, so the category tab takes its place instead of
            // leaving an empty gap.
            binding.tagLayout.visibility =View.GONE
            binding.categoryLayout.visibility =View.VISIBLE
        }

        // Logs a view event when a tutorial tab lies inside the visible scroll area
        val scrollBounds = Rect()
        // The hit rect is in the parent's coordinates, and it is taken before the first layout
        // pass. Its size can therefore be zero at this point, which affects the visibility checks
        // below.
        binding.scrollView.getHitRect(scrollBounds)

        // Only one of the two tabs is normally visible after the check above. Even so, both are
        // tested, and each visible one logs the same event name.
        if (binding.categoryLayout.getLocalVisibleRect(scrollBounds)) {
            firebaseAnalytics.logEvent("Analysis_vid_tutorial_view", null)
        }
        if (binding.tagLayout.getLocalVisibleRect(scrollBounds)) {
            firebaseAnalytics.logEvent("Analysis_vid_tutorial_view", null)
        }

        // The included layout's button uses dispatcher code 8. recentLayout also uses 8, but
        // through DispatchClickListener, which is a different class.
        binding.includedTwo.doneButton.setOnClickListener(
            ViewClickDispatcher(this, 8)
        )
        // The analytics instance is taken from the application context holder, so repeated calls
        // return the same shared instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // The default preferences are fetched again; this returns the same file as before.
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // catName defaults to the string "0" when the key was never written, so callers see "0"
        // rather than null for a missing category.
        catName = defaultPreferences?.getString("catName", "0")

        // The user cache must exist before initViews and initFragment run, and before the duration
        // text below reads the user data.
        userCacheManager = UserCacheManager(requireContext())
        // initViews runs before initFragment; both run after the binding is assigned, since the
        // code here sets binding first.
        initViews()
        initFragment()
        // getUserData() is force-unwrapped, so this line throws if no user data has been cached by
        // the time the view is created.
        binding.durationText.text =
            CommonUtil.duration(userCacheManager.getUserData()!!.getTimeSpent())
        binding.recentLayout.setOnClickListener(
            DispatchClickListener(this, 8)
        )
        // The returned root is the inflated ConstraintLayout passed as the binding's first
        // argument, so the view tree returned matches the one the binding references.
        return binding.rootLayout
    }

}
