/*
 * Shows course search results for a query taken from the fragment's arguments, with the user's
 * enrolled courses as a fallback when nothing is found. onCreateView builds the binding once,
 * reads the category from default shared preferences, wires both lists and the click handlers,
 * then starts searchCourses. searchCourses sends the query, sourceUrl, token and
 * selectedCategoryName through RxJava, and results refill allCourses and filteredCourses, the list
 * backing the result adapter. The fab filters that list locally by category through a dialog. The
 * category label opens a bottom sheet of categoryFilters. Subscriptions collect in
 * searchDisposables and are cleared in onDestroy.
 */
package com.valmerix.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ViewIds
import com.valmerix.StringResources
import com.valmerix.StyleIds
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.CourseAdapter5
import com.valmerix.adapter.CourseListAdapter3
import com.valmerix.adapter.FilterCategoryAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.CategoryFilterBinding
import com.valmerix.databinding.SearchCourseBinding2
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import com.valmerix.util.AppNavigator
import com.valmerix.util.BundleUtils

class SearchCourseFragment : Fragment(), View.OnClickListener {
    /**
     * Read from preferences with "0" as the default, and "0" or empty hides the explore-all link.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null
    @JvmField var binding: SearchCourseBinding2? = null
    private var courseAdapter: CourseAdapter5? = null
    private var enrolledAdapter: CourseListAdapter3? = null
    /**
     * The same list instance is handed to CourseListAdapter3, so it is only cleared and refilled
     * in place, followed by a notify call.
     */
    private var enrolledCourses: ArrayList<Course>? = null
    private var filterDialog: AlertDialog? = null
    /**
     * Holds the latest search result, which is the source for the fab's category filter.
     */
    private var allCourses: ArrayList<Course>? = null
    /**
     * This is the list CourseAdapter5 displays, so it must be mutated in place rather than
     * reassigned, and the adapter notified afterwards.
     */
    private var filteredCourses: ArrayList<Course>? = null
    /**
     * Index into the fab dialog's choices: -1 pre-checks nothing, 0 is "All", and higher values
     * are categories in first-seen order.
     */
    private var selectedCategoryIndex = -1
    /**
     * Sent as catName with every search, where empty means no category filter. onNext empties it
     * when a filtered search returns nothing.
     */
    @JvmField var selectedCategoryName: String? = ""

