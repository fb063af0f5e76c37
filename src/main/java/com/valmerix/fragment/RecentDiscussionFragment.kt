/*
 * Lists a study group's discussions a page at a time. onBindingReady reads the group id, puts
 * FeedAdapter over messages and loads the current page; the NestedScrollView's listener fires a
 * further step when scrolled to the end while hasMore is set and isLoading is not. loadHistory
 * sends token, group id and page to getDiscuss on an IO thread and, back on the main thread,
 * replaces messages for page 0 or appends to them otherwise.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.FeedAdapter
import com.valmerix.databinding.TopDoubtBaseBinding
import com.valmerix.datamodels.DiscussionResponse
import com.valmerix.datamodels.FeedItem2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussionViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Recent discussions of a study group, a page at a time; reaching the bottom asks the server for
 * the next page.
 */
class RecentDiscussionFragment : BaseBindingFragment<TopDoubtBaseBinding, DiscussionViewModel>() {

    /**
     * From the chat_group_id argument; sent to the server as catId.
     */
    var groupId: String? = null
    var pageNumber = 0
    /**
     * Taken from each successful reply; false before the first one, so the end-of-scroll trigger
     * stays off until then.
     */
    var hasMore = false
    /**
     * Set by the scroll trigger and cleared by loadHistory's observer on either a reply or an
     * error.
     */
    var isLoading = false
    var firebaseAnalytics: FirebaseAnalytics? = null
    var forumRulesDialog: AlertDialog? = null
    val messages = ArrayList<FeedItem2>()
    private var userCacheManager: UserCacheManager? = null
    private var feedAdapter: FeedAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_top_doubt

    // The layout's one variable (1) is Top Doubts' GroupChatViewModel; this tab binds none.
    override fun getVariableId(): Int = 0

    override fun createViewModel(): DiscussionViewModel = DiscussionViewModel()

    override fun onBindingReady(binding: TopDoubtBaseBinding) {
        groupId = arguments?.getString("chat_group_id")
        userCacheManager = UserCacheManager(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        feedAdapter = FeedAdapter(requireActivity(), messages, "recentAnswered")
        // Scrolling is left to the enclosing NestedScrollView, whose listener below watches for
        // the end of the content.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = feedAdapter
        binding.cardView.setOnClickListener(com.valmerix.activity.DispatchClickListener2(this, 6))
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (v.getChildAt(0).measuredHeight - v.measuredHeight == scrollY && !isLoading && hasMore) {
                // Set first so further scroll events at the end do nothing until a reply clears
                // it.
                isLoading = true
                androidx.room.a(this, 9).run()
            }
        })
        loadHistory(pageNumber)
    }

    /** Asks for one page of the group's discussions; page 0 replaces what is shown. */
    fun loadHistory(page: Int) {
        pageNumber = page
        // The placeholder shows only while the list is empty, so later pages load under the rows
        // already shown.
        if (messages.isEmpty()) {
            binding.placeholder.container.visibility = View.VISIBLE
            binding.placeholder.message.setText(R.string.loading)
            binding.placeholder.progressWheel.visibility = View.VISIBLE
        }
        val params = CommonParams.Builder()
        // loadHistory must run after onBindingReady, which sets the userCacheManager and
        // feedAdapter dereferenced here with !!.
        params.add(userCacheManager!!.getToken(), "token")
        params.add("YOUR_API_KEY", "apiKey")
        params.add(groupId, "catId")
        params.add(page, "pageNumber")
        RestClient.getApiInterfaceWithRxJava().getDiscuss(CommonParams(params).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DiscussionResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: DiscussionResponse) {
                    binding.placeholder.container.visibility = View.GONE
                    binding.placeholder.progressWheel.visibility = View.GONE
                    hasMore = response.hasMore()
                    // Old rows are cleared only once a page-0 reply arrives, so a failed refresh
                    // keeps them on screen.
                    if (page == 0) {
                        messages.clear()
                    }
                    messages.addAll(response.discussions)
                    feedAdapter!!.notifyDataSetChanged()
                    isLoading = false
                }

                override fun onError(e: Throwable) {
                    isLoading = false
                    binding.placeholder.progressWheel.visibility = View.GONE
                    // With rows shown, an error only stops the spinner; with none, it shows the
                    // error text and a retry button.
                    if (messages.isEmpty()) {
                        binding.placeholder.message.text = e.message
                        binding.placeholder.tryAgainButton.visibility = View.VISIBLE
                    }
                }

                override fun onComplete() {
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): RecentDiscussionFragment {
            val fragment = RecentDiscussionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
