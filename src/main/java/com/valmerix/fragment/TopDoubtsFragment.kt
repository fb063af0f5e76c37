/*
 * Shows a paged feed of top answers for one category in a RecyclerView inside a NestedScrollView.
 * onBindingReady sets up the list and adapter and requests the first page. loadTopAnswers then
 * fetches one page at a time on the io scheduler and appends it on the main thread. pageNumber,
 * loadMore and isLoading are shared between the scroll listener and the response callbacks. Each
 * subscription goes into disposables, which onDestroyView clears so that late responses skip the
 * released binding.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.FeedAdapter
import com.valmerix.adapter.GroupListAdapter2
import com.valmerix.base.BaseViewModel
import com.valmerix.base.BaseBindingFragment
import com.valmerix.databinding.TopDoubtBaseBinding
import com.valmerix.datamodels.ClassGroupItem
import com.valmerix.datamodels.FeedItem2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.GroupChatViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

class TopDoubtsFragment : BaseHiltBindingFragment<TopDoubtBaseBinding, BaseViewModel>(), FeedAdapter.OnCreateGroupListener,
    GroupListAdapter2.GroupSelectListener {

    private var userCacheManager: UserCacheManager? = null
    private var feedAdapter: FeedAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    var catId: String? = null
    private var pageNumber = 0
    private var feedItems: ArrayList<FeedItem2>? = null
    /**
     * Built in init from one lazy owner shared by the store, extras and factory providers. That
     * owner resolves to this fragment.
     */
    private val viewModel3: Lazy<GroupChatViewModel>

    init {
        // LazyThreadSafetyMode.NONE does no locking, so this relies on the owner first being read
        // from a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(FragmentProvider(this)))
        viewModel3 = createViewModelLazy(
            GroupChatViewModel::class,
            ViewModelStoreProvider(owner),
            CreationExtrasProvider(owner),
            FactoryProvider(this, owner)
        )
    }

    /**
     * Set from each response. It stays false until the first response arrives, so scrolling cannot
     * request a second page before then.
     */
    private var loadMore = false
    /**
     * Blocks repeated scroll-triggered requests while a page is in flight. onNext and onError
     * reset it.
     */
    private var isLoading = false
    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    /**
     * Set after the first successful page, so the single item with view type 1001 is inserted only
     * once.
     */
    private var extraItemAdded = false
    var analytics: FirebaseAnalytics? = null
    val fixedKey = "VdQcDoEBHTE"

    override fun onBindingReady(binding: TopDoubtBaseBinding) {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
        userCacheManager = UserCacheManager(requireContext())
        analytics = FirebaseAnalytics.getInstance(requireContext())
        feedItems = ArrayList()
        val topDoubts = ArrayList<FeedItem2?>()
        val handler = Handler(Looper.getMainLooper())
        analytics!!.logEvent("StudyGrp_topDoubtsTab_view", null)
        layoutManager = LinearLayoutManager(requireContext())
        // The outer NestedScrollView scrolls the list, and the paging check below reads its scroll
        // position, not the RecyclerView's.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        feedAdapter = FeedAdapter(
            this.requireActivity(),
            feedItems!!,
            this,
            this,
            ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        )
        binding.recyclerView.adapter = feedAdapter
        loadTopAnswers()
        binding.cardView.setOnClickListener(View.OnClickListener { v: View? ->
            loadTopAnswers()
        })
        // diff is the maximum scroll offset. For example, a 3000 px child in a 1200 px viewport
        // gives 1800, and the next page is requested when scrollY reaches exactly 1800.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val diff =
                v.getChildAt(0).measuredHeight - v.measuredHeight
            // Reached the bottom of the list: request the next page
            if (diff == scrollY && !this.isLoading && this.loadMore) {
                this.isLoading = true
                loadTopAnswers()
            }
        })
    }

    private fun loadTopAnswers() {
        // DEFAULT_OFFSET is 0, so the full-screen loading placeholder appears only while no items
        // are loaded yet.
        if (feedItems == null || feedItems!!.size == DEFAULT_OFFSET) {
            this.binding.placeholder.container.visibility = View.VISIBLE
            this.binding.placeholder.message.setText(R.string.loading)
            this.binding.placeholder.progressWheel.spin()
            this.binding.placeholder.progressWheel.visibility = View.VISIBLE
        }
        val params = CommonParams.Builder()
        params.add(userCacheManager!!.getToken(), "token")
        params.add("YOUR_API_KEY", "apiKey")
        params.add(this.pageNumber, "pageNumber")
        params.add(this.catId, "catId")
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can update views directly.
        RestClient.getService().getTopAnswersWithPaginationCatId(CommonParams(params).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onError(e: Throwable) {
                    e.message
                    isLoading = false
                    this@TopDoubtsFragment.binding.progressBar.visibility = View.GONE
                    this@TopDoubtsFragment.binding.placeholder.progressWheel.stopSpinning()
                    this@TopDoubtsFragment.binding.placeholder.progressWheel.visibility = View.GONE
                    // If nothing is shown yet, the placeholder stays up with a retry button when
                    // the network is available, or with a no-internet message when it is not. If
                    // items are already shown, the placeholder is just hidden.
                    if (feedItems == null || feedItems!!.size == DEFAULT_OFFSET) {
                        if (CommonUtil.isNetworkAvailable(
                                requireContext()
                            )
                        ) {
                            this@TopDoubtsFragment.binding.placeholder.tryAgainButton.visibility = View.VISIBLE
                        } else {
                            this@TopDoubtsFragment.binding.placeholder.message.text =
                                getString(com.payu.custombrowser.R.string.cb_no_internet_error)
                            this@TopDoubtsFragment.binding.placeholder.tryAgainButton.visibility = View.GONE
                        }
                    } else {
                        this@TopDoubtsFragment.binding.placeholder.container.visibility = View.GONE
                    }
                }

                override fun onComplete() {
                    this@TopDoubtsFragment.binding.progressBar.visibility = View.GONE
                }

                override fun onSubscribe(d: Disposable) {
                    // Adding the disposable lets onDestroyView cancel this request.
                    disposables.add(d)
                }

                override fun onNext(response: CommonResponse) {
                    val iterator: MutableIterator<*>
                    this@TopDoubtsFragment.binding.progressBar.visibility = View.GONE
                    val pojoList = ArrayList<FeedItem2>()

                    loadMore = response.isLoadMore
                    val list = response.list as ArrayList<*>
                    var item: FeedItem2
                    iterator = list.iterator()
                    while (iterator.hasNext()) {
                        item = iterator.next() as FeedItem2
                        // Items with view type 0 are typed by their image: a null or empty
                        // imageUrl gives 18, any other value gives 20. Items of other types pass
                        // through unchanged.
                        if (item.viewType == 0) {
                            if (TextUtils.isEmpty(item.imageUrl)) {
                                item.viewType = 18
                            } else {
                                item.viewType = 20
                            }
                        }
                        pojoList.add(item)
                    }
                    if (!extraItemAdded) {
                        val extraItem = FeedItem2()
                        extraItem.viewType = 1001
                        // A page of 8 items gets the extra item at index 5, making 9 entries. A
                        // page of 3 gets it appended as the fourth.
                        if (pojoList.size > 5) {
                            pojoList.add(5, extraItem)
                        } else {
                            pojoList.add(extraItem)
                        }
                        extraItemAdded = true
                    }
                    val size = feedItems!!.size
                    feedItems!!.addAll(pojoList)
                    // size is read before the append. For example, 10 existing items plus 6 new
                    // ones notifies an insertion at 10 with a count of 6.
                    feedAdapter!!.notifyItemRangeInserted(
                        size,
                        feedItems!!.size - size
                    )
                    this@TopDoubtsFragment.binding.placeholder.container.visibility = View.GONE
                    this@TopDoubtsFragment.binding.placeholder.progressWheel.stopSpinning()
                    this@TopDoubtsFragment.binding.placeholder.progressWheel.visibility = View.GONE
                    // The counter advances only after a successful page, so a failed request is
                    // retried with the same page number.
                    pageNumber++
                    isLoading = false
                }
            })
    }

    override fun onGroupSelected(group: ClassGroupItem) {
    }

    override fun onCreateGroup() {
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_top_doubt
    }

    /**
     * Reading value creates the GroupChatViewModel on the first call, in this fragment's own
     * ViewModelStore.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel3.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // clear disposes the pending requests but leaves the composite usable, so a recreated view
        // can subscribe again.
        disposables.clear()
        isLoading = false
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_OFFSET = 0

        @JvmStatic
        fun newInstance(catId: String): TopDoubtsFragment {
            val fragment = TopDoubtsFragment()
            fragment.catId = catId
            return fragment
        }
    }
}
