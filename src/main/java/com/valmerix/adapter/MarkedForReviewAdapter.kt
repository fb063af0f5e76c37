/*
 * Lists marked-for-review questions in a RecyclerView. Each question and its options are rendered
 * as coloured HTML in one WebView, and the solution in a second. Either the solution WebView's
 * page-finished callback or the empty-solution branch reveals the row. For the first row, that
 * step also hides the shimmer of the hosting MarkedForReviewActivity. Each row posts the question
 * for discussion, or clears its review mark and drops it from the shared list after a 200 reply.
 * When the WebView layout cannot be inflated, a fallback row links to the store page of the
 * WebView package.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.ColorResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.MarkedForReviewActivity
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.Question
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.facebook.shimmer.ShimmerFrameLayout

import java.util.ArrayList
import com.valmerix.util.AppNavigator

/**
 * Takes the activity context and the list it shows; removals call removeAt on this same list
 * object, so the caller's list shrinks with it.
 */
class MarkedForReviewAdapter(
    val context: Context,
    val questions: ArrayList<Question>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Supplies the session token sent with both the discuss and the remove requests.
     */
    val cacheManager = UserCacheManager(context)
    /**
     * Colour resources become CSS hex by masking off the alpha byte; toHexString drops leading
     * zeros, so a black 0xFF000000 gives "0" and the value "#0", which the HTML builders later
     * widen to "#000" where a semicolon follows.
     */
    val pureBlackHex =
        "#" + Integer.toHexString(ContextCompat.getColor(context, ColorResources.pure_black) and 0x00ffffff)
    val screenBgWhiteHex =
        "#" + Integer.toHexString(ContextCompat.getColor(context, ColorResources.screen_bg_white) and 0x00ffffff)

    /**
     * Ids are just positions, so a row's id changes when an earlier row is removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Every row reports view type 0; which holder is built depends only on whether inflation
     * succeeds in onCreateViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return 0
    }

    /**
     * Holds one question row: two WebViews for question and solution, the quiz name, the discuss
     * and remove buttons inside their layout, and the statement shown under the last row.
     */
    class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionWebView: WebView = view.findViewById(ViewIds.wvQuestion)
        val solutionText: TextView = view.findViewById(ViewIds.tvSolution)
        val discussButton: TextView = view.findViewById(ViewIds.btnDiscuss)
        val removeButton: TextView = view.findViewById(ViewIds.btnRemove)
        val solutionWebView: WebView = view.findViewById(ViewIds.wvSolution)
        val quizNameText: TextView = view.findViewById(ViewIds.tvQuizName)
        val statementText: TextView = view.findViewById(ViewIds.tvMarkedForReviewStatement)
        val buttonLayout: LinearLayout = view.findViewById(ViewIds.llButtonl)

    }

    /**
     * Row used when the WebView layout could not be inflated; its card leads to the store page for
     * the WebView package.
     */
    class NoWebViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardOkay: CardView = view.findViewById(ViewIds.cvOkay)
    }

    /**
     * Tries the WebView layout first; any exception thrown while inflating it falls back to the
     * layout without WebViews, and onBindViewHolder then takes the NoWebViewHolder branch.
     */
    override fun onCreateViewHolder(view: ViewGroup, i: Int): RecyclerView.ViewHolder {
            try {
                val itemView = LayoutInflater.from(context)
                    .inflate(LayoutRes.item_view_marked_for_review, view, false)
                return QuestionHolder(itemView)
            } catch (e: Exception) {
                val itemView = LayoutInflater.from(context)
                    .inflate(LayoutRes.item_view_solution_no_webview, view, false)
                return NoWebViewHolder(itemView)
            }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionHolder) {
            val question = questions[position]

            // The quiz name row is hidden when the name is null or empty.
            if (!TextUtils.isEmpty(question.getQuizName())) {
                holder.quizNameText.visibility = View.VISIBLE
                holder.quizNameText.text = question.getQuizName()
            } else {
                holder.quizNameText.visibility = View.GONE
            }
            // A null user answer becomes empty, so no option takes the status colour.
            val userAns = question.getUserAnswer() ?: ""
            val qStatus = question.getStatus()
            // The status picks the colour of the user's chosen option: 5 gives green #08BD80, 55
            // gives red #EB5757, any other value leaves it black.
            val statusColor = if (qStatus == 5) {
                "#08BD80"
            } else if (question.getStatus() == 55) {
                "#EB5757"
            } else pureBlackHex
            // One CSS colour per option letter, all starting at the page text colour; an option
            // still equal to pureBlackHex later counts as unhighlighted.
            var chColora = pureBlackHex
            var chColorb = pureBlackHex
            var chColorc = pureBlackHex
            var chColord = pureBlackHex
            var chColore = pureBlackHex
            // The first selected option takes the status colour, every correct option is shown in green
            if (userAns.contains("A") || userAns.contains("a")) {
                chColora = statusColor
            } else if (userAns.contains("B") || userAns.contains("b")) {
                chColorb = statusColor
            } else if (userAns.contains("C") || userAns.contains("c")) {
                chColorc = statusColor
            } else if (userAns.contains("D") || userAns.contains("d")) {
                chColord = statusColor
            } else if (userAns.contains("E") || userAns.contains("e")) {
                chColore = statusColor
            }

            // Each correct letter is checked on its own and overwrites the status colour: user
            // "B", status 55, correct "C" gives b red and c green, while user "C" with correct "C"
            // leaves c green whatever the status.
            val corAns = question.getCorrectAnswer()
            if (corAns.contains("A") || corAns.contains("a")) {
                chColora = "#08BD80"
            }
            if (corAns.contains("B") || corAns.contains("b")) {
                chColorb = "#08BD80"
            }
            if (corAns.contains("C") || corAns.contains("c")) {
                chColorc = "#08BD80"
            }
            if (corAns.contains("D") || corAns.contains("d")) {
                chColord = "#08BD80"
            }
            if (corAns.contains("E") || corAns.contains("e")) {
                chColore = "#08BD80"
            }

            // The page starts with body colours from the theme and the question in bold, then
            // appends one paragraph per non-empty option; an empty option is skipped but the
            // remaining letters keep their fixed labels.
            var html = "<style> body {color: " + pureBlackHex + "; background-color: " + screenBgWhiteHex + ";}</style> " +
                    "<b style='line-height: 1.5'>" + question.getQuestion() + "</b>"
            if (!TextUtils.isEmpty(question.getOptionA())) {
                // Paragraph tags and newlines are stripped from the option so its content sits
                // inside the single paragraph wrapped around it below.
                val line = question.getOptionA().replace("</*p.*?>".toRegex(), "").replace("\n", "")
                // An option holding an image and a highlight colour gets a solid border of that
                // colour, since a text colour would not mark the image; otherwise the colour is
                // applied to the text.
                html += if (question.getOptionA().contains("<img") && !chColora.equals(pureBlackHex, ignoreCase = true)) {
                    "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + chColora + ";'>a. &nbsp;" + line + "</p>"
                } else "<p style='margin-left: 5px; color:" + chColora + "'>a. &nbsp;" + line + "</p>"
            }
            if (!TextUtils.isEmpty(question.getOptionB())) {
                val line = question.getOptionB().replace("</*p.*?>".toRegex(), "").replace("\n", "")
                html += if (question.getOptionB().contains("<img") && !chColorb.equals(pureBlackHex, ignoreCase = true)) {
                    "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + chColorb + ";'>b. &nbsp;" + line + "</p>"
                } else "<p style='margin-left: 5px; color:" + chColorb + "'>b. &nbsp;" + line + "</p>"
            }
            if (!TextUtils.isEmpty(question.getOptionC())) {
                val line = question.getOptionC().replace("</*p.*?>".toRegex(), "").replace("\n", "")
                html += if (question.getOptionC().contains("<img") && !chColorc.equals(pureBlackHex, ignoreCase = true)) {
                    "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + chColorc + ";'>c. &nbsp;" + line + "</p>"
                } else "<p style='margin-left: 5px; color:" + chColorc + "'>c. &nbsp;" + line + "</p>"
            }
            if (!TextUtils.isEmpty(question.getOptionD())) {
                val line = question.getOptionD().replace("</*p.*?>".toRegex(), "").replace("\n", "")
                html += if (question.getOptionD().contains("<img") && !chColord.equals(pureBlackHex, ignoreCase = true)) {
                    "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + chColord + ";'>d. &nbsp;" + line + "</p>"
                } else "<p style='margin-left: 5px; color:" + chColord + "'>d. &nbsp;" + line + "</p>"
            }
            if (!TextUtils.isEmpty(question.getOptionE())) {
                val line = question.getOptionE().replace("</*p.*?>".toRegex(), "").replace("\n", "")
                html += if (question.getOptionE().contains("<img") && !chColore.equals(pureBlackHex, ignoreCase = true)) {
                    "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + chColore + ";'>e. &nbsp;" + line + "</p>"
                } else "<p style='margin-left: 5px; color:" + chColore + "'>e. &nbsp;" + line + "</p>"
            }
            html = "<link rel='stylesheet' type='text/css' href='solution.css' />" + html
            // Every image is capped to the WebView width.
            html = html.replace("<img ", "<img style='max-width: 100%' ")
            html = html.replace("\"", "\"")
            // Widens a "#0" colour from the header style to "#000"; only occurrences followed by a
            // semicolon change.
            html = html.replace("#0;", "#000;")
            val finalHtml = html
            // A base URL is given so the relative stylesheet link resolves against the app's
            // assets.
            holder.questionWebView.loadDataWithBaseURL(
                "file:///android_asset/", finalHtml, "text/html; charset=utf-8", "UTF-8", null)
            // The client is set before the solution is loaded below, so its onPageFinished runs
            // for that load and reveals the row once the solution page has rendered.
            holder.solutionWebView.setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // position is captured at bind time; the first row's finish hides the
                    // activity's shimmer and shows the list, which needs the context to be a
                    // MarkedForReviewActivity or the cast throws.
                    val currentPosition = position
                    if (currentPosition == 0) {
                        val activity = context as MarkedForReviewActivity
                        CommonUtil.hideShimmer(activity.binding.shimmerLayout as ShimmerFrameLayout)
                        (activity.binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                    }
                    holder.questionWebView.visibility = View.VISIBLE
                    holder.solutionWebView.visibility = View.VISIBLE
                    holder.buttonLayout.visibility = View.VISIBLE
                }
            })

            // With no solution no page is loaded into the solution WebView, so this branch does
            // the reveal itself, including the first-row shimmer handover.
            if (TextUtils.isEmpty(question.getSolution())) {
                holder.solutionText.visibility = View.GONE
                holder.solutionWebView.visibility = View.GONE
                if (position == 0) {
                    val activity = context as MarkedForReviewActivity
                    CommonUtil.hideShimmer(activity.binding.shimmerLayout as ShimmerFrameLayout)
                    (activity.binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                }
                holder.questionWebView.visibility = View.VISIBLE
                holder.buttonLayout.visibility = View.VISIBLE
            } else {
                // The solution gets the same stylesheet, colours and image cap as the question,
                // plus a 1.5 line height for its paragraphs.
                var stringToBeRendered = question.getSolution()
                val solutionLine = if (question.getSolution().contains("<img")) {
                    stringToBeRendered.replace("<img ", "<img style='max-width: 100%' ")
                } else stringToBeRendered
                stringToBeRendered = ("<link rel='stylesheet' type='text/css' href='solution.css' />" +
                        "<style> p {\n" +
                        "  line-height: 1.5;\n" +
                        "} body {color: " + pureBlackHex + "; background-color: " + screenBgWhiteHex
                    + ";}</style>" + solutionLine)
                // Same "#0;" widening as for the question HTML.
                stringToBeRendered = stringToBeRendered.replace("#0;", "#000;")
                // The solution WebView is shown at once so it can render; the question and buttons
                // appear only when onPageFinished fires.
                holder.solutionWebView.loadDataWithBaseURL("file:///android_asset/", stringToBeRendered, "text/html; charset=utf-8", "UTF-8", "")
                holder.solutionWebView.visibility = View.VISIBLE
                holder.solutionText.visibility = View.VISIBLE
            }

            // New listeners are built on every bind so a recycled holder always acts on the
            // question now shown in it.
            holder.discussButton.setOnClickListener(DiscussClickListener(this, question))

            holder.removeButton.setOnClickListener(MarkForReviewClickListener(this, question, holder))

            // The statement appears only under the last row, e.g. with 4 questions only position 3
            // shows it.
            val itemOffset = 1

            if (position == questions.size - itemOffset) {
                holder.statementText.visibility = View.VISIBLE
            } else holder.statementText.visibility = View.GONE

        } else if (holder is NoWebViewHolder){
            // Opens the store listing of the WebView package when some activity can handle the
            // link, shows a toast when none can, and finishes the activity if any step throws.
            holder.cardOkay.setOnClickListener { view ->
                try {
                    val packageName = "com.google.android.webview"
                    val reportIntent = Intent(Intent.ACTION_VIEW)
                    val packageManager = context.packageManager
                    reportIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

                    val resolvedActivity =
                        reportIntent.resolveActivity(packageManager)

                    if (resolvedActivity != null)
                        context.startActivity(reportIntent)
                    else Toast.makeText(context, StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    (context as Activity).finish()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (questions == null) 0 else questions.size
    }

    /**
     * Sends the question to a forum discussion endpoint and shows the server's reply; the adapter
     * context must be an Activity, as it is cast for the request callback.
     */
    class DiscussClickListener(private val adapter: MarkedForReviewAdapter,
        private val question: Question
    ) :
        View.OnClickListener {
        /**
         * Handles the discussion reply, labelled Forum_DiscussQuestion for ResponseResolver, which
         * also receives the request parameters as a string.
         */
        class DiscussResponseResolver(
            private val clickListener: DiscussClickListener, activity: Activity, jsonParams: String
        ) : ResponseResolver<ApiResponse>(
            activity, true,true, "Forum_DiscussQuestion", jsonParams
        ) {

            override fun success(response: ApiResponse) {
                // When the server flags a message, one containing "href" is shown as a link
                // message with a toast if that throws; any other message goes into a plain dialog
                // whose OK does nothing more.
                if (response.isShowMessage()) {
                    val message = response.getMessage()
                    if (!TextUtils.isEmpty(message) && message.contains("href")) {
                        try {
                            CommonUtil.showLinkMessage(
                                clickListener.adapter.context as Activity, message
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                clickListener.adapter.context, StringResources.something_went_wrong, Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        MessageDialog(clickListener.adapter.context as Activity).showTitledMessageDialog(
                            null,
                            response.getMessage(),
                            "OK",
                            true,
                            object : MessageDialog.ConfirmCallback {
                                override fun onConfirm() {}
                            })
                    }
                } else {
                    // Without the message flag, a non-empty URL raises a dialog that can open the
                    // discussed question; an empty URL shows nothing.
                    if (!TextUtils.isEmpty(response.getUrl())) {
                        TwoButtonDialog(clickListener.adapter.context as Activity)
                            .showTwoButtonDialog(null,
                                clickListener.adapter.context.getString(StringResources.discuss_test_que_success),
                                clickListener.adapter.context.getString(StringResources.view),
                                clickListener.adapter.context.getString(StringResources.cancel),
                                false,
                                object : TwoButtonDialog.TwoButtonCallback {
                                    override fun onPositive() {}
                                    // The URL is opened from View (onNegative); Cancel does
                                    // nothing.
                                    override fun onNegative() {
                                        AppNavigator.openQuestion(clickListener.adapter.context, response.getUrl(), false)
                                    }
                                })
                    }

                }
            }

            /**
             * This override does nothing, so a failed discuss request shows nothing from this
             * class.
             */
            override fun onApiError(e: APIError) {
            }

        }

        /**
         * The request carries the cached token, the API key, the quiz id and the question id; the
         * resolver gets the same parameters as a string.
         */
        override fun onClick(view: View) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull(adapter.cacheManager.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(question.getQuizId(), "QuizId")
            builder.addIfNotNull(question.getQuestionId(), "QuestionId")
            val jsonParams = CommonParams(builder)

            RestClient.getNewApiInterface().discussQuestion(jsonParams.getMap())
                .enqueue(DiscussResponseResolver(this, adapter.context as Activity, jsonParams.toString()))
        }
    }

    /**
     * Clears the question's review mark on the server and removes the row only after a successful
     * reply, so a failed request leaves the list unchanged.
     */
    class MarkForReviewClickListener(
        private val adapter: MarkedForReviewAdapter,
        private val question: Question,
        private val holder: RecyclerView.ViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull(question.getQuizId(), "quizid")
            builder.addIfNotNull(question.getQuestionId(), "QuestionId")
            // The selected value is sent as 0, alongside the quiz id under the key quizid and the
            // question id.
            builder.addIfNotNull(0, "selectedValue")
            builder.addIfNotNull(adapter.cacheManager.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            val jsonParams = CommonParams(builder)

            RestClient.getNewApiInterface().markForReview(jsonParams.getMap()).enqueue(
                MarkForReviewResponseResolver(this, adapter.context as Activity, jsonParams.toString())
            )
        }

        class MarkForReviewResponseResolver(
            private val clickListener: MarkForReviewClickListener,
            activity: Activity,
            jsonParams: String
        ) : ResponseResolver<ApiResponse>(
            activity,"Test_OneTime_SaveQuestionsAnswerMarkForReview", jsonParams
        ) {
            override fun success(response: ApiResponse) {
                // Only a status code of 200 removes the row; any other code leaves it in place.
                if (response.getStatusCode() == 200) {
                    // indexOf gives -1 once the question is gone, so a second tap whose reply
                    // arrives after the first removal changes nothing.
                    val index = clickListener.adapter.questions.indexOf(clickListener.question)
                    // The question's current index in the list is used, since earlier removals
                    // may have shifted this row.
                    if (index >= 0) {
                        clickListener.adapter.questions.removeAt(index)
                        // The list and the notification use the same index, keeping getItemCount
                        // in step with what the RecyclerView shows.
                        clickListener.adapter.notifyItemRemoved(index)
                    }
                }
            }

            /**
             * Errors are not handled in this override, so the row stays.
             */
            override fun onApiError(e: APIError) {
            }

        }
    }
}
