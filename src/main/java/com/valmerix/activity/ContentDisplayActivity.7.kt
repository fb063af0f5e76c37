package com.valmerix.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.datamodels.CourseItem
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.StatusBarUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import java.util.stream.Collectors
import kotlinx.coroutines.launch

// This excerpt holds the screen's creation code: it inflates the layout, binds the views,
// wires the view models, observers and click listeners, and applies the initial video state.
@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {
    var mRecentlyViewContentCourseWises: ArrayList<CourseItem?> =
        ArrayList()
    var isFullScreen = false
    private var sourceType = 0
    private var baseCourseID: String? = null
    var isAdShown = false
    var isUpdate = false

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentDisplayBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())

        // AppPopups keeps a reference to this activity as its context.
        AppPopups.appContext = this
        mContVModel!!.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mContVModel!!.appEventsLogger = com.facebook.appevents.k(this)
        ViewCompat.setTransitionName(
            binding!!.root.findViewById<View>(R.id.imageView8) as View,
            "detail_video"
        )

        mContVModel!!.userCacheManager = UserCacheManager(this)
        mContVModel!!.defaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)

        if (getIntent().getExtras() != null) {
            mContVModel!!.youtubeURL =
                getIntent().getExtras()?.getString("videoUrl", "") ?: ""
            if (!TextUtils.isEmpty(mContVModel!!.youtubeURL)) {
                // Image links are shown directly as the thumbnail, and youtubeURL is then cleared.
                // Any other non-empty value is treated as a YouTube video id, and its thumbnail is
                // built from img.youtube.com.
                if ((mContVModel!!.youtubeURL?.endsWith(".png", true) == true)
                    || (mContVModel!!.youtubeURL?.endsWith(".jpg", true) == true)
                    || (mContVModel!!.youtubeURL?.endsWith(".svg", true) == true)
                ) {
                    Picasso.get().load(mContVModel!!.youtubeURL).fit()
                        .into(binding!!.ivThumbnail)
                    // Clearing the value means playVideoInWeb below is skipped. The content-detail
                    // observer then takes the video id from the fetched content instead.
                    mContVModel!!.youtubeURL = ""
                } else Picasso.get().load("https://img.youtube.com/vi/" + mContVModel!!.youtubeURL + "/0.jpg").fit()
                    .into(binding!!.ivThumbnail)
            }
            Log.e("eeee", "oncreate ___url__1" + mContVModel!!.youtubeURL)
            mContVModel!!.conId = getIntent().getExtras()?.getLong("conId", 0) ?: 0
            mContVModel!!.contentTitle =
                getIntent().getExtras()?.getString("cntTitle", "") ?: ""
            mContVModel!!.guid =
                getIntent().getExtras()?.getString("guidWithType", "") ?: ""
            mContVModel!!.contentType =
                getIntent().getExtras()?.getString("contentType", "") ?: ""
            binding!!.otherOption.layoutRating.tvRatingTitle.text = "How much would you rate this Video?"
            baseCourseID = getIntent().getExtras()?.getString("baseCourseId", "") ?: ""
            sourceType = getIntent().getExtras()?.getInt("sourceType", 0) ?: 0
        }

        // Playback starts here only when addTransitionListener returns false and a video id came
        // in through the intent.
        if (!addTransitionListener()) {
            if (!TextUtils.isEmpty(mContVModel!!.youtubeURL)) {
                playVideoInWeb()
            }
        }
        mContVModel!!.firebaseAnalytics!!.logEvent("VidScr_View", null)
        mContVModel!!.appEventsLogger!!.a("Vid Screen View")

        // The savedContent observer below decides between the cached item and a network fetch.
        mContVModel!!.loadSavedContent(mContVModel!!.conId.toString(), this)

        val discussTabViewModel = DiscussTabViewModel(
            application
        )
        // The status bar is white while there is more to scroll below. At the bottom, it takes the
        // primary dark color.
        binding!!.ns.viewTreeObserver
            .addOnScrollChangedListener {
                if (binding!!.ns.canScrollVertically(1)) {
                    setStatusBarWhite()
                } else {
                    StatusBarUtil.setColorNoTranslucentForDrawerLayout(
                        this@ContentDisplayActivity,
                        binding!!.llimit.root,
                        getColor(R.color.colorPrimaryDark)
                    )
                }
            }

        (binding!!.llimit.tvLimitMessage as TextView).text = getString(R.string.content_limit_message)
        binding!!.llimit.tvLimitReached.text = getString(R.string.maximum_content_limit_reached)

        binding!!.llimit.btnLimitAction.setOnClickListener(
            com.valmerix.Course.MultiActionClickListener2(
                this,
                2
            )
        )
        binding!!.llimit.btnLimitSubscribe.setOnClickListener {
            val action = "BUY_NOW"
            val link = String.format("https://www.%s/subscribe", getString(R.string.webDomain))
            CommonUtil.openTapWebView(
                this,
                action,
                getString(R.string.eduprime),
                link,
                "subscribe",
                "",
                ""
            )
        }

        discussTabViewModel.loadData("recently_viewed_course_wise")
        discussTabViewModel.recentlyViewedCourseWise.observe(
            this
        ) { courseItems ->
            if (courseItems.isNullOrEmpty())
                return@observe
            Log.e("recentlyViewedSize", courseItems.size.toString() + "")
            var myCourses: MutableList<CourseItem?>
            // Lists longer than 9 are cut to their first 8 items, and shorter ones are kept whole.
            // For example, 12 items become 8, and exactly 9 items stay 9.
            if (courseItems.size > 9) {
                try {
                    // The stream API needs API 24, so older devices take subList. subList is a
                    // view backed by courseItems, while the stream collects into a new list.
                    myCourses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        courseItems.stream().limit(8)
                            .collect(Collectors.toList())
                    } else {
                        courseItems.subList(0, 8)
                    }
                } catch (e: Exception) {
                    // If trimming throws, the whole list is kept.
                    myCourses = ArrayList(courseItems)
                }
            } else {
                myCourses = ArrayList(courseItems)
            }

            // The list is replaced rather than appended to, so repeated emissions never pile up
            // duplicates.
            mRecentlyViewContentCourseWises.clear()
            mRecentlyViewContentCourseWises.addAll(myCourses as Collection<CourseItem>)
        }
        mContVModel!!.savedContent.observe(this) { contentItem3 ->
            Log.e("eeeeee", "cached0------$contentItem3")
            // A cached item marks the screen as an update. Its scroll position, infinity flag and
            // bundle id are restored before the item is posted to getContentDetailLiveData, which
            // then runs the same setup path as a fresh fetch.
            if (contentItem3 != null) {
                isUpdate = true
                Log.e("eeeeee", "cached0------" + contentItem3.scrollPosition)
                mContVModel!!.scrollPosition = contentItem3.scrollPosition
                mContVModel!!.infinity = contentItem3.isInfinity
                mContVModel!!.currentBundleId = contentItem3.currentBundleId
                mContVModel!!.getContentDetailLiveData.postValue(contentItem3)
            } else {
                isUpdate = false
                // With no cached item and no network, the screen closes.
                if (CommonUtil.isNetworkAvailable(this)) {
                    getContentDetails()
                } else {
                    finish()
                }
            }
        }

        mContVModel!!.contentExtraDetails
            .observe(this) { contentExtraDetails ->
                if (contentExtraDetails == null) {
                    return@observe
                }
                Log.e(tag, "__perm" + contentExtraDetails.isPermission + "___" + contentExtraDetails.isVimeo)
                mContVModel!!.infinity = contentExtraDetails.isInfinity
                // An empty or "0" courseId falls back to subCourseId. For example, courseId "0"
                // with subCourseId "57" gives "57".
                mContVModel!!.courseId =
                    if (!TextUtils.isEmpty(contentExtraDetails.courseId) && !contentExtraDetails.courseId.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) contentExtraDetails.courseId else contentExtraDetails.subCourseId
                // This expects getContentDetailLiveData to already hold an item. Without
                // permission, the user is sent to the payment screen and this screen closes.
                if (!mContVModel!!.getContentDetailLiveData.value!!.isPermission) {
                    CommonUtil.trackEvent(this@ContentDisplayActivity, "Paid Content")
                    val intent = Intent(this@ContentDisplayActivity, PaymentBaseActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("courseId", contentExtraDetails.courseId)
                    bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package")
                    bundle.putString(
                        "id",
                        "did=" + mContVModel!!.getContentDetailLiveData.value?.conId
                    )
                    // currentBundleId must be non-null here, or the !! throws.
                    bundle.putInt(
                        "bundleId",
                        mContVModel!!.getContentDetailLiveData.value?.currentBundleId!!
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } else {
                    lifecycleScope.launch {
                        contentSubscriptionCheckCoroutine(this@ContentDisplayActivity, contentExtraDetails)
                    }
                    getUpNext(mContVModel!!.courseId)

                }
            }
        mContVModel!!.upNextListResponse.observe(this
        ) { upNextItems ->
            if (upNextItems == null)
                return@observe
            binding!!.otherOption.rvUpNext.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
            setupUpNext()
        }
        mContVModel!!.getContentDetailLiveData.observe(this
        ) { contentItem3 ->
            if (contentItem3 != null) {
                Log.e(tag, "___" + contentItem3.isShortVideo + "___" + contentItem3.vimeoIframeLink)
                Log.e(tag, "__onresponsel__2utube url " + mContVModel!!.youtubeURL)
                if (contentItem3.isPermission) {
                    // The id is derived from the content only when none came from the intent. The
                    // layout choice, playback and thumbnail load below therefore run only on that
                    // path.
                    if (TextUtils.isEmpty(mContVModel!!.youtubeURL)) {
                        mContVModel!!.youtubeURL = CommonUtil.getYoutubeVideoId(contentItem3.content)
                        Log.e("eeee", "__onresponsel__2" + contentItem3.content)
                        mContVModel!!.shortVideo = contentItem3.isShortVideo
                        if (contentItem3.isShortVideo == 1) {
                            // A duration of 1 makes the motion layout change take effect almost at
                            // once for short videos.
                            binding!!.motionLayout.transitionDuration = 1
                            binding!!.motionLayout.G()
                        } else if (this.getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // A landscape start goes straight to full screen.
                            mContVModel!!.fullScreen = true
                            enterFullScreenMode()
                        } else {
                            modifyConstraintSetForNormalVideo()
                        }

                        playVideoInWeb()
                        lifecycleScope.launch {
                            thumbnailLoadCoroutine(this@ContentDisplayActivity, contentItem3)
                        }
                    }
                    Log.e("eeee", "__onresponsel__1" + mContVModel!!.youtubeURL)
                    mContVModel!!.contentTitle = contentItem3.title
                    setupUI()
                    Log.e("getcontent ", mContVModel!!.youtubeURL + "___" + contentItem3)
                }
                // A fresh fetch runs the init coroutine. A cached item instead recomputes courseId
                // with the same "0" fallback and requests up-next only when courseId is non-empty.
                if (!isUpdate) {
                    lifecycleScope.launch {
                        contentInitCoroutine(this@ContentDisplayActivity)
                    }
                } else {
                    mContVModel!!.courseId =
                        if (!TextUtils.isEmpty(contentItem3.courseId) && !contentItem3.courseId.equals(
                                "0",
                                ignoreCase = true
                            )
                        ) contentItem3.courseId else contentItem3.subCourseId
                    if (!TextUtils.isEmpty(mContVModel!!.courseId)) {
                        getUpNext(mContVModel!!.courseId)
                    }
                    lifecycleScope.launch {
                        courseSubscriptionCheck(this@ContentDisplayActivity)
                    }
                }
                // The observer is removed after the first non-null item, so later posts do not
                // repeat this setup.
                mContVModel!!.getContentDetailLiveData.removeObservers(this)
            } else {
                (binding!!.placeholder.progressWheelSmall as ProgressWheel).visibility = View.GONE
                (binding!!.placeholder.btnOk as Button).visibility = View.VISIBLE
                (binding!!.placeholder.btnOk as Button).setText(R.string.retry)
                // A null item shows the error placeholder, with a retry that calls
                // restartYoutubeApi.
                binding!!.placeholder.tvPlaceholder.text = "" + mContVModel!!.api_error
                (binding!!.placeholder.btnOk as Button).setOnClickListener {
                    restartYoutubeApi()
                }
                modifyConstraintSetForErrorOnVideo()
                Log.e(tag, "response null")
            }
        }
        binding!!.text1.setText(getString(R.string.unlock_vids))
        binding!!.cvInfinityBanner2.setOnClickListener {
            // The scroll is reset to the top before the swipe-up transition runs, and the banner
            // is then hidden.
            binding!!.ns.smoothScrollTo(0, 0)
            binding!!.motionLayout.setTransition(R.id.swipeUp)
            binding!!.motionLayout.transitionToEnd()
            initMotionLayout()
            initNestedScrollView()
            binding!!.cvInfinityBanner2.visibility = View.GONE
        }
        // playerCurrentTime is observed only when it exists at creation time.
        if (mContVModel!!.playerCurrentTime != null)
            mContVModel!!.playerCurrentTime!!.observe(this
            ) { o ->
                val integer = o as Long
                // Ads are shown once the value passes 45, only if none were shown yet and the
                // player is not in full screen.
                if (integer > 45 && !isAdShown && !isFullScreen) {
                    showAds()
                }
            }
        // courseId is read before any content arrives, so it is normally null at this point unless
        // already set in the view model.
        if (mContVModel!!.courseId == null) {
            binding!!.otherOption.llAddToCal.visibility = View.GONE
        }

        binding!!.otherOption.btnSubscribe.setOnClickListener {
            val action = "BUY_NOW"
            val link = String.format("https://www.%s/subscribe", getString(R.string.webDomain))
            CommonUtil.openTapWebView(
                this,
                action,
                getString(R.string.eduprime),
                link,
                "subscribe",
                "",
                ""
            )
        }
        binding!!.otherOption.tvUnlockAllVideos.text = "Unlock all videos"
        binding!!.otherOption.btnUnlockAllVideos.setOnClickListener {
            val action = "BUY_NOW"
            val link = String.format("https://www.%s/subscribe", getString(R.string.webDomain))
            CommonUtil.openTapWebView(
                this,
                action,
                getString(R.string.eduprime),
                link,
                "subscribe",
                "",
                ""
            )
        }
        // The defaults are "99" and the rupee sign, giving "₹99/month" when nothing is stored.
        val perMonthCost = mContVModel!!.defaultPreferences!!.getString(
            "per_month_cost",
            "99"
        )!!
        val currencySymbol = mContVModel!!.defaultPreferences!!.getString(
            "total_emoney_currency",
            "\u20b9"
        )!!

        Log.e("permonth", "__$perMonthCost")
        binding!!.otherOption.tvPricePerMonth.text =
            String.format("%s%s/month", currencySymbol, perMonthCost)
        binding!!.otherOption.layoutPriceNote.visibility = View.GONE
        binding!!.otherOption.btnBuyPlan.setOnClickListener { v: View? ->
            val action = "BUY_NOW"
            val link = String.format("https://www.%s/subscribe", getString(R.string.webDomain))
            CommonUtil.openTapWebView(
                this,
                action,
                getString(R.string.eduprime),
                link,
                "subscribe",
                "",
                ""
            )
        }

        // A second listener is set on llReferEarn further down, and that later one replaces this
        // one.
        binding!!.otherOption.llReferEarn.setOnClickListener {
            if (TextUtils.isEmpty(mContVModel!!.courseId)) {
                CommonUtil.trackEvent(this, "Challenges - No Limit")
                val intent = Intent(
                    this,
                    OpenPlan::class.java
                )
                intent.putExtra("plan", mContVModel!!.contentType)
                startActivity(intent)
            } else {
                CommonUtil.trackEvent(this, "Contest Registration Now Close")
                Toast.makeText(this, "Purchase the course to attempt", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        binding!!.otherOption.llChallengeAll.setOnClickListener {
            CommonUtil.trackEvent(this, "Challenge All")
            val intent = Intent(
                this,
                ChallengesTabActivity::class.java
            )
            // With NO_HISTORY and finish(), neither the target screen nor this one stays on the
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
            finish()
        }
        binding!!.otherOption.llMoreContests.setOnClickListener {
            CommonUtil.trackEvent(this, "More Contest All")
            val intent = Intent(
                this,
                ChallengesTabActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
            finish()
        }
        binding!!.otherOption.llChallenges.setOnClickListener { v: View? ->
            val intent = Intent(
                this,
                ChallengesTabActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
            finish()
        }
        binding!!.otherOption.llAddToCal.setOnClickListener {
            CommonUtil.trackEvent(this, "Add To Calendar Byjus")
            val intent = Intent(
                this,
                Calender2Activity::class.java
            )
            intent.putExtra("courseId", mContVModel!!.courseId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
            finish()
        }
        // This calendar entry leaves this screen open, unlike llAddToCal, which finishes it.
        binding!!.otherOption.llCalendar.setOnClickListener { v: View? ->
            val intent = Intent(
                this,
                Calender2Activity::class.java
            )
            intent.putExtra("courseId", mContVModel!!.courseId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
        }
        binding!!.otherOption.llRegisterTest.setOnClickListener {
            Toast.makeText(this, "Register to attempt test", Toast.LENGTH_SHORT).show()
            startActivities(
                arrayOf(
                    Intent(
                        this,
                        ChallengesTabActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY
                    )
                )
            )
            finish()
        }
        binding!!.otherOption.llContestHome.setOnClickListener {
            CommonUtil.trackEvent(this, "Contest Home content")
            val intent = Intent(
                this,
                ChallengesTabActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
            finish()
        }
        val refer_and_earn_text = mContVModel!!.defaultPreferences!!.getString(
            "converted_earn_emoney",
            ""
        )
        binding!!.otherOption.tvReferEarn.text = "Refer & Earn $refer_and_earn_text"
        // This replaces the earlier llReferEarn listener, so this one is the listener that runs.
        binding!!.otherOption.llReferEarn.setOnClickListener { v: View? ->
            CommonUtil.trackEvent(this, "Contest Register Now")
            val intent = Intent(
                this,
                CreateChallengeActivity::class.java
            )
            intent.putExtra("courseId", mContVModel!!.courseId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
        }
        // The selected state of btnRate decides between rating the video and opening the subscribe
        // page.
        binding!!.otherOption.btnRate.setOnClickListener(View.OnClickListener { v: View? ->
            if (!binding!!.otherOption.btnRate.isSelected) {
                binding!!.text1.visibility = View.VISIBLE
                binding!!.text1.setText(getString(R.string.unlock_contents))
                val action = "BUY_NOW"
                val link = String.format("https://www.%s/subscribe", getString(R.string.webDomain))
                CommonUtil.openTapWebView(
                    this,
                    action,
                    getString(R.string.eduprime),
                    link,
                    "subscribe",
                    "",
                    ""
                )
            } else {
                rateVideo()
            }
        })
        binding!!.otherOption.btnMoreActions.setOnClickListener {
        }
        // On completion the player only rewinds to the start. Nothing here starts playback again.
        binding!!.mVideoView.setOnCompletionListener { player: MediaPlayer ->
            player.seekTo(0)
        }
        // The counter goes up by one each time this screen is created. apply() writes it
        // asynchronously.
        val special_offer_iteration = mContVModel!!.defaultPreferences!!.getInt("special_offer_iteration_content", 0)
        mContVModel!!.defaultPreferences!!.edit().putInt(
            "special_offer_iteration_content",
            special_offer_iteration + 1
        )
            .apply()
        val set_up_arrow = AnimationUtils.loadAnimation(
            this,
            R.anim.anim_down_to_up
        )
        binding!!.otherOption.llExpand.setOnClickListener(com.valmerix.Course.SwitchClickListener(1, this, set_up_arrow))

        (binding!!.llTimeline.ivCross as ImageView).setOnClickListener {
            // A duration of 1 makes the jump to start and the move to end nearly instant.
            binding!!.motionLayout.setTransitionDuration(1)
            binding!!.motionLayout.transitionToState(R.id.start)
            binding!!.motionLayout.transitionToEnd()
        }
    }
}
