/*
 * Shows a two-level help screen: a list of categories fetched from the server, and for a chosen
 * category an expandable list of questions whose single child is the answer rendered from HTML.
 * loadCategories sends the token and key, and FaqCategoriesCallback fills the category list, adds
 * a final entry that opens CreateCourseActivity, and auto-clicks the category named by the "key"
 * intent extra. Tapping a category requests its FAQ data through FaqDataResolver; questions and
 * answers are the same list instances the adapter reads, paired by index. The back button returns
 * to the category view by clearing selectedItems, questions and answers, or finishes when nothing
 * is selected; the OK button clears the same lists and then reloads the categories.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.valmerix.R
import com.valmerix.callback.EmptyCallback
import com.valmerix.datamodels.FaqCategory
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.ShareLinkSpan
import com.valmerix.util.UserCacheManager

class FAQActivity : BaseActivity() {

    /**
     * Category name passed in the "key" extra; when non-empty, the first loaded category whose
     * name matches it case-insensitively is opened automatically.
     */
    var categoryName: String? = null
    /**
     * Question texts shown as group headers; shared by reference with faqAdapter, so changes here
     * only show after faqAdapter.notifyDataSetChanged().
     */
    lateinit var questions: ArrayList<String>
    /**
     * Answer texts matched to questions by index: the answer for question i is answers[i], since
     * each group has exactly one child.
     */
    lateinit var answers: ArrayList<String>
    /**
     * FaqCategory objects received from the server; a tap at row p reads entry p here for its
     * catId, so this order must line up with the names shown in categoryList.
     */
    lateinit var categories: ArrayList<FaqCategory>
    /**
     * Non-empty means a category's FAQs are on screen: back then returns to the category list
     * instead of finishing, and its size minus one marks the group whose answer shows the
     * delete-account text.
     */
    lateinit var selectedItems: ArrayList<FaqCategory>
    lateinit var categoryList: ListView
    lateinit var faqAdapter: FaqExpandableAdapter
    lateinit var backButton: ImageView
    lateinit var titleView: TextView
    lateinit var progressWheel: ProgressWheel
    lateinit var placeholderLayout: RelativeLayout
    lateinit var placeholderText: TextView
    lateinit var tryAgainText: TextView
    lateinit var deleteAccountText: TextView
    lateinit var okButton: Button
    lateinit var noInternetLayout: LinearLayout
    lateinit var scrollView: NestedScrollView
    /**
     * False while an answer view has shown the delete-account text and no group header has hidden
     * it yet; getChildView and getGroupView flip it so each acts once per show or hide.
     */
    var isDeleteVisible = true
    lateinit var userCacheManager: UserCacheManager

    /**
     * The lists, views and adapter are all set up before the first loadCategories call, because
     * the callbacks and click handlers write into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        setContentView(R.layout.activity_faq)

        // The default in getString turns a missing "key" extra into an empty string, which skips
        // the auto-open in success.
        if (intent.extras != null) {
            categoryName = intent.extras!!.getString("key", "")
        }

        questions = ArrayList()
        answers = ArrayList()
        categories = ArrayList()
        selectedItems = ArrayList()
        userCacheManager = UserCacheManager(this)

        titleView = findViewById(R.id.tvTitle)
        titleView.text = getString(R.string.faqs)

        scrollView = findViewById(R.id.mScroll)
        progressWheel = findViewById(R.id.progress_wheel)
        noInternetLayout = findViewById(R.id.llNoInternet)
        placeholderLayout = findViewById(R.id.rlPlaceholder)
        placeholderText = findViewById(R.id.tvPlaceholder)
        tryAgainText = findViewById(R.id.tvTryAgain)
        deleteAccountText = findViewById(R.id.tvDeleteAccount)
        okButton = findViewById(R.id.btnOk)

        // Resets to the category view and re-requests the categories; this is the retry action
        // after a server error, where onApiError relabels this button.
        okButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedItems.clear()
                questions.clear()
                answers.clear()
                scrollView.visibility = View.GONE
                // faqAdapter is assigned further down in onCreate, but clicks are only delivered
                // after onCreate returns, so it is initialised by then.
                faqAdapter.notifyDataSetChanged()

                val title = getString(R.string.faqs)
                titleView.text = title

                loadCategories()
            }
        })

        backButton = findViewById(R.id.ivBackButton)
        backButton.visibility = View.VISIBLE

        val url = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform";
        Toast.makeText(applicationContext,
            "Opening link: $url",
            Toast.LENGTH_SHORT).setGravity(Gravity.CENTER,0,0)
        // Sends a removeAccount request with the user's token, the key and a reason field, handled
        // by FaqCategoriesResolver, and shows the notice at once without waiting for the reply.
        deleteAccountText.setOnClickListener({
            val builder = CommonParams.Builder()
            builder.add(userCacheManager.token, "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add("", "reason")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface()
                .removeAccount(params.getMap())
                .enqueue(FaqCategoriesResolver(this, params.toString()))
            Toast.makeText(this,"A verification link will be sent to your registered email address shortly. Please check your email inbox for further instructions.", Toast.LENGTH_LONG)
                .show()
        })
        // Shared back handling for the on-screen arrow and the system back key, which
        // onBackPressed routes here.
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Clearing the shared lists and notifying the adapter empties the expandable list
                // before categoryList is shown again.
                if (selectedItems.size != 0) {

                    selectedItems.clear()
                    questions.clear()
                    answers.clear()

                    scrollView.visibility = View.GONE
                    faqAdapter.notifyDataSetChanged()

                    val title = getString(R.string.faqs)
                    titleView.text = title

                    categoryList.visibility = View.VISIBLE
                } else {
                    finish()
                }
            }
        })

        categoryList = findViewById(R.id.lvCategories)

        // The adapter stores the questions and answers lists themselves, so the request callbacks
        // only have to fill those lists and notify.
        faqAdapter = FaqExpandableAdapter(this, questions, answers)
        val faqList: ExpandableListView = findViewById(R.id.elvFaqs)
        faqList.setAdapter(faqAdapter)

        loadCategories()
    }

    /**
     * Requests the category list; while no categories are held it shows the placeholder with a
     * spinning wheel and hides the no-internet view and OK button, otherwise the current list
     * stays visible until the reply.
     */
    fun loadCategories() {

        if (categories.size == 0) {
            placeholderLayout.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE
            placeholderText.text = CommonUtil.getString_Msg(this)
            progressWheel.spin()
            progressWheel.visibility = View.VISIBLE
            okButton.visibility = View.GONE
        }

        // The token and key go into the request map built by CommonParams; params.toString() is
        // handed to the resolver as its json argument with the "Faq_Categories" tag.
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)

        RestClient.getNewApiInterface()
            .getFaqCategories(params.getMap())
            .enqueue(FaqCategoriesCallback(this, this, params.toString()))
    }

    /**
     * Resolver for the category request: both outcomes stop the wheel; errors leave the
     * placeholder up with a retry path, success replaces it with the category list.
     */
    class FaqCategoriesCallback(val faqActivity: FAQActivity, host: Activity, json: String) :
        ResponseResolver<ArrayList<FaqCategory>>(host, "Faq_Categories", json) {

        override fun onApiError(error: APIError?) {
            faqActivity.placeholderLayout.visibility = View.VISIBLE
            faqActivity.progressWheel.stopSpinning()
            faqActivity.progressWheel.visibility = View.GONE

            // No connection: the Try again text hides the placeholder views and calls
            // loadCategories, which brings the placeholder back with the spinner.
            if (error!!.isNoInternet()) {
                faqActivity.noInternetLayout.visibility = View.VISIBLE
                faqActivity.tryAgainText.setOnClickListener(View.OnClickListener {
                    faqActivity.placeholderLayout.visibility = View.GONE
                    faqActivity.noInternetLayout.visibility = View.GONE
                    faqActivity.loadCategories()
                })
            } else {
                // Other errors show the server message and turn the OK button into a Retry button,
                // whose handler clears the lists and calls loadCategories.
                faqActivity.placeholderText.text = error!!.getErrorMessage()
                faqActivity.noInternetLayout.visibility = View.GONE
                faqActivity.okButton.visibility = View.VISIBLE
                faqActivity.okButton.text = faqActivity.getString(R.string.retry)
            }
        }

        override fun success(response: ArrayList<FaqCategory>?) {
            faqActivity.okButton.visibility = View.GONE
            faqActivity.progressWheel.stopSpinning()
            faqActivity.progressWheel.visibility = View.GONE

            // Appends to categories rather than replacing it; CategoryClickListener indexes this
            // list by row position.
            faqActivity.categories.addAll(response!!)
            faqActivity.placeholderLayout.visibility = View.GONE

            var categories: ArrayAdapter<String>? = null

            val categoryNames = ArrayList<String>()
            for (category in response!!) {
                categoryNames.add(category.getName())
            }

            // The extra row is always last: for three categories the names fill positions 0 to 2
            // and position 3 opens CreateCourseActivity in CategoryClickListener.
            categoryNames.add("Create a Course")
            categories = ArrayAdapter<String>(
                faqActivity, R.layout.item_view_simple_list_arrow, categoryNames
            )

            faqActivity.categoryList.setAdapter(categories)
            faqActivity.categoryList.setOnItemClickListener(
                CategoryClickListener(
                    categoryNames
                )
            )

            // Auto-open: the first category whose name equals categoryName ignoring case is
            // clicked through performItemClick with its row index, running the same
            // CategoryClickListener as a tap.
            if (faqActivity.categoryName?.isNotEmpty() == true) {

                for (i in response.indices) {
                    if (response[i].getName().equals(faqActivity.categoryName, ignoreCase = true)) {
                        faqActivity.categoryList.performItemClick(
                            faqActivity.categoryList.getChildAt(i), i, 0.toLong()
                        )
                        break
                    }
                }
            }
        }

        /**
         * Handles a row tap; categories here is the list of shown names including the trailing
         * create-course entry, while faqActivity.categories holds the FaqCategory objects.
         */
        inner class CategoryClickListener(val categories: ArrayList<String>) :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Rows backed by a FaqCategory fetch that category's FAQs; the title uses the
                // shown name, so a row named Billing gives the faqs string followed by ":
                // Billing".
                if (position != -1 && position < faqActivity.categories.size) {

                    val tempCatId = faqActivity.categories[position].getCatId()
                    val categoryName = faqActivity.categories[position].getName()

                    val title =
                        (faqActivity.getString(R.string.faqs) + ": %s").format(categories[position])
                    faqActivity.titleView.text = title

                    val builder = CommonParams.Builder()
                    builder.add(faqActivity.userCacheManager.token, "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    // catId selects the category; FaqDataResolver gets the params object as well
                    // as its string form.
                    builder.add(tempCatId, "catId")
                    val params = CommonParams(builder)

                    RestClient.getNewApiInterface()
                        .getFaqData(params.getMap())
                        .enqueue(
                            FaqDataResolver(
                                faqActivity, faqActivity, params.toString(), params
                            )
                        )
                }
                // The last row is the create-course entry added in success and opens
                // CreateCourseActivity.
                if (position != -1 && position == categories.size - 1) {
                    faqActivity.startActivity(
                        Intent(
                            faqActivity,
                            CreateCourseActivity::class.java
                        )
                    );
                }
            }
        }

    }

    /**
     * One group per question with exactly one child, the answer at the same index; it is inner
     * because it reads selectedItems, deleteAccountText and isDeleteVisible from the activity.
     */
    inner class FaqExpandableAdapter(
        val context: Context,
        val groups: ArrayList<String>,
        val children: ArrayList<String>
    ) : BaseExpandableListAdapter() {
        /**
         * childPosition is ignored because every group has a single child.
         */
        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return children[groupPosition]
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        /**
         * Reuses convertView when given, else inflates the answer row, then renders
         * answers[groupPosition] as HTML with clickable links.
         */
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_view_faq_answer, parent, false)
            }
            val answerText: TextView = convertView.findViewById<View>(R.id.tvFaqAnswer) as TextView
            val answer = children[groupPosition]

            answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            // Rendering the answer of the group at index selectedItems.size - 1 shows the
            // delete-account text; with two selected items that is group 1.
            if (groupPosition == selectedItems.size - 1) {
                deleteAccountText.visibility = View.VISIBLE
                isDeleteVisible = false
            }

            // replace the answer's URL spans with clickable link spans
            val callback = object : EmptyCallback() {}
            // Html.fromHtml yields a spanned text; copying it into a SpannableStringBuilder allows
            // its spans to be swapped.
            val sequence = Html.fromHtml(answer)
            val builder = SpannableStringBuilder(sequence)
            val spans = builder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in spans) {
                val spanStart = builder.getSpanStart(span)
                val spanEnd = builder.getSpanEnd(span)
                val spanFlags = builder.getSpanFlags(span)
                // Each URLSpan is replaced by a ShareLinkSpan over the same range with the same
                // flags, and the original is removed so a tap reaches only the new span.
                builder.setSpan(ShareLinkSpan(callback, span), spanStart, spanEnd, spanFlags)
                builder.removeSpan(span)
            }

            answerText.setText(CommonUtil.trimSpannable(builder.length, builder))
            // Without LinkMovementMethod the spans in the TextView would not receive taps.
            answerText.movementMethod = LinkMovementMethod.getInstance()
            answerText.setTextIsSelectable(true)
            return convertView
        }

        /**
         * One answer per question.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return 1
        }

        override fun getGroup(groupPosition: Int): Any {
            return groups[groupPosition]
        }

        override fun getGroupCount(): Int {
            return groups?.size ?: 0
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        /**
         * Shows the question text and an up or down arrow matching the expanded state.
         */
        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_view_faq_group, parent, false)
            }

            val text = groups[groupPosition]
            val groupText: TextView =
                convertView!!.findViewById<View>(R.id.tvFaqQuestion) as TextView
            groupText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            groupText.text = text
            val closed = convertView.findViewById<ImageView>(R.id.ivArrow)
            // Counterpart of the check in getChildView: redrawing that group's header while the
            // text is showing hides it again and resets the flag.
            if (groupPosition == selectedItems.size - 1 && !isDeleteVisible) {
                deleteAccountText.visibility = View.GONE
                isDeleteVisible = true
            }
            if (isExpanded) {
                closed.setImageResource(R.drawable.ic_keyboard_arrow_up)
            } else {
                closed.setImageResource(R.drawable.ic_keyboard_arrow_down)
            }
            return convertView
        }

        /**
         * Ids are plain positions, which change when the lists are cleared and refilled, so they
         * are declared unstable.
         */
        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Answers are not selectable as list items; links inside them are handled by the
         * TextView's movement method.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }

        override fun registerDataSetObserver(observer: DataSetObserver?) {
            super.registerDataSetObserver(observer)
        }
    }

    /**
     * Routes the system back key through the back button handler, so it leaves a category before
     * finishing.
     */
    override fun onBackPressed() {
        backButton.performClick()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
