/*
 * Runs the Learn tab on the data-binding and view model base. onBindingReady reads preferences and
 * the saved category, binds the category and course adapters, registers the LiveData observers and
 * then fires the first requests. Each request carries a fresh map of the cached token and catId,
 * and each response arrives through an observer, either an inline lambda or a handler object
 * wrapped in LiveDataFunctionObserver. The enrolled-courses response refills courses and the
 * interest tabs, then setupCoursesWithFilters turns courses2 into the map and id list the grid
 * adapter reads. Activation flags are mirrored from preferences, and the offer countdown is
 * cancelled whenever a new one starts or the view is destroyed.
 */
package com.valmerix.fragment

import android.content.Context
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.CourseItemClickListener
import com.valmerix.adapter.CategoryAdapter2
import com.valmerix.adapter.CourseCategoryAdapter2
import com.valmerix.adapter.CourseListAdapter3
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.adapter.ContentAdapter3
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CategoryContent
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.remote.repository.MainRepository
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.LearnViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Learn tab of Home: the user's courses of the chosen class with their category filters,
 * and the activation checklist, banners and streak cards that the listeners beside it fill.
 */
class LearnFragmentNew : HiltDataBindingFragment<ContentDataBinding, LearnViewModel>(), PaymentRelatedDetailsListener {

    /**
     * Must be set before createViewModel runs, since that reads it; reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var mainRepository: MainRepository

    var mContext: Context? = null
    var preferences: SharedPreferences? = null
    var secondaryPrefs: SharedPreferences? = null
    var streakPreferences: SharedPreferences? = null
    var userCacheManager: UserCacheManager? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var analytics: FirebaseAnalytics? = null
    var appEventsLogger: AppEventsLogger? = null
    var discussTabViewModel: DiscussTabViewModel? = null

    var catId: String? = null
    var categoryName: String? = null
    var isSubscribed = false
    var hasProAccess = false
    var selectedTabIndex = 0
    var appLaunchCount = 0L
    var bannerShown = false
    var infinityTimeSeconds = 0L
    var infinityTimer: CountDownTimer? = null
    var isCourseListExpanded = false
    var isIncludeCourseExpanded = false
    var hasCategoriesOfInterest = false
    var isRetryNeeded = false

    /**
     * courses holds the last enrolled response and courses2 a separate copy that
     * setupCoursesWithFilters shows, so changing one list leaves the other intact.
     */
    var courses: ArrayList<Course>? = ArrayList()
    var courses2: ArrayList<Course>? = ArrayList()
    var filterCourseNotViewedList: ArrayList<Course> = ArrayList()
    var enrolledCourses: ArrayList<Course>? = ArrayList()
    var partnerCourses: ArrayList<Course>? = ArrayList()
    var myPartnerCourses: ArrayList<Course>? = ArrayList()
    var primaryCatCourseList: ArrayList<Course> = ArrayList()
    /**
     * Built together by setupCoursesWithFilters: courseIds keeps the order and courseMap looks
     * each id up; both are cleared and refilled on every call.
     */
    var courseMap: HashMap<String, Course> = HashMap()
    var courseIds: ArrayList<String> = ArrayList()
    var subCourses: ArrayList<*>? = null
    var includedcourses: ArrayList<Any>? = null
    var categoriesOfInterest: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = ArrayList()
    var filteredCategories: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = ArrayList()
    var catSegregationData: ArrayList<CourseDictionary.CatSegrationData>? = null
    var getStartedBlockList: ArrayList<CategoryContent.BlockItem?> = ArrayList()
    var feedItems: ArrayList<Any> = ArrayList()
    var recentlyViewedArrayList: ArrayList<Content>? = ArrayList()
    var recommendedContent: ArrayList<Content> = ArrayList()
    var bannerAdArrayList: ArrayList<SubscriptionCoupon> = ArrayList()
    var bannerClickCounts: HashMap<String, Int> = HashMap()
    var activationFlags: HashMap<String, Boolean>? = HashMap()
    var activationPrefsMap: HashMap<String, Boolean>? = HashMap()

