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
import androidx.lifecycle.u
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

@AndroidEntryPoint
@Keep
class AnalysisFragNewKot : Fragment() {

    lateinit var binding: DashboardContentBinding
    private var insightView = false
    private var bottomSheetDialogFrag: TimeFilterBottomSheetFragment? = null

    private val mHeaderAdapter = AnalysisCourseAdapter { selectedCourse, pos, isTapped ->
        Log.d(TAG, "mHeaderAdapter: ----1 $pos")
        onCourseSelection(selectedCourse, pos, isTapped)
    }
    private var allTimeTist: ArrayList<String>? = null
    private var testArrayList: ArrayList<Test>? = null
    private var test: ArrayList<Any>? = null
    private var correct: Int? = null
    private var incorrect: Int? = null
    /**
     * unAttempted and selectedDuration start at 0, while correct and incorrect start as null.
     */
    private var unAttempted: Int? = 0
    private var selectedDuration: Int? = 0
    private var courseId: String? = null
    private var courseName: String? = null
    private var contents: ArrayList<Any>? = null


    lateinit  var firebaseAnalytics: FirebaseAnalytics
    private var timelineList: ArrayList<Content>? = null
    private var testArrayListReversed: ArrayList<Test>? = null
    private var isFromMyAnalysis: Boolean? = null
    private var sdfAPI: SimpleDateFormat? = null
    private var sdfItem: SimpleDateFormat? = null
    private var coursesNames: ArrayList<String>? = null
    private var analysesArr: ArrayList<Any>? = null
    private var totalAttmptedQest: String? = null

    private var goodInsightAdapter: BulletListAdapter? = null
    private var insightGoodNew: ArrayList<String>? = null
    private var badInsightAdapter: BulletListAdapter? = null

    private var insightBadNew: ArrayList<String>? = null
    private var iQuestion: String? = null
    private var iCorrect: String? = null
    private var iAvgAccuracy: String? = null
    private var catName: String? = null
    private var enrolledCategory: CourseDictionary? = null
    private var weakTopic: ArrayList<WeakTopic>? = null


    private var isHitOtherThanAll: Boolean? = null
    private var shouldCallboth: Boolean? = null
    private var defaultPreferences: SharedPreferences? = null
    private var mResponseList: java.util.ArrayList<CoursesListForStatsFilterData>? = null

    private var timelineListViewedContent: ArrayList<ContentItem>? = null

    /**
     * "#" prints whole numbers, for example 72.6 becomes "73". "#.#" keeps at most one decimal,
     * for example 72.66 becomes "72.7" and 72.0 becomes "72".
     */
    private val df: DecimalFormat = DecimalFormat("#")
    private val df2: DecimalFormat = DecimalFormat("#.#")
    private lateinit var userCacheManager: UserCacheManager

    private val mViewModel: AnalysisViewModel by viewModels()
    /**
     * Each weak-topic row reports its practice and learn taps back to this fragment.
     */
    private val mWeakTopicAdapter = WeakTopicAdapter(::onPracticeClick, ::onLearnClick)

    private val coursePosLiveData = u<Int>()

    companion object {
        const val TAG = "AnalysisActivity"
    }


    private fun onCourseSelection(
        selectedCourse: CoursesListForStatsFilterData ,
        position: Int ,
        isTapped: Boolean
    ) {
        Log.d(TAG, "onCourseSelection: position ----2 $position")

        courseId = selectedCourse.courseId.toString()
        Log.d("AnalysisActivity", "onCourseSelection: $isTapped")
        shouldCallboth = isTapped
        courseName = selectedCourse.course

        Log.d(TAG, "onCourseSelection: emitted -----3 $position")
        // The position is pushed both to the local live data and to the view model, so anything
        // watching either one sees the same selected course.
        coursePosLiveData.value = position
        mViewModel.courseposLiveData.value = position
        // Cached lists are emptied before the new requests go out, so results for the previous
        // course are not mixed with the new one.
        clearAnalysisPrvsData()
        // Stats are re-requested only when the selection came from a tap; a programmatic selection
        // keeps the current stats and still refreshes analysis, weak topics and enrolled courses
        // below. The `!!` throws if selectedDuration was set to null, since it starts at 0.
        if (shouldCallboth == true) observeCourseState(courseId, selectedDuration!!)
        observerAnalysisNewData()
        binding.tvViewMoreWeak.visibility = View.VISIBLE
        observeWeakTopic(courseId, selectedDuration, 0)
        observerEnrolledCourse()
    }


