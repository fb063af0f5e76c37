/*
 * Shows the user's learning analysis and keeps it in step with the course, time and category
 * filters. onCreateView binds the layout, then initViews wires the clicks and initFragment fires
 * the first requests and registers every observer. Each request method packs the token and filter
 * values into CommonParams for AnalysisViewModel. The matching LiveData observer then toggles
 * cards, fills texts and draws the pie, bar and line charts. Filter state is shared through fields
 * such as courseId, selectedDuration, shouldCallboth and mResponseList. Time and category changes
 * arrive through LiveData on the host, which is a BaseFragActivity or a RecommendedTestActivity
 * depending on the IS_NOT_SHOW_TOP argument.
 */
package com.valmerix.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapterk.AnalysisCourseAdapter
import com.valmerix.adapterk.BulletListAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DashboardContentBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentItem
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserLevel
import com.valmerix.datamodels.WeakTopics.WeakTopic
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.ui.fragments.CategoryFilterDialog
import com.valmerix.ui.fragments.TimeFilterBottomSheetFragment
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.AnalysisViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.valmerix.ColorResources
import com.valmerix.Course.SubCourseActivity
import com.valmerix.LayoutRes
import com.valmerix.activity.TestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.datamodels.WeakTopics
import com.valmerix.util.CommonUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.StyleIds
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.databinding.FragmentAnalysisBinding
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import kotlin.math.min
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ViewIds
import com.valmerix.activity.ActionClickListener
import com.valmerix.activity.DispatchClickListener
import com.valmerix.activity.ViewClickDispatcher
import com.valmerix.constant.AppConstants
import com.valmerix.constant.Constants
import com.valmerix.databinding.CurrencyOptionBinding
import com.valmerix.databinding.HeaderCourseBinding
import com.valmerix.databinding.NoDataOptionsBinding
import com.valmerix.databinding.ShimmerQuotesBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings
import android.os.Build
import com.valmerix.sharedpref.ValmerixSharePref
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * The whole screen lives in this fragment. Network results reach it only through the LiveData of
 * mViewModel, which viewModels() scopes to the fragment, so paging state such as mViewModel.page
 * lasts as long as the fragment instance and not longer.
 */
@AndroidEntryPoint
@Keep
class AnalysisFragNewKot : HiltFragment() {

    /**
     * Assigned once in onCreateView from the hand-built binding. Nearly every method reads it, so
     * none of them may run before onCreateView has built it.
     */
    lateinit var binding: DashboardContentBinding
    var insightView = false
    /**
     * Created in onCreateView. The help-layout click and callInitViews15 show it through safe
     * calls, so a click that comes before creation does nothing instead of throwing.
     */
    private var bottomSheetDialogFrag: TimeFilterBottomSheetFragment? = null
    /**
     * The horizontal course filter. Each tap forwards the tapped item and its adapter position to
     * onCourseItemClicked, where position 0 means the synthetic all-courses entry.
     */
    private val mHeaderAdapter = AnalysisCourseAdapter { data, position ->
        onCourseItemClicked(data, position)
    }
    /**
     * Labels for the time filter, filled by initializeList in the order All Time, Yesterday, 7
     * days, 30 days. The time observers in initFragment index it with the sheet value 0 to 3, so
     * this order must match the sheet's order.
     */
    private var allTimeTist: ArrayList<String>? = null
    /**
     * Holds the tests from the latest course-stats or attempted-tests response. Each of those
     * observers clears it and refills it before it copies at most ten tests into
     * testArrayListReversed.
     */
    private var testArrayList: ArrayList<Test>? = null

    private var test = ArrayList<Any>()
    /**
     * correct and incorrect are parsed from the colon-separated Correct_Incorr_Quest value of the
     * overall analysis response, for example "30:12" gives 30 and 12.
     */
    private var correct: Int? = null
    private var incorrect: Int? = null
    /**
     * Starts at 0 and is rewritten only when the overall accuracy card is filled. The overall pie
     * chart takes its not-attempted slice from whatever value this field holds at that moment.
     */
    private var unAttempted: Int? = 0
    /**
     * The day window sent as "days" with course stats and weak topics: 0 for all time, or 1, 7 or
     * 30. showNoDataView also receives it as filterPosition, where those same values pick the
     * matching empty message. It is only ever assigned integers, so the !! in onCourseSelection
     * holds.
     */
    private var selectedDuration: Int? = 0
    /**
     * The course id sent with course stats and weak topics. "0" is used as the all-courses value
     * when no course can be found for the header selection.
     */
    private var courseId: String? = null
    /**
     * Shown in the course-specific rank sentence and passed in the practice and learn bundles.
     */
    private var courseName: String? = null
    private var contents = ArrayList<Any>()


    lateinit  var firebaseAnalytics: FirebaseAnalytics
    private var timelineList: ArrayList<Content>? = null
    /**
     * Holds at most ten tests in the reverse of the response order. The chart entries use 1-based
     * positions in this list as x values, and both marker views map highlighted points back to
     * titles through it. It must therefore be rebuilt from the same tests the charts are drawn
     * from, and whichever stats response arrives last owns it.
     */
    private var testArrayListReversed: ArrayList<Test>? = null
    /**
     * Read from the IS_NOT_SHOW_TOP argument. Null or false means the host is cast to
     * BaseFragActivity. True means it is cast to RecommendedTestActivity, which also hides the
     * header and app bar. The value decides which host LiveData is observed and which activity
     * gets finished or receives the course dictionary.
     */
    private var isFromMyAnalysis: Boolean? = null
    /**
     * Both formatters use the "yyyy-MM-dd" pattern with the default locale and are created in
     * initializeList.
     */
    private var sdfAPI: SimpleDateFormat? = null
    private var sdfItem: SimpleDateFormat? = null
    private var coursesNames: ArrayList<String>? = null

    private var analysesArr = ArrayList<Any>()
    /**
     * Overwritten by both the overall analysis response and the course-stats response, so it holds
     * the attempted-question count of whichever arrived last.
     */
    private var totalAttmptedQest: String? = null

    /**
     * Rebuilt from each overall analysis response: good insights are shown in popularList and bad
     * ones in recentList.
     */
    private var goodInsightAdapter: BulletListAdapter? = null
    private var insightGoodNew: ArrayList<String>? = null
    private var badInsightAdapter: BulletListAdapter? = null

    private var insightBadNew: ArrayList<String>? = null
    /**
     * iQuestion, iCorrect and iAvgAccuracy are captured from the course-stats response just before
     * they are used in the accuracy sentence.
     */
    private var iQuestion: String? = null
    private var iCorrect: String? = null
    private var iAvgAccuracy: String? = null
    /**
     * Read from default preferences in onCreateView, with "0" as the default, before initViews
     * runs. If it contains "Class" or "class", the title becomes a report card instead of an
     * analysis.
     */
    private var catName: String? = null
    /**
     * The latest enrolled-course response. The size of its userCategoriesOfInterest decides
     * whether the category filter is shown and whether tapping it opens CategoryFilterDialog: more
     * than one category is needed.
     */
    var enrolledCategory: CourseDictionary? = null
    /**
     * The backing list handed to mWeakTopicAdapter. A page-0 response replaces its contents with
     * at most five topics, and later pages append to it.
     */
    private var weakTopic: ArrayList<WeakTopic>? = null


    /**
     * Set true when a course other than the all-courses entry is selected. The course-stats
     * observer then hides the overall labels and writes course-specific headings and sentences.
     */
    private var isHitOtherThanAll: Boolean? = null
    /**
     * When true, the time-filter handlers request course stats and weak topics for courseId and
     * selectedDuration. Time values 1 to 3 set it, value 0 clears it, and onCourseSelection copies
     * its isTapped argument into it.
     */
    private var shouldCallboth: Boolean? = null
    /**
     * Null until onCreateView assigns it. The safe calls elsewhere are skipped while it is null,
     * but the !! reads in the level and referral dialogs would throw.
     */
    private var defaultPreferences: SharedPreferences? = null

    /**
     * Filter list shown by mHeaderAdapter. Once a non-empty course list arrives, index 0 is always
     * a synthetic CoursesListForStatsFilterData(0) entry and the server courses follow it. The
     * time-filter handlers index this list with the header's selected position.
     */
    private var mResponseList = ArrayList<CoursesListForStatsFilterData>()

    private var timelineListViewedContent: ArrayList<ContentItem>? = null

    /**
     * Formats pie values without decimals. DecimalFormat rounds half-even, so 12.6 shows as 13 and
     * 12.5 as 12.
     */
    private val df: DecimalFormat = DecimalFormat("#")
    /**
     * Formats line-chart values to one decimal place, so 72.46 becomes 72.5 and 70.0 becomes 70.
     */
    private val df2: DecimalFormat = DecimalFormat("#.#")
    /**
     * Assigned in onCreateView before initViews and assigned again in initializeList and
     * observeDataForCourseListOfAttemptedTest. Every request method reads the token and user id
     * from it, so no request may be built before onCreateView reaches that point.
     */
    private lateinit var userCacheManager: UserCacheManager

    private val mViewModel: AnalysisViewModel by viewModels()
    /**
     * The practice and learn buttons of each weak-topic row call onPracticeClick and onLearnClick.
     */
    private val mWeakTopicAdapter = WeakTopicAdapter(::onPracticeClick, ::onLearnClick)
    /**
     * The selected header position. Its observer in initFragment shows filterLayout only for
     * position 0, the all-courses entry, and hides it for any course.
     */
    private val coursePosLiveData = MutableLiveData<Int>()

    /**
     * JVM-static helpers that take the fragment as their first argument, so click listeners can
     * dispatch to them without holding a bound method.
     */
    companion object {
        const val TAG = "AnalysisActivity"
        // Logs both the view and the click event, then plays the tutorial through CommonUtil with
        // the fixed video id passed below. The requireActivity call throws if the fragment is not
        // attached.
        @JvmStatic
        fun onTutorialVideoViewClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_top_vid_tutorial_view",null)
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_top_vid_tutorial_click",null)
            CommonUtil.playTutorialVideo(analysisFragNew.requireActivity(), "iaKySstDrx0")

        }

