/*
 * Shows one course's documents, videos or unattempted tests in a single list, picking the loader
 * from the "TYPE" intent extra. onCreate reads the extras, starts the shimmer placeholder and
 * calls one of three loaders. Each loader builds a parameter map, calls the REST interface through
 * RxJava on the io scheduler and handles results on the main thread. All subscriptions go into one
 * CompositeDisposable that onDestroy disposes. The document and video loaders append pages into
 * the shared chapterList and feed one RecentlyUsedBannerAdapter, while the test loader groups
 * tests by chapter for SectionAdapter and for the chapter chooser dialog opened from footerText.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.ChapterTitleAdapter
import com.valmerix.adapter.RecentlyUsedBannerAdapter
import com.valmerix.adapter.SectionAdapter
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.databinding.ChaptersDialogBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.valmerix.databinding.ShimmerLoadingBinding
import com.valmerix.databinding.HeaderCourseBinding
import com.valmerix.databinding.NoDataOptionsBinding
import com.valmerix.datamodels.BundleTests
import com.valmerix.datamodels.SubCourseItem
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Objects
import java.util.concurrent.TimeoutException

/**
 * Holds one screen's list state; which fields are used depends on contentType, since the test
 * branch alone creates testsByChapter and unattemptedTests.
 */
class HeaderSingleViewActivity : AppCompatActivity() {

    lateinit var binding : ShimmerLoadingBinding
    var firebaseAnalytics: FirebaseAnalytics? = null
    private var userCacheManager: UserCacheManager? = null
    private var adapter: RecentlyUsedBannerAdapter? = null
    /**
     * Every network subscription is added here in onSubscribe, so one dispose call in onDestroy
     * stops all pending callbacks from touching the binding.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reset to false whenever a document or video page arrives; the code shown never sets it back
     * to true.
     */
    var loadingMore: Boolean = false
    var chapterList: ArrayList<SubCourseItem>? = null
    private var currentBundleId = 0
    /**
     * Filled with chapter names in the order they first appear in the test list, since
     * testsByChapter is a HashMap with no order of its own; both SectionAdapter and
     * ChapterTitleAdapter receive it.
     */
    private val visitedTestIds = ArrayList<String>()
    var chapterDialog: AlertDialog? = null
    /**
     * Index of the chapter last picked in the chooser; it is passed back into the next chooser and
     * used to scroll to that row.
     */
    var chapterPosition: Int = 0
    private val extraTitle = ""
    private val extraSubtitle = ""

    /**
     * Chapter name mapped to that chapter's tests; it stays null for documents and videos, and
     * showPopupWindow dereferences it with !!.
     */
    private var testsByChapter: HashMap<String, ArrayList<Test>>? = null
    private var unattemptedTests: ArrayList<Test>? = null
    val layoutManager = LinearLayoutManager(this)

    /**
     * Each of these flags lets its repeated-chapter insertion run at most once per screen; the
     * document and video loaders each have their own first flag but share the sixth one.
     */
    private var sixthInsertPending = true
    private var firstInsertPending = true
    private var firstVideoInsertPending = true
    /**
     * Index of the last row the adapter already knows about, so the next page can report only the
     * rows added after it.
     */
    private var lastItemIndex: Int = 0
    /**
     * Sent as the "lastchapterid" parameter, and while it equals "0" each page is treated as the
     * first one and hides the shimmer.
     */
    var lastChapterId: String = "0"
    /**
     * Copied from isLoadMore on each document or video page and forced to false for tests, which
     * arrive in one response.
     */
    var hasMore : Boolean = true
    var courseId : String = ""
    /**
     * Compared case-insensitively against "DOC" and "VIDEO"; any other value falls through to the
     * test branch both here and in setEmptyState.
     */
    var contentType = ""