    private fun onPracticeClick(weakTopic: WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_weakness_practice_now_click", null)
        // The offline event is posted before the practice screen opens.
        EventBus.getDefault().post(CallOfflineAPIEvent())
        val practiceFrag = PracticeWeakspotsFragment()
        val bundle = Bundle()
        bundle.putString(Constants.SUBJECT_ID, weakTopic.subjectId.toString())
        bundle.putString(Constants.SUBJECT_NAME, weakTopic.subjectName)
        bundle.putString(Constants.COURSE_ID, courseId)
        bundle.putString(Constants.COURSE_NAME, courseName)
        practiceFrag.setArguments(bundle)
        val fragmentManager = parentFragmentManager
        val fragmentTransaction =
            fragmentManager.beginTransaction()
        // The practice screen replaces this one in the shared container. It is added to the back
        // stack so Back returns to the analysis.
        fragmentTransaction.replace(R.id.flFragment, practiceFrag)
            .addToBackStack("PracticeWeakspotsFragment").commit()
    }

    private fun onLearnClick(weakTopic: WeakTopic) {
        Log.d(TAG, "onLearnClick: ---11")
        EventBus.getDefault().post(CallOfflineAPIEvent())
        val learnNowFrag = LearnNowfragment()
        val bundle = Bundle()
        bundle.putString(Constants.SUBJECT_ID, weakTopic.subjectId.toString())
        bundle.putString(Constants.SUBJECT_NAME, weakTopic.subjectName)
        bundle.putString(Constants.COURSE_ID, courseId)
        bundle.putString(Constants.COURSE_NAME, courseName)
        learnNowFrag.setArguments(bundle)
        val fragmentManager = parentFragmentManager
        val fragmentTransaction =
            fragmentManager.beginTransaction()
        // Like practice, this replaces the content in flFragment and can be undone with Back.
        fragmentTransaction.replace(com.valmerix.R.id.flFragment, learnNowFrag)
            .addToBackStack("LearnNowfragment").commit()
    }

