/*
 * Binds a profile timeline into a RecyclerView, where a null entry in the feed list renders as a
 * loading row and every other entry renders as a timeline card. Each card is built in
 * onBindViewHolder from the numeric feed type: it picks the header action text, the content or
 * forum card, the counts and the button row, and it wires the click handlers. Rich question and
 * answer HTML goes into web views, and plain text goes into TextViews. Save, share and upvote
 * clicks call the REST client asynchronously and update the bound views or the FeedItem2 when the
 * response arrives. onViewRecycled clears the web views before a holder is reused.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.InflateException
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.ColorResources
import com.valmerix.DrawableIds
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.callback.LoadMoreCallback
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.FeedItem2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.DateTimeUtils
import com.valmerix.util.PhonePopupHelper
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.DecimalFormat
import java.util.ArrayList
import com.valmerix.util.DisplayUtils
import com.valmerix.util.AppNavigator
import android.animation.ObjectAnimator

class OtherProfileTimelineAdapter(
    activity: FragmentActivity,
    feed: ArrayList<FeedItem2>,
    recyclerView: RecyclerView,
    profileStartDate: String,
    viewUserId: String,
    viewUserName: String
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of the timeline; a null element marks the loading row (see getItemViewType), and the
     * joined-date logic in onBindViewHolder also looks for a trailing null.
     */
    val feed: ArrayList<FeedItem2>
    val joinedDate: String
    @JvmField var callback: LoadMoreCallback? = null
    @JvmField var feedPosition = 0
    val activity: Activity
    val ownerId: String
    val userName: String
    val regularTypeface: Typeface
    val boldTypeface: Typeface
    @JvmField var isLoaded = false

    /**
     * One fractional digit with trailing zeros dropped, used for content ratings: 3.67 prints as
     * "3.7" and 4.0 as "4".
     */
    val decimalFormat = DecimalFormat("#.#")

    /**
     * Default shared preferences; the share handlers read catId and catName from here again at
     * click time, while the fields below keep the values from construction.
     */
    val preferences: SharedPreferences
    val catId: String?
    val catName: String?
    @JvmField val itemViewTypeLimit = 5

    /**
     * CSS colour strings injected into the web view HTML so question and answer text matches the
     * native theme colours.
     */
    val textColorHex: String
    val backgroundColorHex: String

    /**
     * Time of the last ACTION_DOWN on any question or answer web view; a single field shared by
     * all rows, so it holds only the most recent press.
     */
    var lastTouchTime: Long = 0
    val analytics: FirebaseAnalytics
    val userCacheManager: UserCacheManager


    /**
     * Order matters only in that preferences must be assigned before catId and catName are read
     * from it; the colour and typeface work needs only the activity.
     */
    init {
        analytics = FirebaseAnalytics.getInstance(activity)
        userCacheManager = UserCacheManager(activity)

        this.feed = feed
        this.activity = activity
        this.ownerId = viewUserId
        this.joinedDate = profileStartDate
        this.userName = viewUserName
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // Both keys fall back to the string "0" when unset, and that string is what travels in
        // intents and share requests.
        catId = preferences.getString("catId", "0")
        catName = preferences.getString("catName", "0")
        // Typefaces are loaded from assets once for each adapter and shared by every row; the
        // upvote states switch between them.
        regularTypeface = Typeface.createFromAsset(activity.assets, "fonts/lato_regular.ttf")
        boldTypeface = Typeface.createFromAsset(activity.assets, "fonts/lato_bold.ttf")

        // Masking with 0xffffff drops the alpha byte before hex formatting, so 0xFF1E88E5 becomes
        // "1e88e5" and then "#1e88e5". A colour whose low 24 bits are zero formats as "#0", which
        // is why the HTML builders later replace "#0;" with "#000;".
        textColorHex = "#" + Integer.toHexString(
            ContextCompat.getColor(activity, ColorResources.pure_black) and 0xffffff
        )
        backgroundColorHex = "#" + Integer.toHexString(
            ContextCompat.getColor(
                activity,
                ColorResources.screen_bg_white
            ) and 0xffffff
        )

        // The scroll listener is attached only for a LinearLayoutManager, because it needs that
        // manager; with any other layout manager no listener is added here.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addOnScrollListener(PaginationScrollListener(this, linearLayoutManager))
        }
    }

    /**
     * Builds one row in full on every call: view types are chosen by feed type codes, and each
     * listener closes over the item and holder of this bind. Any state kept only in views, such as
     * the saved mark, returns to its default when the row is bound again.
     */
    override fun onBindViewHolder(viewHolderParam: RecyclerView.ViewHolder, i: Int) {
        if (viewHolderParam is TimelineViewHolder) {
            val holder = viewHolderParam
            // The line-check flags are reset on each bind, so the one-shot layout listeners below
            // measure the new text again instead of keeping the previous item's collapsed state.
            holder.needsQuestionLineCheck = true
            holder.isQuestionExpanded = false
            holder.needsAnswerLineCheck = true
            holder.isAnswerExpanded = false
            // The position is read from the holder rather than from the parameter; the item
            // captured here is what every click listener in this bind changes.
            val item = feed[holder.bindingAdapterPosition]
            val currentPosition = holder.bindingAdapterPosition
            var text = ""


            val cacheManager = userCacheManager

            // The first row counts as the owner's row only when the signed-in user id matches the
            // viewed profile id, ignoring case; every other row hides the share-profile card.
            if (currentPosition == 0
                && cacheManager.getUserId().toString().equals(ownerId, ignoreCase = true)
            ) {
                val currency = preferences.getString("total_emoney_currency", "\u20B9")
                val walletAmount = preferences.getString("total_emoney", "")
                val userWallet = cacheManager.getUser()


                if (!TextUtils.isEmpty(walletAmount) && !walletAmount.equals("0", ignoreCase = true)) {

                }
            } else {
                holder.shareProfileCard.visibility = View.GONE
            }

            // The joined-date footer goes on the last real entry. With 5 entries and no loading
            // row it shows on index 4; with 5 entries whose last is null, the second branch shows
            // it on index 3 instead.
            if (holder.getBindingAdapterPosition() == feed.size - 1 && !TextUtils.isEmpty(joinedDate)) {
                holder.joiningDateCard.visibility = View.VISIBLE
                holder.joiningDateText.text =
                    String.format("Joined StudyNest on %s", DateTimeUtils.formatDateShort(joinedDate))
            } else if (holder.getBindingAdapterPosition() == feed.size - 2 && !TextUtils.isEmpty(joinedDate)
                && feed[feed.size - 1] == null
            ) {
                holder.joiningDateCard.visibility = View.VISIBLE
                holder.joiningDateText.text =
                    String.format("Joined StudyNest on %s", DateTimeUtils.formatDateShort(joinedDate))
            } else {
                holder.joiningDateCard.visibility = View.GONE
            }

            // timeAgo is tried first, and a null result falls back to the short date format of the
            // same raw date.
            if (DateTimeUtils.timeAgo(item.getDate()) != null) {
                holder.dateView.text = DateTimeUtils.timeAgo(item.getDate())
            } else {
                holder.dateView.text =
                    DateTimeUtils.formatDateShort(item.getDate())
            }

            // Only the first URL of a comma-separated list is used; http is upgraded to https and
            // spaces become '+', so "a b.png,c.png" loads "a+b.png". An empty image leaves
            // whatever the recycled view already shows.
            if (!TextUtils.isEmpty(item.getUserImage())) {
                var imageUrl = item.getUserImage()
                if (imageUrl.contains(",")) {
                    imageUrl = imageUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
                imageUrl = imageUrl.replace("http:", "https:")
                val requestCreator = com.squareup.picasso.Picasso.get().load(imageUrl.replace(" ", "+"))
                requestCreator.placeholder(DrawableIds.user_icon_placeholder)
                requestCreator.fit()
                requestCreator.centerCrop()
                requestCreator.into(holder.userImage, null)
            }

            // The bullet separator is shown or hidden together with the tag, so it never appears
            // without a tag.
            if (TextUtils.isEmpty(item.getTag())) {
                holder.tagView.visibility = View.GONE
                holder.bulletText.visibility = View.GONE
            } else {
                holder.bulletText.visibility = View.VISIBLE
                holder.tagView.visibility = View.VISIBLE
                holder.tagView.text = item.getTag()
            }
            // Turns the comma-separated actor list into bold HTML names. dropLastWhile removes a
            // trailing empty piece, so "a,b," counts as two names.
            val users = item.getUserNames()
            var nameAndAction = users
            if (users.contains(",")) {
                val nameArray = users.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Two names become "A & B". Three become "A, B & 1 other", and four become "A, B &
                // 2 others". A string whose only comma is trailing, such as "a,", splits to one
                // piece, matches neither branch and stays as the raw string without bold.
                if (nameArray.size == 2) {
                    nameAndAction = "<b>" + CommonUtil.formatUserName(activity, nameArray[0]) +
                            "</b> & <b>" + CommonUtil.formatUserName(activity, nameArray[1]) + "</b>"
                } else if (nameArray.size > 2) {
                    nameAndAction =
                        if (nameArray.size - 2 == 1) "<b>" + CommonUtil.formatUserName(activity, nameArray[0]) +
                                "</b>, <b>" + CommonUtil.formatUserName(activity, nameArray[1]) + "</b> &  1 other"
                        else "<b>" + CommonUtil.formatUserName(activity, nameArray[0]) +
                                "</b>, <b>" + CommonUtil.formatUserName(activity, nameArray[1]) + "</b> & " + (nameArray.size - 2) + " others"
                }
            } else {
                // With no comma, the whole string is one actor, formatted and bolded.
                nameAndAction = "<b>" + CommonUtil.formatUserName(activity, users) + "</b>"
            }

            // Picks the action suffix from the type code: 64 gets its own join text, 1 and 17 get
            // a rating, 2, 3, 6, 8 and 16 get "commented", 7, 9, 10 and 11 get "joined", and 12,
            // 13, 15 and 18 to 23 each get their own phrase. Any other type keeps just the names.
            if (item.getType() == 64) {
                nameAndAction = nameAndAction.plus(" joined StudyNest Infinity")

            } else if (item.getType() != 1 && item.getType() != 17) {
                // This test is inverted, so the else branch further down is the one for the
                // commented types 2, 3, 6, 8 and 16.
                if (item.getType() != 2 && item.getType() != 3 && item.getType() != 6 && item.getType() != 8 && item.getType() != 16) {
                    if (item.getType() == 7 || item.getType() == 9 || item.getType() == 10 || item.getType() == 11) {
                        nameAndAction = nameAndAction.plus(" joined")

                    } else if (item.getType() == 12) {
                        nameAndAction = nameAndAction.plus(" attempted this test")

                    } else if (item.getType() == 13) {
                        nameAndAction = nameAndAction.plus(" uploaded")

                    } else if (item.getType() == 15) {
                        nameAndAction = nameAndAction.plus(" published new course")

                    } else if (item.getType() == 18) {
                        nameAndAction = nameAndAction.plus(" asked a question")

                    } else if (item.getType() == 19) {
                        nameAndAction = nameAndAction.plus(" raised a request for content")

                    } else if (item.getType() == 20) {
                        nameAndAction = nameAndAction.plus(" answered a question")

                    } else if (item.getType() == 21) {
                        nameAndAction = nameAndAction.plus(" replied to an answer")

                    } else if (item.getType() == 22) {
                        nameAndAction = nameAndAction.plus(" upvoted an answer")

                    }
                    else {
                        if (item.getType() == 23) {
                            nameAndAction = nameAndAction.plus(" downvoted an answer")
                        }
                    }
                } else {
                    nameAndAction = nameAndAction.plus("  commented")

                }
            } else {
                // Rating types 1 and 17 need a numeric rating because toFloat parses it. A value
                // of 1 or below uses the singular: "1" gives "rated 1 star" and "4" gives "rated 4
                // stars".
                nameAndAction =
                    if (item.getRating().toFloat() <= 1.0f) nameAndAction
                        .plus(" rated ") + item.getRating() + " star" else nameAndAction
                    .plus(" rated ") + item.getRating() + " stars"
            }

            // The built string contains <b> tags, so it is rendered through CommonUtil.fromHtml
            // rather than set as plain text.
            holder.nameAndActionView.text = CommonUtil.fromHtml(nameAndAction)

            // Chooses which card a row shows. Type 64 is a fixed promotional card with its own
            // title and icon, the test-like types show getTestTitle, content and course types show
            // getTitle, and forum types 18 to 23 switch to the forum card.
            if (item.getType() == 64) {
                holder.feedCard.visibility = View.VISIBLE
                holder.forumCard.visibility = View.GONE
                holder.unattemptedLayout.visibility = View.GONE
                holder.contentTitleView.text = "StudyNest Infinity | Commitment to Score Higher"
                holder.contentTitleView.gravity = Gravity.CENTER
                holder.courseImage.setImageResource(DrawableIds.ic_infinity_newer)
                holder.ratingCommentLayout.visibility = View.GONE
            } else if (item.getType() == 44 || item.getType() == 4 || item.getType() == 5 || item.getType() == 6 || item.getType() == 10 || item.getType() == 12 || item.getType() == 14) {
                holder.feedCard.visibility = View.VISIBLE
                holder.forumCard.visibility = View.GONE
                holder.contentTitleView.text = item.getTestTitle()
                holder.contentTitleView.gravity = Gravity.START
                holder.allShareLayout.visibility = View.GONE
            } else if (item.getType() == 45 || item.getType() == 1 || item.getType() == 2 || item.getType() == 3 || item.getType() == 7 || item.getType() == 8 || item.getType() == 9 || item.getType() == 11 || item.getType() == 13 || item.getType() == 15 || item.getType() == 16 || item.getType() == 17) {
                holder.feedCard.visibility = View.VISIBLE
                holder.forumCard.visibility = View.GONE
                holder.contentTitleView.text = item.getTitle()
                holder.contentTitleView.gravity = Gravity.START
                holder.allShareLayout.visibility = View.GONE
            } else if (item.getType() == 18 || item.getType() == 19 || item.getType() == 20 || item.getType() == 21 || item.getType() == 22 || item.getType() == 23
            ) {
                // Forum rows hide the feed card, and everything else in this branch fills the
                // question, the answer and the upvote controls.
                holder.feedCard.visibility = View.GONE
                holder.forumCard.visibility = View.VISIBLE

                holder.allShareLayout.visibility = View.GONE

                if (!TextUtils.isEmpty(item.getQuestion())) {
                    // The web view is used only when the question has image, subscript or
                    // superscript markup and the inflated layout has a questionWebView; otherwise
                    // the question is flattened to plain text in questionView.
                    if ((item.getQuestion().contains("<img") || item.getQuestion().contains("<sub") || item.getQuestion()
                            .contains("<sup")) && holder.questionWebView != null
                    ) {

                        // Uploaded images are given max-width 100% so they scale down to the web
                        // view width instead of overflowing horizontally.
                        val image =
                            item.getQuestion().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                        val styledQuestion = image.replace("<img src", "<img style=\"max-width: 100%\" src")
                        val question: String = styledQuestion.replace("\"", "\"")

                        // A new client is installed on each bind so its callbacks use the current
                        // activity. Both overloads are overridden because newer platform versions
                        // call the WebResourceRequest form and older ones call the String form.
                        holder.questionWebView.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                webView: WebView,
                                webResourceRequest: WebResourceRequest,
                            ): Boolean {
                                // URLs containing the first domain go to CommonUtil.handleDeepLink
                                // and are consumed. URLs containing the links domain return false,
                                // so the WebView loads them itself. Any other URL returns true, so
                                // the WebView does not navigate.
                                val uri = webResourceRequest.url.toString()
                                if (uri.contains("studynest.example")) {
                                    CommonUtil.handleDeepLink(webResourceRequest.url, activity, "Other's Profile")
                                    return true
                                }
                                return !uri.contains("studynest-links.example")
                            }
                            override fun shouldOverrideUrlLoading(w: WebView, url: String): Boolean {
                                if (url.contains("studynest.example")) {
                                    CommonUtil.handleDeepLink(
                                        Uri.parse(url),
                                        activity,
                                        "Other's Profile"
                                    )
                                    return true
                                }
                                return !url.contains("studynest-links.example")
                            }
                        }


                        // Only one of the two question views is visible at a time; the else branch
                        // below does the opposite swap.
                        holder.questionView.visibility = View.GONE
                        holder.questionWebView.visibility = View.VISIBLE
                        // Loading about:blank first replaces the previous binding's document in
                        // the recycled web view before the new HTML is set.
                        holder.questionWebView.loadUrl("about:blank")

                        // The question is wrapped in bold with zero body margin and padding, and
                        // the theme colours are set inline; the solution.css link is relative and
                        // resolves against the asset base URL passed below.
                        var setPadding = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                                "<style> body {color: $textColorHex; background-color: "
                        setPadding += "$backgroundColorHex;}</style> <body style='margin: 0; padding: " +
                                "0'><b>" + question + "</b></body>"
                        // Turns a "#0;" colour left by hex formatting of a zero colour into valid
                        // "#000;".
                        val questionHtml = setPadding.replace("#0;", "#000;")
                        holder.questionWebView.loadDataWithBaseURL(
                            "file:///android_asset/", questionHtml,
                            "text/html; charset=utf-8", "UTF-8", ""
                        )
                        // Turns short taps on the web view into a click on forumCard, so a tap
                        // opens the question just as it does on the native text view.
                        holder.questionWebView.setOnTouchListener(object : View.OnTouchListener {
                            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                    lastTouchTime = System.currentTimeMillis()
                                } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                                    // A press counts as a tap when ACTION_UP comes within the
                                    // system tap timeout plus 50 ms of the last ACTION_DOWN;
                                    // longer presses do nothing.
                                    if (System.currentTimeMillis() - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                                        holder.forumCard.performClick()
                                    }
                                }
                                // Returning true consumes every event, so the web view's own touch
                                // handling never receives them.
                                return true
                            }

                        })
                    } else {
                        // Plain-text fallback: fromHtml strips the markup, the result is trimmed,
                        // and LinkMovementMethod makes any link spans in the text clickable.
                        holder.questionView.visibility = View.VISIBLE
                        if (holder.questionWebView != null) holder.questionWebView.visibility = View.GONE
                        holder.questionView.text = (CommonUtil.fromHtml(
                                item.getQuestion()
                            ).toString()).trim()
                        holder.questionView.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                // Answer and upvote UI appear only when the item has answer text; the else branch
                // at the end hides all of it.
                if (!TextUtils.isEmpty(item.getAnswer())) {
                    holder.upvoteLayout.visibility = View.VISIBLE
                    // The answer web view is used only for image markup; sub and sup tags alone
                    // still go to the plain-text path, unlike the question check.
                    if (item.getAnswer().contains("<img") && holder.answerWebView != null) {

                        val imageAnswer =
                            item.getAnswer().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                        val img = imageAnswer.replace("<img src", "<img style=\"max-width: 100%\" src")
                        val answer: String = img.replace("\"", "\"")

                        // Same link routing as the question web view: deep links are consumed, the
                        // links domain loads in place, and other URLs are blocked.
                        holder.answerWebView.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                webView: WebView,
                                webResourceRequest: WebResourceRequest,
                            ): Boolean {
                                val uri = webResourceRequest.url.toString()
                                if (uri.contains("studynest.example")) {
                                    CommonUtil.handleDeepLink(webResourceRequest.url, activity, "Other's Profile")
                                    return true
                                }
                                return !uri.contains("studynest-links.example")
                            }
                            override fun shouldOverrideUrlLoading(w: WebView, url: String): Boolean {
                                if (url.contains("studynest.example")) {
                                    CommonUtil.handleDeepLink(
                                        Uri.parse(url),
                                        activity,
                                        "Other's Profile"
                                    )
                                    return true
                                }
                                return !url.contains("studynest-links.example")
                            }
                        }
                        // Clears the recycled web view before the new answer HTML is loaded.
                        holder.answerWebView.loadUrl("about:blank")
                        var setPadding =
                            "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                                    "<style> body {color: $textColorHex; background-color: "
                        setPadding += "$backgroundColorHex;}</style> " +
                                "<body style='margin: 0; padding: 0'>$answer</body>"
                        // Unlike the question, the answer body is not wrapped in bold.
                        holder.answerWebView.loadDataWithBaseURL(
                            "file:///android_asset/", setPadding.replace("#0;", "#000;"), "text/html; charset=utf-8", "UTF-8", ""
                        )
                        holder.answerWebView.visibility = View.VISIBLE
                        holder.answerView.visibility = View.GONE
                        // Short taps on the answer web view also open the question through
                        // forumCard, with the same timing rule as the question view.
                        holder.answerWebView.setOnTouchListener(object : View.OnTouchListener {
                            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                    lastTouchTime = System.currentTimeMillis()
                                } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                                    if (System.currentTimeMillis() - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                                        holder.forumCard.performClick()
                                    }
                                }
                                return true
                            }

                        })
                    } else {
                        // Div tags are removed before HTML conversion and each double newline
                        // becomes a single one, which reduces the blank lines between paragraphs.
                        holder.answerView.text = CommonUtil.fromHtml(
                            item.getAnswer().replace("</*div.*?>".toRegex(), ""))
                            .toString().replace("\n\n", "\n")
                        holder.answerView.movementMethod = LinkMovementMethod.getInstance()
                        holder.answerView.visibility = View.VISIBLE
                        // Safe-call because answerWebView is null in the layout without web views.
                        holder.answerWebView?.visibility = View.GONE
                    }
                    // A count that is empty or exactly "0" shows the bare upvote label; any other
                    // count is shown in brackets, with the label depending on isUpvoted.
                    if (!TextUtils.isEmpty(item.getUpvoteCount()) && !item.getUpvoteCount().equals("0")) {
                        if (item.isUpvoted()) {
                            holder.upvoteText.text = String.format("Upvoted (%s)", item.getUpvoteCount())
                        } else {
                            holder.upvoteText.text = String.format("Upvote (%s)", item.getUpvoteCount())
                        }
                    } else {
                        holder.upvoteText.setText(StringResources.upvote)
                    }
                    // The answer's author cannot upvote their own answer: the layout is made
                    // non-clickable and greyed out. No click listener is set in this branch.
                    if (!TextUtils.isEmpty(item.getAnswerUserId()) && item.getAnswerUserId().equals(
                            cacheManager.getUserId().toString(),
                            ignoreCase = true
                        )
                    ) {
                        holder.upvoteLayout.isClickable = false
                        holder.upvoteLayout.isFocusable = false
                        holder.upvoteText.typeface = regularTypeface
                        holder.upvoteText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                ColorResources.grey
                            )
                        )
                        holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.ic_upvote_grey, 0, 0, 0
                        )
                    } else if (item.isUpvoted()) {
                        // An already-upvoted answer shows in bold blue, and a click removes the
                        // upvote.
                        holder.upvoteLayout.isClickable = true
                        holder.upvoteLayout.isFocusable = true
                        holder.upvoteText.typeface = boldTypeface
                        holder.upvoteText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                ColorResources.text_Blue
                            )
                        )
                        holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.ic_upvote_blue, 0, 0, 0
                        )
                        // Updates the item first and then the views: the count goes down by one
                        // only if it is positive, so "3" becomes "2". notifyItemChanged then
                        // rebinds the row, and CommonUtil.removeUpvote is called.
                        holder.upvoteLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val feedItem1 = item
                                if (!TextUtils.isEmpty(feedItem1.getUpvoteCount()) && feedItem1.getUpvoteCount().toInt() > 0) {
                                    val asInt = feedItem1.getUpvoteCount().toInt() - 1
                                    feedItem1.setUpvoteCount(asInt.toString())
                                    // When the count reaches 0, the plain label is shown without a
                                    // count.
                                    if (asInt == 0) {
                                        holder.upvoteText.text =
                                            activity.getString(StringResources.upvote)
                                    }else {
                                        holder.upvoteText.text = String.format(
                                            "%s (%s)",
                                            activity.getString(StringResources.upvoted),asInt
                                        )
                                    }
                                }
                                holder.upvoteText.typeface = regularTypeface
                                holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                                    DrawableResources.ic_upvote_black, 0, 0, 0
                                )
                                holder.upvoteText.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        ColorResources.almost_black
                                    )
                                )
                                feedItem1.setUpvoted(false)
                                // This adapter does not override the payload form of
                                // onBindViewHolder, so RecyclerView's default rebinds the whole
                                // row from the updated item, and the upvote text and style follow
                                // isUpvoted and the new count.
                                this@OtherProfileTimelineAdapter.notifyItemChanged(holder.bindingAdapterPosition, feedItem1)
                                CommonUtil.removeUpvote(
                                    activity,
                                    feedItem1.getAnswerId()
                                )
                            }
                        })
                    } else {
                        // Not yet upvoted: black icon, regular weight, and a click that adds an
                        // upvote for verified users only.
                        holder.upvoteLayout.isClickable = true
                        holder.upvoteLayout.isFocusable = true
                        holder.upvoteText.typeface = regularTypeface
                        holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.ic_upvote_black, 0, 0, 0
                        )
                        holder.upvoteText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                ColorResources.almost_black
                            )
                        )
                        holder.upvoteLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val user = userCacheManager.getUser()
                                // A null user or an unverified user gets the phone-verification
                                // popup instead of an upvote.
                                if (user != null && user.isVerified()) {
                                    Handler().postDelayed(object : Runnable {
                                        override fun run() {
                                        }
                                    }, 300L)
                                    val feedItem1 = item
                                    // A positive count goes up by one, so "4" becomes "5". An
                                    // empty, zero or non-positive count is set to "1".
                                    if (!TextUtils.isEmpty(feedItem1.getUpvoteCount()) && feedItem1.getUpvoteCount().toInt() > 0) {
                                        val asInt = feedItem1.getUpvoteCount().toInt() + 1
                                        feedItem1.setUpvoteCount(asInt.toString())
                                        holder.upvoteText.text =
                                            String.format(
                                                "%s (%s)",
                                                activity.getString(StringResources.upvoted),
                                                asInt.toString()
                                            )
                                    } else {
                                        feedItem1.setUpvoteCount("1")
                                        holder.upvoteText.text =
                                            String.format(
                                                "%s (%s)",
                                                activity.getString(StringResources.upvoted),
                                                "1"
                                            )
                                    }
                                    // The layout is disabled at once so repeated taps cannot
                                    // upvote again before the rebind triggered below.
                                    holder.upvoteLayout.isClickable = false
                                    holder.upvoteLayout.isFocusable = false
                                    holder.upvoteText.setTextColor(
                                        ContextCompat.getColor(
                                            activity,
                                            ColorResources.colorPrimary
                                        )
                                    )
                                    holder.upvoteText.typeface = boldTypeface
                                    feedItem1.setUpvoted(true)
                                    // Rebinds from the item that now has isUpvoted true, which
                                    // puts the row into the already-upvoted branch above with its
                                    // remove-upvote listener.
                                    this@OtherProfileTimelineAdapter.notifyItemChanged(holder.getBindingAdapterPosition(), feedItem1)

                                    CommonUtil.upvoteAnswer(
                                        activity,
                                        feedItem1.getAnswerId()
                                    )
                                } else {
                                    PhonePopupHelper.showPhoneVerification(activity, "")
                                }
                            }
                        })
                        // Shares the question behind this answer: asks the server for a web URL
                        // and opens a share chooser with it. The progress dialog is dismissed on
                        // both success and API error.
                        holder.allShareLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                CommonUtil.trackShareClick(activity, "Feed Upvote Share")
                                analytics.logEvent(
                                    "feed_answered_ques_share_btn_click",
                                    null
                                )
                                ProgressDialogHelper.showProgressDialog(
                                    activity,
                                    "Sharing this answer..."
                                )
                                // The request carries the question id, type 7, the user id, catId
                                // and catName read from preferences, and linkType 20; the other
                                // share handlers use different type and linkType values for the
                                // same endpoint.
                                val paramsShareUrl = CommonParams.Builder()
                                androidx.activity.i0.addTokenAndParam(
                                    userCacheManager,
                                    paramsShareUrl,
                                    "token",
                                    "YOUR_API_KEY",
                                    "apiKey"
                                )
                                paramsShareUrl.addIfNotNull(item.getQuestionId(), "Id")
                                paramsShareUrl.addIfNotNull(7, "type")
                                paramsShareUrl.addIfNotNull(
                                    userCacheManager.getUserId(),
                                    "userId"
                                )
                                paramsShareUrl.addIfNotNull(
                                    preferences.getString("catId", "0"),
                                    "catId"
                                )
                                val paramsShare = paramsShareUrl.build(preferences.getString("catName", "0"), "catName", 20, "linkType")
                                RestClient.getNewApiInterface().createWebUrl(paramsShare.getMap())
                                    .enqueue(object : ResponseResolver<ApiResponse?>(
                                        activity,
                                        false,
                                        true,
                                        "CreateWebUrl",
                                        paramsShare.toString()
                                    ) {
                                        public override fun success(result: ApiResponse?) {
                                            ProgressDialogHelper.dismissProgressDialog()
                                            // A chooser opens only when the response has a
                                            // non-empty URL; otherwise the dialog just closes.
                                            if (!TextUtils.isEmpty((result!!.getUrl()))) {
                                                val sharingIntent = androidx.activity.b.newIntentWithExtra(
                                                    Intent.ACTION_SEND,
                                                    "text/plain",
                                                    Intent.EXTRA_TEXT,
                                                    "Check out this question: " + result.getUrl()
                                                )
                                                activity.startActivity(
                                                    Intent.createChooser(
                                                        sharingIntent,
                                                        "Share using"
                                                    )
                                                )
                                            }
                                        }

                                        public override fun onApiError(error: APIError) {
                                            ProgressDialogHelper.dismissProgressDialog()
                                        }
                                    })
                            }
                        })
                    }
                    // The answer's author name is formatted with the same helper as the header
                    // names; when it is empty the view keeps its previous text.
                    if (!TextUtils.isEmpty(item.getAnswerUserName())) {
                        val answerUser = CommonUtil.formatUserName(
                            activity,
                            item.getAnswerUserName()
                        )
                        holder.answerUserNameView.text = answerUser
                    }
                    // Prefixed with "answered", using relative time when timeAgo gives a value and
                    // the short date otherwise.
                    if (DateTimeUtils.timeAgo(item.getAnswerDate()) != null) {
                        holder.answerDateView.text = String.format(
                            "answered %s",
                            DateTimeUtils.timeAgo(item.getAnswerDate())
                        )
                    } else {
                        holder.answerDateView.text = String.format(
                            "answered %s",
                            DateTimeUtils.formatDateShort(item.getAnswerDate())
                        )
                    }
                    // Spaces in the answerer image URL become '+'. The image is scaled with
                    // centerInside, unlike the centerCrop used for the header avatar.
                    val answerProfileImage = item.getAnswerUserImage()
                    if (!TextUtils.isEmpty(answerProfileImage)) {
                        val requestCreator =
                            com.squareup.picasso.Picasso.get().load(
                                answerProfileImage
                                    .replace(" ", "+")
                            )
                        requestCreator.placeholder(DrawableIds.user_icon_placeholder)
                        requestCreator.fit()
                        requestCreator.centerInside()
                        requestCreator.into(
                            holder.answerUserImage,
                            null
                        )
                    }
                } else {
                    // No answer: the upvote, answer text, answer layout and answer web view are
                    // all hidden.
                    holder.upvoteLayout.visibility = View.GONE
                    holder.answerView.typeface = regularTypeface
                    holder.answerView.visibility = View.GONE
                    holder.answerLayout.visibility = View.GONE
                    if (holder.answerWebView != null) {
                        holder.answerWebView.visibility = View.GONE
                    }
                }
            }

            // The course image width is fixed at 90 dp, converted to pixels, on every bind
            // whatever the row type.
            holder.courseImage.layoutParams.width = DisplayUtils.dpToPx(90, activity)


            // Types 12 and 9 show the test layout with time and question count, and hide the count
            // and rating rows.
            if (12 == item.getType() || 9 == item.getType()) {
                holder.viewCountView.setText(StringResources.attempt)
                holder.courseImage.setImageResource(DrawableResources.icon_test_new)
                holder.unattemptedLayout.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(item.getTestTime())) {
                    holder.totalTimeView.visibility = View.VISIBLE
                    // A time of exactly "518400" shows the no-limit string. Any other value is
                    // shown as minutes, so "60" gives "60 mins".
                    if (item.getTestTime().equals("518400")) {
                        holder.totalTimeView.setText(StringResources.no_limit)
                    } else {
                        holder.totalTimeView.text = String.format("%s mins", item.getTestTime())
                    }
                } else {
                    holder.totalTimeView.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(item.getQuestionCount())) {
                    holder.totalQuestionView.text = String.format("%s Ques", item.getQuestionCount())
                    holder.totalQuestionView.visibility = View.VISIBLE
                } else {
                    holder.totalQuestionView.visibility = View.GONE
                }
                holder.countLayout.visibility = View.GONE
                holder.ratingCommentLayout.visibility = View.GONE
            } else if (TextUtils.isEmpty(item.getContentType())) {
                // With no content type, only type 7 builds a content summary; other types just
                // hide the count layout.
                if (item.getType() == 7) {
                    holder.viewCountView.setText(StringResources.view)
                    holder.countLayout.visibility = View.VISIBLE
                    holder.unattemptedLayout.visibility = View.GONE
                    holder.ratingCommentLayout.visibility = View.GONE
                    if (!TextUtils.isEmpty(item.getCourseImage())) {
                        val requestCreator =
                            com.squareup.picasso.Picasso.get().load(item.getCourseImage())
                        requestCreator.placeholder(DrawableIds.no_image_icon)
                        requestCreator.fit()
                        requestCreator.centerCrop()
                        requestCreator.into(holder.courseImage, null)
                    }
                    // Builds the summary from docs, videos and tests, so toInt needs numeric
                    // counts. Docs 3, videos 2 and tests 1 give "3 docs, 2 videos & 1 tests". Docs
                    // 3 and videos 2 with no tests give "3 docs & 2 videos". Only 2 videos give "2
                    // videos".
                    if (!TextUtils.isEmpty(item.getDocCount()) && item.getDocCount().toInt() > 0) {
                        text = item.getDocCount().toString() + " docs"
                    }
                    if (!TextUtils.isEmpty(item.getVideoCount()) && item.getVideoCount().toInt() > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            // The separator before videos depends on whether tests follow: a comma
                            // if they do, "&" if videos are last.
                            text = if (!TextUtils.isEmpty(item.getTestCount())
                                && item.getTestCount().toInt() > 0
                            ) {
                                text + ", " + item.getVideoCount() + " videos"
                            } else {
                                "$text & ${item.getVideoCount()} videos"
                            }
                        } else {
                            text = item.getVideoCount().toString() + " videos"
                        }
                    }
                    // Tests are always joined with "&" when other text exists. Otherwise they
                    // stand alone, as in "5 tests".
                    if (!TextUtils.isEmpty(item.getTestCount()) && item.getTestCount().toInt() > 0) {
                        text = if (!TextUtils.isEmpty(text)) {
                            "$text & ${item.getTestCount()} tests"
                        } else {
                            if (TextUtils.isEmpty(text)) {
                                item.getTestCount().toString() + " tests"
                            } else {
                                text
                            }
                        }
                    }
                    // An empty summary hides the count view, so a row with all counts zero shows
                    // no count text.
                    if (!TextUtils.isEmpty(text)) {
                        holder.contentCountView.visibility = View.VISIBLE
                        holder.contentCountView.text = text
                    } else {
                        holder.contentCountView.visibility = View.GONE
                    }
                } else {
                    holder.countLayout.visibility = View.GONE
                }
            } else {
                // Items with a content type show a view count and a rating and pick the thumbnail
                // by content type.
                holder.viewCountView.setText(StringResources.view)
                holder.unattemptedLayout.visibility = View.GONE
                holder.countLayout.visibility = View.GONE

                // Views are shown only for a count above zero; toInt needs a numeric, non-empty
                // value.
                val viewCount = item.getViewCount()
                if (!TextUtils.isEmpty(viewCount) && viewCount.toInt() > 0) {
                    holder.contentImage.visibility = View.VISIBLE
                    holder.contentViewsView.visibility = View.VISIBLE
                    holder.contentViewsView.text = viewCount.toString()
                } else {
                    holder.contentImage.visibility = View.GONE
                    holder.contentViewsView.visibility = View.GONE
                }
                val contentRating = item.getRating()
                // The rating shows only when it is numeric and positive, formatted by
                // decimalFormat.
                if (!TextUtils.isEmpty(contentRating) && CommonUtil.isNumeric(contentRating) && contentRating.toDouble() > 0) {
                    holder.rateImage.visibility = View.VISIBLE
                    holder.contentRatingView.visibility = View.VISIBLE
                    holder.contentRatingView.text = decimalFormat.format(
                        contentRating.toDouble()
                    )
                } else {
                    holder.rateImage.visibility = View.GONE
                    holder.contentRatingView.visibility = View.GONE
                }

                // Matching is case-sensitive: "c" gets the document icon, "p" and "t" use the
                // thumbnail when present and the document icon otherwise, and "v" always goes
                // through loadContentImage. Any other value leaves the image unchanged.
                val contentType = item.getContentType()
                when (contentType) {
                    "c" -> holder.courseImage.setImageResource(DrawableResources.ic_doc_new_content_big)
                    "p" , "t" ->
                        if (item.getThumbnail() != null && !item.getThumbnail().isEmpty()) {
                            CommonUtil.loadContentImage(
                                activity,
                                holder.courseImage,
                                item.getThumbnail(),
                                item.getContentLink(),
                                item.getContentType(),
                                true
                            )
                        } else {
                            holder.courseImage.setImageResource(DrawableResources.ic_doc_new_content_big)
                        }
                    "v" -> CommonUtil.loadContentImage(
                        activity,
                        holder.courseImage,
                        item.getThumbnail(),
                        item.getContentLink(),
                        "v",
                        true
                    )
                }
            }
            // Type 64 rows have no buttons; forum types 18 to 23 show the voting row, and every
            // other type shows the default row.
            if (item.getType() == 64) {
                holder.buttonLayout.visibility = View.GONE
            } else if (item.getType() == 18 || item.getType() == 19 || item.getType() == 20 || item.getType() == 21 || item.getType() == 22 || item.getType() == 23
            ) {
                holder.buttonLayout.visibility = View.VISIBLE
                holder.defaultLayout.visibility = View.GONE
                holder.votingLayout.visibility = View.VISIBLE
            } else {
                holder.buttonLayout.visibility = View.VISIBLE
                holder.defaultLayout.visibility = View.VISIBLE
                holder.votingLayout.visibility = View.GONE
            }

            // Opens a search for the tag text; when the host is already a SearchResultActivity it
            // is finished, so the new search takes its place.
            holder.tagView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val context = activity
                    val query = holder.tagView.text.toString()
                    if (query != null &&
                        query.length != 0
                    ) {
                        val bundle = Bundle()
                        bundle.putString("query", query)
                        val intent = Intent(context, SearchResultActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                        // The search activity has already been started before the current one is
                        // finished.
                        if (context is SearchResultActivity) {
                            context.finish()
                        }
                    }
                }
            })

            // The checks run in order and the first match wins: any content type opens the content
            // viewer, type 12 opens test instructions, a course id opens the course, and only then
            // type 64 opens the payment screen.
            holder.feedCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!TextUtils.isEmpty(item.getContentType())) {
                        val b = Bundle()
                        b.putLong("conId", item.getConId())
                        b.putString("contentType", item.getContentType())
                        b.putString("click_src", "Timeline Tab")
                        b.putString("click_src_name", "Others profile")
                        var intent =
                            Intent(activity, ContentDisplayActivity::class.java)
                        // Content types "p" and "t" in either case open DocViewerActivity; all
                        // others use ContentDisplayActivity with the same extras.
                        if (item.getContentType().equals("p", ignoreCase = true)
                            || item.getContentType().equals("t", ignoreCase = true)
                        ) {
                            intent = Intent(activity, DocViewerActivity::class.java)
                        }
                        intent.putExtras(b)
                        activity.startActivity(intent)
                        analytics.logEvent(
                            "OtherProfile_Timeline_content_click",
                            null
                        )
                    }
                    else if (item.getType() == 12) {
                        AppNavigator.openTestInstructions(activity, item.getQuizId(), "", item.getCourseId())
                    }
                    else if (!TextUtils.isEmpty(item.getCourseId()) && item.getType() != 12) {
                        AppNavigator.openCourse(activity, item.getCourseId())
                    }
                    else if (item.getType() == 64) {
                        // The promotional row passes catId and catName from construction, a course
                        // id of "0" and the row title as ad text.
                        CommonUtil.trackInfinityClick(activity, "Timeline Ad")
                        val bundle1 = Bundle()
                        bundle1.putString("catId", catId)
                        bundle1.putString("catName", catName)
                        bundle1.putString("courseId", "0")
                        bundle1.putString("source", "Timeline Ad")
                        bundle1.putString("ad_text", item.getTitle())
                        val intent: Intent
                        intent =
                            Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle1)
                        activity.startActivity(intent)
                        analytics.logEvent(
                            "DiscussTab_joined_infinity_feed_ad",
                            null
                        )
                    }
                }
            })

            // Tapping the view button does the same as tapping the card.
            holder.viewLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    holder.feedCard.performClick()
                }
            })
            // Save state lives only in the views and is reset on every bind, so a saved mark does
            // not persist after the row is rebound.
            holder.saveLayout.isEnabled = true
            holder.saveView.visibility = View.VISIBLE
            holder.savedView.visibility = View.GONE
            holder.saveLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    var contentId = ""
                    var contentType = ""
                    // Maps feed types to the saved-list id and type: content types use the content
                    // id and "1", course types use the course id and "2", and test types use the
                    // quiz id and "3". Any other type sends both as empty strings.
                    when (item.getType()) {
                        1, 2, 3, 13 -> {
                            holder.feedCard.visibility = View.VISIBLE
                            holder.forumCard.visibility = View.GONE
                            contentId = item.getConId().toString()
                            contentType = "1"
                        }
                        7, 8, 9, 11, 15, 16, 17 -> {
                            contentId = item.getCourseId()
                            contentType = "2"
                        }
                        4, 5, 6, 10, 12, 14 -> {
                            contentId = item.getQuizId()
                            contentType = "3"
                        }
                    }
                    // The request builder goes through the same token step as the share calls,
                    // then adds the content id and type.
                    val paramsSaved = CommonParams.Builder()
                    androidx.activity.i0.addTokenAndParam(userCacheManager, paramsSaved, "token", "YOUR_API_KEY", "apiKey")
                    paramsSaved.addIfNotNull(contentId, "ContentId")
                    paramsSaved.addIfNotNull(contentType, "Type")
                    val params = CommonParams(paramsSaved)
                    RestClient.getNewApiInterface().addToSavedList(params.getMap()).enqueue(object :
                        ResponseResolver<ApiResponse?>(
                            activity,
                            false,
                            true,
                            "AddToUsersSavedList",
                            params.toString()
                        ) {
                        // Success swaps the save label for the saved label, shows a toast and
                        // disables the layout so it cannot be saved twice from this binding.
                        public override fun success(result: ApiResponse?) {
                            holder.saveView.visibility = View.GONE
                            holder.savedView.visibility = View.VISIBLE
                            Toast.makeText(activity, "Saved to your list", Toast.LENGTH_SHORT)
                                .show()
                            holder.saveLayout.isEnabled = false
                        }

                        // API errors are ignored and the row keeps its save button.
                        public override fun onApiError(error: APIError) {}
                    })
                }
            })

            // Shares content, course or test rows. The type sets the id and content type, and
            // linkType also depends on whether the viewer owns this profile: 38, 39 or 40 for the
            // owner and 42, 43 or 44 otherwise.
            holder.shareLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    var contentId = ""
                    var contentType = 0
                    var linkType = 0
                    // Types outside the three groups leave the id empty and contentType and
                    // linkType at 0, so no progress dialog is shown but the request is still sent.
                    when (item.getType()) {
                        1, 2, 3, 13 -> {
                            contentId = item.getConId().toString()
                            contentType = 1
                            linkType =
                                if (userCacheManager.getUserId().toString()
                                        .equals(ownerId, ignoreCase = true)
                                ) 38 else 42
                        }
                        7, 8, 9, 11, 15, 16, 17 -> {
                            contentId = item.getCourseId()
                            contentType = 2
                            linkType =
                                if (userCacheManager.getUserId().toString()
                                        .equals(ownerId, ignoreCase = true)
                                ) 39 else 43
                        }
                        4, 5, 6, 10, 12, 14 -> {
                            contentId = item.getQuizId()
                            contentType = 3
                            linkType =
                                if (userCacheManager.getUserId().toString()
                                        .equals(ownerId, ignoreCase = true)
                                ) 40 else 44
                        }
                    }
                    // Each content type logs its own share label and shows its own progress
                    // message before the request.
                    if (contentType == 1) {
                        CommonUtil.trackShareClick(activity, "Timeline Content Share")
                        ProgressDialogHelper.showProgressDialog(
                            activity,
                            "Sharing this content..."
                        )
                    } else if (contentType == 2) {
                        CommonUtil.trackShareClick(activity, "Timeline Course Share")
                        ProgressDialogHelper.showProgressDialog(
                            activity,
                            "Sharing this course..."
                        )
                    } else if (contentType == 3) {
                        CommonUtil.trackShareClick(activity, "Timeline Test Share")
                        ProgressDialogHelper.showProgressDialog(activity, "Sharing this test...")
                    }

                    val paramsShareUrl = CommonParams.Builder()
                    androidx.activity.i0.addTokenAndParam(userCacheManager, paramsShareUrl, "token", "YOUR_API_KEY", "apiKey")
                    paramsShareUrl.addIfNotNull(contentId, "Id", contentType, "type")
                    paramsShareUrl.addIfNotNull(userCacheManager.userId, "userId")
                    paramsShareUrl.addIfNotNull(
                        preferences.getString("catId", "0"),
                        "catId"
                    )
                    // build takes catName and linkType as its last pairs, and the result supplies
                    // both the query map and the logged string.
                    val paramsShare = paramsShareUrl.build(preferences.getString("catName", "0"), "catName", linkType, "linkType")
                    RestClient.getNewApiInterface().createWebUrl(paramsShare.getMap()).enqueue(object :
                        ResponseResolver<ApiResponse?>(
                            activity,
                            false,
                            true,
                            "CreateWebUrl",
                            paramsShare.toString()
                        ) {
                        // The share text is "<profile name> shared <url>"; result!! throws if the
                        // response body is null.
                        public override fun success(result: ApiResponse?) {
                            ProgressDialogHelper.dismissProgressDialog()
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_TEXT, "$userName shared ${result!!.getUrl()}")
                            intent.type = "text/plain"
                            activity.startActivity(Intent.createChooser(intent, "Share using"))
                        }

                        public override fun onApiError(error: APIError) {
                            ProgressDialogHelper.dismissProgressDialog()
                        }
                    })
                }
            })

            // Opens the profile of the uploader when the uploader id is set and not "0"; otherwise
            // it uses the item's user id. With neither, no user id extra is added.
            val uploadedByClickListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    CommonUtil.trackProfileClick(
                        activity,
                        "Timeline Uploaded by text"
                    )
                    val extras = Bundle()
                    if (!TextUtils.isEmpty(item.getUploaderId()) && !item.getUploaderId().equals("0")) {
                        extras.putString(
                            "user_id", item.getUploaderId()
                        )
                    } else if (!TextUtils.isEmpty(item.getUserId())) {
                        extras.putString(
                            "user_id", item.getUserId()
                        )
                    }
                    val intent: Intent
                    intent = Intent(activity, NewCompProfileActivity::class.java)
                    // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when the REORDER_TASKS permission
                    // check passes, so an existing profile activity is brought forward instead of
                    // stacked.
                    if (ContextCompat.checkSelfPermission(
                            activity, "android.permission.REORDER_TASKS"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    intent.putExtras(extras)
                    activity.startActivity(intent)
                }
            }
            holder.uploadedByView.setOnClickListener(uploadedByClickListener)

            // forumCard is the single target that question text, answer text and both web views
            // forward their clicks to.
            holder.forumCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppNavigator.openQuestion(activity, item.getQuestionId(), false)
                }
            })
            holder.questionView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    holder.forumCard.performClick()
                }
            })
            holder.answerView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    holder.forumCard.performClick()
                }
            })

            // The answerer's image and name both open the answerer's profile; the name forwards
            // its click to the image.
            holder.answerUserImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val userId1 = item.getAnswerUserId()
                    AppNavigator.openProfile(activity, userId1)
                }
            })
            holder.answerUserNameView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    holder.answerUserImage.performClick()
                }
            })
            // Opens the same question as forumCard but passes true instead of false as the third
            // argument.
            holder.answerButtonLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppNavigator.openQuestion(activity, item.getQuestionId(), true)
                }
            })

            // Question share from the button row: same request as the answer share, but with
            // linkType 48 and a different analytics label.
            holder.shareLayout2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    CommonUtil.trackShareClick(activity, "Timeline Answered Question Share")
                    analytics.logEvent(
                        "timeline_answered_ques_share_btn_click",
                        null
                    )
                    ProgressDialogHelper.showProgressDialog(activity, "Sharing this question...")
                    val paramsShareUrl = CommonParams.Builder()
                    androidx.activity.i0.addTokenAndParam(
                        userCacheManager,
                        paramsShareUrl,
                        "token",
                        "YOUR_API_KEY",
                        "apiKey"
                    )
                    paramsShareUrl.addIfNotNull(item.getQuestionId(), "Id")
                    paramsShareUrl.addIfNotNull(7, "type")
                    paramsShareUrl.addIfNotNull(
                        userCacheManager.getUserId(),
                        "userId"
                    )
                    paramsShareUrl.addIfNotNull(
                        preferences.getString("catId", "0"),
                        "catId"
                    )
                    // linkType 48 is the only thing that sets this request apart from the
                    // answer-share request above.
                    val paramsShare = paramsShareUrl.build(preferences.getString("catName", "0"), "catName", 48, "linkType")
                    RestClient.getNewApiInterface().createWebUrl(paramsShare.getMap())
                        .enqueue(object : ResponseResolver<ApiResponse?>(
                            activity,
                            false,
                            true,
                            "CreateWebUrl",
                            paramsShare.toString()
                        ) {
                            // As with the other share flows, a chooser opens only for a non-empty
                            // URL, and the dialog is closed first in every case.
                            public override fun success(result: ApiResponse?) {
                                ProgressDialogHelper.dismissProgressDialog()
                                if (!TextUtils.isEmpty(result!!.getUrl())) {
                                    val sharingIntent =
                                        androidx.activity.b.newIntentWithExtra(
                                            Intent.ACTION_SEND, "text/plain", Intent.EXTRA_TEXT,
                                            "Check out this question: " + result.getUrl()
                                        )
                                    activity.startActivity(
                                        Intent.createChooser(
                                            sharingIntent,
                                            "Share using"
                                        )
                                    )
                                }
                            }

                            public override fun onApiError(error: APIError) {
                                ProgressDialogHelper.dismissProgressDialog()
                            }
                        })
                }
            })

            // Collapses long questions: maxLines is first lifted so the layout reports the full
            // line count, and the one-shot layout listener decides whether to clamp.
            if (holder.questionView.getVisibility() == View.VISIBLE) {
                holder.questionView.maxLines = Integer.MAX_VALUE
                // The listener may fire on several layout passes; the flag makes only the first
                // one do the measuring, and the listener removes itself after running.
                holder.questionView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (holder.needsQuestionLineCheck) {
                            holder.needsQuestionLineCheck = false
                            // More than 10 lines clamps the view to 8 and shows the see-more
                            // label. For example, a 14-line question shows 8 lines, and a 9-line
                            // question stays full with the label hidden.
                            if (holder.questionView.getLineCount() > 10) {
                                holder.seeMoreQuestionView.setVisibility(View.VISIBLE)
                                // An animator with zero duration sets maxLines immediately through
                                // its property setter.
                                ObjectAnimator.ofInt(holder.questionView, "maxLines", 8).setDuration(0L).start()
                            } else {
                                holder.seeMoreQuestionView.setVisibility(View.GONE)
                            }
                        }
                        holder.questionView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })

                // Expanding animates maxLines to 100 over 100 ms and hides the label, so text
                // longer than 100 lines still gets cut off.
                holder.seeMoreQuestionView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!holder.isQuestionExpanded) {
                            holder.isQuestionExpanded = true
                            ObjectAnimator.ofInt(holder.questionView, "maxLines", 100).setDuration(100L).start()
                            holder.seeMoreQuestionView.setVisibility(View.GONE)
                        } else {
                            holder.isQuestionExpanded = false
                            ObjectAnimator.ofInt(holder.questionView, "maxLines", 8).setDuration(100L).start()
                            holder.seeMoreQuestionView.setText(StringResources.view_more_small)
                        }
                    }
                })

            } else {
                holder.seeMoreQuestionView.visibility = View.GONE
            }

            // Answers get the same collapse rule as questions, but only when the answer is
            // non-empty and shown in the native TextView rather than the web view.
            if (!TextUtils.isEmpty(item.getAnswer()) && holder.answerView.getVisibility() == View.VISIBLE) {
                holder.answerView.maxLines = Integer.MAX_VALUE
                // The flag was reset at the start of the bind, so the measurement happens once for
                // each bind and does not reuse the previous item's result.
                holder.answerView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (holder.needsAnswerLineCheck) {
                            holder.needsAnswerLineCheck = false
                            if (holder.answerView.getLineCount() > 10) {
                                holder.seeMoreAnswerView.setVisibility(View.VISIBLE)
                                ObjectAnimator.ofInt(holder.answerView, "maxLines", 8).setDuration(0L).start()
                            } else {
                                holder.seeMoreAnswerView.setVisibility(View.GONE)
                            }
                        }
                        holder.answerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })

                // The expand and collapse toggle for the answer follows the same limits as the
                // question: 100 lines expanded and 8 collapsed.
                holder.seeMoreAnswerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!holder.isAnswerExpanded) {
                            holder.isAnswerExpanded = true
                            ObjectAnimator.ofInt(holder.answerView, "maxLines", 100).setDuration(100L).start()
                            holder.seeMoreAnswerView.setVisibility(View.GONE)
                        } else {
                            holder.isAnswerExpanded = false
                            ObjectAnimator.ofInt(holder.answerView, "maxLines", 8).setDuration(100L).start()
                            holder.seeMoreAnswerView.setText(StringResources.view_more_small)
                        }
                    }
                })

            } else {
                holder.seeMoreAnswerView.visibility = View.GONE
            }

        } else {
            // Every holder that is not a timeline holder is a loading row; the progress bar spins
            // with no progress value.
            val loadingViewHolder = viewHolderParam as ProgressViewHolder
            loadingViewHolder.progressBar.setIndeterminate(true)
        }
    }
    /**
     * View type 1 builds a timeline holder and 0 builds a loading holder; getItemViewType returns
     * only these two, so viewHolder is always assigned before the !!.
     */
    override fun onCreateViewHolder(
        recyclerView: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (i == 1) {
            // Tries the layout with web views first; an InflateException during that inflation
            // falls back to the layout without them.
            val inflatedView: View = try {
                LayoutInflater.from(recyclerView.context).inflate(
                    LayoutRes.item_view_timeline_other_profile,
                    recyclerView, false
                )

            } catch (exception: InflateException) {
                LayoutInflater.from(recyclerView.context).inflate(
                    LayoutRes.item_view_timeline_other_profile_no_webview,
                    recyclerView, false
                )
            }
            viewHolder = TimelineViewHolder(inflatedView)
        } else if (i == 0) {
            viewHolder = ProgressViewHolder(
                LayoutInflater.from(recyclerView.context).inflate(
                    LayoutRes.item_view_progress_bar,
                    recyclerView, false
                )
            )
        }
        return viewHolder!!
    }

    /**
     * Before a holder is reused, its web views are emptied and their data is cleared; holders from
     * the layout without web views skip all of this.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TimelineViewHolder) {
            // Cleanup runs only when both web views exist; they come from the same layout, so they
            // are present or absent together.
            if (holder.questionWebView != null) {
                if (holder.answerWebView != null) {

                    val questionWebView = holder.questionWebView
                    // Loading empty HTML drops the previous document and its resources.
                    // clearCache(true) clears the application-wide WebView cache, including disk
                    // files, not only this view's cache.
                    questionWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    holder.questionWebView.loadDataWithBaseURL(
                        "", "",
                        "text/html; charset=utf-8", "UTF-8", ""
                    )
                    questionWebView.clearCache(true)
                    questionWebView.clearFormData()
                    questionWebView.clearHistory()
                    questionWebView.clearMatches()
                    questionWebView.clearSslPreferences()

                    val cache = holder.answerWebView
                    cache.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    holder.answerWebView.loadDataWithBaseURL(
                        "", "",
                        "text/html; charset=utf-8", "UTF-8", ""
                    )
                    cache.clearCache(true)
                    cache.clearFormData()
                    cache.clearHistory()
                    cache.clearMatches()
                    cache.clearSslPreferences()

                }
            }

        }
    }

    /**
     * The null check covers a null list passed in from Java.
     */
    override fun getItemCount(): Int {
        return if (feed == null) 0 else feed.size
    }

    /**
     * Every row reports the same id, 0.
     */
    override fun getItemId(i: Int): Long {
        return 0L
    }

    /**
     * A null feed entry is the loading row (type 0); any other entry is a timeline row (type 1),
     * matching onCreateViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return if (feed[i] != null) 1 else 0
    }

    /**
     * Holds the views of one timeline row, looked up once at creation; the expand flags keep
     * per-row state between the layout listeners and the see-more clicks.
     */
    class TimelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val feedCard: LinearLayout
        val forumCard: LinearLayout
        val dateView: TextView
        val saveView: TextView
        val savedView: TextView
        val questionView: TextView
        val answerView: TextView
        val answerUserNameView: TextView
        val answerDateView: TextView
        val viewCountView: TextView
        val nameAndActionView: TextView
        val tagView: TextView
        val contentTitleView: TextView
        val uploadedByView: TextView
        val contentCountView: TextView
        val contentViewsView: TextView
        val contentRatingView: TextView
        val totalTimeView: TextView
        val totalQuestionView: TextView
        val userImage: ImageView
        val answerUserImage: ImageView
        val courseImage: ImageView
        val rateImage: ImageView
        val ratingCommentLayout: RelativeLayout
        val unattemptedLayout: LinearLayout
        val countLayout: LinearLayout
        val answerLayout: LinearLayout
        val defaultLayout: LinearLayout
        val votingLayout: LinearLayout
        val answerButtonLayout: LinearLayout
        val upvoteLayout: LinearLayout
        val upvoteText: TextView
        val bulletText: TextView
        val joiningDateText: TextView
        val seeMoreQuestionView: TextView
        val seeMoreAnswerView: TextView
        val shareProfileCard: CardView


        val buttonLayout: LinearLayout
        val viewLayout: LinearLayout
        val saveLayout: LinearLayout
        val shareLayout: LinearLayout
        val shareLayout2: LinearLayout
        val allShareLayout: LinearLayout
        // Null when the layout without web views was inflated
        val answerWebView: WebView?
        val questionWebView: WebView?
        val image: ImageView
        val contentImage: ImageView
        val joiningDateCard: CardView

        /**
         * Set to true at each bind and cleared by the first global layout callback, so line
         * counting happens once per bind.
         */
        var needsQuestionLineCheck = false
        /**
         * True while the question is expanded to 100 lines; reset to false on every bind.
         */
        var isQuestionExpanded = false
        var needsAnswerLineCheck = false
        var isAnswerExpanded = false

        /**
         * Every view is looked up by id in the inflated row; in the layout without web views the
         * two WebView lookups return null.
         */
        init {
            feedCard = view.findViewById(ViewIds.feed_card)
            forumCard = view.findViewById(ViewIds.forum_card)
            dateView = view.findViewById(ViewIds.tvDate)
            val shareView: TextView = view.findViewById(ViewIds.tvShare)
            saveView = view.findViewById(ViewIds.tvSave)
            savedView = view.findViewById(ViewIds.tvSaved)
            questionView = view.findViewById(ViewIds.tvQuestion)
            answerView = view.findViewById(ViewIds.tvAnswer)
            answerUserNameView = view.findViewById(ViewIds.tvAnswerUserName)
            answerDateView = view.findViewById(ViewIds.tvAnswerDate)
            viewCountView = view.findViewById(ViewIds.tvView)
            nameAndActionView = view.findViewById(ViewIds.tvNameAndAction)
            tagView = view.findViewById(ViewIds.tvTag)
            contentTitleView = view.findViewById(ViewIds.tvContentTitle)
            uploadedByView = view.findViewById(ViewIds.tvUploadedBy)
            val enrolledCountView: TextView =
                view.findViewById(ViewIds.tvEnrolledCount)
            contentCountView = view.findViewById(ViewIds.tvContentCount)
            contentViewsView = view.findViewById(ViewIds.tvContentViews)
            contentRatingView = view.findViewById(ViewIds.tvContentRating)
            val quizCountView: TextView = view.findViewById(ViewIds.tvQuizCount)
            val videoCountView: TextView =
                view.findViewById(ViewIds.tvVideoCount)
            totalTimeView = view.findViewById(ViewIds.tvTotalTime)
            totalQuestionView = view.findViewById(ViewIds.tvTotalQuestion)
            userImage = view.findViewById(ViewIds.ivUserImage)
            answerUserImage = view.findViewById(ViewIds.ivAnswerUserImage)
            courseImage = view.findViewById(ViewIds.ivCourseImage)
            image = view.findViewById(ViewIds.ivImage)
            rateImage = view.findViewById(ViewIds.imageViewRate)
            contentImage = view.findViewById(ViewIds.imageViewContent)
            ratingCommentLayout = view.findViewById(ViewIds.rlRatingCommentLayout)
            unattemptedLayout = view.findViewById(ViewIds.llUnAttempted)
            countLayout = view.findViewById(ViewIds.llCountLayout)
            answerLayout = view.findViewById(ViewIds.llAnswerLayout)
            defaultLayout = view.findViewById(ViewIds.llDefaultLayout)
            votingLayout = view.findViewById(ViewIds.llVotingLayout)
            answerButtonLayout = view.findViewById(ViewIds.llAnswerButton)
            upvoteLayout = view.findViewById(ViewIds.llUpvote)
            upvoteText = view.findViewById(ViewIds.tvUpvote)
            bulletText = view.findViewById(ViewIds.tvBullet)
            joiningDateText = view.findViewById(ViewIds.tvJoiningDate)
            seeMoreQuestionView = view.findViewById(ViewIds.tvSeeMore)
            seeMoreAnswerView = view.findViewById(ViewIds.tvSeeMore2)
            val shareProfileView: TextView =
                view.findViewById(ViewIds.tvShareProfile)
            val walletAmountView: TextView =
                view.findViewById(ViewIds.tvWalletAmount)
            val userActionLayout: LinearLayout = view.findViewById(ViewIds.llUserAction)
            buttonLayout = view.findViewById(ViewIds.llButtonLayout)
            viewLayout = view.findViewById(ViewIds.llView)
            saveLayout = view.findViewById(ViewIds.llSave)
            shareLayout = view.findViewById(ViewIds.llShare)
            shareLayout2 = view.findViewById(ViewIds.llShare2)
            val timelineLayout: LinearLayout = view.findViewById(ViewIds.llTimeline)
            allShareLayout = view.findViewById(ViewIds.llAllShare)
            answerWebView = view.findViewById(ViewIds.wvAnswer)
            questionWebView = view.findViewById(ViewIds.wvQuestion)
            joiningDateCard = view.findViewById(ViewIds.cvJoiningDate)
            val rootCard: CardView = view.findViewById(ViewIds.cvRoot)
            shareProfileCard = view.findViewById(ViewIds.cvShareProfile)
        }
    }

    /**
     * Holder for the loading row shown for null feed entries.
     */
    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(ViewIds.progressBar)
    }
}