        // Logs only the click event before playing the same tutorial video as
        // onTutorialVideoViewClick.
        @JvmStatic
        fun onTutorialVideoClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_vid_tutorial_click",null)
            CommonUtil.playTutorialVideo(analysisFragNew.requireActivity(), "iaKySstDrx0")

        }

        @JvmStatic
        fun onVideoTutorialClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_vid_tutorial_click",null)
            CommonUtil.playTutorialVideo(analysisFragNew.requireActivity(), "iaKySstDrx0")
        }

        // Opens the list of tests the user has not yet attempted, with the fragment's activity as
        // the context.
        @JvmStatic
        fun onUnattemptedTestsClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.startActivity(
                Intent(
                    analysisFragNew.activity,
                    UnAttemptedTestActivity::class.java
                )
            )
        }

        // Lets a dispatcher trigger the private level request. The bottom sheet appears only when
        // that request succeeds while the fragment is still attached.
        @JvmStatic
        fun onUserLevelClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            analysisFragNew.apiCallForUserLevelDetails()

        }

        // The cast requires the host to be a BaseFragActivity. Any other host makes it throw
        // ClassCastException instead of closing the screen.
        @JvmStatic
        fun onInitViewsClick(analysisFragNew: AnalysisFragNewKot, it: View?) {
            (analysisFragNew.activity as BaseFragActivity).finish()
        }

        /**
         * The header's back button (from initViews).
         */
        @JvmStatic
        fun callInitViews(analysisFragNew: AnalysisFragNewKot, it: View?) {
            (analysisFragNew.activity as BaseFragActivity).finish()
        }

        /**
         * The time filter (from initViews).
         */
        @JvmStatic
        fun callInitViews15(analysisFragNew: AnalysisFragNewKot, it: View?) {
            // Logs the same event name as the help-layout click in initViews, so both entry points
            // to the time filter count together.
            analysisFragNew.firebaseAnalytics.logEvent("Analysis_time_filter_click", null)
            analysisFragNew.bottomSheetDialogFrag?.show(
                analysisFragNew.childFragmentManager,
                analysisFragNew.bottomSheetDialogFrag?.tag
            )
        }

        // Bound to the close icon of the level sheet. That sheet is not cancelable, so this is its
        // only way to close.
        @JvmStatic
        fun showLevelPopupNewDismiss(mBottomSheetDialog: BottomSheetDialog, it: View) {

            mBottomSheetDialog.dismiss()
        }
    
}


    /**
     * Switches the screen to one course: it stores the course id and title, publishes the
     * position, empties the cached lists and then fires the new requests. Course stats are
     * requested only when isTapped is true. The overall analysis, page 0 of weak topics and the
     * enrolled course are always requested.
     */
    private fun onCourseSelection(
        selectedCourse: CoursesListForStatsFilterData ,
        position: Int ,
        isTapped: Boolean
    ) {
        Log.d(TAG, "onCourseSelection: position ----2 $position")

        courseId = selectedCourse.couId.toString()
        Log.d("AnalysisActivity", "onCourseSelection: $isTapped")
        shouldCallboth = isTapped
        courseName = selectedCourse.title

        Log.d(TAG, "onCourseSelection: emitted -----3 $position")
        // Both LiveData receive the same position. The local one drives filterLayout visibility
        // through its observer in initFragment, and the view model's copy is set in the same step.
        coursePosLiveData.value = position
        mViewModel.courseposLiveData.value = position
        // Clearing has to come before the new requests. Otherwise the insight and weak-topic
        // responses would be appended to the previous course's lists.
        clearAnalysisPrvsData()
        // selectedDuration is never null here because it starts at 0 and only ever receives
        // integers.
        if (shouldCallboth == true) observeCourseState(courseId, selectedDuration!!)
        observerAnalysisNewData()
        binding.tagText.visibility = View.VISIBLE
        // Page 0 makes observeWeakTopic reset the view-model page and empty weakTopic, so the
        // first response replaces the list instead of being appended to it.
        observeWeakTopic(courseId, selectedDuration, 0)
        observerEnrolledCourse()
    }


    /**
     * Posts CallOfflineAPIEvent on the default EventBus and then swaps flFragment in the parent
     * fragment manager for the practice screen. The subject comes from the tapped row and the
     * course from the fragment's current selection. Adding the transaction to the back stack lets
     * Back return to this analysis.
     */
    private fun onPracticeClick(weakTopic: WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_weakness_practice_now_click", null)
        EventBus.getDefault().post(CallOfflineAPIEvent())
        val practiceFrag = PracticeWeakspotsFragment()
        val bundle = Bundle()
        bundle.putString(Constants.SUBJECT_ID, weakTopic.subjectId.toString())
        bundle.putString(Constants.SUBJECT_NAME, weakTopic.subjectName)
        bundle.putString(Constants.COURSE_ID, courseId)
        bundle.putString(Constants.COURSE_NAME, courseName)
        practiceFrag.setArguments(bundle)
        // parentFragmentManager throws IllegalStateException if the fragment is no longer attached
        // when the row is tapped.
        val fragmentManager = parentFragmentManager
        val fragmentTransaction =
            fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flFragment, practiceFrag)
            .addToBackStack("PracticeWeakspotsFragment").commit()
    }

    /**
     * Same navigation as onPracticeClick but to LearnNowfragment, and it logs no analytics event.
     */
    private fun onLearnClick(weakTopic: WeakTopic) {
        Log.d(TAG, "onLearnClick: ---11")
        EventBus.getDefault().post(CallOfflineAPIEvent())
        val learnNowFrag = LearnNowfragment()
        val bundle = Bundle()
        bundle.putString(Constants.SUBJECT_ID, weakTopic.subjectId.toString())
        bundle.putString(Constants.SUBJECT_NAME, weakTopic.subjectName)
        // Prefers the topic's own course id and falls back to the selected courseId only when the
        // topic carries none.
        bundle.putString(Constants.COURSE_ID, weakTopic.courseId ?: courseId)
        bundle.putString(Constants.COURSE_NAME, courseName)
        learnNowFrag.setArguments(bundle)
        val fragmentManager = parentFragmentManager
        val fragmentTransaction =
            fragmentManager.beginTransaction()
        fragmentTransaction.replace(com.valmerix.R.id.flFragment, learnNowFrag)
            .addToBackStack("LearnNowfragment").commit()
    }

    /**
     * Fetches the user's level over RxJava: the request runs on the io scheduler and results are
     * delivered on the main thread, where success opens showLevelPopupNew. The Disposable passed
     * to onSubscribe is not kept, so the request is not cancelled when the view goes away. The
     * isAdded checks decide whether a result may still touch the UI.
     */
    private fun apiCallForUserLevelDetails() {
        // CommonParams.Builder.add takes the value first and the parameter name second. The same
        // pattern is used by every request builder in this class.
        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(userCacheManager.getUserId(), "UserId")
        val params = CommonParams(builder)
        RestClient.getApiInterfaceWithRxJava()
            .getUserLevelDetails(params.map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserLevel> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(newLevelDetail: UserLevel) {
                    // The progress dialog is dismissed before the isAdded check, so it closes even
                    // when the popup is not shown. onError dismisses it as well.
                    ProgressDialogHelper.dismissProgressDialog()
                    if (isAdded) {
                        showLevelPopupNew(newLevelDetail)
                    }
                }

                // The failure message goes to the log with TAG, and the toast appears only while
                // the fragment is attached, because requireContext would throw otherwise.
                override fun onError(e: Throwable) {
                    ProgressDialogHelper.dismissProgressDialog()
                    Log.e(TAG, "apiCallForUserLevelDetails: " + e.message)
                    if (isAdded) Toast.makeText(requireContext(), "Unable to load level details", Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Empties the in-memory result lists but leaves views, mResponseList and the scalar fields
     * untouched. Lists that are still null before initializeList runs are skipped by the safe
     * calls.
     */
    private fun clearAnalysisPrvsData() {
        Log.d("AnalysisActivity", "clearAnalysisPrvsData: --1")
        analysesArr?.clear()
        test?.clear()
        contents?.clear()
        timelineList?.clear()
        testArrayList?.clear()
        insightGoodNew?.clear()
        insightBadNew?.clear()
        contents?.clear()
        weakTopic?.clear()
        coursesNames?.clear()
        timelineListViewedContent?.clear()
    }

    /**
     * Reloads the all-courses view: it starts the shimmer, empties the cached lists, then requests
     * the overall analysis, page 0 of weak topics, the attempted tests and the enrolled course.
     * courseId and selectedDur reach only the weak-topic request, and CourseCall is not read.
     */
    private fun filterDataFromApiCommon(courseId: String, selectedDur: Int?, CourseCall: Boolean) {
        startShimmerHideView()
        clearAnalysisPrvsData()
        observerAnalysisNewData()
        observeWeakTopic(courseId, selectedDur, 0)
        observeTestAttempted()
        observerEnrolledCourse()
    }


    /**
     * Sets up the header and list bindings that do not depend on any response. It reads catName
     * and userCacheManager, so onCreateView must assign both before calling it.
     */
    private fun initViews() {
        binding.authorSlot.backButton.visibility = View.VISIBLE
        binding.authorSlot.backButton.setOnClickListener { v: View? -> (activity as BaseFragActivity).finish() }
        // split always returns at least one element, so nameAr[0] exists even for an empty name.
        // For a two-word name, only the first word goes into the title.
        val nameAr =
            userCacheManager.getUserName().split(" ").toTypedArray()
        if (catName?.contains("Class") == true || catName?.contains("class") == true) {
            binding.authorSlot.titleView.text = nameAr[0] + "\'s Report Card"
            binding.tabCount.text = getString(R.string.report_card)
        } else {
            binding.authorSlot.titleView.text = nameAr[0] + "\'s Analysis"
            binding.authorSlot.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            binding.authorSlot.titleView.visibility = View.VISIBLE
            binding.tabCount.text = getString(R.string.learning_analysis)
        }
        // The header starts with position 0, the all-courses entry that is inserted once the
        // course list arrives.
        binding.courseList.adapter = mHeaderAdapter
        mHeaderAdapter.selectedPosition = 0

        binding.helpLayout.setOnClickListener { v: View? ->
            firebaseAnalytics.logEvent("Analysis_time_filter_click", null)
            bottomSheetDialogFrag?.show(
                childFragmentManager,
                bottomSheetDialogFrag?.tag
            )
        }
        // The category dialog opens only when the user follows more than one category. It receives
        // the list as a Serializable under CAT_LIST and is shown on the activity's fragment
        // manager, not the child manager.
        binding.tabLayout.setOnClickListener { v: View? ->
            firebaseAnalytics.logEvent("Analysis_category_filter_click", null)
            if ((enrolledCategory != null) && (enrolledCategory?.userCategoriesOfInterest?.size!! > 1)) {
                // The elvis return leaves the click handler silently when the category list is
                // null.
                val catListData = enrolledCategory?.userCategoriesOfInterest ?: return@setOnClickListener
                val bundle = Bundle()
                bundle.putSerializable("CAT_LIST", catListData)
                val dialog = CategoryFilterDialog()
                dialog.setArguments(bundle)
                dialog.show(
                    requireActivity().supportFragmentManager,
                    dialog.tag
                )
            }
        }
        binding.featuredList.layoutManager = LinearLayoutManager(requireContext())
        binding.featuredList.adapter = mWeakTopicAdapter
        // "View more" for weak topics: it shows the loading bar, hides itself, moves the
        // view-model page forward and requests that page. For example, from page 0 the first tap
        // requests page 1, and the observer appends the result because the page is now above 0. A
        // null courseId is sent as "0".
        binding.tagText.setOnClickListener { v: View? ->
            firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            binding.loadingBar.show()
            binding.tagText.hide()
            mViewModel.page = mViewModel.page + 1
            observeWeakTopic(
                if (courseId != null) courseId!! else "0",
                selectedDuration,
                mViewModel.page
            )
        }
    }



    /**
     * Creates fresh lists for every cached collection, fills the four time labels and builds the
     * date formatters. It also gives userCacheManager a new instance. initFragment calls it before
     * any observer can write into these lists.
     */
    private fun initializeList() {

        userCacheManager = UserCacheManager(requireContext())
        allTimeTist = ArrayList()
        testArrayList = arrayListOf()
        allTimeTist?.add("All Time")
        allTimeTist?.add("Yesterday")
        allTimeTist?.add("7 days")
        allTimeTist?.add("30 days")
        analysesArr = ArrayList()
        test = ArrayList()
        insightGoodNew = ArrayList()
        insightBadNew = ArrayList()
        contents = ArrayList()
        weakTopic = ArrayList()
        coursesNames = ArrayList()
        timelineList = ArrayList()
        sdfAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdfItem = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Replaces mResponseList with a new empty list. The course-list observer fills this new
        // instance and hands it to mHeaderAdapter.
        mResponseList = ArrayList()
    }

    /**
     * Requests stats for one course and day window. The call returns early without any request
     * when the cached token is empty. days is sent as a string, so 7 becomes "7" and a null
     * duration becomes "null".
     */
    private fun observeCourseState(courseId: String?, selectedDuration: Int?) {
        if (TextUtils.isEmpty(userCacheManager.getToken())) return
        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(courseId, "courseId")
            .add("" + selectedDuration, "days")
        val params = CommonParams(builder)
        mViewModel.getCourseStatsViewModel(params.map)
    }

    /**
     * Requests stats for a category across courses and starts the shimmer first. Unlike
     * observeCourseState, it has no token check and passes days as an Int. The category observers
     * in initFragment call it with course "0" and days 0.
     */
    private fun observeCourseStateByCategory(
        courseId: String?, selectedDuration: Int?,
        selectedCategory: String?
    ) {
        startShimmerHideView()
        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(courseId, "courseId")
            .add(selectedCategory, "catId")
            .add(selectedDuration, "days")
        val params = CommonParams(builder)
        mViewModel.getCourseStatsByCategoryViewModel(params.map)
    }

    /**
     * Gets a new UserCacheManager before building the request. Its response fills mResponseList
     * through the course-list observer.
     */
    private fun observeDataForCourseListOfAttemptedTest() {
        userCacheManager = UserCacheManager(requireContext())
        val builder =
            CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager.getToken(), "token")
                .add(userCacheManager.getUserId(), "UserId")
        val params = CommonParams(builder)
        mViewModel.getCourseListOfAttemptedTestViewModel(params.map)
    }

    /**
     * Requests the test, document and video counts, which need only the API key and token. Its
     * observer either shows the no-activity state or calls filterDataFromApiCommon to load the
     * all-courses analysis.
     */
    private fun observeGetUserAnalyticCount() {
        Log.d("AnalysisActivity", "observeGetUserAnalyticCount: --2")
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
        val params : CommonParams = CommonParams(builder)
        mViewModel.getAnalticCountViewModel(params.map)
    }

    /**
     * Requests the attempted-test list. Its observer draws the charts from at most ten of those
     * tests.
     */
    private fun observeTestAttempted() {
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(userCacheManager.getUserId(), "UserId")
        val params = CommonParams(builder)
        mViewModel.getAttemptTestVm(params.map)
    }

    /**
     * pageNumber is written into the request as given. Only page 0 resets mViewModel.page to 0 and
     * empties weakTopic, so any other page keeps the list for the observer to append to.
     */
    private fun observeWeakTopic(courseId: String?, selectedDuration: Int?, pageNumber: Int) {
        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(courseId, "courseId")
            .add(selectedDuration, "days")
            .add(pageNumber, "pageNumber")
        val params = CommonParams(builder)
        if (pageNumber == 0) mViewModel.page = 0
        if (mViewModel.page == 0) {
            weakTopic?.clear()
        }
        Log.d("AnalysisActivity", "observeWeakTopic: .....4---" + params.map)
        mViewModel.getWeakTopicsPViewModel(params.map)
    }
     /**
      * Requests the overall analysis. This request sends the user id under the key userid, in
      * lower case, while the other requests use UserId.
      */
     private fun observerAnalysisNewData() {
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(userCacheManager.getUserId(), "userid")
        val params = CommonParams(builder)
        mViewModel.getAnalysisViewModelNew(params.map)
    }

    /**
     * Requests the enrolled course dictionary with ShowCourseProgress set to 1. Its observer
     * stores the result in enrolledCategory and forwards it to the host activity.
     */
    private fun observerEnrolledCourse() {
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getUserId(), "UserId")
            .add(1, "ShowCourseProgress")
            .add(userCacheManager.getToken(), "token")
        val params = CommonParams(builder)
        mViewModel.getEnrolledCourse(params.map)
    }

    /**
     * Handles a header tap. It logs, posts the position, hides the empty state, starts the shimmer
     * and marks the tapped chip selected. Position 0 resets the screen to the all-exams layout and
     * requests the analytic counts, whose observer then reloads everything for course "0". Any
     * other position switches to the course layout and requests course stats and page 0 of weak
     * topics with days 0, whatever time filter was active.
     */
    fun onCourseItemClicked(data: CoursesListForStatsFilterData, position: Int) {
        firebaseAnalytics.logEvent("Analysis_courses_filter_click",null)
        // postValue is delivered asynchronously on the main thread, so filterLayout changes
        // slightly after the rest of this method has run.
        coursePosLiveData.postValue(position)
        courseName = data.title
        binding.includedOne.root.visibility = View.GONE
        startShimmerHideView()

        mHeaderAdapter.selectedPosition = position
        // A full refresh redraws both the previously selected chip and the new one.
        mHeaderAdapter.notifyDataSetChanged()

        if (position==0){

            clearAnalysisPrvsData()


            observeGetUserAnalyticCount()


            // Resets the stored time and category choices to 0. The time key is spelled
            // selctedtime, and onStop writes the same spelling, so the two must stay identical.
            defaultPreferences?.edit()?.putInt("selctedtime",0)?.apply()
            ValmerixSharePref.putInt(0, "selctedtime")   // where the time sheet reads it from API 23 on
            defaultPreferences?.edit()?.putInt("selectedCategory",0)?.apply()

            binding.tabLayout.isSelected = false
            binding.helpLayout.isSelected = false
            binding.tabTitle.text = "All Exams"
            binding.amountText.text = "All Time"

            binding.hintSubText.visibility = View.GONE
            binding.helpLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
            binding.tabCount.visibility = View.VISIBLE
            // The course-stats observer reads this flag to choose the overall wording.
            isHitOtherThanAll = false

            binding.bottomLayout.visibility = VISIBLE
            binding.subtitleText.visibility = VISIBLE
            binding.legendOne.visibility = VISIBLE
            binding.valueTwo.visibility = VISIBLE
            binding.toolbarTitle.visibility = VISIBLE

            binding.pageTwoLayout.visibility = GONE
            binding.chipScroll.visibility = VISIBLE
            binding.tabIndicator.visibility = VISIBLE
            binding.iconTwo.visibility = VISIBLE
            binding.levelText.visibility = VISIBLE
        }else{
            binding.hintSubText.text = "${data.title} course analysis"
            binding.hintSubText.visibility = View.VISIBLE

            binding.bottomLayout.visibility = GONE
            binding.chipScroll.visibility = GONE
            binding.tabCount.visibility = GONE
            // Marks the screen as showing a single course, so the next course-stats response
            // writes course-specific headings.
            isHitOtherThanAll = true

            binding.helpLayout.visibility = GONE
            binding.tabLayout.visibility = GONE
            binding.headerLayout.visibility = GONE

            binding.pageTwoLayout.visibility = VISIBLE
            binding.levelText.visibility = GONE
            binding.iconTwo.visibility = GONE
            binding.tabIndicator.visibility = GONE
            // Course stats here always use days 0, even if a time filter was chosen earlier.
            observeCourseState(data.couId.toString(),0)
            observeWeakTopic(data.couId.toString(),0, 0)
        }
    }

    /**
     * Opens SubCourseActivity for the topic's course and base course, marked as enrolled. A null
     * id reaches the bundle as the string "null" because toString is called on it.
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

    /**
     * Opens TestActivity with the topic name and the topic's course id as topicId.
     */
    fun onItemPracticeClicked(weakTopic: WeakTopics.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_practice_incorrect_click",null)
        val intent = Intent(requireContext(), TestActivity::class.java)
        intent.putExtra("name", weakTopic.name)
        intent.putExtra("topicId", weakTopic.courseId.toString())
        startActivity(intent)
    }

    /**
     * Draws the correct, incorrect and not-attempted pie. The chart shows raw counts formatted by
     * df and hides the slice labels, so only the legend names the slices. Callers pass counts they
     * computed from a response.
     */
    private fun setupAnanlysisChart(correct: Int?, incorrect: Int?, notAttempted: Int?) {

        Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val tfBold = Typeface.createFromAsset(requireContext().assets, "fonts/lato_black.ttf")

        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.getDescription().setEnabled(false)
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

        val l: com.github.mikephil.charting.components.Legend = binding.pieChart.getLegend()
        l.setVerticalAlignment((com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM))
        l.setHorizontalAlignment((com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT))
        l.setOrientation((com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL))
        l.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.almost_black))
        l.setXOffset(14f)
        l.setDrawInside(false)

        l.setXEntrySpace(7f)
        l.setYEntrySpace(0f)
        l.setYOffset(0f)

        // entry label styling
        binding.pieChart.setEntryLabelColor(Color.WHITE)

        // This later false overrides the true set at the start, so slices show counts and not
        // percentages. For example, 12 correct answers show as 12.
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

        val dataSet = com.github.mikephil.charting.data.PieDataSet(entries, "")
        dataSet.setValueTextColor(ContextCompat.getColor(requireContext(), ColorResources.white_white))
        dataSet.setValueTextSize(13f)
        dataSet.setDrawIcons(false)
        dataSet.setValueTypeface(tfBold)

        // add a lot of colors
        val colors = ArrayList<Int>()

        // The first three colors belong to the slices in the order they were added. The material
        // colors follow and are used only when there are more slices.
        colors.add(ContextCompat.getColor(requireContext(), ColorResources.barchart_blue))
        colors.add(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))
        colors.add(ContextCompat.getColor(requireContext(), ColorResources.grey_new666))

        for (c in com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS)
            colors.add(c)


        dataSet.setColors((colors))


        dataSet.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return df.format(value.toDouble())
            }
        })


        val data = com.github.mikephil.charting.data.PieData(dataSet)

        // setData must come before invalidate, which redraws the chart with the new slices.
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

    /**
     * Draws accuracy and percentile as grouped bars, one pair per test. groupBars repositions the
     * bars along x from 0, so a bar's x no longer matches its test's position, and
     * AccuracyMarkerView therefore looks titles up by value.
     */
    private fun setupBarChart(accuracy: ArrayList<BarEntry>, percentile: ArrayList<BarEntry>) {


        val typeFace = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val countedArr = ArrayList<Int>()
        countedArr.add(accuracy.size)
        countedArr.add(percentile.size)
        // maxCount is the longer list's length. Both lists are built in the same loop, so they
        // normally have the same length.
        val maxCount = countedArr.max()?: 0

        binding.barChart.getDescription().setEnabled(false)

        binding.barChart.setMaxVisibleValueCount(100)

        binding.barChart.setDrawBorders(false)
        binding.barChart.setPinchZoom(false)

        binding.barChart.setDrawBarShadow(false)

        binding.barChart.setDrawGridBackground(false)



        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv: MarkerView = AccuracyMarkerView(requireContext(), LayoutRes.item_view_graph_marker)
        mv.chartView = binding.barChart // For bounds control

        binding.barChart.marker = mv


        val set1: com.github.mikephil.charting.data.BarDataSet

        // create a dataset and give it a type
        set1 = com.github.mikephil.charting.data.BarDataSet(accuracy, "Accuracy")


        set1.setColor(ContextCompat.getColor(requireContext(), ColorResources.barchart_blue))
        set1.setDrawValues(false)
        set1.setHighlightEnabled((true))

        set1.setHighLightAlpha(40)

        set1.setHighLightColor(ContextCompat.getColor(requireContext(), ColorResources.barchart_blue_selected))

        val set2: com.github.mikephil.charting.data.BarDataSet


        com.github.mikephil.charting.data.BarDataSet(percentile, "Percentile")
        set2 = com.github.mikephil.charting.data.BarDataSet(percentile, "Percentile")


        set2.setColor(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))
        set2.setDrawValues(false)
        set2.setHighlightEnabled((true))

        set2.setHighLightAlpha(40)
        set2.setHighLightColor(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red_selected))

        // Data sets are added in set1, set2 order, which fixes the indices that the marker reads.
        val data = com.github.mikephil.charting.data.BarData(set1,set2)


        data.setValueFormatter(com.github.mikephil.charting.formatter.LargeValueFormatter())
        data.setValueTypeface(typeFace)
        // Groups start at x 0 with a group space of 0.08 and a bar space of 0.03. The same two
        // numbers are passed to getGroupWidth when the axis maximum is set, so changing them here
        // means changing them there too.
        data.groupBars(0f, 0.08f, 0.03f)


        binding.barChart.setData(data)

        val legend = binding.barChart.getLegend()


        legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT)
        legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        legend.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.almost_black))

        legend.setTypeface(typeFace)
        legend.setYOffset(10f)
        legend.setTextSize(10f)
        legend.setYEntrySpace(10f)
        legend.setXOffset(12f)

        val xAxis = binding.barChart.getXAxis()
        xAxis.setTypeface(typeFace)
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawLabels(false)

        // With the library's default bar width of 0.85, one group is (0.85 + 0.03) * 2 + 0.08 =
        // 1.84 wide. Ten tests then give 1.84 * 10 + 0.2 = 18.6 as the axis maximum, which leaves
        // a small margin after the last group.
        xAxis.setAxisMaximum(binding.barChart.getBarData().getGroupWidth(0.08f, 0.03f)*maxCount+0.2f)

        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisLineWidth(1.8f)
        xAxis.setAxisLineColor(ContextCompat.getColor(requireContext(), ColorResources.bar_xaxisline_color))

        var leftAxis = binding.barChart.getAxisLeft()
        leftAxis.setValueFormatter(com.github.mikephil.charting.formatter.LargeValueFormatter())

        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)

        leftAxis.setAxisLineWidth(2f)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawGridLinesBehindData(true)

        // The axis starts at 0 and keeps 35 percent empty space above the tallest bar for the
        // marker.
        leftAxis.setSpaceTop(35f)
        leftAxis.setAxisMinimum(0f)

        leftAxis.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.almost_black))


        val rightAxis = binding.barChart.getAxisRight()
        rightAxis.setEnabled(false)

        binding.barChart.getDescription().setEnabled(false)


        binding.barChart.invalidate()

    }

    /**
     * Draws each test's percentage as a smoothed, filled line, with x being the test's 1-based
     * position in testArrayListReversed. The left axis is fixed from -5 to 110, so points at 0 and
     * 100 are not cut off, and a dashed limit line marks 0.
     */
    private fun setupWaveChart(accuracy: java.util.ArrayList<Entry>) {
        // PercentageMarkerView turns a highlighted x back into an index of testArrayListReversed
        // by subtracting 1.
        val mv: MarkerView = PercentageMarkerView(requireContext(), LayoutRes.item_view_graph_marker)
        mv.chartView = binding.lineChart // For bounds control
        binding.lineChart.marker = mv

        val tf = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")

        // enable touch gestures
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)

        var set1: com.github.mikephil.charting.data.LineDataSet


        // create a dataset and give it a type
        set1 = com.github.mikephil.charting.data.LineDataSet(accuracy, "Percentage")
        set1.setColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.barchart_blue
            )
        )
        set1.setMode((com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER))
        // A cubic intensity of 0.2 controls how strongly the bezier mode rounds the line between
        // points.
        set1.setCubicIntensity(0.2f)
        set1.setDrawFilled((true))
        set1.setDrawCircles((true))
        set1.setDrawIcons(false)
        set1.setLineWidth(1.8f)
        set1.setCircleHoleColor(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))

        set1.setCircleColor(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))

        set1.setValueTextColor(ContextCompat.getColor(requireContext(), ColorResources.pure_black))
        set1.setValueTextSize(10f)
        set1.setDrawValues((false))
        set1.setValueTypeface((tf))

        // The fill uses the same resolved red as the circles.
        set1.setFillColor(ContextCompat.getColor(requireContext(), ColorResources.barchrt_red))

        // The alpha is on a 0 to 255 scale, so 15 gives a faint tint under the line.
        set1.setFillAlpha((15))
        set1.setDrawVerticalHighlightIndicator((false))
        set1.setDrawHorizontalHighlightIndicator((false))
        // The fill runs down to the axis minimum, -5, instead of the zero line, so the tint
        // reaches the chart's bottom edge.
        set1.setFillFormatter(IFillFormatter { _, _ -> binding.lineChart.getAxisLeft().axisMinimum })

        set1.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return df2.format(value.toDouble())
            }
        })

        val lineData = com.github.mikephil.charting.data.LineData(set1)

        val l = binding.lineChart.getLegend()
        l.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.almost_black))
        l.setFormToTextSpace(10f)
        l.setTypeface((tf))

        // A dashed line at 0, placed in the visible gap that the -5 minimum leaves below zero.
        val ll2 = com.github.mikephil.charting.components.LimitLine(0f)
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.setLineColor(ContextCompat.getColor(
            requireContext(),
            ColorResources.grey_new_1
        ))


        ll2.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM)


        binding.lineChart.getAxisLeft().addLimitLine(ll2)
        binding.lineChart.getXAxis().setDrawGridLines(false)
        binding.lineChart.getXAxis().setAxisLineWidth(1f)
        binding.lineChart.getXAxis().setPosition(
            com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM_INSIDE)
        binding.lineChart.getXAxis().setDrawLabels(false)
        binding.lineChart.getXAxis().setXOffset(10f)
        binding.lineChart.getXAxis().setTypeface(tf)
        binding.lineChart.getXAxis().setDrawAxisLine(false)


        binding.lineChart.getXAxis().setAxisLineColor(
            ContextCompat.getColor(requireContext(), ColorResources.grey_new_1))

        val leftAxis = binding.lineChart.getAxisLeft()
        leftAxis.setSpaceBottom((-2f))
        leftAxis.setDrawAxisLine((true))
        leftAxis.setDrawLabels((true))
        // Fixed bounds make the axis ignore the data range, so values above 110 or below -5 are
        // drawn outside the plotted area.
        leftAxis.setAxisMaximum(110f)
        leftAxis.setAxisMinimum(-5f)
        leftAxis.setDrawGridLines((true))
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // The axis line color is resolved with ContextCompat, like the other colors here.
        leftAxis.setAxisLineColor(ContextCompat.getColor(requireContext(), ColorResources.grey_new_1))
        leftAxis.setAxisLineWidth(1f)
        leftAxis.setTypeface((tf))
        leftAxis.setTextColor((ContextCompat.getColor(requireContext(), ColorResources.almost_black)))

        val rightAxis: com.github.mikephil.charting.components.YAxis = binding.lineChart.axisRight
        rightAxis.setTypeface((tf))
        rightAxis.setTextColor((ContextCompat.getColor(requireContext(), ColorResources.almost_black)))
        rightAxis.setEnabled((false))
        binding.lineChart.setDrawGridBackground(false)

        // add data
        binding.lineChart.getDescription().setEnabled(false)
        binding.lineChart.setData(lineData)

        binding.lineChart.invalidate()

    }

    /**
     * Shows the user-level bottom sheet and fills it from the response. It also saves the content,
     * test and correct-answer counts into the user_level preferences. The sheet cannot be
     * cancelled, so only the close icon dismisses it.
     */
    private fun showLevelPopupNew(level: UserLevel?) {
        val preferenceNewLevel = requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)
        val special = BottomSheetDetailedLearningAnalysisBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), StyleIds.AppBottomSheetDialogTheme2)
        mBottomSheetDialog.setContentView(special.root)
        mBottomSheetDialog.show()
        // The peek height is in pixels and is set after show, while the sheet is already on
        // screen.
        mBottomSheetDialog.behavior.peekHeight = 1800
        // The same coupon text is sent as inviteCode when the coupon layout opens the payment
        // screen.
        special.couponValue.text = "VALMERIX200"
        // This reads defaultPreferences with !!, so it relies on onCreateView having set that
        // field. A missing converted_earn_emoney value leaves only the earn prefix.
        special.learnEarnValue.text = getString(StringResources.earn_a) + " " + defaultPreferences!!.getString("converted_earn_emoney", "")
        if (level != null) {
            val like = level.upvotesRequired
            // The upvote row is hidden when no upvotes are required. Otherwise, for example, 5
            // points per 10 upvotes shows "+5" and "For every 10 upvotes".
            if (like != 0) {
                special.upvotesLayout.visibility = View.VISIBLE
                special.upvoteValue.text = "+%s".format(level.upvotePoints)
                special.upvoteText.text = "For every %s upvotes".format(level.upvotesRequired)
            } else {
                special.upvoteValue.text = "+0"
                special.upvoteText.text = "For 0 upvotes"
                special.upvotesLayout.visibility = View.GONE
            }
            // A zero joining bonus leaves whatever text the layout already holds.
            if (level.joiningBonus != 0) {
                special.joiningBonusValue.text = "+%s".format(level.joiningBonus)
            }
            special.correctAnswerValue.text = "+%s".format(level.correctAnswerPoints)
            // Integer division truncates, so 25 learning minutes shows "+2" and 9 shows "+0".
            if (level.learningMinutes != 0) {
                special.valueText.text = "+%s".format(level.learningMinutes / 10)
            } else {
                special.valueText.text = "+0"
            }
            special.nameText.text = "For %s learning minutes".format(level.learningMinutes)
            special.correctAnswerText.text = "For %s correct answers".format(level.correctAnswers)
            // Three separate edits each apply asynchronously. They write to the user_level file,
            // not to defaultPreferences.
            preferenceNewLevel.edit().putInt("content", level.content).apply()
            preferenceNewLevel.edit().putInt("test", level.testCount).apply()
            preferenceNewLevel.edit().putInt("correct_answers", level.correctAnswers).apply()
            special.myLearningLevelValue.text = "" + level.level
        }
        special.closeIcon.setOnClickListener { showLevelPopupNewDismiss(mBottomSheetDialog, it) }
        special.learnShareLayout.setOnClickListener { showLevelPopupNewReferral(this, it) }
        special.couponCodeLayout.setOnClickListener { showLevelPopupNewPayment(this, it) }
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.show()
    }

    /**
     * Opens the referral sheet on the fragment that is passed in. The clicked view is not used.
     */
    fun showLevelPopupNewReferral(analysisFragNewKot: AnalysisFragNewKot, it: View) {

        analysisFragNewKot.showReferralDemoDialog()
    }

    /**
     * Without a network connection only the no-internet toast appears. Otherwise it opens
     * PaymentBaseActivity with the stored category, course "0" and the fixed invite code. catId
     * and catName default to "0" when they are not stored, and the !! requires defaultPreferences
     * to be set.
     */
    fun showLevelPopupNewPayment(analysisFragNewKot: AnalysisFragNewKot, it: View) {

        if (!CommonUtil.isNetworkConnected(analysisFragNewKot.requireActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(analysisFragNewKot.requireActivity())
        } else {
            val bundle = Bundle()
            bundle.putString("catId", analysisFragNewKot.defaultPreferences!!.getString("catId", "0"))
            bundle.putString("catName", analysisFragNewKot.defaultPreferences!!.getString("catName", "0"))
            bundle.putString("courseId", "0")
            bundle.putString("inviteCode", "VALMERIX200")
            startActivity(Intent(analysisFragNewKot.requireActivity(), PaymentBaseActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * Switches between the empty state and the result layout. When isTabLayoutGone is true, the
     * empty state shows with a message and a button. When it is false, the empty state is hidden.
     * filterPosition 0, 1, 7 and 30 pick the matching no-tests message, and 111, sent when all
     * activity counts are zero, picks the no-activity variant. For example, (true, 7) shows the
     * last-7-days message with an attempt-a-test button.
     */
    private fun showNoDataView(isTabLayoutGone: Boolean, filterPosition: Int) {
        val somethingIsWrongMSG = when(filterPosition) {
            0 -> userCacheManager.userName + ", " + getString(StringResources.you_have_not_attempted_any_test)
            1 -> userCacheManager.userName + ", You have not attempted any tests yesterday"
            7 -> userCacheManager.userName + ", You have not attempted any tests in the last 7 days"
            30 -> userCacheManager.userName + ", You have not attempted any tests in the last 30 days"
            else -> userCacheManager.userName + ", " + getString(StringResources.you_have_not_attempted_any_test)
        }
        if (isTabLayoutGone){
            binding.listLayout.visibility = View.GONE
            binding.sectionDividerNine.visibility = View.GONE
            binding.summaryCard.visibility = View.VISIBLE
            binding.includedOne.root.visibility = View.VISIBLE
            when (filterPosition) {
                // The no-activity state also hides the chips, the first page, the level views and
                // the header.
                111 -> {
                    binding.chipScroll.visibility = View.GONE
                    binding.pageOneLayout.visibility = View.GONE
                    binding.levelText.visibility = View.GONE
                    binding.iconTwo.visibility = View.GONE
                    binding.headerLayout.visibility = View.GONE
                    binding.includedOne.emptyImageView.setImageResource(DrawableResources.ic_emptystate)
                    binding.includedOne.noDataText.text = "You don\u2019t have enough activity to generate analysis"
                    binding.includedOne.buttonText.text = "Continue Learning"
                }

                else -> {
                    binding.pageOneLayout.visibility = View.VISIBLE
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.includedOne.emptyImageView.setImageResource(DrawableResources.ic_test)
                    binding.includedOne.noDataText.text = somethingIsWrongMSG
                    binding.includedOne.buttonText.text = getString(StringResources.attempt_a_test)
                }
            }
            binding.includedOne.buttonText.show()
            // The listener is replaced on every call, so the button acts on the latest
            // filterPosition.
            binding.includedOne.buttonText.setOnClickListener {
                showNoDataViewRetry(filterPosition, this, it)
            }
        }else{
            binding.summaryCard.visibility = View.GONE
            when (filterPosition) {
                // Filter 11, used when a category changes, only hides the empty state. The list
                // stays hidden because startShimmerHideView has just hidden it.
                11 -> {
                    binding.includedOne.root.visibility = View.GONE
                }

                else -> {
                    binding.includedOne.root.visibility = View.GONE
                    binding.pageOneLayout.visibility = View.VISIBLE
                    binding.sectionDividerNine.show()
                    binding.listLayout.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * For 111 it closes the host. It casts to RecommendedTestActivity when isFromMyAnalysis is
     * true and to BaseFragActivity otherwise, and either cast throws if the host differs. Any
     * other position opens the unattempted-test list, and a missing activity is only printed.
     */
    fun showNoDataViewRetry(filterPosition: Int, analysisFragNewKot: AnalysisFragNewKot, it: View) {
        when (filterPosition) {
            111 -> {
                if (analysisFragNewKot.isFromMyAnalysis == true) {
                    (analysisFragNewKot.activity as RecommendedTestActivity).finish()
                } else {
                    (analysisFragNewKot.activity as BaseFragActivity).finish()
                }
            }

            else -> {
                try {
                    startActivity(Intent(analysisFragNewKot.requireContext(), UnAttemptedTestActivity::class.java))
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showReferralDemoDialog() {
        val special = ReferAndEarnBinding.inflate(layoutInflater)
        firebaseAnalytics.logEvent("Popup_LearnEarn_view",null)
        special.referralMessageTitleText.setText(StringResources.learn_earn)
        special.shareCodeTwoText.visibility = View.VISIBLE
        // The !! reads require defaultPreferences to be set. A stored empty coupon leaves the
        // layout's invite text as it is.
        if (!TextUtils.isEmpty(defaultPreferences!!.getString("user_coupon_code", ""))) {
            val couponCode = defaultPreferences!!.getString("user_coupon_code", "")
            special.inviteCodeText.text = couponCode
        }
        val earnEmoney = defaultPreferences!!.getString("converted_earn_emoney", "")
        if (!TextUtils.isEmpty(earnEmoney)) {
            // CommonUtil.toSpanned turns the br and b tags into line breaks and bold text.
            special.referralMessageText.text = CommonUtil.toSpanned("Share your invite code and<br>earn $earnEmoney for every<br>friend you invite")
            special.referralMessageOneText.text = CommonUtil.toSpanned("<b>Invite your friends<br></b> to study<br> on ValmeRix App")
            special.referralMessageTwoText.text= CommonUtil.toSpanned("<b>Friend signs up<br></b>using your<br>invite link/code")
            special.referralMessageThreeText.text = CommonUtil.toSpanned("You both get<br><b>$earnEmoney as ValmeRix<br>Money</b>")
        }
        val mBottomSheetDialog = BottomSheetDialog(requireActivity())
        mBottomSheetDialog.setContentView(special.root)
        mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        special.shareCodeLayout.setOnClickListener { showReferralDemoShare(this, mBottomSheetDialog, it) }
        special.referLayout.setOnClickListener { showReferralDemoLearnEarnShare(this, mBottomSheetDialog, it) }
        special.shareCodeTwoText.setOnClickListener { showReferralDemoWhatsappShare(this, mBottomSheetDialog, it) }
        // Any exception from show is printed, and the Share_popup1_view event is then not logged.
        try {
            mBottomSheetDialog.show()
            firebaseAnalytics.logEvent("Share_popup1_view",null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses before sharing, so the sheet is gone when the share screen appears. The other two
     * share handlers follow the same order with their own event names.
     */
    fun showReferralDemoShare(analysisFragNewKot: AnalysisFragNewKot, mBottomSheetDialog: BottomSheetDialog, it: View) {
        analysisFragNewKot.firebaseAnalytics.logEvent("Share_popup1_share",null)
        mBottomSheetDialog.dismiss()
        CommonUtil.shareApp(analysisFragNewKot.requireActivity())
    }

    private fun showReferralDemoLearnEarnShare(analysisFragNewKot: AnalysisFragNewKot, mBottomSheetDialog: BottomSheetDialog, it: View) {
        analysisFragNewKot.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click",null)
        mBottomSheetDialog.dismiss()
        CommonUtil.shareApp(analysisFragNewKot.requireActivity())
    }

    private fun showReferralDemoWhatsappShare(analysisFragNewKot: AnalysisFragNewKot, mBottomSheetDialog: BottomSheetDialog, it: View) {
        analysisFragNewKot.firebaseAnalytics.logEvent("Share_popup1_whatsapp",null)
        mBottomSheetDialog.dismiss()
        CommonUtil.shareApp(analysisFragNewKot.requireActivity())
    }

    /**
     * Hides the result list and starts the footer shimmer with a fresh status quote. Each response
     * path then ends with stopShimmerAndShowView or stopShimmerAndHideVIews.
     */
    private fun startShimmerHideView() {
        binding.listLayout.visibility = View.GONE
        binding.footerSlot.quotesText.text = CommonUtil.getStatusText(requireContext())
        CommonUtil.startShimmer(binding.footerSlot.shimmerLayout)
    }

    /**
     * Used when a response has no data: it stops the shimmer and keeps the list, a divider and the
     * first page hidden.
     */
    private fun stopShimmerAndHideVIews() {
        CommonUtil.stopShimmer(binding.footerSlot.shimmerLayout)
        binding.listLayout.visibility = View.GONE
        binding.sectionDividerNine.visibility = View.GONE
        binding.pageOneLayout.visibility = View.GONE
    }

    /**
     * Stops the shimmer and reveals both the result list and the course header.
     */
    private fun stopShimmerAndShowView() {
        CommonUtil.stopShimmer(binding.footerSlot.shimmerLayout)
        binding.listLayout.visibility = View.VISIBLE
        binding.courseList.visibility = View.VISIBLE
    }

    /**
     * Finds a test title by comparing a bar's value with each test's accuracy (code 1) or
     * percentile (code 2) as floats. The first matching test wins, so two tests with the same
     * accuracy both show the first one's title. It returns an empty string when nothing matches,
     * for example for a bar that was clamped from a negative value up to 0.
     */
    fun getTitle(columnValue: Float, code: Int): String {
        for (t in testArrayListReversed!!) {
            when(code){
                1->{
                    if (columnValue == t.accuracy.toFloat()) {
                        return t.title
                    }
                }
                2 ->{
                    if (columnValue == t.percentile.toFloat()) {
                        return t.title
                    }
                }
            }

        }
        return ""
    }

    /**
     * Scrolls the course header so a selected chip near the end comes into view. For a ten-entry
     * list and position 6, it first scrolls toward 8, and because 6 equals 10 - 4 it then also
     * scrolls toward 3.
     */
    fun highlightPosition(highlightFrom: Int) {
        if (highlightFrom >= 3) {
            Log.d("AnalysisActivity", "highlightPosition: ---->4")
            binding.courseList.layoutManager?.smoothScrollToPosition(
                binding.courseList,
                null,
                highlightFrom + 2
            )
        }
        if (highlightFrom == (mResponseList?.size?.minus(4) ?: 0)){
            binding.courseList.layoutManager?.smoothScrollToPosition(
                binding.courseList,
                null,
                highlightFrom - 3
            )
        }
    }



    /**
     * Runs the startup sequence: banner shimmer, screen setup, argument read, position reset, list
     * creation, then the course-list and analytic-count requests, then every observer. The
     * requests go out before the observers exist. LiveData hands its latest value to an observer
     * when it becomes active, so a response that arrives early is still delivered.
     */
    fun initFragment(){
        // The cast throws ClassCastException if rbOption is not a ShimmerFrameLayout.
        CommonUtil.startShimmer(binding.bannerSlot.rbOption as ShimmerFrameLayout)
        CommonUtil.initScreen(requireActivity())

        val bundle = arguments
        // Bundle.getBoolean returns false for a missing key, so this is null only when the
        // fragment has no arguments at all.
        isFromMyAnalysis = bundle?.getBoolean("IS_NOT_SHOW_TOP")
        Log.d("AnalysisActivity", "initialize22: ..." + isFromMyAnalysis)

        // Starting at 0 makes the position observer show filterLayout for the all-courses view.
        coursePosLiveData.postValue(0)

        clearAnalysisPrvsData()

        initializeList()
        observeDataForCourseListOfAttemptedTest()
        observeGetUserAnalyticCount()


        // The host casts inside throw ClassCastException for an unexpected host. The catch prints
        // it, and the host filters stay unwired, while the view-model observers below are still
        // registered.
        try {


            if (isFromMyAnalysis == null || isFromMyAnalysis == false){
                val activity = activity as BaseFragActivity
                // time is the index picked in the time sheet: 0, 1, 2 or 3 map to 0, 1, 7 and 30
                // days. Index 0 returns to the all-exams view through the analytic counts. The
                // other indices pick the header's course and request its stats for the chosen
                // window.
                activity.dayLiveData.observe(viewLifecycleOwner) { time ->
                    if (time != null) {
                        Log.d("AnalysisActivity", "onItemClickOfDays: ..." + time)

                        // Every time change first clears shouldCallboth, hides the empty state and
                        // starts the shimmer. The branches below then decide whether new stats are
                        // requested.
                        shouldCallboth = false
                        showNoDataView(false, 10)
                        startShimmerHideView()
                        when (time) {
                            // Requesting the analytic counts reloads everything, because that
                            // observer calls filterDataFromApiCommon with course "0" and days 0.
                            0 -> {
                                binding.summaryLayout.setVisible()
                                mViewModel.page = 0
                                binding.tabTitle.text = "All Exams"
                                binding.helpLayout.isSelected = false

                                selectedDuration = 0
                                binding.amountText.text = allTimeTist?.get(0)

                                Log.d("AnalysisActivity", "onItemClickOfDays: --0")


                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            }

                            1 -> {
                                binding.amountText.text = allTimeTist?.get(1)

                                selectedDuration = 1
                                shouldCallboth = true
                                // getOrNull protects against an empty or shorter list. Position 0
                                // yields the synthetic entry, whose couId is 0, so the all-courses
                                // view sends course "0" either way.
                                val course: CoursesListForStatsFilterData? =
                                    mResponseList.getOrNull(mHeaderAdapter.selectedPosition ?: 0)
                                // A null couId gives a null string, which TextUtils.isEmpty treats
                                // as empty, so the else branch sends course "0".
                                if (course != null && !TextUtils.isEmpty(course.couId?.toString())) {
                                    binding.filterLayout.setGone()
                                    courseId = course.couId?.toString()
                                } else {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            2 -> {
                                binding.amountText.text = allTimeTist?.get(2)

                                selectedDuration = 7
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    mResponseList.getOrNull(mHeaderAdapter.selectedPosition ?: 0)
                                if (course != null && !TextUtils.isEmpty(course.couId?.toString())) {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = course.couId.toString()
                                } else {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            3 -> {
                                binding.amountText.text = allTimeTist?.get(3)

                                selectedDuration = 30
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    mResponseList.getOrNull(mHeaderAdapter.selectedPosition ?: 0)
                                if (course != null && !TextUtils.isEmpty(course.couId?.toString())) {
                                    analysesArr.clear()
                                    courseId = course.couId?.toString()
                                } else {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }

                            }

                            else -> {
                                binding.amountText.text = allTimeTist?.get(0)
                            }
                        }

                        // The time chip stays highlighted for any window other than all time.
                        // Index 2, for example, sets it selected.
                        binding.helpLayout.isSelected = !(time == 0 && selectedDuration == 0)
                        // Time windows and categories cannot both apply. A time request therefore
                        // resets the stored category to 0 and hides the category tab before
                        // fetching course stats and page 0 of weak topics.
                        if (shouldCallboth == true) {
                            binding.summaryLayout.setGone()
                            binding.tabLayout.setGone()
                            defaultPreferences?.edit()
                                ?.putInt("selectedCategory", 0)
                                ?.apply()
                            Log.d("AnalysisActivity", "onItemClickOfDays: -----shouldCallboth-----")

                            observeCourseState(courseId, selectedDuration)
                            observeWeakTopic(courseId, selectedDuration, 0)
                        }
                    }
                }

                // category.pos 0 returns to all exams through the analytic counts. Any other
                // category resets the stored time choice to 0, hides the time chip and requests
                // that category's stats across all courses with days 0.
                activity.categoryLiveData.observe(viewLifecycleOwner) { category ->
                    if (category != null) {
                        Log.d(
                            "AnalysisActivity",
                            "onItemClickOfCatogary: ----#" + category.pos
                        )
                        startShimmerHideView()
                        // Filter 11 only hides the empty state, so the result list stays hidden
                        // under the shimmer until the response arrives.
                        showNoDataView(false, 11)
                        if (category.pos == 0) {
                            binding.summaryLayout.setVisible()
                            binding.helpLayout.setVisible()
                            binding.helpLayout.isSelected = false
                            selectedDuration = 0
                            binding.amountText.text = allTimeTist?.get(0)
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")

                            binding.tabLayout.isSelected = false
                            binding.tabTitle.text = "All Exams"
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                            binding.footerLayout.setVisible()

                            clearAnalysisPrvsData()
                            observeGetUserAnalyticCount()
                            shouldCallboth = false
                        } else {
                            clearAnalysisPrvsData()
                            defaultPreferences?.edit()?.putInt("selctedtime", 0)
                                ?.apply()
                            ValmerixSharePref.putInt(0, "selctedtime")
                            binding.summaryLayout.setGone()
                            binding.helpLayout.setGone()
                            binding.tabTitle.text = category.catName
                            binding.tabLayout.isSelected = true
                            observeCourseStateByCategory("0", 0, category.id.toString())
                            binding.footerLayout.setGone()
                        }
                    }
                }

            }else{
                // For the RecommendedTestActivity host, the header and app bar are hidden. Filters
                // come from daysSelected and categorySelected, which are handled exactly like the
                // BaseFragActivity LiveData above, so a change to one block needs the same change
                // in the other.
                binding.authorSlot.root.visibility = View.GONE
                binding.appBarLayout.visibility = View.GONE
                val activity = activity as RecommendedTestActivity
                // Same mapping as the other host: index 0 to 3 become 0, 1, 7 and 30 days.
                activity.daysSelected.observe(viewLifecycleOwner) { time ->
                    Log.e("eeeeee", "positionFIlterTime  observing")
                    if (time != null) {
                        Log.d("AnalysisActivity", "onItemClickOfDays: ..." + time)

                        shouldCallboth = false
                        showNoDataView(false, 10)
                        startShimmerHideView()
                        when (time) {
                            0 -> {
                                binding.summaryLayout.setVisible()
                                mViewModel.page = 0
                                binding.tabTitle.text = "All Exams"
                                binding.helpLayout.isSelected = false

                                selectedDuration = 0
                                binding.amountText.text = allTimeTist?.get(0)

                                Log.d("AnalysisActivity", "onItemClickOfDays: --0")


                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            }

                            1 -> {
                                binding.amountText.text = allTimeTist?.get(1)

                                selectedDuration = 1
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    mResponseList.getOrNull(mHeaderAdapter.selectedPosition ?: 0)
                                if (course != null && !TextUtils.isEmpty(course.couId?.toString())) {
                                    binding.filterLayout.setGone()
                                    courseId = course.couId?.toString()
                                } else {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            2 -> {
                                binding.amountText.text = allTimeTist?.get(2)

                                selectedDuration = 7
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    mResponseList.getOrNull(mHeaderAdapter.selectedPosition ?: 0)
                                if (course != null && !TextUtils.isEmpty(course.couId?.toString())) {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = course.couId.toString()
                                } else {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }
                            }

                            3 -> {
                                binding.amountText.text = allTimeTist?.get(3)

                                selectedDuration = 30
                                shouldCallboth = true
                                val course: CoursesListForStatsFilterData? =
                                    mResponseList.getOrNull(mHeaderAdapter.selectedPosition ?: 0)
                                if (course != null && !TextUtils.isEmpty(course.couId?.toString())) {
                                    analysesArr.clear()
                                    courseId = course.couId?.toString()
                                } else {
                                    binding.filterLayout.setGone()
                                    analysesArr.clear()
                                    courseId = "0"
                                }

                            }

                            else -> {
                                binding.amountText.text = allTimeTist?.get(0)
                            }
                        }

                        binding.helpLayout.isSelected = !(time == 0 && selectedDuration == 0)
                        if (shouldCallboth == true) {
                            binding.summaryLayout.setGone()
                            binding.tabLayout.setGone()
                            defaultPreferences?.edit()
                                ?.putInt("selectedCategory", 0)
                                ?.apply()
                            Log.d("AnalysisActivity", "onItemClickOfDays: -----shouldCallboth-----")

                            observeCourseState(courseId, selectedDuration)
                            observeWeakTopic(courseId, selectedDuration, 0)
                        }
                    }
                }

                // Same handling as the other host's category observer.
                activity.categorySelected.observe(viewLifecycleOwner) { category ->
                    Log.e("eeeeee", "positionFIlterCategory  observing")
                    if (category != null) {
                        Log.d(
                            "AnalysisActivity",
                            "onItemClickOfCatogary: ----#" + category.pos
                        )
                        startShimmerHideView()
                        showNoDataView(false, 11)
                        if (category.pos == 0) {
                            binding.summaryLayout.setVisible()
                            binding.helpLayout.setVisible()
                            binding.helpLayout.isSelected = false
                            selectedDuration = 0
                            binding.amountText.text = allTimeTist?.get(0)
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")

                            binding.tabLayout.isSelected = false
                            binding.tabTitle.text = "All Exams"
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                            binding.footerLayout.setVisible()

                            clearAnalysisPrvsData()
                            observeGetUserAnalyticCount()
                            shouldCallboth = false
                        } else {
                            clearAnalysisPrvsData()
                            defaultPreferences?.edit()?.putInt("selctedtime", 0)
                                ?.apply()
                            ValmerixSharePref.putInt(0, "selctedtime")
                            binding.summaryLayout.setGone()
                            binding.helpLayout.setGone()
                            binding.tabTitle.text = category.catName
                            binding.tabLayout.isSelected = true
                            observeCourseStateByCategory("0", 0, category.id.toString())
                            binding.footerLayout.setGone()
                        }
                    }
                }
            }




        }catch (e: ClassCastException){
            // Only the stack trace and a log line are produced. The host filters then do nothing
            // for this view.
            e.printStackTrace()
            Log.d("AnalysisActivity", "onStart: /.")
        } catch (e: Exception){
            e.printStackTrace()
        }

        binding.hintSubText.visibility = View.GONE


        mViewModel.getCourseListOfAttemptedTestLiveData.observe(viewLifecycleOwner){
            Log.e("eeeeee", "etCourseListOfAttemptedTestLiveDa  observing")
            // For a 200 response with courses, it rebuilds mResponseList with the synthetic
            // all-courses entry at index 0 and submits it to the header. An empty course list
            // hides the header instead. The banner shimmer is stopped on every path that has a
            // body.
            if (it != null) {
                // A non-200 response empties the filter list. A later time filter then falls back
                // to course "0".
                if (it.code() == 200) {
                    val body = it.body() as ResponseCoursesListForStatsFilter?

                    if (body != null) {
                        val courses = body.courses
                        if (courses != null) {
                            if (!courses.isEmpty()) {
                                mResponseList.clear()
                                mResponseList.addAll(courses)
                                // Inserting at index 0 shifts every server course by one, which
                                // keeps header positions aligned with mResponseList indices.
                                mResponseList.add(0, CoursesListForStatsFilterData(couId = 0))
                                mHeaderAdapter.submitList(mResponseList)
                                CommonUtil.stopShimmer(binding.bannerSlot.rbOption as ShimmerFrameLayout)
                                binding.courseList.visibility = View.VISIBLE

                            } else {
                                binding.courseList.visibility = View.GONE
                                CommonUtil.stopShimmer(binding.bannerSlot.rbOption as ShimmerFrameLayout)
                            }
                        }

                        CommonUtil.stopShimmer(binding.bannerSlot.rbOption as ShimmerFrameLayout)
                    }
                } else {
                    mResponseList.clear()
                    CommonUtil.stopShimmer(binding.bannerSlot.rbOption as ShimmerFrameLayout)
                }
            }
        }

        // Fills the all-courses cards from the overall analysis: learning time, accuracy, rank,
        // time per question, attempts, insights and the pie chart. A 200 response with no body
        // hides the views, and any other code only stops the footer shimmer.
        mViewModel.getAnalysisNewLiveData.observe(viewLifecycleOwner) { it ->
            if (it == null) {
                return@observe
            }
            if (it.code() == 200) {
                Log.e("eeeeee", "getAnalysisViewModelNew  observing"+it.body())

                val body = it.body() as ResponseNewAnalysis?
                if (body != null) {
                    binding.apply {

                        // Learning time card
                        if (body.LearningTime != "0" && body.LearningTime != null) {
                            bottomLayout.visibility = View.VISIBLE
                            authorRole.text = body.LearningTime + " "
                            oldPriceText.text = body.Total_Tests_Time
                            errorText.text = body.Total_Docs_Time
                        } else {
                            bottomLayout.visibility = View.GONE
                        }

                        // No tests attempted: show the suggestion instead of the cards
                        if (body.Test_attempted?.trim() == "0") {
                            contentLayout.visibility = View.GONE
                            legendLayout.visibility = View.GONE
                            ratingLayout.visibility = View.GONE
                            filterLayout.visibility = View.GONE
                            sectionDividerSix.visibility = View.VISIBLE
                            includedTwo.root.visibility = View.VISIBLE
                            includedTwo.noDataText.text = getString(StringResources.you_havnt_attempted_any_tests)
                            includedTwo.buttonText.text = getString(StringResources.attempt_a_test)
                        } else {
                            contentLayout.visibility = View.VISIBLE
                            legendLayout.visibility = View.VISIBLE
                            ratingLayout.visibility = View.VISIBLE
                            filterLayout.visibility = View.VISIBLE
                            sectionDividerSix.visibility = View.GONE
                            includedTwo.root.visibility = View.GONE
                            includedTwo.noDataText.text = getString(StringResources.you_havnt_attempted_any_tests)
                            includedTwo.buttonText.text = getString(StringResources.attempt_a_test)
                        }

                        // Accuracy card
                        if (body.Average_Accuracy != null && body.Average_Accuracy != "" && body.Average_Accuracy != " ") {
                            firebaseAnalytics.logEvent("Analysis_percentile_variation_view", null)
                            dateText.text = body.Average_Accuracy + "% "

                            // For example, 50 total, 12 incorrect and 30 correct give 50 - (30 +
                            // 12) = 8 unattempted. When either count is missing, the subtracted
                            // part is 0 and the full total remains. A missing total gives 0.
                            unAttempted = body.TotalQuestions?.toInt()?.let { total ->
                                total - (body.Incorr_Quest?.toInt()?.let { wrong ->
                                    body.Correct_Quest?.toInt()?.plus(wrong)
                                } ?: 0)
                            } ?: 0
                            titleText.text =
                                "You answered " + body.Correct_Quest + " questions correctly out of " + body.TotalQuestions + " "
                            loadingText.text =
                                body.Average_Accuracy + " %"

                            if (!TextUtils.isEmpty(body.Correct_Incorr_Quest)){
                                // Parts are split on ":" and trailing empty parts are dropped, so
                                // "30:12" gives the strings "30" and "12". They are trimmed of
                                // control characters and spaces before toInt.
                                val correctStatus = body.Correct_Incorr_Quest?.let { status ->
                                    Regex(":").split(status).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                                }
                                correct = correctStatus?.get(0)?.trim { c -> c <= ' ' }?.toInt()
                                incorrect = correctStatus?.get(1)?.trim { c -> c <= ' ' }?.toInt()

                                footerText.text = correct.toString()
                                // This overwrites the accuracy text set just above with the
                                // incorrect count.
                                loadingText.text = incorrect.toString()

                            }



                        } else contentLayout.visibility = View.GONE


                        // Rank card
                        if (body.Average_Percentile != "" && body.Average_Percentile != null) {
                            // Assuming rank counts the students at or above the user, total = rank
                            // / (100 - percentile) * 100. For example, rank 20 at percentile 80
                            // gives 20 / 20 * 100 = 100 students, and 80 of them score lower. A
                            // percentile of 100 divides by zero, the result is infinite and
                            // legendTwo is hidden.
                            legendThree.text = body.Average_Percentile
                            val totalNumOfStudent1 =
                                body.Average_Rank?.toFloat()
                                    ?.div(100 - (body.Average_Percentile?.toFloat() ?: 0.0f))
                                    ?.times(100)
                            val betterThanStudent =
                                body.Average_Percentile?.toFloat()
                                    ?.let { ((totalNumOfStudent1?.times(it))?.div(100f)) }
                            Log.d( "AnalysisActivity", "onCreate: -totalNumOfStudent1--$totalNumOfStudent1" )
                            legendTwo.visibility = if (totalNumOfStudent1?.isFinite() == false) View.GONE else View.VISIBLE
                            legendTwo.text = StringBuilder().append(betterThanStudent?.toInt())
                                .append(" students (out of ")
                                .append(totalNumOfStudent1?.toInt())
                                .append(") are scoring less than you").toString()
                            valueThree.text =
                                body.Average_Rank
                            labelFive.text = body.Average_Percentile


                        } else legendLayout.visibility = View.GONE


                        // Time card
                        if (body.AverageTimePerQuestion != null && body.AverageTimePerQuestion != "") {
                            reviewCount.text = body.AverageTimePerQuestion
                            valueOne.text = body.AverageTimePerQuestion
                            dateLabel.text =
                                body.Total_Tests_Time
                        } else ratingLayout.visibility = View.GONE

                        // Attempt card
                        if (body.AttemptPercentage.isNullOrBlank()) {
                            summaryLayout.visibility = View.GONE
                        } else {
                            labelThree.text =
                                body.AttemptPercentage + "%"
                            labelFour.text =
                                body.AttemptedQuestions + "/" + body.TotalQuestions
                            labelTwo.text =
                                "You have attempted " + body.AttemptedQuestions + " questions in " + body.Test_attempted + " tests "
                            reviewText.text =
                                "You are a quick thinker!"
                            hintText.text =
                                body.Test_attempted
                        }


                        // Insight card
                        if (body.InsightsGood?.isEmpty() == true && body.InsightsBad?.isEmpty() == true) {
                            filterLayout.visibility = View.GONE
                        } else {
                            filterLayout.visibility = View.VISIBLE
                        }
                        if (body.InsightsGood?.isEmpty() == true) {
                            featuredLayout.visibility = View.GONE
                        } else {
                            featuredLayout.visibility = View.VISIBLE
                            // Appends to insightGoodNew, which was emptied by
                            // clearAnalysisPrvsData before the request.
                            body.InsightsGood?.let { insightGoodNew?.addAll(it) }
                        }
                        if (body.InsightsBad?.isEmpty() == true) {
                            popularLayout.visibility = View.GONE
                        } else {
                            popularLayout.visibility = View.VISIBLE
                            body.InsightsBad?.let { insightBadNew?.addAll(it) }
                        }
                        totalAttmptedQest = body.AttemptedQuestions
                        val correct = body.Correct_Quest
                        val incorrect = body.Incorr_Quest
                        val check1 = correct ==  "0" || correct ==  "" || correct == null
                        val check2 = incorrect ==  "0" || incorrect == "" || incorrect == null
                        // The pie is skipped when both counts are "0", empty or missing. Otherwise
                        // it uses unAttempted as it stands, which was set by the accuracy card
                        // above or left from an earlier response.
                        if (check1 && check2) {
                            progressLayout.visibility = View.GONE
                            timeLabel.visibility = View.GONE
                        } else {
                            val correct=body.Correct_Quest?.toInt()
                            val incorrect=body.Incorr_Quest?.toInt()
                            setupAnanlysisChart(correct,incorrect,unAttempted)
                            progressLayout.visibility = View.VISIBLE
                            timeLabel.visibility = View.VISIBLE
                            showNoDataView(false, 0)
                        }

                        // For recycler view data
                        popularList.layoutManager = LinearLayoutManager(requireContext())
                        recentList.layoutManager = LinearLayoutManager(requireContext())
                        // The adapters are built from copies of the response lists, not from
                        // insightGoodNew or insightBadNew.
                        goodInsightAdapter = body.InsightsGood?.let { BulletListAdapter(ArrayList(it)) }
                        badInsightAdapter = body.InsightsBad?.let { BulletListAdapter(ArrayList(it)) }
                        binding.popularList.adapter = goodInsightAdapter
                        binding.recentList.adapter = badInsightAdapter
                        stopShimmerAndShowView()
                    }
                } else {
                    stopShimmerAndHideVIews()
                }
            } else {
                CommonUtil.stopShimmer(binding.footerSlot.shimmerLayout)
            }
        }

        try {

            // Decides what the first screen shows from the activity counts. The chips appear only
            // with at least two tests and at least five documents and videos together. For
            // example, 2 tests, 3 documents and 2 videos show them, but 1 test hides them. All
            // three counts missing or zero gives the no-activity state. Otherwise the full
            // all-courses analysis is requested and the preference message is picked.
            mViewModel.getAnalyticCountLiveData.observe(viewLifecycleOwner) { response ->
                if (response==null)return@observe
                if (response.code() == 200) {
                    val data = (response.body() as UserAnalyticsCounts?)
                    if (data != null) {
                        // Whether each activity count is missing or zero
                        val isTestNull = data.testAttempted==0 || data.testAttempted == null
                        val isDocNull = data.docRead==0 || data.docRead == null
                        val isVideoNull = data.videoWatched==0 || data.videoWatched == null

                        if (data.testAttempted >= 2 && data.docRead + data.videoWatched >= 5) {
                            binding.chipScroll.visibility = View.VISIBLE
                        } else {
                            binding.chipScroll.visibility = View.GONE
                        }
                        if (isTestNull && isDocNull && isVideoNull) {
                            showNoDataView(true, 111)
                            stopShimmerAndHideVIews()
                        } else {
                            Log.d("AnalysisActivity", "onCreate: .......3")


                            // Course "0" and days 0 load the all-courses analysis.
                            filterDataFromApiCommon("0", 0, true)

                            // The largest count picks the message. Ties are settled too: all three
                            // equal, videos tied with tests, and documents tied with videos give
                            // the video message, and documents tied with tests gives the document
                            // message. For example, 4 tests, 4 documents and 1 video give the
                            // document message. Every combination of the three counts reaches one
                            // branch.
                            run {
                                if (data.testAttempted > data.docRead && data.testAttempted > data.videoWatched) {
                                    binding.starText.text = getString(StringResources.like_attempting_test)
                                } else if (data.docRead > data.testAttempted && data.docRead > data.videoWatched) {
                                    binding.starText.text = getString(StringResources.like_view_docs)
                                } else if (data.videoWatched > data.testAttempted && data.videoWatched > data.docRead) {
                                    binding.starText.text = getString(StringResources.like_watching_videos)
                                } else if (data.videoWatched == data.docRead && data.videoWatched == data.testAttempted) {
                                    binding.starText.text = getString(StringResources.like_watching_videos)
                                } else if (data.videoWatched == data.testAttempted && data.videoWatched > data.docRead &&
                                    data.testAttempted > data.docRead
                                ) {
                                    binding.starText.text = getString(StringResources.like_watching_videos)
                                } else if (data.docRead == data.testAttempted && data.docRead > data.videoWatched &&
                                    data.testAttempted > data.videoWatched
                                ) {
                                    binding.starText.text = getString(StringResources.like_view_docs)
                                } else if (data.docRead == data.videoWatched && data.docRead > data.testAttempted &&
                                    data.videoWatched > data.testAttempted
                                ) {
                                    binding.starText.text = getString(StringResources.like_watching_videos)
                                }
                            }
                            binding.hintText.text = data.testAttempted.toString()
                            binding.noteText.text = data.docRead.toString()
                            binding.noteSubText.text = data.videoWatched.toString()

                            // A count of exactly one switches its label to the singular wording.
                            if (data.videoWatched == 1) {
                                binding.categoryText.text = "Video\nwatched"
                            }
                            if (data.docRead == 1) {
                                binding.emptyText.text = "Doc\nviewed"
                            }
                            if (data.testAttempted == 1) {
                                binding.priceText.text = "Test\nattempted"
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("AnalysisActivity", "onStart: " + e.message)
        }

        // Fills the course-specific cards and charts from a course or time-window stats response.
        // A non-200 response only reveals the list and stops the shimmer. A 200 response with no
        // body changes nothing.
        mViewModel.getCourseStatsLiveData.observe(viewLifecycleOwner){ response ->
            if (response==null)return@observe
            if (response.code() == 200) {
                (response.body() as CourseStats?)?.let { data ->
                    binding.let {
                        test.clear()
                        contents.clear()


                        // The pie needs at least one correct or incorrect answer. Its third slice
                        // is attempted - (correct + incorrect), for example 40 - (25 + 10) = 5.
                        if (data.correctQuestions.toInt() == 0 && data.incorrectQuestions.toInt() == 0) {
                           it.progressLayout.visibility = View.GONE
                           it.discountText.visibility = View.GONE
                        } else {
                            it.progressLayout.visibility = View.VISIBLE
                            it.discountText.visibility = View.VISIBLE
                            showNoDataView(false, 3)
                            setupAnanlysisChart(data.correctQuestions.toInt(), data.incorrectQuestions.toInt(), ((data.attemptedQuestions.toInt() - (data.correctQuestions.toInt() + data.incorrectQuestions
                                .toInt()))))
                        }

                        // At most the first ten tests are copied and reversed. Their 1-based
                        // positions become the x values of all three series. For example, tests
                        // [T1, T2, T3] become [T3, T2, T1], and T3 is drawn at x 1.
                        if (data.tests != null && data.tests.size != 0) {


                            testArrayList?.clear()
                            testArrayList?.addAll(data.tests)
                            // TO DRAW TWO BARS IN STACKED CHART
                            var count = 0
                            val valuesBarAccuracy: ArrayList<BarEntry> = arrayListOf()
                            val valuesBarPercentile: ArrayList<BarEntry> = arrayListOf()
                            val valuesLine: ArrayList<Entry> = arrayListOf()
                            testArrayListReversed = ArrayList()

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
                            it.graphLayout.visibility = View.VISIBLE
                            it.loadingText.visibility = View.VISIBLE
                            it.chartLayout.visibility = View.VISIBLE
                            it.timeLabel.visibility = View.VISIBLE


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
                                // The line and bar charts are drawn from lists whose positions
                                // match testArrayListReversed, which the marker views rely on.
                                setupWaveChart(valuesLine)
                                setupBarChart(valuesBarAccuracy, valuesBarPercentile)
                            }

                            stopShimmerAndShowView()
                        } else {
                            // With no tests, the empty state uses selectedDuration to pick the
                            // matching no-tests message for 0, 1, 7 or 30 days.
                            stopShimmerAndHideVIews()
                            if (selectedDuration != null) {
                                showNoDataView(true, selectedDuration!!)
                            }
                        }


                        // These cards are filled only when the course has tests. With zero tests
                        // they keep their previous texts.
                        if (data.totalTests != 0) {
                            val testsAttempted = data.testsAttempted.toString()
                            binding.hintText.text = testsAttempted
                            val timesp =
                                data.totalTests == 0 && data.totalTests.toString() == ""
                            if (timesp) {
                                binding.pageFourLayout.visibility = View.GONE
                            } else {
                                // Shows attempted tests over total tests, for example "12" and
                                // "/40".
                                binding.pageFourLayout.visibility = View.VISIBLE
                                binding.crownText.text = testsAttempted
                                binding.ratingText.text =
                                    "/" + data.totalTests
                            }


                            // Docs block
                            if (data.totalDocs == 0) {
                                binding.pageThreeLayout.visibility = View.GONE
                            } else {
                                binding.pageThreeLayout.visibility = View.VISIBLE
                                binding.helpText.text =
                                    data.docsViewed.toString()
                                binding.authorName.text =
                                    "/" + data.totalDocs
                            }
                            // Learning time
                            if (data.totalTestTime != "0" && data.totalTestTime != null) {
                                binding.authorRole.text = data.totalTestTime + " "
                            } else binding.bottomLayout.visibility = View.GONE

                            binding.hintText.text = testsAttempted
                            totalAttmptedQest = (data.attemptedQuestions.toString())
                            binding.dateLabel.text = data.totalTestTime
                            binding.valueOne.text = data.avgTimePerQuestion
                            binding.valueThree.text = data.averageRank.toString()
                            binding.labelFive.text = data.averagePercentile
                            binding.footerText.text = data.correctQuestions
                            binding.loadingText.text = data.incorrectQuestions.toString()
                            binding.noteText.text = data.docsViewed.toString()

                            // Attempt card
                            if (data.attemptedQuestions.toInt() != 0 && data.totalQuestions != 0) {
                                binding.labelThree.text =
                                    (data.attemptedQuestions.toInt() * 100 / data.totalQuestions).toString() + "%"
                                binding.labelFour.text =
                                    data.attemptedQuestions.toString() + "/" + data.totalQuestions
                            } else {
                                binding.labelThree.text = "0%"
                                binding.labelFour.text = "0"
                            }
                            binding.labelTwo.text =
                                "You have attempted " + data.attemptedQuestions + " questions in " + data.testsAttempted + " tests"

                            // Used as the percent base in the rank estimate below.
                            val totalParticipants = 100

                            // Same estimate as the overall rank card. Rank 5 at percentile 90
                            // gives 5 / 10 * 100 = 50 students, and 90 * 50 / 100 = 45 of them
                            // score lower. A percentile of 100 makes it infinite and hides
                            // legendTwo.
                            val totalNumOfStudent1 = data.averageRank.toFloat() /
                                    (100.0f - data.averagePercentile.toFloat()) * totalParticipants
                            val betterThanStudent = (data.averagePercentile?.toFloat() ?: 0.0F) *
                                    totalNumOfStudent1 / totalParticipants

                            Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--$totalNumOfStudent1")
                            binding.legendTwo.visibility = if (totalNumOfStudent1.isFinite()) View.VISIBLE else View.GONE
                            // The same total as totalNumOfStudent1, truncated to an Int for the
                            // course sentence.
                            val totalStudents = (data.averageRank.toFloat() /
                                    (totalParticipants - (data.averagePercentile?.toFloat() ?: 0.0f)) * totalParticipants).toInt()
                            iCorrect = data.correctQuestions
                            iQuestion = data.totalQuestions.toString()
                            iAvgAccuracy = data.averageAccuracy
                            // With a single course selected, the card titles become section names
                            // and the sentences name the course. For example, 50 students at
                            // percentile 90 show "Out of 50 students preparing for" the course
                            // name, "90% are scoring less than you".
                            if (isHitOtherThanAll == true) {
                                binding.subtitleText.visibility = View.GONE
                                binding.valueTwo.visibility = View.GONE
                                binding.toolbarTitle.visibility = View.GONE
                                binding.legendOne.visibility = View.GONE
                                binding.dateText.text = "Accuracy analysis"
                                binding.legendThree.text = "Rank analysis"
                                binding.reviewCount.text = "Time analysis"
                                binding.labelThree.text = "Attempt analysis"
                                val averageAccuracy =
                                    "You answered " + data.correctQuestions + " questions correctly out of " + data.attemptedQuestions + "\ntaking your accuracy to " + iAvgAccuracy
                                binding.titleText.text = averageAccuracy
                                binding.legendTwo.text =
                                    "Out of " + totalStudents + " students preparing for " + courseName + ", " + data.averagePercentile + "% are scoring less than you"
                                binding.reviewText.text =
                                    "You are taking " + data.avgTimePerQuestion + " per question!"
                            } else {
                                binding.subtitleText.visibility = View.VISIBLE
                                binding.legendOne.visibility = View.VISIBLE
                                binding.valueTwo.visibility = View.VISIBLE
                                binding.toolbarTitle.visibility = View.VISIBLE

                                binding.dateText.text = data.averageAccuracy + "% "
                                binding.legendThree.text = data.averagePercentile
                                binding.legendTwo.text = (betterThanStudent.toInt().toString() + " students (out of " + totalNumOfStudent1.toInt() + ") are scoring less than you")
                                binding.titleText.text =
                                    "You answered " + iCorrect + " questions correctly out of " + iQuestion
                                binding.reviewCount.text = data.avgTimePerQuestion
                                binding.reviewText.text = "You are a quick thinker!"
                            }
                        }

                    } //end of binding
                }
            } else {
                stopShimmerAndShowView()
            }
        }

        // Fills the cards from category stats across courses. It needs at least one test,
        // otherwise it hides the views and shows the empty state with code 2. A non-200 response
        // only reveals the list and stops the shimmer.
        mViewModel.getCourseStatsByCategoryLiveData.observe(viewLifecycleOwner) { response ->
            if (response==null)return@observe
            if (response.code() == 200) {
                (response.body() as CourseStats?)?.let { data ->

                    if (!data.tests.isEmpty()) {

                        // Here the percentage counts tests, not questions: 3 of 12 tests shows
                        // "25%", while labelFour still shows attempted over total questions.
                        if (data.testsAttempted != "0" && data.totalTests != 0) {
                            binding.summaryLayout.setVisible()
                            binding.labelThree.text = (data.testsAttempted.toInt() * 100 / data.totalTests).toString() + "%"
                            binding.labelFour.text = data.attemptedQuestions.toString() + "/" + data.totalQuestions
                        }
                        // Time card
                        if (data.avgTimePerQuestion == "0 s") {
                            binding.ratingLayout.setGone()
                        } else {
                            binding.ratingLayout.setVisible()
                            binding.valueOne.text = data.avgTimePerQuestion
                            binding.oldPriceText.text = data.totalTestTime
                            binding.reviewCount.text = data.avgTimePerQuestion
                        }


                        // Only the exact string "0" hides the accuracy card.
                        if (data.averageAccuracy == "0") {
                            binding.contentLayout.setGone()
                        } else {
                            binding.contentLayout.setVisible()
                            binding.dateText.text = data.averageAccuracy + "% "
                            binding.titleText.text =
                                "You answered " + data.correctQuestions + " questions correctly out of " + data.attemptedQuestions + "\ntaking your accuracy to " + data.averageAccuracy
                            binding.loadingText.text = data.incorrectQuestions.toString()
                        }


                        binding.hintText.text = data.testsAttempted.toString()
                        binding.hintText.text = data.testsAttempted.toString()
                        binding.noteText.text = data.docsViewed.toString()


                        if (data.docsViewed == "1") {
                            binding.emptyText.text = "Doc\nviewed"
                        }
                        if (data.testsAttempted == "1") {
                            binding.priceText.text = "Test\nattempted"
                        }


                        // Percentile
                        binding.labelFive.text = data.averagePercentile
                        binding.valueThree.text = data.averageRank.toString()
                        binding.legendThree.text = data.averagePercentile.toString()
                        binding.authorRole.text = data.totalTestsTime.toString() + " "
                        binding.footerText.text = data.correctQuestions
                        val totalParticipants = 100

                        // Same rank estimate as the course-stats observer, and legendTwo is hidden
                        // when it becomes infinite.
                        val totalNumOfStudent1 = data.averageRank.toFloat() /
                                (100.0f - data.averagePercentile.toFloat()) * totalParticipants
                        val betterThanStudent = (data.averagePercentile?.toFloat() ?: 0.0F) *
                                totalNumOfStudent1 / totalParticipants

                        Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--$totalNumOfStudent1")
                        binding.legendTwo.visibility = if (totalNumOfStudent1.isFinite()) View.VISIBLE else View.GONE
                        val betterThanStudent1 = betterThanStudent.toInt().toString()
                        val totalNumOfStudent11 = totalNumOfStudent1.toInt().toString()
                        binding.legendTwo.text =
                            betterThanStudent1 + " students (out of " + totalNumOfStudent11 + ") are scoring less than you"

                        // Correct and incorrect chart
                        if (data.correctQuestions == "0" && data.incorrectQuestions == "0") {
                            binding.progressLayout.setGone()
                            binding.sectionDividerSeven.setGone()
                            binding.timeLabel.setGone()
                        } else {
                            setupAnanlysisChart(
                                data.correctQuestions.toInt(),
                                data.incorrectQuestions.toInt(),
                                (data.attemptedQuestions.toInt() - (data.correctQuestions
                                    .toInt() + data.incorrectQuestions.toInt()))
                            )
                            binding.progressLayout.setVisible()
                            binding.timeLabel.show()
                        }

                        binding.dateLabel.text = data.totalTestsTime.toString()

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
        // Adds weak topics to the list. hasMore shows or hides "view more", and the loading bar is
        // hidden either way. Page 0 shows at most five topics, while later pages append every
        // returned topic. For example, a first response of eight topics shows five, and the next
        // tap appends page 1 in full.
        mViewModel.getWeakTopicsLiveData.observe(viewLifecycleOwner) {
            if (it==null)return@observe
            if (it.code() == 200) {
                val body = it.body() as WeakTopics?
                if (body != null) {
                    if (body.hasMore()) {
                        binding.loadingBar.setGone()
                        binding.tagText.show()
                    } else {
                        binding.loadingBar.setGone()
                        binding.tagText.setGone()
                    }
                    if (body.topics != null) {
                        if (!body.topics.isEmpty()) {
                            Log.d(
                                "AnalysisActivity",
                                "onCreate: mViewModel---" + mViewModel.page + ".."
                            )
                            binding.featuredList.visibility = View.VISIBLE
                            // mViewModel.page is above 0 only after a "view more" tap, which is
                            // why those responses are appended.
                            if (mViewModel.page > 0) {
                                weakTopic?.addAll(body.topics)
                                // The same list instance is resubmitted each time, and
                                // notifyDataSetChanged makes the rows redraw.
                                mWeakTopicAdapter.submitList(weakTopic)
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
                                // Only the first five topics of page 0 are kept. The rest are not
                                // added to weakTopic.
                                if (body.topics.size > 5) {
                                    Log.d("AnalysisActivity", "onCreate: ...>5")
                                    weakTopic?.addAll(body.topics.take(5))
                                    mWeakTopicAdapter.submitList(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: ...else>5")
                                    weakTopic?.addAll(body.topics)
                                    mWeakTopicAdapter.submitList(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                }
                            }
                            binding.sectionDividerSeven.visibility = View.VISIBLE
                            binding.badgeText.visibility = View.VISIBLE
                        } else {
                            binding.sectionDividerSeven.visibility = View.GONE
                            binding.badgeText.visibility = View.GONE
                            binding.featuredList.visibility = View.GONE
                            binding.tagText.setGone()
                        }
                    } else {
                        binding.sectionDividerSeven.visibility = View.GONE
                        binding.tagText.setGone()
                        binding.badgeText.visibility = View.GONE
                        binding.featuredList.visibility = View.GONE
                        binding.footerLayout.setGone()
                        binding.tagText.setGone()
                    }
                }
            }
        }

        // Draws the charts from the attempted-test list: at most ten tests, reversed, with x
        // values i + 1. It overwrites testArrayList and testArrayListReversed, which the
        // course-stats observer also writes, so the markers follow whichever response arrived
        // last. An empty or non-200 response hides the stats and graph sections.
        mViewModel.getAttemptesTestLiveData.observe(viewLifecycleOwner){

            if (it==null)return@observe
            if (it.code() == 200) {
                val body = it.body() as ArrayList<Test>?
                if (body != null) {
                    if (body.size == 0) {
                        binding.statsLayout.visibility = View.GONE
                        binding.graphLayout.visibility = View.GONE
                    } else {
                        binding.statsLayout.visibility = View.VISIBLE
                        binding.graphLayout.visibility = View.VISIBLE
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
                binding.statsLayout.visibility = View.GONE
                binding.graphLayout.visibility = View.GONE
            }
        }

        // removeObservers with the fragment as owner removes only observers registered with the
        // fragment itself. The observer added next is tied to viewLifecycleOwner instead.
        mViewModel.getEnrolledCourseLiveData.removeObservers(this)
        // Stores the enrolled-course dictionary and posts it to the host's LiveData, choosing the
        // host cast by isFromMyAnalysis. It then styles the category tab: a single category shows
        // its name with the white arrow, and the tab is visible only when there is more than one
        // category.
        mViewModel.getEnrolledCourseLiveData.observe(viewLifecycleOwner){

            if (it==null)return@observe
            if (it.code() == 200) {
                val body = it.body() as CourseDictionary?
                if (body != null) {
                    enrolledCategory = body
                    try {
                        if (isFromMyAnalysis == null || isFromMyAnalysis == false){
                            val activity = activity as BaseFragActivity
                            activity.courseDictionaryLiveData.postValue(body)
                        } else {
                            val activity = activity as RecommendedTestActivity
                            activity.dictionaryData.postValue(body)
                        }

                    }catch (e: ClassCastException){
                        e.printStackTrace()
                        Log.d("AnalysisActivity", "onStart: /." + e.message)
                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                    val enrolledCategory = this@AnalysisFragNewKot.enrolledCategory
                    val showAll = enrolledCategory?.userCategoriesOfInterest?.size == 1
                    if (showAll) {
                        binding.tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_selector_white, 0)
                        // With exactly one category the list has an element at index 0, so this
                        // read stays in range.
                        binding.tabTitle.text = body.userCategoriesOfInterest[0].name
                    } else {
                        binding.tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_selector, 0)
                    }
                    if (this@AnalysisFragNewKot.enrolledCategory != null) {
                        this@AnalysisFragNewKot.enrolledCategory?.userCategoriesOfInterest?.let { categories ->
                            if (categories.size > 1) {
                                binding.tabLayout.setVisible()
                            } else {
                                binding.tabLayout.setGone()
                            }
                        }
                    }
                }
            }
        }

        coursePosLiveData.removeObservers(this)
        // Only position 0, the all-courses entry, shows the filter layout.
        coursePosLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it == 0) {
                    Log.d("AnalysisActivity", "onCreate: /////$it")
                    binding.filterLayout.setVisible()
                } else {
                    binding.filterLayout.setGone()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }



    /**
     * Inflates the layout without a parent and builds DashboardContentBinding by looking up each
     * child by id. Any missing id throws a NullPointerException that names it. It then counts
     * visits, wires the tutorial and empty-state buttons, creates FirebaseAnalytics and
     * userCacheManager, and only then runs initViews and initFragment, which both depend on those
     * fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.activity_analysis_layout_new, null, false)
        // The arguments must follow the order of the DashboardContentBinding constructor. Each run
        // block checks that its first ids exist but passes only its last view into the binding.
        binding = DashboardContentBinding(
            view as ConstraintLayout,
            (ViewBindings.findChildViewById<View>(view, ViewIds.accAnalysisParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accAnalysisParent)),
            ViewBindings.findChildViewById<View>(view, ViewIds.accAnalysisParentViewSpearator) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accAnalysisParentViewSpearator)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.accDescTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accDescTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.accIncorrOrCorImg) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accIncorrOrCorImg)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.accTitleTvSubHeadTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accTitleTvSubHeadTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.accuNumTitleHeadTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accuNumTitleHeadTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.accuracyChart) as BarChart?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.accuracyChart)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.acpAlltime) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.acpAlltime)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.allAnalysis) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.allAnalysis)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.analysis_tabs) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.analysis_tabs))
                (ViewBindings.findChildViewById<View>(view, ViewIds.appBarLayout) as AppBarLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.appBarLayout))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.attempPercSubHeadTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attempPercSubHeadTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.attemptAnaParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaParent)),
            ViewBindings.findChildViewById<View>(view, ViewIds.attemptAnaParentSepr) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaParentSepr)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.attemptAnaTitle) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaTitle)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.attemptAnaTitleDec) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptAnaTitleDec)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.attemptPercTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptPercTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.attemptTestNumTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.attemptTestNumTv)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.atteptPercDesc) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.atteptPercDesc))
                (ViewBindings.findChildViewById<View>(view, ViewIds.avgRankPercentileTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgRankPercentileTv))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.avgTimePerQTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgTimePerQTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.avgTimeSubHeadTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgTimeSubHeadTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.avgrankNumTextV) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.avgrankNumTextV)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.clwatchVideo2) as CardView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.clwatchVideo2)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.coordinatorLayout) as CoordinatorLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.coordinatorLayout))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.correcIncorrecTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.correcIncorrecTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.correcIncorrecValueTV) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.correcIncorrecValueTV))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.cvAccuracyChart) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvAccuracyChart)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.cvAccuracyChartParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvAccuracyChartParent)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.cvInsights) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvInsights)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.cvPercentageChart) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPercentageChart))
                (ViewBindings.findChildViewById<View>(view, ViewIds.cvPercentageChartParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPercentageChartParent))
            },
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.cvPieChart) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPieChart))
                (ViewBindings.findChildViewById<View>(view, ViewIds.cvPieChartParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cvPieChartParent))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.dcAndVideoIcon) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.dcAndVideoIcon)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.docStatusDesc) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.docStatusDesc)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.docsANdVideosTime) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.docsANdVideosTime)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.filterCourse) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.filterCourse)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.filterTitleTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.filterTitleTv)),
            ViewBindings.findChildViewById<View>(view, ViewIds.graphSeprator) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.graphSeprator)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.guideline3) as Guideline?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.guideline3))
                (ViewBindings.findChildViewById<View>(view, ViewIds.headerLearnAnalysis) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.headerLearnAnalysis))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.horizotalFIlterParent) as HorizontalScrollView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.horizotalFIlterParent)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.imageView2) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView2)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.imageView3) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView3)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.imageView4) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView4)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.imageView6) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView6)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.imageView7) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView7)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.imageView9) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView9)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.improveWeakNessTitTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.improveWeakNessTitTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.insightIv) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.insightIv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.learningTimeCardParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.learningTimeCardParent)),
            ViewBindings.findChildViewById<View>(view, ViewIds.learningTimeCardParentViewSeprator) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.learningTimeCardParentViewSeprator)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.llDocsViewed) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llDocsViewed))
                (ViewBindings.findChildViewById<View>(view, ViewIds.llMainCOntent) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llMainCOntent))
            },
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.llTestAttempted) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llTestAttempted))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.llVideoWatched) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.llVideoWatched))
                (ViewBindings.findChildViewById<View>(view, ViewIds.mScroll) as NestedScrollView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.mScroll))
            },
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.materialTextView) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.materialTextView))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.materialTextView2) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.materialTextView2))
                (ViewBindings.findChildViewById<View>(view, ViewIds.noOfDocViewedTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.noOfDocViewedTv))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.noOfVideoWatchedTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.noOfVideoWatchedTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.nodataView) as View?)?.let { NoDataOptionsBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.nodataView)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.nodataViewMid) as View?)?.let { NoDataOptionsBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.nodataViewMid)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.numOfTestTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.numOfTestTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.pageTitleTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.pageTitleTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.parent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parent)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.parentCourseAnalysisBlock) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentCourseAnalysisBlock)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.parentDocAndVideoBlock) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentDocAndVideoBlock)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.parentLearningAnalysis) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentLearningAnalysis))
                (ViewBindings.findChildViewById<View>(view, ViewIds.parentNewTestAttempted) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentNewTestAttempted))
            },
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.parentPercentile) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.parentPercentile))
                (ViewBindings.findChildViewById<View>(view, ViewIds.pbLoading) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.pbLoading))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.perOverDescTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.perOverDescTv)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.perOverTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.perOverTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.percentageChart) as LineChart?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.percentageChart))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.pieChart) as PieChart?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.pieChart)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rankAnalysisParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankAnalysisParent)),
            ViewBindings.findChildViewById<View>(view, ViewIds.rankAnalysisParentview) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankAnalysisParentview)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.rankDescNumTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankDescNumTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.rankDescTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankDescTv))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.rankDescTv2) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankDescTv2)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.rankPercDescTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankPercDescTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.rankPercImg) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankPercImg))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.rankTitleTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankTitleTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rankVertImg) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rankVertImg)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.readDocAndVIdeoCountTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.readDocAndVIdeoCountTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rlAllTimeFilter) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlAllTimeFilter)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rlLearningLevel) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlLearningLevel)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rlTheBad) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlTheBad)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rlTheGood) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rlTheGood)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rvBadInsights) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvBadInsights)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rvGoodInsights) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvGoodInsights)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.rvWeakTopicsNew) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvWeakTopicsNew)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.shimmerVIew) as View?)?.let { CurrencyOptionBinding(it as ConstraintLayout, (ViewBindings.findChildViewById<View>(it, ViewIds.linearLayout4) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(ViewIds.linearLayout4)), (ViewBindings.findChildViewById<View>(it, ViewIds.shimmerFrameLayout2) as ShimmerFrameLayout?) ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(ViewIds.shimmerFrameLayout2)), (ViewBindings.findChildViewById<View>(it, ViewIds.view_2) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(ViewIds.view_2)), 1) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.shimmerVIew)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.shimmerVIew2) as View?)?.let { ShimmerQuotesBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.shimmerVIew2)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.tabAnaylContent) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tabAnaylContent)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.targetDescTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.targetDescTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.targetImg) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.targetImg))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.targetText) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.targetText)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.testAttemotedIcon) as ImageView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testAttemotedIcon)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.testAtttemtedNew) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testAtttemtedNew)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.testDesc) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testDesc)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.testLearnngTimeTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testLearnngTimeTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.testQyestAnaHTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testQyestAnaHTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.testTotalNew) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.testTotalNew)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.textView13) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView13))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.textView15) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView15))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.textView17) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView17))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.textView19) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textView19))
                (ViewBindings.findChildViewById<View>(view, ViewIds.timeAnaParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeAnaParent))
            },
            ViewBindings.findChildViewById<View>(view, ViewIds.timeAnaParentSeprator) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeAnaParentSeprator)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.timeAnaTitle) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeAnaTitle)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.timeDecAnalysisTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.timeDecAnalysisTv)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.titleLearningTimeSubHeadTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.titleLearningTimeSubHeadTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.toolbar) as View?)?.let { HeaderCourseBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.totalDOcANdVIdeoCountTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalDOcANdVIdeoCountTv)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.totalLearnTimeHeadTV) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalLearnTimeHeadTV)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.totalTestAtteptDescTv) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalTestAtteptDescTv))
                (ViewBindings.findChildViewById<View>(view, ViewIds.totalTestTimeTv) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.totalTestTimeTv))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.tvAccuracyChart) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvAccuracyChart)),
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.tvAccuracyChartDesc) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvAccuracyChartDesc))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.tvLearningLevel) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvLearningLevel))
                (ViewBindings.findChildViewById<View>(view, ViewIds.tvLevel) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvLevel))
            },
            run {
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.tvName) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvName))
                if ((ViewBindings.findChildViewById<View>(view, ViewIds.tvName2) as TextView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvName2))
                (ViewBindings.findChildViewById<View>(view, ViewIds.tvReportHeader) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvReportHeader))
            },
            (ViewBindings.findChildViewById<View>(view, ViewIds.tvViewMoreWeak) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvViewMoreWeak)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.video_tab_1) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.video_tab_1)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.video_tab_2) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.video_tab_2)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.videoWatchedDescTV) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.videoWatchedDescTV)),
            ViewBindings.findChildViewById<View>(view, ViewIds.view0) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view0)),
            ViewBindings.findChildViewById<View>(view, ViewIds.view4) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view4)),
            ViewBindings.findChildViewById<View>(view, ViewIds.view5) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view5)),
            ViewBindings.findChildViewById<View>(view, ViewIds.view6) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view6)),
            ViewBindings.findChildViewById<View>(view, ViewIds.view9) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.view9)),
            ViewBindings.findChildViewById<View>(view, ViewIds.viewNoData) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewNoData)),
            ViewBindings.findChildViewById<View>(view, ViewIds.viewTestSeparator) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewTestSeparator)),
            ViewBindings.findChildViewById<View>(view, ViewIds.viewTestSeparator2) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewTestSeparator2)),
            ViewBindings.findChildViewById<View>(view, ViewIds.viewTop) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.viewTop)),
            (ViewBindings.findChildViewById<View>(view, ViewIds.weakTestParent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.weakTestParent))
        )
        // A new time-filter sheet is created every time the view is created.
        bottomSheetDialogFrag = TimeFilterBottomSheetFragment()
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val sharedPreferences = defaultPreferences
        // Counts the visits to this screen; from the sixth visit on the second tutorial tab is shown instead of the first
        val intValue = sharedPreferences?.getInt(AppConstants.ANALYSIS_VISITS_KEY, 0)
        val edit = defaultPreferences?.edit()
        // intValue is the count before this visit. For example, a stored 4 becomes 5 and intValue
        // stays 4.
        edit?.putInt(AppConstants.ANALYSIS_VISITS_KEY, intValue!!+1)?.apply()
        Log.d("visits","the number of visits is"+intValue)
        binding.summaryCard.setOnClickListener(ActionClickListener(this, 11))
        binding.tagLayout.setOnClickListener(AnalysisClickListener(0,this))
        binding.categoryLayout.setOnClickListener(AnalysisAltClickListener(0,this))
        // intValue 5, reached on the sixth visit, is the first value that swaps the tabs.
        if (intValue!! > 4) {
            binding.tagLayout.visibility =View.GONE
            binding.categoryLayout.visibility =View.VISIBLE
        }

        // Logs a view event when a tutorial tab lies inside the visible scroll area
        val scrollBounds = Rect()
        // getLocalVisibleRect overwrites scrollBounds with the child's own visible part and
        // returns true if any part of it is on screen.
        binding.scrollView.getHitRect(scrollBounds)

        if (binding.categoryLayout.getLocalVisibleRect(scrollBounds)) {
            firebaseAnalytics.logEvent("Analysis_vid_tutorial_view", null)
        }
        if (binding.tagLayout.getLocalVisibleRect(scrollBounds)) {
            firebaseAnalytics.logEvent("Analysis_vid_tutorial_view", null)
        }

        binding.includedTwo.buttonText.setOnClickListener(
            ViewClickDispatcher(this, 8)
        )
        // Assigned only here, after the visibility checks above have already logged through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // catName must be read before initViews, which builds the title from it.
        catName = defaultPreferences?.getString("catName", "0")

        // initViews reads the user name and initFragment reads the token through this manager, so
        // it must be set before both.
        userCacheManager = UserCacheManager(requireContext())
        initViews()
        initFragment()
        // getUserData is forced non-null with !!, and the time spent is formatted by
        // CommonUtil.duration.
        binding.durationText.text =
            CommonUtil.duration(userCacheManager.getUserData()!!.getTimeSpent())
        binding.recentLayout.setOnClickListener(
            DispatchClickListener(this, 8)
        )
        return binding.rootLayout
    }


    /**
     * Clears the shared analysis selections held in CommonUtil, so a new instance starts without
     * the old course or category. It also posts position 0 and empties the cached lists.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("AnalysisActivity", "onDestroy: .....DESTROY")
        CommonUtil.analysisCourseList = null
        CommonUtil.analysisSelectedCourse = null
        CommonUtil.analysisSelectedCategory = null
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
    }

    /**
     * Resets the weak-topic page and removes view-model observers that were registered with the
     * fragment as owner. Observers tied to viewLifecycleOwner are removed when the view is
     * destroyed.
     */
    override fun onDetach() {
        mViewModel.page = 0
        mViewModel.getCourseListOfAttemptedTestLiveData.removeObservers(
            this)
        mViewModel.getAnalysisLiveData.removeObservers(this)
        mViewModel.getAnalyticCountLiveData.removeObservers(this)
        mViewModel.getAnalysisNewLiveData.removeObservers(this)
        mViewModel.getRecentStudyActLiveData.removeObservers(this)
        mViewModel.getCourseStatsLiveData.removeObservers(this)
        mViewModel.getCourseStatsByCategoryLiveData.removeObservers(this)
        mViewModel.getWeakTopicsLiveData.removeObservers(this)
        mViewModel.getRecentlyViewedContentLiveData.removeObservers(this)
        mViewModel.getAttemptesTestLiveData.removeObservers(this)
        mViewModel.getOtherProfileBasicCountsLiveData.removeObservers(this)
        mViewModel.getEnrolledCourseLiveData.removeObservers(this)
        mViewModel.getViewContetLiveData.removeObservers(this)
        mViewModel.getBannersListLiveData.removeObservers(this)
        mViewModel.getStudyContentLiveData.removeObservers(this)
        super.onDetach()
    }
    override fun onStop() {
        super.onStop()
        Log.d("AnalysisActivity", "onStop: ....")
        // On API 23 and above the reset goes through ValmerixSharePref; below that it writes
        // straight to defaultPreferences, which is skipped without error while that field is still
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The time key keeps the same selctedtime spelling used by the filter handlers.
            ValmerixSharePref.putInt(0, "selctedtime")
            ValmerixSharePref.putInt(0, "selectedCategory")
        } else {
            val editor = defaultPreferences?.edit()?.putInt("selctedtime", 0)
            editor?.apply()
            val editor2 = defaultPreferences?.edit()?.putInt("selectedCategory", 0)
            editor2?.apply()
        }
    }

    /**
     * An inner class, so it reads testArrayListReversed from the fragment. An entry at x 3 maps to
     * index 2. A title longer than 30 characters is cut at half its length: a 40-character title
     * shows 20 characters, a line break, then "-" and the last 20.
     */
    inner class PercentageMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        val titleView: TextView = findViewById(R.id.tvMainTitle)
        val subTitleView: TextView = findViewById(R.id.tvSubTitle)
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // The !! throws if the chart calls this without an entry.
            val curPosition: Int = (e!!.x - 1).toInt()
            val title = testArrayListReversed?.get(curPosition)?.getTitle() ?: ""
            val subTitle = String.format("Percentage: %s", e.y)
            val half = title.length / 2
            var newStr = title
            if (title.length > 30)
                newStr = """
                ${title.substring(0, half)}
                -${title.substring(half, title.length)}
                """.trimIndent()
            // Long titles are split in half over two lines
            titleView.text = newStr
            subTitleView.text = subTitle
            super.refreshContent(e, highlight)
        }
        /**
         * Centres the marker over the point and lifts it 30 px above its own height. For example,
         * a 200 by 80 marker is offset by (-100, -110).
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-(height + 30)).toFloat())
        }
    }
    /**
     * Grouped bars are moved along x by groupBars, so the title is found by value through
     * getTitle. Data set 0 is accuracy and data set 1 is percentile.
     */
    inner class AccuracyMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        val titleView: TextView = findViewById(R.id.tvMainTitle)
        val subTitleView: TextView = findViewById(R.id.tvSubTitle)
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val curPosition: Float = e!!.y
            val title = if(highlight!!.dataSetIndex == 0) getTitle(curPosition, 1) else getTitle(curPosition, 2)
            val subTitle: String
            // The label follows the data-set index: 1 shows Percentile and anything else shows
            // Accuracy.
            if(highlight.dataSetIndex == 1) subTitle = String.format("Percentile: %s", e.y)
            else subTitle = String.format("Accuracy: %s", e.y)
            // A null title counts as length 0, so it is never split.
            val half = (title?.length ?: 0) / 2
            var newStr = title
            if ((title?.length ?: 0) > 30)
                newStr = """
                ${title?.substring(0, half)}
                -${title?.substring(half, title.length)}
                """.trimIndent()
            // Long titles are split in half over two lines
            titleView.text = newStr
            subTitleView.text = subTitle
            super.refreshContent(e, highlight)
        }
        /**
         * Same placement as PercentageMarkerView: horizontally centred, with 30 px of space above
         * the bar.
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-(height + 30)).toFloat())
        }
    }

    /**
     * Nothing is set up here. All setup runs from onCreateView once the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
    }
}