    private fun apiCallForUserLevelDetails() {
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
                    // when the popup is not shown. An error leaves it open, since onError does
                    // nothing.
                    ProgressDialogHelper.dismissProgressDialog()
                    // The result may arrive after the fragment has been detached, and showing the
                    // popup then needs a host, so it is skipped.
                    if (isAdded) {
                        showLevelPopupNew(newLevelDetail)
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * contents is cleared twice. Lists that were never set up are skipped through the null-safe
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
     * This resets the screen for a new filter. The shimmer starts first, then the old data is
     * cleared, then every section is requested again. The course stats call is not part of this
     * reset.
     */
    private fun filterDataFromApiCommon(courseId: String, selectedDur: Int?, CourseCall: Boolean) {
        startShimmerHideView()
        clearAnalysisPrvsData()
        observerAnalysisNewData()
        observeWeakTopic(courseId, selectedDur, 0)
        observeTestAttempted()
        observerEnrolledCourse()
    }


    private fun initViews() {
        binding.toolbar.ivBackButton.visibility = View.VISIBLE
        // This assumes the host activity is a BaseFragActivity. Any other host makes the cast
        // throw.
        binding.toolbar.ivBackButton.setOnClickListener { v: View? -> (activity as BaseFragActivity).finish() }
        val nameAr =
            userCacheManager.getUserName().split(" ").toTypedArray()
        // Either spelling of "Class" in the category name switches the screen to the report-card
        // wording.
        if (catName?.contains("Class") == true || catName?.contains("class") == true) {
            // Only the first word of the cached user name is used. An empty name still gives one
            // element, so nameAr[0] exists.
            binding.toolbar.titleText.text = nameAr[0] + "\'s Report Card"
            binding.tabCount.text = getString(R.string.report_card)
        } else {
            binding.toolbar.titleText.text = nameAr[0] + "\'s Analysis"
            binding.toolbar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            binding.toolbar.titleText.visibility = View.VISIBLE
            binding.tabCount.text = getString(R.string.learning_analysis)
        }
        binding.courseList.adapter = mHeaderAdapter
        // The first course in the header list starts out selected.
        mHeaderAdapter.selectedPosition = 0

        binding.helpLayout.setOnClickListener { v: View? ->
            firebaseAnalytics.logEvent("Analysis_time_filter_click", null)
            bottomSheetDialogFrag?.show(
                childFragmentManager,
                bottomSheetDialogFrag?.tag
            )
        }
        binding.tabLayout.setOnClickListener { v: View? ->
            firebaseAnalytics.logEvent("Analysis_category_filter_click", null)
            // The picker opens only when the user has more than one category of interest. With one
            // or none there is nothing to switch to, so the tap does nothing.
            if ((enrolledCategory != null) && (enrolledCategory?.userCategoriesOfInterest?.size!! > 1)) {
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
        binding.tvViewMoreWeak.setOnClickListener { v: View? ->
            firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            binding.pbLoading.show()
            binding.tvViewMoreWeak.hide()
            // Each "view more" tap asks for the next page. The page is read back in
            // observeWeakTopic, so a value above 0 there keeps the existing topics.
            mViewModel.page = mViewModel.page + 1
            observeWeakTopic(
                if (courseId != null) courseId!! else "0",
                selectedDuration,
                mViewModel.page
            )
        }
    }



    /**
     * This must run before any request builder, because each one reads userCacheManager, which is
     * lateinit.
     */
    private fun initializeList() {

        userCacheManager = UserCacheManager(requireContext())
        allTimeTist = ArrayList()
        testArrayList = arrayListOf()
        // The order of these labels is the order of the time filter options.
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
        // Both formats read and write plain year-month-day dates in the device locale.
        sdfAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdfItem = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        mResponseList = ArrayList()
    }

    private fun observeCourseState(courseId: String?, selectedDuration: Int?) {
        // Without a stored token the stats request is not sent at all.
        if (TextUtils.isEmpty(userCacheManager.getToken())) return
        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(courseId, "courseId")
            .add("" + selectedDuration, "days")
        val params = CommonParams(builder)
        mViewModel.getCourseStatsViewModel(params.map)
    }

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

    private fun observeDataForCourseListOfAttemptedTest() {
        // The cache manager is created again here, so this call works even before initializeList
        // has run.
        userCacheManager = UserCacheManager(requireContext())
        val builder =
            CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager.getToken(), "token")
                .add(userCacheManager.getUserId(), "UserId")
        val params = CommonParams(builder)
        mViewModel.getCourseListOfAttemptedTestViewModel(params.map)
    }

    private fun observeGetUserAnalyticCount() {
        Log.d("AnalysisActivity", "observeGetUserAnalyticCount: --2")
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
        val params : CommonParams = CommonParams(builder)
        mViewModel.getAnalticCountViewModel(params.map)
    }

    private fun observeTestAttempted() {
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(userCacheManager.getUserId(), "UserId")
        val params = CommonParams(builder)
        mViewModel.getAttemptTestVm(params.map)
    }

    private fun observeWeakTopic(courseId: String?, selectedDuration: Int?, pageNumber: Int) {
        val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(courseId, "courseId")
            .add(selectedDuration, "days")
            .add(pageNumber, "pageNumber")
        val params = CommonParams(builder)
        // Page 0 means a fresh weak-topic list, so the old entries are dropped; later pages keep
        // them so "view more" can add to what is already shown.
        if (mViewModel.page == 0) {
            weakTopic?.clear()
        }
        Log.d("AnalysisActivity", "observeWeakTopic: .....4---" + params.map)
        mViewModel.getWeakTopicsPViewModel(params.map)
    }
     private fun observerAnalysisNewData() {
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getToken(), "token")
            .add(userCacheManager.getUserId(), "userid")
        val params = CommonParams(builder)
        mViewModel.getAnalysisViewModelNew(params.map)
    }

    private fun observerEnrolledCourse() {
        val builder = CommonParams.Builder()
            .add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager.getUserId(), "UserId")
            .add(1, "ShowCourseProgress")
            .add(userCacheManager.getToken(), "token")
        val params = CommonParams(builder)
        mViewModel.getEnrolledCourse(params.map)
    }
}
