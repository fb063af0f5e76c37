/*
 * Shows the tests that match a search query from the fragment arguments, with a category filter
 * sheet, a sort menu, and a list of enrolled courses that appears when nothing matches.
 * onCreateView builds the screen once, keeps the binding across view recreation, and starts
 * searchTests. searchTests sends the query, sourceUrl and stored category name through RxJava and
 * refills the tests list that UnAttemptedTestAdapter displays. Tapping a test sends a startQuiz
 * request, and the sort menu reorders tests in place. Rx subscriptions are collected in
 * searchDisposables and disposed when the fragment is destroyed.
 */
package com.valmerix.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.CourseListAdapter3
import com.valmerix.adapter.FilterCategoryAdapter
import com.valmerix.adapter.UnAttemptedTestAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CategoryFilterBinding
import com.valmerix.databinding.SearchTestBinding
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import com.valmerix.util.AppNavigator

class SearchTestFragment : Fragment() {

    lateinit var binding: SearchTestBinding
    @JvmField var searchQuery: String? = null
    @JvmField var sourceUrl: String? = null
    /**
     * Read from the "categoryFilterList" argument. It stays null when that argument is missing,
     * and opening the filter sheet then throws at the !! below.
     */
    @JvmField var categoryFilters: ArrayList<Category>? = null
    /**
     * The same list instance is handed to testsAdapter, so the search callbacks, the sort listener
     * and the click handler all change what the adapter shows, and each must call
     * notifyDataSetChanged afterwards.
     */
    lateinit var tests: ArrayList<Test>
    /**
     * Each non-empty or empty search result is appended here and never removed. It is not read in
     * this class.
     */
    lateinit var allTests: ArrayList<Test>
    lateinit var testsAdapter: UnAttemptedTestAdapter
    lateinit var enrolledCoursesAdapter: CourseListAdapter3
    lateinit var enrolledCourses: ArrayList<Course>
    @JvmField var categoryName: String? = ""
    lateinit var preferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds each search subscription so that results arriving after onDestroy are disposed rather
     * than delivered.
     */
    private val searchDisposables = CompositeDisposable()

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        searchDisposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is recreated (for example on returning from the back stack), the existing
        // binding is reused. In that case the adapters, observers and initial search are not set
        // up again. Only the sort listener below is reattached on every call.
        if (!this::binding.isInitialized) {
            tests = ArrayList()
            allTests = ArrayList()
            if (arguments != null) {
                searchQuery = arguments?.getString("query")
                sourceUrl = arguments?.getString("sourceUrl")
                categoryFilters = arguments?.getParcelableArrayList("categoryFilterList")
            }
            preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            // Without a stored category categoryName is empty, so the search runs over all
            // categories.
            categoryName = PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .getString("catName", "")
            SearchTestBinding.inflate(inflater).also { binding = it }
            binding.gvList.setNestedScrollingEnabled(false)
            testsAdapter =
                UnAttemptedTestAdapter(
                    activity,
                    object : ItemClickListener {
                        override fun onItemClick(position: Int, v: View?) {
                            if (isAdded) {
                                // The position indexes tests, which is the list the adapter is
                                // showing, so a sort that has run since then still maps the tap to
                                // the visible row.
                                val test = tests[position]
                                val testId = test.id
                                val courseID = test.courseId
                                ProgressDialogHelper.showLoadingDialog(activity)
                                // With no activity the token is an empty string, and the request
                                // is still sent.
                                val userToken = if (activity != null) UserCacheManager(activity).token else ""
                                val builder = CommonParams.Builder()
                                builder.add("YOUR_API_KEY", "apiKey")
                                builder.add(userToken, "token")
                                builder.add(testId, "quizId")
                                builder.add("", "quizguid")
                                // A null or empty course id is sent as "-1". For example, courseId
                                // "" becomes CourseID=-1.
                                builder.add(courseID?.takeIf { it.isNotEmpty() } ?: "-1", "CourseID")
                                builder.add(sourceUrl, "sourceUrl")
                                val commonParams = builder.build()
                                RestClient.getNewApiInterface().startQuiz(commonParams.map)
                                    .enqueue(
                                        LockedTestStartResolver(
                                            this@SearchTestFragment,
                                            requireActivity(),
                                            commonParams.toString(),
                                            testId,
                                            courseID
                                        )
                                    )
                            }
                        }
                    }, tests
                )
            binding.gvList.layoutManager = LinearLayoutManager(activity)
            binding.gvList.adapter = testsAdapter
            binding.tvCategoryFilter.text = categoryName
            binding.placeholder.exploreText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val bundle = Bundle().apply {
                        putBoolean("default_selection", false)
                        putBoolean("show_all_courses", true)
                        putBoolean("show_category_courses", true)
                    }
                    startActivity(
                        Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    // The search screen's activity is closed once the course catalogue activity
                    // has been started.
                    activity?.finish()
                }
            })
            binding.placeholder.tryAgainText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Runs the original query again with the current categoryName, which may
                    // already have been cleared by the empty-result fallback.
                    searchTests(searchQuery)
                }
            })
            enrolledCourses = ArrayList<Course>()
            binding.rvEnrolledCourses.setNestedScrollingEnabled(false)
            binding.rvEnrolledCourses.layoutManager = LinearLayoutManager(activity)
            enrolledCoursesAdapter = CourseListAdapter3(
                activity,
                object : ItemClickListener {
                    override fun onItemClick(position: Int, v: View?) {
                        val courseId = enrolledCourses[position]
                        // Each item in enrolledCourses is a Course, and only its idString is
                        // passed on.
                        AppNavigator.openCourse(activity, courseId.idString)
                    }
                }, "search_test", enrolledCourses
            )
            binding.rvEnrolledCourses.adapter = enrolledCoursesAdapter
            // The view model is scoped to this fragment by the viewModels delegate, even though it
            // is declared locally. Because of the guard above, it is loaded and observed once per
            // fragment instance, with the fragment itself as the lifecycle owner.
            val discussTabViewModel: DiscussTabViewModel by viewModels()
            discussTabViewModel.loadData("enrolled_courses")
            discussTabViewModel.enrolledCourses.observe(
                this,
                FragmentDataObserver(this, 1)
            )
            searchTests(searchQuery)
            binding.tvCategoryFilter.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The sheet looks up the row to preselect by matching titles against the label
                    // text. When no title matches, for example while the label is empty,
                    // indexOfFirst gives -1 and that is passed to the adapter.
                    val list: ArrayList<Category> = categoryFilters!!
                    val name = binding.tvCategoryFilter.text.toString()
                    val index = list.indexOfFirst {
                        it.title == name
                    }
                    val dialog =
                        BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                    val bindingDialog: CategoryFilterBinding =
                        CategoryFilterBinding.inflateFilterCategory(layoutInflater)
                    dialog.setContentView(bindingDialog.root)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.behavior.state = 3
                    val filterCategoryAdapter =
                        FilterCategoryAdapter(
                            categoryFilters!!, index,
                            CategoryFilterClickListener3(this@SearchTestFragment, dialog)
                        )
                    bindingDialog.nameText.setOnClickListener(
                        JoinCourseClickListener(
                            this@SearchTestFragment,
                            dialog
                        )
                    )
                    // The dialog binding's separatorView is used as the category list and must be
                    // a RecyclerView for this cast to succeed.
                    val categoryList = bindingDialog.separatorView as RecyclerView
                    categoryList.isNestedScrollingEnabled = false
                    categoryList.layoutManager = LinearLayoutManager(activity)
                    categoryList.adapter = filterCategoryAdapter
                    dialog.show()
                }
            })
        }
        // This is outside the guard, so a recreated view gets a fresh listener each time.
        binding.rvSort.setOnClickListener(SortClickListener(this))
        return binding.root
    }

    /**
     * Hides the list, placeholder and enrolled-courses section and shows the shimmer, so every
     * search starts from the loading state. The callbacks below decide which section becomes
     * visible.
     */
    fun searchTests(query: String?) {
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.shimmerFrameLayout.startShimmer()
        binding.gvList.visibility = View.GONE
        binding.placeholder.rootLayout.visibility = View.GONE
        binding.llEnrolledCourses.visibility = View.GONE
        val commonParams = CommonParams.Builder()
        commonParams.add("YOUR_API_KEY", "apiKey")
        commonParams.add(query, "searchText")
        commonParams.add(UserCacheManager(activity).token, "token")
        commonParams.add(sourceUrl, "sourceUrl")
        commonParams.add(categoryName, "catName")
        RestClient.getApiInterfaceWithRxJava()
            .searchTest(commonParams.build().map)
            .doOnError { t: Throwable? -> firebaseAnalytics.logEvent("Srch_Test", null) }
            .onErrorResumeNext(ErrorFallbackFunction(2))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) { searchDisposables.add(d) }

                override fun onNext(t: Any) {
                    // Unchecked cast: an emitted value that is not an ArrayList throws here. Any
                    // other element type surfaces later, when the adapter reads it.
                    val searchTests = t as ArrayList<Test>
                    // The response can arrive after the fragment is detached. In that case the
                    // result is ignored entirely, including the fallback search.
                    if (isAdded) {
                        allTests.addAll(searchTests)
                        // Clearing tests before deciding on the branch means an empty result
                        // leaves the list empty, and the earlier results are not shown under the
                        // placeholder.
                        tests.clear()
                        binding.shimmerFrameLayout.stopShimmer()
                        binding.shimmerFrameLayout.visibility = View.GONE
                        if (searchTests.size == 0) {
                            // The fallback clears categoryName before searching again, so the
                            // retry sends an empty catName and the next empty result goes to the
                            // placeholder branch. This bounds the recursion to one extra request.
                            // A null categoryName would throw here, but the preference default is
                            // "", so it is null only if the stored value is null.
                            if (!categoryName!!.isEmpty()) {
                                // Nothing in the selected category: repeat the search without it
                                Toast.makeText(
                                    requireActivity(),
                                    "No Test found for $categoryName\nShowing all results ",
                                    Toast.LENGTH_SHORT
                                ).show()
                                categoryName = ""
                                this@SearchTestFragment.searchTests(query)
                            } else {
                                binding.placeholder.rootLayout.visibility = View.VISIBLE
                                binding.placeholder.loadingLayout.visibility = View.GONE
                                binding.placeholder.noResultLayout.visibility = View.VISIBLE
                                // For query "algebra" the text is the no-results string, then "
                                // 'algebra'", a line break, a space and the try-again string. A
                                // null query is printed as "null".
                                binding.placeholder.placeholderText.text = String.format(
                                    getString(R.string.no_results_found_for) + " '%s'\n " +
                                            getString(R.string.you_can_try_again), query
                                )
                                // When nothing matches at all, the enrolled courses are offered
                                // instead of an empty list.
                                binding.llEnrolledCourses.visibility = View.VISIBLE
                            }
                        } else {
                            binding.gvList.visibility = View.VISIBLE
                            binding.llEnrolledCourses.visibility = View.GONE
                            binding.placeholder.rootLayout.visibility = View.GONE
                            // A non-empty result replaces the previous list. Any earlier sort
                            // order is lost because the rows arrive in server order.
                            tests.addAll(searchTests)
                        }
                        testsAdapter.notifyDataSetChanged()
                    }
                }

                // The error message is written into the placeholder text, but this path does not
                // change the placeholder root's visibility, which searchTests set to GONE.
                override fun onError(e: Throwable) {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.visibility = View.GONE
                    binding.placeholder.placeholderText.text = e.message
                    binding.placeholder.noInternetLayout.visibility = View.GONE
                    (binding.placeholder.progressWheel as ProgressWheel).stopSpinning()
                    binding.placeholder.progressWheel.visibility = View.GONE
                }

                // This repeats the shimmer shutdown from onNext so that a stream that completes
                // without emitting still stops the loading animation.
                override fun onComplete() {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.visibility = View.GONE
                }
            })
    }

    /**
     * A static nested class that reaches the fragment only through its fragment field. The popup
     * is anchored to tvSort, while the listener is attached to rvSort.
     */
    class SortClickListener(var fragment: SearchTestFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (fragment.activity != null) {
                val action =
                    PopupMenu(fragment.requireActivity(), fragment.binding.tvSort)
                action.menuInflater
                    .inflate(R.menu.menu_sortby_search_test, action.menu)
                action.setOnMenuItemClickListener(SortMenuItemListener(this))
                action.show()
            }
        }

        /**
         * Handles the two sort choices. Each one sorts tests ascending and then reverses the list,
         * which gives descending order, and then refreshes the adapter.
         */
        class SortMenuItemListener(var clickListener: SortClickListener) :
            PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_no_of_question) {
                    clickListener.fragment.firebaseAnalytics.logEvent(
                        "searchScr_content_sort_questions",
                        null
                    )
                    if (clickListener.fragment.tests != null && clickListener.fragment.tests.size != 0) {
                        // The ordering comes from SortComparator built with DEFAULT_INT. After the
                        // reverse, the order it defines is inverted.
                        Collections.sort(
                            clickListener.fragment.tests,
                            SortComparator(DEFAULT_INT)
                        )
                        Collections.reverse(clickListener.fragment.tests)
                    }
                    clickListener.fragment.testsAdapter.notifyDataSetChanged()
                    return true
                } else if (menuItem.itemId == R.id.action_most_attempted) {
                    clickListener.fragment.firebaseAnalytics.logEvent("searchScr_test_sort_atmpt",
                        null
                    )
                    if (clickListener.fragment.tests != null && clickListener.fragment.tests.size != 0) {
                        Collections.sort(
                            clickListener.fragment.tests,
                            compareBy<Test> { it.attemptCount?.toIntOrNull() ?: 0 }
                        )
                        Collections.reverse(clickListener.fragment.tests)
                    }
                    clickListener.fragment.testsAdapter.notifyDataSetChanged()
                    return true
                }
                return onMenuItemClick(menuItem)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
