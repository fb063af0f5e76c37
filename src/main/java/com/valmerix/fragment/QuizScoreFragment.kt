/*
 * Shows the score page of a finished test inside a result activity and wires every action on it.
 * onCreate reads the arguments and takes the question list parked on TestResultActivity.questions.
 * onCreateView loads preferences, fonts and the user cache, wires the views, then starts one of
 * three stats requests: the full test result, practice stats or dynamic stats. Each request's
 * callback hands the questions and the server figures to bindResultStats, which fills counts,
 * score, percentage, rank, percentile and time. Clicks meet in a single onClick keyed by view id,
 * and shared preferences carry counters and flags across screens, including a per-day test counter
 * that can schedule an alarm-driven notification.
 */
package com.valmerix.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.HomeActivity
import com.valmerix.base.BaseFragment
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestResultActivity
import com.valmerix.activity.TestResultHost
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.ContentPageAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.callback.QuizCallback
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DialogIncorrectQuestionsBinding
import com.valmerix.databinding.FragmentQuizScoreBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.DifficultyStats
import com.valmerix.datamodels.LeaderboardEntry
import com.valmerix.datamodels.QuizResultStats
import com.valmerix.datamodels.TestQuestion
import com.valmerix.datamodels.Question
import com.valmerix.datamodels.UserProfile2
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTypefaceSpan
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Random
import java.util.concurrent.TimeUnit
import com.valmerix.util.AppNavigator

/**
 * Implements View.OnClickListener so most buttons register the fragment itself and are told apart
 * by id in onClick. The companion holds static hooks (callback, resultHost) that are shared by all
 * instances.
 */
class QuizScoreFragment : HiltFragmentBase(), View.OnClickListener {
    /**
     * Set by showCongratsDialog before it shows the sheet, so the congratulation sheet appears at
     * most once per fragment instance, even if the result is bound again after a retry.
     */
    var isPopupShown = false

    /**
     * View binding created in onCreateView and not cleared in this class. Almost every method
     * dereferences it with !!, so they may only run once onCreateView has run, and network
     * callbacks that reach it rely on the fragment still having its view.
     */
    var binding2: FragmentQuizScoreBinding? = null
    /**
     * From the showPopup argument. It gates the congratulation sheet after a successful test
     * result and the per-day test counter kept in preferences.
     */
    var showPopup: Boolean = false
    /**
     * From the isShowInfo argument; when true, onCreateView shows LLattemptInst.
     */
    var showInfo: Boolean = false
    /**
     * Default shared preferences, set in onCreateView. Read for catId, catName, prices and
     * counters; written for flags such as got_scholarship and isFullMarks and for the daily test
     * counter.
     */
    @JvmField
    var prefs: SharedPreferences? = null
    /**
     * The user_level preferences file. Its correct_answers key feeds levelRemaining, and its test
     * key picks which screen the correct-answers card opens.
     */
    var levelPrefs: SharedPreferences? = null
    /**
     * Firebase Analytics instance from onCreateView; every log call dereferences it with !!, so
     * those calls must not run before the view is created.
     */
    @JvmField
    var analytics: FirebaseAnalytics? = null

    /**
     * Loaded from assets in onCreateView before any stats request is sent. bindResultStats,
     * bindDifficultyStats and the leaderboard rows read these typefaces, and a lateinit read
     * before that point would throw.
     */
    lateinit var blackTypeface: Typeface
    lateinit var boldTypeface: Typeface
    lateinit var regularTypeface: Typeface
    /**
     * Parsed in onCreate from the docsVideosList JSON argument, with an empty list as the default,
     * so it is non-null whenever the fragment had arguments. updateImprovement and showUpNext pick
     * their items from it.
     */
    @JvmField
    var docsVideos: ArrayList<ContentPageList>? = null
    /**
     * Up to two decimals with no trailing zeros: 7.0 formats as "7", 6.666 as "6.67" and 0.5 as
     * "0.5". Every score, percentage and difference shown on the page goes through it.
     */
    val decimalFormat = DecimalFormat("#.##")
    /**
     * The per-question outcomes behind every count on the page. Taken in onCreate from
     * TestResultActivity.questions. When it is null, fetchTestResult loads the questions from the
     * solutions endpoint, while fetchDynamicStats and fetchPracticeStats only show an error
     * dialog.
     */
    var attempts: ArrayList<TestQuestion>? = null
    /**
     * Each of these flags turns true the first time its view scrolls into sight, so the scroll
     * listener logs each view event at most once per fragment instance.
     */
    var utilViewLogged = false
    var shareViewLogged = false
    var challengeViewLogged = false
    var leaderBoardViewLogged = false
    var friendBoardViewLogged = false
    var analysisViewLogged = false

    /**
     * From the isInfinity argument; only forwarded to the payment screen by the attempt-again
     * button.
     */
    var isInfinity = false
    /**
     * From the isPractise argument. When false, fetchTestResult is chosen; when true, the practice
     * or dynamic stats request is chosen. It also hides the incorrect-questions banner.
     */
    var isPractice = false

    /**
     * Set in onCreateView from the course's subscription when courseId is non-empty, otherwise
     * from the account-wide subscription. When true, the price banner is hidden and the
     * scholarship banner is not shown.
     */
    var isPaidUser = false

    /**
     * Sent as the bundleId extra to the payment screen, both from attempt-again and from the price
     * banner.
     */
    var bundleId: Int = 0
    var listPosition = 1

    /**
     * Mirrors userCache.isSubscribed. Subscribers see share score and attempt again, and their
     * attempt again asks the server for a one-time attempt instead of opening payment.
     */
    var isInfinityUser = false
    /**
     * True when the cached profile is premium; it hides the reattempt banner.
     */
    var isActiveUser = false

    /**
     * Read by updateImprovement to pick the up-next section and to decide whether the analysis
     * cards open expanded.
     */
    var percentage = 0.0
    var scorePercentage = 0

