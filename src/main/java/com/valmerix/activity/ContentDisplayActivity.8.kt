package com.valmerix.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import com.valmerix.DrawableIds
import com.valmerix.DrawableResources
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.datamodels.CourseItem
import com.valmerix.util.CircleCropTransformation
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhonePopupHelper
import com.google.android.youtube.player.YouTubePlayerFragment
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {

    var tag: String = "ContentDisplayActivity"
    private var playerStarted: Boolean = false
    var isUpdate = false
    var baseCourseID: String = ""

    lateinit var playerFragment: YouTubePlayerFragment
    lateinit var alertDialog: AlertDialog

    lateinit var binding: ActivityContentDisplayBinding
    var mRecentlyViewContentCourseWises: ArrayList<CourseItem> = ArrayList()

    public override fun onPause() {
        super.onPause()
        // pauseTimers is process-wide and affects every WebView in the app, not only this one;
        // onResume restores it with resumeTimers.
        binding.webView.pauseTimers()
        val webView = binding.webView
        // Pause the WebView's own media and scripts through its onPause method
        try {
            // WebView.onPause is called by reflection, so a failing lookup or invocation is only
            // logged and the rest of onPause is unaffected.
            Class.forName("android.webkit.WebView").getMethod("onPause").invoke(webView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onResume() {
        super.onResume()
        Log.e("eeee", "resumed__")
        binding.webView.resumeTimers()
        val webView = binding.webView
        try {
            Class.forName("android.webkit.WebView").getMethod("onResume").invoke(webView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onStart() {
        super.onStart()
        CommonUtil.trackScreenView(this, "ContentDisplayActivity")
        mContVModel.startReadingTime = System.currentTimeMillis()
    }

    /**
     * The save runs in lifecycleScope, so it may not complete if the scope is cancelled. A null
     * player time throws inside the try and is dropped, which means no position is saved.
     */
    public override fun onStop() {
        // Save the current playback position of the content
        lifecycleScope.launch {
            try {
                mContVModel.saveContentToDatabase(
                    this@ContentDisplayActivity,
                    mContVModel.playerCurrentTime?.value?.toInt()!!,
                    "",
                    ""
                )
            } catch (e: Exception) {
            }
        }
        super.onStop()
        if (CommonUtil.isNetworkAvailable(this)) {
            // Elapsed time runs from the startReadingTime set in onStart, so each visible session
            // is counted once.
            val currentTimeMillis = (System.currentTimeMillis()) - mContVModel.startReadingTime
            apiCallToSaveTimeSpent(currentTimeMillis)
            val sharedPreferences = getSharedPreferences("pref_streak_cache", MODE_PRIVATE)
            val videoTimeSeconds = sharedPreferences.getLong("streak_video_time", 0L)
            var readingTimeSeconds = currentTimeMillis / 1000

            // Reading time is capped at one day (86400 seconds), so a stale startReadingTime
            // cannot add more than a day to the streak.
            if (readingTimeSeconds > 3600 * 24) {
                readingTimeSeconds = 3600L * 24
            }
            val currentDate = Date(System.currentTimeMillis())
            val dateFormat = AppConstants.DATE_FORMAT_UNDERSCORE
            val currentTimeDate = dateFormat.format(currentDate)
            val currentStreakDate: String =
                sharedPreferences.getString("streak_date", currentTimeDate) ?: currentTimeDate
            val edit = sharedPreferences.edit()
            var totalStreakDuration = sharedPreferences.getLong("streak_duration", 0L)
            try {
                val streakDate = dateFormat.parse(currentStreakDate)
                val streakDayCalendar = Calendar.getInstance()
                streakDayCalendar.timeInMillis = streakDate.time
                val todayDayCalendar = Calendar.getInstance()
                todayDayCalendar.timeInMillis = currentDate.time
                // Same calendar day is judged by day, month and year in the device's default time
                // zone; if they match, today's time is added to the stored total, otherwise the
                // stored streak is reset to this session alone.
                if (todayDayCalendar.get(Calendar.DAY_OF_MONTH) == streakDayCalendar.get(Calendar.DAY_OF_MONTH) && todayDayCalendar.get(
                        Calendar.MONTH
                    ) == streakDayCalendar[Calendar.MONTH] && todayDayCalendar.get(Calendar.YEAR) == streakDayCalendar[Calendar.YEAR]
                ) {
                    edit.putString("streak_date", currentStreakDate)
                    totalStreakDuration += readingTimeSeconds
                    edit.putLong("streak_duration", totalStreakDuration)
                    // Video time is only added when content details have loaded; otherwise only
                    // the general streak duration grows.
                    if (mContVModel.getContentDetailLiveData.value != null) {
                        edit.putLong("streak_video_time", videoTimeSeconds + readingTimeSeconds)
                    }
                    edit.apply()
                    CommonUtil.saveStreakProgress(this@ContentDisplayActivity, currentStreakDate, totalStreakDuration)

                    // Below the 600-second goal the remaining time is shown in whole minutes,
                    // rounded down; for example 130 seconds left shows as 2.
                    if (totalStreakDuration < 600L) {
                        // totalStreakDuration is below 600 on this branch, so the Int conversion
                        // cannot overflow.
                        val requiredTime = (600L - totalStreakDuration).toInt()
                        CommonUtil.showStreakRemainingTime(requiredTime / 60, this)
                    } else {
                        run {
                            // A new quotient means another ten minutes were reached today
                            val quotient =
                                TimeUnit.SECONDS.toMinutes(totalStreakDuration) / 10
                            // The quotient counts completed ten-minute blocks, for example 1500
                            // seconds is 25 minutes, giving a quotient of 2. The goal callback
                            // fires once per new block, because the last quotient seen is stored
                            // under streak_quotient.
                            if (quotient != sharedPreferences.getLong("streak_quotient", 0L)) {
                                if (readingTimeSeconds >= 600L) {
                                    val spentMinutes =
                                        TimeUnit.SECONDS.toMinutes(readingTimeSeconds) / 10
                                    CommonUtil.onStreakGoalReached(this@ContentDisplayActivity)
                                } else {
                                    CommonUtil.onStreakGoalReached(this@ContentDisplayActivity)
                                }
                                sharedPreferences.edit().putLong("streak_quotient", quotient).apply()
                            }
                        }

                        CommonUtil.updateStreakStatus(this@ContentDisplayActivity)
                    }
                } else {
                    // A stored date from an earlier day is checked first, before streak_date is
                    // overwritten with today's date.
                    CommonUtil.checkStreakForDate(this@ContentDisplayActivity, streakDate)
                    edit.putString("streak_date", currentTimeDate)
                    edit.putLong("streak_duration", readingTimeSeconds)
                    if (mContVModel.getContentDetailLiveData.value != null) {
                        edit.putLong("streak_video_time", readingTimeSeconds)
                    }
                    edit.apply()
                    CommonUtil.saveStreakProgress(this@ContentDisplayActivity, currentTimeDate, readingTimeSeconds)

                    if (readingTimeSeconds < 600L) {
                        val requiredTime = (600L - readingTimeSeconds).toInt()
                        CommonUtil.showStreakRemainingTime(requiredTime / 60, this)
                    } else {

                        val day =
                            TimeUnit.SECONDS.toMinutes(readingTimeSeconds) / 10
                        CommonUtil.onStreakGoalReached(this@ContentDisplayActivity)
                        // Starting a new day stores that day's quotient, so a later session on the
                        // same day fires the callback again only after crossing the next
                        // ten-minute block.
                        sharedPreferences.edit().putLong("streak_quotient", day).apply()
                        CommonUtil.updateStreakStatus(this@ContentDisplayActivity)

                    }
                }
                // This runs after either branch, so today's date is always checked once the stored
                // values are updated.
                CommonUtil.checkStreakForDate(this@ContentDisplayActivity, currentDate)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        CommonUtil.onScreenStop(this)
    }

    fun openContentDisplayPage(intent: Intent?, view: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair(view, "detail_video"))
        ContextCompat.startActivity(this@ContentDisplayActivity, intent!!, options.toBundle())
    }

    fun playVideoInWeb() {
        playerStarted = true
        Log.e(
            tag,
            "__webstarted_url__1" + mContVModel.youtubeURL + "____" + mContVModel.getContentDetailLiveData.value?.type
        )
        var youtubeURL = mContVModel.youtubeURL
        // A value without an https prefix is taken as a bare video id and wrapped in the player
        // page URL.
        if (!youtubeURL.startsWith("https")) {
            youtubeURL = "https://player.example/YTPlayer_New.html?ytid=" + mContVModel.youtubeURL
        }
        binding.webView.settings.javaScriptEnabled = true
        // Type "c" plays either a Vimeo page in the WebView or a native video view, and every
        // other type loads the YouTube URL. The WebView settings and clients below are set after
        // loadUrl is called.
        if (mContVModel.getContentDetailLiveData.value?.type.equals("c", ignoreCase = true)) {
            if (mContVModel.getContentDetailLiveData.value?.isNormalVimeo == true) {
                modifyConstraintSetForNormalVimeo()
                binding.videoView.visibility = View.GONE
                binding.webView.loadUrl(mContVModel.getContentDetailLiveData.value?.vimeoUrl.toString())
            } else {
                binding.videoView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.videoView.setZOrderOnTop(true)
                LoadVideoTask().execute("")
            }
        } else {
            binding.webView.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE
            binding.webView.loadUrl(youtubeURL)
        }
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.useWideViewPort = true
        binding.webView.isScrollContainer = false
        binding.webView.isFocusable = false
        binding.webView.isFocusableInTouchMode = false
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The seek target is reset to the saved scroll position on each page load, so
                // reloads resume from the same point.
                mContVModel.seekTime = mContVModel.scrollPosition
                Log.e(tag, "url=" + isUpdate + "__" + mContVModel.scrollPosition)
                val user = mContVModel.userCacheManager?.user
                // The phone popup is shown only to users who have neither verified nor skipped
                // phone verification.
                if (user != null && !user.isPhoneVerified && !user.isPhoneSkipped) {
                    PhonePopupHelper.showPopup(this@ContentDisplayActivity)
                }
                showFeedbackCountDown(mContVModel.getContentDetailLiveData.value)
                hideThumbnail()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                view?.zoomOut()
                Log.e(tag, "url=" + url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {}
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.builtInZoomControls = false
        binding.webView.isScrollbarFadingEnabled = true
        // Pages loaded here can call WebAppInterface methods through the global name "Android".
        binding.webView.addJavascriptInterface(WebAppInterface(this), "Android")
        binding.webView.settings.loadsImagesAutomatically = true
        // Autoplay without a tap depends on this flag being false.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
    }

    fun saveContentForRecentViewedListCourseScreen() {

        var imageUrl: String? = mContVModel.getContentDetailLiveData.value?.iconLink
        if (TextUtils.isEmpty(imageUrl))
            imageUrl = mContVModel.getContentDetailLiveData.value?.image
        Log.e(tag, "__savecontent" + mRecentlyViewContentCourseWises.size)
        val courseItem = CourseItem(
            mContVModel.getContentDetailLiveData.value?.title,
            imageUrl,
            mContVModel.getContentDetailLiveData.value?.type,
            baseCourseID,
            mContVModel.getContentDetailLiveData.value?.conId!!.toLong()
        )
        // The new item goes in at index 0 before de-duplication. LinkedHashSet keeps the first
        // occurrence, so a repeated item moves to the front, provided CourseItem equality matches
        // on its contents.
        mRecentlyViewContentCourseWises.add(0, courseItem)

        // Drop duplicates while keeping the newest entry first
        val hashSet = LinkedHashSet(mRecentlyViewContentCourseWises)
        mRecentlyViewContentCourseWises.clear()
        Log.e(tag, "__savecontent$hashSet")
        mRecentlyViewContentCourseWises.addAll(hashSet)
        val recentlyViewContentCourseWiseString =
            Gson().toJson(mRecentlyViewContentCourseWises)
        insertIntoDB("recently_viewed_course_wise", recentlyViewContentCourseWiseString)

    }

    fun setupUI() {
        val isViewsEmpty = TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.views)
        if (!isViewsEmpty) {
            // A non-numeric views value throws a NumberFormatException here; a value of zero or
            // less hides the counter.
            if (mContVModel.getContentDetailLiveData.value?.views!!.toInt() > 0) {
                binding.contentInfo.tvViews.text =
                    CommonUtil.formatCount(String.format("%s", mContVModel.getContentDetailLiveData.value?.views))
            } else {
                binding.contentInfo.tvViews.visibility = View.GONE
            }
        } else {
            binding.contentInfo.tvViews.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.avgRating)) {
            // A rating of "0" or any non-numeric rating hides the rating field.
            if (!mContVModel.getContentDetailLiveData.value?.avgRating.equals("0", ignoreCase = true)) {
                if (CommonUtil.isNumber(mContVModel.getContentDetailLiveData.value?.avgRating)) {
                    binding.contentInfo.tvRating.text =
                        String.format("%s", mContVModel.getContentDetailLiveData.value?.avgRating)
                } else {
                    binding.contentInfo.tvRating.visibility = View.GONE
                }
            } else {
                binding.contentInfo.tvRating.visibility = View.GONE
            }
        } else {
            binding.contentInfo.tvRating.visibility = View.GONE
        }

        binding.tvContentTitle.text = mContVModel.contentTitle
        // This overwrites the formatted count set above with the raw views string, though the
        // visibility set above is kept.
        binding.contentInfo.tvViews.text = mContVModel.getContentDetailLiveData.value?.views
        binding.contentInfo.tvName.text = mContVModel.getContentDetailLiveData.value?.name
        if (!TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.image)) {
            // Image URLs are forced to https and spaces are replaced with "+" before loading.
            val imageUrl: String = mContVModel.getContentDetailLiveData.value?.image!!.replace("http:", "https:")
            val requestCreator = Picasso.get().load(imageUrl.replace(" ", "+"))
            requestCreator.c = true
            requestCreator.transform(CircleCropTransformation())
            requestCreator.i(DrawableIds.user_icon_placeholder)
            requestCreator.into(binding.contentInfo.ivUserImage, null)
        }

        binding.contentInfo.doubtLayout.btnSubmit.setOnClickListener(ActivityClickListener(this, 2))
        binding.contentInfo.doubtLayout.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // The submit button turns blue only while the input is non-empty, and grey
                // otherwise.
                if (editable.toString().isNotEmpty()) {
                    binding.contentInfo.doubtLayout.btnSubmit.background = ContextCompat.getDrawable(
                        this@ContentDisplayActivity,
                        DrawableResources.btn_common_rounded_corner_blue_4
                    )
                } else {
                    binding.contentInfo.doubtLayout.btnSubmit.background = ContextCompat.getDrawable(
                        this@ContentDisplayActivity,
                        DrawableResources.btn_common_rounded_corner_grey_4
                    )
                }
            }
        })
        binding.contentInfo.doubtLayout.optionGroup.setOnCheckedChangeListener(LanguageRadioListener(this, 0))
        val contentType = mContVModel.contentType
        // The video timeline is only set up for types "c" and "v".
        if (contentType == "c" || contentType == "v") {
            setVideoTimeline()
        }
    }

}
