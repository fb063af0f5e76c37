package com.valmerix.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.InflateException
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.ColorResources
import com.valmerix.DrawableIds
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.DispatchClickListener
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.ItemClickHandler
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedCourseActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.BundleCourse
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.ChatList
import com.valmerix.datamodels.ClassGroupItem
import com.valmerix.datamodels.FeedItem2
import com.valmerix.datamodels.FeedPage
import com.valmerix.datamodels.StudyGroup
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.Test
import com.valmerix.databinding.CountryCodeDialogBinding
import com.valmerix.databinding.DiscussOptionsBinding
import com.valmerix.databinding.LearnEarnBannerBinding
import com.valmerix.databinding.MultiRootBinding
import com.valmerix.databinding.MyClassesBinding
import com.valmerix.databinding.PerMonthBannerBinding
import com.valmerix.databinding.PromoBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.databinding.RewardBannerBinding
import com.valmerix.databinding.RoundedImageBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.databinding.TruecallerErrorDialogBinding
import com.valmerix.databinding.WatermarkBinding
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.DiscusQuestionsActivity
import com.valmerix.util.CircleCropTransformation
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.text.DecimalFormat
import java.util.Objects
import androidx.viewbinding.ViewBindings
import com.valmerix.util.DisplayUtils
import com.valmerix.util.AppNavigator
import com.valmerix.util.BundleUtils

/**
 * Adapter for the discuss feed: feed cards plus the section rows for recommended people,
 * study groups, classes, packages, recommended tests and featured content.
 */
