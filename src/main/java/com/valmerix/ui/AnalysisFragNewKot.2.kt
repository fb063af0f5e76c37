package com.valmerix.ui

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.valmerix.ColorResources
import com.valmerix.Course.SubCourseActivity
import com.valmerix.LayoutRes
import com.valmerix.activity.TestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapterk.AnalysisCourseAdapter
import com.valmerix.databinding.DashboardContentBinding
import com.valmerix.datamodels.WeakTopics
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.util.CommonUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import java.text.DecimalFormat

@Keep
class AnalysisFragNewKot : BaseAnalysisFragment() {
    lateinit var binding: DashboardContentBinding
    private var courseName: String? = null
    private val mHeaderAdapter = AnalysisCourseAdapter { data, position ->
        onCourseItemClicked(data, position)
    }
    private val coursePosLiveData = MutableLiveData<Int>()
    private var isHitOtherThanAll: Boolean? = false

    private val df= DecimalFormat("#0")
    private val df2= DecimalFormat("#0.#")
    private var defaultPreferences: SharedPreferences? = null

    fun onCourseItemClicked(data: CoursesListForStatsFilterData, position: Int) {
        firebaseAnalytics.logEvent("Analysis_courses_filter_click",null)
        // postValue delivers on the main thread later, so observers may see the new position after
        // the views below are already switched.
        coursePosLiveData.postValue(position)
        courseName = data.title
        binding.nodataView.root.visibility = View.GONE
        startShimmerHideView()

        // The adapter must learn the selected position before it is refreshed, or the highlight
        // stays on the old item.
        mHeaderAdapter.selectedPosition = position
        mHeaderAdapter.g()

        // Position 0 is the "all courses" entry: it resets the stored time and category filters to
        // 0 and restores the overall dashboard, while any other position shows a single course
        // view keyed by its couId.
        if (position==0){

            clearAnalysisPrvsData()


            observeGetUserAnalyticCount()


            // Each filter is written with its own edit and apply; both are asynchronous, so a read
            // right after this may still see old values.
            defaultPreferences?.edit()?.putInt("selctedtime",0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory",0)?.apply()

            binding.filterCourse.isSelected = false
            binding.rlAllTimeFilter.isSelected = false
            binding.tabTitle.text = "All Exams"
            binding.amountText.text = "All Time"

            binding.pageTitleTv.visibility = View.GONE
            binding.rlAllTimeFilter.visibility = View.VISIBLE
            binding.allAnalysis.visibility = View.VISIBLE
            binding.headerLearnAnalysis.visibility = View.VISIBLE
            // Together with the visibility changes, this flag records whether a single course
            // rather than the overall view is showing.
            isHitOtherThanAll = false

            binding.learningTimeCardParent.visibility = VISIBLE
            binding.accTitleTvSubHeadTv.visibility = VISIBLE
            binding.rankDescTv.visibility = VISIBLE
            binding.avgTimeSubHeadTv.visibility = VISIBLE
            binding.attempPercSubHeadTv.visibility = VISIBLE

            binding.parentCourseAnalysisBlock.visibility = GONE
            binding.horizotalFIlterParent.visibility = VISIBLE
            binding.graphSeprator.visibility = VISIBLE
            binding.imageView3.visibility = VISIBLE
            binding.tvReportHeader.visibility = VISIBLE
        }else{
            binding.pageTitleTv.text = "${data.title} course analysis"
            binding.pageTitleTv.visibility = View.VISIBLE

            binding.learningTimeCardParent.visibility = GONE
            binding.horizotalFIlterParent.visibility = GONE
            binding.headerLearnAnalysis.visibility = GONE
            isHitOtherThanAll = true

            binding.rlAllTimeFilter.visibility = GONE
            binding.filterCourse.visibility = GONE
            binding.allAnalysis.visibility = GONE

            binding.parentCourseAnalysisBlock.visibility = VISIBLE
            binding.tvReportHeader.visibility = GONE
            binding.imageView3.visibility = GONE
            binding.graphSeprator.visibility = GONE
            // Both loads start with the 0 filter values, matching the reset applied in the
            // all-courses branch.
            observeCourseState(data.couId.toString(),0)
            observeWeakTopic(data.couId.toString(),0, 0)
        }
    }

    /**
     * The weak topic's course and base course ids are passed as strings, and the screen is always
     * opened as enrolled.
     */
    fun onItemLearnClicked(weakTopic: WeakTopics.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_learn_again_click",null)
        val bundle = Bundle()
        bundle.putString("courseId", weakTopic.courseId.toString())
        bundle.putString("baseCourseId", weakTopic.baseCourseId.toString())
        bundle.putBoolean("isEnrolled", true)
        val intent = Intent(requireContext(), SubCourseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun onItemPracticeClicked(weakTopic: WeakTopics.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_practice_incorrect_click",null)
        val intent = Intent(requireContext(), TestActivity::class.java)
        intent.putExtra("name", weakTopic.name)
        // The topic id sent to the test screen is the weak topic's courseId, not a separate topic
        // field.
        intent.putExtra("topicId", weakTopic.courseId.toString())
        startActivity(intent)
    }

    companion object {
        /**
         * Two events are logged for one tap, one for the view and one for the click.
         */
        private fun onTutorialVideoViewClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_top_vid_tutorial_view",null)
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_top_vid_tutorial_click",null)
            // All three tutorial handlers open the same video id and differ only in the events
            // they log.
            CommonUtil.playTutorialVideo(analysisFragNew.requireActivity(), "iaKySstDrx0")

        }

        private fun onTutorialVideoClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_vid_tutorial_click",null)
            CommonUtil.playTutorialVideo(analysisFragNew.requireActivity(), "iaKySstDrx0")

        }

        private fun onVideoTutorialClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_vid_tutorial_click",null)
            CommonUtil.playTutorialVideo(analysisFragNew.requireActivity(), "iaKySstDrx0")
        }

        private fun onUnattemptedTestsClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.startActivity(
                Intent(
                    analysisFragNew.activity,
                    UnAttemptedTestActivity::class.java
                )
            )
        }