    /**
     * With true, hides the shimmer and the list and shows the no-data view with a message matching
     * contentType; with false, shows the list and hides the no-data view without touching the
     * shimmer.
     */
    private fun setEmptyState(isEmpty: Boolean ) {
        if (isEmpty) {
            (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.listView.visibility = View.GONE
            (binding.imageSlot as NoDataOptionsBinding).rootView.visibility = View.VISIBLE
            (binding.imageSlot as NoDataOptionsBinding).emptyImageView.setImageResource(DrawableResources.ic_folder)
            when {
                contentType.equals("DOC",true) ->{
                    (binding.imageSlot as NoDataOptionsBinding).firstText.text = getString(StringResources.no_documents_found)
                }
                contentType.equals("VIDEO",true) -> {
                    (binding.imageSlot as NoDataOptionsBinding).firstText.text = getString(StringResources.no_videos_found)
                }
                else -> {
                    (binding.imageSlot as NoDataOptionsBinding).firstText.text = getString(StringResources.no_test_found)
                }
            }
            (binding.imageSlot as NoDataOptionsBinding).buttonText.visibility = View.GONE
        } else {
            // Loaders call this with false before their request, so the list becomes visible while
            // the shimmer is still running above it.
            binding.listView.visibility = View.VISIBLE
            (binding.imageSlot as NoDataOptionsBinding).rootView.visibility = View.GONE
        }
    }

    /**
     * Needs the "courseID" and "TYPE" extras, because both are read with !! and a missing one
     * throws NullPointerException; "Title" and "SubTitle" may be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.prepareActivity(this)
        binding = ShimmerLoadingBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        userCacheManager = UserCacheManager(this)
        chapterList = ArrayList()
        (binding.bindingSlot as HeaderCourseBinding).backButton.visibility = View.VISIBLE
        (binding.bindingSlot as HeaderCourseBinding).backButton.setOnClickListener { finish() }
        (binding.bindingSlot as HeaderCourseBinding).titleView.text = intent.getStringExtra("SubTitle")
        val title = intent.getStringExtra("Title")
        binding.titleText.text = title

        courseId = intent.getStringExtra("courseID")!!
        if (intent.hasExtra("isActiveSubscriptionOfCourseID")) {
            intent.getBooleanExtra("isActiveSubscriptionOfCourseID", false).toString()
        }
        // The scroll listener gets the activity itself, whose public fields loadingMore, hasMore
        // and lastChapterId carry the paging state.
        val scrollListener = PaginationScrollListener(this)
        binding.listView.addOnScrollListener(scrollListener)
        binding.listView.layoutManager = layoutManager
        binding.listView.setHasFixedSize(false)
        (binding.shimmerLayout as ShimmerFrameLayout).startShimmer()
        // The shimmer stays visible until a loader's callback stops it, either on the first page
        // or through setEmptyState.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
        contentType = intent.getStringExtra("TYPE")!!
        when {
            contentType.equals("DOC",true) -> {
                loadAllDocs(courseId)
            }
            contentType.equals("VIDEO",true) -> {
                loadAllVideos(courseId)
            }
            else -> {
                // The test maps are created only here, before loadUnattemptedTests clears and
                // fills them.
                testsByChapter = HashMap()
                unattemptedTests = ArrayList()
                loadUnattemptedTests(courseId)
            }
        }
        // footerText opens the chapter chooser, which reads testsByChapter; it is made visible
        // only after tests have been grouped.
        binding.footerText.setOnClickListener { showPopupWindow(it) }
        binding.container.visibility = View.GONE
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no RxJava callback reaches the views of a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Builds the chapter chooser as an AlertDialog holding a RecyclerView of chapters; picking a
     * row stores its index in chapterPosition and dismisses the dialog.
     */
    fun showPopupWindow(anchor: View) {
        firebaseAnalytics?.logEvent("LearnScr_headerTestScr_chapters_click", null)
        val dialog = AlertDialog.Builder(this)

        val bindingPop = ChaptersDialogBinding.inflateChapters(LayoutInflater.from(this))
        dialog.setView(bindingPop.rootLinearLayout)
        val chapterAdapter = ChapterTitleAdapter(
            testsByChapter, visitedTestIds, this, chapterPosition
        ) { position: Int, _: View? ->
            // remember the picked chapter and close the chooser
            chapterPosition = position
            // The field read here is assigned a few lines below, before the dialog is shown, so it
            // is set by the time a row can be tapped.
            chapterDialog?.dismiss()
        }
        val route = bindingPop.rootView as RecyclerView
        route.layoutManager = LinearLayoutManager(this)
        chapterAdapter.setHasStableIds(true)
        route.adapter = chapterAdapter
        route.setHasFixedSize(true)
        val chapterDialog: AlertDialog
        chapterDialog = dialog.create()
        this.chapterDialog = chapterDialog

        // attributes is read before show(), and the gravity and y changes are applied when the
        // dialog window is displayed.
        val params: WindowManager.LayoutParams = chapterDialog.window?.attributes!!
        params.gravity = Gravity.BOTTOM

        // With BOTTOM gravity, y is an offset up from the screen bottom; an anchor 60 px tall with
        // the default pivot has pivotY 30, giving y 170.
        params.y = (anchor.pivotY + 140).toInt()

        val routeParams = route.layoutParams
        // The list height scales with the number of chapters: 12 chapters get a 1000 px list, 7
        // get 600 px, and 3 wrap their content.
        if (testsByChapter!!.size > 10) {
            routeParams.height = 1000
        } else if (testsByChapter!!.size < 5) {
            routeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            routeParams.height = 600
        }

        route.layoutParams = routeParams

        chapterDialog.setOnDismissListener { }

        chapterAdapter.notifyDataSetChanged()
        chapterDialog.show()

        // The background and dim are set after show(), once the window exists; a 70 px transparent
        // inset on every side keeps the dialog off the screen edges.
        if (chapterDialog.window != null) {
            val d = ColorDrawable(Color.TRANSPARENT)
            val margin = 70
            val insetDrawable = InsetDrawable(d, margin)
            chapterDialog.window?.setBackgroundDrawable(insetDrawable)
            chapterDialog.window?.setDimAmount(0.25f)
        }

        // Checked against the current chapter count, so a position left from a larger earlier
        // result is not scrolled to.
        if (chapterPosition < testsByChapter!!.size) route.scrollToPosition(chapterPosition)
    }
    /**
     * Requests one page of document chapters after lastChapterId, appends it to chapterList, and
     * either creates the adapter or reports the new rows to the existing one.
     */
    fun loadAllDocs(course: String) {
        setEmptyState(false)
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull("YOUR_API_KEY","apiKey")
        paramsBuilder.addIfNotNull(userCacheManager!!.getUserToken(),"token")
        paramsBuilder.addIfNotNull(course,"courseId")
        paramsBuilder.addIfNotNull(lastChapterId,"lastchapterid")
        val params = CommonParams(paramsBuilder).getMap()

        // doOnError logs the analytics event first, and onErrorResumeNext then turns a
        // TimeoutException into a plain Throwable with a fixed message while passing every other
        // error through unchanged to onError.
        RestClient.getApiInterfaceWithRxJava().getCourseAllDoc(params).doOnError{
            firebaseAnalytics!!.logEvent("Er_alldocs",null)
        }.onErrorResumeNext { e: Throwable ->
            when (e ) {
                is TimeoutException -> {
                    Observable.error(Throwable("API request timed out"))

                }
                else -> Observable.error(e)
            }
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // A page is appended even if it is empty; the insertions below then depend on
                // whether the first content item is purchased and on isLoadMore.
                override fun onNext(courseTestResponse: CommonResponse) {
                    loadingMore = false;
                    binding.progressOne.visibility = View.GONE
                    chapterList!!.addAll(courseTestResponse.chapterList)
                    // for unpurchased content the first chapter of the response is repeated inside the list
                    if (chapterList!!.size > 0 && firstInsertPending) {
                        if(chapterList!![0].conList.size>0){
                            if (!chapterList!![0].conList[0].isPurchased && courseTestResponse.chapterList.size > 0) {
                                if (chapterList!!.size == 1 || chapterList!!.size == 2) {
                                    if (!courseTestResponse.isLoadMore) {
                                        chapterList!!.add(courseTestResponse.chapterList[0])
                                        firstInsertPending = false
                                    }
                                } else if (!courseTestResponse.isLoadMore) {
                                    chapterList!!.add(2, courseTestResponse.chapterList[0])
                                    firstInsertPending = false
                                }
                            }
                        }
                    }
                    // Example: a page of 8 unpurchased chapters with isLoadMore true skips the
                    // insertion above, then this adds a copy of response chapter 0 at index 6,
                    // giving 9 entries.
                    if (chapterList!!.size > 6 && sixthInsertPending) {
                        if(chapterList!![0].conList.size>0) {
                            if (!chapterList!![0].conList[0].isPurchased) {
                                sixthInsertPending = false
                                // The copy always comes from the current response, so it can be
                                // any later page's first chapter if the list first passes 6
                                // entries on that page.
                                chapterList!!.add(6, courseTestResponse.chapterList.get(0))
                            }
                        }
                    }

                    currentBundleId = courseTestResponse.currentBundleId
                    hasMore = courseTestResponse.isLoadMore

                    // Only a request made with lastChapterId "0" hides the shimmer and shows the
                    // list here.
                    if (lastChapterId.equals("0",ignoreCase = true)){
                        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.listView.visibility = View.VISIBLE
                    }
                    // After the first page, adding to chapterList is enough for the adapter to see
                    // the new rows; j is called with the first new index and the number of new rows.
                    if (adapter != null) {
                        // Example: lastItemIndex 9 and a list of 15 entries gives j(10, 5), and
                        // lastItemIndex then becomes 14.
                        adapter!!.notifyItemRangeInserted(lastItemIndex + 1, chapterList!!.size - 1 - lastItemIndex)
                        lastItemIndex = chapterList!!.size - 1
                        binding.progressTwo.visibility = View.GONE
                    } else {
                        // The adapter is created only when the first chapter has content, because
                        // its purchased flag comes from chapterList[0].conList[0]; otherwise
                        // adapter stays null and the next page tries again.
                        if (chapterList != null && chapterList!!.size > 0) {
                            if (chapterList!![0].conList!=null && chapterList!![0].conList.size>0) {
                                // Documents pass the two boolean flags as true and false, while
                                // the video loader passes them in the opposite order.
                                adapter = RecentlyUsedBannerAdapter(
                                    firebaseAnalytics,
                                    true, this@HeaderSingleViewActivity,
                                    chapterList,
                                    courseId,
                                    currentBundleId,
                                    extraTitle,
                                    extraSubtitle,
                                    chapterList!![0].conList[0].isPurchased,
                                    false
                                )
                                binding.listView.adapter = adapter
                                // Recorded so the next page reports only the rows appended after
                                // this one.
                                lastItemIndex = chapterList!!.size - 1
                            }
                        }
                    }

                }

                // Rows already loaded stay on screen, and the empty state is shown only if nothing
                // has arrived yet.
                override fun onError(e: Throwable) {
                    (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    if (chapterList!!.size== 0) {
                        setEmptyState(true)
                    }
                }

                // Also covers a stream that completes with an empty page, so a course without
                // documents ends on the no-documents message.
                override fun onComplete() {
                    if(chapterList!!.size == 0){
                        setEmptyState(true)
                    }
                    (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                }
            })
    }
    /**
     * Same paging flow as loadAllDocs for videos, except empty pages are ignored and the whole
     * page handling is inside try/catch.
     */
    fun loadAllVideos(course: String) {
        setEmptyState(false)
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull("YOUR_API_KEY","apiKey")
        paramsBuilder.addIfNotNull(userCacheManager!!.getUserToken(),"token")
        paramsBuilder.addIfNotNull(course,"courseId")
        paramsBuilder.addIfNotNull(lastChapterId,"lastchapterid")
        val params = CommonParams(paramsBuilder)
        params.toString()
        RestClient.getApiInterfaceWithRxJava().getCourseAllVideos(params.getMap()).doOnError{
            firebaseAnalytics!!.logEvent("Er_allvid",null)
        }.onErrorResumeNext { e: Throwable ->
            when (e ) {
                is TimeoutException -> {
                    Observable.error(Throwable("API request timed out"))

                }
                else -> Observable.error(e)
            }
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // A page with no chapters changes nothing except loadingMore, leaving hasMore and
                // currentBundleId from the previous page.
                override fun onNext(courseTestResponse: CommonResponse) {
                    try {
                        loadingMore = false

                        if (courseTestResponse.chapterList.size > 0) {
                            chapterList!!.addAll(courseTestResponse.chapterList)
                            // for unpurchased content the first chapter of the response is repeated inside the list
                            if (chapterList!!.size > 0 && firstVideoInsertPending) {
                                // There is no conList size check here, so an empty first chapter
                                // throws, and the catch below prints the exception and skips the
                                // rest of this page.
                                if (!chapterList!![0].conList[0].isPurchased && courseTestResponse.chapterList.size > 0) {
                                    if (chapterList!!.size == 1 || chapterList!!.size == 2) {
                                        if (!courseTestResponse.isLoadMore) {
                                            chapterList!!.add(courseTestResponse.chapterList[0])
                                            firstVideoInsertPending = false
                                        }
                                    } else if (!courseTestResponse.isLoadMore) {
                                        chapterList!!.add(2, courseTestResponse.chapterList[0])
                                        firstVideoInsertPending = false
                                    }
                                }
                            }
                            // Uses the shared sixthInsertPending flag, with the same index-6
                            // insertion as the document loader.
                            if (chapterList!!.size > 6 && sixthInsertPending) {

                                if(!chapterList!![0].conList[0].isPurchased){
                                    sixthInsertPending = false
                                    chapterList!!.add(6, courseTestResponse.chapterList[0])
                                }
                            }


                            currentBundleId = courseTestResponse.currentBundleId
                            hasMore = courseTestResponse.isLoadMore

                            binding.progressOne.visibility = View.GONE
                            if (lastChapterId.equals("0",ignoreCase = true)){
                                (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                                binding.shimmerLayout.visibility = View.GONE
                                binding.listView.visibility = View.VISIBLE
                            }
                            // The same range arithmetic as in loadAllDocs: with lastItemIndex 9
                            // and 15 entries, five rows starting at index 10 are reported.
                            if (adapter != null) {
                                adapter!!.notifyItemRangeInserted(lastItemIndex + 1, chapterList!!.size - 1 - lastItemIndex)
                                lastItemIndex = chapterList!!.size - 1
                                binding.progressTwo.visibility = View.GONE
                            } else {
                                // Created on the first non-empty page, with the purchased flag
                                // read from the first chapter's first content item.
                                adapter = RecentlyUsedBannerAdapter(
                                    firebaseAnalytics,false, this@HeaderSingleViewActivity, chapterList, courseId,
                                    currentBundleId,extraTitle,extraSubtitle,
                                    chapterList!![0].conList[0].isPurchased,true)
                                binding.listView.adapter = adapter
                                lastItemIndex = chapterList!!.size - 1
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Unlike the document loader it does not stop the shimmer itself, but
                // setEmptyState(true) does when nothing was loaded.
                override fun onError(e: Throwable) {
                    if(chapterList!!.size == 0){
                        setEmptyState(true)
                    }
                }

                override fun onComplete() {
                    if(chapterList!!.size == 0){
                        setEmptyState(true)
                    }
                    (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE

                }
            })
    }

    /**
     * Loads every unattempted test of the course in one request, groups them by chapter and shows
     * them through SectionAdapter; on failure it offers a retry dialog.
     */
    private fun loadUnattemptedTests(course: String) {
        // Cleared up front so a retry from the dialog starts from empty maps instead of merging
        // with an earlier attempt.
        testsByChapter!!.clear()
        visitedTestIds.clear()
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull("YOUR_API_KEY","apiKey")
        paramsBuilder.addIfNotNull(userCacheManager!!.getUserToken(),"token")
        paramsBuilder.addIfNotNull(course,"courseId")
        val params = CommonParams(paramsBuilder)
        Objects.toString(params.getMap())

        // Logs which endpoint is called and the cached user id before the request starts.
        val bundle = Bundle()
        bundle.putString("apiname", "getUnAttemptedTestWithCourseId")
        bundle.putString("userid", ""+ userCacheManager!!.getUserId())
        firebaseAnalytics!!.logEvent("UnAttemptedTestFragment", bundle)

        RestClient.getApiInterfaceWithRxJava().getUnAttemptedTestWithCourseId(params.getMap()).doOnError{
            firebaseAnalytics!!.logEvent("Er_atmptTest",null)
        }.onErrorResumeNext { e: Throwable ->
            when (e ) {
                is TimeoutException -> {
                    Observable.error(Throwable("API request timed out"))

                }
                else -> Observable.error(e)
            }
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BundleTests> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(unattemptedTestModel: BundleTests) {

                    (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE

                    // Tests come in a single response, so this disables further paging for the
                    // scroll listener.
                    hasMore = false

                    val testListTemp = ArrayList<Test>()
                    testListTemp.addAll(unattemptedTestModel.getTestlist())

                    // An empty result hides the list and returns without setEmptyState, so no
                    // message is shown and footerText keeps its previous visibility.
                    if (testListTemp.size == 0) {

                        binding.listView.visibility = View.GONE
                        return
                    }
                    binding.listView.visibility = View.VISIBLE
                    testsByChapter!!.clear()

                    unattemptedTests!!.clear()
                    unattemptedTests!!.addAll(testListTemp)
                    // group the tests by chapter, keeping the order in which chapters first appear
                    testListTemp.forEach { item ->
                        val chapter = item.chapterName
                        // Tests with an empty chapter name are left out of the groups but stay in
                        // unattemptedTests.
                        if (!TextUtils.isEmpty(chapter)) {
                            var section: ArrayList<Test>? = null
                            if (!testsByChapter!!.containsKey(chapter)) {
                                section = ArrayList()
                                section.add(item)
                                visitedTestIds.add(chapter)
                            } else {
                                // The existing group is copied, extended and stored again;
                                // example: tests in chapters A, B, A give A with two tests, B with
                                // one, and visitedTestIds [A, B].
                                section = java.util.ArrayList(testsByChapter!![chapter]!!)
                                section.add(item)
                            }
                            testsByChapter!![chapter] = section
                        }
                    }
                    // The chooser button appears only when at least one named chapter exists.
                    if (testsByChapter!!.size > 0) {
                        binding.footerText.visibility = View.VISIBLE
                    }

                    // A new SectionAdapter replaces any earlier one each time tests load, built
                    // from the grouped map, the chapter order and the response's bundle id.
                    val sectionAdapter = SectionAdapter(
                        this@HeaderSingleViewActivity,
                        testsByChapter,
                        visitedTestIds,
                        unattemptedTestModel.getCurrentBundleId()
                    )
                    binding.listView.adapter = sectionAdapter
                }

                // Any failure, timeouts included, opens a two-button dialog whose callback is
                // RetryDialogListener for the same course.
                override fun onError(e: Throwable) {
                    val dialog = TwoButtonDialog(this@HeaderSingleViewActivity)
                    dialog.showTwoButtonDialog(
                        getString(StringResources.error),
                        "Something went wrong!\n Try again.",
                        getString(StringResources.okay),
                        getString(StringResources.cancel),
                        true,
                        RetryDialogListener(this@HeaderSingleViewActivity, course)
                    )

                }

                override fun onComplete() {}
            })
    }
    /**
     * Holds the activity and the course id so the dialog callback can run the test request again.
     */
    private class RetryDialogListener(
        private val parent: HeaderSingleViewActivity,
        private val course : String
    ) : TwoButtonDialog.TwoButtonCallback {
        override fun onPositive() {}
        /**
         * The negative button reloads the tests, which clears testsByChapter and visitedTestIds
         * before the new request.
         */
        override fun onNegative() {
            parent.loadUnattemptedTests(course)
        }
    }
}
