package com.valmerix.ui

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.adapterk.AnalysisCourseAdapter
import com.valmerix.adapterk.BulletListAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.databinding.FragmentAnalysisBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.datamodels.WeakTopics
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * Analysis screen: wires the view model's live data to the filters, summary cards,
 * charts, insights and weak topics.
 */
@Keep
class AnalysisFragNewKot : HiltFragment() {

    lateinit var binding: FragmentAnalysisBinding

    /**
     * Filter list shown by mHeaderAdapter. Once a non-empty course list arrives, index 0 is always
     * a synthetic CoursesListForStatsFilterData(0) entry and the server courses follow it. The
     * time-filter handlers index this list directly with the selected position.
     */
    private var mResponseList = ArrayList<CoursesListForStatsFilterData>()
    private lateinit var mHeaderAdapter: AnalysisCourseAdapter
    private var badInsightAdapter: BulletListAdapter? = null
    private var goodInsightAdapter: BulletListAdapter? = null
    private lateinit var mWeakTopicAdapter: WeakTopicAdapter

    private var analysesArr = ArrayList<Any>()
    private var correct: Int? = null
    private var incorrect: Int? = null
    private var unAttempted: Int? = 0
    private var iQuestion: String? = ""
    private var iCorrect: String? = ""
    private var iAvgAccuracy: String? = ""
    private var shouldCallboth = false
    private var totalAttmptedQest: String? = null
    private var selectedDuration: Int? = null
    private var courseId: String? = null
    private var enrolledCategory: CourseDictionary? = null
    private var defaultPreferences: SharedPreferences? = null

    private var test = ArrayList<Any>()
    private var contents = ArrayList<Any>()
    private var isHitOtherThanAll: Boolean? = null
    private var testArrayList: ArrayList<Test>? = null
    private var testArrayListReversed: ArrayList<Test>? = null
    private var insightGoodNew: ArrayList<String>? = null
    private var insightBadNew: ArrayList<String>? = null
    private var weakTopic: ArrayList<WeakTopics.WeakTopic>? = null
    private var allTimeTist: ArrayList<String>? = null
    private var isFromMyAnalysis: Boolean? = null
    private var courseName: String = ""
    /**
     * Drives visibility of the insights card. A value of 0 shows it, and any other value hides it.
     */
    private val coursePosLiveData = MutableLiveData<Int>()