    /**
     * From the quizId argument, "" when missing. An empty id sends practice results to
     * fetchDynamicStats and hides share score and attempt again.
     */
    var quizId: String? = null
    var userData: UserProfile2? = null
    var userName: String? = null
    /**
     * Built in onCreateView from the activity; its token goes into every request, and its
     * subscription flags drive paid-state checks.
     */
    @JvmField
    var userCache: UserCacheManager? = null
    /**
     * Image for the continue-learning card; null or empty hides the image view.
     */
    var courseImageUrl: String? = null
    /**
     * From the isIncorrect argument. When true, share and attempt again are hidden. The Practice
     * button of the incorrect-questions dialog sets it before fetching the result again.
     */
    var isIncorrect = false
    /**
     * Despite the name, it holds the AlertDialog built for the incorrect-questions prompt. It is
     * closed by its own buttons, by dismissDialogTask, by the share-to-app branch of onClick and
     * in onDestroy.
     */
    var bottomSheetDialog: AlertDialog? = null
    /**
     * The activity captured in onCreateView. It is used where a non-null context is needed
     * afterwards: colors, resources, store rating and starting the analysis screen.
     */
    @JvmField
    var hostActivity: FragmentActivity? = null
    @JvmField
    var courseId: String? = null
    @JvmField
    var catId: String? = null
    @JvmField
    var catName: String? = null
    var position: Int = 0
    /**
     * Cached link from the first successful shareTest. Once set, the share buttons call
     * shareViaIntent directly instead of requesting a new link.
     */
    var shareUrl: String? = ""
    /**
     * Cleared when the user taps Try again on the load placeholder.
     */
    var retryPending: Boolean = false
    @JvmField
    var quizGuid: String? = null
    var lastUpdate: Long = 0
    var elapsedMillis: Long = 0
    var myElapsedMillis: Long = 0
    var currentPage: Int = 0
    @JvmField
    var subCourseId: String? = null
    var userRating: Float = 0f
    var totalScoreText: String? = null
    var maxScoreText: String? = null
    /**
     * Main-thread handler created in onCreateView; showCongratsDialog posts the sheet's timed
     * dismissal on it.
     */
    @JvmField
    var handler: Handler? = null
    var quizName: String? = null
    var courseName: String? = null
    var startTime: Long = 0
    /**
     * This runnable closes bottomSheetDialog only if it is still showing.
     */
    @JvmField
    val dismissDialogTask = Runnable {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.dismiss()
        }
    }
    var quizSubject: String? = null
    var isLoaded: Boolean = false
    var suggestionTitle: String? = null
    var levelRemaining = 0
    var correctInLevel = 0
    /**
     * Milliseconds, from the timeTaken argument. Zero means unknown: bindResultStats then takes
     * the response's value, and if it is still zero the time row is hidden.
     */
    var timeTaken: Long = 0

    /**
     * The Activity Result API requires a launcher to be registered before the fragment is created,
     * which is why the registration sits in init rather than in a click handler.
     */
    init {
        // Hides the scholarship banner once the launched screen returns RESULT_OK
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding2!!.llScholarship.root.visibility = View.GONE
            }
        }
    }

    /**
     * Starts true and is cleared by bindDifficultyStats when every difficulty total is zero. The
     * View detailed analysis tap checks it before showing the difficulty card.
     */
    var showDetailedAnalysis = true

    /**
     * A named TypeToken subclass keeps the full ArrayList<ContentPageList> type at runtime, which
     * Gson needs in onCreate to build list elements of the right class.
     */
    private class DocsVideosTypeToken : TypeToken<ArrayList<ContentPageList>>()

    /**
     * Scores a test that has no quizId from the local attempts only: it sums the marks and maximum
     * marks and posts them as CurrentScore and MaxScore. Both the success and the error callback
     * go to bindResultStats, the error with null, so the page is still filled from local counts
     * but rank, percentile and average lines stay hidden. Unlike fetchPracticeStats, it does not
     * show the loading placeholder.
     */
    fun fetchDynamicStats() {
        /**
         * Without attempts there is nothing to count. The dialog's confirm does nothing, and no
         * request is sent.
         */
        if (attempts == null) {
            MessageDialog(activity)
                .showTitledMessageDialog(null,
                    getString(R.string.something_went_wrong),
                    getString(R.string.okay),
                    false, object : MessageDialog.ConfirmCallback {
                        override fun onConfirm() {
                        }
                    })

            return
        }
        var totalScore = 0.0
        var maxScore = 0.0
        if (!attempts!!.isEmpty()) {
            for (i in attempts!!.indices) {
                totalScore += attempts!![i].marksObtained
                // Only numeric maxMarks strings add to the maximum. Marks 2, 0 and -0.5 with
                // maxMarks "2", "2" and "x" give totalScore 1.5 and maxScore 4.0.
                if (CommonUtil.isNumber(attempts!![i].maxMarks)) {
                    maxScore += attempts!![i].maxMarks.toDouble()
                }
            }
        }
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(userCache!!.token, "token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
        paramsBuilder.addIfNotNull(totalScore, "CurrentScore")
        paramsBuilder.addIfNotNull(maxScore, "MaxScore")
        val params = CommonParams(paramsBuilder)
        RestClient.getApiService().getQuizResultDynamicStats(params.getMap())
            .enqueue(object : ResponseResolver<QuizResultStats?>(activity, true, true, "quizResultDynamicStats", params.toString()) {

                override fun success(responses: QuizResultStats?) {
                    bindResultStats(this@QuizScoreFragment, responses)
                }

                override fun onApiError(error: APIError?) {
                    bindResultStats(this@QuizScoreFragment, null)
                }

            })
    }

    /**
     * Requests the stats for a practice run of a known quiz, posting QuizId and the summed marks.
     * It hides the page behind the loading placeholder first. Success binds the stats and swaps
     * the placeholder for the scroll view. An error leaves the placeholder up with either a retry
     * row or the server message.
     */
    fun fetchPracticeStats() {
        if (attempts == null) {
            MessageDialog(activity)
                .showTitledMessageDialog(null,
                    getString(R.string.something_went_wrong),
                    getString(R.string.okay),
                    false, object : MessageDialog.ConfirmCallback {
                        override fun onConfirm() {
                        }
                    })
            return
        }
        var total = 0.0
        for (i in attempts!!.indices) {
            total += attempts!![i].marksObtained
        }
        // Spins the wheel but hides it, showing the lottie loader in its place; the callbacks
        // later stop the wheel.
        binding2!!.placeholder.rlPlaceholder.visibility = View.VISIBLE
        binding2!!.placeholder.progressWheel.spin()
        binding2!!.placeholder.ivPlaceholder.visibility = View.GONE
        binding2!!.placeholder.progressWheel.visibility = View.GONE
        binding2!!.mScroll.visibility = View.GONE
        binding2!!.placeholder.llRetry.visibility = View.GONE
        binding2!!.placeholder.lottieLoader.visibility = View.VISIBLE
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(userCache!!.token, "token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
        paramsBuilder.addIfNotNull(quizId, "QuizId")
        paramsBuilder.addIfNotNull(total, "CurrentScore")
        val params = CommonParams(paramsBuilder)
        // Reads the wheel once into a local, so the success callback stops the same view that was
        // started here.
        val progressWheel = binding2!!.placeholder.progressWheel
        RestClient.getApiService().getQuizResultPracticeStats(params.getMap())
            .enqueue(object :
                ResponseResolver<QuizResultStats?>(activity, true, true, "quizResultPracticeStats", params.toString()) {
                override fun success(responses: QuizResultStats?) {
                    progressWheel.stopSpinning()
                    bindResultStats(this@QuizScoreFragment, responses)
                    binding2!!.placeholder.root.visibility = View.GONE
                    binding2!!.mScroll.visibility = View.VISIBLE
                }

                override fun onApiError(error: APIError) {
                    // Only a missing connection offers Try again, which reruns this request
                    // through onClick.
                    if (error.isNoInternet) {
                        binding2!!.placeholder.llRetry.visibility = View.VISIBLE
                    } else {
                        binding2!!.placeholder.tvPlaceholderMessage.text = error.message
                        binding2!!.placeholder.llRetry.visibility = View.GONE
                    }
                    binding2!!.placeholder.progressWheel.stopSpinning()
                    binding2!!.placeholder.progressWheel.visibility = View.GONE
                }
            })
    }

    /**
     * The ifs are independent rather than else-if, but each view id reaches one branch, except
     * that tvViewSolution and cvViewSolutions share one.
     */
    override fun onClick(v: View) {
        // Share score asks createWebUrl for a link (type 5, linkType 31) with the catId and
        // catName from preferences. It then shares a screenshot with a message built from
        // totalScoreText and maxScoreText, which bindResultStats fills in.
        if (v.id == R.id.tvShareScore) {
            CommonUtil.logShareEvent(this.activity, "Quiz Result Share Score")
            analytics!!.logEvent("TestResultScr_share_score_click", null)
            val paramsBuilder = CommonParams.Builder()
            paramsBuilder.addIfNotNull(userCache!!.token, "token")
            paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
            paramsBuilder.addIfNotNull(quizId, "Id")
            paramsBuilder.addIfNotNull(5, "type")
            paramsBuilder.addIfNotNull(userCache!!.userId, "userId")
            paramsBuilder.addIfNotNull(prefs!!.getString("catId", "0"), "catId")
            paramsBuilder.addIfNotNull(prefs!!.getString("catName", "0"), "catName")
            paramsBuilder.addIfNotNull(31, "linkType")
            val params = CommonParams(paramsBuilder)
            RestClient.getApiService().createWebUrl(params.getMap())
                .enqueue(object :
                    ResponseResolver<ApiResponse?>(activity, true, true, "CreateWebUrl", params.toString()) {
                    override fun success(responses: ApiResponse?) {
                        // The response can arrive after the fragment is detached; this check stops
                        // getString and the binding from being used then.
                        if (isAdded) {
                            if (!TextUtils.isEmpty(responses!!.url)) {
                                val body = "I scored " + totalScoreText + "/" + maxScoreText + " in this test! How much can you score? " + responses.url
                                try {
                                    // Scrolls to the top and shows the watermark only while the
                                    // screenshot is taken. The shared image then holds the score
                                    // header with the watermark, and the page returns to normal
                                    // afterwards.
                                    binding2!!.mScroll.scrollTo(0, 0)
                                    binding2!!.ivWatermark.visibility = View.VISIBLE
                                    CommonUtil.shareScreenshot(activity, body)
                                    binding2!!.ivWatermark.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    val sharingIntent = Intent(Intent.ACTION_SEND)
                                    sharingIntent.setType("text/plain")
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
                                    startActivity(Intent.createChooser(sharingIntent, "Share using"))
                                }
                            } else
                                MessageDialog(activity)
                                    .showTitledMessageDialog(null, getString(R.string.something_went_wrong), "OK", false, object : MessageDialog.ConfirmCallback {
                        override fun onConfirm() {
                        }
                    })
                        }
                    }

                    override fun onApiError(error: APIError?) {

                    }
                })
        }
        // Reveals the analysis card and comparison card that updateImprovement collapsed. The
        // difficulty card only comes back if bindDifficultyStats found questions at some level.
        if (v.id == R.id.llViewDetailedAnalysis) {
            binding2!!.llViewDetailedAnalysis.visibility = View.GONE
            binding2!!.cvAnalysis.visibility = View.VISIBLE
            if (showDetailedAnalysis) {
                binding2!!.llEasyMedium.root.visibility = View.VISIBLE
            }
            binding2!!.llComparison.root.visibility = View.VISIBLE
        }
        // Same flow as share score with linkType 32, but after the screenshot it scrolls back to
        // the challenge card.
        if (v.id == R.id.cvChallenge) {
            CommonUtil.logShareEvent(activity, "Quiz Result Challenge Friend")
            analytics!!.logEvent("TestResultScr_challenge_frnd_click", null)
            val paramsBuilder = CommonParams.Builder()
            paramsBuilder.addIfNotNull(userCache!!.token, "token")
            paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
            paramsBuilder.addIfNotNull(quizId, "Id")
            paramsBuilder.addIfNotNull(5, "type")
            paramsBuilder.addIfNotNull(userCache!!.userId, "userId")
            paramsBuilder.addIfNotNull(prefs!!.getString("catId", "0"), "catId")
            paramsBuilder.addIfNotNull(prefs!!.getString("catName", "0"), "catName")
            paramsBuilder.addIfNotNull(32, "linkType")
            val params = CommonParams(paramsBuilder)
            RestClient.getApiService().createWebUrl(params.getMap())
                .enqueue(object :
                    ResponseResolver<ApiResponse?>(activity, true, true, "CreateWebUrl", params.toString()) {
                    override fun success(responses: ApiResponse?) {
                        if (isAdded) {
                            if (!TextUtils.isEmpty(responses!!.url)) {
                                val body = "I scored " + totalScoreText + "/" + maxScoreText + " in this test! How much can you score? " + responses.url
                                try {
                                    binding2!!.mScroll.scrollTo(0, 0)
                                    binding2!!.ivWatermark.visibility = View.VISIBLE
                                    CommonUtil.shareScreenshot(this@QuizScoreFragment.activity, body)
                                    // Adds the card's top to the top of its parent's parent: a
                                    // grandparent at 1200 px and a card at 40 px scroll the page
                                    // to 1240.
                                    val top = (binding2!!.cvChallenge.parent.parent as View).top + binding2!!.cvChallenge.top
                                    binding2!!.mScroll.scrollTo(0, top)
                                    binding2!!.ivWatermark.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    val sharingIntent = Intent(Intent.ACTION_SEND)
                                    sharingIntent.setType("text/plain")
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
                                    startActivity(Intent.createChooser(sharingIntent, "Share using"))
                                }
                            } else
                                MessageDialog(activity)
                                    .showTitledMessageDialog(null, getString(R.string.something_went_wrong), "OK", false, object : MessageDialog.ConfirmCallback {
                        override fun onConfirm() {
                        }
                    })
                        }
                    }

                    override fun onApiError(error: APIError?) {

                    }
                })
        }
        // Not now records a rating of 1 and hides both the store-rating card and the feedback
        // block.
        if (v.id == R.id.tvNotNow) {
            CommonUtil.sendPlayStoreRating(1, activity, userCache!!.token, "PlayStore_Rate_No")
            binding2!!.rating.root.visibility = View.GONE
            binding2!!.llFeedback.visibility = View.GONE
            val params = Bundle()
            params.putString("Screen_Name", "Quiz Result Screen")
            analytics!!.logEvent("PlayStore_Rating_Dismiss", params)
        }
        // Okay opens the store rating page, shows a thank-you toast, then records a rating of 5.
        // The isAdded and activity checks come first because the toast needs a context.
        if (v.id == R.id.tvOkay && isAdded && activity != null) {
            CommonUtil.openPlayStoreRating(hostActivity, prefs!!)
            Toast.makeText(activity, R.string.feedback_success_message, Toast.LENGTH_LONG).show()
            binding2!!.llFeedback.visibility = View.GONE
            val params = Bundle()
            params.putString("Screen_Name", "Quiz Result Screen")
            analytics!!.logEvent("PlayStore_Rating_Given", params)
            CommonUtil.sendPlayStoreRating(5, activity, userCache!!.token, "PlayStore_Rate_Yes")
        }
        // Subscribers get a server check (checkForOneTimeAttempt) whose outcome
        // OneTimeAttemptResolver2 handles. Everyone else is sent to the payment screen with
        // request code 200 and the quiz id passed as "qid=" followed by quizId.
        if (v.id == R.id.llAttemptAgain) {
            analytics!!.logEvent("TestResultScr_attempt_again", null)
            if (isInfinityUser) {
                val paramsBuilder = CommonParams.Builder()
                paramsBuilder.addIfNotNull(userCache!!.token, "token")
                paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
                paramsBuilder.addIfNotNull(quizId, "quizId")
                val params = CommonParams(paramsBuilder)
                RestClient.getApiService().checkForOneTimeAttempt(params.getMap())
                    .enqueue(OneTimeAttemptResolver2(this, activity, params.toString()))
            } else {
                CommonUtil.logPaymentSource(activity, "Scorecard attempt again")
                val bundle = Bundle()
                bundle.putString("courseId", courseId)
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("source", "Scorecard")
                bundle.putString("id", "qid=${quizId}")

                bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package")
                bundle.putBoolean("loader_icon_Invisible", true)
                bundle.putInt("bundleId", bundleId)
                bundle.putBoolean("isInfinity", isInfinity)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 200)
            }
        }
        // Generic share reuses shareUrl if a link was already created; otherwise shareTest(0)
        // fetches one and shares it.
        if (v.id == R.id.tvShareValmeRix) {
            CommonUtil.logShareEvent(this.activity, "Quiz Result Normal share")
            analytics!!.logEvent("TestResultScr_share_share", null)
            if (TextUtils.isEmpty(shareUrl)) {
                shareTest(0)
            } else
                shareViaIntent(0, shareUrl!!)
        }

        // Share to a specific app uses type 1 in shareViaIntent. The incorrect-questions dialog is
        // closed first if one exists.
        if (v.id == R.id.tvShareWhatsApp) {
            CommonUtil.logShareEvent(this.activity, "Quiz Result WhatsApp share")
            analytics!!.logEvent("TestResultScr_share_whatsapp", null)
            if (this.bottomSheetDialog != null)
                this.bottomSheetDialog!!.dismiss()
            if (TextUtils.isEmpty(shareUrl)) {
                shareTest(1)
            } else
                shareViaIntent(1, shareUrl!!)
        }
        // Sends the comment with leading and trailing spaces and control characters trimmed. The
        // rating is the one chosen in rgRating: 3 for Average, 1 for Poor, or 0 if none was
        // picked.
        if (v.id == R.id.tvSubmit) {
            binding2!!.llFeedback.visibility = View.GONE
            submitRating(binding2!!.etComment.getText().toString().trim { it <= ' ' },
                userRating)
        }
        // Opens the home screen on tab index 2, with the isFromQuizScore flag and the user id as a
        // string.
        if (v.id == R.id.tvAnalysis) {
            analytics!!.logEvent("TestResultScr_Complete_Analysis", null)
            val intent = Intent(hostActivity, HomeActivity::class.java)
            intent.putExtra("tab_index", 2)
            intent.putExtra("analysis", 0)
            intent.putExtra("isFromQuizScore", true)
            intent.putExtra("user_id", userCache!!.userId.toString())
            hostActivity!!.startActivity(intent)
        }
        // Reruns the same request choice as onCreateView after a failed load.
        if (v.id == R.id.tvTryAgain) {
            retryPending = false
            if (!isPractice)
                fetchTestResult("")
            else {
                if (!TextUtils.isEmpty(quizId))
                    fetchPracticeStats()
                else
                    fetchDynamicStats()
            }
        }
        // Requires the host to be TestResultActivity, since the cast throws otherwise. It moves
        // that activity's pager to page 1.
        if (v.id == R.id.tvViewSolution || v.id == R.id.cvViewSolutions) {
            analytics!!.logEvent("TestResultScr_viewSoln_btn_click", null)
            if (activity != null) {
                val resultActivity = activity as TestResultActivity
                resultActivity.binding.viewPager.currentItem = 1
            }
        }

        // Builds a fresh AlertDialog on each tap and stores it in bottomSheetDialog so the other
        // paths can close it. Practice switches to incorrect mode and reloads the result; Cancel
        // only closes the dialog.
        if (v.id == R.id.cvIncorrectQuestionsTest) {
            var binding = DialogIncorrectQuestionsBinding.inflate(layoutInflater)
            binding.tvPractice.setOnClickListener {
                isIncorrect = true
                fetchTestResult("")
                if (bottomSheetDialog != null)
                    bottomSheetDialog!!.dismiss()
            }
            binding.tvCancel.setOnClickListener {
                if (bottomSheetDialog != null)
                    bottomSheetDialog!!.dismiss()
            }
            var builder = AlertDialog.Builder(activity!!)
            builder.setView(binding.root)
            bottomSheetDialog = builder.create()

            try {
                // Showing on a finishing or destroyed activity would fail, so the show is skipped
                // then; any other exception from show is swallowed.
                if (!activity!!.isFinishing && !activity!!.isDestroyed) {
                    bottomSheetDialog!!.show()
                    analytics!!.logEvent("TestResultScr_practice_incrrct_bnr_click", null)

                    if (bottomSheetDialog != null && bottomSheetDialog!!.window != null) {
                        // A 20 px transparent inset around the window background leaves a margin
                        // between the dialog card and the screen edges.
                        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                        bottomSheetDialog!!.window!!.setBackgroundDrawable(inset)
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Logs Rating_Given before sending. The updateTestRating call posts rating, message and
     * quizid, and FeedbackRatingResolver receives the comment to act on the reply.
     */
    fun submitRating(comment: String, rating: Float) {

        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(rating, "rating")
        paramsBuilder.addIfNotNull(comment, "message")
        paramsBuilder.addIfNotNull(quizId, "quizid")
        paramsBuilder.addIfNotNull(userCache!!.token, "token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
        val params = CommonParams(paramsBuilder)
        val params1 = Bundle()
        params1.putString("Screen_Name", "Quiz Result Screen")
        analytics!!.logEvent("Rating_Given", params1)
        RestClient.getApiService().updateTestRating(params.getMap())
            .enqueue(FeedbackRatingResolver(this, activity, params.toString(), comment))
    }

    /**
     * The correct-answers level card: practice tests below level 4, unattempted tests from then on.
     */
    fun openNextActivity() {
        analytics!!.logEvent("TestResultScr_correct_answer_levl_attmpt", null)
        // Same choice as the correct-answers card set up in onCreateView, except that this reads
        // the level now, while the card uses the value read when the view was created.
        if (levelPrefs!!.getInt("test", 0) < 4) {
            startActivity(Intent(activity, RecommendedTestActivity::class.java))
        } else {
            startActivity(Intent(activity, UnAttemptedTestActivity::class.java))
        }
    }

    /**
     * The card needs a real course: an empty courseId or "0" hides it. Even with a course, an
     * empty courseName hides it again after it was set visible. A tap opens the course through
     * AppNavigator.
     */
    fun showContinueLearning() {
        if (!TextUtils.isEmpty(courseId) && !courseId!!.equals("0", ignoreCase = true)) {
            binding2!!.llContinueLearning.setOnClickListener {
                analytics!!.logEvent("TestResultScr_cont_learning_view_crs", null)
                AppNavigator.openCourse(requireActivity(), courseId)
            }
            binding2!!.llContinueLearning.visibility = View.VISIBLE
            binding2!!.tvTitle.text = courseName
            if (courseImageUrl != null && courseImageUrl !== "") {
                binding2!!.ivCourseImage.visibility = View.VISIBLE
                // Picasso loads the image fitted and center-cropped into the card, showing
                // ic_course until it arrives.
                val requestCreator = com.squareup.picasso.Picasso.get().load(courseImageUrl)
                requestCreator.fit()
                requestCreator.centerCrop()
                requestCreator.placeholder(R.drawable.ic_course)
                requestCreator.into(binding2!!.ivCourseImage, null)
            } else {
                binding2!!.ivCourseImage.visibility = View.GONE
            }
            if (courseName != null && !courseName!!.isEmpty()) {
                binding2!!.llContinueLearning.visibility = View.VISIBLE
            } else {
                binding2!!.llContinueLearning.visibility = View.GONE
            }
        } else {
            binding2!!.llContinueLearning.visibility = View.GONE
        }
    }

    /**
     * Sends the link as plain text. Type 0 opens a chooser; types 1 and 2 pin the intent to a
     * fixed package and open it directly; any other type does nothing. resolveActivity is checked
     * first, so a missing target shows a toast instead of throwing ActivityNotFoundException.
     */
    fun shareViaIntent(type: Int, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, "Try attempting this test on StudyHub: " + url)
        val packageManager = activity!!.packageManager
        when (type) {
            0 -> if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, "Share using"))
            } else {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }
            1 -> {
                intent.setPackage("com.whatsapp")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(activity, "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                }
            }
            2 -> {
                intent.setPackage("com.facebook.katana")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(activity, "Facebook application not installed.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Schedules one local notification through MyNotificationPublisher. Type 1030 gets its own
     * title and notification type id and fires at 22:30 today. Any other type fires at 21:00 with
     * the current minute kept, and its type id depends on subscription. Taps open the payment
     * screen for non-subscribers unless the type is 1030; all others open the home screen.
     */
    fun scheduleScoreNotification(activity: FragmentActivity, type: Int, notificationId: Int, text: String) {
        // A random request code from 1 to 10000 keeps separate calls from replacing each other's
        // PendingIntent in most cases; equal codes would update the earlier one.
        val requestCode = Random().nextInt(10000) + 1
        val params = Bundle()
        params.putString("quizId", quizId)
        params.putString("courseId", courseId)
        params.putString("subCourseId", subCourseId)
        params.putBoolean("isIncorrect", true)
        val notificationIntent = if (!userCache!!.isSubscribed && type != 1030) {
            Intent(activity, PaymentBaseActivity::class.java)
        } else {
            Intent(activity, HomeActivity::class.java)
        }
        notificationIntent.putExtras(params)
        val broadcastIntent = Intent(activity, MyNotificationPublisher::class.java)
        broadcastIntent.putExtra("quizId", quizId)
        broadcastIntent.putExtra("courseId", courseId)
        broadcastIntent.putExtra("intent", notificationIntent)
        if (type == 1030) {
            val user = userCache!!.userData!!
            broadcastIntent.putExtra("title", user.firstName + ", Practice makes you perfect!\ud83d\udcdd")
        } else {
            val user = userCache!!.userData!!
            broadcastIntent.putExtra("title", "Well done " + user.firstName + " \ud83c\udfc6")
        }
        broadcastIntent.putExtra("text", text)
        broadcastIntent.putExtra("notification_id", notificationId)
        if (type == 1030) {
            broadcastIntent.putExtra("offlineNotificationTypeID", "10092")
            broadcastIntent.putExtra("offlineNotificationName", "Notif_2TestsAttempt_2230")
        } else if (userCache!!.isSubscribed) {
            broadcastIntent.putExtra("offlineNotificationTypeID", "10086")
            broadcastIntent.putExtra("offlineNotificationName", "Notif_Test_Score_Above80_2100")
        } else {
            broadcastIntent.putExtra("offlineNotificationTypeID", "10088")
            broadcastIntent.putExtra("offlineNotificationName", "Notif_Test_Score_Above80_NonInfinity_2100")
        }
        // FLAG_IMMUTABLE is required for PendingIntents from API level S onward.
        // FLAG_UPDATE_CURRENT refreshes the extras if a matching intent already exists.
        val pendingBroadcastIntent = PendingIntent.getBroadcast(activity, requestCode, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Only the hour, and for type 1030 also the minute, is changed, so the date stays today
        // and the seconds stay as they are now.
        val calendar = Calendar.getInstance()
        if (type == 1030) {
            calendar[Calendar.HOUR_OF_DAY] = 22
            calendar[Calendar.MINUTE] = 30
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 21
        }
        // From API level S, exact alarms need permission; when canScheduleExactAlarms is false,
        // the alarm falls back to an inexact set. Older levels use the exact, idle-allowed call
        // whenever the manager exists. Cancelling first removes any earlier alarm with the same
        // PendingIntent.
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                alarmManager.cancel(pendingBroadcastIntent)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingBroadcastIntent)
            } else {
                alarmManager!!.cancel(pendingBroadcastIntent)
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingBroadcastIntent)
            }
        } else if (alarmManager != null) {
            alarmManager.cancel(pendingBroadcastIntent)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingBroadcastIntent)
        }
    }

    /**
     * Fills the easy/medium/hard card from the counts in DifficultyStats. Rows with a zero total
     * are hidden, and all three at zero hides the whole card and clears showDetailedAnalysis. For
     * each level, the bar shows correct over total as a truncated percent and the label reads
     * correct/total.
     */
    fun bindDifficultyStats(stats: DifficultyStats) {
        binding2!!.llEasyMedium.root.visibility = View.VISIBLE
        if (stats.easyTotal == 0 && stats.hardTotal == 0 && stats.mediumTotal == 0) {
            binding2!!.llEasyMedium.root.visibility = View.GONE
            showDetailedAnalysis = false
        }
        if (stats.easyTotal == 0) {
            binding2!!.llEasyMedium.clEasy.visibility = View.GONE
        } else {
            binding2!!.llEasyMedium.clEasy.visibility = View.VISIBLE
        }
        if (stats.hardTotal == 0) {
            binding2!!.llEasyMedium.clHard.visibility = View.GONE
        } else {
            binding2!!.llEasyMedium.clHard.visibility = View.VISIBLE
        }
        if (stats.mediumTotal == 0) {
            binding2!!.llEasyMedium.clMedium.visibility = View.GONE
        } else {
            binding2!!.llEasyMedium.clMedium.visibility = View.VISIBLE
        }
        var hardPercent = 0.0
        val easyPercent: Double
        // The percent is only computed when something at that level is correct, so a zero total
        // never reaches the division. 3 correct of 7 gives 42.857, shown as 42 after toInt. Levels
        // with a correct answer also get the darker text color.
        if (stats.easyCorrect != 0) {
            binding2!!.llEasyMedium.tvMarksEasy.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            binding2!!.llEasyMedium.tvEasy.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            easyPercent = stats.easyCorrect.toDouble() / stats.easyTotal * 100.0
        } else {
            easyPercent = 0.0
        }
        val mediumPercent: Double
        if (stats.mediumCorrect != 0) {
            mediumPercent = stats.mediumCorrect.toDouble() / stats.mediumTotal * 100.0
            binding2!!.llEasyMedium.tvMedium.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            binding2!!.llEasyMedium.tvMarksMedium.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
        } else {
            mediumPercent = 0.0
        }
        if (stats.hardCorrect != 0) {
            hardPercent = stats.hardCorrect.toDouble() / stats.hardTotal * 100.0
            binding2!!.llEasyMedium.tvHard.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            binding2!!.llEasyMedium.tvMarksHard.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
        }
        binding2!!.llEasyMedium.lpiEasyProgress.setProgressCompat(easyPercent.toInt(), true)
        binding2!!.llEasyMedium.lpiEasyMedium.setProgressCompat(mediumPercent.toInt(), true)
        binding2!!.llEasyMedium.lpiEasyHard.setProgressCompat(hardPercent.toInt(), true)
        val easyText = "" + stats.easyCorrect + "/" + stats.easyTotal
        val mediumText = "" + stats.mediumCorrect + "/" + stats.mediumTotal
        val hardText = "" + stats.hardCorrect + "/" + stats.hardTotal
        // Each label such as "3/7" gets the black typeface on the count, the bold typeface on the
        // slash part and a 16 dp absolute size on the count. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        val easySpan = SpannableString(easyText)
        easySpan.setSpan(CustomTypefaceSpan(blackTypeface), 0, easyText.indexOf("/"), 0)
        easySpan.setSpan(CustomTypefaceSpan(boldTypeface), easyText.indexOf("/"), easyText.length, 0)
        easySpan.setSpan(AbsoluteSizeSpan(16, true), 0, easyText.indexOf("/") + 1, 33)
        binding2!!.llEasyMedium.tvMarksEasy.text = easySpan
        val mediumSpan = SpannableString(mediumText)
        mediumSpan.setSpan(CustomTypefaceSpan(blackTypeface), 0, mediumText.indexOf('/'), 0)
        mediumSpan.setSpan(CustomTypefaceSpan(boldTypeface), mediumText.indexOf('/'), mediumText.length, 0)
        mediumSpan.setSpan(AbsoluteSizeSpan(16, true), 0, mediumText.indexOf('/'), 33)
        binding2!!.llEasyMedium.tvMarksMedium.text = mediumSpan
        val hardSpan = SpannableString(hardText)
        hardSpan.setSpan(CustomTypefaceSpan(blackTypeface), 0, hardText.indexOf('/') + 1, 0)
        hardSpan.setSpan(CustomTypefaceSpan(boldTypeface), hardText.indexOf('/'), hardText.length, 0)
        hardSpan.setSpan(AbsoluteSizeSpan(16, true), 0, hardText.indexOf('/'), 33)
        binding2!!.llEasyMedium.tvMarksHard.text = hardSpan
    }

    /**
     * Creates a share link (type 15, linkType 33) behind a progress dialog. It caches the link in
     * shareUrl and passes it to shareViaIntent with the same type a, so a later tap skips the
     * request.
     */
    fun shareTest(a: Int) {
        ProgressDialogHelper.showProgressDialog(activity, "Sharing this test...")
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(userCache!!.token, "token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
        paramsBuilder.addIfNotNull(quizId, "Id")
        paramsBuilder.addIfNotNull(15, "type")
        paramsBuilder.addIfNotNull(userCache!!.userId, "userId")
        paramsBuilder.addIfNotNull(prefs!!.getString("catId", "0"), "catId")
        paramsBuilder.addIfNotNull(prefs!!.getString("catName", "0"), "catName")
        paramsBuilder.addIfNotNull(33, "linkType")
        val params = CommonParams(paramsBuilder)
        RestClient.getApiService().createWebUrl(params.getMap())
            .enqueue(object :
                ResponseResolver<ApiResponse?>(activity, true, true, "CreateWebUrl", params.toString()) {
                override fun success(responses: ApiResponse?) {
                    // The progress dialog is only dismissed while the fragment is still attached.
                    // An empty url leaves shareUrl unset and shows a toast.
                    if (isAdded && activity != null) {
                        ProgressDialogHelper.dismissProgressDialog()
                        if (!TextUtils.isEmpty(responses!!.url)) {
                            shareUrl = responses.url
                            shareViaIntent(a, responses.url)
                        } else {
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                override fun onApiError(error: APIError?) {

                }
            })
    }

    /**
     * Loads the full test result for quizId and courseId behind the loading placeholder, using msg
     * instead of the loading message when msg is non-empty. Before the request, it sets three
     * boolean preference flags to true. Success needs the attempts list: missing attempts are
     * fetched first; an empty list ends in a dialog that closes the activity; otherwise the stats
     * are bound, the page revealed and, with showPopup, the congratulation sheet offered.
     */
    fun fetchTestResult(msg: String) {
        binding2!!.placeholder.rlPlaceholder.visibility = View.VISIBLE
        binding2!!.placeholder.tvPlaceholderMessage.text = if (TextUtils.isEmpty(msg)) CommonUtil.getLoadingMessage(activity) else msg
        binding2!!.placeholder.progressWheel.spin()
        binding2!!.placeholder.ivPlaceholder.visibility = View.GONE
        binding2!!.placeholder.progressWheel.visibility = View.GONE
        binding2!!.mScroll.visibility = View.GONE
        binding2!!.placeholder.llRetry.visibility = View.GONE
        binding2!!.placeholder.lottieLoader.visibility = View.VISIBLE
        prefs!!.edit().putBoolean("is_new_testattempted", true).apply()
        prefs!!.edit().putBoolean("is_new_testupadte_analysis", true).apply()
        prefs!!.edit().putBoolean("is_new_testupadte_attemptedtest", true).apply()
        var paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(userCache!!.token, "token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
        paramsBuilder.addIfNotNull(courseId, "CourseId")
        paramsBuilder.addIfNotNull(quizId, "QuizId")
        var params = CommonParams(paramsBuilder)
        RestClient.getApiService().getTestResult(params.getMap())
            .enqueue(object :
                ResponseResolver<QuizResultStats?>(activity, true, true, "getTestResult", params.toString()) {
                override fun success(responses: QuizResultStats?) {

                    // The questions come from the test player's list, not from this response; a
                    // result opened from elsewhere fetches them as the player does. Without
                    // questions the screen offers only a dialog that closes the activity.
                    if (attempts == null) {
                        // Holds this resolver so the nested solutions callback can rerun the same
                        // success with the original response, or forward an error to this
                        // onApiError. The solutions request reuses the same parameter map.
                        val stats = this
                        RestClient.getNewApiInterface().getSolutions(params.getMap()).enqueue(object : ResponseResolver<ArrayList<Question>>(activity, "Test_Solutions", params.toString()) {
                            override fun success(solutions: ArrayList<Question>) {
                                // Each Question maps to a TestQuestion built from its score,
                                // positive marks, status and level, in that order.
                                attempts = ArrayList(solutions.map { TestQuestion(it.score, it.positiveMarks, it.status, it.level) })
                                stats.success(responses)
                            }

                            override fun onApiError(error: APIError) = stats.onApiError(error)
                        })
                        return
                    }
                    if (attempts!!.isEmpty()) {
                        // Closes any progress dialog left open before showing the error.
                        ProgressDialogHelper.dismissProgressDialog()

                        MessageDialog(activity)
                            .showTitledMessageDialog(null,
                                getString(R.string.something_went_wrong),
                                getString(R.string.okay),
                                false, object : MessageDialog.ConfirmCallback {
                                    override fun onConfirm() {
                                        // The dialog can outlive the fragment; once the fragment
                                        // is detached, confirming does nothing.
                                        if (!isAdded)
                                            return
                                        activity!!.finish()
                                    }
                                })
                        return
                    }
                    bindResultStats(this@QuizScoreFragment, responses)
                    binding2!!.placeholder.root.visibility = View.GONE
                    binding2!!.mScroll.visibility = View.VISIBLE
                    if (showPopup) {
                        showCongratsDialog(this@QuizScoreFragment)
                    }
                }

                // Same error handling as fetchPracticeStats: a retry row without a connection, the
                // server message otherwise.
                override fun onApiError(error: APIError) {
                    if (error.isNoInternet) {
                        binding2!!.placeholder.llRetry.visibility = View.VISIBLE
                    } else {
                        binding2!!.placeholder.tvPlaceholderMessage.text = error.message
                        binding2!!.placeholder.llRetry.visibility = View.GONE
                    }
                    binding2!!.placeholder.progressWheel.stopSpinning()
                    binding2!!.placeholder.progressWheel.visibility = View.GONE
                }
            })
    }

    /**
     * Picks the follow-up section from the score fields. Below 70, it shows up to three content
     * items of type v, t or p from docsVideos in lUpNext1, falling back to showUpNext when none
     * match; at 70 or more it goes straight to showUpNext. The analysis and comparison cards then
     * stay open only when both percentage and scorePercentage are at least 50; otherwise they
     * collapse behind View detailed analysis.
     */
    fun updateImprovement() {
        if (scorePercentage < 70) {

            if (binding2 != null && activity != null) {
                binding2!!.lUpNext1.root.visibility = View.VISIBLE
                if (suggestionTitle == null || suggestionTitle === "")
                    binding2!!.lUpNext1.tvSubTitle.visibility = View.GONE

                binding2!!.lUpNext2.root.visibility = View.GONE

                if (docsVideos != null) {
                    analytics!!.logEvent("TestResultScr_docvid_improve_view", null)
                    binding2!!.lUpNext1.root.visibility = View.VISIBLE
                    binding2!!.lUpNext1.tvDescription.visibility = View.GONE

                    val temp = ArrayList<ContentPageList>()
                    for (i in docsVideos!!.indices) {
                        val docsVideosData = docsVideos!![i]

                        // The check runs before adding, so the list stops at three. With items of
                        // type v, d, t, p and v, only v, t and p are kept.
                        if (temp.size == 3)
                            break

                        if (docsVideosData.contentType.equals("v", ignoreCase = true) ||
                            docsVideosData.contentType.equals("t", ignoreCase = true) ||
                            docsVideosData.contentType.equals("p", ignoreCase = true)
                        )
                            temp.add(docsVideosData)
                    }

                    // With no matching item, llNext3 is shown and showUpNext hides lUpNext1,
                    // replacing this section.
                    if (temp.size == 0) {
                        binding2!!.llNext3.root.visibility = View.VISIBLE

                        showUpNext()
                    }

                    val theme = CommonUtil.getThemeMode(hostActivity)
                    if (activity != null) {
                        val uiMode = hostActivity!!.resources.configuration.uiMode
                        theme.equals("dark_mode_yes", ignoreCase = true)
                    }

                    val adapter = ContentPageAdapter(activity,
                        QuizScoreItemClickListener(this, temp), temp)

                    binding2!!.lUpNext1.rvContent.layoutManager = LinearLayoutManager(activity)
                    binding2!!.lUpNext1.rvContent.adapter = adapter
                    binding2!!.lUpNext1.tvViewAll.visibility = View.VISIBLE
                } else {
                    binding2!!.lUpNext1.tvViewAll.visibility = View.GONE
                    binding2!!.lUpNext1.divider.visibility = View.GONE
                    binding2!!.lUpNext1.tvSubTitle.visibility = View.GONE
                }
                // View all moves TestResultActivity's pager to page 1; the cast requires that
                // host.
                binding2!!.lUpNext1.tvViewAll.setOnClickListener {
                    (activity as TestResultActivity).binding.viewPager.currentItem = 1
                }

            }
        } else {
            binding2!!.llNext3.root.visibility = View.VISIBLE
            showUpNext()
        }

        if (!(percentage < 50) && scorePercentage >= 50) {
            binding2!!.llViewDetailedAnalysis.visibility = View.GONE
            binding2!!.cvAnalysis.visibility = View.VISIBLE
        } else {
            binding2!!.llViewDetailedAnalysis.visibility = View.VISIBLE
            binding2!!.cvAnalysis.visibility = View.GONE
            binding2!!.llEasyMedium.root.visibility = View.GONE
            binding2!!.llComparison.root.visibility = View.GONE
        }
    }

    /**
     * Lists the items that follow the current one in docsVideos, at most three. From position 2 in
     * a list of 10, it takes indexes 3, 4 and 5, and the -1 default from onCreate starts at index
     * 0. When position is the last index, or docsVideos is null, the section is hidden.
     */
    fun showUpNext() {
        if (binding2 == null || activity == null) return
        binding2!!.lUpNext1.root.visibility = View.GONE

        binding2!!.lUpNext2.root.visibility = View.VISIBLE

        if (docsVideos != null && this.position != docsVideos!!.size - 1) {
            binding2!!.lUpNext2.root.visibility = View.VISIBLE
            binding2!!.lUpNext2.tvHeading.text = hostActivity!!.resources.getString(R.string.up_next)
            binding2!!.lUpNext2.tvSubTitle.visibility = View.GONE
            binding2!!.lUpNext2.tvDescription.visibility = View.GONE

            val data = ArrayList<ContentPageList>()
            var i = this.position + 1
            while (i < this.position + 4 && i < docsVideos!!.size) {
                data.add(docsVideos!![i])
                i++
            }
            val theme = CommonUtil.getThemeMode(hostActivity)

            // A position past the end yields no items, which hides the section; the empty adapter
            // is still set.
            if (data.size == 0)
                binding2!!.lUpNext2.root.visibility = View.GONE

            if (hostActivity != null) {
                val uiMode = hostActivity!!.resources.configuration.uiMode
                theme.equals("dark_mode_yes", ignoreCase = true)
            }

            // ContentClickListener gets the same list the adapter shows, so a tapped index maps to
            // the same item in data.
            val adapter = ContentPageAdapter(activity,
                ContentClickListener(this, data, 0), data)
            binding2!!.lUpNext2.rvContent.layoutManager = LinearLayoutManager(activity)
            binding2!!.lUpNext2.rvContent.adapter = adapter
        } else {
            binding2!!.lUpNext2.tvViewAll.visibility = View.GONE
            binding2!!.lUpNext2.root.visibility = View.GONE
        }

        binding2!!.lUpNext2.tvViewAll.setOnClickListener {
            (activity as TestResultActivity).binding.viewPager.currentItem = 1
        }

    }

    /**
     * Stores got_scholarship so that bindResultStats does not show the banner again on later
     * results.
     */
    fun showScholarshipBanner() {
        binding2!!.llScholarship.root.visibility = View.VISIBLE
        prefs!!.edit().putBoolean("got_scholarship", true).apply()
    }

    /**
     * Reads every argument into fields. Without arguments, all fields keep their defaults,
     * including a null docsVideos and a null attempts. The key isPractise feeds isPractice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            quizName = arguments!!.getString("quizName", "")
            isIncorrect = arguments!!.getBoolean("isIncorrect", false)
            courseId = arguments!!.getString("courseId", "")
            quizId = arguments!!.getString("quizId", "")
            quizGuid = arguments!!.getString("quizGuid", "")
            showPopup = arguments!!.getBoolean("showPopup", false)
            subCourseId = arguments!!.getString("subCourseId", "")
            isPractice = arguments!!.getBoolean("isPractise", false)
            isInfinity = arguments!!.getBoolean("isInfinity", false)
            timeTaken = arguments!!.getLong("timeTaken", 0)
            attempts = TestResultActivity.questions
            // The player's list is for the result it opens next; a later result fetches its own.
            TestResultActivity.questions = null
            // Defaults to -1, so showUpNext starts with the first item when no position was given.
            position = arguments!!.getInt("position", -1)
            courseName = arguments!!.getString("courseName", "")
            if(arguments!!.getBoolean("isShowInfo"))
                showInfo = true
            val gson = Gson()
            // The default is an empty JSON list, so a missing argument parses to an empty list
            // rather than null.
            docsVideos = gson.fromJson(arguments!!.getString("docsVideosList",
                gson.toJson(ArrayList<ContentPageList>())), DocsVideosTypeToken().type)
        }
    }

    /**
     * Order matters here. Preferences, fonts, the user cache and analytics are set up before any
     * view wiring reads them. The handler exists before the first request, and the request starts
     * before the daily counter logic and showContinueLearning run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                       savedInstanceState: Bundle?): View? {
        var view =
            inflater.inflate(R.layout.fragment_quiz_score, container, false)
        binding2 = FragmentQuizScoreBinding.bind(view)

        hostActivity = activity
        prefs =
            PreferenceManager.getDefaultSharedPreferences(hostActivity!!)
        levelPrefs = activity!!.getSharedPreferences("user_level", Context.MODE_PRIVATE)
        // 23 stored correct answers give correctInLevel 3 and levelRemaining 7.
        correctInLevel = levelPrefs!!.getInt("correct_answers", 0) % 10

        levelRemaining = 10 - correctInLevel

        blackTypeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_black.ttf")
        boldTypeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
        regularTypeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")

        catId = prefs!!.getString("catId", "0")
        catName = prefs!!.getString("catName", "0")
        userCache = UserCacheManager(activity)
        userData = userCache!!.userData
        analytics = FirebaseAnalytics.getInstance(hostActivity!!)
        // An empty courseId falls back to the account-wide subscription; otherwise the
        // subscription of that course decides.
        if (TextUtils.isEmpty(courseId))
            isPaidUser = userCache!!.isSubscribed
        else
            isPaidUser = CommonUtil.isCourseSubscribed(userCache, courseId)
        isActiveUser = userData != null && userData!!.isPremium
        /**
         * for ratings and feedback view
         */
        val okay = view?.findViewById<TextView>(R.id.tvOkay)
        val notNow = view?.findViewById<TextView>(R.id.tvNotNow)
        // Premium users do not see the reattempt banner. Its Get unlimited button opens the
        // payment screen with source "Attempted Tests".
        if (isActiveUser)
            binding2!!.reattemptTest.clReattemptTest.visibility = View.GONE
        else
            binding2!!.reattemptTest.clReattemptTest.visibility = View.VISIBLE
        binding2!!.reattemptTest.tvGetUnlimited.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("source", "Attempted Tests")
                bundle.putBoolean("loader_icon_Invisible", true)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                analytics!!.logEvent("TestResultScr_unlimited_atmpt_bnr", null)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })

       if(showInfo)
           binding2!!.LLattemptInst.visibility = View.VISIBLE

        // Tapping the scholarship banner opens a bottom sheet with the user's first name and a
        // coupon message naming catName, and starts pulsing animations on three stars.
        binding2!!.llScholarship.root.setOnClickListener {
            val context: FragmentActivity = requireActivity()
            val dialog = BottomSheetDialog(context)
            val subHeading =
                "Use code <b>SCLH248</b> to avail the scholarship discount  boost your <b>$catName</b>" +
                        " preparation now!"
            val view = layoutInflater.inflate(R.layout.dialog_congratulations_scholarship, null, false)

            val cvBackground: CardView = view.findViewById(R.id.cvBackground)
            val ivGiftIng: ImageView = view.findViewById(R.id.ivGiftIng)
            val ivStar1: ImageView = view.findViewById(R.id.ivStar1)
            val ivStar2: ImageView = view.findViewById(R.id.ivStar2)
            val ivStar3: ImageView = view.findViewById(R.id.ivStar3)
            val tvContinue: TextView = view.findViewById(R.id.tvContinue)
            val tvHeading: TextView = view.findViewById(R.id.tvHeading)
            val tvSubHeading: MaterialTextView = view.findViewById(R.id.tvSubHeading)
            // The root of the dialog layout must be a LinearLayout; the cast throws otherwise.
            val llSuccessLayout: LinearLayout = view as LinearLayout
            // Each path runs from scale 1.0 to a larger scale on both axes, 2.6, 1.8 and 1.5 for
            // the three stars, so the stars grow by different amounts.
            val bezier = Path()
            bezier.moveTo(1.0f, 1.0f)
            bezier.lineTo(2.6f, 2.6f)
            animateIcon(ivStar3,bezier)
            val bezier2 = Path()
            bezier2.moveTo(1.0f, 1.0f)
            bezier2.lineTo(1.8f, 1.8f)
            animateIcon(ivStar2,bezier2)
            val bezier3 = Path()
            bezier3.moveTo(1.0f, 1.0f)
            bezier3.lineTo(1.5f, 1.5f)
            animateIcon(ivStar1,bezier3)


            tvSubHeading.text = Html.fromHtml(subHeading)
            // userData must be non-null here; the !! throws otherwise.
            tvHeading.text = "Congratulations ${userData!!.firstName}!"

            tvContinue.setOnClickListener(ScholarshipBannerClickListener(this@QuizScoreFragment, context, dialog))

            dialog.setContentView(llSuccessLayout)
            dialog.show()
        }

        prefs!!.getString("converted_earn_emoney", "")
        // Nested scrolling is off so the leaderboards move with the outer NestedScrollView instead
        // of scrolling on their own.
        binding2!!.rvFriendLeaderBoard.isNestedScrollingEnabled = false
        binding2!!.rvLeaderBoard.isNestedScrollingEnabled = false
        userName = CommonUtil.getFirstName(activity)
        if (!TextUtils.isEmpty(userName)) {
            binding2!!.tvAnalysis.text = String.format(getString(R.string.view_complete_analysis_of) + " %s", userName)
        } else {
            binding2!!.tvAnalysis.setText(R.string.view_complete_analysis)
        }
        isInfinityUser = userCache!!.isSubscribed
        // With a quiz id and outside incorrect mode, only subscribers get share score and attempt
        // again. Without a quiz id, or in incorrect mode, the analysis card opens at once and
        // share score, attempt again and continue learning are hidden.
        if (!TextUtils.isEmpty(quizId) && !isIncorrect) {
            if (isInfinityUser) {
                binding2!!.tvShareScore.visibility = View.VISIBLE
                binding2!!.llAttemptAgain.visibility = View.VISIBLE
            }
        } else {
            binding2!!.llViewDetailedAnalysis.visibility = View.GONE
            binding2!!.cvAnalysis.visibility = View.VISIBLE
            binding2!!.tvShareScore.visibility = View.GONE
            binding2!!.llAttemptAgain.visibility = View.GONE
            binding2!!.llContinueLearning.visibility = View.GONE
        }
        if (isPractice) {
            binding2!!.cvIncorrectQuestionsTest.visibility = View.GONE
        } else {
            analytics!!.logEvent("TestResultScr_practice_incrrct_bnr_view", null)
            binding2!!.cvIncorrectQuestionsTest.visibility = View.VISIBLE
        }
        // Logs each section's first appearance and toggles the host's bottom bar near the end of the page
        binding2!!.mScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            // getLocalVisibleRect returns true when any part of the view is on screen and writes
            // that part into rect, replacing the values before each next check.
            binding2!!.mScroll.getHitRect(rect)
            if (binding2!!.llAttemptAgain.getLocalVisibleRect(rect) && !utilViewLogged) {
                utilViewLogged = true
                analytics!!.logEvent("TestResultScr_attempt_again_btn_view", null)
            }
            if (binding2!!.tvShareScore.getLocalVisibleRect(rect) && !shareViewLogged) {
                shareViewLogged = true
                analytics!!.logEvent("TestResultScr_share_score_view", null)
            }
            if (binding2!!.cvChallenge.getLocalVisibleRect(rect) && !challengeViewLogged) {
                challengeViewLogged = true
                analytics!!.logEvent("TestResultScr_challenge_frnd_view", null)
            }
            if (binding2!!.llLeaderBoard.getLocalVisibleRect(rect) && !leaderBoardViewLogged) {
                leaderBoardViewLogged = true
                analytics!!.logEvent("TestResultScr_LeaderBoard_view", null)
            }
            if (binding2!!.llFriendLeaderBoard.getLocalVisibleRect(rect) && !friendBoardViewLogged) {
                friendBoardViewLogged = true
                analytics!!.logEvent("TestResultScr_Friend_LeaderBoard_view", null)
            }
            if (binding2!!.tvAnalysis.getLocalVisibleRect(rect) && !analysisViewLogged) {
                analytics!!.logEvent("TestResultScr_Analysis_view", null)
                analysisViewLogged = true
            }
            if (binding2!!.emptySpace.getLocalVisibleRect(rect)) {
                // Requires the companion's resultHost to be a TestResultHost. While the empty
                // space at the bottom is visible, the host's bottom buttons are hidden and
                // isScrolledToBottom is set; otherwise the host shows them again.
                val resultActivity = (resultHost as TestResultHost).activity
                resultActivity.isScrolledToBottom = true
                resultActivity.binding.llBottomButtons.visibility = View.GONE
            } else {
                val host = resultHost as TestResultHost
                host.activity.showBottomButtons()
            }
        })

        binding2!!.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each text change shows the submit button.
            override fun afterTextChanged(s: Editable) {
                if (s.length >= 0) {

                    binding2!!.tvSubmit.visibility = View.VISIBLE
                } else {

                    binding2!!.tvSubmit.visibility = View.GONE
                }
            }
        })

        // These views share the fragment's onClick, which picks the branch by view id.
        binding2!!.cvChallenge.setOnClickListener(this)
        binding2!!.tvShareScore.setOnClickListener(this)
        notNow!!.setOnClickListener(this)
        okay!!.setOnClickListener(this)
        binding2!!.tvSubmit.setOnClickListener(this)
        binding2!!.llAttemptAgain.setOnClickListener(this)
        binding2!!.llViewDetailedAnalysis.setOnClickListener(this)
        binding2!!.tvAnalysis.setOnClickListener(this)
        binding2!!.tvViewSolution.setOnClickListener(this)
        binding2!!.placeholder.tvTryAgain.setOnClickListener(this)
        binding2!!.cvIncorrectQuestionsTest.setOnClickListener(this)
        binding2!!.unlockAnswers.tvUnlockReattempt.setOnClickListener(this)

        // The earn code from preferences is shown in bold between the two string resources; an
        // absent value leaves an empty bold part.
        binding2!!.lLearnEarnBanner.tvShareCode.text = CommonUtil.fromHtml(
            getString(R.string.share_your_code)
                    + " <b>"+prefs!!.getString("converted_earn_emoney", "")+"</b> "+ getString(R.string.for_every_friend)
        )

        binding2!!.lLearnEarnBanner.tvInviteFriends.setOnClickListener (CouponCopyListener(this))

        binding2!!.lLearnEarnBanner.tvShare.setOnClickListener (CouponShareListener(this))

        // Excellent submits 5 at once, logs the event, closes the feedback block and opens the
        // store rating; the rating card is shown again only while apprater's rating_count is below
        // 2. Average and Poor keep the rating in userRating and open the comment box with the
        // keyboard, so their submission waits for tvSubmit.
        binding2!!.rgRating.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbExcellent) {
                userRating = 5f
                submitRating("", 5f)
                val sharedPrefsStat = activity!!.getSharedPreferences("apprater", Context.MODE_PRIVATE)
                val params = Bundle()
                params.putString("Screen_Name", "Quiz Result Screen")
                analytics!!.logEvent("PlayStore_Rating_Shown", params)
                binding2!!.llFeedback.visibility = View.GONE
                CommonUtil.openPlayStoreRating(hostActivity, prefs!!)
                if (sharedPrefsStat.getInt("rating_count", 0) < 2) {
                    binding2!!.rating.root.visibility = View.VISIBLE
                    binding2!!.rgRating.visibility = View.GONE
                    binding2!!.tvFeedbackTitle.text = getString(R.string.what_did_u_not_like)
                } else {
                    binding2!!.llFeedback.visibility = View.GONE
                }
            }
            if (checkedId == R.id.rbAverage) {
                userRating = 3f
                binding2!!.rgRating.visibility = View.GONE
                binding2!!.llComment.visibility = View.VISIBLE
                binding2!!.etComment.requestFocus()
                CommonUtil.showKeyboard(activity, binding2!!.etComment)
            }
            if (checkedId == R.id.rbPoor) {
                userRating = 1f
                binding2!!.rgRating.visibility = View.GONE
                binding2!!.llComment.visibility = View.VISIBLE
                binding2!!.etComment.requestFocus()
                CommonUtil.showKeyboard(activity, binding2!!.etComment)
            }
        }

        // Created before the first fetch, since a successful fetchTestResult can reach
        // showCongratsDialog, which posts on this handler.
        handler = Handler()
        // Non-practice results use fetchTestResult. Practice with a quiz id uses
        // fetchPracticeStats, and practice without one uses fetchDynamicStats.
        if (!isPractice) {
            fetchTestResult("")
        } else {
            if (!TextUtils.isEmpty(quizId)) {
                fetchPracticeStats()
            } else {
                fetchDynamicStats()
            }
        }
        // isInfinityUser is also set before the share and attempt-again visibility check above.
        isInfinityUser = userCache!!.isSubscribed
        // Integer division by 60: a stored 600 gives 10, which meets the threshold below, while
        // 599 gives 9.
        val streak = activity!!.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)
            .getLong("streak_duration", 0) / 60
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity!!)
        val activationPreferences = LinkedHashMap<String, Boolean>()
        activationPreferences["user_activation_read_doc"] = preferences.getBoolean("user_activation_read_doc", false)
        activationPreferences["user_activation_attempt_test"] = preferences.getBoolean("user_activation_attempt_test", false)
        activationPreferences["user_activation_watch_video"] = preferences.getBoolean("user_activation_watch_video", false)
        activationPreferences["user_activation_dynamic_test"] = preferences.getBoolean("user_activation_dynamic_test", false)
        activationPreferences["user_activation_explore_course"] = preferences.getBoolean("user_activation_explore_course", false)
        activationPreferences["user_activation_course"] = preferences.getBoolean("user_activation_course", false)
        // The loop reads each key from preferences again, so activatedCount is the number of the
        // six flags that are true, and reaching 6 means all of them are set.
        var activatedCount = 0
        for (key in activationPreferences.keys) {
            if (preferences.getBoolean(key, false)) {
                activatedCount++
            }
        }
        // The correct-answers card needs all six activation flags and a streak of at least 10. Its
        // text uses levelRemaining, and its click picks the screen from the level read here.
        if (activatedCount >= 6 && streak >= 10) {
            analytics!!.logEvent("TestResultScr_correct_answer_level_view", null)
            val level = levelPrefs!!.getInt("test", 0)
            binding2!!.llCorrectAnswer.tvCorrectAnswers.text = (getString(R.string.view) + " " + levelRemaining + " " + getString(R.string.more_correct_answers))
            binding2!!.llCorrectAnswer.cvCorrectAnswers.visibility = View.VISIBLE
            binding2!!.llCorrectAnswer.cvCorrectAnswers.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    analytics!!.logEvent("TestResultScr_correct_answer_levl_attmpt", null)
                    if (level < 4) {
                        startActivity(Intent(activity, RecommendedTestActivity::class.java))
                    } else {
                        startActivity(Intent(activity, UnAttemptedTestActivity::class.java))
                    }

                }
            })
        } else {
            binding2!!.llCorrectAnswer.cvCorrectAnswers.visibility = View.GONE
        }

        // Paid users see no price banner; others can open the payment screen from it.
        if (isPaidUser) {
            binding2!!.llPremiumPrice.visibility = View.GONE
        } else
            binding2!!.llPremiumPrice.visibility = View.VISIBLE

        binding2!!.llPremiumPrice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("courseId", courseId)
                bundle.putString("source", "ValmeRix Pricing Content Tab")
                bundle.putInt("bundleId", bundleId)
                analytics!!.logEvent("TestResultScr_ViewPlans_bnr", null)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        // A one-element array lets the click lambda update the count it captured; each tap writes
        // the new total to practiceOpenCount.
        val practiceOpenCount = intArrayOf(prefs!!.getInt("practiceOpenCount", 0))
        binding2!!.lUpNext1.tvPractice.setOnClickListener {
            practiceOpenCount[0]++
            prefs!!.edit().putInt("practiceOpenCount", practiceOpenCount[0]).apply()
        }
        // The second Practice button clicks the first, so taps on either are counted through the
        // same listener.
        binding2!!.llNext3.tvPractice.setOnClickListener {
            binding2!!.lUpNext1.tvPractice.performClick()
        }
        val calendar = Calendar.getInstance()
        // A day key built from year, month and day without zero padding; MONTH is zero-based,
        // hence the + 1.
        val otherDay = "" + calendar[Calendar.YEAR] + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DAY_OF_MONTH]
        // The count is 1 and the stored day is today only when one test was already recorded
        // today. So this fires on the second test of the day, scheduling notification 485 of type
        // 1030.
        if (showPopup && prefs!!.getInt("countStoredForTest", 0) == 1 && prefs!!.getString("dayStoredForTest", "") == otherDay) {
            scheduleScoreNotification(activity!!, 1030, 485, "You attempted 2 tests today, Keep practicing to improve your exam score. Tap to take the next challenge")
            prefs!!.edit().putString("dayStoredForTest", otherDay).apply()
        }

        // The counter resets to 1 on a new day and otherwise goes up by one. dayStoredForTest is
        // written on the reset, so the next reset depends on that date.
        if (showPopup && !prefs!!.getString("dayStoredForTest", "")!!.equals(otherDay)) {
            prefs!!.edit().putInt("countStoredForTest", 1).putString("dayStoredForTest", otherDay).apply()
        } else if (showPopup) {
            // Trace: the first test of a day resets the count to 1 with today's date. The second
            // sees 1 and today, schedules the reminder above, then increments the count to 2. The
            // third neither schedules nor resets, and the count becomes 3.
            prefs!!.edit().putInt("countStoredForTest", prefs!!.getInt("countStoredForTest", 0) + 1).apply()
        }
        showContinueLearning()
        return view
    }


    /**
     * Dismisses the incorrect-questions dialog so its window does not outlive the fragment.
     */
    override fun onDestroy() {
        if(bottomSheetDialog!=null)
        bottomSheetDialog!!.dismiss()
        super.onDestroy()
    }



    override fun onResume() {
        super.onResume()
        // Missing values fall back to "99" and "₹", giving " ₹99 per month". It runs on each
        // resume, so a price saved meanwhile shows on return.
        val perMonthCost = prefs!!.getString("per_month_cost", "99")
        val currency = prefs!!.getString("total_emoney_currency", "₹")
        binding2!!.tvPmonthPrice.text = " $currency$perMonthCost per month"
    }

    /**
     * Drives SCALE_X from the path's x and SCALE_Y from its y, so the diagonal paths in
     * onCreateView scale evenly. REVERSE with repeatCount 65 gives 66 runs of 610 ms, about 40
     * seconds of pulsing with a linear interpolator.
     */
    fun animateIcon(view: ImageView, path: Path){
        val animator = ObjectAnimator.ofFloat<View>(view, View.SCALE_X, View.SCALE_Y, path)
        animator.interpolator = AnimationUtils.loadInterpolator(activity,
            android.R.interpolator.linear)
        animator.repeatCount = 65
        animator.duration = 610
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()
    }
    @SuppressLint("ApplySharedPref")
    override fun onPause() {
        super.onPause()
    }

    /**
     * Marker type for the companion's resultHost; the scroll listener casts it to TestResultHost.
     */
    interface ResultHost

    /**
     * Rows for a leaderboard list. The row whose entry id equals the current user's id, ignoring
     * case, uses the black typeface; others use the regular one. A null list shows zero rows, and
     * the callback gets the row index on tap.
     */
    inner class LeaderBoardAdapter(val entries: ArrayList<LeaderboardEntry>?, val callback: ItemClickListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
            val viewHolder = holder as LeaderBoardViewHolder
            val entry = entries!![index]
            // Requires the cached profile in userData; the !! throws without it.
            val isCurrentUser = userData!!.userId.toString().equals(entries[index].id, ignoreCase = true)
            val tvName = viewHolder.tvName
            val tvScore = viewHolder.tvScore
            val tvRank = viewHolder.tvRank
            if (isCurrentUser) {
                tvRank.typeface = blackTypeface
                tvScore.typeface = blackTypeface
                tvName.typeface = blackTypeface
            } else {
                tvRank.typeface = regularTypeface
                tvScore.typeface = regularTypeface
                tvName.typeface = regularTypeface
            }
            tvRank.text = entry.rank
            tvScore.text = entry.score
            tvName.text = entry.name
            viewHolder.itemView.setOnClickListener { callback?.onItemClick(index, it) }
            if (!TextUtils.isEmpty(entry.image)) {
                // Pictures are requested over https with spaces replaced by +, fitted and
                // center-cropped, showing the placeholder icon until they load.
                val imageUrl = entry.image.replace("http:", "https:")
                val requestCreator = com.squareup.picasso.Picasso.get().load(imageUrl.replace(" ", "+"))
                requestCreator.placeholder(R.mipmap.user_icon_placeholder)
                requestCreator.fit()
                requestCreator.centerCrop()
                requestCreator.into(viewHolder.ivProfilePic, null)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(this@QuizScoreFragment.activity)
                .inflate(R.layout.item_view_leaderboard, parent, false)
            return LeaderBoardViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return entries?.size ?: 0
        }

        inner class LeaderBoardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvRank: TextView = view.findViewById(R.id.tvRank)
            val tvName: TextView = view.findViewById(R.id.tvName)
            val tvScore: TextView = view.findViewById(R.id.tvScore)
            val ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
        }
    }

    /**
     * callback and resultHost are static, so they are shared by every instance and stay set until
     * replaced.
     */
    companion object {

        @JvmField
        var callback: QuizCallback? = null

        @JvmField
        var resultHost: ResultHost? = null

        /**
         * Fills the whole score page from the attempts list and the optional server stats. Local
         * counts give the labels, accuracy, score, percentage and suggestion; responses add rank,
         * percentile and comparisons with averages, and a null response hides those rows. It
         * returns at once if the fragment is detached, and it dereferences attempts, so callers
         * must have a non-null list.
         */
        @JvmStatic
        fun bindResultStats(f: QuizScoreFragment, responses: QuizResultStats?) {
            if (!f.isAdded)
                return
            f.binding2!!.placeholder.progressWheel.stopSpinning()
            f.binding2!!.placeholder.progressWheel.visibility = View.GONE
            f.binding2!!.placeholder.rlPlaceholder.visibility = View.GONE
            // A result opened later has no time from the player: the attempt's own comes with the stats.
            if (f.timeTaken == 0L && !TextUtils.isEmpty(responses?.timeTaken))
                f.timeTaken = responses!!.timeTaken.toDouble().toLong()

            // Statuses are counted as the code reads them: 5 into Correct, 55 into Incorrect, 99,
            // 5 and 55 into attempted, and 9 and 99999 into Unattempted. A status outside these
            // lists is counted in none.
            var correctCount = 0
            for (i in f.attempts!!.indices) {
                if (f.attempts!![i].status == 5) {
                    correctCount++
                }
            }
            var incorrectCount = 0
            for (i in f.attempts!!.indices) {
                if (f.attempts!![i].status == 55) {
                    incorrectCount++
                }
            }
            var attempted = 0
            for (i in f.attempts!!.indices) {
                if (f.attempts!![i].status == 99 || f.attempts!![i].status == 5 || f.attempts!![i].status == 55) {
                    attempted++
                }
            }
            var unattempted = 0
            for (i in f.attempts!!.indices) {
                if (f.attempts!![i].status == 9 || f.attempts!![i].status == 99999) {
                    unattempted++
                }
            }

            // Counts under 10 get a leading zero, so "7 Correct" becomes "07 Correct", and the
            // number before the space is set in bold.
            var txtAcc = "$correctCount Correct"
            if (correctCount < 10) {
                txtAcc = "0$txtAcc"
            }
            val correctText = SpannableString(txtAcc)
            correctText.setSpan(
                CustomTypefaceSpan(f.boldTypeface),
                0, txtAcc.indexOf(" "), 0
            )
            f.binding2!!.tvCorrectPercentage.text = correctText

            var txtWAcc = "$incorrectCount Incorrect"
            if (incorrectCount < 10) {
                txtWAcc = "0$txtWAcc"
            }
            val incorrectText = SpannableString(txtWAcc)
            incorrectText.setSpan(
                CustomTypefaceSpan(f.boldTypeface),
                0, txtWAcc.indexOf(" "), 0
            )
            f.binding2!!.tvIncorrectPercentage.text = incorrectText

            var txtUnAttempted = "$unattempted Unattempted"
            if (unattempted < 10) {
                txtUnAttempted = "0$txtUnAttempted"
            }
            val unAttemptedText = SpannableString(txtUnAttempted)
            unAttemptedText.setSpan(
                CustomTypefaceSpan(f.boldTypeface),
                0, txtUnAttempted.indexOf(" "), 0
            )
            f.binding2!!.tvUnattemptedPercentage.text = unAttemptedText
            f.bindDifficultyStats(DifficultyStats(f.attempts!!))


            // Whole-number percent of correct among attempted, truncated: 7 correct of 9 attempted
            // gives 700 / 9 = 77. No attempted questions give 0.
            val accuracy = if (attempted != 0)
                correctCount * 100L / attempted
            else
                0L

            f.binding2!!.rlAccuracy.visibility = View.VISIBLE
            f.binding2!!.tvAccuracy.text = "$accuracy%"
            f.binding2!!.tvAverageAccuracy.visibility = View.GONE

            // Same sums as fetchDynamicStats: marksObtained for each question, and maxMarks only
            // when it is numeric.
            var totalScore = 0.0
            var maxScore = 0.0
            for (i in f.attempts!!.indices) {
                totalScore += f.attempts!![i].marksObtained
                if (CommonUtil.isNumber(f.attempts!![i].maxMarks)) {
                    maxScore += f.attempts!![i].maxMarks.toDouble()
                }
            }
            // totalScoreText and maxScoreText both go through decimalFormat, for example "7" and
            // "10". The share message uses both values.
            f.totalScoreText = f.decimalFormat.format(totalScore)
            f.maxScoreText = f.decimalFormat.format(maxScore)
            // With a zero maximum, the score text is left as it was. Otherwise it reads "7 / 10":
            // the part up to and including the slash is 1.4 times larger, and the part before the
            // slash is in the black typeface.
            if (maxScore != 0.0) {
                val txt = String.format(
                    "%s / %s", f.decimalFormat.format(totalScore),
                    f.decimalFormat.format(maxScore)
                )
                val styledScore = SpannableString(txt)
                styledScore.setSpan(RelativeSizeSpan(1.4f), 0, txt.indexOf("/") + 1, 0)
                styledScore.setSpan(CustomTypefaceSpan(f.blackTypeface), 0, txt.indexOf("/"), 0)
                f.binding2!!.tvTotalScore.text = styledScore
            }

            // Comparing formatted strings treats scores as equal after rounding to two decimals,
            // so 9.999 and 10 both read "10". Full marks hide the incorrect-questions banner and
            // set isFullMarks.
            if (f.decimalFormat.format(totalScore) == f.decimalFormat.format(maxScore)) {
                f.binding2!!.cvIncorrectQuestionsTest.visibility = View.GONE
                f.prefs!!.edit().putBoolean("isFullMarks", true).apply()
            }

            // 7 out of 10 gives 70.0.
            val percentage = totalScore * 100 / maxScore

            // A zero or negative total shows "0%".
            if (totalScore <= 0) {
                f.binding2!!.tvPercentage.text = "0%"
            } else {
                f.binding2!!.tvPercentage.text = String.format("%s%%", f.decimalFormat.format(percentage))
            }

            f.binding2!!.rlPercentage.visibility = View.VISIBLE

            // Integer division truncates, so 3 unattempted out of 7 questions gives 42, not 42.86;
            // an empty attempts list gives 0.
            val unAttemptedPercentage = if (f.attempts!!.isEmpty()) 0 else unattempted * 100 / f.attempts!!.size

            f.binding2!!.tvSuggestionHeader.text = "Hey, ${f.userName}!"

            // Leaving half or more of the questions unattempted always gives the attempt-more
            // message, whatever the score. Otherwise the bands start at 90, 70, 50 and 20. The
            // 90-and-above and 70-to-90 bands also show the scholarship banner to unpaid users who
            // have not had it yet.
            if (unAttemptedPercentage < 50) {
                if (percentage >= 90) {
                    if (!f.isPaidUser && !f.prefs!!.getBoolean("got_scholarship", false)) {
                        f.showScholarshipBanner()
                    }
                    f.binding2!!.tvSuggestionText.text = f.getString(R.string.brilliant_attempt)
                    f.binding2!!.ivSuggestionIcon.setImageResource(R.drawable.ic_suggest5)

                } else if (percentage >= 70) {
                    f.prefs!!.getBoolean("got_scholarship", false)
                    if (!f.isPaidUser && !f.prefs!!.getBoolean("got_scholarship", false)) {
                        f.showScholarshipBanner()
                    }
                    f.binding2!!.tvSuggestionHeader.text = "Good work ${f.userName}!"
                    f.binding2!!.tvSuggestionText.text = f.getString(R.string.just_a_little_away)
                    f.binding2!!.ivSuggestionIcon.setImageResource(R.drawable.ic_suggest4)

                } else if (percentage >= 50) {
                    f.binding2!!.tvSuggestionText.text = f.getString(R.string.not_a_bad_attempt)
                    f.binding2!!.ivSuggestionIcon.setImageResource(R.drawable.ic_suggest3)

                } else if (percentage >= 20) {
                    f.binding2!!.tvSuggestionText.text = f.getString(R.string.people_who_keep_trying)
                    f.binding2!!.ivSuggestionIcon.setImageResource(R.drawable.ic_suggest2)

                } else {
                    f.binding2!!.tvSuggestionText.text = f.getString(R.string.dont_wry_abt_this)
                    f.binding2!!.ivSuggestionIcon.setImageResource(R.drawable.ic_suggest6)

                }
            } else {
                f.binding2!!.tvSuggestionText.text = f.getString(R.string.attempt_more_to_improve_score)
                f.binding2!!.ivSuggestionIcon.setImageResource(R.drawable.ic_suggest1)

            }
            if (responses != null) {
                val strAcy = responses.rank
                val strTotal = responses.totalStudents

                // Rank reads like "12/340", with the rank enlarged 1.27 times and in black; if
                // either part is empty, the rank row is hidden.
                if (!TextUtils.isEmpty(strAcy) && !TextUtils.isEmpty(strTotal)) {
                    val txtt = String.format("%s/%s", strAcy, strTotal)
                    val strr = SpannableString(txtt)
                    strr.setSpan(RelativeSizeSpan(1.27f), 0, txtt.indexOf("/"), 0)
                    strr.setSpan(CustomTypefaceSpan(f.blackTypeface), 0, txtt.indexOf("/"), 0)
                    f.binding2!!.tvRank.text = strr
                    f.binding2!!.rlRank.visibility = View.VISIBLE
                } else {
                    f.binding2!!.rlRank.visibility = View.GONE

                }

                val strPer = responses.percentile
                if (!TextUtils.isEmpty(strPer)) {
                    f.binding2!!.tvPercentile.text = strPer
                    val ahead = 100.0 - strPer.toDouble()

                    f.binding2!!.tvAveragePercentile.text =
                        CommonUtil.fromHtml("<b>" + f.decimalFormat.format(ahead) + "%</b> of all students are ahead of you")
                    f.binding2!!.rlPercentile.visibility = View.VISIBLE
                } else {
                    f.binding2!!.rlPercentile.visibility = View.GONE
                }

                val strAccuracy = responses.averageAccuracy
                if (!TextUtils.isEmpty(strAccuracy)) {
                    // Compares the local accuracy with the server average. 77 against 70.5 gives
                    // 6.5, shown as 6.5% more; 60 against 70.5 shows 10.5% less; equal values hide
                    // the line. Without an average, fixed messages are chosen for up to 40, below
                    // 80, and the rest.
                    val low = accuracy - strAccuracy.toDouble()

                    if (low > 0) {
                        f.binding2!!.tvAverageAccuracy.visibility = View.VISIBLE
                        f.binding2!!.tvAverageAccuracy.text =
                            f.getString(R.string.ur_percentage_is) + " " + f.decimalFormat.format(
                                low
                            ) + "% " + f.getString(
                                R.string.more_than_avg_accuracy
                            )
                    } else if (low < 0) {
                        f.binding2!!.tvAverageAccuracy.text =
                            f.getString(R.string.ur_percentage_is) + " " + f.decimalFormat.format(
                                Math.abs(low)
                            ) + "% " + f.getString(
                                R.string.less_than_avg_accuracy
                            )
                        f.binding2!!.tvAverageAccuracy.visibility = View.VISIBLE
                    } else if (low == 0.0) {
                        f.binding2!!.tvAverageAccuracy.visibility = View.GONE
                    }
                } else {
                    if (accuracy <= 40L)
                        f.binding2!!.tvAverageAccuracy.text = "Attempt more carefully & you will improve your accuracy"
                    else if (accuracy < 80L)
                        f.binding2!!.tvAverageAccuracy.text = "Good Accuracy! Let's make it even better next time."
                    else
                        f.binding2!!.tvAverageAccuracy.text = "This is a great accuracy. Keep it up!"

                    f.binding2!!.tvAverageAccuracy.visibility = View.VISIBLE
                }

                val strPercentage = responses.averagePercentage
                if (!TextUtils.isEmpty(strPercentage)) {
                    // Same comparison for the percentage against the server's average percentage;
                    // without an average, bands at 40 and 80 choose a fixed message.
                    val low = percentage - strPercentage.toDouble()

                    if (low > 0) {
                        f.binding2!!.tvAveragePercentage.visibility = View.VISIBLE
                        f.binding2!!.tvAveragePercentage.text =
                            "Your percentage is " + f.decimalFormat.format(low) + "% more than the average percentage"
                    } else if (low < 0) {
                        f.binding2!!.tvAveragePercentage.text =
                            "Your percentage is " + f.decimalFormat.format(Math.abs(low)) + "% less than the average percentage"
                        f.binding2!!.tvAveragePercentage.visibility = View.VISIBLE
                    } else if (low == 0.0) {
                        f.binding2!!.tvAveragePercentage.visibility = View.GONE
                    }
                } else {
                    if (percentage <= 40)
                        f.binding2!!.tvAveragePercentage.text =
                            "Learn more & re-attempt to improve your percentage."
                    else if (percentage > 40.0 && percentage < 80.0)
                        f.binding2!!.tvAveragePercentage.text = "This is a good score but you can do better."
                    else
                        f.binding2!!.tvAveragePercentage.text = "Great Score! Keep up the good work."

                    f.binding2!!.tvAveragePercentage.visibility = View.VISIBLE
                }

                val strTime = responses.averageTime
                if (!TextUtils.isEmpty(strTime)) {
                    // averageTime is treated as milliseconds, like timeTaken. A difference of
                    // 95000 ms reads "1m 35s greater": 1 minute and 95 minus 60 seconds. A zero
                    // difference hides the line.
                    var diff = (f.timeTaken - strTime.toDouble()).toLong()
                    if (diff > 0) {
                        if (diff < 60 * 1000)
                            f.binding2!!.tvAverageTimeTaken.text =
                                String.format(
                                    "Time taken by you is: %ds greater than the average time taken",
                                    TimeUnit.MILLISECONDS.toSeconds(diff)
                                )
                        else if (diff < 60 * 60 * 1000)
                            f.binding2!!.tvAverageTimeTaken.text =
                                String.format(
                                    "Time taken by you is: %dm %ds greater than the average time taken",
                                    TimeUnit.MILLISECONDS.toMinutes(diff),
                                    TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(diff)
                                    )
                                )
                        else if (diff > 60 * 60 * 1000)
                            f.binding2!!.tvAverageTimeTaken.text =
                                String.format(
                                    "Time taken by you is: %dh %dm %ds greater than the average time taken",
                                    TimeUnit.MILLISECONDS.toHours(diff),
                                    TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(diff)
                                    ),
                                    TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(diff)
                                    )
                                )

                        f.binding2!!.tvAverageTimeTaken.visibility = View.VISIBLE
                    } else if (diff < 0) {
                        diff = Math.abs(diff)
                        if (diff < 60 * 1000)
                            f.binding2!!.tvAverageTimeTaken.text =
                                String.format(
                                    "Time taken by you is: %ds less than the average time taken",
                                    TimeUnit.MILLISECONDS.toSeconds(diff)
                                )
                        else if (diff < 60 * 60 * 1000)
                            f.binding2!!.tvAverageTimeTaken.text =
                                String.format(
                                    "Time taken by you is: %dm %ds less than the average time taken",
                                    TimeUnit.MILLISECONDS.toMinutes(diff),
                                    TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(diff)
                                    )
                                )
                        else if (diff > 60 * 60 * 1000)
                            f.binding2!!.tvAverageTimeTaken.text =
                                String.format(
                                    "Time taken by you is: %dh %dm %ds less than the average time taken",
                                    TimeUnit.MILLISECONDS.toHours(diff),
                                    TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(diff)
                                    ),
                                    TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(diff)
                                    )
                                )

                        f.binding2!!.tvAverageTimeTaken.visibility = View.VISIBLE
                    } else
                        f.binding2!!.tvAverageTimeTaken.visibility = View.GONE
                } else {
                    // With no average time from the server, shows the time per attempted question:
                    // 300000 ms over 10 attempted gives 30000 ms, shown as 30s.
                    if (attempted != 0) {
                        val averageTime: Long = f.timeTaken / attempted
                        f.binding2!!.tvAverageTimeTaken.text =
                            "You have taken average " + TimeUnit.MILLISECONDS.toSeconds(
                                averageTime
                            ) + "s per question"
                        f.binding2!!.tvAverageTimeTaken.visibility = View.VISIBLE
                    } else f.binding2!!.tvAverageTimeTaken.visibility = View.GONE
                }
            } else {
                f.binding2!!.rlRank.visibility = View.GONE
                f.binding2!!.rlPercentile.visibility = View.GONE
                f.binding2!!.tvAverageAccuracy.visibility = View.GONE
                f.binding2!!.tvAveragePercentage.visibility = View.GONE
            }

            // Same minute and hour split as above: 3725000 ms shows "1h 2m 5s", with 62 minutes
            // minus 60 and 3725 seconds minus 3720.
            if (f.timeTaken != 0L) {
                if (f.timeTaken < 60 * 1000) {
                    f.binding2!!.tvTimeTaken.text =
                            String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(f.timeTaken))
                } else if (f.timeTaken < 60 * 60 * 1000) {
                    f.binding2!!.tvTimeTaken.text = String.format("%dm %ds",
                            TimeUnit.MILLISECONDS.toMinutes(f.timeTaken),
                            TimeUnit.MILLISECONDS.toSeconds(f.timeTaken)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(f.timeTaken))
                    )
                } else if (f.timeTaken > 60 * 60 * 1000) {
                    f.binding2!!.tvTimeTaken.text = String.format("%dh %dm %ds",
                            TimeUnit.MILLISECONDS.toHours(f.timeTaken),
                            TimeUnit.MILLISECONDS.toMinutes(f.timeTaken) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(f.timeTaken)),
                            TimeUnit.MILLISECONDS.toSeconds(f.timeTaken)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(f.timeTaken))
                    )
                }
                f.binding2!!.rlTimeTaken.visibility = View.VISIBLE
            } else {
                f.binding2!!.rlTimeTaken.visibility = View.GONE
            }

            // These sections are hidden on every bind, whatever the response holds.
            f.binding2!!.llFeedback.visibility = View.GONE
            f.binding2!!.llLeaderBoard.visibility = View.GONE

            f.binding2!!.llFriendLeaderBoard.visibility = View.GONE
        }

        /**
         * Requests the top scorers for f.quizId. The quizId and quizScoreName parameters go only
         * to TestTopScorersResolver, which handles the reply.
         */
        @JvmStatic
        fun fetchTopScorers(f: QuizScoreFragment, quizId: String, quizScoreName: String) {
            val paramsBuilder = CommonParams.Builder()
            paramsBuilder.addIfNotNull(f.userCache!!.token, "token")
            paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
            paramsBuilder.addIfNotNull(f.quizId, "QuizId")
            val params = CommonParams(paramsBuilder)
            f.userCache!!.token
            RestClient.getApiService().getTestTopScorers(params.getMap())
                .enqueue(TestTopScorersResolver(f, f.activity, params.toString(), quizId, quizScoreName))
        }

        /**
         * Schedules a reminder to retry the incorrect questions; tapping it opens TestActivity in
         * incorrect mode for this quiz. notificationId is also the request code, so scheduling
         * again with the same id replaces the earlier alarm.
         */
        @JvmStatic
        fun scheduleIncorrectReminder(f: QuizScoreFragment, activity: FragmentActivity, bodyText: String, delayMillis: Int, notificationId: Int) {
            val params = Bundle()
            params.putString("quizId", f.quizId)
            params.putString("courseId", f.courseId)
            params.putString("subCourseId", f.subCourseId)
            params.putBoolean("isIncorrect", true)
            val notificationIntent = Intent(activity, TestActivity::class.java)
            notificationIntent.putExtras(params)
            val broadcastIntent = Intent(activity, MyNotificationPublisher::class.java)
            broadcastIntent.putExtra("quizId", f.quizId)
            broadcastIntent.putExtra("courseId", f.courseId)
            broadcastIntent.putExtra("intent", notificationIntent)
            broadcastIntent.putExtra("title", "Re-attempt incorrect questions | " + f.quizName)
            broadcastIntent.putExtra("text", bodyText)
            broadcastIntent.putExtra("icon", R.drawable.test_noti)
            broadcastIntent.putExtra("notification_id", notificationId)
            broadcastIntent.putExtra("offlineNotificationTypeID", "3554")
            broadcastIntent.putExtra("offlineNotificationName", "Notif_trig_improve_weakness")
            val pendingBroadcastIntent = PendingIntent.getBroadcast(activity, notificationId, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            var futureInMillis: Long = 0
            val calendar = Calendar.getInstance()
            // The delay picks the day, and the hour is then forced to 10 with the current minute
            // kept: a delay of 86400000 ms at 18:45 targets 10:45 the next day. delayMillis is an
            // Int, so delays stop at about 24.8 days.
            futureInMillis = System.currentTimeMillis() + delayMillis
            calendar.timeInMillis = futureInMillis
            calendar[Calendar.HOUR_OF_DAY] = 10
            // Same exact-or-inexact alarm choice as scheduleScoreNotification, with the earlier
            // alarm cancelled first.
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(pendingBroadcastIntent)
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingBroadcastIntent)
                } else {
                    alarmManager!!.cancel(pendingBroadcastIntent)
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingBroadcastIntent)
                }
            } else if (alarmManager != null) {
                alarmManager.cancel(pendingBroadcastIntent)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingBroadcastIntent)
            }
        }

        /**
         * Shows the dialog_congrats bottom sheet only while the activity is alive and showPopup is
         * set. ScoreDialogDismissListener receives the fragment for when the sheet closes, and any
         * exception while showing is swallowed.
         */
        @JvmStatic
        fun showCongratsDialog(f: QuizScoreFragment) {
            val bottomSheetDialog = BottomSheetDialog(f.requireActivity())
            val view = LayoutInflater.from(f.activity).inflate(R.layout.dialog_congrats, null)
            val ivIcon = view.findViewById<ImageView>(R.id.ivIconImage)
            val tvTitle = view.findViewById<TextView>(R.id.tvContentTitle)

            bottomSheetDialog.setContentView(view)

            bottomSheetDialog.setOnDismissListener(ScoreDialogDismissListener(f))
            try {
                // isPopupShown makes the dialog show once, and a delayed task closes it after
                // 5000 ms.
                if (!f.requireActivity().isFinishing && !f.isPopupShown && f.showPopup && !f.activity!!.isDestroyed) {
                    f.isPopupShown = true
                    bottomSheetDialog.show()
                    f.handler!!.postDelayed({
                        if (bottomSheetDialog.isShowing) {
                            bottomSheetDialog.dismiss()
                        }
                    }, 5000)
                }
            } catch (e: Exception) {
            }
        }
    }
}