    var categoryFilterAdapter: CategoryAdapter2? = null
    var interestTabsAdapter: CourseCategoryAdapter2? = null
    var courseListAdapter: CourseListAdapter3? = null
    var courseListAdapter2: CourseListAdapter4? = null
    var bannerAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Builds a new Date on each read, so the value is the moment of access, not of fragment
     * creation.
     */
    val currentDate: Date
        get() = Date()
    /**
     * Formatted with Locale.US, so the year-month-day string uses ASCII digits whatever the device
     * language; a new formatter is built on each read.
     */
    val todayDate: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    val learnViewModel: LearnViewModel
        get() = viewModel

    override fun getLayoutId(): Int = R.layout.learn_fragment_new

    override fun getVariableId(): Int = 1

    override fun createViewModel(): LearnViewModel = LearnViewModel(mainRepository)

    override fun onBindingReady(binding: ContentDataBinding) {
        mContext = requireContext()
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        secondaryPrefs = preferences
        streakPreferences = requireContext().getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)
        userCacheManager = UserCacheManager(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        analytics = firebaseAnalytics
        appEventsLogger = AppEventsLogger.newLogger(requireContext())
        // catId defaults to "0" when nothing is saved; requestParams also falls back to "0" if it
        // is null.
        catId = preferences!!.getString("catId", "0")
        categoryName = preferences!!.getString("catName", "")
        // Missing arguments and a missing key both give false.
        isSubscribed = arguments?.getBoolean("isSubscribed", false) ?: false
        appLaunchCount = preferences!!.getLong("app_launch_count", 0L)

        // The adapters are handed the list objects themselves, so the enrolled-courses observer
        // must refill those lists in place with clear and addAll; assigning new lists would leave
        // the adapters showing the old ones.
        categoryFilterAdapter = CategoryAdapter2(filteredCategories!!, CourseItemClickListener3(this, 0))
        interestTabsAdapter = CourseCategoryAdapter2(categoriesOfInterest!!, 0, TabClickListener(this, 0))
        binding.enrolledCourses.rvCourseCategories.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.enrolledCourses.rvCourseCategories.adapter = categoryFilterAdapter
        binding.enrolledCourses.rvSegregatedData.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.enrolledCourses.rvSegregatedData.adapter = interestTabsAdapter
        // The partner courses that PartnerCoursesResponseHandler fills and shows under tvFirst.
        courseListAdapter = CourseListAdapter3(requireActivity(), CourseItemClickListener5(this, myPartnerCourses!!), "Learn", myPartnerCourses)
        binding.rvFirst.adapter = courseListAdapter

        // Non-200 codes and null bodies are ignored, and the lists keep their previous contents.
        viewModel.courseEnrolled.observe(viewLifecycleOwner, Observer { response ->
            val dictionary = response.body()
            if (response.code() != 200 || dictionary == null) return@Observer
            courses!!.clear()
            dictionary.purchasedCourses?.let { courses!!.addAll(it) }
            enrolledCourses!!.clear()
            enrolledCourses!!.addAll(courses!!)
            // A copy, not the same list, so later changes to courses2 leave courses and
            // enrolledCourses untouched.
            courses2 = ArrayList(courses!!)
            catSegregationData = dictionary.catSegrationDataList
            categoriesOfInterest!!.clear()
            // Index 0 is always a built-in "All courses" entry with id 0, followed by the server's
            // interests. Example: two interests from the server give size 3, so
            // hasCategoriesOfInterest is true; none or a null list gives size 1 and false.
            val all = CourseDictionary.UserCategoriesOfInterest()
            all.setId(0)
            all.setName("All courses")
            categoriesOfInterest!!.add(all)
            dictionary.userCategoriesOfInterest?.let { categoriesOfInterest!!.addAll(it) }
            hasCategoriesOfInterest = categoriesOfInterest!!.size > 1
            interestTabsAdapter!!.notifyDataSetChanged()
            setupCoursesWithFilters(true)
        })
        // Each handler object is called with every value the LiveData emits, and registration is
        // tied to the view lifecycle, so delivery stops once the view is destroyed.
        viewModel.userBundleCourses.observe(viewLifecycleOwner, LiveDataFunctionObserver(CourseBundleObserver(this)))
        viewModel.categoriesCoursesListResponse.observe(viewLifecycleOwner, LiveDataFunctionObserver(PartnerCoursesResponseHandler(this)))
        viewModel.startedBlockResponse.observe(viewLifecycleOwner, LiveDataFunctionObserver(BlockDataResponseHandler(this)))
        viewModel.dailyStreakDataResponse.observe(viewLifecycleOwner, LiveDataFunctionObserver(LearningStatsResponseHandler(this)))
        // The list is replaced by the body even when it is null, while recommended content keeps
        // its old list on a null body.
        viewModel.getRecentlyViewdLiveData.observe(viewLifecycleOwner) { response -> recentlyViewedArrayList = response.body() }
        viewModel.getRecommendedContentResponse.observe(viewLifecycleOwner) { response -> response.body()?.let { recommendedContent = it } }
        fetchEnrolledCourses()
        loadRecentlyViewed()
        loadWeakTopics()
        fetchStreakData()
        refreshBanners()
    }

