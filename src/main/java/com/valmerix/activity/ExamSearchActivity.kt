/*
 * Runs an exam search screen in which every edit to the search box restarts a one-second Timer,
 * and when that timer fires, SearchDebounceTask posts either a server search or a list reset to
 * the UI thread. searchExams sends the cached token, trimmed query and countryCode to the exam
 * search endpoint and, on success, either shows the results in the adapter or shows a no-results
 * message. Tapping a result either opens JoinNewCourseActivity2 or returns the exam's id, icon and
 * title to the caller. examSearchList is the list the adapter displays, and the response callback,
 * the clear button and the debounce task all change it.
 */
package com.valmerix.activity

import android.widget.ImageView
import android.widget.EditText
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.AnimResources
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.adapter.ExamSearchAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.ExamSearchBinding
import com.valmerix.model.ExamSearchModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import java.util.Timer
import java.util.TimerTask

class ExamSearchActivity : BaseActivity(), View.OnClickListener, ItemClickListener {
    var binding: ExamSearchBinding? = null
    var userCacheManager: UserCacheManager? = null
    /**
     * Together with isFromLeaveActivity, this flag is read from the launching intent and decides
     * in onItemClick whether a tap opens the course screen or returns a result.
     */
    var isFirstTime: Boolean=false
    var isFromLeaveActivity: Boolean=false
    lateinit var examSearchAdapter: ExamSearchAdapter
    var countryCode: String = ""
    /**
     * This is also the adapter's backing list, so it must be kept in step with the adapter's
     * searchList whenever it is replaced.
     */
    var examSearchList: ArrayList<ExamSearchModel> = ArrayList()

    /**
     * A new Timer is created for each keystroke, because a cancelled java.util.Timer rejects any
     * further schedule calls.
     */
    var searchTimer = Timer()
    val searchDelayMs: Long = 1000


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExamSearchBinding.bind(layoutInflater.inflate(LayoutRes.activity_exam_search, null, false))
        setContentView(binding?.rootView)

        userCacheManager = UserCacheManager(this)
        binding?.backButton!!.setOnClickListener(this)
        binding?.searchIcon!!.setOnClickListener(this)
        binding?.goBackText!!.setOnClickListener(this)

        // countryCode stays empty unless the caller supplies it, and it is sent with every search
        // request.
        if(intent.hasExtra("CountryCode")){
            countryCode = intent.getStringExtra("CountryCode").toString()
        }
        if (intent.hasExtra("is_first_time")) {
            isFirstTime = intent.getBooleanExtra("is_first_time", false)
        }
        isFromLeaveActivity = intent.getBooleanExtra("isFromLeaveActivity", false)

