/*
 * Shows one combined search screen for a query: course summaries, courses and tests come from one
 * request, with exam bundles, study packages and the user's enrolled courses alongside.
 * onCreateView builds the adapters once over this fragment's own lists and starts the first
 * search. loadSearchResults then clears and refills those same list objects in place and notifies
 * the adapters, so the adapters must keep pointing at these exact lists. While a search runs the
 * window ignores touches; onError and onComplete restore them. Follow-up calls for the exam
 * search, study packages and subscription details are handled by resolver and observer classes
 * that receive this fragment, and exam results come back through setSubscriptionItems.
 */
package com.valmerix.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.adapter.BuyTogetherAdapter
import com.valmerix.adapter.CourseAdapter2
import com.valmerix.adapter.CourseListAdapter3
import com.valmerix.adapter.CourseSearchAdapter
import com.valmerix.adapter.FilterCategoryAdapter
import com.valmerix.adapter.SimilarQuestionAdapter
import com.valmerix.adapter.TestSearchAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CategoryFilterBinding
import com.valmerix.databinding.FragmentSearchAllBinding
import com.valmerix.datamodels.BundleCourse
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseSummary
import com.valmerix.datamodels.ForumPost
import com.valmerix.datamodels.SearchResponse
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTabLayout
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SearchAllFragment : Fragment(), View.OnClickListener {
    lateinit var binding: FragmentSearchAllBinding
    /**
     * Search text taken from the "query" argument. The try-again handler and the follow-up exam
     * search reuse it.
     */
    @JvmField var query: String? = null
    @JvmField var sourceUrl: String? = null
    /**
     * Holds the subscription from each searchAllV1 call so onDestroy can dispose it before results
     * arrive.
     */
    private val searchDisposables = CompositeDisposable()
    /**
     * Read from the default preferences key "catId" after the first search starts. It is compared
     * as an integer with the ids of the user's enrolled categories.
     */
    @JvmField var categoryId: String = ""
    @JvmField var categoryName: String = ""
    /**
     * The five lists below are the backing lists of the search adapters. They are cleared and
     * refilled in place and are never swapped out while an adapter holds them.
     */
    @JvmField var examResults = ArrayList<CourseSummary>()
    @JvmField var courseResults = ArrayList<Course>()
    @JvmField var enrolledCourses = ArrayList<Course>()
    @JvmField var tests = ArrayList<Test>()
    @JvmField var docVidList = ArrayList<ForumPost>()
    /**
     * Category list from the "categoryFilterList" argument. It feeds the bottom-sheet filter and
     * is copied into selectedCategories.
     */
    lateinit var categories: ArrayList<Category>
    lateinit var selectedCategories: ArrayList<Category>
    lateinit var testsAdapter: TestSearchAdapter
    lateinit var courseListAdapter: CourseSearchAdapter
    lateinit var enrolledCoursesAdapter: CourseAdapter2
    /**
     * Category name used when the user taps try again. It starts as the "catName" preference read
     * in onCreateView.
     */
    @JvmField var selectedCategory = ""
    /**
     * Rebuilt after every completed search. It has 3 spans when more than one course came back and
     * 1 span otherwise.
     */
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var attachedContext: Context

    lateinit var userProfile: UserProfile2
    lateinit var prefs: SharedPreferences
    lateinit var userCacheManager: UserCacheManager
    lateinit var analytics: FirebaseAnalytics

    /**
     * Starts true and becomes false when the saved catId matches one of the user's enrolled
     * category ids.
     */
    @JvmField var showAllCategories = true
    /**
     * Scroll position saved when the exam list is expanded. It is restored when the list collapses
     * so the page returns to where the user was.
     */
    @JvmField var savedScrollY = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var courseAdapter: CourseListAdapter3
    /**
     * List handed to examAdapter at construction. Its click handler reads catName, courseId and
     * catId from here by the clicked position.
     */
    @JvmField val subscriptionItems = ArrayList<BundleCourse>()
    lateinit var examAdapter: BuyTogetherAdapter

    /**
     * Runs one combined search. It hides every section, shows the shimmer with a quote, blocks
     * touches and sends query, token, sourceUrl and catName to searchAllV1. Results are handled on
     * the main thread. An empty catName searches without a category filter.
     */
    fun loadSearchResults(query: String?, catName: String) {
        binding.searchContentLayout.visibility = View.GONE
        binding.searchTestLayout.visibility = View.GONE
        binding.enrolledCoursesLayout.visibility = View.GONE
        binding.searchPeopleLayout.visibility = View.GONE
        binding.searchQuestionLayout.visibility = View.GONE
        // FLAG_NOT_TOUCHABLE is set in both the flag and the mask so only that bit changes. It
        // stays set until onError or onComplete clears it.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        with(binding) {
            allRecyclers.visibility = View.GONE
            placeholder.noResultLayout.visibility = View.GONE
            enrolledCoursesListLayout.visibility = View.GONE
            placeholder.noInternetLayout.visibility = View.GONE
            shimmerView.quotesText.text = CommonUtil.getQuoteText(requireActivity())
            CommonUtil.startShimmer(binding.shimmerView.shimmerLayout)
        }
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(query, "query")
        // The token comes through a new UserCacheManager because the first call runs from
        // onCreateView before the userCacheManager field is assigned.
        builder.add(UserCacheManager(activity).token, "token")
        builder.add(sourceUrl, "sourceUrl")
        builder.add(catName, "catName")
        val params = CommonParams(builder)
        RestClient.getApiInterfaceWithRxJava()
            .searchAllV1(params.map)
            .doOnError {
                analytics.logEvent("Er_atmptTest", null)
            }
            .onErrorResumeNext(ErrorFallbackFunction(1))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {

                override fun onSubscribe(d: Disposable) {
                    searchDisposables.add(d)
                }

                // Each emitted item must be a SearchResponse, or the cast throws. The size locals
                // are not used below.
                override fun onNext(response: Any) {
                    response as SearchResponse
                    val size = response.courseSummaries.size
                    val testSize = response.tests.size
                    val courseSize = response.courses.size

                    // If the fragment is no longer added, the response is dropped and the lists
                    // keep their previous contents.
                    if (isAdded) {
                        binding.enrolledCoursesListLayout.visibility = View.GONE
                        // The lists are cleared before any addAll so a repeated search replaces
                        // the earlier results instead of appending to them.
                        tests.clear()
                        courseResults.clear()
                        examResults.clear()

                        binding.placeholder.rootLayout.visibility = View.GONE
                        // Nothing matched in any of the three groups. The content, test and course
                        // headers stay visible, and each gets a forward arrow and a click listener
                        // so it acts as a shortcut instead of a results list.
                        if (response.courses.size == 0 && response.courseSummaries.size == 0 && response.tests.size == 0){
                            binding.searchContentLayout.visibility = View.VISIBLE
                            binding.searchTestLayout.visibility = View.VISIBLE
                            binding.enrolledCoursesLayout.visibility = View.VISIBLE
                            CommonUtil.stopShimmer(binding.shimmerView.shimmerLayout)

                            binding.searchContentText.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_forward_arrow,
                                0
                            )
                            binding.searchContentText.setOnClickListener(SearchShortcutClickListener())

                            binding.searchCoursesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_arrow, 0)
                            binding.searchCoursesText.setOnClickListener(
                                SearchResultOneClickListener2()
                            )

                            binding.searchTestText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_arrow, 0)
                            binding.searchTestText.setOnClickListener(
                                SearchResultThreeTapListener()
                            )
                        } else {
                           val size = response.courseSummaries.size
                            val testSize = response.tests.size
                            val courseSize = response.courses.size
                            binding.allRecyclers.visibility = View.VISIBLE
                            binding.searchContentLayout.visibility = View.VISIBLE
                            CommonUtil.stopShimmer(binding.shimmerView.shimmerLayout)
                            // When courses came back, they fill courseResults and a second request
                            // searches exams with the trimmed query. ExamSearchResolver handles
                            // that response and receives this fragment and the serialized params.
                            if (response.courses.size != 0) {
                                binding.enrolledCoursesLayout.visibility = View.VISIBLE
                                courseResults.addAll(response.courses)
                                binding.viewAllCourses.visibility = View.VISIBLE
                                enrolledCoursesAdapter.notifyDataSetChanged()

                                binding.searchCoursesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                                val builder = CommonParams.Builder()
                                builder.add(userCacheManager.token, "token")
                                builder.add("YOUR_API_KEY", "apiKey")
                                // The trim drops leading and trailing characters up to and
                                // including space, so "  maths\n" becomes "maths". query must be
                                // non-null here or the !! throws.
                                builder.add(query!!.trim { it <= ' ' }, "searchtext")
                                builder.add("", "countryCode")
                                val params = CommonParams(builder)
                                // ExamSearchResolver receives this fragment, presumably to deliver
                                // exam bundles back through setSubscriptionItems.
                                RestClient.getNewApiInterface().getExamSearch(params.map)
                                    .enqueue(ExamSearchResolver(this@SearchAllFragment, requireActivity(), params.toString()))
                            } else {
                                // With no courses the exam section is hidden. Passing null to
                                // setSubscriptionItems also hides it. The courses header becomes a
                                // shortcut with an arrow.
                                binding.examsLayout.visibility = View.GONE
                                setSubscriptionItems(null)
                                binding.searchCoursesText.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_forward_arrow,
                                    0
                                )
                                binding.searchCoursesText.setOnClickListener(SearchClickListener())
                            }
                            // Course summaries fill examResults, which backs courseListAdapter.
                            // The arrow is removed because the list itself is shown.
                            if (response.courseSummaries.size != 0) {
                                binding.searchContentLayout.visibility = View.VISIBLE
                                examResults.addAll(response.courseSummaries)
                                courseListAdapter.notifyDataSetChanged()
                                binding.searchContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            } else {
                                binding.searchContentText.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_forward_arrow,
                                    0
                                )
                                binding.searchContentText.setOnClickListener(
                                    SearchShortcutClickListener()
                                )
                            }

                            // Tests fill the list shared with testsAdapter. With no tests, the
                            // header instead gets an arrow and SearchResultClickListener3.
                            if (response.tests.size != 0) {
                                binding.searchTestLayout.visibility = View.VISIBLE
                                tests.addAll(response.tests)
                                val size = tests.size
                                testsAdapter.notifyDataSetChanged()
                                binding.searchTestText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            } else {
                                binding.searchTestText.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_forward_arrow,
                                    0
                                )
                                binding.searchTestText.setOnClickListener(
                                    SearchResultClickListener3()
                                )
                            }

                        }
                        // This check runs after both branches, so "view all courses" is hidden
                        // whenever the course list ended up empty.
                        if (courseResults.size == 0) {
                            binding.viewAllCourses.visibility = View.GONE
                        }
                        // Retry without the category filter when it yields nothing
                        if (response.courses.size == 0 && response.courseSummaries.size == 0 && response.tests.size == 0 && catName.isNotEmpty()) {
                            // The retry passes "" as catName, so it can run at most once. For
                            // example, catName "Physics" with three empty groups shows "No courses
                            // found for Physics", and the second call with "" cannot trigger
                            // another retry even if it is also empty.
                            Toast.makeText(
                                requireActivity(), "No courses found for $catName\nShowing all results ",
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.categoryFilterText.text = "All"
                            loadSearchResults(query, "")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // A failure stops the shimmer, restores touch input and shows the exception
                    // message in the no-internet placeholder.
                    CommonUtil.stopShimmer(binding.shimmerView.shimmerLayout)
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.placeholder.placeholderText.text = e.message
                    binding.placeholder.rootLayout.visibility = View.VISIBLE
                    binding.placeholder.noInternetLayout.visibility = View.VISIBLE
                }

                override fun onComplete() {
                    if (examResults.size > 1) GridLayoutManager(activity, 2)
                    else GridLayoutManager(activity, 1)

                    // For example, 2 courses give a 3-span grid and 1 course gives a single
                    // column.
                    if (courseResults.size > 1) gridLayoutManager = GridLayoutManager(activity, 3)
                    else gridLayoutManager = GridLayoutManager(activity, 1)

                    if (tests.size > 1) GridLayoutManager(activity, 2)
                    else GridLayoutManager(activity, 1)

                    // The orientation argument 1 is LinearLayoutManager.VERTICAL.
                    binding.searchContentRecycler.layoutManager = LinearLayoutManager(binding.searchContentRecycler.context, 1, false)
                    // Nested scrolling is turned off on the result lists, so drags on them go to
                    // the enclosing scroll view instead of the lists.
                    binding.searchContentRecycler.isNestedScrollingEnabled = false
                    binding.searchCoursesRecycler.isNestedScrollingEnabled = false
                    binding.searchTestRecycler.isNestedScrollingEnabled = false

                    binding.searchCoursesRecycler.layoutManager = gridLayoutManager
                    binding.searchTestRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    // Touches are restored only here or in onError. onNext alone leaves the window
                    // untouchable.
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host context from attach time in attachedContext.
        this.attachedContext = context
    }

    /**
     * Handles the two placeholder buttons. Try again repeats the search with selectedCategory.
     * Explore opens the course-joining screen with all-courses flags and finishes the host
     * activity.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tvTryAgain) {
            loadSearchResults(query, selectedCategory)
        }
        else if (v?.id == R.id.tvExploreCourse) {
            val b = Bundle().apply {
                putBoolean("default_selection", false)
                putBoolean("show_all_courses", true)
                putBoolean("show_category_courses", true)
            }
            startActivity(Intent(activity, JoinNewCourseActivity::class.java).putExtras(b))
            activity?.finish()
        }
    }

    /**
     * The block under the guard runs only the first time. When the view is recreated, the existing
     * binding, adapters, lists and listeners are reused. The enrolled-courses setup after the
     * guard runs on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lateinit binding doubles as the first-run flag, which is why it is checked with
        // isInitialized.
        if (!(::binding.isInitialized)) {
            binding = FragmentSearchAllBinding.inflate(inflater)
            examResults = ArrayList()
            courseResults = ArrayList()
            tests = ArrayList()
            selectedCategories = ArrayList()
            docVidList = ArrayList()
            categories = ArrayList()
            // This read uses "" as its default and is the value the first search uses at the
            // loadSearchResults call below. The later read from prefs also uses "" and only
            // affects code that runs after the search has started.
            categoryName = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("catName", "")!!
            prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            // analytics is assigned only when an activity is present. The click handlers that log
            // events expect it to be set.
            if (activity != null) analytics = FirebaseAnalytics.getInstance(requireActivity())
            if (arguments != null) {
                query = requireArguments().getString("query", "")
                sourceUrl = requireArguments().getString("sourceUrl", "")
                requireArguments().getBoolean("isFromQuestion", false)
                // When arguments exist they must contain "categoryFilterList", or the !! throws.
                categories = requireArguments().getParcelableArrayList("categoryFilterList")!!
                selectedCategories.addAll(categories)
            }
            selectedCategory = categoryName
            // Each adapter is given the fragment's list object itself, which is why
            // loadSearchResults mutates these lists rather than replacing them.
            courseListAdapter = CourseSearchAdapter(
                requireActivity(),
                SearchResultClickListener2(this),
                examResults
            )
            binding.viewAllCourses.setOnClickListener(ViewAllCoursesClickListener(this@SearchAllFragment))
            binding.searchContentRecycler.adapter = courseListAdapter
            enrolledCoursesAdapter = CourseAdapter2(
                requireActivity(),
                courseResults,
                SearchAllTabClickListener(this)
            )
            binding.searchCoursesRecycler.adapter = enrolledCoursesAdapter
            testsAdapter = TestSearchAdapter(
                requireActivity(),
                tests,
                SearchTestClickListener(this)
            )
            binding.searchTestRecycler.adapter = testsAdapter
            // This only affects a manager the layout already supplied. onComplete later assigns a
            // new LinearLayoutManager to this recycler.
            if (binding.searchTestRecycler.layoutManager != null) {
                binding.searchTestRecycler.layoutManager!!.isItemPrefetchEnabled = false
            }
            val similarQuestionAdapter = SimilarQuestionAdapter(requireActivity(), docVidList)
            binding.searchQuestionRecycler.adapter = similarQuestionAdapter
            binding.categoryFilterText.text = "$selectedCategory"
            binding.viewAllDocVid.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.logEvent("SearchScr_docNvid_viewAll", null)
                    // The host must be a SearchResultActivity; this cast sits outside the try and
                    // throws otherwise. Inside the try, filter mode is switched on, the view pager
                    // is set to page 2 and its tab layout is hidden. The tests handler below does
                    // the same with page 3.
                    val searchActivity = activity as SearchResultActivity
                    try {
                        searchActivity.inFilterMode = true
                        searchActivity.setupViewPager(2)
                        (searchActivity.binding.viewThree as CustomTabLayout).visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            binding.viewAllTests.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.logEvent("SearchScr_tests_viewAll", null)
                    val searchActivity = activity as SearchResultActivity
                    try {
                        searchActivity.inFilterMode = true
                        searchActivity.setupViewPager(3)
                        (searchActivity.binding.viewThree as CustomTabLayout).visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // Opens the category bottom sheet with the category whose title equals the current
            // filter label marked as applied. A label with no matching title, such as "All",
            // leaves the position at -1.
            binding.categoryFilterText.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    var appliedCategoryPosition = -1
                    for (i in categories.indices) {
                        if (categories[i].title == binding.categoryFilterText.text.toString()) {
                            appliedCategoryPosition = i
                            break
                        }
                    }
                    val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                    val dialogBinding =
                        CategoryFilterBinding.inflateFilterCategory(layoutInflater)
                    dialog.setContentView(dialogBinding.root)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                    // expanded.
                    dialog.behavior.state = 3

                    // CategoryFilterClickListener4 receives this fragment and the dialog to handle
                    // a chosen category.
                    val categoryAdapter = FilterCategoryAdapter(
                        categories,
                        appliedCategoryPosition,
                        CategoryFilterClickListener4(this@SearchAllFragment, dialog)
                    )

                    // The dialog's name text is handled by ExploreFragmentClickListener, which
                    // gets the same fragment and dialog.
                    dialogBinding.nameText.setOnClickListener(ExploreFragmentClickListener(this@SearchAllFragment, dialog))

                    // The sheet's separatorView is used as the RecyclerView that lists the
                    // categories.
                    with(dialogBinding.separatorView as RecyclerView) {
                        isNestedScrollingEnabled = false
                        layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        adapter = categoryAdapter
                    }
                    dialog.show()
                }
            })
            loadSearchResults(query, categoryName)
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
                val scrollBounds = Rect()
                binding.scrollView.getHitRect(scrollBounds)
                val childHeight = view.getChildAt(0).measuredHeight
                val nestedScrollViewHeight = view.measuredHeight
            })
            // Both placeholder buttons route to this fragment's onClick.
            binding.placeholder.tryAgainText.setOnClickListener(this)
            binding.placeholder.exploreText.setOnClickListener(this)

            userCacheManager = UserCacheManager(activity)
            userProfile = userCacheManager.userProfile
            // These reads happen after the first search was already sent, so they only affect the
            // enrolled-category check and later code.
            categoryId = prefs.getString("catId", "")!!
            categoryName = prefs.getString("catName", "")!!
            val listId = ArrayList<Int>()
            // The loop stops at the first enrolled category whose id equals the saved catId. For
            // example, catId "12" with enrolled ids [5, 12] sets showAllCategories to false on the
            // second item. An empty catId skips the comparison entirely. A non-numeric catId makes
            // toInt throw.
            if (userProfile.enrolledCategories != null && userProfile.enrolledCategories.size != 0) {
                val enrolledCategories = userProfile.enrolledCategories
                for (i in enrolledCategories.indices) {
                    if (categoryId != null && categoryId!!.isNotEmpty() && categoryId!!.toInt() == enrolledCategories[i].id) {
                        showAllCategories = false
                        break
                    }
                }
            }
            binding.studyPackagesRecycler.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.studyPackagesRecycler.isNestedScrollingEnabled = true
            // The token stays "" when there is no activity, and the study-packages request is
            // still sent with it.
            var token = ""
            if (activity != null) {
                token = UserCacheManager(activity).token
            }
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(token, "token")
            val params = CommonParams(builder)
            // Study packages are fetched on a new thread and delivered on the main thread to
            // SearchAllObserver, which gets this fragment.
            RestClient.getApiInterfaceWithRxJava()
                .getStudyPackages(params.map)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchAllObserver(this))
            // Tapping an exam bundle checks the network and then requests its subscription details
            // using the catName, courseId and catId stored at that position in subscriptionItems.
            examAdapter = BuyTogetherAdapter(
                requireActivity(),
                subscriptionItems,
                object : ItemClickListener {
                    override fun onItemClick(position: Int, view: View) {
                        // Without a network connection the handler returns before showing the
                        // progress dialog, so no dialog is left open.
                        if (!CommonUtil.isNetworkConnected(requireActivity())) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity())
                            return
                        }
                        val catName = subscriptionItems[position].catName
                        val courseId = subscriptionItems[position].courseId
                        val catId = subscriptionItems[position].catId
                        ProgressDialogHelper.showProgressDialog(activity, "Loading")
                        val builder = CommonParams.Builder()
                        builder.add(userCacheManager.token, "token")
                        builder.add("YOUR_API_KEY", "apiKey")
                        builder.add(catName, "catname")
                        // bundleid is always sent empty. A null courseId is sent as "".
                        builder.add("", "bundleid")
                        builder.add(courseId.orEmpty(), "course")
                        builder.add(catId, "catid")
                        val params = CommonParams(builder)
                        RestClient.getNewApiInterface().getSubscriptionDetails(params.map).enqueue(
                            SubscriptionDetailsResolver(
                                this@SearchAllFragment,
                                activity,
                                params.toString(), courseId
                            )
                        )
                    }

                }
            )
            binding.examRecycler.isNestedScrollingEnabled = false
            binding.examRecycler.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.examRecycler.adapter = examAdapter
            // Opens the course-joining screen marked as opened from explore. Unlike the
            // placeholder explore button, it does not finish the host activity.
            binding.viewMoreCategoriesText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val b = Bundle().apply {
                        putBoolean("isOpenedFromExplore", true)
                        putBoolean("default_selection", false)
                        putBoolean("show_all_courses", true)
                        putBoolean("show_category_courses", true)
                    }
                    startActivity(
                        Intent(activity, JoinNewCourseActivity::class.java).putExtras(
                            b
                        )
                    )
                    analytics.logEvent("SearchScr_relatedExams_exlpore", null)
                }
            })
        }
        // This runs on every view creation. It builds a new enrolled-courses list and adapter
        // because the previous view's recycler is gone.
        enrolledCourses = ArrayList<Course>()
        binding.enrolledCoursesRecycler.isNestedScrollingEnabled = false
        binding.enrolledCoursesRecycler.setHasFixedSize(false)
        binding.enrolledCoursesRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        courseAdapter = CourseListAdapter3(
            requireActivity(),
            CourseItemClickListener4(this),
            "Search",
            enrolledCourses
        )
        binding.enrolledCoursesRecycler.adapter = courseAdapter
        // The view model is scoped to this fragment, so it outlives view recreation.
        // loadData("enrolled_courses") is still called each time.
        val model = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        model.loadData("enrolled_courses")
        // The observer is bound to viewLifecycleOwner so it detaches when this view is destroyed.
        // DiscussListObserver gets both the fragment and the model.
        model.enrolledCourses.observe(
            viewLifecycleOwner, DiscussListObserver(this, model)
        )
        return binding.root
    }

    /**
     * Shows exam bundles in the exam list. A null or empty list hides the section. Five or fewer
     * items are all shown with no toggle. More than five show the first 4, and "see more" switches
     * between 4 and all. For example, 7 items show 4 and expand to 7.
     */
    fun setSubscriptionItems(l: ArrayList<BundleCourse>?) {
        if (l == null || l.size == 0) {
            binding.examsLayout.visibility = View.GONE
            return
        }
        // The adapter is pointed at the given list, not at subscriptionItems.
        examAdapter.combosList = l
        if (l.size <= 5) {
            binding.seeMoreText.visibility = View.GONE
            examAdapter.itemCount = l.size
        } else {
            examAdapter.itemCount = 4
            binding.seeMoreText.visibility = View.VISIBLE
        }
        binding.seeMoreText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The toggle state is read from the button label. A label equal to view_less2
                // means the list is expanded and this tap collapses it.
                if (binding.seeMoreText.text.toString()
                        .equals(getString(R.string.view_less2), ignoreCase = true)
                ) {
                    examAdapter.notifyDataSetChanged()
                    if (l.size <= 5) {
                        binding.seeMoreText.visibility = View.GONE
                        examAdapter.itemCount = l.size
                    } else {
                        examAdapter.itemCount = 4
                        binding.seeMoreText.visibility = View.VISIBLE
                    }
                    binding.seeMoreText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down_blue,
                        0
                    )
                    binding.seeMoreText.text = getString(R.string.view_more)
                    // Collapsing scrolls back to the position saved when the list was expanded.
                    binding.scrollView.scrollTo(0, savedScrollY)
                } else {
                    // The scroll position is saved before expanding so collapsing can return to
                    // it.
                    savedScrollY = binding.scrollView.scrollY
                    examAdapter.itemCount = l.size
                    binding.seeMoreText.text = getString(R.string.view_less2)
                    binding.seeMoreText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up_blue,
                        0
                    )
                    examAdapter.notifyDataSetChanged()
                }
            }
        })
        // The compact layout flag is set before the adapter refresh so the refreshed rows use it.
        examAdapter.compactView = true
        examAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Disposes any pending search so its callbacks no longer run against this fragment's
        // views.
        searchDisposables.clear()
        super.onDestroy()
    }
}
