/*
 * Renders one forum thread as a RecyclerView list. The item at index 0 is drawn as the question,
 * later items as answers, and items whose type is 5 become an invite card or a referral card.
 * Question and answer bodies are HTML shown in WebViews; link taps go to the app's deep-link
 * handler or stay in the WebView, depending on the host. Upvote, follow, report, delete, edit and
 * share actions update the ForumPost objects in place, call REST endpoints through RestClient and
 * send local broadcasts. All rows share the items list, the cached itemCount, the touchDownTime
 * field and the default shared preferences, so any code that changes the list must reset itemCount
 * before notifying.
 */
package com.valmerix.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.ColorResources
import com.valmerix.DrawableIds
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.MenuIds
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.ReplyActivity
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ForumPost
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.DateTimeUtils
import com.valmerix.util.PhonePopupHelper
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.valmerix.util.AppNavigator

/**
 * The list belongs to the caller, and this adapter mutates it in place when an answer is deleted.
 * A null list gives an item count of 0, but binding and the click handlers read it with !!.
 * questionId is sent as the Id parameter on every share-link request.
 */
class ForumAdapter(
    @JvmField val activity: Activity,
    val items: ArrayList<ForumPost>?,
    val questionId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives the current user's id, token, subscription and verification state. Ownership checks
     * compare getUserId(), turned into a string, with post.userId.
     */
    @JvmField
    val userCache: UserCacheManager = UserCacheManager(activity)
    /**
     * Value returned by getItemCount. It is set once from items.size and afterwards only by the
     * delete handler, so code that adds or removes items must also update this field before
     * notifying, or the adapter reports a stale count.
     */
    @JvmField
    var itemCount: Int
    /**
     * Time of the most recent ACTION_DOWN on any body WebView. A single field serves every row, so
     * a tap is timed from the last press anywhere in the list.
     */
    var touchDownTime: Long = 0
    /**
     * Firebase Analytics instance used for every logEvent call on the question and answer rows.
     */
    val analytics: FirebaseAnalytics
    @JvmField
    var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /**
     * The upvote label swaps between this regular face and boldFont: bold marks an answer the user
     * has upvoted, regular marks every other state.
     */
    val regularFont: Typeface
    val boldFont: Typeface
    /**
     * Default shared preferences holding the counters, flags, category values and coupon code read
     * during binding and sharing.
     */
    @JvmField
    val preferences: SharedPreferences
    /**
     * Host callback. onAnswerClicked passes the question body to onAnswerChosen, and does nothing
     * when this is null.
     */
    @JvmField
    var listener: PostActionListener? = null
    /**
     * CSS colour strings built in init and placed in each WebView page, so the HTML text and
     * background match the theme colours.
     */
    val pureBlackHex: String
    val screenBgHex: String

    /**
     * Callback interface for the host screen; the implementer receives the question text when the
     * user chooses to answer.
     */
    interface PostActionListener {
        fun onAnswerChosen(question: String)
        fun onDismiss()
        fun onRetry()
    }

    /**
     * A type-5 item becomes type 3 (invite) when questionActivityCount is even and type 5
     * (referral) when it is odd. Any other item becomes 1 at position 0 and 2 elsewhere. For
     * example, position 0 with type 3 gives 1; position 4 with type 5 and a count of 7 gives 5.
     * onCreateViewHolder maps these codes to holders.
     */
    override fun getItemViewType(position: Int): Int {
        Log.d("forumPositions", "getItemViewType: " + items!![position].type)
        return if (items!!.size == 0 || items!![position].type != 5) if (position == 0) 1 else 2 else if ((preferences.getInt(
                "questionActivityCount",
                0
            ) % 2) == 0
        ) 3 else 5
    }

    init {
        analytics = FirebaseAnalytics.getInstance(activity)
        // Counts the list once at construction; later changes to the list are not reflected unless
        // itemCount is set again.
        itemCount = if (items == null) 0 else items.size
        preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        preferences.getInt("message_index_group_chat", 0)
        regularFont =
            Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf")
        boldFont = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf")
        // The mask keeps only the low 24 RGB bits, dropping alpha. toHexString omits leading
        // zeros, so opaque black becomes "#0"; the page builders later rewrite "#0;" as "#000;" so
        // the CSS stays valid.
        pureBlackHex =
            "#" + Integer.toHexString(ContextCompat.getColor(activity, ColorResources.pure_black) and 16777215)
        screenBgHex =
            "#" + Integer.toHexString(ContextCompat.getColor(activity, ColorResources.screen_bg_white) and 16777215)
    }

    /**
     * Branches on the holder class, not on the view type. Every branch sets visibility in both
     * directions where it can, because holders are reused and would otherwise keep the previous
     * row's state.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // The post is read at holder.adapterPosition, while dividers, the last-row checks, menus
        // and notifyItemChanged use the position argument captured at bind time.
        val post = items!![holder.adapterPosition]
        val cacheManager = this.userCache
        val appPreferences = this.preferences
        val localScreenBgHex = this.screenBgHex
        val localPureBlackHex = this.pureBlackHex

        if (holder is QuestionViewHolder) {
            // QUESTION VIEW
            if (!cacheManager.isSubscribed()) {
                holder.lockToastLayout.setVisibility(View.VISIBLE)
                val count = appPreferences.getInt("unlimited_access_count", 0)
                val countMessage = String.format("%s/5 weekly free answers left", count)
                holder.accessCountText.setText(countMessage)
            } else {
                holder.lockToastLayout.setVisibility(View.GONE)
            }

            // The divider is hidden only under the last row, so with a single-item list the
            // question has no divider.
            if (position == this.items!!.size - 1) holder.dividerView.setVisibility(
                View.GONE
            ) else holder.dividerView.setVisibility(View.VISIBLE)

            // Tag and bullet are shown or hidden together, so a missing category leaves no stray
            // separator.
            if (!TextUtils.isEmpty(post.catName)) {
                val tag: String? = post.catName
                holder.tagText.setText(tag)
                holder.tagText.setVisibility(View.VISIBLE)
                holder.bulletText.setVisibility(View.VISIBLE)
            } else {
                holder.tagText.setVisibility(View.GONE)
                holder.bulletText.setVisibility(View.GONE)
            }

            // A list of size 1 holds only the question, so the no-answer prompt appears. Its
            // wording and button depend on whether the viewer asked the question or has a usable
            // name.
            if (this.items!!.size == 1) {
                holder.noAnswerLayout.setVisibility(View.VISIBLE)
                // Ownership needs a non-empty userId that equals the cached user id as a string;
                // an empty userId never counts as the viewer's own question.
                val isOwner =
                    !TextUtils.isEmpty(post.userId) && cacheManager.getUserId().toString() == post.userId
                if (isOwner) {
                    // QUESTION ASKER
                    holder.answerStatementText.setText(StringResources.share_question_with_friends)
                    holder.answerButton.setText(StringResources.share_question)
                    holder.answerButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_share_white,
                        0
                    )
                    holder.answerButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The asner_this_question flag is written before onFirstAnswerClick
                            // runs, so that call happens once per installation no matter which
                            // answer button is tapped first.
                            if (!appPreferences.getBoolean("asner_this_question", false)) {
                                appPreferences.edit().putBoolean("asner_this_question", true).apply()
                                CommonUtil.onFirstAnswerClick(activity)
                            }
                            // The asker cannot answer their own question, so the button shares the
                            // question instead, using link type 27.
                            shareContent(this@ForumAdapter, false, 27)
                        }
                    })
                    holder.peopleText.setVisibility(View.GONE)
                } else if (cacheManager.getUserData() != null && !TextUtils.isEmpty(
                        cacheManager.getUserData()!!.getName()
                    )
                ) {
                    // Splits on single spaces and uses the first word when there are two or more,
                    // so a name "A B" produces "A, can you answer this question?". A one-word name
                    // is used whole.
                    val person = cacheManager.getUserData()!!
                    val words = person.getName().split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val name: String = if (words.size > 1) words.get(0) else person.getName()
                    holder.answerStatementText.setText(
                        String.format(
                            "%s, can you answer this question?",
                            name
                        )
                    )
                    holder.peopleText.setVisibility(View.VISIBLE)
                    holder.answerButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (!appPreferences.getBoolean("asner_this_question", false)) {
                                appPreferences.edit().putBoolean("asner_this_question", true).apply()
                                CommonUtil.onFirstAnswerClick(activity)
                            }
                            onAnswerClicked(this@ForumAdapter)
                        }
                    })
                    // Only non-owners with a name get the ask-a-friend card; it shares the
                    // question with link type 28.
                    val askFriendCard = holder.askFriendCard
                    askFriendCard.setVisibility(View.VISIBLE)
                    askFriendCard.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            analytics.logEvent("QuesScr_Unanswered_ask_a_friend_btn", null)
                            shareContent(this@ForumAdapter, false, 28)
                        }
                    })
                } else {
                    // Logged-out users and users without a name get the generic prompt.
                    holder.answerStatementText.setText(StringResources.can_you_answer_question)
                }
            } else {
                // Once answers exist, both the prompt and the ask-a-friend card are hidden, so a
                // recycled question row does not keep them.
                holder.noAnswerLayout.setVisibility(View.GONE)
                holder.askFriendCard.setVisibility(View.GONE)
            }

            // The asker label is written only when the post has a name; otherwise the TextView
            // keeps whatever text it already had.
            if (!TextUtils.isEmpty(post.name)) {
                val askerName = CommonUtil.formatName(activity, post.name)
                holder.askedByText.setText(askerName)
            }

            // timeAgo returns null when it has no relative phrase for the date; the short absolute
            // date is used in that case.
            val timeAgo = DateTimeUtils.timeAgo(post.date)
            if (timeAgo != null) {
                holder.dateText.setText(timeAgo)
            } else {
                val date = DateTimeUtils.formatDateShort(post.date)
                holder.dateText.setText(date)
            }

            // Opens the payment screen for the bundle stored under bundleId_primary_cat, with
            // courseId fixed at "0".
            val unlockClickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    val unlockIntent = Bundle()
                    unlockIntent.putString("courseId", "0")
                    // The stored bundle id is kept as a string and parsed with toInt, so it must
                    // be numeric text; when the key is missing, the "0" default gives 0.
                    unlockIntent.putInt("bundleId", appPreferences.getString("bundleId_primary_cat", "0")!!.toInt())
                    val newCourseIntent: Intent = Intent(activity, PaymentBaseActivity::class.java)
                    newCourseIntent.putExtras(unlockIntent)
                    activity.startActivity(newCourseIntent)
                }
            }
            holder.lockToastLayout.setOnClickListener(unlockClickListener)

            // Question bodies are HTML and are always shown in the WebView; the plain questionText
            // view is hidden.
            if (!TextUtils.isEmpty(post.post)) {
                var updatedQuestion = post.post
                // Uploaded images lose their class and get an inline max-width, and every other
                // img tag gets the same style, so wide images shrink to the WebView width instead
                // of scrolling sideways.
                updatedQuestion =
                    updatedQuestion.replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                updatedQuestion =
                    updatedQuestion.replace(
                        "<img ",
                        "<img style=\"max-width: 100%\" "
                    )
                        .replace("\"", "\"")
                holder.questionText.setVisibility(View.GONE)
                val wbQuestion = holder.questionWebView
                wbQuestion.setVisibility(View.VISIBLE)
                // Blanking the view first clears the previous row's page from a recycled WebView
                // before the new HTML loads.
                wbQuestion.loadUrl("about:blank")

                // The question body is wrapped in bold tags, with the theme colours in an inline
                // style and zero body margin so the text lines up with the native views around it.
                val data =
                    "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: "
                        .toString() + localPureBlackHex +
                            "; background-color: " + localScreenBgHex +
                            ";}</style> <body style='margin: 0; padding: 0'><b>" + updatedQuestion + "</b></body>"
                data.replace("#0;", "#000;")
                holder.questionWebView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    data.replace("#0;", "#000;"),
                    "text/html; charset=utf-8",
                    "UTF-8",
                    ""
                )

                // Bodies that contain href get a WebViewClient that routes link loads; other
                // bodies get a touch listener that treats a short tap as a click.
                val contains =
                    post.post.contains("href")
                if (contains) {
                    wbQuestion.setWebViewClient(object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            // Links on studyhub.example or any of its subdomains open through the
                            // app's deep-link handler and are consumed. Links on
                            // studyhub-link.example load inside the WebView. Every other URL
                            // returns true and is dropped, so it never opens.
                            if (isOnHost(request.url, "studyhub.example")) {
                                CommonUtil.openDeepLink(
                                    request.url,
                                    activity,
                                    "Question Screen"
                                )
                                return true
                            }
                            if (isOnHost(request.url, "studyhub-link.example")) {
                                return false
                            }
                            return true
                        }

                        // Older platform versions call this string overload instead of the
                        // WebResourceRequest one, so both apply the same three host rules.
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            urlString: String
                        ): Boolean {
                            if (isOnHost(Uri.parse(urlString), "studyhub.example")) {
                                CommonUtil
                                    .openDeepLink(Uri.parse(urlString), activity, "Question Screen")
                                return true
                            }
                            if (isOnHost(Uri.parse(urlString), "studyhub-link.example")) {
                                return false
                            }
                            return true
                        }
                    })
                } else {
                    // Returning true from onTouch consumes every event, so the WebView does not
                    // handle the touches itself.
                    wbQuestion.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(
                            v: View,
                            event: MotionEvent
                        ): Boolean {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                touchDownTime = System.currentTimeMillis()
                            } else if (event.action == MotionEvent.ACTION_UP) {
                                // An UP within the system tap timeout plus 50 ms counts as a tap.
                                // For example, with a 100 ms timeout, 140 ms between DOWN and UP
                                // opens the link, and 200 ms does nothing.
                                if (System.currentTimeMillis() - touchDownTime <= ViewConfiguration.getTapTimeout() + 50) {
                                    // a short tap counts as a click, not a drag or scroll
                                    try {
                                        val text: String =
                                            post.post
                                        if (text.contains("href")) {
                                            // The substring starts at the index of href=" and ends
                                            // at the next quote after it. Parsing errors in this
                                            // block are caught and only printed.
                                            val tempAll =
                                                text.substring(
                                                    text.indexOf("href=\""),
                                                    text.indexOf("\"", text.indexOf("href=\"") + 6)
                                                )
                                            CommonUtil
                                                .openDeepLink(Uri.parse(tempAll), activity, "Questions")
                                        } else {
                                            // Bodies without href are handed to
                                            // CommonUtil.showLink as raw text.
                                            CommonUtil.showLink(activity, text)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            return true
                        }
                    })
                }
            }

            // Tapping the asker's name opens that user's profile by post.userId.
            val listener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    AppNavigator.openProfile(activity, post.userId)
                }
            }
            holder.askedByText.setOnClickListener(listener)

            // The analytics event name depends on whether the thread has answers yet, that is, on
            // whether the list has exactly one item.
            val onClickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (items!!.size == 1) {
                        analytics.logEvent("QuesScr_Unanswered_report_ques", null)
                    } else {
                        analytics.logEvent("QuesScr_Answered_report_ques", null)
                    }
                    // The report demo appears until the show_demo preferences file holds
                    // demo_report as true; after that, the report dialog opens directly. The true
                    // flag marks this as a question report.
                    if (!activity.getSharedPreferences(
                            "show_demo",
                            Activity.MODE_PRIVATE
                        )!!.getBoolean("demo_report", false)
                    ) {
                        CommonUtil.showReportDemo(activity, post.postId, true)
                    } else {
                        CommonUtil.showReportDialog(activity, post.postId, true)
                    }
                }
            }
            holder.reportLayout.setOnClickListener(onClickListener)
        } else if (holder is AnswerViewHolder) {
            // ANSWER OPTION
            if (position == this.items!!.size - 1) holder.dividerView.setVisibility(
                View.GONE
            ) else holder.dividerView.setVisibility(View.VISIBLE)
            // The overflow menu is offered only for posts written by people, not for AI posts.
            if (!post.isAiPosted) holder.moreButton.setVisibility(View.VISIBLE) else holder.moreButton.setVisibility(
                View.GONE
            )

            var answeredBy: String
            // The display name comes from formatName. Only a non-empty result leads to the AI
            // label and the verified badge.
            answeredBy = CommonUtil.formatName(activity, post.name)
            // The name label and the verified badge are set only when formatName returns non-empty
            // text. Otherwise the name is cleared and the badge hidden.
            if (!TextUtils.isEmpty(answeredBy)) {
                if (post.isAiPosted) {
                    answeredBy = "StudyHub AI"
                }
                holder.answeredByText.setText(answeredBy)
                // Verified answers show a badge whose wording depends on name length: a name of 16
                // or more characters gets the short "verified" string, and 15 or fewer gets the
                // longer answer_verified string.
                if (post.isanswervarified) {
                    holder.verifiedText.setVisibility(View.VISIBLE)
                    if (answeredBy.length > 15) holder.verifiedText.setText(StringResources.verified) else holder.verifiedText.setText(
                        StringResources.answer_verified
                    )
                } else {
                    holder.verifiedText.setVisibility(View.GONE)
                }
            } else {
                holder.answeredByText.setText("")
                holder.verifiedText.setVisibility(View.GONE)
            }

            // AI posts show a robot icon instead of the photo URL; a post with no image URL shows
            // the placeholder.
            if (!TextUtils.isEmpty(post.image)) {
                if (post.isAiPosted) {
                    holder.userImage.setImageResource(DrawableResources.ic_robot)
                } else {
                    // The URL is forced to https and spaces become +. Picasso fits and
                    // centre-crops it into the avatar and shows the placeholder while it loads.
                    var imageUrl: String =
                        post.image.replace("http:", "https:")
                    imageUrl = imageUrl.replace(" ", "+")
                    Picasso.get()
                        .load(imageUrl).fit().centerCrop()
                        .placeholder(DrawableIds.user_icon_placeholder).into(holder.userImage, null)
                }
            } else {
                // Cancelling first stops a load still pending from the row this holder showed
                // before, so it cannot overwrite the placeholder later.
                Picasso.get().cancelRequest(holder.userImage)
                holder.userImage.setImageResource(DrawableIds.user_icon_placeholder)
            }

            // Only the last answer row carries the share-with-a-friend text and the answer button,
            // so they appear once, under the final answer.
            if (position == this.items!!.size - 1) {
                holder.askFriendCard.setVisibility(View.GONE)
                // The category name comes from the question item at index 0, not from this answer.
                val modifiedstring: Spanned =
                    CommonUtil
                        .fromHtml("Share with a friend preparing for " + items!![0].catName)
                holder.askFriendText.setText(modifiedstring)
                // The listener is attached even though the card is hidden here; it shares with
                // link type 29.
                holder.askFriendCard.setOnClickListener {
                    analytics.logEvent("QuesScr_Answered_share_with_frnd_txt", null)
                    shareContent(this@ForumAdapter, false, 29)
                }


                // The answer button card is made visible only while the list has 10 or fewer
                // items.
                if (items!!.size <= 10) holder.answerButtonCard.setVisibility(View.VISIBLE)
                holder.answerButtonCard.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!appPreferences.getBoolean("asner_this_question", false)) {
                            appPreferences.edit().putBoolean("asner_this_question", true).apply()
                            CommonUtil.onFirstAnswerClick(activity)
                        }
                        analytics.logEvent("QuesScr_Answered_answer_btn", null)
                        onAnswerClicked(this@ForumAdapter)
                    }
                })
            } else {
                // Rows other than the last hide both cards, so a recycled last row does not carry
                // them into the middle of the list.
                holder.askFriendCard.setVisibility(View.GONE)
                holder.answerButtonCard.setVisibility(View.GONE)
            }

            // Answer bodies go through the same image styling as the question but are not wrapped
            // in bold.
            if (!TextUtils.isEmpty(post.post)) {
                if (!TextUtils.isEmpty(post.post)) {
                    var text =
                        post.post
                    // This match targets "<img src", so only img tags whose first attribute is src
                    // get the inline max-width.
                    text =
                        text.replace(
                            "class=\"uploadedImage\"",
                            "style=\"max-width: 100%\""
                        )
                            .replace(
                                "<img src",
                                "<img style=\"max-width: 100%\" src"
                            ).replace(
                                "\"",
                                "\""
                            )
                    // An inline width of calc(100% - 55px) is removed, so content carrying it can
                    // use the full WebView width.
                    if (text.contains("calc")) {
                        text = text.replace("width: calc(100% - 55px);", "")
                    }
                    val wbAnswer = holder.answerWebView
                    // Blanks the recycled WebView before loading this answer, as in the question
                    // branch.
                    wbAnswer.loadUrl("about:blank")

                    val data =
                        "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: "
                            .toString() + localPureBlackHex + "; background-color: " + localScreenBgHex +
                                ";}</style> <body style='margin: 0; padding: 0'>" + text + "</body>"
                    // Loaded against the asset base URL so solution.css resolves; the plain
                    // answerText view is hidden once the WebView is shown.
                    holder.answerWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        data.replace("#0;", "#000;"),
                        "text/html; charset=utf-8",
                        "UTF-8",
                        ""
                    )
                    holder.answerWebView.setVisibility(View.VISIBLE)

                    holder.answerText.setVisibility(View.GONE)

                    val contains =
                        post.post.contains("href")
                    if (contains) {
                        // The touch listener is cleared because a recycled holder may still carry
                        // the tap handler set for an earlier body without links, which would
                        // consume touches meant for the links here.
                        wbAnswer.setOnTouchListener(null)
                        // Applies the same three host rules as the question WebView: deep link,
                        // load in place, or drop.
                        wbAnswer.setWebViewClient(object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                            ): Boolean {
                                if (isOnHost(request.url, "studyhub.example")) {
                                    CommonUtil
                                        .openDeepLink(request.url, activity, "Question Screen")
                                    return true
                                }
                                if (isOnHost(request.url, "studyhub-link.example")) {
                                    return false
                                }
                                return true
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                urlString: String
                            ): Boolean {
                                if (isOnHost(Uri.parse(urlString), "studyhub.example")) {
                                    CommonUtil
                                        .openDeepLink(Uri.parse(urlString), activity, "Question Screen")
                                    return true
                                }
                                if (isOnHost(Uri.parse(urlString), "studyhub-link.example")) {
                                    return false
                                }
                                return true
                            }
                        })
                    } else {
                        // Bodies without links use tap detection with the shared touchDownTime.
                        // Any exception in the tap handler is swallowed silently.
                        wbAnswer.setOnTouchListener(object : View.OnTouchListener {
                            override fun onTouch(
                                v: View,
                                event: MotionEvent
                            ): Boolean {
                                if (event.action == MotionEvent.ACTION_DOWN) {
                                    touchDownTime = System.currentTimeMillis()
                                } else if (event.action == MotionEvent.ACTION_UP) {
                                    if (System.currentTimeMillis() - touchDownTime <= ViewConfiguration.getTapTimeout() + 50) {
                                        // a short tap counts as a click, not a drag
                                        try {
                                            val text: String =
                                                post.post
                                            if (text.contains("href")) {
                                                val tempAll =
                                                    text.substring(
                                                        text.indexOf("href=\""),
                                                        text.indexOf("\"", text.indexOf("href=\"") + 6)
                                                    )
                                                CommonUtil.openDeepLink(
                                                    Uri.parse(tempAll),
                                                    activity,
                                                    "Questions"
                                                )
                                            } else {
                                                CommonUtil.showLink(activity, text.toString())
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                return true
                            }
                        })
                    }
                } else {
                    var answerString =
                        post.post.replace("</*div.*?>".toRegex(), "")
                    answerString = CommonUtil.fromHtml(answerString).toString().replace("\n\n", "\n")
                    holder.answerText.text = answerString
                    holder.answerText.movementMethod = LinkMovementMethod.getInstance()
                    holder.answerText.visibility = View.VISIBLE
                    holder.answerWebView.visibility = View.GONE
                }
            }
            run {
                // UPVOTE OPTION
                run {
                    // The count appears only when it is non-empty and not "0". For example, "4"
                    // reads "Upvoted (4)" when the user has upvoted and "Upvote (4)" otherwise;
                    // "0" or an empty value shows the plain upvote string.
                    if (!TextUtils.isEmpty(post.upvotes) && post.upvotes != "0") {
                        if (post.isUpVoted) {
                            val text = String.format("Upvoted (%s)", post.upvotes)
                            holder.upvoteText.setText(text)
                        } else {
                            val text = String.format("Upvote (%s)", post.upvotes)
                            holder.upvoteText.setText(text)
                        }
                    } else {
                        holder.upvoteText.setText(
                            StringResources.upvote
                        )
                    }
                    // The author's own answer gets a grey, non-clickable, non-focusable upvote
                    // control, matched on userId case-insensitively.
                    if (!TextUtils.isEmpty(post.userId) && post.userId.equals(
                            cacheManager.getUserId().toString(),
                            ignoreCase = true
                        )
                    ) {
                        holder.upvoteLayout.setClickable(false)
                        holder.upvoteLayout.setFocusable(false)
                        holder.upvoteText.setTypeface(regularFont)
                        holder.upvoteText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                ColorResources.grey
                            )
                        )
                        holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.ic_upvote_grey,
                            0, 0, 0
                        )
                    } else if (post.isUpVoted) {
                        // An answer the user already upvoted is drawn bold in the primary colour,
                        // and a tap removes the upvote.
                        holder.upvoteLayout.setClickable(true)
                        holder.upvoteLayout.setFocusable(true)
                        holder.upvoteText.setTypeface(boldFont)
                        holder.upvoteText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                ColorResources.colorPrimary
                            )
                        )
                        holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.ic_upvote_blue,
                            0, 0, 0
                        )
                        // Removing an upvote lowers a positive count by one. For example, "3"
                        // becomes "2" and the label shows the upvoted string with 2; reaching 0
                        // shows the plain upvote string. Empty or zero counts are left unchanged.
                        holder.upvoteLayout.setOnClickListener {
                            if (!TextUtils.isEmpty(post.upvotes)
                                && post.upvotes.toInt() > 0
                            ) {
                                val upvote: Int = (post.upvotes.toInt()) - 1
                                post.setUpvotes(upvote.toString())
                                if (upvote != 0) {
                                    val text = String.format(
                                        "%s (%s)", activity.getString(
                                            StringResources.upvoted
                                        ), upvote
                                    )
                                    holder.upvoteText.setText(
                                        text
                                    )
                                } else {
                                    holder.upvoteText.setText(
                                        activity.getString(
                                            StringResources.upvote
                                        )
                                    )
                                }
                            }
                            holder.upvoteText.setTypeface(regularFont)
                            holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                                DrawableResources.ic_upvote_black,
                                0,
                                0,
                                0
                            )
                            holder.upvoteText.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorResources.almost_black
                                )
                            )
                            // Setting the flag before notifyItemChanged matters: the rebind
                            // redraws the row from the post, so the label is recomputed from
                            // isUpVoted and upvotes, not from the text set just above.
                            post.setUpVoted(false)
                            notifyItemChanged(position, post)
                            // The server request is sent after the local state changes, so the row
                            // updates without waiting for a response.
                            CommonUtil.removeUpvote(activity, post.postId)

                            // The upvote_updated broadcast tells other screens to refresh their
                            // upvote data.
                            val upvoteIntent =
                                Intent("upvote_updated")
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(upvoteIntent)
                        }
                    } else {
                        // An answer the user has not upvoted is drawn in regular weight,
                        // near-black, with the black icon.
                        holder.upvoteLayout.setClickable(true)
                        holder.upvoteLayout.setFocusable(true)
                        holder.upvoteText.setTypeface(regularFont)
                        holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.ic_upvote_black,
                            0,
                            0,
                            0
                        )
                        holder.upvoteText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                ColorResources.almost_black
                            )
                        )
                        holder.upvoteLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val userData = cacheManager.getUserData()
                                // Upvoting requires a verified user; anyone else sees the
                                // phone-verification prompt and nothing else changes.
                                if (userData == null || !userData.isVerified()) {
                                    PhonePopupHelper
                                        .showPhoneVerification(activity, "")
                                } else {
                                    Handler().postDelayed(
                                        UpvoteDelayTask(),
                                        300
                                    )
                                    analytics.logEvent(
                                        "Question_Screen_Upvote_Click",
                                        null
                                    )
                                    // A positive count goes up by one, for example "4" to 5. An
                                    // empty or "0" count becomes "1", so the first upvote always
                                    // shows 1.
                                    if (!TextUtils.isEmpty(post.upvotes)
                                        && post.upvotes.toInt() > 0
                                    ) {
                                        val upvote: Int = (post.upvotes.toInt()) + 1
                                        post.setUpvotes(upvote.toString())
                                        val text = String.format(
                                            "%s (%s)", activity.getString(
                                                StringResources.upvoted
                                            ), upvote
                                        )
                                        holder.upvoteText.setText(
                                            text
                                        )
                                    } else {
                                        post.setUpvotes("1")
                                        val text = String.format(
                                            "%s (%s)", activity.getString(
                                                StringResources.upvoted
                                            ), "1"
                                        )
                                        holder.upvoteText.setText(
                                            text
                                        )
                                    }
                                    holder.upvoteText.setTypeface(boldFont)
                                    holder.upvoteText.setTextColor(
                                        ContextCompat.getColor(
                                            activity,
                                            ColorResources.colorPrimary
                                        )
                                    )
                                    holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                                        DrawableResources.ic_upvote_blue,
                                        0,
                                        0,
                                        0
                                    )
                                    // The flag is set before the rebind so the redrawn row shows
                                    // the upvoted style; the server call follows.
                                    post.setUpVoted(true)

                                    notifyItemChanged(position, post)
                                    CommonUtil.upvote(activity, post.postId)
                                }
                                // This broadcast sits outside the verification check, so it is
                                // sent on every tap, including one that only shows the
                                // verification prompt.
                                val upvoteIntent =
                                    Intent("upvote_updated")
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(upvoteIntent)
                            }
                        })
                    }
                }
                // Shares a web link to the question. The link is created by the server, and the
                // chooser opens only after a non-empty URL comes back.
                holder.allShareLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        CommonUtil.trackAction(activity, "Question Screen Upvote Share")
                        ProgressDialogHelper.showProgressDialog(activity, "Sharing this answer...")

                        // The Builder takes the value first and the key second. Type 7 and link
                        // type 25 go with the question id, user and category from preferences; a
                        // missing catId or catName is sent as "0".
                        val params = CommonParams.Builder()
                        params.addIfNotNull(userCache.getToken(), "token")
                        params.addIfNotNull("YOUR_API_KEY", "apiKey")
                        params.addIfNotNull(questionId, "Id")
                        params.addIfNotNull(7, "type")
                        params.addIfNotNull(userCache.getUserId(), "userId")
                        params.addIfNotNull(preferences.getString("catId", "0"), "catId")
                        params.addIfNotNull(preferences.getString("catName", "0"), "catName")
                        params.addIfNotNull(25, "linkType")
                        val paramString = CommonParams(params)
                        RestClient.getNewApiInterface().createWebUrl(paramString.map)
                            .enqueue(object :
                                ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", paramString.toString()) {
                                // API errors dismiss the progress dialog opened above and share
                                // nothing. A success with an empty URL dismisses the
                                // dialog but shares nothing.
                                override fun onApiError(error: APIError) {
                                    ProgressDialogHelper.dismissProgressDialog()
                                }

                                override fun success(response: ApiResponse) {
                                    ProgressDialogHelper.dismissProgressDialog()
                                    // The URL is embedded in a plain-text share intent and offered
                                    // through the system chooser.
                                    val url: String = response.url
                                    if (!TextUtils.isEmpty(url)) {
                                        val shareIntent = Intent(Intent.ACTION_SEND)
                                        shareIntent.setType("text/plain")
                                        shareIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            "Check out this question: $url"
                                        )
                                        activity.startActivity(
                                            Intent.createChooser(
                                                shareIntent,
                                                "Share using"
                                            )
                                        )
                                    }
                                }
                            })
                    }
                })
                // REPLY OPTION
                if (TextUtils.isEmpty(post.noOfReplies) || post.noOfReplies.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    // When noOfReplies is empty or "0", the count falls back to the size of the
                    // embedded replies list. For example, "0" with two replies gives "Reply (2)",
                    // and no replies shows the plain reply string.
                    if (post.replies != null && post.replies!!.size != 0) holder.replyText.setText(
                        String.format(
                            "Reply (%s)",
                            post.replies!!.size
                        )
                    ) else holder.replyText.setText(
                        StringResources.reply
                    )
                } else {
                    holder.replyText.setText(String.format("Reply (%s)", post.noOfReplies))
                }

                // The overflow listener captures this post and its bind position, which the delete
                // path later uses for removal.
                holder.moreButton.setOnClickListener(MoreMenuClickListener(post, position))

                // Answers use the same relative-date rule as the question: timeAgo first, then the
                // short date when it returns null.
                val timeAgo = DateTimeUtils.timeAgo(post.date)
                if (timeAgo != null) {
                    holder.dateText.setText(timeAgo)
                } else {
                    val date = DateTimeUtils.formatDateShort(post.date)
                    holder.dateText.setText(date)
                }
                run {
                    // Tapping the author area opens the author's profile, except on AI posts,
                    // where it does nothing.
                    val listener: View.OnClickListener = object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (!post.isAiPosted) AppNavigator.openProfile(activity, post.userId)
                        }
                    }
                    holder.userActionLayout.setOnClickListener(listener)
                    // The avatar forwards its tap to the author area, so it follows the same
                    // profile rule.
                    holder.userImage.setOnClickListener(ReportClickListener(holder))
                    holder.replyLayout.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            analytics.logEvent("QuesScr_Answered_answer_reply", null)
                            val bundle = Bundle()
                            bundle.putString("forum_id", post.postId)
                            // The whole answer is sent to the reply screen as JSON, together with
                            // its id and the question text from index 0; show_keyboard asks that
                            // screen to open the keyboard.
                            bundle.putString("answer_post", Gson().toJson(post))
                            bundle.putString("question", items!![0].post)
                            bundle.putBoolean("show_keyboard", true)
                            val intent = Intent(activity, ReplyActivity::class.java)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    })
                }
                // Answer sharing uses the shared share flow with isAnswer true and link type 26.
                holder.shareLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        shareContent(this@ForumAdapter, true, 26)
                    }
                })
            }
        } else if (holder is InviteViewHolder) {

            // The heading includes the category name from preferences; a missing value leaves the
            // name empty.
            val groupName = appPreferences.getString("catName", "")
            holder.likeToUseText.setText("Invite Friends preparing\nfor $groupName")

            val onClickListenercopycode: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The copied text ends with the referral parameter set to the stored coupon
                    // code; a missing code leaves the parameter empty.
                    var referralCode = "Hey, I am using the StudyHub app for learning videos, " +
                            "tests & discussions. I am sure you would love it too! " +
                            "It will be fun together, just try it out: " +
                            "https://play.google.com/store/apps/details?id=com.valmerix&referrer=" +
                            (if (appPreferences != null) appPreferences.getString("user_coupon_code", "") else "")

                    // getSystemService may return null, so the clip is set only when a clipboard
                    // exists, while the Copied toast shows either way.
                    val clipboard =
                        ContextCompat.getSystemService(activity, ClipboardManager::class.java)
                    val clip = ClipData.newPlainText("label", referralCode)
                    clipboard?.setPrimaryClip(clip)
                    Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
                }
            }
            holder.copyCodeButton.setOnClickListener(onClickListenercopycode)

            // The share button delegates to inviteFriends, which fetches a coupon code first when
            // none is stored.
            val onClickListenerSharecode: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    FirebaseAnalytics.getInstance(activity)
                    inviteFriends()
                }
            }

            holder.shareCodeButton.setOnClickListener(onClickListenerSharecode)
            holder.mainCard.setVisibility(View.VISIBLE)
        } else if (holder is ReferralViewHolder) {
            // The referral card shows the bottom separator and hides the top one, and fills its
            // text and image with fixed values.
            holder.separatorBottom.setVisibility(View.VISIBLE)
            holder.separatorTop.setVisibility(View.GONE)

            // The code line reads "or Share Code: " followed by the stored coupon code, which is
            // empty when none is saved.
            val referrnalcode = appPreferences.getString("user_coupon_code", "")
            val referText: String = "or Share Code: $referrnalcode"
            holder.shareCodeText.setText(referText)
            holder.alertTitleText.setText("Invite Friends & Learn Together")
            holder.statementText.setText("Start a competition, discuss &\nearn StudyHub money together!")
            holder.referImage.setVisibility(View.VISIBLE)
            holder.referButton.setText("Invite Now")
            holder.referButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    inviteFriends()
                }
            })
            holder.referImage.setImageResource(DrawableResources.ic_three_men)
            appPreferences.getString("catName", "0")
            appPreferences.getString("catId", "0")
            if (userCache.getUserData() != null) {
                userCache.getUserData()!!.javaClass
            }
        } else if (holder is NoWebViewHolder) {
            // This row appears when a normal row could not be inflated. Its button opens the store
            // page for the system WebView package when some app can handle the link, and shows a
            // toast otherwise.
            val onClickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    try {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        val manager: PackageManager = activity.getPackageManager()
                        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview"))
                        if (marketIntent.resolveActivity(manager) != null) {
                            activity.startActivity(marketIntent)
                        } else {
                            Toast.makeText(
                                activity,
                                StringResources.something_went_wrong,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        // If launching fails with an exception, the hosting activity is closed.
                        e.printStackTrace()
                        activity.finish()
                    }
                }
            }
            holder.okayCard.setOnClickListener(onClickListener)
        }
    }

    /**
     * View types 1, 3 and 5 get the question, invite and referral layouts. Every other type,
     * including 2, gets the answer layout. Any exception during inflation falls back to the
     * no-WebView layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        try {
            if (viewType == 1) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_view_question, parent, false)
                return QuestionViewHolder(view)
            }
            if (viewType == 3) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.layout_invite_and_earn, parent, false)
                return InviteViewHolder(view)
            }
            if (viewType == 5) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.layout_emoney_referral, parent, false)
                return ReferralViewHolder(view)
            }
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_view_answer, parent, false)
            return AnswerViewHolder(view)
        } catch (e: Exception) {
            // layouts with a WebView fail to inflate when no system WebView is available
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_view_solution_no_webview, parent, false)
            return NoWebViewHolder(view)
        }
    }

    /**
     * Before a holder is reused, its WebView is emptied and its cache, form data, history, find
     * matches and SSL choices are cleared, so the next row starts from a blank page.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is QuestionViewHolder && holder.questionWebView != null) {
            val webView = holder.questionWebView
            holder.questionWebView
                .settings.cacheMode = (WebSettings.LOAD_NO_CACHE)
            holder.questionWebView
                .loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "")
            // Passing true also deletes the disk cache files, not only the in-memory cache.
            webView.clearCache(true)
            webView.clearFormData()
            webView.clearHistory()
            webView.clearMatches()
            webView.clearSslPreferences()
        } else if (holder is AnswerViewHolder && holder.answerWebView != null) {
            val webView = holder.answerWebView
            holder.answerWebView
                .settings.cacheMode = (WebSettings.LOAD_NO_CACHE)
            holder.answerWebView
                .loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "")
            webView.clearCache(true)
            webView.clearFormData()
            webView.clearHistory()
            webView.clearMatches()
            webView.clearSslPreferences()
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    private fun isOnHost(uri: Uri?, domain: String): Boolean {
        val host = uri?.host ?: return false
        return host.equals(domain, ignoreCase = true) ||
                host.endsWith(".$domain", ignoreCase = true)
    }

    /**
     * Holds the views of the question layout. Each lookup runs once, at construction, so binding
     * never searches the view tree.
     */
    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImage: ImageView = itemView.findViewById<ImageView>(ViewIds.ivUserImage)
        val questionImage: ImageView = itemView.findViewById<ImageView>(ViewIds.ivImage)
        val questionText: TextView = itemView.findViewById<TextView>(ViewIds.tvQuestion)
        val askedByText: TextView = itemView.findViewById<TextView>(ViewIds.tvAskedBy)
        val dateText: TextView = itemView.findViewById<TextView>(ViewIds.tvQuestionDate)
        val tagText: TextView = itemView.findViewById<TextView>(ViewIds.tvTag)
        val bulletText: TextView = itemView.findViewById<TextView>(ViewIds.tvBullet)
        val answerStatementText: TextView = itemView.findViewById<TextView>(ViewIds.tvAnswerStatement)
        val answerButton: TextView = itemView.findViewById<TextView>(ViewIds.tvAnswerButton)
        val peopleText: TextView = itemView.findViewById<TextView>(ViewIds.tvPeople)
        val noAnswerLayout: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.llNoAnswer)

        init {
            itemView.findViewById<LinearLayout>(ViewIds.llUserAction)
            itemView.findViewById<LinearLayout>(ViewIds.llAnswer)
        }

        val reportLayout: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.llReport)

        init {
            itemView.findViewById<LinearLayout>(ViewIds.llQuestionLayout)
        }

        /**
         * The WebView that shows the question HTML; onViewRecycled clears it.
         */
        val questionWebView: WebView = itemView.findViewById<WebView>(ViewIds.wvQuestion)
        val askFriendCard: CardView = itemView.findViewById<CardView>(ViewIds.cvAskFriend)
        val dividerView: View = itemView.findViewById<View>(ViewIds.view1)

        /**
         * Banner for non-subscribers; tapping it opens the payment screen.
         */
        val lockToastLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(ViewIds.rlLockToast)
        val accessCountText: TextView = itemView.findViewById<TextView>(ViewIds.tvAccessCount)

        init {
            itemView.findViewById<TextView>(ViewIds.tvUnlockAccess)
        }
    }

    /**
     * Views of the referral card, filled with fixed text and the stored coupon code during
     * binding.
     */
    class ReferralViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val separatorTop: View = view.findViewById(ViewIds.viewSeparator2)
        val separatorBottom: View = view.findViewById(ViewIds.viewSeparator3)
        val alertTitleText: TextView = view.findViewById<TextView>(ViewIds.tvAlertTitle)
        val statementText: TextView = view.findViewById<TextView>(ViewIds.tvStatement)
        val referButton: TextView = view.findViewById<TextView>(ViewIds.tvRefer)
        val referImage: ImageView = view.findViewById<ImageView>(ViewIds.ivRefer)
        val shareCodeText: TextView = view.findViewById<TextView>(ViewIds.tvShareCode)
    }

    /**
     * Holds the views of the answer layout, assigned in one init block. answerWebView shows the
     * HTML body, and answerText is hidden whenever the WebView is used.
     */
    class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerView: View
        val userImage: ImageView
        val upvoteLayout: LinearLayout
        val replyLayout: LinearLayout
        val allShareLayout: LinearLayout
        val upvoteText: TextView
        val askFriendText: TextView
        val answeredByText: TextView
        val verifiedText: TextView
        val dateText: TextView
        val replyText: TextView
        val answerText: TextView
        val userActionLayout: LinearLayout
        val answerWebView: WebView
        val shareLayout: LinearLayout
        val askFriendCard: CardView
        val answerButtonCard: CardView
        val moreButton: ImageView

        init {
            dividerView = itemView.findViewById<View>(ViewIds.view2)
            userImage = itemView.findViewById<ImageView>(ViewIds.ivUserImage)
            upvoteLayout = itemView.findViewById<LinearLayout>(ViewIds.llUpvote)
            replyLayout = itemView.findViewById<LinearLayout>(ViewIds.llReply)
            allShareLayout = itemView.findViewById<LinearLayout>(ViewIds.llAllShare)
            upvoteText = itemView.findViewById<TextView>(ViewIds.tvUpvote)
            itemView.findViewById<TextView>(ViewIds.tvPeople)
            askFriendText = itemView.findViewById<TextView>(ViewIds.tvAskFriend)
            answeredByText = itemView.findViewById<TextView>(ViewIds.tvAnsweredBy)
            verifiedText = itemView.findViewById<TextView>(ViewIds.tvVerified)
            dateText = itemView.findViewById<TextView>(ViewIds.tvAnswerDate)
            itemView.findViewById<TextView>(ViewIds.tvTag)
            itemView.findViewById<TextView>(ViewIds.tvBullet)
            itemView.findViewById<TextView>(ViewIds.tvAnswerStatement)
            replyText = itemView.findViewById<TextView>(ViewIds.tvReply)
            answerText = itemView.findViewById<TextView>(ViewIds.tvAnswer)
            itemView.findViewById<LinearLayout>(ViewIds.llNoAnswer)
            userActionLayout = itemView.findViewById<LinearLayout>(ViewIds.llUserAction)
            itemView.findViewById<LinearLayout>(ViewIds.llAnswer)
            answerWebView = itemView.findViewById<WebView>(ViewIds.wvAnswer)
            itemView.findViewById<WebView>(ViewIds.wvQuestion)
            shareLayout = itemView.findViewById<LinearLayout>(ViewIds.llShare)
            askFriendCard = itemView.findViewById<CardView>(ViewIds.cvAskFriend)
            answerButtonCard = itemView.findViewById<CardView>(ViewIds.cvAnswerButton)
            moreButton = itemView.findViewById<ImageView>(ViewIds.ivMore)
        }
    }

    /**
     * Views of the invite card. The copy button copies the referral text, and the share button
     * runs inviteFriends.
     */
    class InviteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val likeToUseText = itemView.findViewById<TextView>(ViewIds.tvLikeToUSe)
        val copyCodeButton = itemView.findViewById<TextView>(ViewIds.tvCopyCode)
        val shareCodeButton = itemView.findViewById<TextView>(ViewIds.tvShareCode)
        val mainCard = itemView.findViewById<CardView>(ViewIds.clMainView)
    }

    /**
     * Holds the single button on the fallback row used when a normal row could not be inflated.
     */
    class NoWebViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val okayCard: CardView

        init {
            okayCard = itemView.findViewById<CardView>(ViewIds.cvOkay)
        }
    }

    // Forwards a tap on the user image to the user action area.
    class ReportClickListener(val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * The cast assumes an AnswerViewHolder, which holds as long as this listener is attached
         * only to answer rows' avatars, as onBindViewHolder does.
         */
        override fun onClick(v: View) {
            (holder as AnswerViewHolder?)!!.userActionLayout.performClick()
        }
    }

    /**
     * Builds the overflow menu when it is tapped. The answer's author gets edit and delete, and
     * anyone else gets follow or unfollow and report.
     */
    inner class MoreMenuClickListener(val post: ForumPost, val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // Ownership compares post.userId with the cached user id, ignoring case.
            if (post.userId.equals(
                    userCache.getUserId().toString(),
                    ignoreCase = true
                )
            ) {
                val popup = PopupMenu(activity, view)
                popup.menuInflater.inflate(MenuIds.menu_forum, popup.menu)
                popup.setOnMenuItemClickListener(OwnerMenuItemListener(this))
                val menu = popup.menu
                // Edit is shown when the body is empty, has no <img, or contains
                // forumsepratorstart. For example, a text-only answer can be edited, while one
                // with an inline image and no marker cannot.
                val menuItem = menu.findItem(ViewIds.action_edit)
                menuItem.setVisible(
                    TextUtils.isEmpty(post.post) || !post.post.contains("<img") || post.post.contains(
                        "forumsepratorstart"
                    )
                )
                popup.show()
            } else {
                // For other users' answers, the first menu item is retitled to follow or unfollow
                // the author.
                val popup = PopupMenu(activity, view)
                popup.menuInflater.inflate(MenuIds.menu_forum_answer, popup.menu)
                val menuItem = popup.menu.getItem(0)
                val following = post.isFollow
                val name: String
                // Only the first word of a multi-word name is used, and an empty name gives an
                // empty suffix.
                if (!TextUtils.isEmpty(post.name)) {
                    val tempArr = post.name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    name = if (tempArr.size > 1) tempArr[0] else post.name
                } else {
                    name = ""
                }
                // Unfollow uses a string resource, and Follow uses literal text, each followed by
                // the name.
                if (following) {
                    menuItem.setTitle(activity.getString(StringResources.unfollow) + " " + name)
                } else {
                    menuItem.setTitle("Follow $name")
                }
                // The follow state at the moment the menu opens is passed on, so the callback can
                // set the flag to the opposite value.
                popup.setOnMenuItemClickListener(FollowMenuItemListener(this, following))
                popup.show()
            }
        }
    }

    /**
     * Handles delete and edit for the author's own answer, and returns false for any other item.
     */
    inner class OwnerMenuItemListener(val moreMenu: MoreMenuClickListener) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            if (menuItem.getItemId() == ViewIds.action_delete) {
                val post = moreMenu.post
                // The server delete is sent only when the post has an id, and the request carries
                // both the root post id and the post id.
                if (!TextUtils.isEmpty(post.postId)) {
                    val params = CommonParams.Builder()
                    params.addIfNotNull(userCache.getToken(), "token")
                    params.addIfNotNull("YOUR_API_KEY", "apiKey")
                    params.addIfNotNull(post.rootPostId, "RootPostId")
                    params.addIfNotNull(post.postId, "PostId")
                    val paramString = CommonParams(params)
                    RestClient.getNewApiInterface().deleteForumPost(paramString.map)
                        .enqueue(ForumDeleteResolver2(
                                this@ForumAdapter, activity, paramString.toString()
                            ))
                }
                val position: Int = moreMenu.position
                // The row is removed locally without waiting for the server's reply. Position 0,
                // the question, is never removed, and out-of-range positions are skipped.
                if (position > 0 && position < items!!.size) {
                    items!!.removeAt(position)
                    // itemCount is re-synced before notifyDataSetChanged, because getItemCount
                    // returns this field and not the list size.
                    itemCount = items!!.size
                    notifyDataSetChanged()

                    // The answer_deleted broadcast tells listening screens that an answer is gone.
                    val answerDeleted =
                        Intent("answer_deleted")
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(answerDeleted)
                }
                return true
            } else if (menuItem.getItemId() == ViewIds.action_edit) {
                // Posts with an empty body or without the forumsepratorstart marker open the text
                // edit dialog. Posts with the marker skip the dialog and go straight to
                // submitEdit.
                if (TextUtils.isEmpty(moreMenu.post.post) || !moreMenu.post.post.contains("forumsepratorstart")) {
                    showEditDialog(this@ForumAdapter, moreMenu.post)
                } else {
                    submitEdit(this@ForumAdapter, moreMenu.post)
                }
                return true
            }
            return false
        }
    }

    /**
     * Handles follow and report for other users' answers. Any other item returns false so the menu
     * can handle it.
     */
    inner class FollowMenuItemListener(val moreMenu: MoreMenuClickListener, val following: Boolean) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            val item = menuItem.getItemId()
            val cacheManager: UserCacheManager = userCache
            if (item == ViewIds.action_follow) {
                // Following requires a verified user; anyone else sees the phone-verification
                // prompt and no request is sent.
                if (cacheManager.getUserData() == null || !cacheManager.getUserData()!!.isVerified()) {
                    PhonePopupHelper
                        .showPhoneVerification(activity, "")
                } else {
                    // The request names only the author to follow or unfollow; the server applies
                    // the change for the user the token identifies.
                    val map = CommonParams.Builder()
                    map.addIfNotNull("YOUR_API_KEY", "apiKey")
                    map.addIfNotNull(cacheManager.getToken(), "token")
                    map.addIfNotNull(moreMenu.post.userId, "PeopleUserId")
                    val paramString = CommonParams(map)
                    RestClient.getNewApiInterface().followUnFollow(paramString.map)
                        .enqueue(FollowUnFollowCallback(
                                this, activity, paramString.toString()
                            ))
                }
                return true
            } else if (menuItem.getItemId() == ViewIds.action_report) {
                // Reporting an answer follows the question rule, demo first until demo_report is
                // set, but passes false to mark it as an answer report.
                analytics.logEvent("QuesScr_Answered_report_answer", null)
                if (!activity.getSharedPreferences(
                        "show_demo",
                        Activity.MODE_PRIVATE
                    )!!.getBoolean("demo_report", false)
                ) {
                    CommonUtil.showReportDemo(activity, moreMenu.post.postId, false)
                } else {
                    CommonUtil.showReportDialog(
                        activity,
                        moreMenu.post.postId,
                        false
                    )
                }
                return true
            }
            return false
        }

        /**
         * Receives the follow request's result and updates the post's follow flag only when the
         * server reports success.
         */
        inner class FollowUnFollowCallback(val follow: FollowMenuItemListener, activity: Activity, paramString: String) : ResponseResolver<String>(activity, true, true, "FollowUnFollow", paramString) {
            override fun success(message: String) {
                // A non-empty message that isSuccessMessage rejects is shown in a warning dialog,
                // and the follow flag stays as it was. An empty message counts as success.
                if (!TextUtils.isEmpty(message)) {
                    if (!CommonUtil.isSuccessMessage(message)) {
                        val dialog: MessageDialog =
                            MessageDialog(this@ForumAdapter.activity)
                        dialog.showTitledMessageDialog(
                            this@ForumAdapter.activity
                                .getString(StringResources.warning),
                            message,
                            this@ForumAdapter.activity
                                .getString(StringResources.okay),
                            false, object :
                                MessageDialog.ConfirmCallback {
                                override fun onConfirm() {
                                }
                            })
                        return
                    }
                }
                // The flag becomes the opposite of the state when the menu opened, so the next
                // menu shows the other title.
                follow.moreMenu.post.setFollow(!follow.following)
            }

            /**
             * API errors leave the follow flag unchanged and show nothing here.
             */
            override fun onApiError(error: APIError) {
            }
        }
    }

    // Posted with a delay after an upvote; it has nothing to do when it runs.
    class UpvoteDelayTask : Runnable {
        override fun run() {
        }
    }

    companion object {
        /**
         * Opens a dialog whose text field holds the post body rendered from HTML. The dialog
         * cannot be dismissed by tapping outside, so it closes only through its two buttons; OK
         * hands the field and the post to ForumCommentClickListener.
         */
        @JvmStatic
        fun showEditDialog(adapter: ForumAdapter, post: ForumPost) {
            val activity = adapter.activity
            val view = LayoutInflater.from(activity)
                .inflate(LayoutRes.dialog_answer, null)
            val etUserInput = view.findViewById<EditText>(ViewIds.etUserInput)
            // The field shows the rendered text, not the HTML markup of the post.
            etUserInput.setText(
                CommonUtil.fromHtml(
                    post.post
                )
            )
            val builder =
                AlertDialog.Builder(activity)
            builder.setTitle("Edit your post")
                .setView(view)
                .setPositiveButton(
                    StringResources.okay,
                    ForumCommentClickListener(adapter, etUserInput, post)
                )
                .setNegativeButton(
                    StringResources.cancel,
                    com.valmerix.activity.DismissDialogListener2()
                )
                .setCancelable(false).create().show()
        }

        /**
         * Sends an edit request that carries only the token, the key and the post id.
         * ForumEditResolver receives the post so it can handle the reply.
         */
        @JvmStatic
        fun submitEdit(adapter: ForumAdapter, forumPost: ForumPost) {
            val params = CommonParams.Builder()
            params.addIfNotNull(adapter.userCache.getToken(), "token")
            params.addIfNotNull("YOUR_API_KEY", "apiKey")
            params.addIfNotNull(forumPost.postId, "PostId")
            val paramString = CommonParams(params)
            RestClient
                .getNewApiInterface()
                .editForumDetails(paramString.map)
                .enqueue(
                    ForumEditResolver(
                        adapter,
                        adapter.activity,
                        paramString.toString(),
                        forumPost
                    )
                )
        }

        /**
         * Shared flow behind the question and answer share buttons. It shows a progress dialog,
         * asks the server for a web link and hands the reply to ForumShareUrlResolver along with
         * the question's plain text, the isAnswer flag and the link type. Each call site passes
         * its own link type.
         */
        @JvmStatic
        fun shareContent(adapter: ForumAdapter, isAnswer: Boolean, catSource: Int) {
            val activity = adapter.activity
            if (isAnswer) ProgressDialogHelper.showProgressDialog(
                activity,
                "Sharing this answer..."
            ) else ProgressDialogHelper.showProgressDialog(activity, "Sharing this question...")
            var title_text = ""
            // The share title is the plain text of the question at index 0; an empty list leaves
            // it empty.
            if (adapter.items!!.size >= 1) {
                title_text =
                    CommonUtil.getPlainText(adapter.items!![0].post)
            }

            // The same parameters as the share-answer request, except that linkType comes from the
            // caller.
            val params = CommonParams.Builder()
            params.addIfNotNull("YOUR_API_KEY", "apiKey")
            params.addIfNotNull(adapter.userCache.getToken(), "token")
            params.addIfNotNull(adapter.questionId, "Id")
            params.addIfNotNull(7, "type")
            params.addIfNotNull(adapter.userCache.getUserId(), "userId")
            params.addIfNotNull(adapter.preferences.getString("catId", "0"), "catId")
            params.addIfNotNull(adapter.preferences.getString("catName", "0"), "catName")
            params.addIfNotNull(catSource, "linkType")
            val paramString = CommonParams(params)
            RestClient.getNewApiInterface().createWebUrl(paramString.map)
                .enqueue(ForumShareUrlResolver(
                        adapter, activity, paramString.toString(), title_text, isAnswer, catSource
                )
                )
        }

        /**
         * Decides what the answer button does. A user who already posted a type-3 item in this
         * thread is asked whether to edit it; otherwise a verified user is sent to the host with
         * the question text, and an unverified user sees the verification prompt.
         */
        @JvmStatic
        fun onAnswerClicked(adapter: ForumAdapter) {
            val activity = adapter.activity
            var isOwner = false
            var myForumPost = ForumPost()
            // Takes the first type-3 item whose userId equals the cached user id as a string; the
            // placeholder ForumPost is used only when no match is found.
            for (post in adapter.items!!) {
                if (post.type == 3 && post.userId == adapter.userCache.getUserId().toString()) {
                    myForumPost = post
                    isOwner = true
                    break
                }
            }
            // The Yes and No result goes to ForumPostCallback together with the user's earlier
            // post.
            if (isOwner) {
                val messageDialog =
                    TwoButtonDialog(activity)
                messageDialog.showTwoButtonDialog(
                    null,
                    activity.getString(StringResources.edit_answer_message),
                    "Yes",
                    "No",
                    false,
                    ForumPostCallback(
                        adapter,
                        myForumPost
                    )
                )
            } else {
                val user_data = adapter.userCache.getUserData()
                // Only verified users reach the listener; the first-answer flag is set here too,
                // so onFirstAnswerClick still runs once.
                if (user_data != null && user_data.isVerified()) {
                    val question = adapter.items!![0]
                    if (!adapter.preferences.getBoolean("asner_this_question", false)) {
                        adapter.preferences.edit().putBoolean("asner_this_question", true).apply()
                        CommonUtil.onFirstAnswerClick(activity)
                    }
                    // The question body from index 0 is passed to the host.
                    if (adapter.listener != null) adapter.listener!!.onAnswerChosen(question.post)
                } else {
                    PhonePopupHelper
                        .showPhoneVerification(
                            activity,
                            "Please verify your number to post an image. Only Verified users can post answers."
                        )
                }
            }
        }
    }

    /**
     * Shares an invite text ending in the user's coupon code. If no code is stored, it first asks
     * the server for one and leaves the reply to ShareCouponResolver.
     */
    fun inviteFriends() {
        // An empty or missing user_coupon_code means no code has been stored yet, so the fetch
        // runs instead of the share.
        if (TextUtils.isEmpty(preferences.getString("user_coupon_code", ""))) {
            val params: CommonParams.Builder = CommonParams.Builder()
            params.addIfNotNull(userCache.getToken(), "token")
            params.addIfNotNull("YOUR_API_KEY", "apiKey")
            val paramsString = CommonParams(params)
            RestClient.getNewApiInterface().getUserSpecificCouponCode(paramsString.map)
                .enqueue(ShareCouponResolver(this, activity))
        } else {
            if (!TextUtils.isEmpty(preferences.getString("user_coupon_code", ""))) {
                // The invite text ends with the store link for this app, with the coupon code as
                // its referrer parameter.
                var referralCode =
                    "Hey, I am using the StudyHub app for learning videos, " +
                            "tests & discussions. I am sure you would love it too! " +
                            "It will be fun together, just try it out: " +
                            "https://play.google.com/store/apps/details?id=com.valmerix&referrer=" +
                            preferences.getString("user_coupon_code", "")

                val shareIntent =
                    Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_TEXT, referralCode)
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share using"
                    )
                )
            } else {
                Toast.makeText(
                    activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
