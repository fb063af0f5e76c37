/*
 * Runs a content search for a query and shows the results in a list, falling back to a "no
 * results" placeholder with the user's enrolled courses when nothing comes back. onCreateView
 * builds the views once, reads the query, source URL and category list from the arguments and the
 * category name from preferences, then calls searchContent2. searchContent2 fetches results off
 * the main thread and, on the main thread, stores the full list in allContents, splits it into
 * docContents and videoContents by type, and fills contents, the list the adapter shows. The two
 * toggles, the category sheet and the sort menu each rebuild contents from those stored lists in
 * place and then notify the adapter.
 */
package com.valmerix.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.MenuIds
import com.valmerix.StringResources
import com.valmerix.StyleIds
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.ContentSearchAdapter
import com.valmerix.adapter.CourseListAdapter3
import com.valmerix.adapter.FilterCategoryAdapter
import com.valmerix.databinding.CategoryFilterBinding
import com.valmerix.databinding.FragmentSearchContentBinding
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class SearchContentFragment : Fragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Read from the arguments and sent as the "sourceUrl" request parameter.
     */
    @JvmField var sourceUrl: String? = null
    /**
     * Holds every search subscription so onDestroy can dispose any request still in flight.
     */
    private val searchDisposables = CompositeDisposable()
    lateinit var courses: ArrayList<Course>
    lateinit var courseAdapter: CourseListAdapter3
    /**
     * Categories listed in the filter sheet, taken from the arguments; the label's click handler
     * dereferences it with !!, so it throws if the arguments did not carry it.
     */
    @JvmField var categoryFilterList: ArrayList<Category>? = null
    lateinit var binding: FragmentSearchContentBinding
    /**
     * The same list object is handed to contentAdapter, so the list is edited in place
     * (clear/addAll/sort) and then notifyDataSetChanged is called rather than replacing it.
     */
    lateinit var contents: ArrayList<Content>
    /**
     * Full last result in response order; used to restore the unfiltered list and for "relevance"
     * sorting, and is never sorted itself.
     */
    lateinit var allContents: ArrayList<Content>
    /**
     * Items whose type is "t" or "p", ignoring case.
     */
    lateinit var docContents: ArrayList<Content>
    /**
     * Items whose type is "c" or "v", ignoring case.
     */
    lateinit var videoContents: ArrayList<Content>
    @JvmField var query: String? = null
    lateinit var analytics: FirebaseAnalytics
    lateinit var contentAdapter: ContentSearchAdapter
    /**
     * Sent as "catName" with each search; reset to empty after a category search returns nothing.
     */
    @JvmField var catName: String = ""
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept when the view is recreated, so list setup and the first search run
        // once per fragment instance, while the code after this block runs on every onCreateView.
        if (!this::binding.isInitialized) {
            binding = FragmentSearchContentBinding.inflate(inflater)
            contents = ArrayList()
            allContents = ArrayList()
            docContents = ArrayList()
            val quizContents = ArrayList<Content>()
            videoContents = ArrayList()

            val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            // Without a stored value catName is empty, so the search runs over all categories.
            catName = prefs.getString("catName", "")!!
            if (arguments != null) {
                sourceUrl = arguments?.getString("sourceUrl", "")
                query = arguments?.getString("query", "")
                // analytics is only assigned here, and later logEvent calls assume it, so the
                // fragment must be created with arguments.
                analytics = FirebaseAnalytics.getInstance(requireActivity())
                categoryFilterList = arguments?.getParcelableArrayList("categoryFilterList")
            }

            // An empty catName leaves the label blank; the category sheet preselects whichever
            // entry's title matches this text.
            binding.tvCategoryFilter.text = catName

            // Opens course browsing with all-courses flags in a new task and finishes the host
            // activity.
            binding.placeholder.exploreText.setOnClickListener {
                val bundle = bundleOf(
                    "default_selection" to false,
                    "show_all_courses" to true
                )
                bundle.putBoolean("show_category_courses", true)
                val intent = Intent(activity,JoinNewCourseActivity::class.java).putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                activity?.finish()
            }
            // Both toggles share this fragment as listener; onCheckedChanged tells them apart by
            // view id.
            binding.rbDocs.setOnCheckedChangeListener(this)
            binding.rbVideo.setOnCheckedChangeListener(this)
            binding.rvSubCourses.isNestedScrollingEnabled = false
            binding.rvSubCourses.layoutManager = LinearLayoutManager(requireActivity())
            // false is passed as the third argument, and the adapter receives contents itself.
            contentAdapter = ContentSearchAdapter(requireActivity(), contents, false)
            binding.rvSubCourses.adapter = contentAdapter
            // Retry repeats the search with the query read from the arguments.
            binding.placeholder.tryAgainText.setOnClickListener { searchContent2(query) }
            searchContent2(query)
        }
        // The courses list and its adapter are recreated with each view, so they start empty and
        // are filled by the enrolled-courses LiveData observed below.
        courses = ArrayList()

        binding.rvEnrolledCourses.isNestedScrollingEnabled = false
        binding.rvEnrolledCourses.setHasFixedSize(false)
        binding.rvEnrolledCourses.layoutManager = LinearLayoutManager(requireActivity())

        courseAdapter = CourseListAdapter3(requireActivity(), SearchContentCourseClickListener(this),  "search_content",courses)
        binding.rvEnrolledCourses.adapter = courseAdapter

        // Scoped to the fragment rather than its view, so the ViewModel outlives view recreation,
        // while the observer is tied to viewLifecycleOwner.
        val discussTabViewModel = ViewModelProvider(this)[DiscussTabViewModel::class.java]
        discussTabViewModel.loadData("enrolled_courses")
        discussTabViewModel.enrolledCourses.observe(viewLifecycleOwner, DiscussTabObserver(this, discussTabViewModel))

        binding.tvCategoryFilter.setOnClickListener {
            val cat = categoryFilterList!!
            val name = binding.tvCategoryFilter.text.toString()
            // indexOfFirst yields -1 when no title matches, for example when the label shows "All"
            // or is blank.
            val selectedPos = cat.indexOfFirst {
                it.title == name
            }
            val bottomSheetDialog = BottomSheetDialog(requireActivity(), StyleIds.AppBottomSheetDialogTheme2)
            val bottomsheetBinding = CategoryFilterBinding.inflateFilterCategory(layoutInflater)
            bottomSheetDialog.setContentView(bottomsheetBinding.root)
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val filterCategoryAdapter = FilterCategoryAdapter(cat, selectedPos, CategoryFilterClickListener(this, bottomSheetDialog))
            bottomsheetBinding.nameText.setOnClickListener(ExploreOptionClickListener(this,bottomSheetDialog))
            // Unchecking here fires onCheckedChanged only for a toggle that was checked; the
            // second uncheck finds the other toggle off and restores contents to allContents.
            binding.rbDocs.isChecked = false
            binding.rbVideo.isChecked = false

            // The category list is shown in the sheet binding's separatorView, which is cast to
            // RecyclerView.
            val recyclerView = bottomsheetBinding.separatorView as RecyclerView
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = filterCategoryAdapter

            bottomSheetDialog.show()


        }

        // The popup is anchored to tvSort although the click listener is on rvSort.
        binding.rvSort.setOnClickListener(SortMenuClickListener(this))
        return binding.root
    }

    /**
     * Hides the results, placeholder and enrolled courses and shows the shimmer until a response
     * or completion arrives.
     */
    fun searchContent2(query: String?) {
        binding.shimmerFrameLayout.startShimmer()
        binding.tvQuotes.text = CommonUtil.getQuote(requireActivity())
        binding.llEnrolledCourses.visibility = View.GONE
        binding.placeholder.rootLayout.visibility = View.GONE
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.rvSubCourses.visibility = View.GONE

        // Besides the query, the request carries the cached user token, sourceUrl and the current
        // catName, so a changed catName alters the next search.
        val params = CommonParams.Builder()
            .addIfNotNull("YOUR_API_KEY", "apiKey")
            .addIfNotNull(UserCacheManager(requireActivity()).token,"token")
            .addIfNotNull(query, "query")
            .addIfNotNull(sourceUrl, "sourceUrl")
            .addIfNotNull(catName, "catName")
            .build()
        // Errors are logged first, then handed to ErrorFallbackFunction(3) via onErrorResumeNext;
        // the network call runs on the io scheduler and results are observed on the main thread
        // because they update views.
        RestClient.getApiInterfaceWithRxJava().searchContent(params.map)
            .doOnError {
                analytics.logEvent("Er_atmptTest", null)
            }
            .onErrorResumeNext(ErrorFallbackFunction(3))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // Registered so onDestroy can dispose it; a disposed subscription gets no further
                // onNext.
                override fun onSubscribe(d: Disposable) { searchDisposables.add(d) }

                override fun onNext(o: Any) {
                    val contents = o as ArrayList<Content>

                    // The response can arrive after the fragment is detached, when requireActivity
                    // and getString would throw.
                    if (isAdded) {
                        this@SearchContentFragment.contents.clear()

                        binding.shimmerFrameLayout.stopShimmer()
                        binding.shimmerFrameLayout.visibility = View.GONE

                        val allList =  ArrayList(contents)
                        // With no category the placeholder is shown; with a category the search is
                        // repeated over all categories. Example: catName "Physics" returns
                        // nothing, so a toast appears, catName becomes "" and a second request is
                        // made; if that is also empty the placeholder branch runs, so there is at
                        // most one such retry.
                        if (allList.size == 0) {
                            if(catName.isEmpty()) {
                                binding.llEnrolledCourses.visibility = View.VISIBLE
                                binding.placeholder.rootLayout.visibility = View.VISIBLE
                                binding.placeholder.loadingLayout.visibility = View.GONE
                                binding.placeholder.noResultLayout.visibility = View.VISIBLE

                                // Produces "<no results text> '<query>'\n <try again text>"; a
                                // null query is formatted as the text "null".
                                binding.placeholder.placeholderText.text = String.format(
                                    getString(StringResources.no_results_found_for) + " '%s'\n " + getString(
                                        StringResources.you_can_try_again
                                    ), query
                                )
                            }
                            else{
                                Toast.makeText(requireActivity(), "No Doc & Video found for $catName" + "\nShowing all results ", Toast.LENGTH_SHORT).show()
                                catName = ""
                                searchContent2(query)
                                // Set after the new request is started; the later sheet
                                // preselection compares category titles against this text.
                                binding.tvCategoryFilter.text = "All"
                            }

                        } else {
                            binding.rvSubCourses.visibility = View.VISIBLE
                            binding.llEnrolledCourses.visibility = View.GONE
                            binding.placeholder.rootLayout.visibility = View.GONE


                            // The full result replaces whatever filtered list was shown before.
                            this@SearchContentFragment.contents.addAll(allList)

                            allContents.clear()
                            allContents.addAll(allList)

                            docContents.clear()
                            videoContents.clear()
                            // Number of filter buttons left visible
                            var count = 1
                            allList.forEach{
                                // Items with an empty or other type go into neither list and
                                // appear only in the unfiltered list.
                                if (!TextUtils.isEmpty(it.type) && (it.type.equals("t", ignoreCase = true) || it.type.equals("p", ignoreCase = true))) {
                                    docContents.add(it)
                                } else if (!TextUtils.isEmpty(it.type) && (it.type.equals("c", ignoreCase = true) || it.type.equals("v", ignoreCase = true))) {
                                    videoContents.add(it)
                                }
                            }

                            if(docContents.size!=0) {
                                binding.rbDocs.visibility = View.VISIBLE
                            }
                            else {
                                binding.rbDocs.visibility = View.GONE
                                // If the hidden toggle was checked, this fires onCheckedChanged,
                                // which rewrites contents before the adapter is notified.
                                binding.rbDocs.isChecked = false
                                count = 0
                            }

                            if(videoContents.size!=0) {
                                binding.rbVideo.visibility = View.VISIBLE
                                count += 1
                            }
                            else{
                                binding.rbVideo.visibility = View.GONE
                                binding.rbVideo.isChecked = false
                            }

                            if(count >=2){
                                analytics.logEvent("SearchScr_contentTab_filter_view",null)
                                binding.llCheckBox.visibility = View.VISIBLE
                            }
                            else{
                                binding.llCheckBox.visibility = View.GONE
                            }
                        }
                        // Runs on both branches; in the empty-result branch contents was cleared,
                        // so the list is emptied.
                        contentAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {}

                // Also stops the shimmer when the stream completes.
                override fun onComplete() {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Treats the two toggles as exclusive: checking one shows only its subset and unchecks the
     * other, and unchecking the last checked one restores allContents.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The listener also fires from programmatic isChecked changes in onNext and the category
        // sheet, so it checks attachment before using the activity.
        if (isAdded && activity!=null) {
            if(buttonView.id == binding.rbDocs.id) {
                analytics.logEvent("SearchScr_content_filter_writeup_click",null)
                if(isChecked) {
                    contents.clear()
                    if (!contents.containsAll(docContents))
                        contents.addAll(docContents)
                    // This fires the video branch again with isChecked false; because rbDocs is
                    // already checked there, that nested call keeps the docs list instead of
                    // restoring all items.
                    binding.rbVideo.isChecked = false
                    binding.rbDocs.setTypeface(null, Typeface.BOLD)
                    binding.rbDocs.setTextColor(
                        ContextCompat.getColor(requireActivity(), ColorResources.colorPrimary)
                    )
                } else {
                    binding.rbDocs.setTypeface(null, Typeface.NORMAL)
                    binding.rbDocs.setTextColor(
                        ContextCompat.getColor(requireActivity(), ColorResources.gray_dark)
                    )
                    if(contents.containsAll(docContents))
                        contents.removeAll(docContents)
                    // Example: docs were the only filter, so unchecking them shows allContents
                    // again.
                    if(!binding.rbVideo.isChecked){
                        contents.clear()
                        contents.addAll(allContents)
                    }

                }
            }

            if(buttonView.id == binding.rbVideo.id) {
                analytics.logEvent("SearchScr_content_filter_video_click",null)
                if(isChecked) {
                    contents.clear()
                    if (!contents.containsAll(videoContents))
                        contents.addAll(videoContents)
                    // The docs added here are removed again when the next line unchecks rbDocs and
                    // its callback drops docContents, leaving only videos in contents.
                    if(binding.rbDocs.isChecked && !contents.containsAll(docContents))
                        contents.addAll(docContents)
                    binding.rbDocs.isChecked = false
                    binding.rbVideo.setTypeface(null, Typeface.BOLD)
                    binding.rbVideo.setTextColor(
                        ContextCompat.getColor(requireActivity(), ColorResources.colorPrimary)
                    )
                } else {
                    binding.rbVideo.setTypeface(null, Typeface.NORMAL)
                    binding.rbVideo.setTextColor(
                        ContextCompat.getColor(requireActivity(), ColorResources.gray_dark)
                    )
                    if(contents.containsAll(videoContents))
                        contents.removeAll(videoContents)
                    // If docs are not checked, the list goes back to the full, unfiltered result.
                    if(!binding.rbDocs.isChecked){
                        contents.clear()
                        contents.addAll(allContents)
                    }

                }
            }
            // Nested callbacks each notify too, so one click can refresh the adapter more than
            // once.
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Holds the fragment so the popup and its item handler can reach its lists, toggles and
     * adapter.
     */
    class SortMenuClickListener(val fragment : SearchContentFragment): View.OnClickListener {
        override fun onClick(v: View) {
            val contentFragment = fragment
            if (contentFragment.activity != null) {
                val popupMenu1 = PopupMenu(contentFragment.requireActivity(), contentFragment.binding.tvSort, Gravity.CENTER_HORIZONTAL, 0, StyleIds.MyPopupMenu)
                popupMenu1.menuInflater.inflate(MenuIds.menu_sortby_search_content, popupMenu1.menu)
                popupMenu1.setOnMenuItemClickListener(SortMenuItemClickListener(this))
                popupMenu1.show()
            }
        }

        /**
         * Each choice edits contents in place and notifies the adapter.
         */
        class SortMenuItemClickListener(val listener: SortMenuClickListener): PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {

                val contentFragment = listener.fragment
                // Sorts with ContentComparator and then reverses, giving the opposite of the
                // comparator's ascending order.
                if (item.itemId == com.valmerix.ViewIds.action_most_viewed) {
                    contentFragment.analytics.logEvent("searchScr_content_sort_viewed", null)
                    if (contentFragment.contents != null && contentFragment.contents.size != 0) {
                        Collections.sort(contentFragment.contents, ContentComparator())
                        Collections.reverse(contentFragment.contents)
                    }
                    contentFragment.contentAdapter.notifyDataSetChanged()

                    return true

                } else if (item.itemId == com.valmerix.ViewIds.action_relevance) {
                    contentFragment.analytics.logEvent("searchScr_content_sort_relevance", null )
                    contentFragment.contents.clear()
                    // Neither toggle checked means no filter, so the whole result is shown.
                    if(!contentFragment.binding.rbVideo.isChecked && !contentFragment.binding.rbDocs.isChecked){
                        contentFragment.contents.addAll(contentFragment.allContents)
                    }
                    else{
                        if (contentFragment.binding.rbVideo.isChecked && !contentFragment.contents.containsAll(contentFragment.videoContents) && !contentFragment.binding.rbDocs.isChecked)
                            contentFragment.contents.addAll(contentFragment.videoContents)
                        else if(contentFragment.binding.rbDocs.isChecked && !contentFragment.contents.containsAll(contentFragment.docContents) && !contentFragment.binding.rbVideo.isChecked)
                            contentFragment.contents.addAll(contentFragment.docContents)
                        else if(contentFragment.binding.rbDocs.isChecked && contentFragment.binding.rbVideo.isChecked){
                            if(!contentFragment.contents.containsAll(contentFragment.docContents))
                                contentFragment.contents.addAll(contentFragment.docContents)
                            if(contentFragment.contents.containsAll(contentFragment.videoContents))
                                contentFragment.contents.addAll(contentFragment.videoContents)
                        }
                    }


                    contentFragment.contentAdapter.notifyDataSetChanged()

                    return true
                }
                return onMenuItemClick(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * clear() disposes pending searches so no response callback touches the fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        searchDisposables.clear()
        super.onDestroy()
    }
}