    /**
     * Dispatches by view id, so one listener serves the try-again, explore and fab views.
     */
    override fun onClick(view: View) {
        if (view.id == ViewIds.tvTryAgain) {
            searchCourses(searchQuery)
        }
        if (view.id == ViewIds.tvExploreCourse) {
            val bundle = Bundle()
            bundle.putBoolean("default_selection", false)
            bundle.putBoolean("show_all_courses", true)
            bundle.putBoolean("show_category_courses", true)
            val intent = Intent(getActivity(), JoinNewCourseActivity::class.java).putExtras(bundle)
            // Assigning flags replaces any flags already on the intent rather than adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            activity?.finish()
        }
        if (view.id == ViewIds.fab) {
            if (!isAdded) return;
            val courses = allCourses
            if (courses == null || courses.isEmpty()) {
                return
            }

            // Categories are kept in first-seen order, with empty names skipped. Duplicates are
            // checked case-sensitively here, while the filter below compares ignoring case, so
            // "Math" and "math" both appear and either one selects courses of both.
            val categories = ArrayList<String>()
            for (course in courses) {
                if (!TextUtils.isEmpty(course.getCategoryName()) && !categories.contains(course.getCategoryName())) {
                    categories.add(course.getCategoryName())
                }
            }


            // Add an "All" option at the start
            categories.add(0, "All")

            val categoryArray = categories.toTypedArray<String>()

            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Filter courses by category")


            // No item listener is passed, so the choice is read only when OK is pressed. The
            // stored index pre-checks the previous choice, and -1 checks none.
            builder.setSingleChoiceItems(categoryArray, this.selectedCategoryIndex, null)


            builder.setPositiveButton(
                StringResources.okay,
                { dialog: DialogInterface?, which: Int ->
                    val selectedPosition =
                        (dialog as AlertDialog).listView.checkedItemPosition
                    this.selectedCategoryIndex = selectedPosition

                    // Filter courses based on the selected category
                    if (selectedCategoryIndex == 0) {
                        // "All" selected - show all courses from allCourses
                        filteredCourses!!.clear()
                        filteredCourses!!.addAll(allCourses!!)
                    } else if (selectedCategoryIndex > 0) {
                        // Specific category selected
                        filteredCourses!!.clear()
                        for (course in allCourses!!) {
                            if (!TextUtils.isEmpty(course.getCategoryName())
                                && course.getCategoryName()
                                    .equals(categoryArray[selectedCategoryIndex], ignoreCase = true)
                            ) {
                                filteredCourses!!.add(course)
                            }
                        }
                    }
                    // Runs after either branch, and also when nothing was checked.
                    courseAdapter!!.notifyDataSetChanged()
                })
            builder.setNegativeButton("Cancel", DismissDialogListener())
            // Back presses and outside taps do not close the dialog, so only OK or Cancel end it.
            builder.setCancelable(false)
            filterDialog = builder.create()
            // The dialog is shown only while the activity is alive, and any exception from showing
            // it is swallowed.
            try {
                if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    filterDialog!!.show()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Comes from the "query" argument, which defaults to "" when the key is missing and stays null
     * when there are no arguments at all.
     */
    @JvmField var searchQuery: String? = null
    /**
     * Comes from the "categoryFilterList" argument and feeds the category bottom sheet.
     */
    @JvmField var categoryFilters: ArrayList<Category>? = null
    private var searchResults: ArrayList<Course>? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    private var sourceUrl: String? = null
    /**
     * Every search subscription is added here so that onDestroy can dispose any that are still
     * pending.
     */
    private val searchDisposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so everything in this branch runs only once
        // per fragment instance and later calls just return the same root.
        if (binding == null) {
            binding = SearchCourseBinding2.inflate(layoutInflater)

            val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            categoryId = prefs.getString("catId", "0")
            categoryName = prefs.getString("catName", "0")
            filteredCourses = ArrayList<Course>()
            allCourses = ArrayList<Course>()
            if (activity != null) analytics = FirebaseAnalytics.getInstance(requireActivity())

            searchResults = ArrayList()
            if (getArguments() != null) {
                searchQuery = getArguments()!!.getString("query", "")
                sourceUrl = getArguments()!!.getString("sourceUrl", "")
                categoryFilters = getArguments()!!.getParcelableArrayList<Category>("categoryFilterList")
            }

            // The label starts with the preference category name, and the first search sends that
            // same name as catName.
            selectedCategoryName = categoryName
            binding!!.tvCategoryFilter.text = selectedCategoryName

            courseAdapter = CourseAdapter5(requireActivity(), filteredCourses)
            binding!!.gvList.setNestedScrollingEnabled(false)
            binding!!.gvList.setHasFixedSize(false)
            binding!!.gvList.setLayoutManager(LinearLayoutManager(activity))
            binding!!.gvList.setAdapter(this.courseAdapter)

            //enrolled courses
            enrolledCourses = ArrayList<Course>()
            binding!!.placeholder.exploreText.setOnClickListener(this)

            binding!!.rvEnrolledCourses.setNestedScrollingEnabled(false)
            binding!!.rvEnrolledCourses.setHasFixedSize(false)
            binding!!.rvEnrolledCourses.setLayoutManager(LinearLayoutManager(activity))
            // Clicks index into enrolledCourses by position, log an analytics event, and open that
            // course by its id.
            enrolledAdapter = CourseListAdapter3(
                activity,
                object : ItemClickListener {
                    override fun onItemClick(i: Int, view: android.view.View?) {
                        val course = enrolledCourses!!.get(i)
                        analytics!!.logEvent("SearchScr_courseTab_course", null)
                        AppNavigator.openCourse(activity, course.getCourseId())
                    }
                },
                "search_course",
                enrolledCourses
            )
            binding!!.rvEnrolledCourses.setAdapter(enrolledAdapter)

            val viewModel = ViewModelProvider(this)
                .get<DiscussTabViewModel>(
                    DiscussTabViewModel::class.java
                )
            // The observer copies the first non-empty list and then removes itself, so later
            // updates are ignored. Null or empty values are skipped while it keeps observing.
            viewModel.loadData("enrolled_courses")
            viewModel.enrolledCourses.observe(getViewLifecycleOwner(), object : androidx.lifecycle.Observer<Any?> {
                override fun onChanged(value: Any?) {
                    val list = value as ArrayList<Course>?
                    if (list == null || list.isEmpty()) return

                    enrolledCourses!!.clear()
                    enrolledCourses!!.addAll(list)
                    enrolledAdapter!!.notifyDataSetChanged()
                    viewModel.enrolledCourses.removeObserver(this)
                }
            })


            // Explore All Courses link
            if (TextUtils.isEmpty(categoryId) || (categoryId == "0") || TextUtils.isEmpty(
                    categoryName
                ) || (categoryName == "0")
            ) {
                binding!!.tvExploreAllCourses.setVisibility(View.GONE)
            } else {
                binding!!.tvExploreAllCourses.setVisibility(View.VISIBLE)
                binding!!.tvExploreAllCourses.setText(
                    String.format(
                        getString(StringResources.view_all_courses_of) + " %s",
                        categoryName
                    )
                )
                binding!!.tvExploreAllCourses.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The bundle returned here gets the category id and name added before it
                        // is passed to CategoryCourseActivity.
                        val bundle = BundleUtils.logEvent(analytics, "SearchScr_courseTab_top_viewAll", null)
                        bundle.putString("catId", categoryId)
                        bundle.putString("catName", categoryName)
                        startActivity(
                            Intent(
                                getActivity(),
                                CategoryCourseActivity::class.java
                            ).putExtras(bundle)
                        )
                    }
                })
            }

            binding!!.fab.setOnClickListener(this)

            // Initial search
            searchCourses(searchQuery)
            binding!!.tvCategoryFilter.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The label text is matched exactly against each filter title. No match, for
                    // example "All" after the fallback search, leaves the index at -1, so the
                    // sheet opens with no preselection.
                    val selectedCategory = binding!!.tvCategoryFilter.text.toString()

                    // Find the index of the selected category from categoryFilters
                    var selectedIndex = -1
                    for (i in categoryFilters!!.indices) {
                        if (categoryFilters!!.get(i).getTitle().equals(selectedCategory)) {
                            selectedIndex = i
                            break
                        }
                    }

                    val dialog = BottomSheetDialog(
                        requireActivity(),
                        StyleIds.AppBottomSheetDialogTheme2
                    )
                    val categoryFitleBinding =
                        CategoryFilterBinding.inflateFilterCategory(layoutInflater)

                    dialog.setContentView(categoryFitleBinding.root)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    // The sheet opens fully expanded and can be closed by a back press or an
                    // outside tap.
                    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)