    /**
     * Sets up the whole screen. It starts the shimmer, reads the IS_NOT_SHOW_TOP argument, clears
     * the old analysis, then registers every observer against viewLifecycleOwner. Observers
     * registered here are dropped when the view is destroyed, so calling this again for a new view
     * does not stack them.
     */
    fun initFragment(){
        CommonUtil.startShimmer(binding.shimmerVIew.shimmerFrameLayout2)
        CommonUtil.initScreen(requireActivity())

        val bundle = arguments
        isFromMyAnalysis = bundle?.getBoolean("IS_NOT_SHOW_TOP")
        Log.d("AnalysisActivity", "initialize22: ..." + isFromMyAnalysis)

        // postValue delivers asynchronously on the main thread. The insights card therefore
        // becomes visible after this method returns, not at this line.
        coursePosLiveData.postValue(0)

        clearAnalysisPrvsData()

        initializeList()
        observeDataForCourseListOfAttemptedTest()
        observeGetUserAnalyticCount()


        try {


            // The host activity type decides which filter LiveData is observed. A null or false
            // IS_NOT_SHOW_TOP means the host is cast to BaseFragActivity. A true value means it is
            // cast to RecommendedTestActivity. A wrong host raises ClassCastException, which the
            // catch below absorbs, so no filter observers get registered.
            if (isFromMyAnalysis == null || isFromMyAnalysis == false){
                val activity = activity as BaseFragActivity
                activity.positionFilterTime.observe(viewLifecycleOwner) { time ->
                    if (time != null) {
                        Log.d("AnalysisActivity", "onItemClickOfDays: ..." + time)

                        shouldCallboth = false
                        showNoDataView(false, 10)
                        startShimmerHideView()
                        // Maps the time-filter position to a duration. 0 means all time and
                        // reloads the general counts. 1, 2 and 3 set selectedDuration to 1, 7 and
                        // 30 and then load course stats and weak topics below. Any other position
                        // only resets the label.
                        when (time) {
                            0 -> {
                                binding.attemptAnaParent.setVisible()
                                mViewModel.setPage(0)
                                binding.tvFilterCourse.text = "All Exams"
                                binding.rlAllTimeFilter.isSelected = false

                                // Zero marks the "all time" state. The selected-state check after
                                // the when block relies on this.
                                selectedDuration = 0
                                // allTimeTist must hold at least four labels, indexed 0 to 3, for
                                // the when branches. While it is null the label is left unchanged.
                                binding.tvAllTime.text = allTimeTist?.get(0)

                                Log.d("AnalysisActivity", "onItemClickOfDays: --0")


                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            }

                            1 -> {
                                binding.tvAllTime.text = allTimeTist?.get(1)

                                selectedDuration = 1
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    if (time != -1 && time < mResponseList.size) mResponseList[time] else null
                                if (course != null && !TextUtils.isEmpty(course.courseId?.toString())) {
                                    binding.cvInsights.setGone()
                                    courseId = course.courseId?.toString()
                                } else {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            2 -> {
                                binding.tvAllTime.text = allTimeTist?.get(2)

                                // Only selectedDuration is forwarded to the stats and weak-topic
                                // loads. The position itself is not forwarded.
                                selectedDuration = 7
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    if (time != -1 && time < mResponseList.size) mResponseList[time] else null
                                if (course != null && !TextUtils.isEmpty(course.courseId?.toString())) {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = course.courseId.toString()
                                } else {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            3 -> {
                                binding.tvAllTime.text = allTimeTist?.get(3)

                                selectedDuration = 30
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    if (time != -1 && time < mResponseList.size) mResponseList[time] else null
                                if (course != null && !TextUtils.isEmpty(course.courseId?.toString())) {
                                    analysesArr.clear()
                                    courseId = course.courseId?.toString()
                                } else {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }

                            }

                            else -> {
                                binding.tvAllTime.text = allTimeTist?.get(0)
                            }
                        }

                        // The all-time chip shows as selected for every choice except position 0
                        // with duration 0.
                        binding.rlAllTimeFilter.isSelected = !(time == 0 && selectedDuration == 0)
                        // Only the duration branches (1 to 3) set shouldCallboth. Course stats and
                        // weak topics are then requested together with page 0.
                        if (shouldCallboth) {
                            binding.attemptAnaParent.setGone()
                            binding.filterCourse.setGone()
                            // Picking a duration resets the stored category choice to 0. Picking a
                            // category resets the stored time choice in turn, so only one of the
                            // two filters stays active.
                            defaultPreferences?.edit()
                                ?.putInt("selectedCategory", 0)
                                ?.apply()
                            Log.d("AnalysisActivity", "onItemClickOfDays: -----shouldCallboth-----")

                            observeCourseState(courseId, selectedDuration)
                            observeWeakTopic(courseId, selectedDuration, 0)
                        }
                    }
                }

                activity.positionFilterCategory.observe(viewLifecycleOwner) { category ->
                    if (category != null) {
                        Log.d(
                            "AnalysisActivity",
                            "onItemClickOfCatogary: ----#" + category.position
                        )
                        startShimmerHideView()
                        showNoDataView(false, 11)
                        // Position 0 is the "All Exams" entry. It restores the all-time layout and
                        // reloads the overall counts. Any other position requests stats for that
                        // category with course "0" and duration 0.
                        if (category.position == 0) {
                            binding.attemptAnaParent.setVisible()
                            binding.rlAllTimeFilter.setVisible()
                            binding.rlAllTimeFilter.isSelected = false
                            selectedDuration = 0
                            binding.tvAllTime.text = allTimeTist?.get(0)
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")

                            binding.filterCourse.isSelected = false
                            binding.tvFilterCourse.text = "All Exams"
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                            binding.weakTestParent.setVisible()

                            clearAnalysisPrvsData()
                            observeGetUserAnalyticCount()
                            shouldCallboth = false
                        } else {
                            clearAnalysisPrvsData()
                            // The key is spelled "selctedtime". Anything reading it must use the
                            // same spelling.
                            defaultPreferences?.edit()?.putInt("selctedtime", 0)
                                ?.apply()
                            binding.attemptAnaParent.setGone()
                            binding.rlAllTimeFilter.setGone()
                            binding.tvFilterCourse.text = category.title
                            binding.filterCourse.isSelected = true
                            observeCourseStateByCategory("0", 0, category.categoryId.toString())
                            binding.weakTestParent.setGone()
                        }
                    }
                }

            }else{
                binding.toolbar.root.visibility = View.GONE
                binding.appBarLayout.visibility = View.GONE
                val activity = activity as RecommendedTestActivity
                // This branch mirrors the BaseFragActivity handlers step for step, but observes
                // the RecommendedTestActivity LiveData. The toolbar and app bar are hidden first
                // for this host.
                activity.positionFilterTime.observe(viewLifecycleOwner) { time ->
                    Log.e("eeeeee", "positionFIlterTime  observing")
                    if (time != null) {
                        Log.d("AnalysisActivity", "onItemClickOfDays: ..." + time)

                        shouldCallboth = false
                        showNoDataView(false, 10)
                        startShimmerHideView()
                        when (time) {
                            0 -> {
                                binding.attemptAnaParent.setVisible()
                                mViewModel.setPage(0)
                                binding.tvFilterCourse.text = "All Exams"
                                binding.rlAllTimeFilter.isSelected = false

                                selectedDuration = 0
                                binding.tvAllTime.text = allTimeTist?.get(0)

                                Log.d("AnalysisActivity", "onItemClickOfDays: --0")


                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            }

                            1 -> {
                                binding.tvAllTime.text = allTimeTist?.get(1)

                                selectedDuration = 1
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    if (time != -1 && time < mResponseList.size) mResponseList[time] else null
                                if (course != null && !TextUtils.isEmpty(course.courseId?.toString())) {
                                    binding.cvInsights.setGone()
                                    courseId = course.courseId?.toString()
                                } else {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            2 -> {
                                binding.tvAllTime.text = allTimeTist?.get(2)

                                selectedDuration = 7
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    if (time != -1 && time < mResponseList.size) mResponseList[time] else null
                                if (course != null && !TextUtils.isEmpty(course.courseId?.toString())) {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = course.courseId.toString()
                                } else {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            3 -> {
                                binding.tvAllTime.text = allTimeTist?.get(3)

                                selectedDuration = 30
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    if (time != -1 && time < mResponseList.size) mResponseList[time] else null
                                if (course != null && !TextUtils.isEmpty(course.courseId?.toString())) {
                                    analysesArr.clear()
                                    courseId = course.courseId?.toString()
                                } else {
                                    binding.cvInsights.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }

                            }

                            else -> {
                                binding.tvAllTime.text = allTimeTist?.get(0)
                            }
                        }

                        binding.rlAllTimeFilter.isSelected = !(time == 0 && selectedDuration == 0)
                        if (shouldCallboth) {
                            binding.attemptAnaParent.setGone()
                            binding.filterCourse.setGone()
                            defaultPreferences?.edit()
                                ?.putInt("selectedCategory", 0)
                                ?.apply()
                            Log.d("AnalysisActivity", "onItemClickOfDays: -----shouldCallboth-----")

                            observeCourseState(courseId, selectedDuration)
                            observeWeakTopic(courseId, selectedDuration, 0)
                        }
                    }
                }

                activity.positionFilterCategory.observe(viewLifecycleOwner) { category ->
                    Log.e("eeeeee", "positionFIlterCategory  observing")
                    if (category != null) {
                        Log.d(
                            "AnalysisActivity",
                            "onItemClickOfCatogary: ----#" + category.position
                        )
                        startShimmerHideView()
                        showNoDataView(false, 11)
                        if (category.position == 0) {
                            binding.attemptAnaParent.setVisible()
                            binding.rlAllTimeFilter.setVisible()
                            binding.rlAllTimeFilter.isSelected = false
                            selectedDuration = 0
                            binding.tvAllTime.text = allTimeTist?.get(0)
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")

                            binding.filterCourse.isSelected = false
                            binding.tvFilterCourse.text = "All Exams"
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                            binding.weakTestParent.setVisible()

                            clearAnalysisPrvsData()
                            observeGetUserAnalyticCount()
                            shouldCallboth = false
                        } else {
                            clearAnalysisPrvsData()
                            defaultPreferences?.edit()?.putInt("selctedtime", 0)
                                ?.apply()
                            binding.attemptAnaParent.setGone()
                            binding.rlAllTimeFilter.setGone()
                            binding.tvFilterCourse.text = category.title
                            binding.filterCourse.isSelected = true
                            observeCourseStateByCategory("0", 0, category.categoryId.toString())
                            binding.weakTestParent.setGone()
                        }
                    }
                }
            }




        }catch (e: ClassCastException){
            e.printStackTrace()
            Log.d("AnalysisActivity", "onStart: /.")
        } catch (e: Exception){
            e.printStackTrace()
        }

        binding.pageTitleTv.visibility = View.GONE


        mViewModel.getGetCourseListOfAttemptedTestLiveData().observe(viewLifecycleOwner){
            Log.e("eeeeee", "etCourseListOfAttemptedTestLiveDa  observing")
            if (it != null) {
                // A non-200 response empties the filter list. Later time-filter positions then
                // fall back to course "0".
                if (it.code() == 200) {
                    val body = it.body() as ResponseCoursesListForStatsFilter?

                    if (body != null) {
                        val courses = body.courses
                        if (courses != null) {
                            // An empty course list hides the filter tabs. In that case
                            // mResponseList keeps its previous contents.
                            if (!courses.isEmpty()) {
                                mResponseList.clear()
                                mResponseList.addAll(courses)
                                // The header entry is inserted after addAll, so server course k
                                // sits at index k+1. For example, two courses give [header, c1,
                                // c2].
                                mResponseList.add(0, CoursesListForStatsFilterData(0))
                                mHeaderAdapter.updateData(mResponseList)
                                CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2)
                                binding.tabAnaylContent.visibility = View.VISIBLE

                            } else {
                                binding.tabAnaylContent.visibility = View.GONE
                                CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2)
                            }
                        }

                        CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2)
                    }
                } else {
                    mResponseList.clear()
                    CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2)
                }
            }
        }

        // Fills the summary cards from ResponseNewAnalysis. A null LiveData value is ignored. A
        // non-200 code only stops the second shimmer.
        mViewModel.getGetAnalysisNewLiveData().observe(viewLifecycleOwner) { it ->
            if (it == null) {
                return@observe
            }
            if (it.code() == 200) {
                Log.e("eeeeee", "getAnalysisViewModelNew  observing"+it.body())

                val body = it.body() as ResponseNewAnalysis?
                if (body != null) {
                    binding.apply {

                        // Learning time card
                        if (body.timeSpent != "0" && body.timeSpent != null) {
                            learningTimeCardParent.visibility = View.VISIBLE
                            learningTimeTv.text = body.timeSpent + " "
                            learningTimeSubTv.text = body.timeSpentText
                            learningTimeDescTv.text = body.timeSpentDescription
                        } else {
                            learningTimeCardParent.visibility = View.GONE
                        }

                        // No tests attempted: show the suggestion instead of the cards
                        if (body.testsAttempted.contains("0")) {
                            accAnalysisParent.visibility = View.GONE
                            rankAnalysisParent.visibility = View.GONE
                            timeAnaParent.visibility = View.GONE
                            cvInsights.visibility = View.GONE
                            noTestAttemptedView.visibility = View.VISIBLE
                            noDataLayout.noDataParent.visibility = View.VISIBLE
                            noDataLayout.tvNoDataTitle.text = getString(StringResources.you_havnt_attempted_any_tests)
                            noDataLayout.tvNoDataAction.text = getString(StringResources.attempt_a_test)
                        } else {
                            accAnalysisParent.visibility = View.VISIBLE
                            rankAnalysisParent.visibility = View.VISIBLE
                            timeAnaParent.visibility = View.VISIBLE
                            cvInsights.visibility = View.VISIBLE
                            noTestAttemptedView.visibility = View.GONE
                            noDataLayout.noDataParent.visibility = View.GONE
                            noDataLayout.tvNoDataTitle.text = getString(StringResources.you_havnt_attempted_any_tests)
                            noDataLayout.tvNoDataAction.text = getString(StringResources.attempt_a_test)
                        }

                        // Accuracy card
                        if (body.accuracy != null && body.accuracy != "" && body.accuracy != " ") {
                            firebaseAnalytics.logEvent("Analysis_percentile_variation_view", null)
                            accTitleTv.text = body.accuracy + "% "

                            // Unattempted equals total minus (correct + incorrect). For example,
                            // total 50, correct 30 and incorrect 10 give 10. A null incorrect
                            // count subtracts 0, and a null total yields 0. Non-numeric strings
                            // throw NumberFormatException.
                            unAttempted = body.totalQuestions?.toInt()?.let { total ->
                                total - (body.incorrectAnswers?.toInt()?.let { wrong ->
                                    body.correctAnswers?.toInt()?.plus(wrong)
                                } ?: 0)
                            } ?: 0
                            accDescTv.text =
                                "You answered " + body.correctAnswers + " questions correctly out of " + body.totalQuestions + " "
                            incorrectTv.text =
                                body.accuracy + " %"

                            // correctIncorrect is expected to look like "12:5", with correct
                            // before the colon and incorrect after it. Fewer than two parts throws
                            // on get(1). The parts are trimmed of whitespace and control
                            // characters before toInt.
                            if (!TextUtils.isEmpty(body.correctIncorrect)){
                                val correctStatus = body.correctIncorrect?.let { status ->
                                    Regex(":").split(status).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                                }
                                correct = correctStatus?.get(0)?.trim { c -> c <= ' ' }?.toInt()
                                incorrect = correctStatus?.get(1)?.trim { c -> c <= ' ' }?.toInt()

                                correctTv.text = correct.toString()
                                incorrectTv.text = incorrect.toString()

                            }



                        } else accAnalysisParent.visibility = View.GONE


                        // Rank card
                        if (body.percentile != "" && body.percentile != null) {
                            rankTitleTv.text = body.percentile
                            // The total number of students is inferred from rank and percentile as
                            // rank / (100 - percentile) * 100. For example, rank 20 at percentile
                            // 80 gives 20 / 20 * 100 = 100.
                            val totalNumOfStudent1 =
                                body.rank?.toFloat()
                                    ?.div(100 - (body.percentile?.toFloat() ?: 0.0f))
                                    ?.times(100)
                            // Students below the user equal total * percentile / 100. Continuing
                            // the example, 100 * 80 / 100 = 80. Both values are truncated by toInt
                            // when shown.
                            val betterThanStudent =
                                body.percentile?.toFloat()
                                    ?.let { ((totalNumOfStudent1?.times(it))?.div(100f)) }
                            Log.d( "AnalysisActivity", "onCreate: -totalNumOfStudent1--$totalNumOfStudent1" )
                            rankScoringLessTv.text = StringBuilder().append(betterThanStudent?.toInt())
                                .append(" students (out of ")
                                .append(totalNumOfStudent1?.toInt())
                                .append(") are scoring less than you").toString()
                            rankTv.text =
                                body.rank
                            percentileTv.text = body.percentile


                        } else rankAnalysisParent.visibility = View.GONE


                        // Time card
                        if (body.averageTime != null && body.averageTime != "") {
                            timeTitleTv.text = body.averageTime
                            avgTimeTv.text = body.averageTime
                            timeSpentTv.text =
                                body.timeSpentText
                        } else timeAnaParent.visibility = View.GONE

                        // Attempt card
                        if (body.attemptPercentage.isNullOrBlank()) {
                            attemptAnaParent.visibility = View.GONE
                        } else {
                            attempPercTv.text =
                                body.attemptPercentage + "%"
                            attemptedQuesTv.text =
                                body.totalQuestions + "/" + body.availableQuestions
                            attemptDescTv.text =
                                "You have attempted " + body.attemptedQuestions + " questions in " + body.testsAttempted + " tests "
                            timeDescTv.text =
                                "You are a quick thinker!"
                            testsAttemptedTv.text =
                                body.testsAttempted
                        }


                        // Insight card
                        if (body.goodInsights?.isEmpty() == true && body.badInsights?.isEmpty() == true) {
                            cvInsights.visibility = View.GONE
                        } else {
                            cvInsights.visibility = View.VISIBLE
                        }
                        if (body.goodInsights?.isEmpty() == true) {
                            rlTheGood.visibility = View.GONE
                        } else {
                            rlTheGood.visibility = View.VISIBLE
                            // The insights are appended to the retained lists rather than
                            // replacing them, and only when those lists have been created.
                            body.goodInsights?.let { insightGoodNew?.addAll(it) }
                        }
                        if (body.badInsights?.isEmpty() == true) {
                            rlTheBad.visibility = View.GONE
                        } else {
                            rlTheBad.visibility = View.VISIBLE
                            body.badInsights?.let { insightBadNew?.addAll(it) }
                        }
                        totalAttmptedQest = body.attemptedQuestions
                        val correct = body.correctAnswers
                        val incorrect = body.incorrectAnswers
                        // The pie chart is skipped only when both counts are absent, empty or "0".
                        // One non-zero side is enough to draw it.
                        val check1 = correct ==  "0" || correct ==  "" || correct == null
                        val check2 = incorrect ==  "0" || incorrect == "" || incorrect == null
                        if (check1 && check2) {
                            cvPieChartParent.visibility = View.GONE
                            tvAccuracyChart.visibility = View.GONE
                        } else {
                            val correct=body.correctAnswers?.toInt()
                            val incorrect=body.incorrectAnswers?.toInt()
                            // unAttempted is the value computed in the accuracy block above. If
                            // that block was skipped, it keeps its previous value, which starts at
                            // 0.
                            setupAnanlysisChart(correct,incorrect,unAttempted)
                            cvPieChartParent.visibility = View.VISIBLE
                            tvAccuracyChart.visibility = View.VISIBLE
                            showNoDataView(false, 0)
                        }

                        // For recycler view data
                        rvTheGood.layoutManager = LinearLayoutManager(requireContext())
                        rvTheBad.layoutManager = LinearLayoutManager(requireContext())
                        // A null insights list leaves the RecyclerView with a null adapter, so
                        // that list shows nothing.
                        goodInsightAdapter = body.goodInsights?.let { BulletListAdapter(it) }
                        badInsightAdapter = body.badInsights?.let { BulletListAdapter(it) }
                        binding.rvTheGood.adapter = goodInsightAdapter
                        binding.rvTheBad.adapter = badInsightAdapter
                        stopShimmerAndShowView()
                    }
                } else {
                    stopShimmerAndHideVIews()
                }
            } else {
                CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
            }
        }

        try {

            // Handles the activity counts for tests, docs and videos. A count of 0 or null counts
            // as missing. Only when all three are missing is the no-data view shown.
            mViewModel.getGetAnalyticCountLiveData().observe(viewLifecycleOwner) { response ->
                if (response==null)return@observe
                if (response.code() == 200) {
                    val data = (response.body() as UserAnalyticsCounts?)
                    if (data != null) {
                        // Whether each activity count is missing or zero
                        val isTestNull = data.testAttempted==0 || data.testAttempted == null
                        val isDocNull = data.docRead==0 || data.docRead == null
                        val isVideoNull = data.videoWatched==0 || data.videoWatched == null

                        // The horizontal filter row needs at least 2 tests and at least 5 docs and
                        // videos combined. For example, 2 tests, 3 docs and 2 videos shows it,
                        // while 1 test and 10 docs hides it.
                        if (data.testAttempted >= 2 && data.docRead + data.videoWatched >= 5) {
                            binding.horizotalFIlterParent.visibility = View.VISIBLE
                        } else {
                            binding.horizotalFIlterParent.visibility = View.GONE
                        }
                        if (isTestNull && isDocNull && isVideoNull) {
                            showNoDataView(true, 111)
                            stopShimmerAndHideVIews()
                        } else {
                            Log.d("AnalysisActivity", "onCreate: .......3")


                            // With any activity at all, the general analysis loads with course
                            // "0", duration 0 and the flag set.
                            filterDataFromApiCommon("0", 0, true)

                            run {
                                // Picks the "you like" line from the largest count. A strict
                                // maximum wins. A three-way tie, or a video tie for the top,
                                // chooses videos. A doc-test tie above videos chooses docs. Cases
                                // not listed, such as a single top count tied with a lower one,
                                // leave the text unchanged.
                                if (data.testAttempted > data.docRead && data.testAttempted > data.videoWatched) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_attempting_test)
                                } else if (data.docRead > data.testAttempted && data.docRead > data.videoWatched) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_view_docs)
                                } else if (data.videoWatched > data.testAttempted && data.videoWatched > data.docRead) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_watching_videos)
                                } else if (data.videoWatched == data.docRead && data.videoWatched == data.testAttempted) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_watching_videos)
                                } else if (data.videoWatched == data.testAttempted && data.videoWatched > data.docRead &&
                                    data.testAttempted > data.docRead
                                ) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_watching_videos)
                                } else if (data.docRead == data.testAttempted && data.docRead > data.videoWatched &&
                                    data.testAttempted > data.videoWatched
                                ) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_view_docs)
                                } else if (data.docRead == data.videoWatched && data.docRead > data.testAttempted &&
                                    data.videoWatched > data.testAttempted
                                ) {
                                    binding.tvLikeActivity.text = getString(StringResources.like_watching_videos)
                                }
                            }
                            binding.tvTestCount.text = data.testAttempted.toString()
                            binding.tvDocCount.text = data.docRead.toString()
                            binding.tvVideoCount.text = data.videoWatched.toString()

                            // The singular labels are set only when a count is exactly 1. Other
                            // counts keep whatever label the layout or an earlier response set.
                            if (data.videoWatched == 1) {
                                binding.tvVideoLabel.text = "Video\nwatched"
                            }
                            if (data.docRead == 1) {
                                binding.tvDocLabel.text = "Doc\nviewed"
                            }
                            if (data.testAttempted == 1) {
                                binding.tvTestLabel.text = "Test\nattempted"
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("AnalysisActivity", "onStart: " + e.message)
        }

        // Handles course stats for a chosen duration. The local lists are cleared first so each
        // response rebuilds them. Strings such as correct and incorrect must parse as integers, or
        // toInt throws.
        mViewModel.getGetCourseStatsLiveData().observe(viewLifecycleOwner){ response ->
            if (response==null)return@observe
            if (response.code() == 200) {
                (response.body() as CourseStats?)?.let { data ->
                    binding.let {
                        test.clear()
                        contents.clear()


                        if (data.correct.toInt() == 0 && data.incorrect.toInt() == 0) {
                           it.cvPieChartParent.visibility = View.GONE
                           it.testQyestAnaHTv.visibility = View.GONE
                        } else {
                            it.cvPieChartParent.visibility = View.VISIBLE
                            it.testQyestAnaHTv.visibility = View.VISIBLE
                            showNoDataView(false, 3)
                            // The unattempted slice equals attempted minus (correct + incorrect).
                            // For example, 40 attempted with 25 correct and 10 incorrect gives 5.
                            setupAnanlysisChart(data.correct.toInt(), data.incorrect.toInt(), ((data.attemptedQuestions - (data.correct.toInt() + data.incorrect
                                .toInt()))))
                        }

                        if (data.results != null && data.results.size != 0) {


                            testArrayList?.clear()
                            testArrayList?.addAll(data.results)
                            // TO DRAW TWO BARS IN STACKED CHART
                            var count = 0
                            val valuesBarAccuracy: ArrayList<BarEntry> = arrayListOf()
                            val valuesBarPercentile: ArrayList<BarEntry> = arrayListOf()
                            val valuesLine: ArrayList<Entry> = arrayListOf()
                            testArrayListReversed = ArrayList()

                            // Takes at most the first 10 results and reverses them, so the first
                            // result lands at the right end of the chart. x positions run from 1
                            // to n through count.
                            for (i in 0 until min(testArrayList!!.size, 10)) {

                                val test = testArrayList?.get(i)
                                test?.let { testArrayListReversed?.add(it) }
                                Log.e(
                                    "chart",
                                    "percentage" + test?.percentage + "  _accuracy" + test?.accuracy + "__percentile" + test?.percentile
                                )
                            }
                            testArrayListReversed?.let { Collections.reverse(it) }
                            for (test in testArrayListReversed!!) {

                                count++

                                // Bar chart: percentile
                                val percentileStudentBetterThan: Float =
                                    if (!TextUtils.isEmpty(test.percentile) && CommonUtil.isNumeric(test.percentile)) test.percentile!!
                                        .toDouble().toFloat() else 0f

                                // Line chart: percentage
                                val correctAnswer: Float = if (
                                    !TextUtils.isEmpty(
                                        test.percentage
                                    ) && CommonUtil.isNumeric(test.percentage)
                                ) test.percentage!!.toDouble().toFloat() else 0f

                                // Bar chart: accuracy
                                val averageCorrectAnswer: Float = if (!TextUtils.isEmpty(
                                        test.accuracy
                                    ) && CommonUtil.isNumeric(test.accuracy)
                                ) test.accuracy!!.toDouble().toFloat() else 0f

                                valuesLine.add(
                                    Entry(
                                        count.toFloat(),
                                        Math.max(0f, correctAnswer)
                                    )
                                )
                                valuesBarAccuracy.add(
                                    BarEntry(
                                        count + 0f,
                                        Math.max(0f, averageCorrectAnswer)
                                    )
                                )
                                valuesBarPercentile.add(
                                    BarEntry(
                                        count + 0f,
                                        Math.max(0f, percentileStudentBetterThan)
                                    )
                                )
                            }
                            it.cvPercentageChartParent.visibility = View.VISIBLE
                            it.perOverDescTv.visibility = View.VISIBLE
                            it.cvAccuracyChart.visibility = View.VISIBLE
                            it.tvAccuracyChart.visibility = View.VISIBLE


                            if (valuesLine.size > 10) {
                                val last10ValuesLine =
                                    valuesLine.toList()
                                val last10ValuesBarAccuracy =
                                    valuesBarAccuracy.toList()
                                val last10ValuesBarPercentile =
                                    valuesBarPercentile.toList()

                                setupWaveChart(last10ValuesLine as ArrayList<Entry>)
                                setupBarChart(
                                    last10ValuesBarAccuracy as ArrayList<BarEntry>,
                                    last10ValuesBarPercentile as ArrayList<BarEntry>
                                )

                            } else {
                                setupWaveChart(valuesLine)
                                setupBarChart(valuesBarAccuracy, valuesBarPercentile)
                            }

                            stopShimmerAndShowView()
                        } else {
                            stopShimmerAndHideVIews()
                            // The duration is passed as the no-data reason, so the empty view can
                            // reflect which range had no results.
                            if (selectedDuration != null) {
                                showNoDataView(true, selectedDuration!!)
                            }
                        }


                        // The count and detail blocks are filled only when totalTests is non-zero.
                        if (data.totalTests != 0) {
                            val testsAttempted = data.testsAttempted.toString()
                            binding.testsAttemptedTv.text = testsAttempted
                            val timesp =
                                data.totalTests == 0 && data.totalTests.toString() == ""
                            if (timesp) {
                                binding.parentNewTestAttempted.visibility = View.GONE
                            } else {
                                binding.parentNewTestAttempted.visibility = View.VISIBLE
                                binding.tvNewTestAttempted.text = testsAttempted
                                binding.tvTotalTests.text =
                                    "/" + data.totalTests
                            }


                            // Docs block
                            if (data.totalDocs == 0) {
                                binding.parentDocAndVideoBlock.visibility = View.GONE
                            } else {
                                binding.parentDocAndVideoBlock.visibility = View.VISIBLE
                                binding.tvDocsViewed.text =
                                    data.docsViewed.toString()
                                binding.tvTotalDocs.text =
                                    "/" + data.totalDocs
                            }
                            // Learning time
                            if (data.timeSpent != "0" && data.timeSpent != null) {
                                binding.learningTimeTv.text = data.timeSpent + " "
                            } else binding.learningTimeCardParent.visibility = View.GONE

                            binding.tvTestCount.text = testsAttempted
                            totalAttmptedQest = (data.attemptedQuestions.toString())
                            binding.timeSpentTv.text = data.timeSpent
                            binding.avgTimeTv.text = data.timePerQuestion
                            binding.rankTv.text = data.rank.toString()
                            binding.percentileTv.text = data.avPercentile
                            binding.correctTv.text = data.correct
                            binding.incorrectTv.text = data.incorrect.toString()
                            binding.tvDocCount.text = data.docsViewed.toString()

                            // Attempt card
                            if (data.attemptedQuestions != 0 && data.totalQuestions != 0) {
                                binding.attempPercTv.text =
                                    (data.attemptedQuestions * 100 / data.totalQuestions).toString() + "%"
                                binding.attemptedQuesTv.text =
                                    data.attemptedQuestions.toString() + "/" + data.totalQuestions
                            } else {
                                binding.attempPercTv.text = "0%"
                                binding.attemptedQuesTv.text = "0"
                            }
                            binding.attemptDescTv.text =
                                "You have attempted " + data.attemptedQuestions + " questions in " + data.testsAttempted + " tests"

                            // Percentiles are on a 0–100 scale. This constant turns the rank and
                            // percentile ratio into a student count, as in the accuracy example
                            // above.
                            val totalParticipants = 100

                            val totalNumOfStudent1 = data.rank.toFloat() /
                                    (100.0f - data.avPercentile.toFloat()) * totalParticipants
                            val betterThanStudent = (data.avPercentile?.toFloat() ?: 0.0F) *
                                    totalNumOfStudent1 / totalParticipants

                            Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--$totalNumOfStudent1")
                            // This is the same estimate as totalNumOfStudent1, with a null
                            // percentile treated as 0. For example, rank 5 at percentile 90 gives
                            // 50.
                            val totalStudents = (data.rank.toFloat() /
                                    (totalParticipants - (data.avPercentile?.toFloat() ?: 0.0f)) * totalParticipants).toInt()
                            iCorrect = data.correct
                            iQuestion = data.totalQuestions.toString()
                            iAvgAccuracy = data.averageAccuracy
                            // When isHitOtherThanAll is true, the cards switch to generic titles
                            // with sentence descriptions and the subheads are hidden. Otherwise
                            // the numeric titles and subheads are shown.
                            if (isHitOtherThanAll == true) {
                                binding.accTitleTvSubHeadTv.visibility = View.GONE
                                binding.avgTimeSubHeadTv.visibility = View.GONE
                                binding.attempPercSubHeadTv.visibility = View.GONE
                                binding.rankDescTv.visibility = View.GONE
                                binding.accTitleTv.text = "Accuracy analysis"
                                binding.rankTitleTv.text = "Rank analysis"
                                binding.timeTitleTv.text = "Time analysis"
                                binding.attempPercTv.text = "Attempt analysis"
                                val averageAccuracy =
                                    "You answered " + data.correct + " questions correctly out of " + data.attemptedQuestions + "\ntaking your accuracy to " + iAvgAccuracy
                                binding.accDescTv.text = averageAccuracy
                                binding.rankScoringLessTv.text =
                                    "Out of " + totalStudents + " students preparing for " + courseName + ", " + data.avPercentile + "% are scoring less than you"
                                binding.timeDescTv.text =
                                    "You are taking " + data.timePerQuestion + " per question!"
                            } else {
                                binding.accTitleTvSubHeadTv.visibility = View.VISIBLE
                                binding.rankDescTv.visibility = View.VISIBLE
                                binding.avgTimeSubHeadTv.visibility = View.VISIBLE
                                binding.attempPercSubHeadTv.visibility = View.VISIBLE

                                binding.accTitleTv.text = data.averageAccuracy + "% "
                                binding.rankTitleTv.text = data.avPercentile
                                binding.rankScoringLessTv.text = (betterThanStudent.toInt().toString() + " students (out of " + totalNumOfStudent1.toInt() + ") are scoring less than you")
                                binding.accDescTv.text =
                                    "You answered " + iCorrect + " questions correctly out of " + iQuestion
                                binding.timeTitleTv.text = data.timePerQuestion
                                binding.timeDescTv.text = "You are a quick thinker!"
                            }
                        }

                    } //end of binding
                }
            } else {
                stopShimmerAndShowView()
            }
        }

        // Handles stats for a selected category. An empty results list shows the no-data view with
        // reason 2. Strings correct and incorrect must parse as integers for the chart.
        mViewModel.getGetCourseStatsByCategoryLiveData().observe(viewLifecycleOwner) { response ->
            if (response==null)return@observe
            if (response.code() == 200) {
                (response.body() as CourseStats?)?.let { data ->

                    if (!data.results.isEmpty()) {

                        if (data.testsAttempted == 0 && data.totalTests != 0) {
                            binding.attemptAnaParent.setVisible()
                            binding.attempPercTv.text = (data.testsAttempted * data.totalTests / 100).toString() + "%"
                            binding.attemptedQuesTv.text = data.attemptedQuestions.toString() + "/" + data.totalQuestions
                        }
                        // Time card
                        if (data.timePerQuestion == "0 s") {
                            binding.timeAnaParent.setGone()
                        } else {
                            binding.timeAnaParent.setVisible()
                            binding.avgTimeTv.text = data.timePerQuestion
                            binding.learningTimeSubTv.text = data.timeSpent
                            binding.timeTitleTv.text = data.timePerQuestion
                        }


                        if (data.averageAccuracy == "0") {
                            binding.accAnalysisParent.setGone()
                        } else {
                            binding.accAnalysisParent.setVisible()
                            binding.accTitleTv.text = data.averageAccuracy + "% "
                            binding.accDescTv.text =
                                "You answered " + data.correct + " questions correctly out of " + data.attemptedQuestions + "\ntaking your accuracy to " + data.averageAccuracy
                            binding.incorrectTv.text = data.incorrect.toString()
                        }


                        binding.tvTestCount.text = data.testsAttempted.toString()
                        binding.testsAttemptedTv.text = data.testsAttempted.toString()
                        binding.tvDocCount.text = data.docsViewed.toString()


                        if (data.docsViewed == 1) {
                            binding.tvDocLabel.text = "Doc\nviewed"
                        }
                        if (data.testsAttempted == 1) {
                            binding.tvTestLabel.text = "Test\nattempted"
                        }


                        // Percentile
                        binding.percentileTv.text = data.avPercentile
                        binding.rankTv.text = data.rank.toString()
                        binding.rankTitleTv.text = data.avPercentile.toString()
                        binding.learningTimeTv.text = data.totalTimeSpent.toString() + " "
                        binding.correctTv.text = data.correct
                        val totalParticipants = 100

                        // Rank and percentile produce the "out of" total, the same as the duration
                        // stats. For example, rank 10 at percentile 75 gives 40, of whom 30 score
                        // less.
                        val totalNumOfStudent1 = data.rank.toFloat() /
                                (100.0f - data.avPercentile.toFloat()) * totalParticipants
                        val betterThanStudent = (data.avPercentile?.toFloat() ?: 0.0F) *
                                totalNumOfStudent1 / totalParticipants

                        Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--$totalNumOfStudent1")
                        val betterThanStudent1 = betterThanStudent.toInt().toString()
                        val totalNumOfStudent11 = totalNumOfStudent1.toInt().toString()
                        binding.rankScoringLessTv.text =
                            betterThanStudent1 + " students (out of " + totalNumOfStudent11 + ") are scoring less than you"

                        // Correct and incorrect chart
                        if (data.correct == "0" && data.incorrect == "0") {
                            binding.cvPieChartParent.setGone()
                            binding.viewTestSeparator.setGone()
                            binding.tvAccuracyChart.setGone()
                        } else {
                            setupAnanlysisChart(
                                data.correct.toInt(),
                                data.incorrect.toInt(),
                                (data.attemptedQuestions - (data.correct
                                    .toInt() + data.incorrect.toInt()))
                            )
                            binding.cvPieChartParent.setVisible()
                            binding.tvAccuracyChart.show()
                        }

                        binding.timeSpentTv.text = data.totalTimeSpent.toString()

                        stopShimmerAndShowView()

                    } else {
                        stopShimmerAndHideVIews()
                        showNoDataView(true, 2)
                    }
                }
            } else {
                stopShimmerAndShowView()
            }
        }
        // Weak topics are paged by the view model. hasMore controls the "view more" link, and the
        // loading bar is hidden either way.
        mViewModel.getGetWeakTopicsLiveData().observe(viewLifecycleOwner) {
            if (it==null)return@observe
            if (it.code() == 200) {
                val body = it.body() as WeakTopics?
                if (body != null) {
                    if (body.hasMore()) {
                        binding.pbLoading.setGone()
                        binding.tvViewMoreWeak.show()
                    } else {
                        binding.pbLoading.setGone()
                        binding.tvViewMoreWeak.setGone()
                    }
                    if (body.topics != null) {
                        if (!body.topics.isEmpty()) {
                            Log.d(
                                "AnalysisActivity",
                                "onCreate: mViewModel---" + mViewModel.getPage() + ".."
                            )
                            binding.rvWeakTopic.visibility = View.VISIBLE
                            // Pages after 0 append to the shown list. Page 0 replaces the list and
                            // shows at most 5 topics. For example, 8 returned topics show the
                            // first 5.
                            if (mViewModel.getPage() > 0) {
                                weakTopic?.addAll(body.topics)
                                mWeakTopicAdapter.updateData(weakTopic)
                                mWeakTopicAdapter.notifyDataSetChanged()
                            } else {
                                Log.d("AnalysisActivity", "onCreate: ..else..")
                                if (weakTopic != null) weakTopic!!.clear()
                                val dateTime =
                                    Date(System.currentTimeMillis())
                                SimpleDateFormat(
                                    "MMM/dd/yyyy hh:mm:ss a",
                                    Locale.getDefault()
                                ).format(dateTime)
                                if (body.topics.size > 5) {
                                    Log.d("AnalysisActivity", "onCreate: ...>5")
                                    weakTopic?.addAll(body.topics.take(5))
                                    mWeakTopicAdapter.updateData(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: ...else>5")
                                    weakTopic?.addAll(body.topics)
                                    mWeakTopicAdapter.updateData(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                }
                            }
                            binding.viewTestSeparator.visibility = View.VISIBLE
                            binding.tvWeakTopicTitle.visibility = View.VISIBLE
                        } else {
                            binding.viewTestSeparator.visibility = View.GONE
                            binding.tvWeakTopicTitle.visibility = View.GONE
                            binding.rvWeakTopic.visibility = View.GONE
                            binding.tvViewMoreWeak.setGone()
                        }
                    } else {
                        binding.viewTestSeparator.visibility = View.GONE
                        binding.tvViewMoreWeak.setGone()
                        binding.tvWeakTopicTitle.visibility = View.GONE
                        binding.rvWeakTopic.visibility = View.GONE
                        // A null topics list hides the whole weak-topic section. An empty list
                        // hides only its contents.
                        binding.weakTestParent.setGone()
                        binding.tvViewMoreWeak.setGone()
                    }
                }
            }
        }

        // The attempted-tests chart keeps at most the first 10 tests, reversed so the first test
        // is plotted last. Each x value is the list index plus 1.
        mViewModel.getGetAttemptesTestLiveData().observe(viewLifecycleOwner){

            if (it==null)return@observe
            if (it.code() == 200) {
                val body = it.body() as ArrayList<Test>?
                if (body != null) {
                    if (body.size == 0) {
                        binding.cvAccuracyChartParent.visibility = View.GONE
                        binding.cvPercentageChartParent.visibility = View.GONE
                    } else {
                        binding.cvAccuracyChartParent.visibility = View.VISIBLE
                        binding.cvPercentageChartParent.visibility = View.VISIBLE
                        testArrayList?.clear()
                        if (body.size > 10) {
                            testArrayList?.addAll(body.take(10))
                        } else {
                            testArrayList?.addAll(body)
                        }
                        // TO DRAW TWO BARS IN STACKED CHART
                        val valuesBarAccuracy: ArrayList<BarEntry> = arrayListOf()
                        val valuesBarPercentile: ArrayList<BarEntry> = arrayListOf()
                        val valuesLine: ArrayList<Entry> = arrayListOf()
                        testArrayListReversed = ArrayList()

                        testArrayList?.let {
                            for (i in 0 until min(
                                it.size,
                                10
                            )
                            ) {
                                testArrayList?.get(i)?.let { test ->
                                    testArrayListReversed?.add(test)
                                }
                            }
                        }
                        testArrayListReversed?.let { Collections.reverse(it) }
                        for (i in 0 until testArrayListReversed!!.size) {
                            val test = testArrayListReversed?.get(i)

                            // Bar chart: percentile
                            val percentileStudentBetterThan: Float? = if (!TextUtils.isEmpty(test?.percentile) &&
                                CommonUtil.isNumeric(test?.percentile)) {
                                // Non-numeric or empty values become 0f. Negative values are
                                // clamped to 0 when the entries are added.
                                test?.percentile?.toDouble()?.toFloat()
                            } else {
                                0f
                            }

                            // Line chart: percentage
                            val correctAnswer: Float? = if (!TextUtils.isEmpty(test?.percentage) &&
                                CommonUtil.isNumeric(test?.percentage)) {
                                test?.percentage?.toDouble()?.toFloat()
                            } else {
                                0f
                            }

                            // Bar chart: accuracy
                            val averageCorrectAnswer: Float? = if (!TextUtils.isEmpty(test?.accuracy)
                                && CommonUtil.isNumeric(test?.accuracy)
                            ) {
                                test?.accuracy?.toDouble()?.toFloat()
                            } else {
                                0f
                            }
                            valuesLine.add(Entry(i + 1f, Math.max(0f, correctAnswer!!)))
                            valuesBarAccuracy.add(BarEntry(i + 1f, Math.max(0f, averageCorrectAnswer!!)))
                            valuesBarPercentile.add(BarEntry(i + 1f, Math.max(0f, percentileStudentBetterThan!!)))
                        }
                        setupWaveChart(valuesLine)
                        setupBarChart(valuesBarAccuracy, valuesBarPercentile)
                    }
                }
            } else {
                binding.cvAccuracyChartParent.visibility = View.GONE
                binding.cvPercentageChartParent.visibility = View.GONE
            }
        }

        // This removes observers registered with the fragment itself as owner. The new observer is
        // tied to the view lifecycle instead.
        mViewModel.getGetEnrolledCourseLiveData().removeObservers(this)
        mViewModel.getGetEnrolledCourseLiveData().observe(viewLifecycleOwner){

            if (it==null)return@observe
            if (it.code() == 200) {
                val body = it.body() as CourseDictionary?
                if (body != null) {
                    setEnrolledCategory(body)
                    try {
                        if (isFromMyAnalysis == null || isFromMyAnalysis == false){
                            val activity = activity as BaseFragActivity
                            // The enrolled courses are forwarded to whichever host type is active.
                            // A mismatched host is caught and only logged.
                            activity.enrolledCourse.postValue(body)
                        } else {
                            val activity = activity as RecommendedTestActivity
                            activity.enrolledCourse.postValue(body)
                        }

                    }catch (e: ClassCastException){
                        e.printStackTrace()
                        Log.d("AnalysisActivity", "onStart: /." + e.message)
                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                    val enrolledCategory = getEnrolledCategory()
                    // With exactly one category of interest, the filter label shows that
                    // category's title and uses the white arrow. The filter control itself is
                    // shown only when there is more than one category.
                    val showAll = enrolledCategory?.userCategoriesOfInterest?.size == 1
                    if (showAll) {
                        binding.tvFilterCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_selector_white, 0)
                        binding.tvFilterCourse.text = body.userCategoriesOfInterest[0].title
                    } else {
                        binding.tvFilterCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_selector, 0)
                    }
                    if (getEnrolledCategory() != null) {
                        getEnrolledCategory()?.userCategoriesOfInterest?.let { categories ->
                            if (categories.size > 1) {
                                binding.filterCourse.setVisible()
                            } else {
                                binding.filterCourse.setGone()
                            }
                        }
                    }
                }
            }
        }

        coursePosLiveData.removeObservers(this)
        coursePosLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it == 0) {
                    Log.d("AnalysisActivity", "onCreate: /////$it")
                    binding.cvInsights.setVisible()
                } else {
                    binding.cvInsights.setGone()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


}