        private fun onUserLevelClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.apiCallForUserLevelDetails()

        }
    }

    private fun setupAnanlysisChart(correct: Int?, incorrect: Int?, notAttempted: Int?) {

        // This typeface is created and discarded; only the bold one is used below.
        Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val tfBold = Typeface.createFromAsset(requireContext().assets, "fonts/lato_black.ttf")

        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.getDescription().a_4 = false
        binding.pieChart.setExtraOffsets(5f, 10f, 5f, 10f)

        binding.pieChart.setDragDecelerationFrictionCoef(0.95f)

        binding.pieChart.setCenterTextTypeface(tfBold)
        binding.pieChart.setCenterText("Test Questions\nAnalysis")
        binding.pieChart.setCenterTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.black_white
            )
        )
        binding.pieChart.setCenterTextSize(12f)

        binding.pieChart.setDrawHoleEnabled(true)
        binding.pieChart.setHoleColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.white_black
            )
        )
        binding.pieChart.setTransparentCircleColor(Color.WHITE)
        binding.pieChart.setTransparentCircleAlpha(116)

        binding.pieChart.setHoleRadius(43f)
        binding.pieChart.setTransparentCircleRadius(47f)

        binding.pieChart.setDrawCenterText(true)

        binding.pieChart.setRotationAngle(60f)
        binding.pieChart.setRotationEnabled(true)
        binding.pieChart.setHighlightPerTapEnabled(true)

        val l: com.github.mikephil.charting.components.e = binding.pieChart.getLegend()
        l.i = (com.github.mikephil.charting.components.e.f.BOTTOM)
        l.h_3 = (com.github.mikephil.charting.components.e.d.LEFT)
        l.j = (com.github.mikephil.charting.components.e.e_2.VERTICAL)
        l.f_3 = ContextCompat.getColor(requireContext(), ColorResources.almost_black)
        l.a(14f)
        l.k = false

        l.p = 7f
        l.q = 0f
        l.b(0f)

        // entry label styling
        binding.pieChart.setEntryLabelColor(Color.WHITE)

        // This overrides the percent mode set at the top of the method, so slices carry raw
        // counts, which df prints as whole numbers, e.g. 12.6 becomes "13".
        binding.pieChart.setUsePercentValues(false)
        binding.pieChart.setEntryLabelTextSize(10f)
        binding.pieChart.setHighlightPerTapEnabled(true)

        val entries = ArrayList<PieEntry>()

        // zero counts get no slice
        if (correct == null || correct != 0) entries.add(
            PieEntry(
                "Correct",
                correct?.toFloat() ?: 0f
            )
        )
        if (incorrect == null || incorrect != 0) entries.add(
            PieEntry(
                "Incorrect",
                incorrect?.toFloat() ?: 0f
            )
        )
        if (notAttempted == null || notAttempted != 0)
            entries.add(
                PieEntry(
                    "Not \nAttempted",
                    notAttempted?.toFloat() ?: 0f
                )
            )

        val dataSet = com.github.mikephil.charting.data.p(entries)
        dataSet.O0(ContextCompat.getColor(requireContext(), ColorResources.white_white))
        dataSet.P0(13f)
        dataSet.U0()
        dataSet.g = tfBold

        // add a lot of colors
        val colors = ArrayList<Int>()

        // Colors apply by slice position, not by label: blue, red and grey match Correct,
        // Incorrect and Not Attempted only while all three slices are present.
        colors.add(ContextCompat.getColor(requireContext(), ColorResources.barchart_blue))
        colors.add(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))
        colors.add(ContextCompat.getColor(requireContext(), ColorResources.grey_new666))

        // Extra library colors are added after the three fixed ones, which covers slices beyond
        // the third.
        for (c in com.github.mikephil.charting.utils.a.a)
            colors.add(c)


        dataSet.a_4 = (colors)


        dataSet.c0(object : com.github.mikephil.charting.formatter.e() {
            override fun a(value: Float): String {
                return df.format(value.toDouble())
            }
        })


        val data = com.github.mikephil.charting.data.o(dataSet)

        binding.pieChart.setData(data)
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setEntryLabelColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.white_white
            )
        )
        binding.pieChart.setEntryLabelTypeface(tfBold)
        binding.pieChart.setEntryLabelTextSize(11f)
        binding.pieChart.invalidate()

    }

    private fun setupBarChart(accuracy: ArrayList<BarEntry>, percentile: ArrayList<BarEntry>) {


        val typeFace = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val countedArr = ArrayList<Int>()
        countedArr.add(accuracy.size)
        countedArr.add(percentile.size)
        // maxCount is the longer of the two series; it sizes the x axis below so the longer series
        // is not cut off. With both lists empty it is 0.
        val maxCount = countedArr.max()?: 0

        binding.barChart.getDescription().a_4 = false

        // Above this many visible values the chart stops drawing value labels.
        binding.barChart.setMaxVisibleValueCount(100)

        binding.barChart.setDrawBorders(false)
        binding.barChart.setPinchZoom(false)

        binding.barChart.setDrawBarShadow(false)

        binding.barChart.setDrawGridBackground(false)



        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv: MarkerView = AccuracyMarkerView(requireContext(), LayoutRes.item_view_graph_marker)
        // The marker needs the chart reference to keep itself inside the chart bounds.
        mv.chartView = binding.barChart // For bounds control

        binding.barChart.marker = mv


        val set1: com.github.mikephil.charting.data.b

        // create a dataset and give it a type
        set1 = com.github.mikephil.charting.data.b(accuracy, "Accuracy")


        set1.N0(ContextCompat.getColor(requireContext(), ColorResources.barchart_blue))
        set1.k_3 = false
        set1.e_3 = (true)

        // Both sets use the same alpha value, 40, so their highlights look alike.
        set1.y = 40

        set1.u = ContextCompat.getColor(requireContext(), ColorResources.barchart_blue_selected)

        val set2: com.github.mikephil.charting.data.b


        // This builds a second dataset from the same list and discards it; set2 is the one handed
        // to the chart.
        com.github.mikephil.charting.data.b(percentile, "Percentile")
        set2 = com.github.mikephil.charting.data.b(percentile, "Percentile")


        set2.N0(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))
        set2.k_3 = false
        set2.e_3 = (true)

        set2.y = 40
        set2.u = ContextCompat.getColor(requireContext(), ColorResources.barchrt_red_selected)

        val data = com.github.mikephil.charting.data.a(set1,set2)


        data.k(com.github.mikephil.charting.formatter.d())
        data.l(typeFace)
        data.n()


        binding.barChart.setData(data)

        val legend = binding.barChart.getLegend()


        legend.i = com.github.mikephil.charting.components.e.f.BOTTOM
        legend.h_3 = com.github.mikephil.charting.components.e.d.LEFT
        legend.j = com.github.mikephil.charting.components.e.e_2.HORIZONTAL
        legend.k = false
        legend.f_3 = ContextCompat.getColor(requireContext(), ColorResources.almost_black)

        legend.d_3 = typeFace
        legend.b(10f)
        legend.b_4 = com.github.mikephil.charting.utils.h.c(10f)
        legend.q = 10f
        legend.a(12f)

        val xAxis = binding.barChart.getXAxis()
        xAxis.d_3 = typeFace
        xAxis.q = 1f
        xAxis.r = true
        xAxis.s = false
        xAxis.y = true
        xAxis.v = false
        xAxis.u = false

        // The axis width is the bar data value times maxCount plus a 0.2 margin; for example 0.5
        // and 6 entries give 3.2.
        xAxis.k(binding.barChart.getBarData().m()*maxCount+0.2f)

        xAxis.J = com.github.mikephil.charting.components.h.a.BOTTOM
        xAxis.j(1.8f)
        xAxis.j = ContextCompat.getColor(requireContext(), ColorResources.bar_xaxisline_color)

        var leftAxis = binding.barChart.getAxisLeft()
        leftAxis.g = com.github.mikephil.charting.formatter.d()

        leftAxis.t = false
        leftAxis.s = true

        leftAxis.j(2f)
        leftAxis.e()
        leftAxis.z = true

        leftAxis.J = 35f
        // The left axis starts at 0, so bars grow from a zero baseline.
        leftAxis.l(0f)

        leftAxis.f_3 = ContextCompat.getColor(requireContext(), ColorResources.almost_black)


        val rightAxis = binding.barChart.getAxisRight()
        rightAxis.a_4 = false

        binding.barChart.getDescription().a_4 = false


        binding.barChart.invalidate()

    }

    private fun setupWaveChart(accuracy: java.util.ArrayList<Entry>) {
        val mv: MarkerView = PercentageMarkerView(requireContext(), LayoutRes.item_view_graph_marker)
        mv.chartView = binding.lineChart // For bounds control
        binding.lineChart.marker = mv

        val tf = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")

        // enable touch gestures
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)

        var set1: com.github.mikephil.charting.data.m


        // create a dataset and give it a type
        set1 = com.github.mikephil.charting.data.m(accuracy)
        set1.N0(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.barchart_blue
            )
        )
        set1.C = (com.github.mikephil.charting.data.m.a.CUBIC_BEZIER)
        set1.X0()
        set1.B = (true)
        set1.J = (true)
        set1.U0()
        set1.W0()
        set1.E = ContextCompat.getColor(requireContext(), ColorResources.barchrt_red)

        set1.V0(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))

        set1.O0(ContextCompat.getColor(requireContext(), ColorResources.pure_black))
        set1.P0(10f)
        set1.k_3 = (false)
        set1.g = (tf)

        // This field is also given a raw resource id, not a resolved color.
        set1.y = (ColorResources.barchrt_red)

        set1.z = (15)
        set1.v = (false)
        set1.w = (false)
        // The fill under the line is drawn down to the left axis minimum, so it reaches the bottom
        // edge even below zero.
        set1.I = IFillFormatter { _, _ -> binding.lineChart.getAxisLeft().axisMinimum }

        set1.c0(object : com.github.mikephil.charting.formatter.e() {
            override fun a(value: Float): String {
                return df2.format(value.toDouble())
            }
        })

        val lineData = com.github.mikephil.charting.data.l(set1)

        val l = binding.lineChart.getLegend()
        l.f_3 = ContextCompat.getColor(requireContext(), ColorResources.almost_black)
        l.r = 10f
        l.d_3 = (tf)

        val ll2 = com.github.mikephil.charting.components.g()
        ll2.c()
        ll2.i = ContextCompat.getColor(
            requireContext(),
            ColorResources.grey_new_1
        )


        ll2.l = com.github.mikephil.charting.components.g.a.RIGHT_BOTTOM


        binding.lineChart.getAxisLeft().c(ll2)
        binding.lineChart.getXAxis().s = false
        binding.lineChart.getXAxis().j(1f)
        binding.lineChart.getXAxis().J =
            com.github.mikephil.charting.components.h.a.BOTTOM_INSIDE
        binding.lineChart.getXAxis().u = false
        binding.lineChart.getXAxis().a(10f)
        binding.lineChart.getXAxis().d_3 = tf
        binding.lineChart.getXAxis().t = false


        binding.lineChart.getXAxis().j =
            ContextCompat.getColor(requireContext(), ColorResources.grey_new_1)

        val leftAxis = binding.lineChart.getAxisLeft()
        leftAxis.K = (-2f)
        leftAxis.t = (true)
        leftAxis.u = (true)
        // The left axis runs from -5 to 110, which leaves room around values on a 0 to 100 scale
        // so points and labels at the ends are not clipped.
        leftAxis.k(110f)
        leftAxis.l(-5f)
        leftAxis.s = (true)
        leftAxis.L = com.github.mikephil.charting.components.i.b.OUTSIDE_CHART
        // This sets a color resource id directly rather than a color resolved with ContextCompat,
        // unlike the other colors here.
        leftAxis.j = (ColorResources.grey_new_1)
        leftAxis.j(1f)
        leftAxis.d_3 = (tf)
        leftAxis.f_3 = (ContextCompat.getColor(requireContext(), ColorResources.almost_black))

        val rightAxis: com.github.mikephil.charting.components.i = binding.lineChart.axisRight
        rightAxis.d_3 = (tf)
        rightAxis.f_3 = (ContextCompat.getColor(requireContext(), ColorResources.almost_black))
        rightAxis.a_4 = (false)
        binding.lineChart.setDrawGridBackground(false)

        // add data
        binding.lineChart.getDescription().a_4 = false
        // Data is set after the axes are set up, and invalidate then redraws the chart with them.
        binding.lineChart.setData(lineData)

        binding.lineChart.invalidate()

    }
}