                    // Choosing a category is handled by CategoryFilterSelectListener, which
                    // receives this fragment and the sheet.
                    val adapter = FilterCategoryAdapter(
                        categoryFilters!!,
                        selectedIndex,
                        CategoryFilterSelectListener(this@SearchCourseFragment, dialog)
                    )

                    categoryFitleBinding.nameText
                        .setOnClickListener(SearchFragmentClickListener(this@SearchCourseFragment, dialog))

                    with(categoryFitleBinding.separatorView as RecyclerView) {
                        isNestedScrollingEnabled = false
                        layoutManager = LinearLayoutManager(activity)
                        setAdapter(adapter)
                    }

                    dialog.show()
                }
            })

            return binding!!.getRoot()
        } else {
            return binding!!.getRoot()
        }
    }

    /**
     * Dismissing the filter dialog here prevents it from outliving the fragment. clear() disposes
     * every pending search subscription.
     */
    override fun onDestroy() {
        if (filterDialog != null) filterDialog!!.dismiss()
        searchDisposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    fun searchCourses(query: String?) {
        // Until a result arrives, the shimmer is the only visible content: the placeholder,
        // enrolled section, result list and fab are all hidden.
        binding!!.shimmerFrameLayout.startShimmer()
        binding!!.shimmerFrameLayout.visibility = View.VISIBLE
        (binding!!.placeholder.container as RelativeLayout).visibility = View.GONE
        binding!!.llEnrolledCourses.visibility = View.GONE
        binding!!.gvList.visibility = View.GONE
        binding!!.fab.hide()
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(query, "query")
        builder.add(sourceUrl, "sourceUrl")
        builder.add(UserCacheManager(activity).getToken(), "token")
        // The category name is added through build under the "catName" key, and its result
        // supplies the request map.
        val params = builder.build(selectedCategoryName, "catName")
        // Errors are logged to analytics and then replaced by ErrorFallbackFunction(1). The
        // request runs on the io scheduler and its callbacks run on the main thread.
        RestClient.getApiInterfaceWithRxJava().searchCourse(params.getMap())
            .doOnError(Consumer<Throwable> { analytics!!.logEvent("Er_atmptTest", null) })
            .onErrorResumeNext(ErrorFallbackFunction(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // onComplete and onError only stop the shimmer, and the list and empty state are
                // decided in onNext.
                override fun onComplete() {
                    binding!!.shimmerFrameLayout.stopShimmer()
                    binding!!.shimmerFrameLayout.visibility = View.GONE
                }

                override fun onError(e: Throwable) {
                    binding!!.shimmerFrameLayout.stopShimmer()
                    binding!!.shimmerFrameLayout.visibility = View.GONE
                    binding!!.placeholder.messageText.text = e.message
                }

                // Results are applied only while the fragment is attached. Both lists are cleared
                // first, so each search replaces the previous results and resets any fab filter.
                override fun onNext(o: Any) {
                    val list = o as ArrayList<Course>
                    if (isAdded) {
                        searchResults!!.addAll(list)
                        filteredCourses!!.clear()
                        allCourses!!.clear()
                        if (list.size != 0) {
                            binding!!.gvList.visibility = View.VISIBLE
                            binding!!.fab.show()
                            allCourses!!.addAll(list)
                            filteredCourses!!.addAll(list)
                            courseAdapter!!.notifyDataSetChanged()
                            (binding!!.placeholder.container as RelativeLayout).visibility = View.GONE
                            binding!!.llEnrolledCourses.visibility = View.GONE
                        } else if (!selectedCategoryName!!.isEmpty()) {
                            // Nothing in the selected category: search again without the category filter
                            Toast.makeText(
                                requireActivity(),
                                "No courses found for " + selectedCategoryName + "\nShowing all results ",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Clearing the name before retrying means the retry cannot take this
                            // branch again. For example, catName "Physics" with 0 results leads to
                            // a second request with "", which either fills the list or reaches the
                            // empty state below.
                            selectedCategoryName = ""
                            binding!!.tvCategoryFilter.text = "All"
                            searchCourses(query)
                        } else {
                            // Empty-state path: the result list stays empty, a "no results"
                            // message names the query, and the enrolled courses are shown instead.
                            binding!!.fab.hide()
                            courseAdapter!!.notifyDataSetChanged()
                            (binding!!.placeholder.container as RelativeLayout).visibility = View.VISIBLE
                            (binding!!.placeholder.errorLayout as RelativeLayout).visibility = View.GONE
                            (binding!!.placeholder.emptyLayout as RelativeLayout).visibility = View.VISIBLE
                            binding!!.placeholder.messageText.text = String.format(
                                getString(StringResources.no_results_found_for) + " '%s'\n " +
                                        getString(StringResources.you_can_try_again),
                                query
                            )
                            binding!!.llEnrolledCourses.visibility = View.VISIBLE
                        }
                    }
                }

                // Each subscription is added to searchDisposables, so onDestroy can dispose it.
                override fun onSubscribe(d: Disposable) {
                    searchDisposables.add(d)
                }
            })
    }
}