        binding?.searchInput?.requestFocus()
        (binding?.searchInput as EditText?)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty text turns the icon into a close glyph. Emptying the box restores the
                // search glyph and hides any no-results panel still showing for the earlier query.
                if (charSequence!!.isNotEmpty()) {
                    (binding?.searchIcon as ImageView?)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@ExamSearchActivity,
                            DrawableResources.ic_close_black_24dp
                        )
                    )
                } else {
                    binding?.noDataLayout!!.visibility = View.GONE
                    (binding?.searchIcon as ImageView?)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@ExamSearchActivity,
                            DrawableResources.ic_search_black
                        )
                    )
                }
            }

            // This is the debounce. Typing "ph" and then "phy" within a second cancels the first
            // task, so only "phy" is searched, 1000 ms after the last keystroke.
            override fun afterTextChanged(editable: Editable?) {
                searchTimer.cancel()
                searchTimer = Timer()
                val timerTask = SearchDebounceTask(editable, this@ExamSearchActivity)
                searchTimer.schedule(timerTask, searchDelayMs)
            }
        })

        (binding?.searchInput as EditText?)?.setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(textView: TextView, editorAction: Int, keyEvent: KeyEvent?): Boolean {
                // The keyboard's search action queries at once and skips the 2-character minimum
                // the debounce task enforces. Returning true consumes the action, and other
                // actions are left to default handling.
                if (editorAction == EditorInfo.IME_ACTION_SEARCH) {
                    searchExams(textView.text.toString())
                    return true
                }
                return false
            }
        })

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.examSearchList!!.layoutManager = layoutManager

        examSearchAdapter = ExamSearchAdapter(examSearchList, this)
        binding?.examSearchList!!.adapter = examSearchAdapter

    }

    /**
     * Cancelling here stops a pending debounce task from posting a search or clear onto a
     * destroyed activity.
     */
    override fun onDestroy() {
        searchTimer.cancel()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        if (view?.id == ViewIds.ivBackButton) {
            finish()
        }
        if (view?.id == ViewIds.ivSearch) {
            if ((binding?.searchIcon as ImageView).drawable != ContextCompat.getDrawable(this@ExamSearchActivity, DrawableResources.ic_search_black)) {
                (binding?.searchInput as EditText).text!!.clear()
                examSearchList.clear()
                examSearchAdapter.notifyDataSetChanged()
            }
        }
        if (view?.id == ViewIds.tvGoBackExplore) {
            finish()
        }
    }

    /**
     * position indexes examSearchList, which refers to the same list the adapter shows after each
     * successful search.
     */
    override fun onItemClick(position: Int, view: View?) {
        val resultIntent1 = Intent()
        // When the screen was opened first-time or from the leave screen, the chosen exam is
        // passed on to JoinNewCourseActivity2 and this activity stays open. Otherwise the choice
        // goes back to the caller with RESULT_OK.
        if(isFirstTime || isFromLeaveActivity){
            val bundle = Bundle()
            bundle.putString("catId", examSearchList[position].id)
            bundle.putString("catName", examSearchList[position].title)
            bundle.putString("mainCatName", "")
            bundle.putBoolean("isFromLeaveActivity", false)
            bundle.putBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true)
            bundle.putString("imageUrl", examSearchList[position].icon)
            val intent = Intent(this, JoinNewCourseActivity2::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }else {
            resultIntent1.putExtra("ID", examSearchList[position].id)
            resultIntent1.putExtra("ICON", examSearchList[position].icon)
            resultIntent1.putExtra("TITLE", examSearchList[position].title)
            setResult(RESULT_OK, resultIntent1)
            overridePendingTransition(AnimResources.anim_slide_out_right, AnimResources.anim_slide_in_left)
            finish()
        }
    }

    fun searchExams(query: String) {
        // Without a cached token the search returns without touching the list or the no-results
        // panel.
        if (TextUtils.isEmpty(userCacheManager!!.getToken())) return

        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        // The query is trimmed here, but the raw text is what appears in the no-results message.
        builder.addIfNotNull(query.trim(), "searchtext")
        builder.addIfNotNull(countryCode, "countryCode")
        val commonParams = CommonParams(builder)
        RestClient.getNewApiInterface().getExamSearch(commonParams.map).enqueue(object : ResponseResolver<ArrayList<ExamSearchModel>>(
            this,
            true,
            "GetExamWithText_search",
            commonParams.toString()
        ) {
            override fun success(searchListData: ArrayList<ExamSearchModel>) {
                if (searchListData.size > 0) {
                    binding?.noDataLayout!!.visibility = View.GONE
                    "" + searchListData.size
                    examSearchList.clear()
                    // The response list is put into both this field and the adapter, because the
                    // adapter was created with the earlier list object and would otherwise keep
                    // showing it.
                    examSearchList = searchListData
                    examSearchAdapter.searchList = searchListData
                    examSearchAdapter.notifyDataSetChanged()
                } else {
                    examSearchList.clear()
                    examSearchAdapter.notifyDataSetChanged()
                    // This builds styled text with the query in bold quotes and a line break
                    // before the retry hint. The query text goes into the HTML as it stands.
                    val resultText =
                        Html.fromHtml(getString(StringResources.no_results_found_for) + " <b>'" + query + "'</b>. <br>" + getString(StringResources.you_can_try_again))
                    binding?.noResultText!!.text = resultText
                    binding?.noDataLayout!!.visibility = View.VISIBLE
                }
            }

            override fun onApiError(error: APIError) {

            }
        })
    }

    /**
     * This holds the live Editable rather than a copy of its text, so run() sees the text as it is
     * when the timer fires, not when the task was scheduled.
     */
    class SearchDebounceTask(
            private val editable: Editable?,
            private val activity: ExamSearchActivity
    ) : TimerTask() {
        override fun run() {
            // run() executes on the Timer's background thread. Queries under 2 characters never
            // reach the server; the search (its resolver shows a progress dialog) and clearing the
            // list are posted to the UI thread.
            if (editable!!.length >= 2) {
                activity.runOnUiThread { activity.searchExams(editable.toString()) }
            } else {
                activity.runOnUiThread(::clearList)
            }
        }

        /**
         * This runs on the UI thread through runOnUiThread. It hides the no-results panel and
         * empties the shared list, so short queries leave a blank list instead of stale results.
         */
        private fun clearList() {
            activity.binding?.noDataLayout?.visibility = View.GONE
            activity.examSearchList.clear()
            activity.examSearchAdapter.notifyDataSetChanged()
        }
    }
}
