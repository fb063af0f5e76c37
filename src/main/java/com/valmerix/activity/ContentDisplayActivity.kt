/*
 * Shows one piece of content, mostly a video, with rating, save, share, report, reminder and
 * up-next features around it. onCreate copies the intent extras into ContentViewModel and asks it
 * for a saved copy. The savedContent observer then either posts that copy into
 * getContentDetailLiveData or fetches the detail, and the detail observer starts the player, fills
 * the screen and runs the extra-detail, up-next and subscription steps. Playback runs in a WebView
 * that calls back through JsBridge, or in a VideoView fed by VideoLoadTask, and both share seek,
 * question and full-screen state through the view model. onStop saves the position, reports time
 * spent and updates a daily streak.
 */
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
import com.valmerix.util.AppPopups.PopupBuilders
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import com.google.android.youtube.player.YouTubePlayerFragment
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import android.content.ContentValues
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.sqlite.ContentPageContract.DiscussOffline
import com.valmerix.util.InputValidator
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.truecaller.android.sdk.TruecallerSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import android.app.AlarmManager
import android.app.PendingIntent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.Course.ClickActionListener
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.TimeSlot
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.AppPopups
import java.util.Calendar
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import android.os.Handler
import android.os.Looper
import android.widget.RadioGroup
import android.widget.TextView
import com.valmerix.ViewIds
import com.valmerix.datamodels.ContentDetail
import com.valmerix.datamodels.Question
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import android.text.Html
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.valmerix.StringIds
import com.valmerix.StyleIds
import com.valmerix.databinding.LayoutVariantsBinding
import com.valmerix.databinding.ProblemReportBinding
import com.valmerix.databinding.SheetAndDialogBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.service.DailyStudyReminder
import java.util.Arrays
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import androidx.constraintlayout.motion.widget.MotionLayout
import com.valmerix.databinding.DialogReportProblemBinding
import com.valmerix.databinding.DialogSingleButtonBinding
import com.valmerix.databinding.ShareDialogBinding
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import com.valmerix.util.ProgressWheel
import com.valmerix.util.StatusBarUtil
import com.valmerix.viewmodels.DiscussTabViewModel
import com.squareup.picasso.Picasso
import java.util.stream.Collectors
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.valmerix.DrawableIds
import com.valmerix.constant.AppConstants
import com.valmerix.util.CircleCropTransformation
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import android.app.Activity
import androidx.core.content.FileProvider
import com.valmerix.adapter.ContentPageAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ContentDetails
import com.valmerix.util.ImagePathHelper
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import android.os.AsyncTask
import android.webkit.JavascriptInterface
import android.widget.MediaController
import com.valmerix.util.AppNavigator

/**
 * Most screen state lives in mContVModel. The fields below are per-instance flags that let
 * one-time steps (player start, ad, read broadcast) run once, plus holders for views and dialogs
 * that listeners reach later.
 */