    private fun requestParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // A new map is built per call, so no two requests share one mutable map; the token comes
        // from the user cache and catId falls back to "0".
        map["token"] = userCacheManager!!.token
        map["catId"] = catId ?: "0"
        return map
    }

    fun fetchEnrolledCourses() {
        // The separator stays visible while loading; setupCoursesWithFilters hides it once the
        // enrolled list is shown.
        binding.enrolledCourses.lineSeparator.visibility = View.VISIBLE
        viewModel.getCourseEnrolled(requestParams())
        viewModel.getCatCoursesForUser(requestParams())
        viewModel.getCategoriesCoursesList(requestParams())
        viewModel.getStartedBlock(requestParams())
    }

    fun loadRecentlyViewed() {
        viewModel.getRecentlyViewedContent(requestParams())
        viewModel.getRecommendedContent(requestParams())
    }

    fun loadWeakTopics() = viewModel.getWeakTopicTest(requestParams())

    fun fetchStreakData() = viewModel.getDailyStreakData(requestParams())

    fun refreshBanners() = viewModel.showLearnTabBannerAdsList(requestParams())

    fun onPopupDismissed() = updateActivationItems()

    /**
     * Shows courses2 in the course list; with refresh the list adapter is rebuilt from it first.
     */
    fun setupCoursesWithFilters(refresh: Boolean) {
        courseMap.clear()
        courseIds.clear()
        for (course in courses2!!) {
            courseMap[course.idString] = course
            courseIds.add(course.idString)
        }
        // Without refresh an existing adapter is reused; it reads the same courseMap and courseIds
        // objects that were just refilled above.
        if (refresh || courseListAdapter2 == null) {
            courseListAdapter2 = CourseListAdapter4(requireActivity(), courseMap, courseIds, CourseItemClickListener(this, 1))
            // listMode is the inverse of isCourseListExpanded, and the grid always has 3 columns.
            courseListAdapter2!!.listMode = !isCourseListExpanded
            binding.enrolledCourses.rvEnrolledCourses.layoutManager = GridLayoutManager(activity, 3)
        }
        binding.enrolledCourses.rvEnrolledCourses.adapter = courseListAdapter2
        binding.enrolledCourses.lineSeparator.visibility = View.GONE
        // The view-more card is shown only when the list is empty; with one or more course ids it
        // is hidden.
        binding.enrolledCourses.cvViewMore1.visibility = if (courseIds.isEmpty()) View.VISIBLE else View.GONE
    }

    fun animateTabSwitch(position: Int) {
        interestTabsAdapter!!.selectedPosition = position
        interestTabsAdapter!!.notifyDataSetChanged()
        // run() is called directly, so the filter runs on the calling thread before
        // animateTabSwitch returns, after the new tab is already marked selected.
        CategoryFilterTask(this, position).run()
    }

    fun countActivatedItems(): Int {
        var count = 0
        // Counts keys whose preference is true, reading preferences directly rather than the map's
        // stored values; a key never saved counts as false.
        for (key in activationPrefsMap!!.keys) {
            if (preferences!!.getBoolean(key, false)) count++
        }
        return count
    }

    fun updateActivationItems() {
        // Only keys already in the map are refreshed, and no key is added here. Writing a value
        // for an existing key is not a structural change, so doing it while iterating the key set
        // does not throw.
        for (key in activationPrefsMap!!.keys) {
            activationPrefsMap!![key] = preferences!!.getBoolean(key, false)
        }
    }

    fun updateActivationStatus() {
        updateActivationItems()
        // The flags are refreshed before the banner list is redrawn; when no banner adapter is
        // set, nothing is redrawn.
        bannerAdapter?.notifyDataSetChanged()
    }

    fun scheduleDelayedCheck() {
        // Posted to run 500 ms later on the view's thread, with two new one-element int arrays
        // starting at 0 and the block count taken now; with no view, nothing is posted.
        view?.postDelayed(LearnProgressRunnable(this, IntArray(1), IntArray(1), getStartedBlockList.size), 500L)
    }

    fun setBannerVisible(visible: Boolean) {
        bannerShown = visible
        // Stored in preferences as well as in the field, so the value outlives this fragment
        // instance.
        preferences!!.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", visible).apply()
    }

    fun requireBinding(): ContentDataBinding = binding

    fun loadUnAttemptedTest(courseId: String) {
        val intent = android.content.Intent(activity, com.valmerix.activity.UnAttemptedTestActivity::class.java)
        intent.putExtra("courseId", courseId)
        startActivity(intent)
    }

    fun logBannerView(type: String?) {
        val bundle = android.os.Bundle()
        bundle.putString("type", type)
        firebaseAnalytics!!.logEvent("LearnScr_banner_view", bundle)
    }

    fun trackBannerClick(text: String) {
        val bundle = android.os.Bundle()
        bundle.putString("banner_text", text)
        firebaseAnalytics!!.logEvent("LearnScr_banner_click", bundle)
    }

    fun startPriceTimer(millis: Long) {
        // Cancelling first keeps at most one countdown running; start() returns the timer, which
        // is kept so it can be cancelled later.
        infinityTimer?.cancel()
        infinityTimer = OfferCountdownTimer(millis, this).start()
    }

    override fun onDestroyView() {
        // The countdown is stopped along with the view so it no longer ticks, and clearing the
        // field lets startPriceTimer begin afresh.
        infinityTimer?.cancel()
        infinityTimer = null
        super.onDestroyView()
    }

    /**
     * Lists the recommended content; a tap opens it and completes the activation step of the
     * item at position (type 1: watch a video, otherwise read a document).
     */
    fun showRecommendedSheet(position: Int, type: Int) {
        // Returns before requireActivity, which would throw when the fragment is detached, and
        // also when there is nothing to list.
        if (!isAdded || recommendedContent.isEmpty()) return
        val sheet = BottomSheetDialog(requireActivity())
        // Both listeners are handed the sheet along with the list and position; type 1 picks the
        // video callback, and any other value the document one.
        val listener: ItemClickListener = if (type == 1) ActivationVideoClickCallback(this, sheet, recommendedContent, position)
        else DocClickListener(this, sheet, recommendedContent, position)
        val list = RecyclerView(requireActivity())
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = ContentAdapter3(requireActivity(), recommendedContent, listener)
        sheet.setContentView(list)
        sheet.show()
    }

    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse?) {
    }

    /**
     * Adapts a Kotlin function to the LiveData Observer interface by calling it with each emitted
     * value.
     */
    class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    companion object {
        /**
         * bindingOf and getBinding both return the fragment's current binding.
         */
        fun bindingOf(fragment: LearnFragmentNew): ContentDataBinding = fragment.binding

        fun getBinding(fragment: LearnFragmentNew): ContentDataBinding = fragment.binding

        fun updateActivationStatus(fragment: LearnFragmentNew) = fragment.updateActivationStatus()

        /**
         * Stores the list and reveals viewThird; no adapter is bound to the list here.
         */
        fun showCoursesGrid(fragment: LearnFragmentNew, list: ArrayList<Any>) {
            fragment.includedcourses = list
            fragment.binding.viewThird.visibility = View.VISIBLE
        }

        /**
         * Follows the same pattern for subCourses and viewFourth.
         */
        fun showIncludedCourses(fragment: LearnFragmentNew, list: ArrayList<*>) {
            fragment.subCourses = list
            fragment.binding.viewFourth.visibility = View.VISIBLE
        }
    }
}
