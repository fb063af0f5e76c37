package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.CourseItem
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupBuilders
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import com.google.android.youtube.player.YouTubePlayerFragment
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {
    private var isUpdate = false
    private var baseCourseID = ""
    private var tag = "ContentDisplayActivity"
    lateinit var binding: ActivityContentDisplayBinding
    var playerStarted = false
    private var isFullScreen = false
    private var isReadUpdateBrodcastSent = false
    private var recent3VideoIds: HashSet<String>? = null
    private var isAdShown = false
    lateinit var alertDialog: AlertDialog
    private var mRecentlyViewContentCourseWises = ArrayList<CourseItem>()
    private var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null
    private val mContVModel by viewModels<ContentViewModel>()
    var timeCallCount = 0
    private var feedbackShownCount = 0
    private var sourceType = 0
    lateinit var playerFragment: YouTubePlayerFragment
    /**
     * Kept as one Runnable instance so the same object can be posted and later removed.
     */
    private val showRatingDialog = Runnable { openRatingDialog() }

    private fun addToUserSavedList(view: View) {
        // Without a guid nothing is sent.
        if (TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.guid)) return
        val builder = CommonParams.Builder()
        builder.add(mContVModel.userCacheManager?.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(mContVModel.getContentDetailLiveData.value?.conId, "ContentId")
        builder.add(1, "Type")
        val params = CommonParams(builder)
        val restApiFactory = RestClient.getNewApiInterface()
        val getData: Call<ApiResponse> = restApiFactory.addToSavedList(params.map)
        getData.enqueue(object : ResponseResolver<ApiResponse?>(
            this@ContentDisplayActivity, false, true, "AddToUsersSavedList", params.toString()
        ) {
            override fun onApiError(error: APIError) {
            }

            override fun success(apiResponse: ApiResponse?) {
                // The content id is stored under its own string form, so a later lookup by id
                // shows the item as saved; a missing id is stored as 0.
                mContVModel.defaultPreferences.edit().putLong(
                    mContVModel.getContentDetailLiveData.value?.conId.toString(),
                    mContVModel.getContentDetailLiveData.value?.conId?.toLong() ?: 0L
                ).apply()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // On API 23 and above the count comes from ValmerixSharePref, otherwise from
                        // the default preferences; either way the snackbar shows only after the
                        // count passes 2 and while the activity is still alive.
                        if (ValmerixSharePref.getInt("SAVED_TO_MY_LIST")!! > 2 && !isFinishing && !isDestroyed) {
                            PopupBuilders.showSavedToListSnackbar(view)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (mContVModel.defaultPreferences.getInt(
                            "SAVED_TO_MY_LIST", 0
                        ) > 2 && !isFinishing && !isDestroyed
                    ) {
                        PopupBuilders.showSavedToListSnackbar(view)
                    }
                }


            }
        })
    }

    private fun addTransitionListener(): Boolean {
        val transition = window.sharedElementEnterTransition
        if (transition != null) {
            // There is an entering shared element transition so add a listener to it
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // As the transition has ended, we can now load the video
                    if (!TextUtils.isEmpty(mContVModel.youtubeURL) && !playerStarted) {
                        // Short videos use the motion layout with a 1 ms duration so the change is
                        // effectively instant; other videos get the normal video constraint set.
                        if (mContVModel.getContentDetailLiveData.value?.isShortVideo == 1) {
                            binding.motionLayout.setTransitionDuration(1)
                            binding.motionLayout.G()
                        } else {
                            modifyConstraintSetForNormalVideo()
                        }

                        playVideoInWeb()
                    }
                    // The listener removes itself on end or cancel so a later transition on the
                    // same window does not restart the video.
                    transition.removeListener(this)
                }

                override fun onTransitionStart(transition: Transition) {
                    // No-op
                }

                override fun onTransitionCancel(transition: Transition) {
                    // Make sure we remove ourselves as a listener
                    transition.removeListener(this)
                }

                override fun onTransitionPause(transition: Transition) {
                    // No-op
                }

                override fun onTransitionResume(transition: Transition) {
                    // No-op
                }
            })
            // True means the video will be started by the listener; false tells the caller there
            // is no enter transition and it must start playback itself.
            return true
        }
        return false
    }

    private fun apiCallForDeepLink(shareTarget: Int, contentType: Int, flagForCalShare: Int) {
        Log.e("apicall-", "deeplink")

        // flagForCalShare 2 adds to the calendar and 1 shares; any other value shows the sharing
        // dialog but does nothing with the returned URL.
        if (flagForCalShare == 2) ProgressDialogHelper.showProgressDialog(
            this, "Adding to Calendar..."
        )
        else ProgressDialogHelper.showProgressDialog(this, "Sharing this document...")

        val builder = CommonParams.Builder()
        builder.add(mContVModel.userCacheManager?.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(mContVModel.conId, "Id")
        builder.add(12, "type")
        builder.add(mContVModel.userCacheManager?.getUserId(), "userId")
        builder.add(mContVModel.defaultPreferences.getString("catId", ""), "catId")
        builder.add(mContVModel.defaultPreferences.getString("catName", ""), "catName")
        builder.add(contentType, "linkType")
        val params = CommonParams(builder)

        val apiService = RestClient.getNewApiInterface()
        val getItem = apiService.createWebUrl(params.map)
        val logParams = params.toString()
        getItem.enqueue(object : ResponseResolver<ApiResponse?>(
            this, false, true, "CreateWebUrl", logParams
        ) {
            override fun onApiError(error: APIError) {
                Log.e("apicall-", "deeplink-success$error")
            }

            override fun success(apiResponse: ApiResponse?) {
                Log.e("apicall-", "deeplink-success$apiResponse")
                // The progress dialog is dismissed only on success; the error callback leaves it
                // showing.
                ProgressDialogHelper.dismissProgressDialog()
                // An empty URL ends the flow with a message, so deepLinkCal is never set to an
                // empty value.
                if (TextUtils.isEmpty(apiResponse?.url)) {
                    MessageDialog(this@ContentDisplayActivity).showMessageDialog(
                        null,
                        getString(R.string.something_went_wrong),
                        "OK",
                        false
                    ) {}
                    return
                } else {
                    Log.e("deepLink33", "" + apiResponse?.url)
                    mContVModel.deepLinkCal = (apiResponse?.url)
                    when (flagForCalShare) {
                        2 -> {
                            openCalUsingIntent()
                        }

                        1 -> {
                            // Link type 14 shares the text link alone; other types share a
                            // screenshot together with the link.
                            if (contentType == 14) {

                                createShareIntent(shareTarget, apiResponse?.url!!)
                            } else {
                                takeAndShareScreenshot(shareTarget, apiResponse?.url!!)
                            }

                        }
                    }

                }
            }
        })
    }

    private fun apiCallForRating(
        feedbackInput: EditText, feedback: String?, isDoneClicked: Boolean
    ) {
        // Without an identifier no rating is sent and nothing is logged.
        if (TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.identifier)) return

        val bundle = Bundle().apply {
            putString("Screen_Name", "Document Screen")
        }
        mContVModel.firebaseAnalytics.logEvent("Rating_Given", bundle)
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(mContVModel.userCacheManager?.getToken(), "token")
        builder.add(mContVModel.getContentDetailLiveData.value?.identifier, "fileGuid")
        builder.add(mContVModel.contentRating, "rating")
        builder.add(feedback, "feedback")
        val params = CommonParams(builder)
        // The thank-you dialog and the local rating cache are applied before the request is made,
        // so they do not wait for the server's answer.
        if (!TextUtils.isEmpty(feedback) && !isFinishing && !isDestroyed) {
            PopupBuilders.showFeedbackDialog()
        }
        cacheRatingForContent()

        val restApiFactory = RestClient.getNewApiInterface()
        val getData: Call<Int> = restApiFactory.updateContentRating(params.map)
        getData.enqueue(object : ResponseResolver<Int?>(
            this@ContentDisplayActivity, isDoneClicked, "UpdateStudyRating", params.toString()
        ) {
            override fun onApiError(apiError: APIError) {
            }

            override fun success(myResponse: Int?) {
                Log.e("successRating", "success__$myResponse")
                // The feedback box is cleared and the filled rating icon is set only once the
                // server confirms.
                feedbackInput.setText("")
                binding.contentInfo.tvRating.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.drawable.ic_rating_filled_20dp, 0, 0
                )
            }
        })
    }

    internal fun apiCallToSaveTimeSpent(milliSeconds: Long) {

        val builder = CommonParams.Builder()
        builder.add(UserCacheManager(this).getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(mContVModel.conId, "conId")
        builder.add(milliSeconds, "milliSeconds")
        builder.add("clickSrc", "click_src")
        val params = CommonParams(builder)
        Log.e(
            "#streak",
            "contetpage_ " + "tosaveTImespent_request" + params.map.filterKeys { it != "token" }
        )
        val restApiFactory = RestClient.getNewApiInterface()
        val getData: Call<ResponseBody> = restApiFactory.saveTimeSpentContent(params.map)
        getData.enqueue(
            object : ResponseResolver<ResponseBody?>(
                this@ContentDisplayActivity, "Content_SaveTimeSpent", params.toString()
            ) {
                override fun onApiError(error: APIError) {
                    Log.e(
                        "#streak",
                        "contetpage_ " + "tosaveTImespent_response" + error.getErrorMessage()
                    )

                    // The first two failures retry through TimeCallRunnable; on the third,
                    // timeCallCount is set back to 1 and the user is sent to ErrorActivity with
                    // enough extras (params as JSON, destination class) to repeat this call from
                    // there.
                    if (timeCallCount < 2) {
                        runOnUiThread(TimeCallRunnable(this@ContentDisplayActivity, milliSeconds))
                    } else if (timeCallCount == 2) {
                        timeCallCount = 1
                        startActivity(
                            Intent(
                                this@ContentDisplayActivity, ErrorActivity::class.java
                            ).putExtra("error_code", error.getErrorCode()).putExtra(
                                "error_message", error.getErrorMessage()
                            ).putExtra("screen_name", "ContentDisplayActivity")
                                .putExtra("api_name", "Content_SaveTimeSpent")
                                .putExtra("PARAMS", JSONObject(params.map).toString())
                                .putExtra(
                                    "destination_class",
                                    ContentDisplayActivity::class.java.name
                                )
                        )
                        // This screen closes after ErrorActivity starts, so only the error screen
                        // is left to retry or go back.
                        finish()
                    }
                }

                override fun success(apiResponse: ResponseBody?) {
                    try {
                        // A ResponseBody can be read only once; string() consumes it here and may
                        // throw IOException while reading.
                        Log.e("#streak", "contetpage_ " + "tosaveTImespent_response" + apiResponse?.string())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    private fun createShareIntent(shareTarget: Int, link: String) {
        val contentType = mContVModel.contentType

        var text: String
        // Content types "c" and "v", in any case, are shared as videos; every other type is shared
        // as a document.
        if (contentType.equals("c", ignoreCase = true) || contentType.equals(
                "v", ignoreCase = true
            )
        ) {
            text = "Check out this Video"
        } else text = "Check out this Document"
        text += ": $link"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        val packageManager = packageManager
        // 0 opens the system chooser, 1 targets WhatsApp and 2 Facebook; each checks that a
        // receiving app resolves before starting, and any other value does nothing.
        when (shareTarget) {
            0 -> {
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share using"))
                } else {
                    Toast.makeText(
                        this, R.string.something_went_wrong, Toast.LENGTH_LONG
                    ).show()
                }
            }

            1 -> {
                shareIntent.setPackage("com.whatsapp")
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                } else {
                    Toast.makeText(
                        this, "WhatsApp application not installed.", Toast.LENGTH_LONG
                    ).show()
                }
            }

            2 -> {
                shareIntent.setPackage("com.facebook.katana")
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                } else {
                    Toast.makeText(
                        this, "Facebook application not installed.", Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Sends the user to the payment screen with the current bundle id and zeroed category and
     * course fields, then closes this screen.
     */
    private fun dialogLimitExceeded(context: ContentDisplayActivity, view: View?) {
        CommonUtil.saveUpgradeSource(context, "Video reading Limit")
        val b = Bundle()
        b.putString("catId", "0")
        b.putString("catName", "0")
        b.putString("courseId", "0")
        b.putString("source", "Content limit popup")
        b.putString("ad_text", "Maximum Content limit reached")
        b.putInt("bundleId", context.mContVModel.currentBundleId)
        context.startActivity(Intent(context, PaymentBaseActivity::class.java).putExtras(b))
        context.finish()
        // The analytics event is logged after finish(); finish only schedules the close, so this
        // still runs.
        val bundle = Bundle().apply {
            putString("Activity", "VidViewerActivity")
        }
        context.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle)
    }

    // Walks the player's view tree along the given child indices and disables the last view
    private fun disableYouTubeButton(i: IntArray) {
        // Each index except the last steps one level deeper into the player's views; the last one
        // picks the view to disable. A wrong path makes the cast fail, and the empty catch skips
        // that step quietly.
        var v: ViewGroup? = playerFragment.view as ViewGroup
        for (x in i.indices) {
            try {
                if (x == i.size - 1) {
                    if (v != null && v.getChildAt(i[x]) != null) {
                        v.getChildAt(i[x]).isEnabled = false
                        v.getChildAt(i[x])

                            .isClickable = false
                        v.getChildAt(i[x]).isFocusable = false
                        v.getChildAt(i[x]).setOnKeyListener(null)
                        v.getChildAt(i[x]).setOnClickListener(null)
                        v.getChildAt(i[x])
                            .isFocusableInTouchMode = false
                        Log.e("disable", "disable")
                    }
                } else {
                    if (v != null) {
                        v = v.getChildAt(i[x]) as ViewGroup
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("NewApi")
    private fun enterFullScreenMode(activity: ContentDisplayActivity) {
        // API 30 and above hide the bars through WindowInsetsController; older versions use the
        // deprecated system UI flags, with immersive sticky letting a swipe show the bars for a
        // moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = activity.window.insetsController
            controller?.hide(
                android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars()
            )
        } else {
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        activity.modifyConstraintSetForFullScreenVideo()
        // Only normal videos rotate to landscape; short videos stay in portrait even in full
        // screen.
        if (activity.mContVModel.isShortVideo == 0) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    @SuppressLint("NewApi")
    private fun exitFullScreenMode(activity: ContentDisplayActivity) {
        // Exiting always forces portrait, and the constraint set depends on whether the video is
        // short.
        activity.isFullScreen = false
        if (activity.mContVModel.isShortVideo == 0) {
            activity.modifyConstraintSetForNormalVideo()
        } else {
            activity.modifyConstraintSetForPortraitShortVideo()
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The iframe fills the full width and loads Vimeo's player script; src goes into the markup as
     * it is, without escaping. density and heightPixels are read but not used in the markup.
     */
    private fun getHTMLForVimeo(context: Context, src: String?): String {
        val density = resources.displayMetrics.density
        val heightPixels = context.resources.displayMetrics.heightPixels
        return "<body style=\"margin: 0; padding: 0\">\n" +
                "<div class=\"videoContainer_iframe\" id=\"videoContainer_iframe\">\n" +
                " <iframe " +
                "style=\"clear: both;overflow-y: auto;width:100%\" " +
                "allowfullscreen=\"allowfullscreen\" " +
                "class=\"iFrameContentViewer\" " +
                "src=\"" + src + "\"></iframe>\n" + "</div>\n" +
                "<script src=\"https://player.vimeo.com/api/player.js\"></script>\n" + "\n\n" +
                "</body>"
    }

    /**
     * Both the thumbnail and its overlay are hidden together so the overlay never stays over a
     * playing video.
     */
    private fun hideThumbnail(activity: ContentDisplayActivity) {
        activity.binding.ivThumbnail.visibility = View.GONE
        activity.binding.thumbnailOverlay.visibility = View.GONE
    }

    // Walks the player's view tree along the given child indices and removes the last view
    private fun hideYouTubeButton(i: IntArray) {
        // Same walk as disableYouTubeButton, but the final view is removed from its parent rather
        // than only disabled.
        var v: ViewGroup? = playerFragment.view as ViewGroup
        for (x in i.indices) {
            try {
                if (x == i.size - 1) {
                    if (v != null && v.getChildAt(i[x]) != null) {
                        v.getChildAt(i[x]).isEnabled = false
                        v.removeView(v.getChildAt(i[x]))
                    }
                } else {
                    if (v != null) {
                        v = v.getChildAt(i[x]) as ViewGroup
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun hideYouTubeSelectedButtons1() {
        // Every path is walked on its own; one that no longer matches the player's views is
        // skipped without affecting the rest.
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 11))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 14))
        disableYouTubeButton(intArrayOf(0, 0, 5, 0, 7))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 13))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 4, 0, 1))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 5))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 6))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 3))
        // Paths are run in this order on purpose: removing a child shifts the later children of
        // the same parent, so reordering would change which views go.
        hideYouTubeButton(intArrayOf(0, 0, 6))
    }

    private fun initEndSet(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.e(constraintLayout)
        return constraintSet
    }

    private fun initStartSet(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.e(constraintLayout)
        constraintSet.b(constraintLayout)
        return constraintSet
    }
}