@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {
    var isUpdate = false
    /**
     * Read from the "baseCourseId" extra and stored as the course field of the CourseItem that
     * saveContentForRecentViewedListCourseScreen puts at the head of the recently viewed list.
     */
    var baseCourseID = ""
    var tag = "ContentDisplayActivity"
    lateinit var binding: ActivityContentDisplayBinding
    /**
     * Set by playVideoInWeb. The transition listener checks it so the page is not loaded a second
     * time when onCreate or the detail observer has already started playback.
     */
    var playerStarted = false
    /**
     * The activity's own full-screen flag, read by onBackPressed and by the player-time observer.
     * enterFullScreenMode() sets it; modifyConstraintSetForNormalVideo and
     * exitFullScreenMode(activity) clear it. mContVModel.isFullScreen is a separate flag that
     * JsBridge and showInfinityAd use.
     */
    var isFullScreen = false
    var isReadUpdateBrodcastSent = false
    /**
     * Distinct content IDs played to their end point today. notificationCheck loads them from the
     * "unique3Videos" preference and writes them back as JSON after each update.
     */
    var recent3VideoIds: HashSet<String?>? = null
    /**
     * Set by showAds before anything is shown. The player-time observer fires on every reported
     * time past 45, so this flag makes it trigger the ad step only once.
     */
    var isAdShown = false
    /**
     * Assigned only in showShareDialog. The share buttons and handleShareDialogClick dismiss it,
     * so they must run after that dialog was built; reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Recently viewed items of the course screens. The DiscussTabViewModel observer fills it with
     * the stored list, cut to 8 when longer than 9, and saveContentForRecentViewedListCourseScreen
     * prepends this content. Both lock on the list itself because the save runs on an IO
     * coroutine.
     */
    var mRecentlyViewContentCourseWises = ArrayList<CourseItem>()
    /**
     * One adapter shared by the timeline list in otherOption and the one in timelinePanel, so
     * changing its itemCount and notifying it updates both lists together.
     */
    var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null
    val mContVModel by viewModels<ContentViewModel>()
    /**
     * Retry counter read by the error path of apiCallToSaveTimeSpent. Below 2, the request is
     * handed to TimeCallRunnable again; at exactly 2, it is set to 1 and ErrorActivity opens.
     */
    var timeCallCount = 0
    /**
     * Mirror of the "feedback_pdf_show_count" preference, reloaded from it before every comparison
     * and increment.
     */
    var feedbackShownCount = 0
    /**
     * Read from the "sourceType" extra. When it is 2, onViewAllClicked just finishes, and
     * setupUpNext does not hide the see-all link for a missing course ID.
     */
    var sourceType = 0
    /**
     * Root of the view tree that hideYouTubeButton and disableYouTubeButton walk; its view is cast
     * to ViewGroup at the start of each walk.
     */
    lateinit var playerFragment: YouTubePlayerFragment
    /**
     * Posted on the main looper by showFeedbackCountDown. For content types starting with "p" (any
     * case), it rations the feedback sheet by a per-day counter; for every other type, it shows
     * the inline rating layout. Either way a Rating_Shown event is logged with the screen name.
     */
    private val showRatingDialog = Runnable {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(mContVModel.contentType) && mContVModel.contentType!!
                .startsWith("p", true)
        ) {
            feedbackShownCount =
                mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)
            // Both dates are formatted and parsed with a day-only pattern, so each parses to
            // midnight. diff is then 0 for the same date and about 86400000 for the day before.
            val mSDF: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            val timeMills = System.currentTimeMillis()
            cal.setTimeInMillis(timeMills)
            val currentDate1 = mSDF.format(cal.getTime())
            // The default is today's date, so with no stored date diff is 0 and the first sheet of
            // the day can show.
            val savedDate1 = mContVModel.defaultPreferences.getString(
                "feedback_pdf_show_date",
                currentDate1
            ) ?: currentDate1
            try {
                val mainDate1 = mSDF.parse(savedDate1)
                val currentDate2 = mSDF.parse(currentDate1)
                val diff = currentDate2.time - mainDate1.time
                // The feedback sheet is shown at most 3 times per day
                if (diff < 86400000L) {
                    // showFeedbackBottomSheetDialog raises the stored count itself. With the count
                    // at 0, 1 and 2 the sheet shows, and at 3 it stops until the stored date is a
                    // day old.
                    if (feedbackShownCount < 3) {
                        showFeedbackBottomSheetDialog()
                        if (diff == 0L) mContVModel.defaultPreferences.edit()
                            .putString("feedback_pdf_show_date", currentDate1).apply()
                    }
                } else {
                    // A stored date at least a day old starts a new window. The count goes back to
                    // 0, today becomes the stored date, and the sheet shows at once, which raises
                    // the count to 1.
                    mContVModel.defaultPreferences.edit()
                        .putInt("feedback_pdf_show_count", 0).apply()
                    mContVModel.defaultPreferences.edit().putString(
                        "feedback_pdf_show_date",
                        currentDate1
                    ).apply()
                    showFeedbackBottomSheetDialog()
                }
            } catch (e: java.lang.Exception) {
                // A stored date that fails to parse lands here. Nothing is shown and the
                // preferences stay as they were, but the Rating_Shown event below is still logged.
                e.printStackTrace()
            }
            bundle.putString("Screen_Name", "Document Screen")
        } else {
            // Non-"p" content gets the inline rating section, which showRatingLayout keeps hidden
            // once this conId is in "content_rated_list".
            showRatingLayout()
            bundle.putString("Screen_Name", "Document Screen")
        }
        mContVModel.firebaseAnalytics.logEvent("Rating_Shown", bundle)
    }

    /**
     * Adds the current content to the user's saved list on the server, and does nothing when the
     * loaded detail has no guid. On success it stores a preference named after conId, which
     * removeFromSavedList deletes again, and may show the saved-list snackbar. API errors are
     * ignored.
     */
    private fun addToUserSavedList(view: View) {
        if (TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.guid)) return
        val builder = CommonParams.Builder()
        builder.addIfNotNull(mContVModel.userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(mContVModel.getContentDetailLiveData.value?.conId, "ContentId")
        builder.addIfNotNull(1, "Type")
        val params = CommonParams(builder)
        val restApiFactory = RestClient.getNewApiInterface()
        val getData: Call<ApiResponse> = restApiFactory.addToSavedList(params.map)
        getData.enqueue(object : ResponseResolver<ApiResponse?>(
            this@ContentDisplayActivity, false, true, "AddToUsersSavedList", params.toString()
        ) {
            override fun onApiError(error: APIError) {
            }

            override fun success(apiResponse: ApiResponse?) {
                // Key and value are both the conId (the value is 0 when conId is null); the key is
                // what removeFromSavedList clears.
                mContVModel.defaultPreferences.edit().putLong(
                    mContVModel.getContentDetailLiveData.value?.conId.toString(),
                    mContVModel.getContentDetailLiveData.value?.conId?.toLong() ?: 0L
                ).apply()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // onSaveToggleClicked advances the SAVED_TO_MY_LIST counter right after
                    // queuing this request, on the same UI thread, so this callback already sees
                    // the new value. On the third save the counter reaches 3 and the snackbar
                    // shows. A null counter makes the !! throw, and the catch skips the snackbar.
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

    /**
     * Returns whether the window has a shared element enter transition. When it does, the video
     * start waits for onTransitionEnd; onCreate starts playback itself only when this returns
     * false.
     */
    private fun addTransitionListener(): Boolean {
        val transition = window.sharedElementEnterTransition
        if (transition != null) {
            // There is an entering shared element transition so add a listener to it
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // As the transition has ended, we can now load the video
                    if (!TextUtils.isEmpty(mContVModel.youtubeURL) && !playerStarted) {
                        // Short videos skip the animation: a 1 ms duration makes transitionToEnd
                        // jump straight to the end constraint set. Other videos get the 35 percent
                        // player height from modifyConstraintSetForNormalVideo. The enclosing
                        // check on playerStarted keeps a page that is already loading from being
                        // loaded again.
                        if (mContVModel.getContentDetailLiveData.value?.isShortVideo == 1) {
                            binding.motionLayout.setTransitionDuration(1)
                            binding.motionLayout.transitionToEnd()
                        } else {
                            modifyConstraintSetForNormalVideo()
                        }

                        playVideoInWeb()
                    }
                    // The listener removes itself after the first end, so a later transition on
                    // this window does not start the player again.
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
            return true
        }
        return false
    }

    /**
     * Requests a web link for this content, shows a progress dialog while waiting, and acts on the
     * link. flagForCalShare 2 opens the calendar editor and 1 shares. contentType is sent as
     * linkType; when sharing, 14 selects a text-only share and any other value shares a
     * screenshot. The link is kept in deepLinkCal so later shares skip this request.
     */
    fun apiCallForDeepLink(shareTarget: Int, contentType: Int, flagForCalShare: Int) {
        Log.e("apicall-", "deeplink")

        // Only the message differs: flag 2 shows the calendar text and every other flag the
        // sharing text.
        if (flagForCalShare == 2) ProgressDialogHelper.showProgressDialog(
            this, "Adding to Calendar..."
        )
        else ProgressDialogHelper.showProgressDialog(this, "Sharing this document...")

        val builder = CommonParams.Builder()
        builder.addIfNotNull(mContVModel.userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(mContVModel.conId, "Id")
        // type is fixed at 12 here, while the caller's contentType goes out separately as
        // linkType.
        builder.addIfNotNull(12, "type")
        builder.addIfNotNull(mContVModel.userCacheManager?.getUserId(), "userId")
        // The stored category ID and name are sent as empty strings when the preferences hold
        // none.
        builder.addIfNotNull(mContVModel.defaultPreferences.getString("catId", ""), "catId")
        builder.addIfNotNull(mContVModel.defaultPreferences.getString("catName", ""), "catName")
        builder.addIfNotNull(contentType, "linkType")
        val params = CommonParams(builder)

        val apiService = RestClient.getNewApiInterface()
        val getItem = apiService.createWebUrl(params.map)
        val logParams = params.toString()
        getItem.enqueue(object : ResponseResolver<ApiResponse?>(
            this, false, true, "CreateWebUrl", logParams
        ) {
            override fun onApiError(error: APIError) {
                Log.e("apicall-", "deeplink-success$error")
                ProgressDialogHelper.dismissProgressDialog()
            }

            override fun success(apiResponse: ApiResponse?) {
                Log.e("apicall-", "deeplink-success$apiResponse")
                // The progress dialog is dismissed here and in the error callback.
                ProgressDialogHelper.dismissProgressDialog()
                // An empty or missing url leaves deepLinkCal unchanged and shows a generic error
                // dialog, so the next share tries the request again.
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
                    // Cached before it is acted on. shareFromDialog and showShareDialog use this
                    // value when it is non-empty instead of calling again.
                    mContVModel.deepLinkCal = (apiResponse?.url)
                    // Any flag other than 1 or 2 only stores the link.
                    when (flagForCalShare) {
                        2 -> {
                            openCalUsingIntent()
                        }

                        1 -> {
                            // The rating share calls with linkType 49 and the share dialog with
                            // 12, so both reach takeAndShareScreenshot; only 14 goes to the plain
                            // text intent.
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

    /**
     * Sends the content rating and optional feedback for the loaded file. It stops, without
     * logging, when the detail has no identifier. The rating is cached locally before the request;
     * on success the input field is cleared and the rating icon turns filled. isDoneClicked goes
     * to ResponseResolver unchanged.
     */
    private fun apiCallForRating(
        feedbackInput: EditText, feedback: String?, isDoneClicked: Boolean
    ) {
        if (TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.identifier)) return

        val bundle = Bundle().apply {
            putString("Screen_Name", "Document Screen")
        }
        mContVModel.firebaseAnalytics.logEvent("Rating_Given", bundle)
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(mContVModel.userCacheManager?.getToken(), "token")
        builder.addIfNotNull(mContVModel.getContentDetailLiveData.value?.identifier, "fileGuid")
        // The radio handlers set contentRating before they call here: 1 for poor, 3 for average, 5
        // for excellent.
        builder.addIfNotNull(mContVModel.contentRating, "rating")
        builder.addIfNotNull(feedback, "feedback")
        val params = CommonParams(builder)
        // The thank-you popup shows only for non-empty feedback; the one-tap excellent rating
        // passes "" and gets none.
        if (!TextUtils.isEmpty(feedback) && !isFinishing && !isDestroyed) {
            PopupBuilders.showFeedbackDialog()
        }
        // Written before the request, so showRatingLayout hides the section for this conId from
        // now on, whatever the server answers.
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
                feedbackInput.setText("")
                binding.contentInfo.tvRating.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.drawable.ic_rating_filled_20dp, 0, 0
                )
            }
        })
    }

    /**
     * Reports the milliseconds spent on this screen for conId; onStop passes the time since
     * onStart. On an API error it retries while timeCallCount is below 2. At exactly 2 it opens
     * ErrorActivity with the request details and finishes; above 2 it does nothing.
     */
    internal fun apiCallToSaveTimeSpent(milliSeconds: Long) {

        val builder = CommonParams.Builder()
        builder.addIfNotNull(UserCacheManager(this).getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(mContVModel.conId, "conId")
        builder.addIfNotNull(milliSeconds, "milliSeconds")
        builder.addIfNotNull("clickSrc", "click_src")
        val params = CommonParams(builder)
        // The map is logged without its "token" entry.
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

                    // TimeCallRunnable receives the same milliseconds value and is run on the UI
                    // thread.
                    if (timeCallCount < 2) {
                        runOnUiThread(TimeCallRunnable(this@ContentDisplayActivity, milliSeconds))
                    } else if (timeCallCount == 2) {
                        timeCallCount = 1
                        // ErrorActivity gets the error code and message, the screen and API names,
                        // the request map as JSON and this class name as "destination_class".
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
                        finish()
                    }
                }

                override fun success(apiResponse: ResponseBody?) {
                    try {
                        Log.e("#streak", "contetpage_ " + "tosaveTImespent_response" + apiResponse?.string())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Shares a plain text message with the link; used for linkType 14 and as the fallback when the
     * screenshot share throws. Types "c" and "v" (any case) are called a video, anything else a
     * document, so link L gives "Check out this Video: L". shareTarget 0 uses the chooser; 1 and 2
     * pin the intent to one app's package and show a toast when that app is missing; other values
     * do nothing.
     */
    private fun createShareIntent(shareTarget: Int, link: String) {
        val contentType = mContVModel.contentType

        var text: String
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
        when (shareTarget) {
            0 -> {
                // resolveActivity returns null when no installed activity accepts the intent;
                // startActivity would then throw ActivityNotFoundException.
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
     * Opens the payment screen with zeroed category and course fields and the current bundleId,
     * then finishes. finish() only schedules the close, so the analytics event after it still
     * runs.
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
        val bundle = Bundle().apply {
            putString("Activity", "VidViewerActivity")
        }
        context.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle)
    }

    // Walks the player's view tree along the given child indices and disables the last view
    private fun disableYouTubeButton(i: IntArray) {
        // Each index except the last steps one level down by casting that child to ViewGroup; the
        // last index names the view to turn off. For 0,0,5,0,7 the walk goes through children 0,
        // 0, 5 and 0 and then disables child 7. Exceptions from a step are swallowed, and a failed
        // step leaves v at its level for the next index.
        var v: ViewGroup? = playerFragment.view as ViewGroup
        for (x in i.indices) {
            try {
                if (x == i.size - 1) {
                    if (v != null && v.getChildAt(i[x]) != null) {
                        // The view is disabled, made non-clickable and non-focusable, and its key
                        // and click listeners are cleared, so neither touch nor keys reach it
                        // while it stays in the tree.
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

    /**
     * Hides the status and navigation bars, through WindowInsetsController from API 30 and through
     * system UI flags before. It then switches the player to the full-screen constraint set and,
     * for normal videos only, forces landscape. The isFullScreen flags are left to the no-argument
     * enterFullScreenMode.
     */
    @SuppressLint("NewApi")
    private fun enterFullScreenMode(activity: ContentDisplayActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = activity.window.insetsController
            controller?.hide(
                android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars()
            )
        } else {
            // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        activity.modifyConstraintSetForFullScreenVideo()
        // Short videos (isShortVideo 1) keep the current orientation.
        if (activity.mContVModel.isShortVideo == 0) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Undoes the layout side of full screen. It clears isFullScreen, restores the 35 percent
     * layout for normal videos or the portrait short-video layout, and forces portrait for both.
     * onBackPressed calls it together with the no-argument exitFullScreenMode, which only updates
     * the view model.
     */
    @SuppressLint("NewApi")
    private fun exitFullScreenMode(activity: ContentDisplayActivity) {
        activity.isFullScreen = false
        if (activity.mContVModel.isShortVideo == 0) {
            activity.modifyConstraintSetForNormalVideo()
        } else {
            activity.modifyConstraintSetForPortraitShortVideo()
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Builds an HTML body holding one full-width iframe for src, with the Vimeo player API script
     * loaded after it.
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
     * Hides the thumbnail and its overlay at once; runPostedAction calls it. The placeholder image
     * is hidden separately, after a delay, by the no-argument hideThumbnail.
     */
    private fun hideThumbnail(activity: ContentDisplayActivity) {
        activity.binding.ivThumbnail.visibility = View.GONE
        activity.binding.thumbnailOverlay.visibility = View.GONE
    }

    // Walks the player's view tree along the given child indices and removes the last view
    private fun hideYouTubeButton(i: IntArray) {
        // Same walk as disableYouTubeButton, but the view at the last index is disabled and then
        // removed from its parent, which shifts its later siblings down by one index.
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

    /**
     * Removes or disables player controls by fixed child paths. Each path is resolved against the
     * tree as the previous calls left it: after child 11 is removed, index 14 in the same parent
     * names the child that was at 15. Only the control at 0,0,5,0,7 is disabled instead of
     * removed.
     */
    private fun hideYouTubeSelectedButtons1() {
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 11))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 14))
        disableYouTubeButton(intArrayOf(0, 0, 5, 0, 7))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 13))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 4, 0, 1))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 5))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 6))
        hideYouTubeButton(intArrayOf(0, 0, 5, 0, 3))
        hideYouTubeButton(intArrayOf(0, 0, 6))
    }

    /**
     * Snapshots the layout's current constraints without applying anything.
     */
    private fun initEndSet(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        return constraintSet
    }

    /**
     * Like initEndSet, but applies the clone straight back, so the layout keeps its current look
     * and the returned set starts from that state.
     */
    private fun initStartSet(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.applyTo(constraintLayout)
        return constraintSet
    }

    /**
     * Stores data under listName in the DiscussOffline provider. It updates the row when a query
     * for that name finds one and inserts otherwise. Errors are printed and dropped, so a failed
     * write loses that version of the list.
     */
    private fun insertIntoDB(listName: String, data: String) {
        try {
            val contentValues = ContentValues()
            contentValues.put("list_name", listName)
            contentValues.put("list_data", data)
            val projection = arrayOf("list_name")
            // Rows are addressed by appending listName to CONTENT_URI for the query and the
            // update, while the insert goes to the base URI with list_name in the values.
            val uri = DiscussOffline.CONTENT_URI
            val selectUnreadUrl = Uri.withAppendedPath(uri, listName)
            val cursor =
                contentResolver.query(selectUnreadUrl, projection, null, null, null)
            // The cursor is closed on both branches; a non-null cursor with zero rows falls
            // through to insert.
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(selectUnreadUrl, contentValues, null, null)
            } else {
                cursor?.close()
                contentResolver.insert(uri, contentValues)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from JsBridge.CurrentTime each time playback reaches the item's end. It keeps a set
     * of distinct content IDs finished today in "unique3Videos" and schedules a notification when
     * the set holds exactly 3. Example: finishing A, B, A, C on one day gives sizes 1, 2, 2, 3, so
     * C schedules it; a fourth ID makes the size 4 and schedules nothing.
     */
    private fun notificationCheck() {

            val strObject = getCurrentDate()
            val arraylistDateType: Type =
                object : TypeToken<HashSet<String?>?>() {}.type
            val gson = Gson()
            var json: String? =
                mContVModel.defaultPreferences!!.getString("unique3Videos", null)
            // getCurrentDate gives year-month-day without padding; when the stored day differs,
            // the saved JSON is dropped so the set starts empty.
            if (mContVModel.defaultPreferences!!.getString("currentDayStoredForVideo", "")
                    != strObject.toString()
            ) {
                mContVModel.defaultPreferences!!.edit()
                    .putString("currentDayStoredForVideo", strObject).apply()
                json = null
            }
            // Gson returns null for null JSON, and the next check turns that into an empty set.
            recent3VideoIds = gson.fromJson<Any>(json, arraylistDateType) as HashSet<String?>?
            if (recent3VideoIds == null) {
                recent3VideoIds = HashSet<String?>()
            }
            recent3VideoIds!!.add(mContVModel.conId.toString())
            Log.d(
                "scheduedsize",
                recent3VideoIds!!.size.toString() + " " + mContVModel.defaultPreferences!!.getString(
                    "dayStoredForVideo",
                    ""
                )
            )
            // "dayStoredForVideo" records the day a notification was scheduled. Replaying one of
            // the three keeps the size at 3, and the stored day stops a second schedule that day.
            if (recent3VideoIds!!.size == 3 && mContVModel.defaultPreferences!!.getString(
                    "dayStoredForVideo",
                    ""
                ) != strObject
            ) {
                // A delay of 0 sets the alarm for the current time; 489 is passed on as the
                // notification ID.
                scheduleVideoNotification(
                    this,
                    "Kudos " + mContVModel.userCacheManager!!.userName + ", learning never stops. Watch your next video lecture now!",
                    0,
                    489
                )
                mContVModel.defaultPreferences!!.edit()
                    .putString("dayStoredForVideo", strObject).apply()
            }
            // The set is saved after every call, including when nothing changed.
            val gson2: String = Gson().toJson(recent3VideoIds)
            mContVModel.defaultPreferences!!.edit()
                .putString("unique3Videos", gson2).apply()

    }

    /**
     * Static helpers called from listener classes and posted runnables. Each takes the activity
     * explicitly and reaches its binding and view model through it.
     */
    companion object {
        /**
         * The delayed step of hideThumbnail: the placeholder image goes once the player shows.
         */
        @JvmStatic
        fun runDelayedAction(activity: ContentDisplayActivity) {
            activity.binding.ivImageHolder.visibility = View.GONE
        }

        /**
         * Chooses between the referral demo and the share dialog by the parity of
         * "doc_video_viewed" in the separate "doc_video_view_pref" file. That file is not the
         * default preferences that showLimitReachedScreen counts in. A count of 0 or any even
         * count shows the referral demo; an odd count shows the share dialog.
         */
        private fun onShareClicked(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_share", null)
            if (activity.getSharedPreferences(
                    "doc_video_view_pref",
                    Context.MODE_PRIVATE
                ).getInt("doc_video_viewed", 0) % 2 == 0
            ) {
                activity.showReferralDemoDialog()
            } else {
                activity.showShareDialog()
            }
        }

        /**
         * Logs the reminder tap and opens the reminder sheet.
         */
        private fun onSetReminderClicked(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_setReminder", null)
            activity.showReminderDialog()
        }

        /**
         * getHitRect fills the rectangle with the scroll view's bounds. getLocalVisibleRect then
         * overwrites it and returns true when any part of the options layout is on screen. The
         * view event is logged once, guarded by the view model's optionsView flag.
         */
        private fun checkOptionsVisibility(activity: ContentDisplayActivity) {
            val scrollBounds = Rect()
            activity.binding.scrollView.getHitRect(scrollBounds)
            if (activity.binding.optionsLayout.root.getLocalVisibleRect(scrollBounds)) {
                // The options layout is visible
                if (!activity.mContVModel.optionsView) {
                    activity.mContVModel.optionsView = true
                    activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view", null)
                }
            }
        }

        /**
         * Logs the cancel of the limit popup and closes the screen.
         */
        fun onLimitCancelClicked(activity: ContentDisplayActivity, view: View) {
            val bundle = Bundle()
            bundle.putString("Activity", "VidViewerActivity")
            activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_cancel", bundle)
            activity.finish()
        }

        /**
         * Opens the ask-a-question sheet when the profile is missing, logged in or phone verified;
         * anyone else gets the phone verification popup. Submit goes to submitRelatedQuestion. The
         * close and cancel buttons cancel the sheet and hide its overlay.
         */
        private fun onAskQuestionClicked(activity: ContentDisplayActivity, view: View) {
            var dialog: BottomSheetDialog? = BottomSheetDialog(activity)
            val profile = activity.mContVModel.userCacheManager?.userProfile()
            if (profile == null || profile.isLoggedIn || profile.isPhoneVerified) {
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_ask_ques_click", null)
                // The sheet created above was never shown, so isShowing is false and a new sheet
                // replaces it.
                if (dialog!!.isShowing) {
                    dialog.dismiss()
                } else {
                    dialog = BottomSheetDialog(activity)
                }
                val binding: DialogRelatedQuestionBinding? =
                    DialogRelatedQuestionBinding.inflate(activity.layoutInflater)
                dialog!!.setContentView(binding!!.root)
                val watcher = HideErrorTextWatcher(binding!!)
                binding!!.etQuestion.addTextChangedListener(watcher)
                val buttonsBinding = binding!!.llButtons
                buttonsBinding.tvSubmit.setOnClickListener {
                    submitRelatedQuestion(
                        binding!!,
                        activity,
                        dialog!!
                    )
                }
                binding!!.ivClose.setOnClickListener {
                    dismissRelatedQuestionPrompt(dialog!!, binding!!, it)
                }
                buttonsBinding.tvCancel.setOnClickListener {
                    dismissRelatedQuestionPromptSecond(dialog!!, binding!!, it)
                }
                // setCanceledOnTouchOutside(true) turns cancelable back on when it is off. After
                // these two calls the sheet can be cancelled by back press as well as by an
                // outside touch.
                dialog!!.setCancelable(false)
                dialog!!.setCanceledOnTouchOutside(true)
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dialog!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    PhonePopupHelper.showPhoneVerification(activity, "")
                }
            }
        }

        /**
         * Runs when the question is submitted. validateMinLength15 checks the field and shows
         * error_question_length; a blank trimmed text also fails, and on failure the sheet stays
         * open. A valid question cancels the sheet and opens SearchResultActivity with the text,
         * conId, caseAskQ 4 and isFromQuestion true.
         */
        private fun submitRelatedQuestion(
            binding: DialogRelatedQuestionBinding,
            activity: ContentDisplayActivity,
            dialog: BottomSheetDialog
        ) {
            val questionEditText = binding.etQuestion
            val qeustionText = questionEditText.text.toString().trim()
            val inputValidator = InputValidator(activity)
            val isValid = inputValidator.validateMinLength15(
                questionEditText,
                activity.getString(R.string.error_question_length)
            ) && !TextUtils.isEmpty(qeustionText)
            if (!isValid) {
                return
            }
            val bun = Bundle().apply {
                putString("query", qeustionText)
                putLong("conId", activity.mContVModel.conId)
                putInt("caseAskQ", 4)
                putBoolean("isFromQuestion", true)
            }
            val intent = Intent(activity, SearchResultActivity::class.java).apply {
                putExtras(bun)
            }
            dialog.cancel()
            activity.startActivity(intent)
        }

        /**
         * Cancels the sheet and hides its overlay; dismissRelatedQuestionPromptSecond does the
         * same for the cancel button.
         */
        fun dismissRelatedQuestionPrompt(
            dialog: BottomSheetDialog,
            binding: DialogRelatedQuestionBinding,
            view: View
        ) {
            dialog?.cancel()
            binding.transOverlay.visibility = View.GONE
        }

        private fun dismissRelatedQuestionPromptSecond(
            dialog: BottomSheetDialog,
            binding: DialogRelatedQuestionBinding,
            view: View
        ) {
            dialog?.cancel()
            binding.transOverlay.visibility = View.GONE
        }

        /**
         * Simulates a click on the options layout's action button, so that button's own listener
         * does the work.
         */
        private fun triggerOptionsClick(activity: ContentDisplayActivity, view: View) {
            activity.binding.optionsLayout.actionButton.performClick()
        }

        /**
         * Uses the same profile check as onAskQuestionClicked, and users who pass get the report
         * dialog. Otherwise getUserProfile is called on the SDK from TruecallerSdkManager when it
         * is present and usable, and the phone verification popup shows when it is not.
         */
        private fun onReportProblemClicked(activity: ContentDisplayActivity, view: View) {
            val mTcSdk: TruecallerSDK? = TruecallerSdkManager.getTruecallerSdk(activity)
            val profile = activity.mContVModel.userCacheManager?.userProfile()
            if (profile == null || profile.isLoggedIn || profile.isPhoneVerified) {
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_report_problem_click", null)
                activity.showReportDialog()
            } else {
                if (mTcSdk != null && mTcSdk.isUsable) {
                    mTcSdk.getUserProfile(activity)
                } else {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        PhonePopupHelper.showPhoneVerification(activity, "")
                    }
                }
            }
        }

        /**
         * Logs the refer tap and shows the learn-and-earn popup with the default preferences.
         */
        private fun onReferClicked(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_refer", null)
            PopupBuilders.showLearnEarnPopup(activity.mContVModel.defaultPreferences)
        }

        /**
         * Opens the author's profile only when the loaded detail has a userId; onAuthorTapped does
         * the same without the analytics event.
         */
        private fun onAuthorClicked(activity: ContentDisplayActivity, view: View) {
            if (!TextUtils.isEmpty(activity.mContVModel.getContentDetailLiveData.value?.userId)) {
                activity.mContVModel.firebaseAnalytics.logEvent("vidscr_other_author", null)
                AppNavigator.openProfile(activity, activity.mContVModel.getContentDetailLiveData.value?.userId)
            }
        }

        /**
         * Records "Document reading Limit" as the payment source, opens the payment screen with
         * zeroed IDs and the current bundleId, and finishes. The upgrade button of
         * dialogLimitiexceeed also comes here.
         */
        private fun onLimitLearnMoreClicked(activity: ContentDisplayActivity, view: View) {
            CommonUtil.setPaymentSource(activity, "Document reading Limit")
            val catId = "0"
            val bundle = Bundle()
            bundle.putString("catId", catId)
            bundle.putString("catName", catId)
            bundle.putString("courseId", catId)
            bundle.putString("source", "Content limit popup")
            bundle.putString("ad_text", "Maximum Content limit reached")
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
            val eventParams = Bundle()
            eventParams.putString("Activity", "DocViewerActivity")
            activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", eventParams)
        }

        /**
         * Expands the options panel: it shows the extra options, hides the view-more button and
         * lets showRatingLayout decide on the rating section. The content-type option shows for
         * every type except "p" (any case).
         */
        private fun onViewMoreOptionsClicked(activity: ContentDisplayActivity, view: View) {
            activity.binding.optionsLayout.moreOptionsLayout.visibility = View.VISIBLE
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view_more", null)

            activity.binding.optionsLayout.viewMoreButton.visibility = View.GONE
            activity.showRatingLayout()
            activity.binding.optionsLayout.extraOptionsLayout.visibility = View.VISIBLE
            if (!activity.mContVModel.contentType.equals("p", ignoreCase = true)) {
                activity.binding.optionsLayout.contentTypeOption.visibility = View.VISIBLE
            } else {
                activity.binding.optionsLayout.contentTypeOption.visibility = View.GONE
            }
        }

        /**
         * Only logs; no playback state changes on completion.
         */
        private fun onVideoCompleted(player: MediaPlayer) {
            Log.d("video_completed", "true")
        }

        /**
         * Hides the header, options, footer and action bar, scrolls to the top and slides the
         * overlay up. hideAdOverlay reverses each step, without an animation.
         */
        fun showAdOverlay(
            activity: ContentDisplayActivity,
            slideUpAnimation: Animation,
            view: View
        ) {
            activity.binding.headerLayout.visibility = View.GONE
            activity.binding.optionsLayout.root.visibility = View.GONE
            activity.binding.footerLayout.visibility = View.GONE
            activity.binding.actionBarLayout.visibility = View.GONE
            activity.binding.scrollView.scrollTo(0, 0)
            activity.binding.overlayLayout.root.visibility = View.VISIBLE
            activity.binding.overlayLayout.root.startAnimation(slideUpAnimation)
        }

        private fun hideAdOverlay(activity: ContentDisplayActivity, view: View) {
            activity.binding.scrollView.scrollTo(0, 0)
            activity.binding.headerLayout.visibility = View.VISIBLE
            activity.binding.optionsLayout.root.visibility = View.VISIBLE
            activity.binding.footerLayout.visibility = View.VISIBLE
            activity.binding.actionBarLayout.visibility = View.VISIBLE
            activity.binding.overlayLayout.root.visibility = View.GONE
        }

        /**
         * Hides the floating ad first, so it stays hidden when the user comes back. It then opens
         * the payment screen with the ad's text as ad_text and the current bundleId.
         */
        private fun onUnlockAdClicked(activity: ContentDisplayActivity, view: View) {
            activity.binding.floatingAdLayout.visibility = View.GONE
            CommonUtil.setPaymentSource(activity, "Content Page Unlock Ad")
            val catId = "0"
            val bundle = Bundle()
            bundle.putString("courseId", catId)
            bundle.putString("source", "Content Page Unlock Ad")
            bundle.putString("ad_text", activity.binding.adText.text.toString())
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_unlock_all_floating_ad_click", null)
        }

        /**
         * Like onUnlockAdClicked, but it keeps the floating ad and records no payment source.
         */
        private fun onPricingClicked(activity: ContentDisplayActivity, view: View) {
            val catId = "0"
            val bundle = Bundle()
            bundle.putString("courseId", catId)
            bundle.putString("source", "ValmeRix Pricing Content Tab")
            bundle.putString("ad_text", activity.binding.adText.text.toString())
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_btm_infinity_viewplans_click", null)
        }

        private fun onUnlockOptionClicked(activity: ContentDisplayActivity, view: View) {
            // The payment source is recorded in the lifecycle scope while the payment screen opens
            // at once; the launch does not wait for it.
            activity.lifecycleScope.launch { CommonUtil.setPaymentSource(activity, "Content Page Unlock option") }
            val bundle = Bundle()
            bundle.putString("courseId", activity.mContVModel.getContentDetailLiveData.value?.courseId)
            bundle.putString("source", "Content Page Unlock option")
            // The !! makes this throw when the detail or its currentBundleId is missing, so this
            // control needs a loaded detail.
            bundle.putInt("bundleId", activity.mContVModel.getContentDetailLiveData.value?.currentBundleId!!)
            bundle.putString("id", "did=" + activity.mContVModel.getContentDetailLiveData.value?.conId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        private fun onAuthorTapped(activity: ContentDisplayActivity, view: View) {
            if (!TextUtils.isEmpty(activity.mContVModel.getContentDetailLiveData.value?.userId)) {
                AppNavigator.openProfile(activity, activity.mContVModel.getContentDetailLiveData.value?.userId)
            }
        }

        private fun onReferTapped(activity: ContentDisplayActivity, view: View) {
            PopupBuilders.showLearnEarnPopup(activity.mContVModel.defaultPreferences)
        }

        /**
         * Toggles the saved state shown on the options layout; isSaved lives in the view model.
         * Saving updates the icon and text, calls addToUserSavedList and advances the saved-list
         * popup counter (ValmerixSharePref from API 23, default preferences below). Unsaving
         * restores the text and icon and calls removeFromSavedList.
         */
        private fun onSaveToggleClicked(activity: ContentDisplayActivity, view: View) {
            if (!activity.mContVModel.isSaved) {
                activity.mContVModel.isSaved = true
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_saveToMyList", null)
                activity.binding.optionsLayout.saveIcon.setImageResource(R.drawable.ic_bookmark_saved)
                activity.binding.optionsLayout.saveText.setText(R.string.saved_to_my_list)

                activity.addToUserSavedList(view)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.savedSharefPrefForPop()
                } else {
                    activity.savedSharedfPrefForPopLess23()
                }
            } else {
                activity.mContVModel.isSaved = false
                activity.binding.optionsLayout.saveText.setText(R.string.save_to_my_list)
                activity.binding.optionsLayout.saveIcon.setImageResource(R.drawable.ic_save_to_m_list_light_mode)

                activity.removeFromSavedList()

            }
        }

        // Entry points for the click listener classes and the posted runnable of this screen.
        @JvmStatic
        fun onViewClicked(activity: ContentDisplayActivity, view: View?) {
            // A null view makes the elvis return, so nothing opens.
            onViewMoreOptionsClicked(activity, view ?: return)
        }

        /**
         * Forwards to onShareClicked, which picks the referral demo or the share dialog.
         */
        @JvmStatic
        fun convertPdfToImages(activity: ContentDisplayActivity, view: View) {
            onShareClicked(activity, view)
        }

        /**
         * dialog is a Ref.ObjectRef whose element must be the BottomSheetDialog; any other element
         * makes the cast throw.
         */
        @JvmStatic
        fun onCreate15(
            binding: DialogRelatedQuestionBinding,
            activity: ContentDisplayActivity,
            dialog: kotlin.jvm.internal.Ref.ObjectRef<*>,
            view: View?
        ) {
            submitRelatedQuestion(binding, activity, dialog.element as BottomSheetDialog)
        }

        /**
         * Hides the thumbnail and its overlay for a posted runnable.
         */
        @JvmStatic
        fun runPostedAction(activity: ContentDisplayActivity) {
            activity.hideThumbnail(activity)
        }

        // The report sheet's two options: the clicked one names the details sheet.
        @JvmStatic
        fun dispatchShowReportDialog(
            dialog: BottomSheetDialog,
            activity: ContentDisplayActivity,
            binding: DialogReportProblemBinding,
            view: View
        ) {
            dialog.dismiss()
            // Identity with binding.tvApp passes true for the app option, which sends a general
            // feedback request. The view must be a TextView, because its label becomes the
            // sub-heading.
            activity.showReportDetailsBottomSheet(view === binding.tvApp, (view as TextView).text.toString())
        }

        // Entry points for the Java click-listener classes, each forwarding to the handler of
        // the control it stands for.
        @JvmStatic
        fun handleCreateClick(activity: ContentDisplayActivity, view: View) = onLimitLearnMoreClicked(activity, view)

        @JvmStatic
        fun handleCreateSecondaryClick(activity: ContentDisplayActivity, view: View) = onLimitCancelClicked(activity, view)

        @JvmStatic
        fun handleSetupClick(activity: ContentDisplayActivity, view: View) = onAskQuestionClicked(activity, view)

        /**
         * Needs showShareDialog to have assigned alertDialog first.
         */
        @JvmStatic
        fun handleShareDialogClick(activity: ContentDisplayActivity, view: View) = activity.alertDialog.dismiss()

        /**
         * Goes through dialogLimitExceeded, which opens the payment screen and finishes this
         * activity.
         */
        @JvmStatic
        fun dispatchOnCreate3(activity: ContentDisplayActivity, view: View) = activity.dialogLimitExceeded(activity, view)

        @JvmStatic
        fun dispatchOnCreate5(activity: ContentDisplayActivity, view: View) = triggerOptionsClick(activity, view)

        @JvmStatic
        fun dispatchOnCreate6(activity: ContentDisplayActivity, view: View) = onSetReminderClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate7(activity: ContentDisplayActivity, view: View) = onReferClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate8(activity: ContentDisplayActivity, view: View) = onUnlockAdClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate9(activity: ContentDisplayActivity, view: View) = onAuthorTapped(activity, view)

        @JvmStatic
        fun dispatchOnCreate11(activity: ContentDisplayActivity, view: View) = onReportProblemClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate15(activity: ContentDisplayActivity, view: View) = onSaveToggleClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate16(activity: ContentDisplayActivity, view: View) = onAuthorClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate17(activity: ContentDisplayActivity, view: View) = onUnlockOptionClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreate18(activity: ContentDisplayActivity, view: View) = hideAdOverlay(activity, view)

        @JvmStatic
        fun dispatchOnCreate20(activity: ContentDisplayActivity, view: View) = onPricingClicked(activity, view)

        @JvmStatic
        fun dispatchOnCreateClick(activity: ContentDisplayActivity, view: View) = onReferTapped(activity, view)

        @JvmStatic
        fun dispatchSetupUI32(activity: ContentDisplayActivity, view: View) = onAskQuestionClicked(activity, view)

        @JvmStatic
        fun dispatchSetupUI37Inner35(activity: ContentDisplayActivity, view: View) = activity.onSubmitRating(activity, view)

        /**
         * Same action as setVideoTimeline below: toggles the timeline between all entries and 5.
         */
        @JvmStatic
        fun dispatchSetupUiClick(activity: ContentDisplayActivity, view: View) = activity.toggleTimelineExpanded(activity, view)

        /**
         * onViewAllClicked finishes when sourceType is 2 and otherwise opens CourseActivity.
         */
        @JvmStatic
        fun dispatchSetupUpNext50(activity: ContentDisplayActivity, view: View) = activity.onViewAllClicked(view)

        /**
         * The two share buttons differ only in target, tracked source and event name.
         */
        @JvmStatic
        fun dispatchShowShareDialog57(activity: ContentDisplayActivity, view: View) =
            shareFromDialog(activity, 0, "Content Screen Normal Share", "Share_popup2_share")

        @JvmStatic
        fun dispatchShowShareDialog58(activity: ContentDisplayActivity, view: View) =
            shareFromDialog(activity, 1, "Content Screen WhatsApp Share", "Share_popup2_whatsapp")

        @JvmStatic
        fun onPrimaryActionClick(activity: ContentDisplayActivity, view: View) = activity.onSaveClick(activity, view)

        @JvmStatic
        fun onSecondaryActionClick(activity: ContentDisplayActivity, view: View) = onShareClicked(activity, view)

        @JvmStatic
        fun setVideoTimeline(activity: ContentDisplayActivity, view: View) = activity.toggleTimelineExpanded(activity, view)

        // The share dialog's two share buttons: target 0 is the normal share, 1 WhatsApp.
        private fun shareFromDialog(activity: ContentDisplayActivity, target: Int, source: String, event: String) {
            activity.alertDialog.dismiss()
            CommonUtil.trackShareClick(activity, source)
            activity.mContVModel.firebaseAnalytics.logEvent(event, null)
            // An empty deepLinkCal first requests the link with linkType 12 and share flag 1,
            // which ends in the same screenshot share once the link arrives. A cached link shares
            // at once.
            if (TextUtils.isEmpty(activity.mContVModel.deepLinkCal)) {
                activity.apiCallForDeepLink(target, 12, 1)
            } else {
                activity.takeAndShareScreenshot(target, activity.mContVModel.deepLinkCal!!)
            }
        }

    }

    /**
     * Save toggle for the otherOption layout. Saving sets four views to the filled bookmark and
     * calls addToUserSavedList; unlike onSaveToggleClicked, it does not advance the popup counter.
     * Unsaving removes two "SAVED_CONT_ID" preference keys, one built from conId and one from the
     * detail identifier, then calls removeFromSavedList.
     */
    private fun onSaveClick(activity: ContentDisplayActivity, view: View) {
        if(!activity.mContVModel.isSaved) {
            activity.mContVModel.isSaved = true
            activity.binding.otherOption.tvSave.setText(StringResources.saved)
            activity.binding.otherOption.ivSave.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
            activity.binding.otherOption.ivSaveList.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
            activity.binding.otherOption.ivBookmark.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)

            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_save_button_click",null)
            activity.binding.otherOption.tvSaveToMyList.setText(StringResources.saved_to_my_list)
            activity.addToUserSavedList(view)
        }
        else {
            activity.mContVModel.defaultPreferences.edit().remove("SAVED_CONT_ID" + activity.mContVModel.conId).apply()
            activity.mContVModel.defaultPreferences.edit().remove("SAVED_CONT_ID" + activity.mContVModel.getContentDetailLiveData.value?.identifier).apply()

            activity.mContVModel.isSaved = false
            activity.binding.otherOption.tvSave.setText(StringResources.save)
            activity.binding.otherOption.tvSaveToMyList.setText(StringResources.save_to_my_list)
            activity.binding.otherOption.ivSave.setImageResource(DrawableResources.ic_save_to_m_list_light_mode)
            activity.binding.otherOption.ivSaveList.setImageResource(DrawableResources.ic_save_to_m_list_light_mode)

            activity.removeFromSavedList()
        }
    }

    /**
     * Opens the calendar's event editor for an event titled "Study Reminder: " plus the content
     * title. The event runs from now to 24 hours later, with the deep link as its description.
     * Nothing happens when no app handles the intent.
     */
    private fun openCalUsingIntent(){
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = System.currentTimeMillis()
        val endTime = Calendar.getInstance()
        // 86400000 ms is 24 hours.
        endTime.timeInMillis = System.currentTimeMillis()+86400000

        val title = mContVModel.contentTitle
        val intent = Intent(Intent.ACTION_EDIT)
            .setType("vnd.android.cursor.item/event")
            .putExtra(Events.TITLE, "Study Reminder: %s".format(title) )
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
            .putExtra(Events.ALL_DAY, false)
            .putExtra(Events.DESCRIPTION, mContVModel.deepLinkCal)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Asks the server to drop conId from the saved list, with Type 1 as in addToUserSavedList. On
     * success it removes the conId-named preference written by addToUserSavedList and shows a
     * toast while the activity is alive. Errors are ignored.
     */
    private fun removeFromSavedList()
    {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(mContVModel.userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(mContVModel.conId, "ContentId")
        builder.addIfNotNull(1, "Type")
        val params = CommonParams(builder)

        RestClient.getNewApiInterface().removeFromSavedList(params.getMap())
            .enqueue(object : ResponseResolver<ApiResponse>(this, false, true,"RemoveFromUsersSavedList",params.toString()) {
                override fun success(workflow: ApiResponse) {
                    mContVModel.defaultPreferences.edit().remove(mContVModel.conId.toString()).apply()
                    if (!isFinishing && !isDestroyed) {
                        Toast.makeText(this@ContentDisplayActivity, "Removed from Saved List", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onApiError(error: APIError) {
                }
            })
    }

    /**
     * Counter kept in the default preferences below API 23. The first two saves move it 0 → 1 → 2
     * and show the save-to-list sheet. Every later save writes 3 without a sheet, and from then on
     * the snackbar in addToUserSavedList shows, because it needs a value above 2.
     */
    private fun savedSharedfPrefForPopLess23(){
        if(mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST",0)== 0){
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1).apply()
            AppPopups.PopupBuilders.showSaveToListSheet()
        }
        else if(mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST",0)== 1){
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2).apply()
            AppPopups.PopupBuilders.showSaveToListSheet()
        }
        else{
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3).apply()
        }
    }

    private fun savedSharefPrefForPop(){
        try {
            // This is the same 0 → 1 → 2 → 3 sequence as the preference-based variant, but it uses
            // ValmerixSharePref. If the stored value is null, nothing is written and no sheet is
            // shown.
            if(ValmerixSharePref.getInt("SAVED_TO_MY_LIST") != null){
                if(ValmerixSharePref.getInt("SAVED_TO_MY_LIST")==0){
                    ValmerixSharePref.putInt(1, "SAVED_TO_MY_LIST")
                    AppPopups.PopupBuilders.showSaveToListSheet()

                }
                else if(ValmerixSharePref.getInt("SAVED_TO_MY_LIST")==1){
                    ValmerixSharePref.putInt(2, "SAVED_TO_MY_LIST")
                    AppPopups.PopupBuilders.showSaveToListSheet()

                }
                else{
                    ValmerixSharePref.putInt(3, "SAVED_TO_MY_LIST")
                }
            }
        }catch (e: Exception){
            // Any exception from ValmerixSharePref ends up here; it is printed and no sheet is
            // shown.
            e.printStackTrace()
        }
    }

    /**
     * Schedules a broadcast to MyNotificationPublisher with the title, text, id, type and name
     * extras. It also carries an intent that opens CourseActivity with the detail's courseId and
     * the view model's courseId as subCourseId. The alarm fires delay milliseconds from now, and
     * the loaded detail is required because its courseId is read with !!.
     */
    private fun scheduleVideoNotification(context: Context, text: String, delay: Int, id: Int) {
        // nextInt(10000) gives 0 to 9999, so request codes run from 1 to 10000 and different calls
        // usually get separate PendingIntents.
        val notificationCode = Random().nextInt(10000) + 1
        val extras = Bundle()
        extras.putString("courseId", mContVModel.getContentDetailLiveData.value!!.courseId)
        extras.putString("subCourseId", mContVModel.courseId)
        val notificationIntent = Intent(context, CourseActivity::class.java)
        Log.d("schedued", mContVModel.getContentDetailLiveData.value!!.courseId)
        notificationIntent.putExtras(extras)
        val broadcastIntent = Intent(context, MyNotificationPublisher::class.java)
        broadcastIntent.putExtra("intent", notificationIntent)
        broadcastIntent.putExtra(
            "title",
            "Hat-trick of learning! 3 videos mastered \uD83D\uDCBB"
        )
        broadcastIntent.putExtra("text", text)
        broadcastIntent.putExtra("notification_id", id)
        broadcastIntent.putExtra("offlineNotificationTypeID", "10094")
        broadcastIntent.putExtra("offlineNotificationName", "Notif_3VideoLecture_View")

        // FLAG_IMMUTABLE meets the rule that, from API 31, each PendingIntent must state its
        // mutability; FLAG_UPDATE_CURRENT replaces the extras of a matching one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationCode,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val startCal = Calendar.getInstance()
        // delay is in milliseconds; 0 means now.
        startCal.timeInMillis = System.currentTimeMillis() + delay
        val startTimeInMillis = startCal.timeInMillis

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From API 31 exact alarms need the exact-alarm permission, checked with
        // canScheduleExactAlarms; without it, the inexact set below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    startCal.timeInMillis,
                    pendingIntent
                )
            }
            else
            {
                // Exact alarms not permitted: fall back to an inexact alarm
                alarmManager.cancel(pendingIntent)
                alarmManager.set(AlarmManager.RTC_WAKEUP,startTimeInMillis,pendingIntent)
            }
        }
        else{
            // Before API 31 exact alarms need no check; setExactAndAllowWhileIdle may also fire
            // while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                startCal.timeInMillis,
                pendingIntent
            )
        }
    }



    /**
     * After a 2 second delay on an IO coroutine, sends a local "test_attempted" broadcast with
     * ViewedContentID. Then, while the "user_activation_watch_video" preference is false, it sends
     * a "user_activated" broadcast and sets that preference, so that broadcast goes out once. The
     * coroutine is not tied to the activity, so it still runs after the screen closes.
     */
    private fun sendContentAttemptedBroadcast() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            Log.e(tag, "sent broadcast from content page")

            try {
                val intent = Intent("test_attempted")
                intent.putExtra("ViewedContentID", mContVModel.conId)
                LocalBroadcastManager.getInstance(this@ContentDisplayActivity).sendBroadcast(intent)
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            if(!mContVModel.defaultPreferences!!.getBoolean("user_activation_watch_video", false)){
                Intent("user_activated").also { intent ->
                    intent.putExtra("option", "user_activation_watch_video")
                    LocalBroadcastManager.getInstance(this@ContentDisplayActivity).sendBroadcast(intent)
                }
                mContVModel.defaultPreferences!!.edit().putBoolean("user_activation_watch_video", true).apply()
            }
        }
    }

    /**
     * Builds the video timeline. With at least one topic, the section is shown with its header,
     * list and view-more row hidden. Question markers are merged in, and the list, sorted by start
     * time, goes to one adapter used by both timeline lists. An empty topic list hides the
     * section, and a null list throws at the !!.
     */
    private fun setVideoTimeline() {
        if((mContVModel.getContentDetailLiveData.value?.videopartsTopicsList?.size)!! > 0) {
            binding.otherOption.llVideoTimeline.visibility = View.VISIBLE
            binding.otherOption.llTimelineHeader.visibility = View.GONE
            binding.otherOption.rvVideoTimeline.visibility = View.GONE
            binding.otherOption.llViewMore.visibility = View.GONE

            mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_view",null)

            val tempArray: ArrayList<ContentItem3.VideoTopic> = ArrayList()
            mContVModel.videopartsTopicsLists = mContVModel.getContentDetailLiveData.value?.videopartsTopicsList!!

            // Questions of the content are added to the timeline as extra entries
            if(mContVModel.getContentDetailLiveData.value?.contentQuestions != null && mContVModel.getContentDetailLiveData.value?.contentQuestions!!.size != 0) {
                val quesList = mContVModel.getContentDetailLiveData.value?.contentQuestions!!
                // Question markers are numbered from 1 in list order and placed at each question's
                // start time.
                var index = 0
                for (question in quesList) {
                    index++
                    val item =
                        ContentItem3.VideoTopic("Question $index", question.startTime.toInt())
                    tempArray.add(item)
                }
            }
            mContVModel.videopartsTopicsLists?.addAll(tempArray)

            try {
                // The comparator subtracts int start times, giving ascending order. Example:
                // topics at 0 and 120 plus one question at 60 sort to 0, "Question 1" at 60, then
                // 120.
                Collections.sort(mContVModel.videopartsTopicsLists) { topic1, topic2 ->
                    topic1!!.startTime.toInt() - topic2!!.startTime.toInt()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            videoTimelineRecyclerAdapter =
                VideoTimelineAdapter(
                    this,
                    ContentItemClickListener(this, 0),
                    mContVModel.videopartsTopicsLists
                )
            binding.otherOption.rvVideoTimeline.layoutManager = LinearLayoutManager(this)
            binding.timelinePanel.rvTimeline.layoutManager = LinearLayoutManager(this)
            // itemCount limits how many rows the adapter shows. It starts with all of them, and
            // toggleTimelineExpanded switches between all and 5.
            videoTimelineRecyclerAdapter?.itemCount = mContVModel.videopartsTopicsLists.size
            binding.otherOption.llViewMore.visibility = View.GONE
            if(videoTimelineRecyclerAdapter != null)videoTimelineRecyclerAdapter!!.notifyDataSetChanged()
            binding.otherOption.rvVideoTimeline.adapter = videoTimelineRecyclerAdapter

            binding.timelinePanel.rvTimeline.adapter = videoTimelineRecyclerAdapter

            Log.e("web", "setideotime_adapter_" + mContVModel.videopartsTopicsLists.size)

        }
        else{
            binding.otherOption.llVideoTimeline.visibility = View.GONE
        }
        // Tapping the view-more row toggles the list between all entries and 5.
        binding.otherOption.llViewMore.setOnClickListener { toggleTimelineExpanded(this, it) }
    }

    /**
     * Called with the tapped row's position, where -1 means no row. The chosen entry's start time
     * goes to seekTime, which the page reads through JsBridge.SeekTime.
     */
    fun onTimelineItemClick(activity: ContentDisplayActivity, view: View, position: Int) {
        if (position != -1) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_click", null)
            activity.mContVModel.seekTime = activity.mContVModel.videopartsTopicsLists.get(position)!!.startTime.toInt()
        }
    }

    /**
     * isShowMoreTimelin true means the list is currently cut to 5: the tap shows every entry with
     * a "view less" label and an up arrow. Otherwise the tap caps the list at 5 with a "view more"
     * label. Example: 12 entries toggle between 12 rows and 5.
     */
    private fun toggleTimelineExpanded(activity: ContentDisplayActivity, view: View) {
        with(activity) {
            if (mContVModel.isShowMoreTimelin) {
                mContVModel.isShowMoreTimelin = false
                videoTimelineRecyclerAdapter?.itemCount = mContVModel.videopartsTopicsLists.size
                binding.otherOption.tvViewMore.setText(StringResources.view_less2)
                binding.otherOption.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableResources.ic_arrow_up_blue,
                    0
                )
            } else {
                mContVModel.isShowMoreTimelin = true
                videoTimelineRecyclerAdapter?.itemCount = 5
                binding.otherOption.tvViewMore.setText(StringResources.view_more)
                binding.otherOption.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableResources.ic_arrow_down,
                    0
                )
            }
            videoTimelineRecyclerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Accepts feedback longer than 12 characters, counted before trimming. It then hides the
     * rating panel, its feedback box and the keyboard, and sends the trimmed text. Shorter input
     * only shows a toast.
     */
    private fun onSubmitRating(activity: ContentDisplayActivity, view: View) {
        with(activity.binding.otherOption.playStoreRate) {
            if (etComment.text.toString().length > 12) {
                activity.binding.otherOption.playStoreRate.root.visibility = View.GONE
                apiCallForRating(
                    etComment,
                    etComment.text.toString().trim { it <= ' ' },
                    false
                )
                activity.binding.otherOption.playStoreRate.llFeedback.visibility= View.GONE
                CommonUtil.hideKeyboard(activity, activity.binding.otherOption.playStoreRate.root)
            } else
                Toast.makeText(
                    activity,
                    "Please give some feedback",
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Inline rating handler. Poor (1) and average (3) hide the choices and open the comment box,
     * whose text onSubmitRating sends later. Excellent (5) shows the store rating prompt while
     * "rating_count" is below 2, or otherwise a share offer whose button fetches a link with
     * linkType 49. It then sends the rating at once with empty feedback.
     */
    fun onPlayStoreRatingChecked(group: RadioGroup?, checkedId: Int) {
        if (checkedId == ViewIds.rbPoor) {
            mContVModel.contentRating = 1
            binding.otherOption.playStoreRate.rgRating.visibility = View.GONE
            binding.otherOption.playStoreRate.llComment.visibility = View.VISIBLE
            binding.otherOption.playStoreRate.etComment.requestFocus()
        } else if (checkedId == ViewIds.rbAverage) {
            mContVModel.contentRating = 3
            binding.otherOption.playStoreRate.rgRating.visibility = View.GONE
            binding.otherOption.playStoreRate.llComment.visibility = View.VISIBLE
            binding.otherOption.playStoreRate.etComment.requestFocus()
        } else if (checkedId == ViewIds.rbExcellent) {
            try {
                binding.otherOption.playStoreRate.llComment.visibility = View.GONE
                mContVModel.contentRating = 5
                if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                    CommonUtil.showRatingPrompt(this, mContVModel.defaultPreferences)
                    binding.otherOption.playStoreRate.ratingCard.visibility = View.GONE
                    binding.otherOption.playStoreRate.rating.tvRateNow.setOnClickListener {
                        binding.otherOption.playStoreRate.rating.root.visibility = View.GONE
                    }
                    binding.otherOption.playStoreRate.rating.textView.setOnClickListener {
                        binding.otherOption.playStoreRate.rating.root.visibility = View.GONE
                    }
                    val bundle = Bundle()
                    bundle.putString("Screen_Name", "Document Screen")
                    mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                } else {
                    binding.otherOption.playStoreRate.ratingCard.visibility = View.GONE
                    mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
                    binding.otherOption.playStoreRate.shareLayout.shareContainer.visibility =
                        View.VISIBLE
                    binding.otherOption.playStoreRate.shareLayout.tvShare.text =
                        getString(StringResources.share)
                    binding.otherOption.playStoreRate.shareLayout.tvMessage.text =
                        getString(StringResources.thank_you_for_valuable_feedback)
                    binding.otherOption.playStoreRate.shareLayout.shareOptions.visibility = View.VISIBLE
                    binding.otherOption.playStoreRate.shareLayout.tvShare.setOnClickListener {
                        binding.otherOption.playStoreRate.shareLayout.shareContainer.visibility =
                            View.GONE
                        apiCallForDeepLink(0, 49, 1)
                    }
                    binding.otherOption.playStoreRate.shareLayout.ivClose.setOnClickListener {
                        binding.otherOption.playStoreRate.shareLayout.shareContainer.visibility =
                            View.GONE
                    }
                }
                apiCallForRating(binding.otherOption.playStoreRate.etComment, "", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With sourceType 2 the screen just finishes. Otherwise CourseActivity opens with baseCourseId
     * as courseId, falling back to the view model's courseId when the detail has none.
     */
    private fun onViewAllClicked(view: View?) {
        val firebaseAnalytics: FirebaseAnalytics = mContVModel.firebaseAnalytics
        firebaseAnalytics.logEvent("VidScr_view_all_click", null)
        if (sourceType == 2) {
            finish()
        } else {
            val bundle = Bundle()
            Log.e("#ccc", "" + mContVModel.getContentDetailLiveData.value?.courseId)
            Log.e("#ccc", "" + mContVModel.getContentDetailLiveData.value?.baseCourseId)
            bundle.putString(
                "courseId",
                mContVModel.getContentDetailLiveData.value?.baseCourseId ?: mContVModel.courseId
            )
            bundle.putString("baseCourseId", mContVModel.getContentDetailLiveData.value?.baseCourseId)
            val intent = Intent(this, CourseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    // type 1 shares through WhatsApp, type 2 through Facebook, anything else through the chooser
    private fun shareWithScreenshot(type: Int, link: String?, uri: Uri?) {
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        if (type == 1) {
            intent.setPackage("com.whatsapp")
        } else if (type == 2) {
            intent.setPackage("com.facebook.katana")
        }
        intent.putExtra("android.intent.extra.TEXT", "Check out this Document: $link")
        intent.putExtra("android.intent.extra.STREAM", uri)
        // The chooser wraps every target, so a pinned package only narrows its list. The text type
        // is kept while the screenshot travels in EXTRA_STREAM.
        intent.type = "text/plain"
        // Lets the receiving app read the screenshot URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share using...."))
    }

    /**
     * Shows the feedback sheet after raising "feedback_pdf_show_count" by one, the value
     * showRatingDialog compares with 3. Poor and average open the comment box. Excellent sends the
     * rating without feedback, caches it, and shows either the store prompt (while "rating_count"
     * is below 2) or a thank-you toast. Submit sends the typed text and closes the sheet.
     */
    private fun showFeedbackBottomSheetDialog() {
        feedbackShownCount =
            mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)
        if (feedbackShownCount == 0) feedbackShownCount = 0
        feedbackShownCount++
        mContVModel.defaultPreferences.edit()
            .putInt("feedback_pdf_show_count", feedbackShownCount).apply()
        //--- SHOW DIALOG FOR FEEDBACK
        var dialog: BottomSheetDialog? = null
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss() else dialog =
            BottomSheetDialog(this)
        // Each call inflates a new layout into a new sheet.
        val bindingDialog = BottomPdfFeedbackDialogBinding.inflate(layoutInflater)
        dialog!!.setContentView(bindingDialog.root)
        bindingDialog.rgRating.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            val rbPoor = ViewIds.rbPoor
            val etReview = bindingDialog.etComment
            val llComment = bindingDialog.llComment
            val rgRating = bindingDialog.rgRating
            if (checkedId == rbPoor) {
                mContVModel.contentRating = 1
                rgRating.visibility = View.GONE
                llComment.visibility = View.VISIBLE
                etReview.requestFocus()
            } else if (checkedId == ViewIds.rbAverage) {
                mContVModel.contentRating = 3
                rgRating.visibility = View.GONE
                llComment.visibility = View.VISIBLE
                etReview.requestFocus()
            } else if (checkedId == ViewIds.rbExcellent) {
                llComment.visibility = View.GONE
                mContVModel.contentRating = 5
                if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                    CommonUtil.showRatingPrompt(this, mContVModel.defaultPreferences)
                    val bundle = Bundle()
                    bundle.putString("Screen_Name", "Video Screen")
                    mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                    rgRating.visibility = View.GONE
                } else {
                    Toast.makeText(
                        this@ContentDisplayActivity,
                        StringResources.feedback_success_message,
                        Toast.LENGTH_LONG
                    ).show()
                    bindingDialog.root.visibility = View.GONE
                    mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
                }
                // The one-tap excellent rating is sent and cached at once, so the comment box is
                // never needed.
                apiCallForRating(etReview, "", false)
                cacheRatingForContent()
            }
        }
        bindingDialog.tvSubmit.setOnClickListener {
            dialog!!.dismiss()
            val llComment = bindingDialog.llComment
            llComment.visibility = View.GONE
            val ratingCard = bindingDialog.root
            ratingCard.visibility = View.GONE
            val etReview = bindingDialog.etComment
            apiCallForRating(etReview, etReview.text.toString().trim(), false)
            bindingDialog.rgRating.visibility = View.VISIBLE
            llComment.visibility = View.GONE
            CommonUtil.animateView(this@ContentDisplayActivity, ratingCard)
        }
        bindingDialog.rating.label.setOnClickListener { v: View? -> dialog!!.dismiss() }
        (bindingDialog.rating.accessory as TextView).setOnClickListener { v: View? ->
            if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) CommonUtil.showRatingPrompt(
                this,
                mContVModel.defaultPreferences
            )
            // The accessory shows the store prompt while "rating_count" is below 2, then hides the
            // card, logs PlayStore_Rating_Given and closes the sheet.
            bindingDialog.root.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("Screen_Name", "Document Screen")
            mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle)
            dialog!!.dismiss()
        }
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(true)
        try {
            if (!isFinishing && !isDestroyed) dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides whether to ask for a rating; a null item does nothing. A non-empty rated value that
     * starts with neither "NL" nor "0" (any case) means the content is already rated, so the
     * rating container is hidden. Otherwise showRatingDialog is posted with the delay below.
     */
    fun showFeedbackCountDown(item: ContentItem3?) {
        if (item == null) return
        Log.e("Rating++", "" + item.rated)
        if (!TextUtils.isEmpty(item.rated) && !item.rated!!
                .startsWith("NL", true) && !item.rated!!.startsWith("0", true)
        ) {
            binding.otherOption.playStoreRate.ratingContainer.visibility =
                View.GONE
        } else {
            // Ask for a rating after 3 minutes for type "p" content, after 90 seconds otherwise
            val delayTime =
                if (TextUtils.isEmpty(item.type) || !item.type!!.startsWith(
                        "p",
                        true
                    )
                ) 90000 else 180000
            // Example: type "pdf" waits 180000 ms, while an empty or "c" type waits 90000 ms.
            Handler(Looper.getMainLooper()).postDelayed(showRatingDialog, delayTime.toLong())
        }
    }


    fun showLimitReachedScreen(item: ContentItem3?) {
        Log.e(
            "eeeeeee",
            "__" + mContVModel.defaultPreferences.getInt(
                "doc_video_viewed",
                0
            ) + "___" + mContVModel.isActiveSubscriptionOfCourseID.value
        )
        Log.e(
            "eeeeee",
            "___" + mContVModel.defaultPreferences.getString("doc_video_view_date", "")
        )
        if (mContVModel.isActiveSubscriptionOfCourseID.value == false) {
            mContVModel.docVideoViewCount =
                mContVModel.defaultPreferences.getInt("doc_video_viewed", 0)
            mContVModel.docVideoViewCount++
            mContVModel.defaultPreferences.edit()
                .putInt("doc_video_viewed", mContVModel.docVideoViewCount).apply()
            val mSDF: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            val timeMills = System.currentTimeMillis()
            cal.setTimeInMillis(timeMills)
            val currentDate = mSDF.format(cal.getTime())
            val mostRecentQuestionDate =
                mContVModel.defaultPreferences.getString("doc_video_view_date", currentDate)
            try {
                val mainDate = mSDF.parse(mostRecentQuestionDate)
                val currentDate1 = mSDF.parse(currentDate)
                val diff = currentDate1.time - mainDate.time
                // Without a subscription up to 20 views are allowed per day
                if (diff < 86400000L) {
                    if (diff == 0L) mContVModel.defaultPreferences.edit()
                        .putString("doc_video_view_date", currentDate).apply()
                    if (mContVModel.docVideoViewCount < 20) {
                        Log.e("eeeeeee", "__allowed")
                        todoForContent(item)
                        // Each allowed view also raises "special_offer_iteration_content", the
                        // counter onCreate raises too, before CommonUtil.showOfferPopup is called
                        // with 1.
                        mContVModel.defaultPreferences.edit().putInt(
                            "special_offer_iteration_content",
                            mContVModel.defaultPreferences.getInt(
                                "special_offer_iteration_content",
                                0
                            ) + 1
                        ).apply()
                        CommonUtil.showOfferPopup(1, this)
                    } else {
                        Log.e("eeeeeee", "__blocked")
                        // Runs on the UI thread because the WebView must only be touched there.
                        runOnUiThread(Runnable {
                            binding.webView.loadUrl("")
                            binding.webView.clearHistory()
                            dialogLimitiexceeed()
                        })
                        val bundle = Bundle()
                        bundle.putString("Activity", "VidViewerActivity")
                        mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_view", bundle)
                    }
                } else {
                    mContVModel.docVideoViewCount = 0
                    mContVModel.defaultPreferences.edit()
                        .putString("doc_video_view_date", currentDate).apply()
                    mContVModel.defaultPreferences.edit()
                        .putInt("doc_video_viewed", mContVModel.docVideoViewCount).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else todoForContent(item)
    }

    /**
     * Sets qFlag to 1 before showing, which stops CurrentTime from opening further questions until
     * qFlag returns to 0. The dialog's clicks go to ContentItemClickListener with 1. Nothing is
     * shown once the activity is finishing.
     */
    private fun onQuestionReceived(question: Question?) {
        try {
            if (!isFinishing && !isDestroyed) {
                mContVModel.qFlag = 1
                AppPopups.PopupBuilders.showQuizQuestion(question!!, ContentItemClickListener(this, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Referral explainer sheet. The reward from "converted_earn_emoney" fills the three texts;
     * with no stored amount, a fixed amount is used. subText and bottomSeparator get
     * ClickActionListener and SecondaryClickListener with case 1 and this dialog, and the top
     * image logs the cancel and closes.
     */
    fun showReferralDemoDialog() {
        val binding = LayoutVariantsBinding.inflateReferralInfo(LayoutInflater.from(this))
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
        val amount = mContVModel.defaultPreferences.getString("converted_earn_emoney", "")
        if (!TextUtils.isEmpty(amount)) {
            binding.titleText.text = String.format("Invite Friends to Download the App & get %s Brightpath Money", amount)
            binding.startText.text = String.format("Your friends join Brightpath with your code and they get %s off.", amount)
            binding.timerText.text = String.format("Whenever a friend joins with your code, you get %s as Brightpath Money.", amount)
        } else {
            binding.titleText.text = "Invite Friends to Download the App & get Rs 50 Brightpath Money"
            binding.startText.text = "Your friends join Brightpath with your code and they get Rs 50 off."
            binding.timerText.text = "Whenever a friend joins with your code, you get Rs 50 as Brightpath Money."
        }
        // rootView must be a RelativeLayout, or the cast throws.
        dialog.setContentView(binding.rootView as RelativeLayout)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        try {
            FirebaseAnalytics.getInstance(this).logEvent("Share_popup1_view", null)
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.subText.setOnClickListener(ClickActionListener(1, this, dialog))
        (binding.bottomSeparator as TextView).setOnClickListener(SecondaryClickListener(1, this, dialog))
        binding.firstImage.setOnClickListener {
            mContVModel.firebaseAnalytics.logEvent("Share_popup1_cancel", null)
            dialog.dismiss()
        }
    }

    /**
     * Study reminder sheet. The hour, minute and AM/PM wheels start at the current time, and each
     * suggested slot goes to reminderHourClick. The set button schedules a broadcast to
     * DailyStudyReminder for the next occurrence of the picked time, then shows a confirmation
     * that closes after 3 seconds. pickedHour, pickedMinute and pickedAmPm are mutable holders so
     * those callbacks can write them.
     */
    private fun showReminderDialog() {
        val mFirebaseAnalytics = mContVModel.firebaseAnalytics
        mFirebaseAnalytics.logEvent("VidScr_otheroptions_reminder", null)
        var pickedHour = AtomicInteger()
        var pickedMinute = AtomicInteger()
        var pickedAmPm = arrayOfNulls<String>(1)
        val bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(this, StyleIds.AppBottomSheetDialogTheme2)
        val timeSlotsBinding = TimePickerBinding.inflate(
            layoutInflater
        )
        val contentView = timeSlotsBinding.root
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetDialog.show()
        val learnLater = getString(StringResources.learn_later_reminder)
        timeSlotsBinding.tvStudyReminder.text = learnLater
        val reminderTxt = getString(StringResources.not_able_to_finish_topic_now)
        timeSlotsBinding.tvReminderMessage.text = reminderTxt

        //Wheel Picker time
        val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = Date()
        val strHour = SimpleDateFormat("h", Locale.getDefault()).format(date)
        val strMinute = SimpleDateFormat("mm", Locale.getDefault()).format(date)
        val strAmPm = SimpleDateFormat("a", Locale.getDefault()).format(date)
        pickedHour.set(Integer.parseInt(strHour))
        pickedMinute.set(Integer.parseInt(strMinute))
        pickedAmPm[0] = strAmPm

        var currentHour = strHour
        // The "h" pattern gives 1 to 12, so only 12 is mapped to "0" for the wheel lookup: 12:05
        // PM looks up hour "0".
        if (Integer.valueOf(strHour) > 11) {
            currentHour = Integer.valueOf(0).toString()
        }
        // Arrays.binarySearch finds the index only when the resource array is in ascending string
        // order; a value it cannot find gives a negative index.
        var selectedPosHour = Arrays.binarySearch(
            getResources().getStringArray(StringIds.hours_array), currentHour
        )
        timeSlotsBinding.whReminderHours.setCurrentIndex(selectedPosHour)

        var selectedPosMinute = Arrays.binarySearch(getResources().getStringArray(StringIds.minute_array), strMinute)
        timeSlotsBinding.whReminderMinute.setCurrentIndex(selectedPosMinute)

        var selectedPosAmPm = Arrays.binarySearch(getResources().getStringArray(StringIds.hours_type), strAmPm)
        timeSlotsBinding.whReminderAMPM.setCurrentIndex(selectedPosAmPm)

        val groupTwo = timeSlotsBinding.reminderSuggestion.groupTwo as RelativeLayout
        // Every child of groupTwo is a suggested slot, matched to TimeSlot.getSuggestedSlots() by
        // its index in reminderHourClick.
        for (i in 0 until groupTwo.getChildCount()) {
            val slotClickListener = View.OnClickListener { view ->
                reminderHourClick(timeSlotsBinding, this, pickedHour, pickedMinute, pickedAmPm, view)
            }
            groupTwo.getChildAt(i).setOnClickListener(slotClickListener)
        }
        timeSlotsBinding.tvQuit.setOnClickListener { view -> reminderCancelClick(bottomSheetDialog, view) }
        val activity = this
        val i = View.OnClickListener { view ->
            val ampmWheel = timeSlotsBinding.whReminderAMPM
            val min = timeSlotsBinding.whReminderMinute
            val hour = timeSlotsBinding.whReminderHours
            try {
                // The values are read back from the wheels at tap time, so a wheel turned after
                // choosing a slot wins.
                pickedHour.set(Integer.parseInt(hour.getCurrentItem().toString()))
                pickedMinute.set(Integer.parseInt(min.getCurrentItem().toString()))
                pickedAmPm[0] = ampmWheel.getCurrentItem().toString()
                Log.i("wheel_time", "hour " + hour.getCurrentItem())
                Log.i("wheel_time", "ampmWheel " + ampmWheel.getCurrentItem())
                Log.i("wheel_time", "min " + min.getCurrentItem())
                bottomSheetDialog.cancel()
                activity.mContVModel.firebaseAnalytics.logEvent("App_reminder_set_btn", null)
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                val calendarNow = Calendar.getInstance(TimeZone.getDefault())
                val calendarHour = Calendar.getInstance(TimeZone.getDefault())
                // Calendar.HOUR takes 0 to 11, so 12 is set as 0 together with the AM/PM field: 12
                // AM is midnight and 12 PM is noon.
                calendarHour.set(Calendar.HOUR, pickedHour.get() % 12)
                calendarHour.set(Calendar.MINUTE, pickedMinute.get())
                calendarHour.set(Calendar.SECOND, 0)
                calendarHour.set(Calendar.AM_PM, if (pickedAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                Log.d("compare", calendarNow.getTime().toString() + "..." + calendarHour.getTime())
                // A time still ahead today is used today; otherwise tomorrow. Example: at 9:00 PM,
                // picking 10:15 PM schedules tonight, while 8:30 PM schedules 8:30 PM tomorrow.
                if (calendarNow.before(calendarHour)) {
                    calendar.set(Calendar.HOUR, pickedHour.get() % 12)
                    calendar.set(Calendar.MINUTE, pickedMinute.get())
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.AM_PM, if (pickedAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                } else {
                    calendar.add(Calendar.DATE, 1)
                    calendar.set(Calendar.HOUR, pickedHour.get() % 12)
                    calendar.set(Calendar.MINUTE, pickedMinute.get())
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.AM_PM, if (pickedAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                }
                val bundle = Bundle()
                val contentItem3 = activity.mContVModel.getContentDetailLiveData.value
                bundle.putString("courseId", contentItem3!!.courseId)
                bundle.putString("subCourseId", activity.mContVModel.courseId)
                val intent = Intent(activity, CourseActivity::class.java)
                intent.putExtras(bundle)

                // The request code is courseId as an Int, so courseId must be numeric text;
                // otherwise toInt throws and the catch ends the handler before any alarm is set.
                // With the cancel before each schedule, a new reminder for the same course
                // replaces the old one.
                @SuppressLint("UnspecifiedImmutableFlag") val pdIntent: PendingIntent = PendingIntent.getBroadcast(
                    activity,
                    activity.mContVModel.courseId!!.toInt(),
                    Intent(
                        activity, DailyStudyReminder::class.java
                    ).putExtra("SCREEN_NAME", "DOC_VIEW").putExtra(
                        "COURSE_NAME", activity.mContVModel.contentTitle
                    ).putExtra("COURSE_INTENT", intent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                Log.d("current time", calendar.getTimeInMillis().toString())
                // From API 31 one alarm is set, exact when allowed. Before API 31 a repeating
                // alarm fires every day at that time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pdIntent)
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pdIntent)
                    } else {
                        alarmManager.cancel(pdIntent)
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pdIntent)
                    }
                } else {
                    alarmManager.cancel(pdIntent)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pdIntent
                    )
                }
                val bottomSheetDialog =
                    com.google.android.material.bottomsheet.BottomSheetDialog(activity, StyleIds.AppBottomSheetDialogTheme2)
                val itemRateBinding = SheetAndDialogBinding.inflateReminderConfirmation(
                    activity.getLayoutInflater()
                )
                bottomSheetDialog.setContentView(itemRateBinding.rootView as ConstraintLayout)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
                // The picked time is shown zero-padded: hour 7 and minute 5 give "07:05" followed
                // by the AM/PM text.
                itemRateBinding.tvDialogText.text =
                    Html.fromHtml(
                        activity.getString(
                            StringResources.remind_daily_this_topic
                        ) + "<br><font><b> " + (if ((pickedHour.get() < 10)) "0" + pickedHour.get() else pickedHour.get()) + ":" + (if ((pickedMinute.get() < 10)) "0" + pickedMinute.get() else pickedMinute.get()) + " " + pickedAmPm[0] + "</b></font>"
                    )
                bottomSheetDialog.show()
                // Handler() binds to the current thread's looper, here the UI thread, and
                // dismisses the confirmation after 3000 ms if it is still showing.
                Handler().postDelayed({ dismissIfShowing(bottomSheetDialog) }, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        timeSlotsBinding.tvSetReminder.setOnClickListener(i)
    }

    /**
     * Handles a tap on a suggested slot. A slot counts as unselected when its background's
     * constantState matches the grey outline. A grey slot becomes selected and its time, parsed
     * with "h:mm a", goes into the holders and wheels; a slot already selected turns grey like the
     * rest. A time that fails to parse leaves the slot selected and the wheels unchanged.
     */
    fun reminderHourClick(
        timeSlotsBinding: TimePickerBinding,
        activity: ContentDisplayActivity,
        pickedHour: AtomicInteger,
        pickedMinute: AtomicInteger,
        pickedAmPm: Array<String?>,
        view: View
    ) {
        val parent = view.parent as ViewGroup
        val indexOfChild = parent.indexOfChild(view)
        val groupTwo = timeSlotsBinding.reminderSuggestion.groupTwo as RelativeLayout
        for (i in 0 until groupTwo.getChildCount()) {
            // a tapped slot that is not selected yet becomes selected; every other slot is reset
            if (i == indexOfChild &&
                groupTwo.getChildAt(indexOfChild).background.constantState ==
                activity.getDrawable(
                    DrawableResources.grey_outline_rounded
                )!!.constantState
            ) {
                groupTwo.getChildAt(indexOfChild)
                    .setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableResources.blue_fill_selected_corner
                        )
                    )
                // The slot's index in its parent picks the TimeSlot, so the children must stay in
                // the same order as getSuggestedSlots.
                val timeSlot = TimeSlot.getSuggestedSlots()[indexOfChild]
                val time = timeSlot!!.time
                try {
                    val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                    val date = simpleDateFormat.parse(time)
                    val strHour = SimpleDateFormat("h", Locale.getDefault()).format(date)
                    val strMinute = SimpleDateFormat("mm", Locale.getDefault()).format(date)
                    val strAmPm = SimpleDateFormat("a", Locale.getDefault()).format(date)
                    pickedHour.set(Integer.parseInt(strHour))
                    pickedMinute.set(Integer.parseInt(strMinute))
                    pickedAmPm[0] = strAmPm
                    var selectedPosHour = Arrays.binarySearch(
                        activity.getResources().getStringArray(StringIds.hours_array), strHour
                    )
                    timeSlotsBinding.whReminderHours.setCurrentIndex(selectedPosHour)
                    selectedPosHour = Arrays.binarySearch(
                        activity.getResources().getStringArray(StringIds.minute_array), strMinute
                    )
                    timeSlotsBinding.whReminderMinute.setCurrentIndex(selectedPosHour)
                    selectedPosHour = Arrays.binarySearch(
                        activity.getResources().getStringArray(StringIds.hours_type), strAmPm
                    )
                    timeSlotsBinding.whReminderAMPM.setCurrentIndex(selectedPosHour)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                groupTwo.getChildAt(i)
                    .setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableResources.grey_outline_rounded
                        )
                    )
            }
        }
    }

    private fun reminderCancelClick(
        bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
        view: View?
    ) {
        bottomSheetDialog.cancel()
    }

    private fun dismissIfShowing(bottomSheetConfirmDialog: com.google.android.material.bottomsheet.BottomSheetDialog) {
        if (bottomSheetConfirmDialog.isShowing) {
            bottomSheetConfirmDialog.dismiss()
        }
    }

    /**
     * Details sheet for a problem report. With subHeading "App" the prompt asks for app feedback;
     * otherwise it names the sub-heading. isNew true sends a general feedback request with rating
     * 0, handled by FeedbackCallback. false dismisses the sheet and goes through apiCallForRating
     * with isDoneClicked true. Blank text only shows a toast.
     */
    fun showReportDetailsBottomSheet(isNew: Boolean, subHeading: String) {
        val binding = ProblemReportBinding.inflate(
            layoutInflater
        )
        val container = binding.rootScrollView
        val bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
        val contentView = container
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        if (!isFinishing && !isDestroyed) {
            bottomSheetDialog.show()
        }
        val enhanceApp = subHeading == "App"
        if (enhanceApp) {
            binding.helpUsCorrectText.text = getString(StringResources.please_help_us_to_improve_app)
        } else {
            binding.helpUsCorrectText.text = getString(StringResources.please_help_us_correct_this_) + " " + subHeading
        }
        val activity = this
        binding.reportButton.setOnClickListener { v: View? ->
            val editText = binding.problemEdit
            val string = editText.text.toString().trim()
            val isEmpty = string.trim { it <= ' ' }.isEmpty()
            if (isEmpty) {
                Toast.makeText(activity, "Please share your feedback", Toast.LENGTH_SHORT).show()
            } else {
                if (!isNew) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        bottomSheetDialog.dismiss()
                    }
                    // The report goes through the rating endpoint with "Problem Reported: " before
                    // the text and with the current contentRating.
                    apiCallForRating(editText, "Problem Reported: $string", true)
                } else {
                    val paramsBuilder = CommonParams.Builder()
                    paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
                    paramsBuilder.addIfNotNull(mContVModel.userCacheManager?.getToken(), "token")
                    paramsBuilder.addIfNotNull(
                        "Problem Reported: $string", "message"
                    )
                    paramsBuilder.addIfNotNull(0, "rating")
                    val params2 = CommonParams(paramsBuilder)
                    val feedbackResponseCall: Call<ApiResponse?>? =
                        RestClient.getNewApiInterface().sendFeedback(
                            params2.getMap()
                        )
                    val paramString = params2.toString()
                    feedbackResponseCall!!.enqueue(
                        FeedbackCallback(activity, bottomSheetDialog, string, paramString)
                    )
                }
            }
        }
        // BottomSheetClickListener with case 0 handles the cancel button.
        binding.cancelButton.setOnClickListener(BottomSheetClickListener(bottomSheetDialog, 0))
    }

    /**
     * In full screen, back leaves full screen instead of closing. The view-model flag is cleared,
     * the constraint sets and portrait orientation are restored, and the toolbar, main contents
     * and player-less layout are shown again. Otherwise the page is blanked before the default
     * back handling.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
                exitFullScreenMode()
                exitFullScreenMode(this)
                binding.clToolbar.setVisibility(View.VISIBLE)
                binding.llMainContents.setVisibility(View.VISIBLE)
                binding.llFullScreentext.setVisibility(View.GONE)
                binding.withoutplayerlayout.setVisibility(View.VISIBLE)
        } else {
            binding.webView.loadUrl("")
            super.onBackPressed()
        }
    }


    /**
     * Turning to landscape enters full screen; other orientations change nothing here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("eeee web","enterrr full called")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mContVModel.isFullScreen = true
            enterFullScreenMode()
        }
    }

    /**
     * Returns at once: the request runs in a lifecycleScope coroutine, which is cancelled when the
     * activity is destroyed, and its result reaches the contentExtraDetails observer. The detail
     * observer calls it for a fresh load.
     */
    suspend fun getContenExtatDetails() {
        lifecycleScope.launch {
            val params = CommonParams.Builder()
                .addIfNotNull("YOUR_API_KEY", "apiKey")
                .add(mContVModel.conId, "conId")
                .add(mContVModel.guid, "guidWithType")
                .add(mContVModel.userCacheManager?.getToken(), "token")
                .build()
            Log.e("eeeeee","__${params.map.keys}")
            mContVModel.getContentOtherDetail(params.map)
        }
    }

    /**
     * JsBridge calls this from a WebView background thread, so the view changes are posted to the
     * UI thread while the flag is set directly. setShowFullscreenButton is called only from API
     * 35.
     */
    fun enterFullScreenMode(){
        isFullScreen = true
        Log.e(tag, "enterFullScreenMode")
        runOnUiThread {
            binding.clToolbar.setVisibility(View.GONE)
            binding.llMainContents.setVisibility(View.GONE)
            binding.llFullScreentext.setVisibility(View.VISIBLE)
            binding.withoutplayerlayout.setVisibility(View.GONE)
            binding.vvExoplayer.useController = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                binding.vvExoplayer.setShowFullscreenButton(false)
            }
        }
    }

    /**
     * Error layout for the player. In both the start and end constraint sets, the player and
     * scroll content are hidden and the no-data view is shown. updateState applies the edited sets
     * to the running MotionLayout, and transitionToEnd shows the end one.
     */
    fun modifyConstraintSetForErrorOnVideo() {
        Log.e("eeee", "#######     vimeo video setup")
        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)
        val constraintSetStart = motionLayout.getConstraintSet(ViewIds.start11)
        val constraintSetEnd = motionLayout.getConstraintSet(ViewIds.end11)
        constraintSetStart.setVisibility(ViewIds.imageView8, View.GONE)
        constraintSetStart.setVisibility(ViewIds.ns, View.GONE)
        constraintSetStart.setVisibility(ViewIds.lrNoDataView, View.VISIBLE)
        constraintSetEnd.setVisibility(ViewIds.imageView8, View.GONE)
        constraintSetEnd.setVisibility(ViewIds.ns, View.GONE)
        constraintSetEnd.setVisibility(ViewIds.lrNoDataView, View.VISIBLE)
        motionLayout.updateState(ViewIds.end11, constraintSetEnd)
        motionLayout.updateState(ViewIds.start11, constraintSetStart)
        motionLayout.transitionToEnd()
    }

    /**
     * constrainHeight with 0 sets a match-constraint height, the mode heightPercent works with.
     * The end set gets 35 percent; for short videos the start set gets 85 percent and the layout
     * moves to the end state.
     */
    fun modifyConstraintSetForPortraitShortVideo(){

        val constraintSetId = ViewIds.imageView8
        val widthDp = 0

        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)

        val constraintSetEnd = motionLayout.getConstraintSet(ViewIds.end11)
        val constraintSetStart = motionLayout.getConstraintSet(ViewIds.start11)

        constraintSetEnd.constrainHeight(constraintSetId,widthDp)
        constraintSetEnd.getConstraint(constraintSetId).layout.heightPercent=0.35f
        motionLayout.updateState(ViewIds.end11, constraintSetEnd)

        if(mContVModel.isShortVideo==1){
            constraintSetStart.constrainHeight(constraintSetId,widthDp)
            constraintSetStart.getConstraint(constraintSetId).layout.heightPercent=.85f
            motionLayout.updateState(ViewIds.start11, constraintSetStart)
            motionLayout.transitionToEnd()
        }
    }

    /**
     * Full-screen player: hides the floating ad layout and sets the start set's player height to
     * -1, ViewGroup.LayoutParams.MATCH_PARENT, before moving to the end state.
     */
    fun modifyConstraintSetForFullScreenVideo(){
        binding.dddd.setVisibility(View.GONE)
        Log.e(tag, "modifyConstraintSetForFullScreenVideo__${mContVModel.isShortVideo}")
        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)
        val constraintSetStart = motionLayout.getConstraintSet(ViewIds.start11)
        if(mContVModel.isShortVideo==1){
            constraintSetStart.getConstraint(ViewIds.imageView8).layout.heightPercent=100f
        }
        constraintSetStart.constrainHeight(ViewIds.imageView8, -1)
        motionLayout.updateState(ViewIds.start11, constraintSetStart)
        motionLayout.transitionToEnd()
    }

    /**
     * Normal player: clears isFullScreen and gives the player 35 percent of the height in both the
     * start and end sets, so moving between them keeps the size.
     */
    fun modifyConstraintSetForNormalVideo() {
        isFullScreen = false
        Log.e("eeee", "___   ######### video setup")
        Log.e(tag, "modifyConstraintSetForNormalVideo")
        val constraintSetId = ViewIds.imageView8
        val widthDp = 0

        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)

        val constraintSetStart = motionLayout.getConstraintSet(ViewIds.start11)
        constraintSetStart.constrainHeight(constraintSetId, widthDp)
        constraintSetStart.getConstraint(constraintSetId).layout.heightPercent = 0.35f


        val constraintSetEnd = motionLayout.getConstraintSet(ViewIds.end11)
        constraintSetEnd.constrainHeight(constraintSetId, widthDp)
        constraintSetEnd.getConstraint(constraintSetId).layout.heightPercent = 0.35f

        motionLayout.updateState(ViewIds.start11, constraintSetStart)
        motionLayout.updateState(ViewIds.end11, constraintSetEnd)
        motionLayout.transitionToEnd()
    }

    /**
     * Vimeo player: a fixed height of 625 in both sets. ConstraintSet sizes are in pixels, so the
     * size on screen changes with density.
     */
    fun modifyConstraintSetForNormalVimeo() {
        Log.e("eeee", "#######     vimeo video setup")
        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)
        val constraintSetStart = motionLayout.getConstraintSet(ViewIds.start11)
        val constraintSetEnd = motionLayout.getConstraintSet(ViewIds.end11)
        constraintSetStart.constrainHeight(ViewIds.imageView8, 625)
        constraintSetEnd.constrainHeight(ViewIds.imageView8, 625)
        motionLayout.updateState(ViewIds.end11, constraintSetEnd)
        motionLayout.updateState(ViewIds.start11, constraintSetStart)
        motionLayout.transitionToEnd()
    }

    /**
     * First step of a report: a sheet with two options, each closing this sheet first. The first
     * is labelled "Video" here and opens the details sheet with isNew false; the app option opens
     * it with isNew true.
     */
    private fun showReportDialog() {
        val dialogView = DialogReportProblemBinding.inflate(layoutInflater)
        val view = dialogView.root
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        try {
            if (!isFinishing && !isDestroyed) {
                mContVModel.firebaseAnalytics.logEvent("Share_popup1_view", null)
                bottomSheetDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialogView.tvVideoDocument.setText("Video")

        dialogView.tvVideoDocument.setOnClickListener {
            bottomSheetDialog.dismiss()
            showReportDetailsBottomSheet(
                false,
                dialogView.tvVideoDocument.text.toString()
            )
        }
        dialogView.tvApp.setOnClickListener {
            bottomSheetDialog.dismiss()
            showReportDetailsBottomSheet(
                true,
                dialogView.tvApp.text.toString()
            )
        }
    }

    /**
     * Share popup. The header cycles through course_share_text, one entry per showing, using
     * "course_share_index": with 3 entries the index goes 0, 1, 2, 0. Both share buttons close the
     * popup, track and log the click, and reuse deepLinkCal or fetch it first. Target 0 is the
     * chooser and 1 the pinned messaging app.
     */
    private fun showShareDialog() {
        val binding = ShareDialogBinding.inflate(layoutInflater)
        val referData = resources.getStringArray(StringIds.course_share_text)
        val count = mContVModel.defaultPreferences.getInt("course_share_index", 0)
        val reward: String = mContVModel.defaultPreferences.getString("converted_earn_emoney", "")!!
        if (!TextUtils.isEmpty(reward)) {
            (binding.tvShareHeader as TextView).text =
                String.format(referData[count] + " and Earn %s\nValmeRix Money when a friend joins", reward)
        } else {
            (binding.tvShareHeader as TextView).text =
                ("""
                    ${referData[count]} and Earn ₹50
                    ValmeRix Money when a friend joins
                    """.trimIndent())
        }
        if (count == referData.size - 1) {
            mContVModel.defaultPreferences.edit()
                .putInt("course_share_index", 0).apply()
        } else {
            mContVModel.defaultPreferences.edit()
                .putInt("course_share_index", count + 1).apply()
        }
        binding.tvValmeRixShare.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareClick(
                this@ContentDisplayActivity,
                "Content Screen Normal Share"
            )
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_share", null)
            if (TextUtils.isEmpty(mContVModel.deepLinkCal)) {
                apiCallForDeepLink(0, 12, 1)
            } else {
                val link: String = mContVModel.deepLinkCal!!
                takeAndShareScreenshot(0, link)
            }
        }
        binding.tvWhatsAppShare.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareClick(
                this@ContentDisplayActivity,
                "Content Screen WhatsApp Share"
            )
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_whatsapp", null)
            if (TextUtils.isEmpty(mContVModel.deepLinkCal)) {
                apiCallForDeepLink(1, 12, 1)
            } else {
                val link: String = mContVModel.deepLinkCal!!
                takeAndShareScreenshot(1, link)
            }
        }
        binding.ivHideReferral.setOnClickListener { it: View? -> alertDialog.dismiss() }

        // Built after the listeners are set; they only run once the popup is shown, by which time
        // alertDialog is assigned.
        alertDialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(true).create()
        try {
            if (!isFinishing && !isDestroyed) {
                alertDialog.show()
                mContVModel.firebaseAnalytics.logEvent("Share_popup2_view", null)
                if (alertDialog != null && alertDialog.window != null) {
                    val back = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(back, 20)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * showRatingLayout hides the rating section for every ID in "content_rated_list"; a repeated
     * ID is absorbed by the set.
     */
    fun cacheRatingForContent() {
        // Copy the stored set: SharedPreferences must not be handed back its own instance
        val set: MutableSet<String?> = HashSet(
            mContVModel.defaultPreferences
                .getStringSet("content_rated_list", HashSet())!!
        )
        set.add(mContVModel.conId.toString())
        mContVModel.defaultPreferences
            .edit().putStringSet("content_rated_list", set).apply()
        Log.e("rated", "--$set")
    }

    /**
     * Today's local date as year-month-day without zero padding, so single-digit months and days
     * give shorter strings. notificationCheck only compares these strings for equality.
     */
    fun getCurrentDate():String{

        val today = Calendar.getInstance()

        // Get year, month, and day
        val year = today[Calendar.YEAR]
        val month =
            today[Calendar.MONTH] + 1 // Note: Calendar.MONTH starts from 0 (January is 0)
        val day = today[Calendar.DAY_OF_MONTH]
        return "$year-$month-$day"
    }

    /**
     * Limit dialog with one upgrade button, which goes to onLimitLearnMoreClicked; that opens the
     * payment screen and finishes. The dialog is not cancelable, so back does not close it.
     * Nothing is shown once the activity is finishing.
     */
    fun dialogLimitiexceeed() {
        if (isFinishing) {
            return
        }
        val binding = DialogSingleButtonBinding.inflate(
            layoutInflater
        )
        val messageTv = binding.messageText as TextView
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val descTv = binding.titleText as TextView
        descTv.text = getString(StringResources.maximum_content_limit_reached)
        messageTv.text = getString(StringResources.content_limit_message)
        val submitButton = binding.yesButton as TextView
        submitButton.text = "Upgrade  to Infinity"
        submitButton.setOnClickListener { view: View ->
            onLimitLearnMoreClicked(this, view)
        }
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this).setView(binding.root).setCancelable(false)
        val dialog = dialogBuilder.create()

        try {
            if (!isFinishing && !isDestroyed) {
                dialog.show()
                if (dialog.window != null) {
                    // A transparent background inset by 20 px on every side frames the dialog
                    // content.
                    val back = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(back, 20)
                    val window = dialog.window
                    window!!.setBackgroundDrawable(inset)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests up-next items for courseId, skipping empty, "0" and "-1". The upNextListResponse
     * observer in onCreate then calls setupUpNext.
     */
    fun getUpNext(courseId: String?) {
        if (TextUtils.isEmpty(courseId) || courseId.equals("0", ignoreCase = true)
            || courseId.equals("-1", ignoreCase = true)
        ) return
        lifecycleScope.launch {
            val t =
                ("__tt_" + (mContVModel.getContentDetailLiveData.value?.courseId) + "__" + (mContVModel.getContentDetailLiveData.value?.subCourseId))
            Log.e("ssss", t)
            val params = CommonParams.Builder()
                .addIfNotNull(mContVModel.userCacheManager?.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(courseId, "CourseId")
                .add(mContVModel.getContentDetailLiveData.value?.conId, "ContentId")
                .build()
            Log.e("ssss", "__tt_" + params.map.keys)
            mContVModel.getUpNextResponse(this@ContentDisplayActivity, params.map)
        }
    }


    /**
     * Prepares the view model, reads the extras, starts early playback, registers the observers
     * that drive loading and wires the static controls. LiveData delivers values only once the
     * owner is started, so none of these observers runs before onCreate returns.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentDisplayBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())

        // AppPopups uses this context for the popups shown through PopupBuilders, so it is set
        // before any of them can run.
        AppPopups.appContext = this
        mContVModel!!.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mContVModel!!.appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)
        // Same transition name that openContentDisplayPage passes, so the tapped view animates
        // into the player area.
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
            // A videoUrl ending in .png, .jpg or .svg is only a thumbnail: it is loaded into
            // ivThumbnail and youtubeURL is cleared, so the detail observer later takes the video
            // ID from the content. Anything else is treated as a YouTube video ID, and its
            // thumbnail comes from YouTube's image URL.
            if (!TextUtils.isEmpty(mContVModel!!.youtubeURL)) {
                if ((mContVModel!!.youtubeURL?.endsWith(".png", true) == true)
                    || (mContVModel!!.youtubeURL?.endsWith(".jpg", true) == true)
                    || (mContVModel!!.youtubeURL?.endsWith(".svg", true) == true)
                ) {
                    Picasso.get().load(mContVModel!!.youtubeURL).fit()
                        .into(binding!!.ivThumbnail)
                    mContVModel!!.youtubeURL = ""
                } else Picasso.get().load("https://img.youtube.com/vi/" + mContVModel!!.youtubeURL + "/0.jpg").fit()
                    .into(binding!!.ivThumbnail)
            }
            Log.e("eeee", "oncreate ___url__1" + mContVModel!!.youtubeURL)
            // Missing extras default to 0 or "".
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

        // With a shared element transition the start waits for its end; otherwise a video ID from
        // the extras plays at once, before the detail loads.
        if (!addTransitionListener()) {
            if (!TextUtils.isEmpty(mContVModel!!.youtubeURL)) {
                playVideoInWeb()
            }
        }
        mContVModel!!.firebaseAnalytics!!.logEvent("VidScr_View", null)
        mContVModel!!.appEventsLogger!!.logEvent("Vid Screen View")

        // The savedContent observer below receives the result, either a saved copy or null.
        mContVModel!!.loadSavedContent(mContVModel!!.conId.toString(), this)

        val discussTabViewModel = DiscussTabViewModel(
            application
        )
        // While the scroll view can still scroll down, the status bar is white; at the bottom it
        // takes colorPrimaryDark through StatusBarUtil.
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

        binding!!.llimit.tvLimitMessage.text = getString(R.string.content_limit_message)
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

        // This is the same list name that insertIntoDB writes in
        // saveContentForRecentViewedListCourseScreen.
        discussTabViewModel.loadData("recently_viewed_course_wise")
        discussTabViewModel.recentlyViewedCourseWise.observe(
            this
        ) { courseItems ->
            if (courseItems.isNullOrEmpty())
                return@observe
            Log.e("recentlyViewedSize", courseItems.size.toString() + "")
            var myCourses: List<CourseItem?>
            // Lists longer than 9 keep their first 8 entries, and a list of exactly 9 is kept
            // whole: 12 items give 8, 9 items give 9.
            if (courseItems.size > 9) {
                try {
                    myCourses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        courseItems.stream().limit(8)
                            .collect(Collectors.toList())
                    } else {
                        courseItems.subList(0, 8)
                    }
                } catch (e: Exception) {
                    myCourses = ArrayList(courseItems)
                }
            } else {
                myCourses = ArrayList(courseItems)
            }

            // Locked because saveContentForRecentViewedListCourseScreen edits the same list from
            // an IO coroutine.
            synchronized(mRecentlyViewContentCourseWises) {
                mRecentlyViewContentCourseWises.clear()
                mRecentlyViewContentCourseWises.addAll(myCourses as Collection<CourseItem>)
            }
        }
        // Non-null means a saved copy: isUpdate becomes true, the saved scroll position, infinity
        // flag and bundle ID are restored, and the copy is posted as the detail. Null means a
        // network fetch, or closing the screen when offline.
        mContVModel!!.savedContent.observe(this) { contentItem3 ->
            Log.e("eeeeee", "cached0------$contentItem3")
            if (contentItem3 != null) {
                isUpdate = true
                Log.e("eeeeee", "cached0------" + contentItem3.scrollPosition)
                mContVModel!!.scrollPosition = contentItem3.scrollPosition
                mContVModel!!.isInfinity = contentItem3.isInfinity
                mContVModel!!.currentBundleId = contentItem3.currentBundleId
                mContVModel!!.getContentDetailLiveData.postValue(contentItem3)
            } else {
                isUpdate = false
                if (CommonUtil.isNetworkAvailable(this)) {
                    getContentDetails()
                } else {
                    finish()
                }
            }
        }

        // courseId becomes the extra details' courseId unless it is empty or "0", in which case
        // subCourseId is used: courseId "0" with subCourseId "57" gives "57". Permission is read
        // from the loaded detail, which must be set by now. Without permission the payment screen
        // opens and this one finishes.
        mContVModel!!.contentExtraDetails
            .observe(this) { contentExtraDetails ->
                if (contentExtraDetails == null) {
                    return@observe
                }
                Log.e(tag, "__perm" + contentExtraDetails.isPermission + "___" + contentExtraDetails.isVimeo)
                mContVModel!!.isInfinity = contentExtraDetails.isInfinity
                mContVModel!!.courseId =
                    if (!TextUtils.isEmpty(contentExtraDetails.courseId) && !contentExtraDetails.courseId.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) contentExtraDetails.courseId else contentExtraDetails.subCourseId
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
                    bundle.putInt(
                        "bundleId",
                        mContVModel!!.getContentDetailLiveData.value?.currentBundleId!!
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } else {
                    lifecycleScope.launch {
                        ContentSubscriptionCheckCoroutine(this@ContentDisplayActivity, contentExtraDetails).invoke(this)
                    }
                    getUpNext(mContVModel!!.courseId)

                }
            }
        // Sets a layout manager on otherOption.rvUpNext; setupUpNext fills layContent.rvUpNext.
        mContVModel!!.upNextListResponse.observe(this
        ) { upNextItems ->
            if (upNextItems == null)
                return@observe
            binding!!.otherOption.rvUpNext.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
            setupUpNext()
        }
        // Handles the first non-null detail. With permission and no video ID yet, the ID is taken
        // from the content, the layout is chosen (short video, landscape full screen or normal),
        // and playback and thumbnail loading start. The title and setupUI follow. A fresh load
        // then fetches extra details; a saved copy resolves courseId, up-next and the subscription
        // check instead.
        mContVModel!!.getContentDetailLiveData.observe(this
        ) { contentItem3 ->
            if (contentItem3 != null) {
                Log.e(tag, "___" + contentItem3.isShortVideo + "___" + contentItem3.vimeoIframeLink)
                Log.e(tag, "__onresponsel__2utube url " + mContVModel!!.youtubeURL)
                if (contentItem3.isPermission) {
                    if (TextUtils.isEmpty(mContVModel!!.youtubeURL)) {
                        mContVModel!!.youtubeURL = CommonUtil.getYoutubeVideoId(contentItem3.content)
                        Log.e("eeee", "__onresponsel__2" + contentItem3.content)
                        mContVModel!!.isShortVideo = contentItem3.isShortVideo
                        if (contentItem3.isShortVideo == 1) {
                            binding!!.motionLayout.setTransitionDuration(1)
                            binding!!.motionLayout.transitionToEnd()
                        } else if (this.getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            mContVModel!!.isFullScreen = true
                            enterFullScreenMode()
                        } else {
                            modifyConstraintSetForNormalVideo()
                        }

                        playVideoInWeb()
                        lifecycleScope.launch {
                            ThumbnailLoadCoroutine(this@ContentDisplayActivity, contentItem3).invokeSuspend()
                        }
                    }
                    Log.e("eeee", "__onresponsel__1" + mContVModel!!.youtubeURL)
                    mContVModel!!.contentTitle = contentItem3.title
                    setupUI()
                    Log.e("getcontent ", mContVModel!!.youtubeURL + "___" + contentItem3)
                }
                if (!isUpdate) {
                    lifecycleScope.launch {
                        getContenExtatDetails()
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
                        CourseSubscriptionCheck(this@ContentDisplayActivity).check()
                    }
                }
                // Removes every observer this activity holds on the detail, so later posts do not
                // run this block again. A null item keeps the observer, so a retry's result still
                // arrives.
                mContVModel!!.getContentDetailLiveData.removeObservers(this)
            } else {
                (binding!!.placeholder.progressWheelSmall as ProgressWheel).visibility = View.GONE
                (binding!!.placeholder.btnOk as Button).visibility = View.VISIBLE
                (binding!!.placeholder.btnOk as Button).setText(R.string.retry)
                // A null item shows the error placeholder, with a retry that calls
                // getContentDetails.
                binding!!.placeholder.tvPlaceholder.text = "" + mContVModel!!.api_error
                (binding!!.placeholder.btnOk as Button).setOnClickListener {
                    getContentDetails()
                }
                modifyConstraintSetForErrorOnVideo()
                Log.e(tag, "response null")
            }
        }
        binding!!.text1.setText(getString(R.string.unlock_vids))
        // The banner tap scrolls to the top, runs the swipeUp transition to its end, enables it,
        // starts watching option visibility and hides the banner.
        binding!!.cvInfinityBanner2.setOnClickListener {
            binding!!.ns.smoothScrollTo(0, 0)
            binding!!.motionLayout.setTransition(R.id.swipeUp)
            binding!!.motionLayout.transitionToEnd()
            initMotionLayout()
            initNestedScrollView()
            binding!!.cvInfinityBanner2.visibility = View.GONE
        }
        // Each posted player time above 45 calls showAds, which isAdShown limits to once. In full
        // screen the call is skipped, and later times try again.
        if (mContVModel!!.playerCurrentTime != null)
            mContVModel!!.playerCurrentTime!!.observe(this
            ) { o ->
                val integer = o as Long
                if (integer > 45 && !isAdShown && !isFullScreen) {
                    showAds()
                }
            }
        // Checked once here. The observers have not run yet, so courseId holds only what the view
        // model already had.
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
        // The defaults "99" and "₹" give "₹99/month" until the preferences hold a price.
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

        binding!!.otherOption.llReferEarn.setOnClickListener {
            if (TextUtils.isEmpty(mContVModel!!.courseId)) {
                CommonUtil.trackEvent(this, "Challenges - No Limit")
                val intent = Intent(
                    this,
                    PaymentBaseActivity::class.java
                )
                intent.putExtra("plan", mContVModel!!.contentType)
                startActivity(intent)
            } else {
                CommonUtil.trackEvent(this, "Contest Registration Now Close")
                Toast.makeText(this, "Purchase the course to attempt", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // The challenge entries open ChallengesTabActivity with FLAG_ACTIVITY_NO_HISTORY, so it
        // leaves no back-stack entry once left; most of them also finish this screen.
        binding!!.otherOption.llChallengeAll.setOnClickListener {
            CommonUtil.trackEvent(this, "Challenge All")
            val intent = Intent(
                this,
                ChallengesTabActivity::class.java
            )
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
        // llAddToCal and llCalendar both open Calender2Activity with courseId; only llAddToCal
        // also finishes this screen.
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
            // Starts ChallengesTabActivity through startActivities with a one-element array, then
            // finishes.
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
        // Opens CreateChallengeActivity with courseId and leaves this screen open.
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
        // An unselected button shows the unlock text and opens the subscribe page; a selected one
        // shows the rating layout.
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
                showRatingLayout()
            }
        })
        binding!!.otherOption.btnMoreActions.setOnClickListener {
        }
        // The VideoView rewinds to the start when playback completes.
        binding!!.mVideoView.setOnCompletionListener { player: MediaPlayer ->
            player.seekTo(0)
        }
        // Raised on every create; showLimitReachedScreen raises the same counter for each allowed
        // view.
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
        // These views are handled by separate listener classes, each built with this activity and
        // a case number.
        binding!!.otherOption.llExpand.setOnClickListener(com.valmerix.Course.SwitchClickListener(1, this, set_up_arrow))
        binding!!.otherOption.tvSave.setOnClickListener(ContentDisplayClickListener5(this, 0))
        binding!!.otherOption.tvSaveToMyList.setOnClickListener(ContentDisplayClickListener5(this, 0))
        binding!!.optionsLayout.viewMoreButton.setOnClickListener(ContentDisplayClickListener4(this, 0))
        binding!!.optionsLayout.saveText.setOnClickListener(ContentClickListener3(this, 0))

        // A 1 ms duration makes both jumps immediate: to the start state, then back to the end
        // state.
        binding!!.llTimeline.ivCross.setOnClickListener {
            binding!!.motionLayout.setTransitionDuration(1)
            binding!!.motionLayout.transitionToState(R.id.start)
            binding!!.motionLayout.transitionToEnd()
        }
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not only this one.
     * WebView.onPause is then invoked by reflection, and any failure is printed.
     */
    public override fun onPause() {
        super.onPause()
        binding.webView.pauseTimers()
        val webView = binding.webView
        // Pause the WebView's own media and scripts through its onPause method
        try {
            Class.forName("android.webkit.WebView").getMethod("onPause").invoke(webView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of onPause: resumeTimers restarts the timers for all WebViews, then WebView.onResume
     * is invoked by reflection.
     */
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

    /**
     * onStop measures the time spent from this value.
     */
    public override fun onStart() {
        super.onStart()
        CommonUtil.trackScreenView(this, "ContentDisplayActivity")
        mContVModel.startReadingTime = System.currentTimeMillis()
    }

    /**
     * Saves the playback position through a lifecycle coroutine. When online, it then reports the
     * time since onStart and updates the streak. If playerCurrentTime has no value, the !! throws
     * and the empty catch skips the save.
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
            // Milliseconds since onStart; the seconds derived below are capped at 86400, so one
            // stop adds at most a day.
            val currentTimeMillis = (System.currentTimeMillis()) - mContVModel.startReadingTime
            apiCallToSaveTimeSpent(currentTimeMillis)
            val sharedPreferences = getSharedPreferences("pref_streak_cache", MODE_PRIVATE)
            val videoTimeSeconds = sharedPreferences.getLong("streak_video_time", 0L)
            var readingTimeSeconds = currentTimeMillis / 1000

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
                // On the same calendar day as the stored streak date, this session's seconds are
                // added to the day's total; otherwise the total restarts with this session.
                if (todayDayCalendar.get(Calendar.DAY_OF_MONTH) == streakDayCalendar.get(Calendar.DAY_OF_MONTH) && todayDayCalendar.get(
                        Calendar.MONTH
                    ) == streakDayCalendar[Calendar.MONTH] && todayDayCalendar.get(Calendar.YEAR) == streakDayCalendar[Calendar.YEAR]
                ) {
                    edit.putString("streak_date", currentStreakDate)
                    totalStreakDuration += readingTimeSeconds
                    edit.putLong("streak_duration", totalStreakDuration)
                    if (mContVModel.getContentDetailLiveData.value != null) {
                        edit.putLong("streak_video_time", videoTimeSeconds + readingTimeSeconds)
                    }
                    edit.apply()
                    CommonUtil.saveStreakProgress(this@ContentDisplayActivity, currentStreakDate, totalStreakDuration)

                    // Below 600 seconds, the minutes still missing are shown, rounded down: 450
                    // seconds done leaves 150, shown as 2.
                    if (totalStreakDuration < 600L) {
                        val requiredTime = (600L - totalStreakDuration).toInt()
                        CommonUtil.showStreakRemainingTime(requiredTime / 60, this)
                    } else {
                        run {
                            // A new quotient means another ten minutes were reached today
                            val quotient =
                                TimeUnit.SECONDS.toMinutes(totalStreakDuration) / 10
                            // Example: a total of 1500 seconds is 25 minutes, quotient 2. If 1 was
                            // stored, the goal callback fires and 2 is stored, so the next
                            // callback needs 30 minutes.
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
                    // On a new day the old date is checked first; then today's date and this
                    // session's seconds become the streak.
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

                        // On a new day the quotient is stored without comparison, as that day's
                        // first ten-minute mark.
                        val day =
                            TimeUnit.SECONDS.toMinutes(readingTimeSeconds) / 10
                        CommonUtil.onStreakGoalReached(this@ContentDisplayActivity)
                        sharedPreferences.edit().putLong("streak_quotient", day).apply()
                        CommonUtil.updateStreakStatus(this@ContentDisplayActivity)

                    }
                }
                // Runs after both branches with today's date.
                CommonUtil.checkStreakForDate(this@ContentDisplayActivity, currentDate)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs whether or not the device is online.
        CommonUtil.onScreenStop(this)
    }

    /**
     * Starts the intent with a scene transition that maps view to "detail_video", the name
     * onCreate gives the player area.
     */
    fun openContentDisplayPage(intent: Intent?, view: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair(view, "detail_video"))
        ContextCompat.startActivity(this@ContentDisplayActivity, intent!!, options.toBundle())
    }

    /**
     * Starts playback for the current youtubeURL or detail. Type "c" uses the Vimeo iframe link
     * when isVimeo is true, and otherwise a VideoView fed by VideoLoadTask with the WebView
     * hidden. Other types load the player page in the WebView. The WebView settings, clients and
     * JsBridge are set on every call.
     */
    fun playVideoInWeb() {
        playerStarted = true
        Log.e(
            tag,
            "__webstarted_url__1" + mContVModel.youtubeURL + "____" + mContVModel.getContentDetailLiveData.value?.type
        )
        var youtubeURL = mContVModel.youtubeURL
        // A value not starting with "https" is taken as a video ID and passed to the hosted player
        // page as ytid; a full https URL is loaded as it is.
        if (!youtubeURL.startsWith("https")) {
            youtubeURL = "https://player.example/YTPlayer_New.html?ytid=" + mContVModel.youtubeURL
        }
        binding.webView.settings.javaScriptEnabled = true
        if (mContVModel.getContentDetailLiveData.value?.type.equals("c", ignoreCase = true)) {
            if (mContVModel.getContentDetailLiveData.value?.isVimeo == true) {
                // The Vimeo branch leaves the WebView's visibility as it was and sets a fixed
                // player height.
                modifyConstraintSetForNormalVimeo()
                binding.videoView.visibility = View.GONE
                binding.webView.loadUrl(mContVModel.getContentDetailLiveData.value?.vimeoIframeLink.toString())
            } else {
                binding.videoView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.videoView.setZOrderOnTop(true)
                VideoLoadTask().execute("")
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
            // Each finished page copies the saved scroll position into seekTime, so a restored
            // item resumes there. It then prompts unverified users through PhonePopupHelper,
            // starts the rating countdown and hides the placeholder image 1750 ms later.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mContVModel.seekTime = mContVModel.scrollPosition
                Log.e(tag, "url=" + isUpdate + "__" + mContVModel.scrollPosition)
                val user = mContVModel.userCacheManager?.user
                if (user != null && !user.isPhoneVerified && !user.isPhoneSkipped) {
                    PhonePopupHelper.incrementViewCountAndPrompt(this@ContentDisplayActivity)
                }
                showFeedbackCountDown(mContVModel.getContentDetailLiveData.value)
                hideThumbnail()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The page is zoomed out each time a new page starts.
                view?.zoomOut()
                Log.e(tag, "url=" + url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {}
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.builtInZoomControls = false
        binding.webView.isScrollbarFadingEnabled = true
        // Pages loaded here can call JsBridge methods through the global name "Android".
        binding.webView.addJavascriptInterface(JsBridge(this), "Android")
        binding.webView.settings.loadsImagesAutomatically = true
        // Lets the page start media without a tap.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Puts this content at the head of the recently viewed list, drops later duplicates and writes
     * the list as JSON through insertIntoDB. The image is the detail's iconLink, or its image when
     * that is empty. The detail must be loaded, because conId is read with !!.
     */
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
        val recentlyViewContentCourseWiseString = synchronized(mRecentlyViewContentCourseWises) {
            mRecentlyViewContentCourseWises.add(0, courseItem)

            // Drop duplicates while keeping the newest entry first
            val hashSet = LinkedHashSet(mRecentlyViewContentCourseWises)
            mRecentlyViewContentCourseWises.clear()
            Log.e(tag, "__savecontent$hashSet")
            mRecentlyViewContentCourseWises.addAll(hashSet)
            Gson().toJson(mRecentlyViewContentCourseWises)
        }
        insertIntoDB("recently_viewed_course_wise", recentlyViewContentCourseWiseString)

    }

    /**
     * Fills the info area from the detail. Views show only above 0; avgRating shows only when it
     * is non-empty, not "0" and numeric. The author image is loaded over https with spaces
     * replaced by "+" and cropped to a circle. The doubt box and optionGroup are wired, and the
     * timeline is built only for types exactly "c" or "v".
     */
    fun setupUI() {
        val isViewsEmpty = TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.views)
        if (!isViewsEmpty) {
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
        binding.contentInfo.tvName.text = mContVModel.getContentDetailLiveData.value?.name
        if (!TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.image)) {
            val imageUrl: String = mContVModel.getContentDetailLiveData.value?.image!!.replace("http:", "https:")
            val requestCreator = Picasso.get().load(imageUrl.replace(" ", "+"))
            requestCreator.noFade()
            requestCreator.transform(CircleCropTransformation())
            requestCreator.placeholder(DrawableIds.user_icon_placeholder)
            requestCreator.into(binding.contentInfo.ivUserImage, null)
        }
        binding.contentInfo.tvName.setOnClickListener(ContentDisplayClickListener2(this, 0))
        binding.contentInfo.ivUserImage.setOnClickListener(ContentClickListener4(this, 1))

        binding.contentInfo.doubtLayout.btnSubmit.setOnClickListener { onAskQuestionClicked(this, it) }
        binding.contentInfo.doubtLayout.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // The submit button looks active (blue) only while the doubt box has text; its
                // click listener stays set either way.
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
        if (contentType == "c" || contentType == "v") {
            setVideoTimeline()
        }
    }


    /**
     * Binds the up-next list to a ContentPageAdapter over upNextListResponse. A tap logs through
     * NextClickLogJob and opens by type. "q" tests go to payment when locked, or else to the
     * instructions. "f" flashcards go to payment or the card viewer. Types starting with "t" or
     * "p" open DocViewerActivity, and everything else a new ContentDisplayActivity with a shared
     * element transition.
     */
    fun setupUpNext() {
        binding.layContent.rvUpNext.layoutManager = LinearLayoutManager(binding.layContent.rvUpNext.context, LinearLayoutManager.VERTICAL, false)
        if (sourceType != 2 && TextUtils.isEmpty(mContVModel.courseId)) {
            binding.layContent.tvUpNextSeeAll.visibility = View.GONE
        }
        binding.layContent.tvUpNextSeeAll.setOnClickListener { onViewAllClicked(it) }
        val upNextList = mContVModel.upNextListResponse.value
        val contentPageAdapter = ContentPageAdapter(this, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val activity = this@ContentDisplayActivity
                lifecycleScope.launch {
                    NextClickLogJob(position, activity).run()
                }
                val list = mContVModel.upNextListResponse.value
                val nextData = list?.get(position)
                val bundle = Bundle()
                bundle.putString("courseId", nextData?.getCourseId())
                val typeOfContent = nextData?.getContentType()
                if (typeOfContent == "q") {
                    if (nextData!!.isLocked()) {
                        bundle.putString("source", "Paid Test")
                        bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                        bundle.putString("id", "did=" + nextData.getConId())
                        val contentDetail = mContVModel.getContentDetailLiveData.value
                        val bundleId = contentDetail?.getCurrentBundleId()
                        // A locked test needs the loaded detail's currentBundleId; a missing one
                        // makes the !! throw.
                        bundle.putInt("bundleId", bundleId!!)
                        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                    } else {
                        var url = ""
                        // When the item has no link, its conId becomes the url.
                        if (TextUtils.isEmpty(nextData.getLink())) {
                            url = "${nextData.getConId()}"
                        }
                        AppNavigator.openTestInstructions(
                            this@ContentDisplayActivity,
                            url,
                            nextData.getGuid(),
                            nextData.getCourseId(),
                            "",
                            0,
                            1,
                            mContVModel.conId.toString()
                        )
                    }
                } else if (typeOfContent == "f") {
                    if (nextData!!.isLocked()) {
                        bundle.putString("source", "Paid Flashcard")
                        bundle.putString("loader", "Locked Flashcard\nPart of ValmeRix Infinity Package")
                        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                    } else {
                        val cardIds = nextData.getConId().toString()
                        val contentDetail = mContVModel.getContentDetailLiveData.value
                        val courseName = contentDetail?.getCourseName()
                        AppNavigator.openFlashCards(activity, cardIds, courseName.toString())
                    }
                } else {
                    val intent = if (nextData?.getContentType().orEmpty().startsWith("t") || nextData?.getContentType().orEmpty()
                            .startsWith("p")
                    ) {
                        Intent(activity, DocViewerActivity::class.java)
                    } else {
                        Intent(activity, ContentDisplayActivity::class.java)
                    }
                    bundle.putString("cntTitle", nextData?.getTitle())
                    bundle.putLong("conId", nextData?.getConId()!!)
                    bundle.putString("contentType", nextData.getContentType())
                    if (!TextUtils.isEmpty(nextData.getIconLink())) {
                        bundle.putString("content_icon_link", nextData.getIconLink())
                    } else {
                        bundle.putString("content_icon_link", nextData.getIconPath())
                    }
                    intent.putExtras(bundle)
                    // Nothing opens without a view, since the transition needs the tapped view.
                    view?.let { activity.openContentDisplayPage(intent, it) }
                }
            }
        }, upNextList)
        binding.layContent.rvUpNext.adapter = contentPageAdapter
        val list = mContVModel.upNextListResponse.value
        if (list != null && list.size == 0) {
            binding.layContent.rvUpNext.visibility = View.GONE
            binding.layContent.tvUpNextSeeAll.visibility = View.GONE
            binding.layContent.tvUpNextHeader.visibility = View.GONE
        } else {
            binding.layContent.rvUpNext.visibility = View.VISIBLE
            binding.layContent.tvUpNextSeeAll.visibility = View.VISIBLE
            binding.layContent.tvUpNextHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Shares the invite link with "&referrer=" and the stored "user_coupon_code". With no stored
     * code it requests one; a null body or a failed call shows the no-connection snackbar.
     */
    fun sharePlayStoreLinkWithInviteCode(activity: Activity) {
        val userCacheManager = UserCacheManager(activity)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val myCode = sharedPreferences.getString("user_coupon_code", "")
        if (!TextUtils.isEmpty(myCode)) {
            val shareText = activity.getString(R.string.invite_link) + "&referrer=" + myCode
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", shareText)
            activity.startActivity(Intent.createChooser(intent, "Share using"))
        } else {
            val profileBuilder = CommonParams.Builder()
            profileBuilder.addIfNotNull(userCacheManager.getToken(), "token")
            profileBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
            val commonParams = CommonParams(profileBuilder)
            val call: Call<ApiResponse> =
                RestClient.getNewApiInterface().getUserSpecificCouponCode(commonParams.getMap())
            call.enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                    if (response.body() != null) {
                        return
                    }
                    CommonUtil.showSnackbar(
                        binding.root,
                        getString(R.string.nointetnet_conection_found)
                    )
                }

                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    CommonUtil.showSnackbar(
                        binding.root,
                        getString(R.string.nointetnet_conection_found)
                    )
                }
            })
        }
    }

    /**
     * Marks the ad as shown before showInfinityAd decides whether anything appears, so the attempt
     * is made once per instance.
     */
    fun showAds() {
        isAdShown = true
        showInfinityAd()
    }

    /**
     * Shows the floating ad layout only when the subscription is known to be inactive, it has not
     * been shown for this view model and the view model is not in full screen. The main layout
     * then gets 200 px of bottom padding.
     */
    fun showInfinityAd() {
        if (mContVModel.isActiveSubscriptionOfCourseID.value == false
            && !mContVModel.unLockAdShown
            && !mContVModel.isFullScreen
        ) {
            mContVModel.unLockAdShown = true
            if (!isFinishing && !isDestroyed) {
                val layout = binding.dddd
                layout.visibility = View.VISIBLE
            }
            binding.mainLayout.setPadding(0, 0, 0, 200)
            mContVModel.firebaseAnalytics.logEvent(
                "VidScr_bottom_floating_act_ad_view",
                null
            )
        }
    }

    /**
     * Shows the rating section unless conId is in "content_rated_list", which
     * cacheRatingForContent fills.
     */
    fun showRatingLayout() {
        val actual_rating_list: Set<String> = mContVModel.defaultPreferences
            .getStringSet("content_rated_list", HashSet())!!
        if (actual_rating_list.contains(mContVModel.conId.toString())) {
            binding.layContent.layRating.visibility = View.GONE
        } else {
            binding.layContent.layRating.visibility = View.VISIBLE
        }
    }

    /**
     * Captures the window through the drawing cache, processes the bitmap, writes it to
     * "screenshot.jpeg" in the external cache and shares a FileProvider URI with the link. A null
     * path from ImagePathHelper shares nothing. Any Throwable falls back to the text-only share.
     */
    fun takeAndShareScreenshot(index: Int, link: String) {
        try {
            val view = window.decorView.rootView
            view.isDrawingCacheEnabled = true
            var bitmap = Bitmap.createBitmap(view.drawingCache)
            bitmap = CommonUtil.processScreenshot(bitmap)
            view.isDrawingCacheEnabled = false
            val file = File(externalCacheDir, "screenshot.jpeg")
            // The screenshot is written to the file before it is shared
            CommonUtil.saveScreenShot(bitmap, file)
            val uri = Uri.fromFile(file)
            val path = ImagePathHelper.getFilePath(this, uri)
            if (path != null) {
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared for the app.
                val uriFile = FileProvider.getUriForFile(
                    this, applicationContext.packageName + ".provider", File(
                        path
                    )
                )
                Log.v("photouri", uriFile.toString())
                shareWithScreenshot(index, link, uriFile)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            createShareIntent(index, link)
        }
        val parentView = binding.layContent.layShare.parent.parent as View
        val offset = parentView.top
        val offset2 = binding.layContent.layShare.top
    }

    /**
     * Runs on an IO coroutine and sends the read broadcast once. It copies access, bundle ID,
     * status and course name from c into the loaded detail; a null c leaves it accessible with
     * bundle 0. It then saves the detail for offline use with isUpdate and updates the recently
     * viewed list.
     */
    fun todoForContent(c: ContentItem3?) {
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            if (!isReadUpdateBrodcastSent) {
                isReadUpdateBrodcastSent = true
                sendContentAttemptedBroadcast()
            }
            val contentDetail = mContVModel.getContentDetailLiveData.value
            contentDetail?.setAccessible(c == null || c.isAccessible())
            contentDetail?.setCurrentBundleId(c?.getCurrentBundleId() ?: 0)
            contentDetail?.setStatus(c?.getStatus())
            contentDetail?.setCourseName(c?.getCourseName())
            mContVModel.saveContentForOffline(
                isUpdate,
                this@ContentDisplayActivity,
                contentDetail
            )
            saveContentForRecentViewedListCourseScreen()
        }
    }

    /**
     * Enables the swipeUp transition, which the banner tap runs.
     */
    private fun initMotionLayout() {
        binding.motionLayout.enableTransition(R.id.swipeUp, true)
    }

    /**
     * Each scroll checks whether the options layout has come into view.
     */
    private fun initNestedScrollView() {
        binding.scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            checkOptionsVisibility(this)
        }
    }

    private fun setStatusBarWhite() {
        window.statusBarColor = Color.WHITE
    }

    /**
     * Handles only the view-model side: it clears mContVModel.isFullScreen and logs the tap on the
     * UI thread. The layout is restored by exitFullScreenMode(activity).
     */
    fun exitFullScreenMode() {
        runOnUiThread {
            mContVModel.isFullScreen = false
            mContVModel.firebaseAnalytics
                .logEvent("VidScr_full_scr_to_std_scr_tap", null)
        }
    }

    /**
     * Requests the content detail with the permission check on and the new-player flag set; the
     * other source fields go as empty strings or false. The view model handles the result.
     */
    fun getContentDetails() {
        lifecycleScope.launch {
            val builder = CommonParams.Builder()
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(mContVModel.conId, "conId")
            builder.addIfNotNull(mContVModel.guid, "guidWithType")
            builder.addIfNotNull(mContVModel.userCacheManager?.token, "token")
            builder.addIfNotNull(false, "forceOpen")
            builder.addIfNotNull("", "lastUpdateTime")
            builder.addIfNotNull("", "click_src")
            builder.addIfNotNull("", "sourceType")
            builder.addIfNotNull("", "sourceId")
            builder.addIfNotNull(1, "checkpermission")
            builder.addIfNotNull(0, "showTableOfContent")
            builder.addIfNotNull(true, "showNewYTPlayer")
            builder.addIfNotNull("", "sourceUrl")
            val params = CommonParams(builder)
            Log.e("eeeeee","__${params.getMap().keys}")
            mContVModel.getContentDetail(params.getMap())
        }
    }

    /**
     * Hides the placeholder image 1750 ms later on the main looper; runDelayedAction does the same
     * step at once.
     */
    fun hideThumbnail(){
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivImageHolder.visibility = View.GONE
        },1750)
    }

    fun normalVideoSetup() {}


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * JsBridge runs on a background thread, so the question popup is moved to the UI thread.
     */
    fun showQuestion(question: Question?) {
        runOnUiThread {
            onQuestionReceived(question)
        }
    }


    /**
     * Object exposed to the page as "Android". Its methods run on a WebView background thread, not
     * the UI thread, so it writes LiveData with postValue and leaves view changes to
     * runOnUiThread. CurrentTime and SeekTime are the two calls that carry the playback position.
     */
    inner class JsBridge(
        mContext: Context
    ) {
        /**
         * Takes the page's current time and returns qFlag. It posts the time and sets seekTime to
         * pull playback forward to the resume point or the item's start. Once the end is reached,
         * it loops back to the start. It clears seekTime when the position matches it and opens
         * any question whose start time equals the current time while no question is pending.
         */
        @JavascriptInterface
        fun CurrentTime(currentTime: Int): Int {
            mContVModel.playerCurrentTime?.postValue(currentTime.toLong())
            // For a saved item, a time before scrollPosition asks for a seek to it; for a fresh
            // item, a time before start asks for start. A start of 0 skips both.
            if (isUpdate) {
                if(mContVModel.getContentDetailLiveData.value?.start == 0){

                }else if (currentTime < mContVModel.scrollPosition) {
                    mContVModel.seekTime = mContVModel.scrollPosition
                    mContVModel.seekTime = mContVModel.scrollPosition
                }
            } else {
                if(mContVModel.getContentDetailLiveData.value?.start == 0){

                }else if (currentTime < mContVModel.getContentDetailLiveData.value?.start!!) {
                    mContVModel.seekTime = mContVModel.getContentDetailLiveData.value?.start!!
                }
            }

            // An end of 0 means no end. Otherwise reaching it counts the view for
            // notificationCheck and sends playback back to start: with start 30 and end 300, a
            // time of 300 seeks to 30.
            if(mContVModel.getContentDetailLiveData.value?.end == 0){

            }else if (currentTime >= mContVModel.getContentDetailLiveData.value?.end!!) {
                notificationCheck()
                mContVModel.seekTime = mContVModel.getContentDetailLiveData.value?.start!!
            }
            val isQuestionShowing: Boolean = AppPopups.currentDialog != null &&
                    AppPopups.currentDialog!!.isShowing
            // A seek is done once the reported time equals its target; -1 means no seek is
            // pending.
            if (currentTime == mContVModel.seekTime) {
                mContVModel.seekTime = -1
            }
            // Questions fire only when qFlag is 0 and no dialog is showing. A question whose start
            // time equals the current second is shown.
            if (mContVModel.qFlag == 0 && !isQuestionShowing) {
                for (iiii in mContVModel.getContentDetailLiveData.value?.contentQuestions!!.indices) {
                    if (mContVModel.getContentDetailLiveData.value?.contentQuestions?.get(iiii) != null) {
                        if (currentTime == mContVModel.getContentDetailLiveData.value?.contentQuestions?.get(iiii)?.startTime?.toInt()) {
                            showQuestion(mContVModel.getContentDetailLiveData.value?.contentQuestions?.get(iiii))
                        }
                    }
                }
            } else if (!isQuestionShowing && mContVModel.isDismissedSent) {
                mContVModel.qFlag = 0
            }


            // qFlag 2 lasts two calls. The first sets isDismissedSent and returns 2; the next
            // finds no dialog, resets qFlag to 0, clears isDismissedSent and returns 0.
            if (mContVModel.qFlag == 2) {
                mContVModel.isDismissedSent = true
            } else {
                mContVModel.isDismissedSent = false
            }

            return mContVModel.qFlag
        }

        /**
         * Called by the page when its player goes full screen; returns a fixed string to the page.
         */
        @JavascriptInterface
        fun fullScreen(): String {
            mContVModel.isFullScreen = true
            Log.e("eeee web", "enterrr full called")
            enterFullScreenMode()
            return "hello"
        }

        /**
         * Called by the page when it leaves full screen; clears both view-model flags and logs the
         * tap.
         */
        @JavascriptInterface
        fun exitScreen() {
            mContVModel.isFullScreen = false
            mContVModel.isBackPressedFromWvYoutube = false
            Log.e("eeee web", "exit full called")
            exitFullScreenMode()
        }

        /**
         * Exposed to the page as isBackPressed(), since the annotation sits on the getter.
         */
        @get:JavascriptInterface
        val isBackPressed: Boolean
            get() = mContVModel.isBackPressedFromWvYoutube

        /**
         * Hands the page the current seek target. When it equals scrollPosition, scrollPosition is
         * set to -1, so CurrentTime stops pulling back to the resume point: with scrollPosition
         * 120 and seekTime 120, the call returns 120 and leaves scrollPosition at -1.
         */
        @JavascriptInterface
        fun SeekTime(): Int {
            return if (mContVModel.seekTime == mContVModel.scrollPosition) {
                mContVModel.scrollPosition = -1
                mContVModel.seekTime
            } else {
                mContVModel.seekTime
            }
        }
    }


    /**
     * AsyncTask used only to hop threads. doInBackground publishes the parsed parameter, and
     * onProgressUpdate on the UI thread loads the detail's content URL into the VideoView,
     * ignoring that parameter. It then attaches the media controller and the prepared, completion
     * and error listeners.
     */
    inner class VideoLoadTask : AsyncTask<String, Uri, Any?>() {
        /**
         * Created along with the task, which playVideoInWeb constructs.
         */
        val mediaController = MediaController(this@ContentDisplayActivity)

        override fun doInBackground(vararg params: String): Any? {
            try {
                Log.e(tag, "started doInBackground")
                publishProgress(Uri.parse(params[0]))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        /**
         * Runs on the UI thread before the background step and shows the loading view.
         */
        override fun onPreExecute() {
            Log.e(tag, "started video")
            binding.loadingView.visibility = View.VISIBLE
        }


        override fun onProgressUpdate(vararg uri: Uri) {
            var e: Exception? = null
            try {
                Log.e(
                    tag,
                    "started onProgressUpdate" + mContVModel.getContentDetailLiveData.value?.content
                )
                binding.videoView.setVideoURI(Uri.parse(mContVModel.getContentDetailLiveData.value?.content))
            } catch (ex: Exception) {
                e = ex
            }
            if (e == null) {
                try {
                    mediaController.setAnchorView(binding.videoView)
                    binding.videoView.setMediaController(mediaController)
                    binding.videoView.requestFocus()
                } catch (ex: Exception) {
                    e = ex
                }
            }

            if (e != null) {
                e.printStackTrace()
                Log.e(tag, "started bck" + e.printStackTrace())
            }

            // The listeners are attached even when loading the URI failed.
            binding.videoView.setOnPreparedListener(ContentPreparedListener(this@ContentDisplayActivity,this))
            binding.videoView.setOnCompletionListener(MediaCompletionLogger())
            binding.videoView.setOnErrorListener(ContentDisplayErrorListener(this@ContentDisplayActivity))
        }

    }
}