class FeedAdapter constructor(
    val activity: Activity,
    val feedItems: ArrayList<FeedItem2>,
    val feedType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Time of the latest ACTION_DOWN on any question or answer web view. It is one field shared by
     * every row's touch listener, and ACTION_UP reads it back to decide whether the gesture was
     * short enough to count as a tap on the forum card.
     */
    var lastTapTime: Long = 0
    /**
     * Created by bindBundles for the buy-together list and null until bundles have been bound. The
     * view-all click changes its itemCount inside a try block, so a missing adapter there is only
     * printed.
     */
    var bundleAdapter: BuyTogetherAdapter? = null
    /**
     * Formats ratings with at most one decimal digit and drops a trailing zero, so 3.67 becomes
     * "3.7" and 4.0 becomes "4".
     */
    val decimalFormat = DecimalFormat("#.#")
    /**
     * Buy-together courses owned by the adapter. bindBundles clears and refills this list, and the
     * classes row calls loadBundles or the view model again only while it is empty.
     */
    val bundleList = ArrayList<BundleCourse>()
    /**
     * Packages shown in the classes row. bindStudyPackages fills this list, possibly with a
     * placeholder entry first, and a non-empty list stops later binds from fetching again.
     */
    val studyPackageList = ArrayList<StudyPackage>()
    /**
     * Assigned only by the secondary constructor. Every offline branch in onBindViewHolder uses it
     * with !!, so those branches require an adapter made with that constructor.
     */
    var viewModel: DiscussTabViewModel? = null
    /**
     * Firebase Analytics instance used for every logEvent call in the bind code and the click
     * listeners.
     */
    val analytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(activity)
    /**
     * Supplies the session token sent with every API call here. It also supplies userData (profile
     * picture and referral flag) and isSubscribed, which hides reward banners and controls the
     * placeholder package.
     */
    val userCacheManager: UserCacheManager = UserCacheManager(activity)
    /**
     * Study groups for the discuss row. This same list object is passed to chatGroupAdapter, and
     * bindChatGroups refills it in place with clear and addAll rather than reassigning it.
     */
    val chatGroups = ArrayList<StudyGroup>()
    /**
     * People shown in the people row. While this list is empty, each bind of a PeopleViewHolder
     * fetches again; showRecommendedPeople fills it so later binds skip the fetch.
     */
    val recommendedPeople = ArrayList<ChatList>()
    /**
     * Built once over chatGroups. bindChatGroups sets its count to at most three and attaches it
     * to the discuss row's ListView.
     */
    val chatGroupAdapter: GroupListAdapter = GroupListAdapter(activity, chatGroups)
    /**
     * Featured feed items left after bindStaticContent drops entries that have neither a course
     * name nor a content name. An empty list makes the featured row fetch again.
     */
    val featuredItems = ArrayList<FeedItem2>()
    val featuredContentAdapter: FeaturedContentAdapter =
        FeaturedContentAdapter(activity, featuredItems)
    /**
     * Default SharedPreferences, read here for the category (catId, catName), the coupon code,
     * reward amounts, currency, the pricing banner flag, the discuss visit count and the saved
     * recommended tests.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    /**
     * Class list created by the secondary constructor and handed to myClassesAdapter. It is null
     * with the primary constructor, and bindMyClasses dereferences it with !!.
     */
    var myClasses: ArrayList<ClassGroupItem>? = null
    /**
     * Adapter over myClasses. bindMyClasses limits its count to three rows.
     */
    var myClassesAdapter: GroupListAdapter2? = null
    /**
     * Called when the create-group layout in the classes row is clicked. Only the secondary
     * constructor sets it, and the click uses !!.
     */
    var createGroupListener: OnCreateGroupListener? = null
    /**
     * CSS color string for the theme's pure_black color, used in the HTML name spans and as the
     * web view text color. init builds it as "#" followed by six uppercase hex digits.
     */
    val pureBlackHex: String
    /**
     * CSS color string for screen_bg_white, used as the background color inside the question and
     * answer web views.
     */
    val bgWhiteHex: String

    init {
        Typeface.createFromAsset(activity.assets, "fonts/lato_regular.ttf")
        Typeface.createFromAsset(activity.assets, "fonts/lato_bold.ttf")
        // Masking with 0xffffff drops the alpha byte, so %06X yields exactly six digits. A color
        // of 0x80FF0000 becomes 0xFF0000 and then "#FF0000"; opaque black 0xFF000000 becomes
        // "#000000".
        pureBlackHex = StringBuilder("#").append(String.format("%06X", ContextCompat.getColor(activity, ColorResources.pure_black) and 0xffffff)).toString()
        bgWhiteHex = StringBuilder("#").append(String.format("%06X", ContextCompat.getColor(activity, ColorResources.screen_bg_white) and 0xffffff)).toString()
    }

    /**
     * Used by screens that show the classes section. It delegates with feedType "topAnswered",
     * then supplies the view model, the class list with its GroupListAdapter2 and the create-group
     * callback, none of which the primary constructor sets. The primary init block has already
     * built the color strings before this body runs.
     */
    constructor(
        activity: Activity,
        feedItems: ArrayList<FeedItem2>,
        createGroupListener: OnCreateGroupListener,
        groupSelectListener: GroupListAdapter2.GroupSelectListener,
        viewModel: DiscussTabViewModel
    ) : this(activity, feedItems, "topAnswered") {
        this.viewModel = viewModel
        // One list instance is both stored as myClasses and given to GroupListAdapter2, and
        // bindMyClasses later refills myClasses in place with clear and addAll.
        val classes = ArrayList<ClassGroupItem>()
        this.myClasses = classes
        this.myClassesAdapter = GroupListAdapter2(activity, classes, groupSelectListener)
        this.createGroupListener = createGroupListener
    }

    /**
     * Implemented by the host to react to a tap on the create-group layout in the classes row.
     * onCreateGroup takes no arguments and returns nothing.
     */
    interface OnCreateGroupListener {
        fun onCreateGroup()
    }

    /**
     * Holder for view type 0, the loading row given to positions without a usable feed item.
     * onBindViewHolder only makes its bar indeterminate.
     */
    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = itemView.findViewById(ViewIds.progressBar)
    }

    /**
     * Holder for view type 2, the recommended people row. onCreateViewHolder builds it only after
     * finding the people list, the space view and the leaderboard text.
     */
    class PeopleViewHolder(val binding: ShareDialogBinding) :
        RecyclerView.ViewHolder(binding.root as LinearLayout)

    /**
     * Holder for view type 3, the discuss row with its options, reward banner and study group
     * list.
     */
    class DiscussViewHolder(val binding: CountryCodeDialogBinding) :
        RecyclerView.ViewHolder(binding.linearRoot)

    /**
     * Holder for view type 4, the post-type row. It shows the signed-in user's picture, and its
     * post layout is handled by PostTypeSheetListener.
     */
    class PostTypeViewHolder(val binding: RoundedImageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Holder for view type 5, the horizontal recommended tests row.
     */
    class RecommendedTestsViewHolder(val binding: MultiRootBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for view type 6. The binding is used only to reach the root view, and
     * onBindViewHolder has no branch for this holder.
     */
    class BannerViewHolder(binding: ShareDialogBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for view type 7, the classes row. It also carries the buy-together list, study
     * packages, the learn-earn banner and the per-month pricing banner.
     */
    class MyClassesViewHolder(val binding: MyClassesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for view type 8, the featured content list with its watermark footer.
     */
    class FeaturedContentViewHolder(val binding: TruecallerErrorDialogBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder built by onCreateViewHolder for view type 9 from a CardView root and its view-all
     * text.
     */
    class MoreViewHolder(binding: PromoBinding) : RecyclerView.ViewHolder(binding.rootGroup as CardView)

    /**
     * Holder for view type 1, an ordinary feed card. It resolves every child view once in its
     * field initializers, so binds do not search the view tree again.
     */
    class FeedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Expand and collapse flags for the question and answer text. onBindViewHolder resets all
         * four on each bind, so a recycled holder does not keep the previous item's state.
         */
        var showAnswerContent = false
        var showQuestionContent = false
        var collapseAnswer = false
        var collapseQuestion = false
        val separatorView: View = itemView.findViewById(ViewIds.viewSeparator)
        val spaceView: View = itemView.findViewById(ViewIds.space)
        val cardView: CardView = itemView.findViewById(ViewIds.mCardView)
        val answerLayout: LinearLayout = itemView.findViewById(ViewIds.llAnswer)
        val forumCard: LinearLayout = itemView.findViewById(ViewIds.forum_card)
        val saveText: TextView = itemView.findViewById(ViewIds.tvSave)
        val questionText: TextView = itemView.findViewById(ViewIds.tvQuestion)
        val answerText: TextView = itemView.findViewById(ViewIds.tvAnswer)
        val answerCountText: TextView = itemView.findViewById(ViewIds.tvAnswerCount)
        val viewText: TextView = itemView.findViewById(ViewIds.tvView)
        val nameAndActionText: TextView = itemView.findViewById(ViewIds.tvNameAndAction)
        val adNameAndActionText: TextView = itemView.findViewById(ViewIds.tvNameAndActionOnlyForAd)
        val adUserImage: ImageView = itemView.findViewById(ViewIds.ivUserImageOnlyForAd)
        val adUserActionLayout: RelativeLayout = itemView.findViewById(ViewIds.llUserActionOnlyForAd)
        val contentTitleText: TextView = itemView.findViewById(ViewIds.tvContentTitle)
        val uploadedByText: TextView = itemView.findViewById(ViewIds.tvUploadedBy)
        val enrolledCountText: TextView = itemView.findViewById(ViewIds.tvEnrolledCount)
        val contentCountText: TextView = itemView.findViewById(ViewIds.tvContentCount)
        val contentViewsText: TextView = itemView.findViewById(ViewIds.tvContentViews)
        val contentRatingText: TextView = itemView.findViewById(ViewIds.tvContentRating)
        val quizCountText: TextView = itemView.findViewById(ViewIds.tvQuizCount)
        val totalTimeText: TextView = itemView.findViewById(ViewIds.tvTotalTime)
        val totalQuestionText: TextView = itemView.findViewById(ViewIds.tvTotalQuestion)
        val referText: TextView = itemView.findViewById(ViewIds.tvRefer)
        val alertTitleText: TextView = itemView.findViewById(ViewIds.tvAlertTitle)
        val statementText: TextView = itemView.findViewById(ViewIds.tvStatement)
        val shareCodeText: TextView = itemView.findViewById(ViewIds.tvShareCode)
        val userImage: ImageView = itemView.findViewById(ViewIds.ivUserImage)
        val courseImage: ImageView = itemView.findViewById(ViewIds.ivCourseImage)
        val referImage: ImageView = itemView.findViewById(ViewIds.ivRefer)
        val ratingCommentLayout: RelativeLayout = itemView.findViewById(ViewIds.rlRatingCommentLayout)
        val unattemptedLayout: LinearLayout = itemView.findViewById(ViewIds.llUnAttempted)
        val countLayout: LinearLayout = itemView.findViewById(ViewIds.llCountLayout)
        val defaultLayout: LinearLayout = itemView.findViewById(ViewIds.llDefaultLayout)
        val seeMoreText: TextView = itemView.findViewById(ViewIds.tvSeeMore)
        val seeMoreText2: TextView = itemView.findViewById(ViewIds.tvSeeMore2)
        val referralView: View = itemView.findViewById(ViewIds.referral)
        val userActionLayout: RelativeLayout = itemView.findViewById(ViewIds.llUserAction)
        val viewLayout: LinearLayout = itemView.findViewById(ViewIds.llView)
        val saveLayout: LinearLayout = itemView.findViewById(ViewIds.llSave)
        val shareLayout: LinearLayout = itemView.findViewById(ViewIds.llShare)
        /**
         * Both web views are nullable because onCreateViewHolder may fall back to the layout
         * without web views. The bind code checks for null and uses the plain TextView when a web
         * view is absent.
         */
        val answerWebView: WebView? = itemView.findViewById(ViewIds.wvAnswer)
        val questionWebView: WebView? = itemView.findViewById(ViewIds.wvQuestion)

        init {
            itemView.findViewById<TextView>(ViewIds.tvVideoCount)
            itemView.findViewById<TextView>(ViewIds.tvCancel)
            itemView.findViewById<RelativeLayout>(ViewIds.rlApply)
            itemView.findViewById<LinearLayout>(ViewIds.llAnswerLayout)
            itemView.findViewById<LinearLayout>(ViewIds.llButtonLayout)
            itemView.findViewById<EditText>(ViewIds.etReferralCode)
        }
    }

    /**
     * Maps a position to a view type through the item's type code: 0 gives 4, 1001 gives 2, 1002
     * gives 3, 1003 gives 5, 1006 gives 6, 1007 gives 7 and 1008 gives 8. Every other code, for
     * example 18, gives the feed card type 1. A position outside feedItems gives 0, the progress
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position<feedItems.size && feedItems[position]!=null) {
            when(feedItems[position].type) {
                0 -> 4
                1001->2
                1002->3
                1003->5
                1006->6
                1007->7
                1008->8
                else -> 1
            }
        } else 0
    }

    /**
     * Binds by holder class rather than by view type, so each branch below matches one holder
     * created by onCreateViewHolder. Section branches start loads whose callbacks update the same
     * holder later. Click listeners are set again on every bind, replacing those from the previous
     * item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before the holder checks, so every branch, including the section rows,
        // requires position to be inside feedItems. getItemCount returns the list's size, which
        // keeps RecyclerView positions in range.
        val item = feedItems[position]
        if (holder is PostTypeViewHolder) {
            holder.binding.linearThird.visibility = View.VISIBLE
            // Starts as an empty string, so a missing userData makes the emptiness check below
            // skip the picture load.
            var userImage: String? = ""
            if (userCacheManager.userData != null) {
                userImage = userCacheManager.userData!!.profilePic
            }
            if (!TextUtils.isEmpty(userImage)) {
                // Spaces in the picture address become '+' before Picasso loads it, so "my
                // pic.jpg" is requested as "my+pic.jpg". The result is circle-cropped and scaled
                // to fill the view.
                val picassoCreatorC = com.squareup.picasso.Picasso.get().load(userImage!!.replace(" ", "+"))
                picassoCreatorC.transform(CircleCropTransformation())
                picassoCreatorC.fit()
                picassoCreatorC.centerCrop()
                picassoCreatorC.into(holder.binding.image)
            }
            // Tapping the picture opens the signed-in user's own profile, using the cached user id
            // rather than anything from the feed item.
            holder.binding.image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.openProfile(activity, userCacheManager.userId.toString())
                }
            })
            holder.binding.linearSecond.setOnClickListener(PostTypeSheetListener(this))
        } else if (holder is FeedItemViewHolder) {
            val itemH = holder
            // Inside HomeActivity the top space is always hidden. Elsewhere only position 0 sets
            // it visible, and other positions keep whatever visibility the recycled view last had.
            if (activity is HomeActivity) {
                itemH.spaceView.visibility = View.GONE
            } else if (position==0) {
                itemH.spaceView.visibility = View.VISIBLE
            }
            if (holder.bindingAdapterPosition == 6) {
                itemH.separatorView.visibility = View.VISIBLE
            } else {
                if (position==feedItems.size-2) {
                    itemH.separatorView.visibility = View.VISIBLE
                } else itemH.separatorView.visibility = View.VISIBLE
            }
            // Reset before any text is bound, so the see-more toggles attached further down start
            // from shown, uncollapsed content.
            itemH.showAnswerContent = true
            itemH.collapseAnswer = false
            itemH.showQuestionContent = true
            itemH.collapseQuestion = false
            // Only the first entry of a comma-separated value is used, and "http:" is upgraded to
            // "https:". For example, "http:a.png,http:b.png" loads "https:a.png".
            if (!TextUtils.isEmpty(item.userImage)) {
                var image = item.userImage
                if (image.contains(",")) {
                    val imageArray = image.split(",")
                    image = imageArray[0]
                }
                image = image.replace("http:", "https:")
                // The same picture goes into both the normal header image and the ad-only header
                // image, because which header is visible is decided further down.
                val picassoCreator =
                    com.squareup.picasso.Picasso.get().load(image.replace(" ", "+"))
                picassoCreator.placeholder(DrawableIds.user_icon_placeholder)
                picassoCreator.fit()
                picassoCreator.centerCrop()
                picassoCreator.into(itemH.userImage)
                val picassoCreatorOnlyForAd = com.squareup.picasso.Picasso.get()
                    .load(image.replace(" ", "+"))
                picassoCreatorOnlyForAd.placeholder(DrawableIds.user_icon_placeholder)
                picassoCreatorOnlyForAd.fit()
                picassoCreatorOnlyForAd.centerCrop()
                picassoCreatorOnlyForAd.into(itemH.adUserImage)
            }
            // Only DiscusQuestionsActivity gets the discuss header wording, the ad header for type
            // 59 and the last-row separator rule; every other host uses the answer-count wording.
            val isDiscuss = activity is DiscusQuestionsActivity
            val nameAndAction: String
            // Outside the discuss screen the answer shortcut and the ad header are hidden, and the
            // header text comes from the item. Type 59 gives the joined-count text. An answerCount
            // other than empty, "0" or "1" gives "<name> and N others answered", so "5" gives
            // "Name and 5 others answered". "0" gives "asked a question"; null, empty or "1" gives
            // "answered".
            if (!isDiscuss) {
                itemH.answerLayout.visibility = View.GONE
                itemH.userActionLayout.visibility = View.VISIBLE
                itemH.adUserActionLayout.visibility = View.GONE
                // The name is wrapped in a bold span colored with pureBlackHex, for example "<span
                // style='color:#000000;'> <b>Name</b></span>". CommonUtil.htmlToSpanned converts
                // it to styled text after this block.
                val userNameHtml = "<span style='color:" + pureBlackHex + ";'> <b>" + item.userName + "</b></span>"
                nameAndAction = if (item.type == 59) {
                    userNameHtml + " and " + item.joinedCount + " others joined Learnly Infinity"
                } else if (!TextUtils.isEmpty(item.answerCount) && !item.answerCount.equals("0", ignoreCase = true)
                    && !item.answerCount.equals("1", ignoreCase = true)
                ) {
                    "$userNameHtml and " + item.answerCount + " others answered"
                } else if (item.answerCount != null && item.answerCount.equals("0", ignoreCase = true)) {
                    "$userNameHtml asked a question"
                } else {
                    "$userNameHtml answered"
                }
            } else {
                // On the discuss screen the answer shortcut shows only when feedType equals
                // "difficultUnanswered", ignoring case; any other or empty feedType hides it.
                if (!TextUtils.isEmpty(feedType) && feedType.equals("difficultUnanswered", ignoreCase = true)) {
                    itemH.answerLayout.visibility = View.VISIBLE
                } else {
                    itemH.answerLayout.visibility = View.GONE
                }
                val userNameHtml = "<span style='color:" + pureBlackHex + ";'> <b>" + item.userName + "</b></span>"
                // A type 59 item swaps headers on the discuss screen: the ad header gets the
                // joined-count text and becomes visible while the normal header is hidden.
                // nameAndAction is still computed for the hidden header below.
                if (item.type == 59) {
                    val adText = userNameHtml + " and " + item.joinedCount + " others joined Learnly Infinity"
                    itemH.adNameAndActionText.text = CommonUtil.htmlToSpanned(adText)
                    itemH.adUserActionLayout.visibility = View.VISIBLE
                    itemH.userActionLayout.visibility = View.GONE
                }
                // Discuss wording depends only on feedType: "recentUnanswered" in any case gives
                // "<name> answered", and every other value gives "<name> asked a question".
                nameAndAction = if (!TextUtils.isEmpty(feedType) && feedType.equals("recentUnanswered", ignoreCase = true)) {
                    "<span style='color:" + pureBlackHex + ";'><b> " + item.userName + "</b></span> <b>answered</b>"
                } else {
                    "<span style='color:" + pureBlackHex + ";'><b> " + item.userName + "</b></span> <b>asked a question</b>"
                }
                // On the discuss screen only the last position drops the separator, overriding the
                // visibility set earlier in this bind.
                if (position == feedItems.size - 1) {
                    itemH.separatorView.visibility = View.GONE
                } else {
                    itemH.separatorView.visibility = View.VISIBLE
                }
            }
            itemH.nameAndActionText.text = CommonUtil.htmlToSpanned(nameAndAction)
            // The "by <uploader>" line shows when uploadedBy is set and the type is not 7. The
            // test and content blocks further down set this view's visibility again, and because
            // they run later their setting is the one that stays.
            if (!TextUtils.isEmpty(item.uploadedBy) && item.type != 7) {
                itemH.uploadedByText.visibility = View.VISIBLE
                itemH.uploadedByText.text =
                    String.format("by %s", item.uploadedBy)
            } else {
                itemH.uploadedByText.visibility = View.GONE
            }
            val contentType = item.type
            // Type 59 is the promotion card. The content card is shown; the forum card, the
            // unattempted layout and the rating layout are hidden; the title and image are fixed.
            // Its ad header shows only on the discuss screen.
            if (contentType == 59) {
                if (isDiscuss) {
                    itemH.adUserActionLayout.visibility = View.VISIBLE
                } else itemH.adUserActionLayout.visibility = View.GONE
                itemH.cardView.visibility = View.VISIBLE
                itemH.forumCard.visibility = View.GONE
                itemH.unattemptedLayout.visibility = View.GONE
                itemH.contentTitleText.text = "Unlimited Tests, Videos and Notes"
                itemH.courseImage.setImageResource(DrawableIds.ic_infinity_newer)
                itemH.ratingCommentLayout.visibility = View.GONE
            }
            // Picks the card by type code. Course codes show the content card titled with
            // courseName, and content codes show it titled with contentName. Question codes 18 to
            // 23 and 43 show the forum card with the question and answer text. Other codes,
            // including 59, leave the cards as they were.
            when (contentType) {
                1, 2, 3, 7, 8, 11, 13, 15, 16, 17, 45 -> {
                    itemH.cardView.visibility = View.VISIBLE
                    itemH.forumCard.visibility = View.GONE
                    itemH.contentTitleText.text = item.courseName
                    itemH.contentTitleText.gravity = Gravity.START
                }
                4, 5, 6, 9, 10, 12, 14, 44 -> {
                    itemH.cardView.visibility = View.VISIBLE
                    itemH.forumCard.visibility = View.GONE
                    itemH.contentTitleText.text = item.contentName
                    itemH.contentTitleText.gravity = Gravity.START
                }
                18, 19, 20, 21, 22, 23, 43 -> {
                    if (isDiscuss && holder.bindingAdapterPosition == 3) {
                        if (item.type == 59) {
                            logInfinityBannerView()
                            itemH.adUserActionLayout.visibility = View.VISIBLE
                            itemH.contentTitleText.text = "Unlimited Tests, Videos and Notes"
                            itemH.cardView.visibility = View.VISIBLE
                        }
                    } else {
                        // Apart from the discuss position-3 case above, question types hide the
                        // content card and the ad header, so only the forum card shows.
                        itemH.adUserActionLayout.visibility = View.GONE
                        itemH.cardView.visibility = View.GONE
                    }
                    itemH.forumCard.visibility = View.VISIBLE
                    // The question goes to the plain TextView unless it contains "<img", "<sub" or
                    // "<sup" and a question web view exists; by operator precedence, a missing web
                    // view always forces the TextView. For example, "<p>Find x</p>" uses the
                    // TextView and "x<sup>2</sup>" uses the web view.
                    if (!TextUtils.isEmpty(item.question)) {
                        val questionWebView = itemH.questionWebView
                        if (!item.question.contains("<img") && !item.question.contains("<sub")
                            && !item.question.contains("<sup") || questionWebView == null
                        ) {
                            itemH.questionText.visibility = View.VISIBLE
                            questionWebView?.visibility = View.GONE
                            // The HTML is converted and then flattened to a trimmed plain string
                            // before display.
                            itemH.questionText.text = (CommonUtil.htmlToSpanned(item.question).toString()).trim()
                            itemH.questionText.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            // Images are limited to the web view's width: both the uploadedImage
                            // class attribute and every "<img " tag get an inline max-width of
                            // 100%.
                            var replaceTest =
                                item.question.replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                            replaceTest =
                                replaceTest.replace("<img ", "<img style=\"max-width: 100%\" ")
                            replaceTest = replaceTest.replace("\"", "\"")
                            questionWebView.isVerticalScrollBarEnabled = false
                            questionWebView.isHorizontalScrollBarEnabled = false
                            itemH.questionText.visibility = View.GONE
                            questionWebView.visibility = View.VISIBLE
                            // Loading about:blank first clears the page left over from the item
                            // this recycled web view showed before.
                            questionWebView.loadUrl("about:blank")
                            val text = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " +
                                    pureBlackHex + "; background-color: " + bgWhiteHex +
                                    ";}</style> <body style='margin: 0; padding: 0'><b>" + replaceTest + "</b></body>"
                            questionWebView.loadDataWithBaseURL(
                                "file:///android_asset/", text.replace(
                                    "#0;",
                                    "#000;"
                                ), "text/html; charset=utf-8", "UTF-8", ""
                            )
                            // A short tap on the web view acts as a click on the card.
                            questionWebView.setOnTouchListener(object : View.OnTouchListener {
                                @SuppressLint("ClickableViewAccessibility")
                                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                                    // Every event is consumed by returning true, so the web view's
                                    // own touch handling never runs. A press becomes
                                    // forumCard.performClick only when ACTION_UP arrives within
                                    // the tap timeout plus 50 ms of ACTION_DOWN. With a 100 ms tap
                                    // timeout, lifting after 120 ms opens the question and lifting
                                    // after 200 ms does nothing.
                                    if (event.action == MotionEvent.ACTION_DOWN) {
                                        lastTapTime = System.currentTimeMillis()
                                    } else if (event.action == MotionEvent.ACTION_UP) {
                                        val now = System.currentTimeMillis()
                                        val elapsed = now - lastTapTime
                                        if (elapsed <= ViewConfiguration.getTapTimeout() + 50) {
                                            holder.forumCard.performClick()
                                        }
                                    }
                                    return true
                                }
                            })
                        }
                    }
                    // Answers switch to the web view only when they contain "<img" and an answer
                    // web view exists. Unlike the question, "<sub" or "<sup" alone keeps the plain
                    // TextView.
                    if (!TextUtils.isEmpty(item.answer)) {
                        val answerWebView = itemH.answerWebView
                        if (item.answer.contains("<img") && answerWebView != null) {
                            var replaceTest = item.answer
                                .replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                            replaceTest = replaceTest.replace("<img ", "<img style=\"max-width: 100%\" ")
                            replaceTest = replaceTest.replace("\"", "\"")
                            answerWebView.isVerticalScrollBarEnabled = false
                            answerWebView.isHorizontalScrollBarEnabled = false
                            answerWebView.loadUrl("about:blank")
                            answerWebView.loadDataWithBaseURL(
                                "",
                                null,
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                            )
                            // The answer stylesheet targets "body *" with !important, forcing the
                            // text and background colors on every nested element. Unlike the
                            // question wrapper, it does not make the text bold.
                            val text = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body *{color: " +
                                    pureBlackHex + "!important; background-color: " + bgWhiteHex +
                                    "!important;}</style> <body style='margin: 0; padding: 0'>" + replaceTest + "</body>"
                            answerWebView.loadDataWithBaseURL(
                                "file:///android_asset/", text.replace(
                                    "#0;",
                                    "#000;"
                                ), "text/html; charset=utf-8", "UTF-8", ""
                            )
                            answerWebView.visibility = View.VISIBLE
                            itemH.answerText.visibility = View.GONE
                            // Applies the same short-tap rule as the question web view and shares
                            // lastTapTime with it, so a tap on the answer also opens the question
                            // through forumCard.
                            answerWebView.setOnTouchListener(object : View.OnTouchListener {
                                @SuppressLint("ClickableViewAccessibility")
                                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                                    if (event.action == MotionEvent.ACTION_DOWN) {
                                        lastTapTime = System.currentTimeMillis()
                                    } else if (event.action == MotionEvent.ACTION_UP) {
                                        val now = System.currentTimeMillis()
                                        val elapsed = now - lastTapTime
                                        if (elapsed <= ViewConfiguration.getTapTimeout() + 50) {
                                            holder.forumCard.performClick()
                                        }
                                    }
                                    return true
                                }
                            })
                        } else {
                            // Without images the answer is shown as plain text. The regex removes
                            // every opening or closing div tag, the rest goes through
                            // htmlToSpanned, and a single pass turns each pair of newlines into
                            // one. So "<div>A</div><div>B</div>" becomes "AB", and three newlines
                            // in a row become two.
                            itemH.answerText.text = CommonUtil.htmlToSpanned(
                                item.answer.replace("</*div.*?>".toRegex(), "")
                            )
                                .toString().replace("\n\n", "\n")
                            itemH.answerText.movementMethod = LinkMovementMethod.getInstance()
                            itemH.answerText.visibility = View.VISIBLE
                            answerWebView?.visibility = View.GONE
                        }
                    } else {
                        // An empty answer hides both the answer text and the answer count.
                        itemH.answerText.visibility = View.GONE
                        itemH.answerCountText.visibility = View.GONE
                    }
                }
                else -> {}
            }
            // Types 12, 9 and 44 are shown as tests: attempt label, test icon, no uploader line,
            // and the unattempted layout with duration and question count. The count and rating
            // layouts are hidden.
            if (12 == item.type || 9 == item.type || 44 == item.type) {
                itemH.viewText.setText(StringResources.attempt)
                itemH.courseImage.setImageResource(DrawableResources.icon_test_new)
                itemH.uploadedByText.setVisibility(View.GONE)
                itemH.unattemptedLayout.setVisibility(View.VISIBLE)
                if (!TextUtils.isEmpty(item.duration)) {
                    itemH.totalTimeText.visibility = View.VISIBLE
                    // One exact duration string is shown with the no_limit text. Any other
                    // non-empty value is printed as minutes, so "60" becomes "60 mins".
                    if (item.duration == "518400") {
                        itemH.totalTimeText.setText(StringResources.no_limit)
                    } else itemH.totalTimeText.text = String.format(
                        "%s mins",
                        item.duration
                    )
                } else {
                    itemH.totalTimeText.visibility = View.GONE
                }
                // A question count of "25" is shown as "25 Ques"; an empty count hides the view.
                if (!TextUtils.isEmpty(item.questionCount)) {
                    itemH.totalQuestionText.text = String.format(
                        "%s Ques",
                        item.questionCount
                    )
                    itemH.totalQuestionText.visibility = View.VISIBLE
                } else {
                    itemH.totalQuestionText.visibility = View.GONE
                }
                itemH.countLayout.visibility = View.GONE
                itemH.ratingCommentLayout.visibility = View.GONE
            } else {
                // Non-test items with a contentType, or of type 45, are shown as content: view
                // label, uploader line, and the rating and comment layout. Views appear as "%s
                // views" only when viewCount parses to more than zero, so "120" shows "120 views"
                // and "0" hides the text.
                if (!TextUtils.isEmpty(item.contentType) || item.type == 45) {
                    itemH.viewText.setText(StringResources.view)
                    itemH.uploadedByText.setVisibility(View.VISIBLE)
                    itemH.unattemptedLayout.setVisibility(View.GONE)
                    itemH.countLayout.setVisibility(View.GONE)
                    itemH.ratingCommentLayout.setVisibility(View.VISIBLE)
                    if (!TextUtils.isEmpty(item.viewCount)
                        && item.viewCount.toInt() > 0
                    ) {
                        itemH.contentViewsText.visibility = View.VISIBLE
                        itemH.contentViewsText.text = String.format(
                            "%s views",
                            item.viewCount
                        )
                    } else {
                        itemH.contentViewsText.visibility = View.GONE
                    }
                    // A rating shows only when it is non-empty, passes CommonUtil.isNumeric and is
                    // above zero. It is formatted through decimalFormat, so "3.67" appears as "3.7
                    // stars".
                    if (!TextUtils.isEmpty(item.rating) && CommonUtil.isNumeric(item.rating) && item.rating
                            .toDouble() > 0.0
                    ) {
                        itemH.contentRatingText.visibility = View.VISIBLE
                        val rating = item.rating.toDouble()
                        val ratingString =
                            decimalFormat.format(rating)
                        itemH.contentRatingText.text = String.format(
                            "%s stars",
                            ratingString
                        )
                    } else {
                        itemH.contentRatingText.visibility = View.GONE
                    }

                    // The image follows contentType: "c" uses the video icon, and "t" and "p" use
                    // the document icon. "v" loads a thumbnail through
                    // CommonUtil.loadContentThumbnail from the content and thumbnail URLs. Any
                    // other value leaves courseImage as it was.
                    when (item.contentType) {
                        "c" -> {
                            itemH.courseImage.setImageResource(DrawableResources.icon_vimeo_video)
                        }
                        "t", "p" -> itemH.courseImage.setImageResource(DrawableResources.icon_doc_new)
                        "v" -> CommonUtil.loadContentThumbnail(
                            activity, itemH.courseImage, item.contentUrl, item.thumbnailUrl, "v",
                            false
                        )
                    }
                } else if (item.type == 7) {
                    // A type 7 item without a contentType is a course card. The course image loads
                    // through Picasso with a placeholder, and the enrolled user count goes through
                    // CommonUtil.formatCount. Document, test and video counts are shown only when
                    // they parse above zero.
                    itemH.viewText.setText(StringResources.view)
                    itemH.uploadedByText.setVisibility(View.VISIBLE)
                    itemH.unattemptedLayout.setVisibility(View.GONE)
                    itemH.countLayout.setVisibility(View.VISIBLE)
                    itemH.ratingCommentLayout.setVisibility(View.GONE)
                    if (!TextUtils.isEmpty(item.courseImage)) {
                        val picassoCreator = com.squareup.picasso.Picasso.get().load(item.courseImage)
                        picassoCreator.placeholder(DrawableIds.no_image_icon)
                        picassoCreator.into(itemH.courseImage)
                    }
                    if (!TextUtils.isEmpty(item.enrolledCount)
                        && item.enrolledCount.toInt() > 0
                    ) {
                        itemH.enrolledCountText.visibility = View.VISIBLE
                        itemH.enrolledCountText.text = String.format(
                            "%s users",
                            CommonUtil.formatCount(item.enrolledCount.toLong())
                        )
                    } else {
                        itemH.enrolledCountText.visibility = View.GONE
                    }
                    // contentCount remembers the document text so the video check can join the
                    // two. docCount "3" with videoCount "5" gives "3 docs & 5 videos"; only "5"
                    // videos gives "5 videos"; only documents gives "3 docs"; neither hides the
                    // view.
                    val contentCount: String
                    if (!TextUtils.isEmpty(item.docCount) && item.docCount
                            .toInt() > 0
                    ) {
                        itemH.contentCountText.visibility = View.VISIBLE
                        contentCount = String.format(
                            "%s docs",
                            item.docCount
                        )
                        itemH.contentCountText.text = contentCount
                    } else {
                        contentCount = ""
                    }
                    if (!TextUtils.isEmpty(item.testCount)
                        && item.testCount.toInt() > 0
                    ) {
                        itemH.quizCountText.visibility = View.VISIBLE
                        itemH.quizCountText.text = String.format(
                            "%s tests",
                            item.testCount
                        )
                    } else {
                        itemH.quizCountText.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(item.videoCount)
                        && item.videoCount.toInt() > 0
                    ) {
                        itemH.contentCountText.visibility = View.VISIBLE
                        itemH.contentCountText.text =
                            if (!TextUtils.isEmpty(contentCount)) "$contentCount & ${item.videoCount} videos"
                            else String.format(
                                "%s videos",
                                item.videoCount
                            )
                    } else if (TextUtils.isEmpty(contentCount)) {
                        itemH.contentCountText.visibility = View.GONE
                    }
                }
            }
            // The default action layout is hidden for types 43, 59 and 18 to 23, and shown for
            // every other type.
            val defaultType = item.type
            if (defaultType != 43 && defaultType != 59) {
                when (defaultType) {
                    18 -> {
                        activity.getSharedPreferences("show_demo", Context.MODE_PRIVATE)
                        itemH.defaultLayout.visibility = View.GONE
                    }
                    19, 20, 21, 23 -> itemH.defaultLayout.visibility = View.GONE
                    22 -> {
                        activity.getSharedPreferences("show_demo", Context.MODE_PRIVATE)
                            .getBoolean("demo_upvote", false)
                        itemH.defaultLayout.visibility = View.GONE
                    }
                    else -> itemH.defaultLayout.visibility = View.VISIBLE
                }
            } else itemH.defaultLayout.visibility = View.GONE
            // A tap on the content card does nothing further when CommonUtil.isOnline is false. An
            // item with a contentType opens DocViewerActivity for "t" or "p" and
            // ContentDisplayActivity otherwise, passing conId and the Discuss Tab source.
            // Otherwise, types 12 and 44 open test instructions with quizId and courseId. Any
            // other type opens its course when courseId is set; a type 59 item without a courseId
            // opens the payment screen.
            itemH.cardView.setOnClickListener {
                if (CommonUtil.isOnline(activity)) {
                    if (!TextUtils.isEmpty(item.contentType)) {
                        val bundle = Bundle()
                        bundle.putLong("conId", item.conId)
                        bundle.putString("contentType", item.contentType)
                        bundle.putString("click_src", "Discuss Tab")
                        bundle.putString("click_src_name", "Discuss Tab")
                        val intent =
                            if (item.contentType.equals("t", ignoreCase = true) || item.contentType
                                    .equals("p", ignoreCase = true)
                            ) Intent(activity, DocViewerActivity::class.java)
                            else Intent(
                                activity, ContentDisplayActivity::class.java
                            )
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                        CommonUtil.logContentOpen(activity, "Discuss Tab", item.contentType)
                    } else if (item.type != 12 && item.type != 44) {
                        if (!TextUtils.isEmpty(item.courseId) && item.type != 12) AppNavigator.openCourse(activity, item.courseId)
                        else if (item.type == 59) {
                            CommonUtil.logPaymentSource(activity, "Feed Ad")
                            val bundle = Bundle()
                            // The payment screen receives the saved category, a course id of "0",
                            // the "Feed Ad" source and the card's courseName as ad text. Category
                            // prefs that are missing are sent as "0".
                            bundle.putString("catId", prefs.getString("catId", "0"))
                            bundle.putString("catName", prefs.getString("catName", "0"))
                            bundle.putString("courseId", "0")
                            bundle.putString("source", "Feed Ad")
                            bundle.putString("ad_text", item.courseName)
                            val intent: Intent =
                                Intent(activity, PaymentBaseActivity::class.java)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                            analytics.logEvent("Bnr_DiscussTab_joined_infinity_feed_ad_click", null)
                            analytics.logEvent("DiscussTab_joined_infinity_feed_ad", null)
                        }
                    } else AppNavigator.openTestInstructions(activity, item.quizId, "", item.courseId)
                } else {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                }
            }
            // Profile taps prefer answerUserId, so an answered item opens the answerer's profile;
            // otherwise the poster's userId is used.
            val userClick: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!TextUtils.isEmpty(item.answerUserId)) {
                        AppNavigator.openProfile(activity, item.answerUserId)
                    } else AppNavigator.openProfile(activity, item.userId)
                }
            }
            itemH.userImage.setOnClickListener(userClick)
            itemH.userActionLayout.setOnClickListener(UserActionClickListener(holder))
            itemH.viewLayout.setOnClickListener(ViewClickListener2(holder))
            // A saved item shows the saved label and disables the save layout, so its click
            // listener no longer fires. Otherwise the save label is shown and the layout is
            // enabled.
            if (item.isSaved) {
                itemH.saveText.setText(StringResources.saved)
                itemH.saveLayout.setEnabled(false)
            } else {
                itemH.saveText.setText(StringResources.save)
                itemH.saveLayout.setEnabled(true)
            }
            // The save, share, uploader and view listeners are new objects on every bind, each
            // given this item or holder. They replace the listeners from the previous bind of this
            // holder.
            itemH.saveLayout.setOnClickListener(SaveToListClickListener(this, item, holder))
            itemH.shareLayout.setOnClickListener(ShareClickListener(this, item))
            itemH.uploadedByText.setOnClickListener(UploadedByClickListener(holder))
            // The answer shortcut and the forum card both open questionId: the shortcut passes
            // true and the card passes false.
            itemH.answerLayout.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        AppNavigator.openQuestion(activity, item.questionId, true)
                    }
                })
            itemH.forumCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Analytics is logged before navigation. A feedType of "recentUnAnswered" logs
                    // a header event, and "topAnswered" logs a click event for every type except
                    // 18. The when compares exact strings.
                    when (feedType) {
                        "recentUnAnswered" -> analytics.logEvent("Discuss_HeaderAnswer_recentTab_ques", null)
                        "topAnswered" -> if (item.type != 18) analytics.logEvent(
                            "feed_answered_ques_click",
                            null
                        )
                    }
                    AppNavigator.openQuestion(activity, item.questionId, false)
                }
            })
            // maxLines is cleared before DescriptionLayoutListener is attached, so the layout pass
            // measures the full question text rather than a limit left from an earlier bind. The
            // see-more toggle is wired only while the question TextView is visible and is hidden
            // otherwise.
            itemH.questionText.setOnClickListener(SeeMoreClickListener(holder))
            if (itemH.questionText.visibility == View.VISIBLE) {
                itemH.questionText.maxLines = Integer.MAX_VALUE
                itemH.questionText.viewTreeObserver.addOnGlobalLayoutListener(
                    DescriptionLayoutListener(holder)
                )
                val textClickListener = DescriptionToggleListener(holder)
                itemH.seeMoreText.setOnClickListener(textClickListener)
            } else {
                itemH.seeMoreText.visibility = View.GONE
            }
            // The answer gets the same treatment, with SummaryLayoutListener and the second
            // see-more toggle, but only when there is an answer and its TextView, not the web
            // view, is showing.
            if (!TextUtils.isEmpty(item.answer)
                && itemH.answerText.visibility == View.VISIBLE
            ) {
                itemH.answerText.maxLines = Integer.MAX_VALUE
                itemH.answerText.viewTreeObserver.addOnGlobalLayoutListener(
                    SummaryLayoutListener(holder)
                )
                val textClickListener = SummaryToggleListener(holder)
                itemH.seeMoreText2.setOnClickListener(textClickListener)
            } else {
                itemH.seeMoreText2.visibility = View.GONE
            }
            if (position == -1) {
                itemH.referralView.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(
                        prefs.getString(
                            "user_coupon_code",
                            ""
                        )
                    )
                ) {
                    val referralString = String.format(
                        "or Share Code: %s | FAQs",
                        prefs.getString(
                            "user_coupon_code",
                            ""
                        )
                    )
                    val ss = SpannableString(referralString)
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent: Intent =
                                Intent(activity, FAQActivity::class.java)
                            intent.putExtra("key", "Invite & Earn")
                            activity.startActivity(intent)
                        }

                        override fun updateDrawState(textPaint: TextPaint) {
                            textPaint.isUnderlineText = true
                            textPaint.color = Color.parseColor("#000000")
                            textPaint.typeface = Typeface.create(textPaint.typeface, 0)
                        }
                    }
                    ss.setSpan(
                        clickableSpan,
                        referralString.indexOf("FAQs"),
                        referralString.length,
                        0
                    )
                    itemH.shareCodeText.text = ss
                    itemH.shareCodeText.movementMethod = LinkMovementMethod.getInstance()
                }
                val isReferActive = userCacheManager.userData != null && userCacheManager.userData!!.isReferActive
                CommonUtil.setReferralViews(
                    activity,
                    itemH.alertTitleText,
                    itemH.statementText,
                    itemH.referText,
                    itemH.referImage,
                    isReferActive
                )
                itemH.referText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!TextUtils.isEmpty(
                                prefs.getString(
                                    "user_coupon_code",
                                    ""
                                )
                            )
                        ) {
                            val shareBody =
                                "Hey, I am using the Learnly app for learning videos, tests & discussions." +
                                        " I am sure you would love it too! It will be fun together, " +
                                        "just try it out: https://play.google.com/store/apps/details?id=com.example.learnly" +
                                        "&referrer=" + prefs.getString("user_coupon_code", "")
                            val sharingIntent =
                                androidx.activity.b.newIntentWithExtra("android.intent.action.SEND", "text/plain","android.intent.extra.TEXT", shareBody)
                            activity.startActivity(
                                Intent.createChooser(
                                    sharingIntent,
                                    "Share using"
                                )
                            )
                        } else {
                            Toast.makeText(
                                activity,
                                StringResources.something_went_wrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            } else {
                itemH.referralView.visibility = View.GONE
            }
        } else if (holder is ProgressViewHolder) {
            // The loading row only spins; nothing is bound from the item.
            holder.progressBar.isIndeterminate = true
        } else if (holder is PeopleViewHolder && recommendedPeople.size == 0) {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                viewModel!!.loadData("RecomendedFeaturedPeople")
                viewModel!!.featuredPeople.removeObservers(activity as LifecycleOwner)
                viewModel!!.featuredPeople.observe(activity as LifecycleOwner) { value ->
                    val people = value as ArrayList<ChatList>?
                    if (people != null) {
                        showRecommendedPeople(people, holder)
                    } else {
                        (holder.binding.ivHideReferral as LinearLayout).visibility = View.GONE
                        // With no cached people the row is hidden. If the holder still sits on a
                        // type 1001 item, that item is removed and the whole list rebinds; for
                        // example, a 1001 item at position 2 disappears and the list becomes one
                        // shorter. The position must be valid, in range and still type 1001, so no
                        // other item is removed.
                        val pos = holder.getBindingAdapterPosition()
                        if (pos != RecyclerView.NO_POSITION && pos < feedItems.size && feedItems[pos].type == 1001) feedItems.removeAt(pos)
                        notifyDataSetChanged()
                    }
                }
            } else {
                loadRecommendedPeople(holder)
            }
        } else if (holder is DiscussViewHolder) {
            // Discuss row: the docs and courses buttons are hidden, and the explore text reads
            // "Explore All <catName> Courses", for example "Explore All Physics Courses".
            // Listeners are still attached to the hidden buttons below.
            val options = holder.binding.relativeRoot as DiscussOptionsBinding
            options.docsButton.visibility = View.GONE
            options.coursesButton.visibility = View.GONE
            options.exploreAllText.visibility = View.VISIBLE
            val selectedCategory = prefs.getString("catName", "")
            options.exploreAllText.text = "Explore All $selectedCategory Courses"
            options.docsButton.setOnClickListener {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return@setOnClickListener
                }
                analytics.logEvent("More_DocVid_hdr_click", null)
                val intent = Intent(activity, RecommendedDocActivity::class.java)
                activity.startActivity(intent)
            }
            options.coursesButton.setOnClickListener {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return@setOnClickListener
                }
                analytics.logEvent("More_Explore_hdr_click", null)
                val intent = Intent(activity, RecommendedCourseActivity::class.java)
                activity.startActivity(intent)
            }
            options.exploreAllText.setOnClickListener(CourseCategoryListener(holder))
            // Subscribed users get no reward banner, secondary text or container. Other users see
            // the fixed coupon text and either the money they have earned or the amount they could
            // earn.
            val rewardLayout = holder.binding.countryCodePicker as RewardBannerBinding
            if(userCacheManager.isSubscribed) {
                holder.binding.secondaryText.visibility=View.GONE
                rewardLayout.root.visibility=View.GONE
                holder.binding.containerView.visibility=View.GONE
            } else {
                holder.binding.secondaryText.visibility=View.VISIBLE
                rewardLayout.root.visibility=View.VISIBLE
                rewardLayout.couponText.text = "LEARNLY200"
                val emoneyEarned = prefs.getString("total_emoney", "0")
                // Earned money shows when total_emoney is present and not "0". The reward icon is
                // added and the currency prefixed, so "150" with the default currency gives
                // "₹150". moneyLabel is set to the money label string that the click handler below
                // checks.
                if (!TextUtils.isEmpty(emoneyEarned) && !emoneyEarned.equals("0", ignoreCase = true)) {
                    val drawable: Drawable? = ContextCompat.getDrawable(activity, DrawableResources.reward_emoney)
                    rewardLayout.emoneyText
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    rewardLayout.emoneyText.text =
                        prefs.getString("total_emoney_currency", "₹") + emoneyEarned
                    (rewardLayout.moneyLabel as TextView).text = activity.getString(StringResources.your_valmerix_money)
                } else {
                    rewardLayout.emoneyText.setText(
                        activity.getString(StringResources.earn_a) + " " +
                                prefs.getString("converted_earn_emoney", "")
                    )
                }
            }
            // The click decides by the label text. If moneyLabel holds the money label string, the
            // payment screen opens with the saved category and a course id of "0". Otherwise it
            // clicks tvShareApp in the host, which requires the host to be a HomeActivity.
            rewardLayout.emoneyText.setOnClickListener {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return@setOnClickListener
                }
                analytics.logEvent("More_Rewards_LearnEarn", null)
                if ((rewardLayout.moneyLabel as TextView).text == activity.getString(StringResources.your_valmerix_money)) {
                    val bundle = Bundle()
                    bundle.putString("catId", prefs.getString("catId", "0"))
                    bundle.putString("catName", prefs.getString("catName", "0"))
                    bundle.putString("courseId", "0")
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                } else (activity as HomeActivity).findViewById<View>(ViewIds.tvShareApp).performClick()
            }
            // The coupon click extends the Bundle returned by BundleUtils.logEvent with the
            // category, a course id of "0" and the fixed invite code, then opens the payment
            // screen.
            rewardLayout.couponText.setOnClickListener {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return@setOnClickListener
                }
                val bundle = BundleUtils.logEvent(analytics, "More_Rewards_Coupon", null)
                bundle.putString("catId", prefs.getString("catId", "0"))
                bundle.putString("catName", prefs.getString("catName", "0"))
                bundle.putString("courseId", "0")
                bundle.putString("inviteCode", "LEARNLY200")
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            // Study groups load only while chatGroups is empty: online through loadChatGroups,
            // offline through the view model's "Chat_UserGroupList". A null cached value clears
            // the list and hides both the list view and its view-all text.
            if (chatGroups.size == 0) {
                if (CommonUtil.isNetworkAvailable(activity)) {
                    loadChatGroups(holder)
                } else {
                    viewModel!!.loadData("Chat_UserGroupList")
                    viewModel!!.chatGroups.observe(activity as LifecycleOwner) { value ->
                        val groups = value as ArrayList<StudyGroup>?
                        if (groups != null) {
                            bindChatGroups(holder, this, groups)
                        } else {
                            chatGroups.clear()
                            (holder.binding.inputView as ListView).visibility = View.GONE
                            holder.binding.tertiaryText.visibility = View.GONE
                        }
                    }
                }
            }
        } else if(holder is MyClassesViewHolder) {
            if(CommonUtil.isNetworkAvailable(activity)) {
                loadMyClasses(holder)
            } else {
                viewModel!!.loadData("Class_GetAllMyClasses")
                viewModel!!.myClasses.observe(activity as LifecycleOwner) { value ->
                    val classes = value as ArrayList<ClassGroupItem>?
                    if(classes != null){
                        // A copy is passed because bindMyClasses appends a create item to the list
                        // it receives, which would otherwise change the observed value itself.
                        bindMyClasses(holder, this, ArrayList(classes))
                    } else {
                        holder.binding.myClassesList.visibility = View.GONE
                        holder.binding.viewAllClassesText.visibility = View.GONE
                    }
                }
            }
            val holder1 = holder.binding
            holder1.topQuestionsText.visibility = View.GONE
            // Packages load only while studyPackageList is empty; a null cached value hides the
            // packages layout.
            if (studyPackageList.size == 0){
                if(CommonUtil.isNetworkAvailable(activity)) loadStudyPackages(holder)
                else{
                    viewModel!!.loadData("StudyPackages")
                    viewModel!!.studyPackages.observe(activity as LifecycleOwner) { value ->
                        val packages = value as ArrayList<StudyPackage>?
                        if(packages != null) bindStudyPackages(holder, this, packages)
                        else holder.binding.packagesLayout.visibility = View.GONE
                    }
                }
            }
            prefs.getInt("discuss_visit", 0)
            if(prefs.getInt("discuss_visit", 0)>4) holder1.videoTutorialCard.visibility = View.GONE
            else holder1.videoTutorialCard.visibility = View.GONE
            holder1.videoTutorialCard.setOnClickListener {
                analytics.logEvent("Discuss_vid_tutorial_click", null)
                CommonUtil.openYoutubeVideo(activity, "J1cVqN3Nd-M")
            }
            // View all expands the buy-together list from the first five bundles to all of them by
            // raising the adapter's itemCount, then hides itself and reveals the more-categories
            // card. Any exception, including a missing bundleAdapter, is printed and the click
            // does nothing further.
            holder1.viewAllBuyTogetherText.setOnClickListener {
                try {
                    analytics.logEvent("More_alsoPurc_viewAll", null)
                    holder1.viewAllBuyTogetherText.visibility = View.GONE
                    bundleAdapter!!.itemCount = bundleList.size
                    holder1.moreCategoriesCard.visibility = View.VISIBLE
                    bundleAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Bundles load only while bundleList is empty. The cached value goes straight to
            // bindBundles, which hides the section when the value is null or holds no data.
            if (bundleList.size == 0) {
                if (CommonUtil.isNetworkAvailable(activity)) {
                    loadBundles(holder)
                } else {
                    viewModel!!.loadData("BundlesBoughtTogether")
                    viewModel!!.bundlesBoughtTogether.observe(activity as LifecycleOwner) { bundle ->
                        bindBundles(this, bundle as BundleDetails?, holder)
                    }
                }
            }
            // The banner text is share_your_code, then the convertible amount in bold, then
            // for_every_friend, parsed by CommonUtil.fromHtml.
            holder1.learnEarnBanner.shareText.text = CommonUtil.fromHtml(
                activity.getString(StringResources.share_your_code) + " <b>" +
                        prefs.getString("converted_earn_emoney", "") + "</b> " +
                        activity.getString(StringResources.for_every_friend)
            )
            // Copies the invitation message with the user's coupon code appended after the
            // referrer parameter. getSystemService may return null; in that case nothing is
            // copied, but the toast still appears.
            holder1.learnEarnBanner.copyText.setOnClickListener {
                val shareBody = StringBuilder()
                shareBody.append("Hey, I am using the Learnly app for learning videos, tests & discussions.")
                shareBody.append(" I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnly&referrer=")
                shareBody.append(prefs.getString("user_coupon_code", ""))
                val clipboard = ContextCompat.getSystemService(
                    activity,
                    ClipboardManager::class.java
                )
                val clip = ClipData.newPlainText("label", shareBody.toString())
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
            }
            // Without a saved coupon code the click requests one from the API, giving
            // CouponCodeResolver this listener and the activity. With a code it opens a share
            // chooser for the plain-text invitation.
            holder1.learnEarnBanner.inviteText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    mFirebaseAnalytics?.logEvent("LearnScr_invite_friend_click", null)
                    if (TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
                        val builder = CommonParams.Builder()
                        builder.add(userCacheManager.token, "token")
                        builder.add("YOUR_API_KEY", "apiKey")
                        val commonParams = CommonParams(builder)
                        RestClient.getNewApiInterface()
                            .getUserSpecificCouponCode(commonParams.getMap())
                            .enqueue(CouponCodeResolver(this, activity))
                    } else if (!TextUtils.isEmpty(
                            prefs.getString(
                                "user_coupon_code",
                                ""
                            )
                        )
                    ) {
                        val shareBody =
                            "Hey, I am using the Learnly app for learning videos, tests & discussions." +
                                    " I am sure you would love it too! It will be fun together, " +
                                    "just try it out: https://play.google.com/store/apps/details?id=com.example.learnly" +
                                    "&referrer=" + prefs.getString("user_coupon_code", "")
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        activity.startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                "Share using"
                            )
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            StringResources.something_went_wrong,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
            // The per-month banner falls back to "36" and "₹", giving "Premium Plans starting at
            // ₹36/month". It is shown only when BANNER_VISIBLE_ON_LEARN is true.
            val perMonthCost = prefs.getString("per_month_cost", "36")
            val currency = prefs.getString("total_emoney_currency", "₹")
            val costLabel = String.format("Premium Plans starting at %s%s/month", currency, perMonthCost)
            holder1.perMonthBanner.priceText.text = costLabel
            if (!prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
                holder1.perMonthBanner.layout.visibility = View.GONE
            } else {
                holder1.perMonthBanner.layout.visibility = View.VISIBLE
            }
            // After the network check, opens JoinNewCourseActivity with the explore flag set and
            // both all courses and category courses enabled.
            holder1.moreCategoriesCard.setOnClickListener {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return@setOnClickListener
                }
                val bundle = BundleUtils.bundleOf("isOpenedFromExplore", true, "default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                bundle.putBoolean("show_category_courses", true)
                activity.startActivity(Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle))
            }
            (holder1.perMonthBanner.viewPlansText as TextView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!CommonUtil.isNetworkAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("catId", prefs.getString("catId", ""))
                    bundle.putString("catName", prefs.getString("catName", ""))
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "Learnly Pricing Learn Tab")
                    val intent: Intent =
                        Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    if (analytics != null) analytics.logEvent("Learn_PerMonthPricing_click", null)
                }
            })
            // The more icon hands the adapter to JoinCreateMenuClickListener. The create-group
            // layout calls createGroupListener, which only the secondary constructor sets.
            holder1.moreImage.setOnClickListener(JoinCreateMenuClickListener(this))
            holder1.createGroupLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    analytics.logEvent("More_NewGrp_click", null)
                    createGroupListener!!.onCreateGroup()
                }

            })
        } else if (holder is RecommendedTestsViewHolder) {
            // Recommended tests come from the JSON saved under recommended_tests. A missing value
            // defaults to an empty list's JSON, so the row is hidden rather than parsing nothing.
            val gson = Gson()
            val testItems = gson.fromJson<ArrayList<Test>>(prefs.getString("recommended_tests", gson.toJson(ArrayList<Test>())),
                object: TypeToken<ArrayList<Test>>() {}.type) as ArrayList<Test>?
            if (testItems != null && testItems.size != 0) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Nine dp, converted by DisplayUtils.dpToPx, is applied to the left, right and
                // bottom margins but not the top.
                val margin = DisplayUtils.dpToPx(9, activity)
                params.setMargins(margin, 0, margin, margin)
                (holder.binding.container as LinearLayout).layoutParams = params
                (holder.binding.container as LinearLayout).visibility = View.VISIBLE
                (holder.binding.data as RecyclerView).visibility = View.VISIBLE
                (holder.binding.extra as TextView).visibility = View.VISIBLE
                val mLayoutManager = LinearLayoutManager(activity)
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the tests scroll sideways.
                // Tapping a test logs the click and opens its instructions by quizId and courseId.
                mLayoutManager.orientation = 0
                (holder.binding.data as RecyclerView).layoutManager = mLayoutManager
                (holder.binding.data as RecyclerView).adapter =
                    HorizontalTestAdapter(
                        activity, testItems,
                        object : ItemClickListener {
                            override fun onItemClick(position: Int, view: View) {
                                analytics.logEvent("Learn_Screen_RecommTest_Click", null)
                                val test = testItems[position]
                                AppNavigator.openTestInstructions(activity, test.quizId, "", test.courseId)
                            }
                        })
            } else {
                (holder.binding.container as LinearLayout).visibility = View.GONE
                (holder.binding.data as RecyclerView).visibility = View.GONE
                (holder.binding.extra as TextView).visibility = View.GONE
            }

        } else if (holder is FeaturedContentViewHolder) {
            // The footer view is logged on every bind of this row, not only the first.
            analytics.logEvent("DiscussScr_Watermark_Footer", null)
            val watermark = holder.binding.loginWithOtpText as WatermarkBinding
            // Unsubscribed users get the refer text with a clickable span that opens the
            // refer-and-earn bottom sheet.
            if (!userCacheManager.isSubscribed) {
                val ss = SpannableString(Html.fromHtml(activity.getString(StringResources.refer_with_friend1)))
                watermark.iconView.visibility = View.VISIBLE
                watermark.titleText.text = activity.getString(StringResources.refer_with_friend)
                watermark.iconView.visibility = View.GONE
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The sheet is inflated fresh on each tap, and the invite code is read
                        // from prefs. The four messages are filled only when converted_earn_emoney
                        // is non-empty; a price of "₹50" appears as "earn ₹50 for every" in the
                        // first message.
                        val binding = ReferAndEarnBinding.inflate(activity.layoutInflater)
                        analytics.logEvent("More_ftr_watermark_referNow", null)
                        binding.referralMessageTitleText.setText(StringResources.learn_earn)
                        val inviteButton = binding.shareCodeTwoText
                        inviteButton.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
                            binding.inviteCodeText.text = prefs.getString("user_coupon_code", "")
                        }
                        val price = prefs.getString("converted_earn_emoney", "")
                        if (!TextUtils.isEmpty(price)) {
                            var messageHtml =
                                "Share your invite code and<br>earn $price for every<br>friend you invite"
                            binding.referralMessageText.text = CommonUtil.htmlToSpanned(messageHtml)
                            messageHtml = "<b>Invite your friends<br></b> to study<br> on Learnly App"
                            binding.referralMessageOneText.text = CommonUtil.htmlToSpanned(messageHtml)
                            messageHtml = "<b>Friend signs up<br></b>using your<br>invite link/code"
                            binding.referralMessageTwoText.text = CommonUtil.htmlToSpanned(messageHtml)
                            messageHtml = "You both get<br><b>$price as Learnly<br>Money</b>"
                            binding.referralMessageThreeText.text = CommonUtil.htmlToSpanned(messageHtml)
                        }
                        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(activity)
                        dialog.setContentView(binding.rootView)
                        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
                        // The share, refer and invite views each get a listener built with the
                        // adapter and the dialog.
                        dialog.getBehavior().setState(3)
                        binding.shareCodeLayout.setOnClickListener(CourseActionClickListener2(6, this@FeedAdapter, dialog))
                        binding.referLayout.setOnClickListener(ActionClickListener2(5, this@FeedAdapter, dialog))
                        inviteButton.setOnClickListener(DispatchClickListener(4, this@FeedAdapter, dialog))
                        try {
                            // The dialog is shown only while the activity is neither finishing nor
                            // destroyed, because showing a window on such an activity fails. Any
                            // other exception is printed.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                dialog.show()
                                analytics.logEvent("Share_popup1_view", null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The span covers the last nine characters of the text, so the text must be at
                // least nine characters long; for a 40-character text the span runs from 31 to 40.
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                ss.setSpan(
                    clickableSpan,
                    ss.length - 9,
                    ss.length,
                    33
                )
                watermark.referText.text = ss
            }
            // The movement method is set for every user, so spans in referText respond to taps.
            watermark.referText.movementMethod = LinkMovementMethod.getInstance()
            // Featured content loads only while featuredItems is empty. Otherwise the existing
            // adapter is notified and attached to this holder's list, which a newly created holder
            // needs because it starts without an adapter.
            if (featuredItems.size == 0) {
                if (CommonUtil.isNetworkAvailable(activity))
                    loadStaticContent(holder)
                else {
                    viewModel!!.loadData("Get_UserStaticContent_CatId")
                    viewModel!!.staticContent.observe(activity as LifecycleOwner) { page ->
                        bindStaticContent(this, page as FeedPage?, holder)
                    }
                }
            } else {
                featuredContentAdapter.notifyDataSetChanged()
                (holder.binding.retryText as RecyclerView).isNestedScrollingEnabled = false
                (holder.binding.retryText as RecyclerView).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                (holder.binding.retryText as RecyclerView).adapter = featuredContentAdapter
                (holder.binding.retryText as RecyclerView).visibility = View.VISIBLE
                (holder.binding.switchModeText as TextView).visibility = View.VISIBLE
                (holder.binding.errorIcon as LinearLayout).visibility = View.VISIBLE
            }
        } else if (holder is MoreViewHolder) {
            itemCount
            feedItems.size
        }
    }

    /**
     * Creates a holder for each view type. Each branch inflates its layout and looks up the
     * required child views one by one, storing each id in missingId before the lookup, so the
     * NullPointerException thrown on the first absent view names exactly that id. An unknown view
     * type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            // If the layout with web views throws InflateException, the layout without web views
            // is inflated instead; this is why FeedItemViewHolder's web view fields are nullable.
            val view : View = try {
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_view_feed, parent, false)
            } catch (e: InflateException) {
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_view_feed_no_webview, parent, false)
            }
            return FeedItemViewHolder(view)
        } else if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_view_progress_bar, parent, false)
            return ProgressViewHolder(view)
        }
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_view_people_list, parent, false)
            val layout = view as LinearLayout
            // The people row requires rvRecommendedPeople, space and tvLeaderBoard, and the root
            // LinearLayout is passed twice to ShareDialogBinding.
            var missingId = ViewIds.rvRecommendedPeople
            val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
            if (recyclerView != null) {
                missingId = ViewIds.space
                val space = ViewBindings.findChildViewById<View>(view, missingId)
                if (space != null) {
                    missingId = ViewIds.tvLeaderBoard
                    val leaderBoardText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                    if (leaderBoardText != null) {
                        return PeopleViewHolder(ShareDialogBinding(layout, layout, recyclerView, space, leaderBoardText))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 3) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_view_discuss_list, parent, false)
            // The discuss row requires llGroups (only checked, not kept), llOptions bound as
            // DiscussOptionsBinding, llReward bound as RewardBannerBinding, lvGroups, studyGroupV,
            // tvGroupName, tvRewards and tvViewAll.
            var missingId = ViewIds.llGroups
            if ((ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?) != null) {
                missingId = ViewIds.llOptions
                val optionsView = ViewBindings.findChildViewById<View>(view, missingId)
                if (optionsView != null) {
                    val options = DiscussOptionsBinding.bind(optionsView)
                    missingId = ViewIds.llReward
                    val rewardView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (rewardView != null) {
                        val reward = RewardBannerBinding.bind(rewardView)
                        missingId = ViewIds.lvGroups
                        val groupsList = ViewBindings.findChildViewById<View>(view, missingId) as ListView?
                        if (groupsList != null) {
                            missingId = ViewIds.studyGroupV
                            val studyGroupView = ViewBindings.findChildViewById<View>(view, missingId)
                            if (studyGroupView != null) {
                                missingId = ViewIds.tvGroupName
                                val groupNameText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                if (groupNameText != null) {
                                    missingId = ViewIds.tvRewards
                                    val rewardsText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                    if (rewardsText != null) {
                                        missingId = ViewIds.tvViewAll
                                        val viewAllText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                        if (viewAllText != null) {
                                            return DiscussViewHolder(
                                                CountryCodeDialogBinding(
                                                    view as LinearLayout, options, reward, groupsList,
                                                    studyGroupView, groupNameText, rewardsText, viewAllText
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 4) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_view_post_type, parent, false)
            // The post-type row requires cvPostType (only checked), ivUserImage as a
            // RoundedImageView, llPost and llPostType.
            var missingId = ViewIds.cvPostType
            if ((ViewBindings.findChildViewById<View>(view, missingId) as CardView?) != null) {
                missingId = ViewIds.ivUserImage
                val userImage = ViewBindings.findChildViewById<View>(view, missingId) as RoundedImageView?
                if (userImage != null) {
                    missingId = ViewIds.llPost
                    val postLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                    if (postLayout != null) {
                        missingId = ViewIds.llPostType
                        val postTypeLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                        if (postTypeLayout != null) {
                            return PostTypeViewHolder(
                                RoundedImageBinding(view as LinearLayout, userImage, postLayout, postTypeLayout)
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 5) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.layout_recommended_tests, parent, false)
            val layout = view as LinearLayout
            // The recommended tests row requires rvInitialTests and tvInitialTest, and the root
            // LinearLayout is passed twice.
            var missingId = ViewIds.rvInitialTests
            val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
            if (recyclerView != null) {
                missingId = ViewIds.tvInitialTest
                val titleText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (titleText != null) {
                    return RecommendedTestsViewHolder(MultiRootBinding(6, layout, layout, recyclerView, titleText))
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 6) {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutRes.item_view_feed_banner, parent, false)
            // The banner row requires cvBannerAd, ivBannerAd and tvTimer2 under a RelativeLayout
            // root.
            var missingId = ViewIds.cvBannerAd
            val bannerCard = ViewBindings.findChildViewById<View>(view, missingId) as CardView?
            if (bannerCard != null) {
                missingId = ViewIds.ivBannerAd
                val bannerImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                if (bannerImage != null) {
                    val layout = view as RelativeLayout
                    missingId = ViewIds.tvTimer2
                    val timerText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                    if (timerText != null) {
                        return BannerViewHolder(ShareDialogBinding(layout, bannerCard, bannerImage, layout, timerText))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 7) {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutRes.layout_my_classes_group, parent, false)
            // The classes row requires eighteen views, checked in a fixed order. tvPackageLabel
            // and tvVIewMoreCategories are only checked, and the learn-earn and per-month banners
            // are bound as nested bindings.
            var missingId = ViewIds.cvVIewMoreCategories
            val moreCategoriesCard = ViewBindings.findChildViewById<View>(view, missingId) as CardView?
            if (moreCategoriesCard != null) {
                missingId = ViewIds.ivMore
                val moreImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                if (moreImage != null) {
                    missingId = ViewIds.lLearnEarnBanner
                    val learnEarnView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (learnEarnView != null) {
                        val learnEarnBanner = LearnEarnBannerBinding.bind(learnEarnView)
                        missingId = ViewIds.llBuyTogether
                        val buyTogetherLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                        if (buyTogetherLayout != null) {
                            missingId = ViewIds.llCreateGroup
                            val createGroupLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                            if (createGroupLayout != null) {
                                missingId = ViewIds.llMyClasses
                                val myClassesLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                                if (myClassesLayout != null) {
                                    missingId = ViewIds.llPackages
                                    val packagesLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                                    if (packagesLayout != null) {
                                        missingId = ViewIds.llPerMonthBanner
                                        val perMonthView = ViewBindings.findChildViewById<View>(view, missingId)
                                        if (perMonthView != null) {
                                            val perMonthBanner = PerMonthBannerBinding.bind(perMonthView)
                                            missingId = ViewIds.lrShimmer
                                            val shimmerLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                                            if (shimmerLayout != null) {
                                                missingId = ViewIds.lvMyClass
                                                val myClassesList = ViewBindings.findChildViewById<View>(view, missingId) as ListView?
                                                if (myClassesList != null) {
                                                    missingId = ViewIds.rvBuyTogether
                                                    val buyTogetherList = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                                                    if (buyTogetherList != null) {
                                                        missingId = ViewIds.rvStudyPackages
                                                        val studyPackagesList = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                                                        if (studyPackagesList != null) {
                                                            missingId = ViewIds.tvPackageLabel
                                                            if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                                                                missingId = ViewIds.tvTopQuestions
                                                                val topQuestionsText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                                                if (topQuestionsText != null) {
                                                                    missingId = ViewIds.tvVIewMoreCategories
                                                                    if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                                                                        missingId = ViewIds.tvViewAllClasses
                                                                        val viewAllClassesText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                                                        if (viewAllClassesText != null) {
                                                                            missingId = ViewIds.tvViewallBuyTogether
                                                                            val viewAllBuyTogetherText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                                                            if (viewAllBuyTogetherText != null) {
                                                                                missingId = ViewIds.video_tab_1
                                                                                val videoTutorialCard = ViewBindings.findChildViewById<View>(view, missingId) as CardView?
                                                                                if (videoTutorialCard != null) {
                                                                                    return MyClassesViewHolder(
                                                                                        MyClassesBinding(
                                                                                            view as LinearLayout,
                                                                                            moreCategoriesCard, moreImage, learnEarnBanner,
                                                                                            buyTogetherLayout, createGroupLayout,
                                                                                            myClassesLayout, packagesLayout, perMonthBanner,
                                                                                            shimmerLayout, myClassesList, buyTogetherList,
                                                                                            studyPackagesList, topQuestionsText,
                                                                                            viewAllClassesText, viewAllBuyTogetherText,
                                                                                            videoTutorialCard
                                                                                        )
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 8) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.layout_featured_content, parent, false)
            // The featured row requires featureContentSeparator, rvFeaturedContent,
            // tvFeaturedContent and the watermark, which is bound as WatermarkBinding.
            var missingId = ViewIds.featureContentSeparator
            val separator = ViewBindings.findChildViewById<View>(view, missingId)
            if (separator != null) {
                val layout = view as LinearLayout
                missingId = ViewIds.rvFeaturedContent
                val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                if (recyclerView != null) {
                    missingId = ViewIds.tvFeaturedContent
                    val titleText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                    if (titleText != null) {
                        missingId = ViewIds.watermark
                        val watermarkView = ViewBindings.findChildViewById<View>(view, missingId)
                        if (watermarkView != null) {
                            val watermark = WatermarkBinding.bind(watermarkView)
                            return FeaturedContentViewHolder(
                                TruecallerErrorDialogBinding(layout, separator, layout, recyclerView, titleText, watermark, 3)
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 9) {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutRes.item_view_more, parent, false)
            val card = view as CardView
            // The more row needs only tvViewAll inside its CardView root.
            val missingId = ViewIds.tvViewAll
            val viewAllText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (viewAllText == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            return MoreViewHolder(PromoBinding(card, card, viewAllText, 1))
        }
        // Any other view type has no layout in this adapter.
        throw IllegalArgumentException("No view holder for view type $viewType")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is FeedItemViewHolder) {
            if (holder.questionWebView != null && holder.answerWebView != null) {
            }
        }
    }

    /**
     * Fetches the user's study groups for the discuss row. With no token it returns before
     * touching the holder; otherwise the view-all text is hidden until results arrive. An API
     * error hides the list and view-all. A non-empty result is cached under "Chat_UserGroupList",
     * the key the offline branch loads, and then bound; an empty or null result changes nothing.
     */
    fun loadChatGroups(holder: RecyclerView.ViewHolder) {
        if (TextUtils.isEmpty(userCacheManager.token))
            return
        holder as DiscussViewHolder
        holder.binding.tertiaryText.visibility = View.GONE
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)

        RestClient.getApiInterfaceWithRxJava().getDataChatGroupList(commonParams.getMap())
            .enqueue(object :
                ResponseResolver<ArrayList<StudyGroup>>(activity, "Chat_GroupList", commonParams.toString()) {
                override fun onApiError(error: APIError) {
                    (holder.binding.inputView as ListView).visibility = View.GONE
                    holder.binding.tertiaryText.visibility = View.GONE
                }

                override fun success(groups: ArrayList<StudyGroup>?) {
                    if (groups != null && groups.size != 0) {
                        CommonUtil.cacheResponse(
                            activity, "Chat_UserGroupList",
                            Gson().toJson(groups)
                        )
                        bindChatGroups(holder, this@FeedAdapter, groups)
                    }
                }
            })
    }

    /**
     * Fetches study packages on a new thread and handles the result on the main thread. A
     * non-empty list is saved under "StudyPackages". Every result, empty or not, goes to
     * bindStudyPackages, which still shows a placeholder for unsubscribed users. Errors are
     * ignored, leaving the row unchanged.
     */
    fun loadStudyPackages(holder: RecyclerView.ViewHolder) {
        val builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
        val commonParams = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder)
        RestClient.getApiInterfaceWithRxJava()
            .getStudyPackages(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(t: Any) {
                    val packages = t as ArrayList<StudyPackage>
                    packages.size
                    if (packages.size != 0) {
                        CommonUtil.saveCacheData(
                            activity, "StudyPackages",
                            Gson().toJson(packages)
                        )
                    }
                    bindStudyPackages(holder, this@FeedAdapter, packages)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Fetches recommended people. A non-empty result is cached under "RecomendedFeaturedPeople"
     * and shown. An error or an empty result hides the row and, if the holder still points at a
     * type 1001 item, removes that item before rebinding the whole list.
     */
    fun loadRecommendedPeople(holder: RecyclerView.ViewHolder) {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)
        RestClient.getApiInterfaceWithRxJava().getDataRecommendedPeople(commonParams.getMap())
            .enqueue(object : ResponseResolver<ArrayList<ChatList>>(activity, "RecomendedPeople", commonParams.toString()) {
                override fun onApiError(error: APIError) {
                    val holder1 = holder as PeopleViewHolder
                    (holder1.binding.ivHideReferral as LinearLayout).visibility = View.GONE
                    val pos = holder1.getBindingAdapterPosition()
                    if (pos != RecyclerView.NO_POSITION && pos < feedItems.size && feedItems[pos].type == 1001) feedItems.removeAt(pos)
                    notifyDataSetChanged()
                }

                override fun success(chatList: ArrayList<ChatList>?) {
                    if(chatList != null && chatList.size != 0) {
                        CommonUtil.cacheResponse(activity, "RecomendedFeaturedPeople", Gson().toJson(chatList))
                        showRecommendedPeople(chatList, holder)
                    } else {
                        holder as PeopleViewHolder
                        (holder.binding.ivHideReferral as LinearLayout).visibility = View.GONE
                        val pos = holder.getBindingAdapterPosition()
                        if (pos != RecyclerView.NO_POSITION && pos < feedItems.size && feedItems[pos].type == 1001) feedItems.removeAt(pos)
                        notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Fetches the user's classes on a new thread. An error hides the class list and its view-all
     * text. A non-empty result is cached and bound; an empty result is neither cached nor bound,
     * so the row keeps its current layout.
     */
    fun loadMyClasses(holder: RecyclerView.ViewHolder) {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)

        RestClient.getApiInterfaceWithRxJava().getDataAllMyClasses(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onError(e: Throwable) {
                    val holder1 = holder as MyClassesViewHolder
                    holder1.binding.myClassesList.visibility = View.GONE
                    holder1.binding.viewAllClassesText.visibility = View.GONE
                }

                override fun onNext(t: Any) {
                    val classes = t as ArrayList<ClassGroupItem>
                    classes.size
                    if (classes.size != 0) {
                        CommonUtil.cacheResponse(
                            activity, "Class_GetAllMyClasses",
                            Gson().toJson(classes)
                        )
                        bindMyClasses(holder, this@FeedAdapter, classes)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Shows the people list. A non-empty list is copied into recommendedPeople, which makes later
     * binds skip fetching. The header becomes "Popular Users of <catName>" when a category other
     * than "0" is saved. The click handler receives the list passed in, while the list adapter
     * reads recommendedPeople. An empty list hides the row and removes its type 1001 item.
     */
    fun showRecommendedPeople(chatList: ArrayList<ChatList>, holder: RecyclerView.ViewHolder) {
        if(chatList.size != 0) {
            recommendedPeople.clear()
            recommendedPeople.addAll(chatList)
            val catName = prefs.getString("catName", "0")
            val holder1 = holder as PeopleViewHolder
            (holder1.binding.ivHideReferral as LinearLayout).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(catName) && !catName.equals("0", ignoreCase = true)) {
                holder1.binding.tvValmeRixShare.text = String.format("Popular Users of %s", catName)
            }
            (holder1.binding.tvShareHeader as RecyclerView).visibility =  View.VISIBLE
            (holder1.binding.tvShareHeader as RecyclerView).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            val clickHandler = ItemClickHandler(this, chatList)
            val horizontalAdapter =
                RecommendedPeopleAdapter(activity, clickHandler, recommendedPeople)
            (holder1.binding.tvShareHeader as RecyclerView).adapter = horizontalAdapter
            analytics.logEvent("feed_leaderboard_view", null)
        } else {
            holder as PeopleViewHolder
            (holder.binding.ivHideReferral as LinearLayout).visibility = View.GONE
            val pos = holder.getBindingAdapterPosition()
            if (pos != RecyclerView.NO_POSITION && pos < feedItems.size && feedItems[pos].type == 1001) feedItems.removeAt(pos)
            notifyDataSetChanged()
        }
    }

    /**
     * Fetches buy-together bundles for the saved category (catId, "0" when missing) on the io
     * scheduler. A result is cached under "BundlesBoughtTogether" and bound. An error binds null,
     * which hides both the shimmer and the section.
     */
    fun loadBundles(holder: RecyclerView.ViewHolder) {
        val builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.token, "token")
        builder.add(prefs.getString("catId", "0"), "catId")
        val commonParams = CommonParams(builder)
        commonParams.toString()
        RestClient.getApiInterfaceWithRxJava()
            .getBuyTogethrContent(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(o: Any) {
                    val bundle = o as BundleDetails?
                    if (bundle != null) {
                        CommonUtil.cacheResponse(
                            activity, "BundlesBoughtTogether",
                            Gson().toJson(bundle)
                        )
                        bindBundles(this@FeedAdapter, bundle, holder)
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.message.toString()
                    bindBundles(this@FeedAdapter, null, holder)
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Fetches featured static content. A non-null page is cached under
     * "Get_UserStaticContent_CatId", the key the offline branch loads, and then bound; API errors
     * leave the row unchanged.
     */
    fun loadStaticContent(holder: RecyclerView.ViewHolder) {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)
        RestClient.getApiInterfaceWithRxJava().getUserStaticContent(commonParams.getMap())
            .enqueue(object : ResponseResolver<FeedPage>(activity, "Get_UserStaticContent_CatId", commonParams.toString()) {
                override fun success(feedPage: FeedPage?) {
                    if (feedPage != null) {
                        CommonUtil.cacheResponse(
                            activity, "Get_UserStaticContent_CatId",
                            Gson().toJson(feedPage)
                        )
                        bindStaticContent(this@FeedAdapter, feedPage, holder)
                    }
                }

                override fun onApiError(error: APIError) {}
            })
    }

    /**
     * Logs a view event for the infinity banner on the discuss feed.
     */
    fun logInfinityBannerView() {
        analytics.logEvent("Bnr_Top Doubts: Unlimited Tests, Videos and Notes_view", null)
    }

    /**
     * Counts only feedItems, so removing a type 1001 item after a failed people load makes the
     * list shorter.
     */
    override fun getItemCount(): Int {
        return feedItems.size
    }

    /**
     * The bind functions are static and take the adapter explicitly, so network callbacks,
     * view-model observers and other callers use the same code on the adapter's shared lists.
     */
    companion object {
        @JvmStatic
        fun bindChatGroups(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            groups: ArrayList<StudyGroup>
        ) {
            // Copies a non-empty group list into chatGroups, then scans feedItems for type 59
            // items. The last one found supplies the name, picture, id and joined count stored on
            // the first group; empty strings are stored when there is none. At most three groups
            // show: 2 groups give count 2 with view-all hidden, and 5 give count 3 with view-all
            // wired to ViewAllClickListener. An empty list clears chatGroups and hides the list
            // and view-all.
            val groupSize = groups.size
            val groupList = adapter.chatGroups
            if (groupSize != 0) {
                groupList.clear()
                groupList.addAll(groups)
                var auName = ""
                var auId = ""
                var auProfile = ""
                var userJoined = ""
                if (adapter.feedItems.isNotEmpty()) {
                    for (i in 0 until adapter.feedItems.size) {
                        if (adapter.feedItems[i].type == 59) {
                            auName = adapter.feedItems[i].userName
                            auProfile = adapter.feedItems[i].userImage
                            auId = adapter.feedItems[i].userId
                            userJoined = adapter.feedItems[i].joinedCount
                        }
                    }
                }
                if (groupList.isNotEmpty()) {
                    groupList[0].setAuName(auName)
                    groupList[0].setAuId(auId)
                    groupList[0].setAuProfile(auProfile)
                    groupList[0].setUserJoined(userJoined)
                }
                holder as DiscussViewHolder
                (holder.binding.inputView as ListView).visibility = View.VISIBLE
                val holder1 = holder.binding
                if (groups.size <= 3) {
                    adapter.chatGroupAdapter.count = groups.size
                    holder1.tertiaryText.visibility = View.GONE
                } else {
                    adapter.chatGroupAdapter.count = 3
                    holder1.tertiaryText.visibility = View.VISIBLE
                    holder1.tertiaryText.setText(StringResources.view_all)
                    holder1.tertiaryText.setOnClickListener(
                        ViewAllClickListener(
                            holder, adapter, groups
                        )
                    )
                }
                (holder1.inputView as ListView).adapter = adapter.chatGroupAdapter
                java.util.Objects.requireNonNull(holder1.inputView as ListView)
            } else {
                groupList.clear()
                holder as DiscussViewHolder
                (holder.binding.inputView as ListView).visibility = View.GONE
                holder.binding.tertiaryText.visibility = View.GONE
            }
        }

        @JvmStatic
        fun bindMyClasses(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            classes: ArrayList<ClassGroupItem>
        ) {
            // Shows the user's classes. A non-empty list gets a create item appended at the end,
            // is copied into myClasses, and the count is capped at three. For example, 2 classes
            // plus the create item give count 3 with view-all hidden, while 3 classes give 4
            // items, count 3 and view-all shown. An empty list hides the class layout and shows
            // createGroupLayout. Requires myClasses and myClassesAdapter from the secondary
            // constructor.
            val classSize = classes.size
            val classList = adapter.myClasses
            if (classSize != 0) {
                val holder1 = holder as MyClassesViewHolder
                holder1.binding.myClassesLayout.visibility = View.VISIBLE
                holder1.binding.createGroupLayout.visibility = View.GONE
                classList!!.clear()
                val item = ClassGroupItem()
                item.markAsCreateItem()
                classes.add(item)
                classList.addAll(classes)
                holder1.binding.myClassesList.visibility = View.VISIBLE
                val classesAdapter = adapter.myClassesAdapter!!
                if (classes.size <= 3) {
                    classesAdapter.count = classes.size
                    holder1.binding.viewAllClassesText.visibility = View.GONE
                } else {
                    classesAdapter.count = 3
                    holder1.binding.viewAllClassesText.visibility = View.VISIBLE
                    holder1.binding.viewAllClassesText.setText(StringResources.view_all)
                    holder1.binding.viewAllClassesText.setOnClickListener(
                        DiscussGroupsClickListener(
                            holder,
                            adapter,
                            classes
                        )
                    )
                }
                holder1.binding.myClassesList.adapter = classesAdapter
                java.util.Objects.requireNonNull(holder1.binding.myClassesList)
            } else {
                val holder1 = holder as MyClassesViewHolder
                holder1.binding.myClassesLayout.visibility = View.GONE
                holder1.binding.createGroupLayout.visibility = View.VISIBLE
                classList!!.clear()
                holder1.binding.myClassesList.visibility = View.GONE
                holder1.binding.viewAllClassesText.visibility = View.GONE
            }
        }

        /**
         * Shows study packages horizontally. For unsubscribed users a placeholder package is
         * inserted at index 0, so 4 packages become 5 items with the placeholder first.
         * PackageAdapter receives "More" and whether the user is unsubscribed. With no packages an
         * unsubscribed user still gets the placeholder alone, and a subscribed user's packages
         * layout is hidden.
         */
        @JvmStatic
        fun bindStudyPackages(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            packages: ArrayList<StudyPackage>
        ) {
            val pkgSize = packages.size
            val packageList = adapter.studyPackageList
            val activity = adapter.activity
            val userCacheManager = adapter.userCacheManager
            when {
                pkgSize != 0 -> {
                    packageList.clear()
                    if (!userCacheManager.isSubscribed) {
                        val pkg = StudyPackage()
                        pkg.setPlaceholderName()
                        pkg.setPlaceholderImage()
                        pkg.setPlaceholderPrice()
                        packages.add(0, pkg)
                    }
                    packageList.addAll(packages)
                    holder as MyClassesViewHolder
                    val holder1 = holder.binding
                    holder1.packagesLayout.visibility = View.VISIBLE
                    holder1.studyPackagesList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    val packageAdapter =
                        PackageAdapter(
                            "More",
                            activity, packageList, !userCacheManager.isSubscribed
                        )
                    holder1.studyPackagesList.adapter = packageAdapter
                }
                !userCacheManager.isSubscribed -> {
                    val pkg = StudyPackage()
                    pkg.setPlaceholderName()
                    pkg.setPlaceholderImage()
                    pkg.setPlaceholderPrice()
                    packages.add(0, pkg)
                    packageList.addAll(packages)
                    holder as MyClassesViewHolder
                    holder.binding.studyPackagesList.layoutManager = LinearLayoutManager(holder.binding.studyPackagesList.context, RecyclerView.HORIZONTAL, false)
                    holder.binding.studyPackagesList.adapter =
                        PackageAdapter(
                            "More",
                            activity, packageList, !userCacheManager.isSubscribed
                        )
                }
                else -> {
                    (holder as MyClassesViewHolder).binding.packagesLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Shows bought-together courses. The shimmer is always hidden and bundleList cleared
         * first. Courses cycle through three colors in order, so five courses get colors 1, 2, 3,
         * 1, 2. More than five courses show five rows with view-all visible, so 8 courses show 5
         * until view all is tapped; five or fewer show all. A null bundle or empty data hides the
         * whole section.
         */
        @JvmStatic
        fun bindBundles(
            adapter: FeedAdapter,
            bundle: BundleDetails?,
            holder: RecyclerView.ViewHolder
        ) {
            holder as MyClassesViewHolder
            holder.binding.shimmerLayout.visibility = View.GONE
            val bundleList = adapter.bundleList
            bundleList.clear()
            val colors = arrayListOf<Int>(
                ColorResources.infinityColor1,
                ColorResources.infinityColor2,
                ColorResources.infinityColor3
            )
            val binding = holder.binding
            if (bundle != null) {
                val data = bundle.data
                if (data != null && data.size != 0) {
                    binding.buyTogetherList.layoutManager = LinearLayoutManager(adapter.activity, RecyclerView.VERTICAL, false)
                    var index = 0
                    for (course in bundle.data) {
                        if (index > 2) index = 0
                        course.setColor(colors[index])
                        index++
                        bundleList.add(course)
                    }
                    val clickListener = PurchasedItemClickListener(adapter)
                    adapter.bundleAdapter =
                        BuyTogetherAdapter(
                            adapter.activity,
                            bundleList,
                            clickListener
                        )
                    if (bundleList.size > 5) {
                        binding.viewAllBuyTogetherText.visibility =
                            View.VISIBLE
                        adapter.bundleAdapter!!.itemCount = 5
                    } else {
                        binding.viewAllBuyTogetherText.visibility =
                            View.GONE
                        adapter.bundleAdapter!!.itemCount = bundleList.size
                    }
                    binding.buyTogetherList.adapter =
                        adapter.bundleAdapter
                    if (bundleList.size == 0) {
                        binding.buyTogetherLayout.visibility = View.GONE
                    }
                    return
                }
            }
            binding.buyTogetherLayout.visibility = View.GONE
        }

        /**
         * Removes page items that have neither a course name nor a content name, changing
         * page.feedList itself. It then copies the rest into featuredItems and attaches
         * featuredContentAdapter horizontally with nested scrolling off. A null or empty page
         * keeps errorIcon visible but hides the list, switchModeText and the title.
         */
        @JvmStatic
        fun bindStaticContent(
            adapter: FeedAdapter,
            page: FeedPage?,
            holder: RecyclerView.ViewHolder
        ) {
            if (page != null && page.feedList != null && page.feedList.size != 0) {
                val iterator = page.feedList.iterator()
                while (iterator.hasNext()) {
                    val feedItem = iterator.next()
                    if (TextUtils.isEmpty(feedItem.courseName) && TextUtils.isEmpty(feedItem.contentName))
                        iterator.remove()
                }
                adapter.featuredItems.clear()
                adapter.featuredItems.addAll(page.feedList)
                Objects.toString(page.feedList)
                val contentAdapter = adapter.featuredContentAdapter
                contentAdapter.notifyDataSetChanged()
                holder as FeaturedContentViewHolder
                (holder.binding.retryText as RecyclerView).isNestedScrollingEnabled = false
                (holder.binding.retryText as RecyclerView).layoutManager = LinearLayoutManager(adapter.activity, RecyclerView.HORIZONTAL, false)
                (holder.binding.retryText as RecyclerView).adapter = contentAdapter
                (holder.binding.retryText as RecyclerView).visibility = View.VISIBLE
                (holder.binding.switchModeText as TextView).visibility = View.VISIBLE
                (holder.binding.errorIcon as LinearLayout).visibility = View.VISIBLE
            } else {
                holder as FeaturedContentViewHolder
                (holder.binding.errorIcon as LinearLayout).visibility = View.VISIBLE
                (holder.binding.retryText as RecyclerView).visibility = View.GONE
                (holder.binding.switchModeText as TextView).visibility = View.GONE
                holder.binding.titleText.visibility = View.GONE
            }
        }
    }
}
