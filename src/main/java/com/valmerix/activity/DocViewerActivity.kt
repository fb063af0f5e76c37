/*
 * Shows one piece of course content, either an HTML document in a WebView or a PDF, and adds
 * rating, sharing, saved-list, read-aloud, highlighting and reading-streak features around it.
 * onCreate copies the launch extras into the shared ContentViewModel and asks it for a locally
 * saved copy. It then either posts that copy or fetches the details online into
 * getContentDetailLiveData, whose observer builds the page once and then stops observing. PDF
 * links containing .pdf are downloaded to a hidden file and shown in PDFView, and other PDF
 * content opens in an embedded Drive viewer in a second WebView. onStart stamps the reading start,
 * onStop turns the elapsed time into server time-spent, a per-day streak and a saved scroll
 * position, and onBackPressed counts the distinct documents read each day.
 */
package com.valmerix.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.Course.CourseActivity
import com.valmerix.R
import com.valmerix.adapter.ContentPageAdapter
import com.valmerix.callback.ContentViewer
import com.valmerix.constant.Constants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.databinding.ContentScrollableBinding
import com.valmerix.databinding.DialogDisplaySettingsBinding
import com.valmerix.databinding.DialogDownloadSubscribedBinding
import com.valmerix.databinding.DialogFeedbackBinding
import com.valmerix.databinding.DialogReferralDemoBinding
import com.valmerix.databinding.DialogYouFoundProblemBinding
import com.valmerix.databinding.DocHeaderBinding
import com.valmerix.databinding.DocumentViewerActivityBinding
import com.valmerix.databinding.OtherOptionBinding
import com.valmerix.databinding.ViewMotionBinding
import com.valmerix.datamodels.BaseResponse
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.CourseItem
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.AppPopups
import com.valmerix.util.CircleCropTransformation
import com.valmerix.util.CommonUtil
import com.valmerix.util.DocImageDialog
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import com.valmerix.viewmodels.DiscussTabViewModel
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.stream.Collectors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Most content state lives in mContVModel. The fields here hold view bindings, gesture and
 * read-aloud progress, and per-screen flags that the observers, listeners and lifecycle methods
 * below read and change.
 */
class DocViewerActivity : Hilt_DocViewerActivity() {

    /**
     * Info sheet opened by the footer's download button. It is built once in onCreate and reused
     * for every tap.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Bound in onCreate to child views inside the motion layout include, before any observer or
     * listener uses them; reading these lateinit fields earlier throws.
     */
    lateinit var contentScrollable: ContentScrollableBinding
    lateinit var otherOption: OtherOptionBinding
    lateinit var header: DocHeaderBinding
    @JvmField
    var motionLayout: MotionLayout? = null
    lateinit var viewMotionLayout: View

    /**
     * Ids of the distinct documents the user left with back today. onBackPressed loads them from,
     * and writes them back to, the unique3Docs preference as JSON.
     */
    var recent3docIds: HashSet<String>? = null
    /**
     * Replaced on every touch event by the content WebView's touch listener, so
     * ImageDoubleTapListener can tell what element a double tap landed on.
     */
    var hitTestResult: WebView.HitTestResult? = null
    var gestureDetector: GestureDetector? = null
    var readUpdated: Boolean = false
    var isSimpleViewInflated = false
    var skipBottomPadding = false
    var pageNumberHideScheduled = false
    @JvmField
    var renderedContentHeight = 0
    var viewportHeight = 0
    @JvmField
    var currentScrollY = 0
    @JvmField
    var previousScrollY = 0
    @JvmField
    var lastTouchAction = 0
    @JvmField
    var currentStateId = 0
    var optionLayoutId = 0
    var pdfFile: File? = null
    @JvmField
    var optionsShown: Boolean = false
    var handler: Handler? = null
    /**
     * Index into contentStrings of the chunk being read aloud. It returns to INITIAL_STATE after
     * the last chunk finishes, but stopping keeps it, so a later start resumes at that chunk.
     */
    var ttsChunkIndex: Int = 0
    /**
     * Read-aloud text that speakContent splits into pieces of at most 3990 characters. It is
     * rebuilt only while ttsChunkIndex is 0.
     */
    lateinit var contentStrings: Array<String?>
    var feedbackShowCount: Int = 0
    /**
     * Holds at most nine recently viewed courses. Each update of the DiscussTabViewModel LiveData
     * clears it and refills it.
     */
    val recentlyViewedList: ArrayList<CourseItem> = ArrayList()

    /**
     * Posted with a delay by showFeedbackCountDown, so the rating panel appears only after the
     * reader has stayed on the page for that long.
     */
    val showRatingRunnable = Runnable { showRatingLayout() }

    lateinit var alertDialog: AlertDialog
    /**
     * Counts failed time-spent uploads that apiCallToSaveTimeSpent has already retried.
     */
    var streakFailures: Int = 0
    /**
     * The text-selection action mode now shown. A non-null value means its menu was already
     * customised, and onActionModeFinished clears it.
     */
    var actionMode: ActionMode? = null
    lateinit var filePermissionLauncher: ActivityResultLauncher<Intent>

    lateinit var binding: DocumentViewerActivityBinding

    /**
     * True when the content came from the local saved copy. The details observer then skips saving
     * it again, and the extra-details observer leaves Up next to the saved-copy branch.
     */
    var hasSavedContent = false
    @JvmField
    var headerShown = false

    var prefs: SharedPreferences? = null
    var baseCourseId: String = ""

    /**
     * Percentage that setupWebView turns into WebView text zoom. The display dialog changes it in
     * steps of 10 and the slider in steps of 25; onCreate replaces it with the stored doctextsize.
     */
    var textSize = 100//by default text size is 100
    /**
     * setupWebView maps 1 to light, 2 to dark and 3 to calm. onCreate replaces it with the stored
     * backgroundcolor, read with a default of 0, and for 0 setupWebView applies no theme.
     */
    var backgroundTheme = 1//by default theme check is 1, light background

    @JvmField
    val TAG = "DocViewerActivity"
    /**
     * A value of 2 keeps the Up next View all link visible even without a course id, as the Up
     * next observer checks.
     */
    var sourceType = 0

    var contentDetail: ContentItem3? = null

    val mContVModel: ContentViewModel by viewModels()

    /**
     * Saved highlight data, restored from the saved copy's selectedWebText and written back on
     * every saveContentToDatabase call. It starts empty and is only ever replaced with non-null
     * values, which the !! at the save calls relies on.
     */
    var highlightColor: String? = ""
    /**
     * Counterpart of highlightColor for removed highlights, restored from deSelectedWebText under
     * the same rules.
     */
    var undoHighlightColor: String? = ""
    /**
     * Keeps the rating submit button from sending a second request while one is in flight. Both
     * callbacks of apiCallForRating set it back to true.
     */
    var canRate = true

    /**
     * Runs toggleFooter 5 seconds after the footer is shown. The footer is visible at that point,
     * so the call hides it.
     */
    val hideOptionsRunnable = Runnable {
        toggleFooter()
    }

    val audioFocusListener: AudioManager.OnAudioFocusChangeListener = AudioFocusLogger()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonUtil.setThemeForActivity(this)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DocumentViewerActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        AppPopups.appContext = this
        viewMotionLayout = binding.viewMotion.root

        // The three sections live inside the view_motion include, so each is found under that
        // include's root and bound on its own.
        contentScrollable = ContentScrollableBinding.bind(viewMotionLayout.findViewById<View>(R.id.contentScrollable))
        otherOption = OtherOptionBinding.bind(viewMotionLayout.findViewById<View>(R.id.otherOption))
        header = DocHeaderBinding.bind(viewMotionLayout.findViewById<View>(R.id.header))
        motionLayout = ViewMotionBinding.bind(viewMotionLayout).root

        // This stub is inflated only for short non-PDF documents, as tested just below. Its
        // listener gets both the activity and the stub.
        val stub = binding.viewStubSimple
        stub.setOnInflateListener(ViewStubInflateListener(this, stub))

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The view model gets its analytics, event logger, preferences and user cache here, before
        // any of its methods are called below.
        mContVModel.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mContVModel.appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)
        mContVModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mContVModel.userCacheManager = UserCacheManager(this)
        // contentType is read before the other extras because the page-count test uses it. It
        // stays empty when the intent has no extras.
        mContVModel.contentType = intent.extras?.getString("contentType", "") ?: ""
        if (intent.extras != null) {
            // The page count arrives as text. For example "2 pages" loses "pages" before "page",
            // so no stray s is left, giving "2", which inflates the simple stub. A missing value
            // counts as 5, and a non-numeric one is only logged.
            val pageNo =
                (intent.extras?.getString("pageNo", "5") ?: "5").replace("pages", "").replace("page", "").trim()
            try {
                if (pageNo.toInt() <= 2 && !mContVModel.contentType.equals("p", true)) stub.inflate()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Absent extras leave 0 or empty strings. conId is still used below as the key for the
            // saved-copy lookup.
            mContVModel.conId = intent.extras?.getLong("conId", 0) ?: 0
            mContVModel.contentTitle = intent.extras?.getString("cntTitle", "") ?: ""
            mContVModel.guid = intent.extras?.getString("guidWithType", "") ?: ""
            baseCourseId = intent.extras?.getString("baseCourseId", "") ?: ""
            mContVModel.subCouName = intent.extras?.getString("ChapterName", "") ?: ""
            sourceType = intent.extras?.getInt("sourceType", 0) ?: 0
        }
        contentScrollable.layoutContentInfo.tvInfo.visibility = View.GONE
        otherOption.layoutRating.tvRatingTitle.text = "How much would you rate this Document?"

        motionLayout?.setTransitionListener(MotionTransitionListener(this))

        // Header transition: text content ("t") starts at progress 0, and every other type moves
        // to the end state.
        motionLayout?.setTransition(R.id.trHeader)
        if (mContVModel.contentType == "t")
            motionLayout?.progress = 0.0f
        else
            motionLayout?.transitionToEnd()

        otherOption.ivCollapse.setOnClickListener { setViewMotionLayoutForHeader() }
        // Scroll reports reach WebViewTouchListener through the WebView's scrollListener property,
        // separate from the touch listener set next.
        contentScrollable.wvContent.scrollListener = WebViewTouchListener(this)

        // keep the touched element so a double tap can open it as an image
        contentScrollable.wvContent.setOnTouchListener { v, event ->
            hitTestResult = (v as WebView).hitTestResult
            gestureDetector?.onTouchEvent(event)
            // Returning false leaves the event to the WebView, so scrolling and text selection
            // still work.
            false
        }
        // PDF content shows a loading label that is hidden after 5 seconds, whether or not loading
        // has finished.
        if (mContVModel.contentType == "p") {
            contentScrollable.tvPdfLoading.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ contentScrollable.tvPdfLoading.visibility = View.GONE }, 5000)
        }
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        mContVModel.audioManager = audioManager
        // Kept on the view model for the audio-focus request that speakContent builds on Android O
        // and later.
        val playbackAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        mContVModel.playbackAttributes = playbackAttributes
        // Stored display settings replace the field defaults here, and setupWebView writes them
        // back on every call.
        val textSize: Int = prefs!!.getInt("doctextsize", 100)
        this.textSize = textSize
        backgroundTheme = prefs!!.getInt("backgroundcolor", 0)
        val s = "_____con-type_______" + mContVModel.contentType
        Log.e(TAG, s)
        // Analytics keeps PDF screens, type p or pdf in any letter case, apart from all other
        // content types.
        if (!mContVModel.contentType.equals("p", true)
            && !mContVModel.contentType.equals("pdf", true)
        ) {
            mContVModel.firebaseAnalytics.logEvent("DocScr_View", null)
            mContVModel.appEventsLogger.logEvent("Doc Screen View")
        } else {
            mContVModel.firebaseAnalytics.logEvent("DocScr_pdf_View", null)
            mContVModel.appEventsLogger.logEvent("Doc Screen Pdf View")
        }
        // The detector only sees the events that the content WebView's touch listener passes to
        // it.
        gestureDetector = GestureDetector(this, ImageDoubleTapListener())
        // This is the first settings pass. The coroutine near the end of onCreate runs it again
        // 150 ms later, and each run re-reads the page's innerText into ttsText.
        setupWebView()

        // The second WebView shows online PDFs through the embedded viewer. Its client and the
        // HtmlViewer bridge are set on it alone.
        contentScrollable.wvPdfViewer.webViewClient = DocViewerWebViewClient(this)
        contentScrollable.wvPdfViewer.settings.javaScriptEnabled = true
        contentScrollable.wvPdfViewer.addJavascriptInterface(ContentViewer(this), "HtmlViewer")
        contentScrollable.wvPdfViewer.settings.setSupportZoom(true)
        contentScrollable.wvPdfViewer.settings.displayZoomControls = false
        contentScrollable.wvPdfViewer.settings.builtInZoomControls = true
        contentScrollable.wvPdfViewer.isScrollbarFadingEnabled = false
        // Clearing the cache, disk files included, makes the viewer load the document again
        // instead of reusing a cached copy.
        contentScrollable.wvPdfViewer.clearCache(true)

        // Shared by the touch listener calls below. Any move sets it and every lift clears it, so
        // only a press and release with no movement counts as a tap.
        var moved = false

        // Created on the main thread here, so the footer and option hiding posted to it run on the
        // main thread.
        handler = Handler()
        // a tap without movement on the pdf viewer toggles the footer
        contentScrollable.wvPdfViewer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                moved = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (!moved) toggleFooter()
                moved = false
            }
            false
        }
        // Looks up a locally saved copy by content id. The result arrives through savedContent,
        // observed below, and decides between the saved and the online path.
        mContVModel.loadSavedContent(mContVModel.conId.toString(), this)
        // A list of more than 9 items is cut to its first 8, while exactly 9 are all kept. A list
        // of 12, for example, leaves items 0 to 7.
        val recentViewedObserver = Observer<List<CourseItem>?> { recentList ->
            if (recentList == null || recentList.size == 0) return@Observer
            Log.e("recentlyViewedSize", "" + recentList.size)
            val listNew: List<CourseItem>
            if (recentList.size > 9) {
                listNew = try {
                    // Both branches take the first 8 items, and any exception falls back to a full
                    // copy.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        recentList.stream().limit(8).collect(Collectors.toList())
                    } else {
                        recentList.subList(0, 8)
                    }
                } catch (e: Exception) {
                    ArrayList(recentList)
                }
            } else {
                listNew = ArrayList(recentList)
            }
            recentlyViewedList.clear()
            recentlyViewedList.addAll(listNew)
        }
        val recentViewedModel = DiscussTabViewModel(application)
        recentViewedModel.loadData("recently_viewed_course_wise")
        recentViewedModel.recentlyViewedCourseWise.observe(this, recentViewedObserver)
        // With a saved copy, this restores scroll, bundle, course and highlight data, sets the
        // subscription views, posts the copy as the content details and fetches Up next. Without
        // one, it fetches online when connected, and otherwise shows an error and closes the
        // screen.
        val topicContentObserver = Observer<ContentItem3?> { contentDetails ->
            Log.e(TAG, "cahced____saved_observer${contentDetails?.currentBundleId}___" + contentDetails?.subCouName)
            if (contentDetails != null) {
                hasSavedContent = true
                mContVModel.scrollPosition = contentDetails.scrollPosition
                mContVModel.isInfinity = contentDetails.isInfinity
                mContVModel.currentBundleId = contentDetails.currentBundleId
                mContVModel.courseId = contentDetails.courseId
                // A chapter name from the launch extras wins. The saved one is used only when the
                // extras gave none.
                if (!TextUtils.isEmpty(contentDetails.subCouName) && TextUtils.isEmpty(mContVModel.subCouName)
                ) mContVModel.subCouName = contentDetails.subCouName
                if (!TextUtils.isEmpty(mContVModel.subCouName))
                    header.tvSubTitle.text = "" + mContVModel.subCouName
                else header.tvSubTitle.visibility = View.GONE

                contentDetail = contentDetails
                // A stored value of "0" is treated like null and leaves the current highlight
                // string unchanged.
                if (contentDetails.selectedWebText != null && contentDetails.selectedWebText != "0") {
                    highlightColor = contentDetails.selectedWebText
                    Log.e("saved_highlight", highlightColor.toString())
                }
                if (contentDetails.deSelectedWebText != null && contentDetails.deSelectedWebText != "0") {
                    undoHighlightColor = contentDetails.deSelectedWebText
                    Log.e("desaved_highlight", undoHighlightColor.toString())
                }
                // Subscription is checked only when there is a course id. Without one, the
                // LiveData keeps whatever value it had.
                if (!TextUtils.isEmpty(mContVModel.courseId)) {
                    mContVModel.isActiveSubscriptionOfCourseID.value =
                        CommonUtil.isSubscribedToCourse(mContVModel.userCacheManager!!, mContVModel.courseId)
                }
                // Subscribed users lose the enroll button. Others see the subscribe button with a
                // per-month price from preferences, which falls back to ₹ and 99 when those keys
                // are missing.
                if (mContVModel.isActiveSubscriptionOfCourseID.value == true) {
                    otherOption.tvEnroll.visibility = View.GONE
                } else {
                    otherOption.tvSubscribe.visibility = View.VISIBLE
                    val perMonthCostValue = mContVModel.defaultPreferences.getString("per_month_cost", "99")
                    val totalCurrencyValue = mContVModel.defaultPreferences.getString("total_emoney_currency", "₹")
                    otherOption.tvPerMonth.text = "$totalCurrencyValue $perMonthCostValue per month"
                }
                // postValue delivers the copy to the details observer below on the main thread.
                mContVModel.getContentDetailLiveData.postValue(contentDetails)
                getUpNext(mContVModel.courseId)
            } else {
                hasSavedContent = false
                if (CommonUtil.isNetworkConnected(this@DocViewerActivity)) {
                    // lifecycleScope ties the online fetch to the activity, so the fetch is
                    // cancelled if the screen is destroyed.
                    lifecycleScope.launch {
                        FetchContentDetailsCoroutine2(this@DocViewerActivity).run()
                    }
                } else {
                    Toast.makeText(this@DocViewerActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
        mContVModel.savedContent.observe(this, topicContentObserver)
        val getContentDetailObserver =
            Observer<ContentItem3?> { details ->
                if (details != null) {
                    Log.e(
                        TAG,
                        "content__Details" + details.title + "__" + details.type + "__" + details.subCouName
                    )

                    // Hiding the error layout first clears any retry state shown by an earlier
                    // null value.
                    contentScrollable.layoutError.visibility = View.GONE
                    contentScrollable.wvContent.webViewClient = DocViewerWebClient(this, details)
                    // Content without permission skips page loading and panel setup, but it still
                    // runs runDocViewerLoad and the first save below.
                    if (details.isPermission) {
                        if (mContVModel.contentType.equals("p", true)) {
                            // The test runs on the lowercased URL, so links ending in .PDF also
                            // take the download path.
                            val contentUrl = (mContVModel.getContentDetailLiveData.value?.content)!!
                                .lowercase(Locale.getDefault())
                            if (contentUrl.contains(".pdf")) {
                                if (mContVModel.isFilesMediaPermissionGranted(this)) {
                                    val contentDetail = mContVModel.getContentDetailLiveData.value!!
                                    downloadAndLoadPdf(contentDetail)
                                    handler?.postDelayed(hideOptionsRunnable, 5000)
                                } else {
                                    Log.e(
                                        "pdff",
                                        "__showDialogToRequestPermission" + ActivityCompat.shouldShowRequestPermissionRationale(
                                            this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        )
                                    )
                                    val permissions = arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                    val needRequest = !mContVModel.isFilesMediaPermissionGranted(this)
                                    if (needRequest) {
                                        // The request code here is the one
                                        // onRequestPermissionsResult checks before starting the
                                        // download.
                                        ActivityCompat.requestPermissions(this, permissions, 5475)
                                    }
                                }
                            } else {
                                loadOnlinePdf(details)
                            }
                        } else {
                            // In dark mode the highlight colour string is a dark green and in
                            // light mode a bright yellow-green. In either mode, a pending undo
                            // sets it to fully transparent. The same script goes in front of the
                            // body in both cases, and only the stylesheet name differs.
                            val css: String = if (CommonUtil.getDarkModeStatus(this).equals("dark_mode_yes", ignoreCase = true)) {
                                if (mContVModel.isUndoHighlight) {
                                    mContVModel.highlightColorString = "#00000000"
                                } else {
                                    mContVModel.highlightColorString = "#0A4604"
                                }
                                "<script></script>\n<script>\nwindow.onload = function() {\naddKey(document.body);\n};\n</script>\n<script>\nvar key = 0;\nfunction objToRange(rangeStr) {\n  range = document.createRange();\n  range.setStart(document.querySelector('[data-key=\"' + rangeStr.startKey + '\"]').childNodes[rangeStr.startTextIndex], rangeStr.startOffset);\n  range.setEnd(document.querySelector('[data-key=\"' + rangeStr.endKey + '\"]').childNodes[rangeStr.endTextIndex], rangeStr.endOffset);\n  return range;\n}\nfunction hightLightR(ranges,highlightColor){\nlet range1 =  ranges;var sel = getSelection();document.designMode = \"on\";range1.forEach(function(each) {\n    sel.removeAllRanges();\ntry{    sel.addRange(objToRange(each));\ndocument.execCommand('hiliteColor', false, highlightColor);}catch(e){  javascriptinterface.callback(e.message);}  });try{}catch(e){  javascriptinterface.callback(e.message);}document.designMode = \"off\";}function unhightLightR(ranges,highlightColor){\nlet range1 =  ranges;let sel = getSelection();document.designMode = \"on\";range1.forEach(function(each) {\n    sel.removeAllRanges();\ntry{    sel.addRange(objToRange(each));\n document.execCommand( 'backColor', false, highlightColor);\n}catch(e){  javascriptinterface.callback(e.message);}  });document.designMode = \"off\";}function rangeSelectsSingleNode(range) {let startNode = range.startContainer;return startNode === range.endContainer &&startNode.hasChildNodes() &&range.endOffset === range.startOffset + 1;}function getStartCont(range){let selectedElement;if (rangeSelectsSingleNode(range)) {selectedElement = range.startContainer.childNodes[range.startOffset];} else {selectedElement = range.startContainer;} return selectedElement;}function rangeToObj(range) {\nlet selectedElement = getStartCont(range);  return {\nstartKey: range.startContainer.parentNode.dataset.key,\nstartTextIndex: Array.prototype.indexOf.call(range.startContainer.parentNode.childNodes, range.startContainer),\nendKey: range.endContainer.parentNode.dataset.key,\nendTextIndex: Array.prototype.indexOf.call(range.endContainer.parentNode.childNodes, range.endContainer),\nstartOffset: range.startOffset,\nendOffset: range.endOffset\n  }\n}\n\nfunction addKey(element) {\n  if (element.children.length > 0) {\n    Array.prototype.forEach.call(element.children, function(each, i) {\n      each.dataset.key = key++;\n      addKey(each)\n    });\n  }\n};\n\n</script><link rel=\"stylesheet\" type=\"text/css\" href=\"content_style_dark.css\" />" + details.content
                            } else {
                                if (mContVModel.isUndoHighlight) {
                                    mContVModel.highlightColorString = "#00000000"
                                } else {
                                    mContVModel.highlightColorString = "#CCFF00"
                                }
                                "<script></script>\n<script>\nwindow.onload = function() {\naddKey(document.body);\n};\n</script>\n<script>\nvar key = 0;\nfunction objToRange(rangeStr) {\n  range = document.createRange();\n  range.setStart(document.querySelector('[data-key=\"' + rangeStr.startKey + '\"]').childNodes[rangeStr.startTextIndex], rangeStr.startOffset);\n  range.setEnd(document.querySelector('[data-key=\"' + rangeStr.endKey + '\"]').childNodes[rangeStr.endTextIndex], rangeStr.endOffset);\n  return range;\n}\nfunction hightLightR(ranges,highlightColor){\nlet range1 =  ranges;var sel = getSelection();document.designMode = \"on\";range1.forEach(function(each) {\n    sel.removeAllRanges();\ntry{    sel.addRange(objToRange(each));\ndocument.execCommand('hiliteColor', false, highlightColor);}catch(e){  javascriptinterface.callback(e.message);}  });try{}catch(e){  javascriptinterface.callback(e.message);}document.designMode = \"off\";}function unhightLightR(ranges,highlightColor){\nlet range1 =  ranges;let sel = getSelection();document.designMode = \"on\";range1.forEach(function(each) {\n    sel.removeAllRanges();\ntry{    sel.addRange(objToRange(each));\n document.execCommand( 'backColor', false, highlightColor);\n}catch(e){  javascriptinterface.callback(e.message);}  });document.designMode = \"off\";}function rangeSelectsSingleNode(range) {let startNode = range.startContainer;return startNode === range.endContainer &&startNode.hasChildNodes() &&range.endOffset === range.startOffset + 1;}function getStartCont(range){let selectedElement;if (rangeSelectsSingleNode(range)) {selectedElement = range.startContainer.childNodes[range.startOffset];} else {selectedElement = range.startContainer;} return selectedElement;}function rangeToObj(range) {\nlet selectedElement = getStartCont(range);  return {\nstartKey: range.startContainer.parentNode.dataset.key,\nstartTextIndex: Array.prototype.indexOf.call(range.startContainer.parentNode.childNodes, range.startContainer),\nendKey: range.endContainer.parentNode.dataset.key,\nendTextIndex: Array.prototype.indexOf.call(range.endContainer.parentNode.childNodes, range.endContainer),\nstartOffset: range.startOffset,\nendOffset: range.endOffset\n  }\n}\n\nfunction addKey(element) {\n  if (element.children.length > 0) {\n    Array.prototype.forEach.call(element.children, function(each, i) {\n      each.dataset.key = key++;\n      addKey(each)\n    });\n  }\n};\n\n</script><link rel=\"stylesheet\" type=\"text/css\" href=\"content_style.css\" />" + details.content
                            }
                            contentScrollable.wvContent.loadDataWithBaseURL("file:///android_asset/", css, "text/html; charset=utf-8", "UTF-8", null)
                            // The rating countdown starts 2 seconds after the page is handed to
                            // the WebView, for non-PDF content only. It reads the contentDetail
                            // field, which only the saved-copy observer sets here, and
                            // showFeedbackCountDown returns at once while that field is null.
                            Handler().postDelayed({
                                showFeedbackCountDown(contentDetail)
                            }, 2000)
                        }
                        mContVModel.contentTitle = details.title
                        if (!TextUtils.isEmpty(mContVModel.subCouName)) header.tvSubTitle.text = mContVModel.subCouName
                        Log.e("eeee", "_dd__" + mContVModel.getContentDetailLiveData.value.toString())
                        if (TextUtils.isEmpty(details.name)) {
                            otherOption.llUser.visibility = View.GONE
                        }
                        otherOption.tvUserName.text = details.name
                        if (!TextUtils.isEmpty(details.image)) {
                            // Image URLs are switched to https and have spaces turned into +
                            // before Picasso loads them. The image is cropped to a circle, with a
                            // placeholder shown while it loads.
                            val imageUrl = details.image!!.replace("http:", "https:")
                            val requestCreator = Picasso.get().load(imageUrl.replace(" ", "+"))
                            requestCreator.transform(CircleCropTransformation())
                            requestCreator.placeholder(R.mipmap.user_icon_placeholder)
                            requestCreator.into(otherOption.ivUserImage, null)
                        }

                        otherOption.tvViews.text = details.views
                        contentScrollable.llContentAction.setOnClickListener { }
                        // canRate is cleared before the request, so repeated taps send a single
                        // rating until a callback sets it back.
                        otherOption.layoutRating.tvSubmit.setOnClickListener {
                            if (canRate) {
                                canRate = false
                                apiCallForRating(
                                    otherOption.layoutRating.etFeedback,
                                    otherOption.layoutRating.etFeedback.text.toString(),
                                    true
                                )
                            }
                        }

                        otherOption.layoutRating.etFeedback.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                            override fun afterTextChanged(s: Editable?) {}
                        })

                        // The rating is the 1-based position of the checked button in its group,
                        // so the third child gives 3.
                        otherOption.layoutRating.rgRating.setOnCheckedChangeListener { group, checkedId ->
                            mContVModel.contentRating = group.indexOfChild(group.findViewById(checkedId)) + 1
                        }
                        // Views are shown only for a positive count. An empty count or zero hides
                        // the label.
                        if (!TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.views)) {
                            if (Integer.parseInt(mContVModel.getContentDetailLiveData.value?.views!!) > 0) {
                                otherOption.tvViews.text = CommonUtil.fromHtml(String.format("%s", mContVModel.getContentDetailLiveData.value?.views))
                            } else {
                                otherOption.tvViews.visibility = View.GONE
                            }
                        } else otherOption.tvViews.visibility = View.GONE

                        // The rating count is hidden when it is empty, "0" or not numeric.
                        if (!TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.ratingsCount) &&
                            !mContVModel.getContentDetailLiveData.value?.ratingsCount.equals("0", true)
                        ) {
                            val isNumeric = CommonUtil.isNumeric(mContVModel.getContentDetailLiveData.value?.ratingsCount)
                            if (isNumeric) {
                                otherOption.tvLikes.text = String.format("%s", mContVModel.getContentDetailLiveData.value?.ratingsCount)
                            } else {
                                otherOption.tvLikes.visibility = View.GONE
                            }
                        } else otherOption.tvLikes.visibility = View.GONE

                        // The title size in sp is 66 divided by the screen density: 33 sp at
                        // density 2.0 and 22 sp at density 3.0, so denser screens get a smaller sp
                        // value.
                        header.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (22 * 3 / resources.displayMetrics.density).toFloat())
                        header.tvTitle.text = mContVModel.contentTitle
                        // Without a course id, the add-to-calendar entry is hidden.
                        if (mContVModel.courseId == null) otherOption.llAddToCal.visibility = View.GONE
                        otherOption.tvSubscribe.setOnClickListener {
                            startActivity(Intent(this@DocViewerActivity, CourseActivity::class.java).putExtra("courseId", mContVModel.courseId))
                        }
                        // The first shareCourse argument picks the share target and the second is
                        // the linkType sent to the server. Refer-and-earn entries pass 0 as
                        // linkType, while content shares pass 1.
                        otherOption.llShare.setOnClickListener { shareCourse(0, 1) }
                        otherOption.llReport.setOnClickListener { showReportDetailsBottomSheet(false, "Document") }
                        otherOption.tvEnroll.setOnClickListener {
                            startActivity(Intent(this@DocViewerActivity, CourseActivity::class.java).putExtra("courseId", mContVModel.courseId))
                        }
                        otherOption.llSaveToList.setOnClickListener { addToUserSavedList(it) }
                        otherOption.llRemoveFromList.setOnClickListener { removeFromSavedList() }
                        otherOption.llWhatsApp.setOnClickListener { shareCourse(1, 1) }
                        otherOption.llAddToCal.setOnClickListener { }
                        otherOption.llFacebook.setOnClickListener { shareCourse(2, 1) }
                        otherOption.llMore.setOnClickListener { }
                        otherOption.llReferralDemo.setOnClickListener { showReferralDemoDialog() }
                        // The refer label shows the earn amount from preferences, or nothing after
                        // the label when the key is missing.
                        val perReferAmtValue = mContVModel.defaultPreferences.getString("converted_earn_emoney", "")
                        otherOption.tvReferEarn.text = "Refer &  Earn $perReferAmtValue"
                        otherOption.llReferEarn.setOnClickListener { shareCourse(0, 0) }
                        otherOption.llUser.setOnClickListener { }
                        otherOption.ivClose.setOnClickListener { }
                        Log.e(TAG, "isreadupdate$readUpdated")
                    }
                    // The extra details, and with them the daily limit check, are fetched for any
                    // non-null details, whether or not they are featured.
                    runDocViewerLoad()
                    // Only content fetched online is saved here, since a saved copy is already
                    // stored. The save uses the WebView's scroll position at this moment and the
                    // current highlight strings.
                    if (!hasSavedContent)
                        lifecycleScope.launch {
                            mContVModel.saveContentToDatabase(
                                this@DocViewerActivity,
                                contentScrollable.wvContent.scrollY,
                                highlightColor!!,
                                undoHighlightColor!!
                            )
                        }
                    // Removing the observer after the first non-null value makes this build run
                    // once per activity instance. Later posts to the LiveData do not rebuild the
                    // screen.
                    mContVModel.getContentDetailLiveData.removeObservers(this@DocViewerActivity)
                } else {
                    contentScrollable.layoutError.visibility = View.VISIBLE
                    contentScrollable.placeholder.progressWheel.visibility = View.GONE
                    contentScrollable.placeholder.btnRetry.visibility = View.VISIBLE
                    contentScrollable.placeholder.btnRetry.setText(R.string.retry)
                    // A null value shows the view model's last API error, and the retry button
                    // recreates the whole activity.
                    contentScrollable.placeholder.tvMessage.text = "" + mContVModel.api_error
                    contentScrollable.placeholder.btnRetry.setOnClickListener { recreate() }
                    Log.e(TAG, "___error")
                }
            }
        mContVModel.getContentDetailLiveData.observe(this, getContentDetailObserver)
        // Extra details fill in a missing course id, then run the subscription check and, for
        // online content, fetch Up next. For example, a courseId of "0" with a subCourseId of "17"
        // gives "17".
        mContVModel.contentExtraDetails.observe(this) { extraDetails ->
            // An online document's course comes with its other details, as the video screen takes it.
            if (extraDetails != null && TextUtils.isEmpty(mContVModel.courseId)) mContVModel.courseId = if (!TextUtils.isEmpty(extraDetails.courseId) && extraDetails.courseId != "0") extraDetails.courseId else extraDetails.subCourseId
            if (extraDetails != null) DocViewerSubscriptionCheckCoroutine(this, extraDetails)()
            // and with it its Up next, as the saved-content branch and the video screen fetch it.
            if (extraDetails != null && !hasSavedContent && !TextUtils.isEmpty(mContVModel.courseId)) getUpNext(mContVModel.courseId)
        }
        // The download button only opens the info sheet built just below. toggleFooter shows the
        // button only for subscribed courses.
        contentScrollable.tvDownload.setOnClickListener { bottomSheetDialog?.show() }
        bottomSheetDialog = BottomSheetDialog(this)
        val downloadSubscribedBinding = DialogDownloadSubscribedBinding.inflate(layoutInflater)
        bottomSheetDialog!!.setContentView(downloadSubscribedBinding.root)
        downloadSubscribedBinding.tvOk.setOnClickListener { bottomSheetDialog?.dismiss() }
        bottomSheetDialog!!.setOnDismissListener { }
        contentScrollable.llFooter.setOnClickListener { toggleFooter() }
        // Each Up next update builds a new adapter from the current list. An empty list hides the
        // list, its title and View all.
        val obs = Observer<ArrayList<ContentPageList?>?> { nextUpList ->
            if (nextUpList != null) {
                Log.e(TAG, "__upnextrespo__" + mContVModel.upNextListResponse.value?.size)
                otherOption.rvUpNext.layoutManager = LinearLayoutManager(this)
                if (sourceType != 2 && TextUtils.isEmpty(mContVModel.courseId)) otherOption.tvViewAll.visibility = View.GONE
                otherOption.tvViewAll.setOnClickListener {
                    startActivity(Intent(this@DocViewerActivity, CourseActivity::class.java).putExtra("courseId", mContVModel.courseId))
                }
                val contentPageAdapter = ContentPageAdapter(this, ContentListItemClickListener(this), mContVModel.upNextListResponse.value)
                otherOption.rvUpNext.adapter = contentPageAdapter
                val upNextList = mContVModel.upNextListResponse.value
                if (upNextList != null && upNextList.size == 0) {
                    otherOption.rvUpNext.visibility = View.GONE
                    otherOption.tvViewAll.visibility = View.GONE
                    otherOption.tvUpNextTitle.visibility = View.GONE
                } else {
                    otherOption.rvUpNext.visibility = View.VISIBLE
                    otherOption.tvViewAll.visibility = View.VISIBLE
                    otherOption.tvUpNextTitle.visibility = View.VISIBLE
                }
            }
        }
        mContVModel.upNextListResponse.observe(this, obs)
        // A second setupWebView pass runs 150 ms later on the main dispatcher and re-reads the
        // page text for read-aloud.
        GlobalScope.launch(Dispatchers.Main) {
            delay(150)
            setupWebView()
        }

        // The icon toggles. If an engine exists, it is stopped and shut down; if not, the icon is
        // tinted and reading starts from ttsChunkIndex.
        header.ivTts.setOnClickListener {
            if (mContVModel.tts != null) {
                stopSpeakingInternal()
            } else {
                setTtsIconTint(true)
                speakContent()
            }
        }

        header.ivDisplaySetting.setOnClickListener {
            showOptionsDialog()
        }

        header.ivBack.setOnClickListener {
            finish()
        }

        // Registered in onCreate, as result launchers have to be registered before the activity
        // starts. Any result tries the download again, and missing content details throw inside
        // the try and are only logged.
        filePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            try {
                val contentDetail = mContVModel.getContentDetailLiveData.value!!
                downloadAndLoadPdf(contentDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            Log.e("pdff", "__onRequestPermissionsResult" + mContVModel.isFilesMediaPermissionGranted(this))
            Log.e("pdff", "__onRequestPermissionsResult" + permissions[0])
            Log.e("pdff", "__onRequestPermissionsResult" + (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED))
            Log.e("pdff", "__onRequestPermissionsResult" + (ContextCompat.checkSelfPermission(this, "android.permission.MANAGE_MEDIA") == PackageManager.PERMISSION_GRANTED))
            // Only the request code used in the details observer leads to the PDF download. Any
            // other code is ignored.
            if (requestCode == 5475) {
                if (mContVModel.isFilesMediaPermissionGranted(this)) {
                    val contentDetail = mContVModel.getContentDetailLiveData.value!!
                    downloadAndLoadPdf(contentDetail)
                } else {
                    val contentDetail = mContVModel.getContentDetailLiveData.value!!
                    downloadAndLoadPdf(contentDetail)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("###", "configuration changesd" + newConfig.uiMode)
    }

    override fun onStart() {
        super.onStart()
        CommonUtil.logScreenView(this, "DocViewerActivity")
        // Start of the reading period that onStop measures. Each start resets it, so time spent in
        // the background is not counted.
        mContVModel.startReadingTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Read-aloud stops, and its indicator is hidden, whenever the screen stops.
        contentScrollable.ivTtsPlaying.visibility = View.GONE
        stopSpeakingInternal()
        // Time and streak are recorded only with a network connection. An offline stop drops the
        // elapsed time, though the scroll position is still saved below.
        if (CommonUtil.isNetworkConnected(this@DocViewerActivity)) {
            val readingTime = System.currentTimeMillis() - mContVModel.startReadingTime
            apiCallToSaveTimeSpent(readingTime)

            //update streakTime preferences
            val prefs: SharedPreferences = getSharedPreferences("pref_streak_cache", MODE_PRIVATE)
            val docTime = prefs.getLong("streak_doc_time", 0L)
            Log.e("#streak", "___docTime$docTime")
            Log.e("#streak", "___readTime$readingTime")

            // Session length in whole seconds, capped at one day, so 90000 s becomes 86400.
            var readingTimeInSecs = readingTime / 1000
            if (readingTimeInSecs > 86400)
                readingTimeInSecs = 86400 //i.e., 24 hours
            val date = Date(System.currentTimeMillis())
            val formatter: DateFormat = Constants.dateFormat
            val currentDate = formatter.format(date)
            // With no stored date, today's date is used, so a first session counts as the same
            // day.
            val dateString = prefs.getString("streak_date", currentDate) ?: currentDate
            val prefEditor = prefs.edit()
            val timeStore = prefs.getLong("streak_duration", 0)
            try {
                val dateDiff = formatter.parse(dateString)
                val dateParsed = Calendar.getInstance()
                dateParsed.timeInMillis = dateDiff.time
                val currentD = Calendar.getInstance()
                currentD.timeInMillis = date.time
                // On the same calendar day, this session is added to today's total. On another
                // day, the old date goes to syncStreak and a new total starts from this session.
                if (currentD[Calendar.DAY_OF_MONTH] == dateParsed[Calendar.DAY_OF_MONTH]
                    && currentD[Calendar.MONTH] == dateParsed[Calendar.MONTH]
                    && currentD[Calendar.YEAR] == dateParsed[Calendar.YEAR]
                ) {
                    prefEditor.putString("streak_date", dateString)
                    val totalTime = timeStore + readingTimeInSecs
                    prefEditor.putLong("streak_duration", totalTime)

                    // Document time is added only when content details were loaded.
                    if (mContVModel.getContentDetailLiveData.value != null) {
                        prefEditor.putLong("streak_doc_time", docTime + readingTimeInSecs)
                    }
                    prefEditor.apply()
                    Log.e("#streak", "___saving docTime$docTime$readingTimeInSecs")
                    Log.e("#streak", "___saving streakTime$timeStore$readingTimeInSecs")

                    CommonUtil.saveStreakTime(this, dateString, totalTime)
                    if (totalTime < 600) //10 mins
                    {
                        // Under 600 s, a reminder is scheduled for the whole minutes still
                        // missing: a total of 420 s leaves 180 s, which is 3 minutes.
                        val minutesRemaining = ((600 - totalTime) / 60).toInt()
                        CommonUtil.scheduleStreakReminder(minutesRemaining, this)
                    } else {
                        val quotient = TimeUnit.SECONDS.toMinutes(totalTime) / 10 // number of completed 10 minute blocks
                        val old_value = prefs.getLong("streak_quotient", 0)
                        // The notification fires each time the total enters a new 10-minute block.
                        // For example, 1500 s is 25 minutes, block 2, and a later total of 1900 s
                        // is 31 minutes, block 3, so it notifies again.
                        if (quotient != old_value) {
                            if (readingTimeInSecs >= 10 * 60) {
                                val minutes = TimeUnit.SECONDS.toMinutes(readingTimeInSecs) / 10
                                CommonUtil.showStreakNotification(this)
                            } else {
                                CommonUtil.showStreakNotification(this)
                            }
                            prefs.edit().putLong("streak_quotient", quotient).apply()
                        }
                        CommonUtil.cancelStreakReminder(this)
                    }
                } else {
                    CommonUtil.syncStreak(this, dateDiff)
                    prefEditor.putString("streak_date", currentDate)
                    prefEditor.putLong("streak_duration", readingTimeInSecs)

                    if (mContVModel.getContentDetailLiveData.value != null) {
                        prefEditor.putLong("streak_doc_time", readingTimeInSecs)
                    }

                    prefEditor.apply()
                    CommonUtil.saveStreakTime(this, currentDate, readingTimeInSecs)
                    // The same 600 s threshold applies to the first session of a new day. Reaching
                    // it stores that session's block count as the new quotient.
                    if (readingTimeInSecs < 600) {
                        val timeRemaining = ((600 - readingTimeInSecs) / 60).toInt()
                        CommonUtil.scheduleStreakReminder(timeRemaining, this)
                    } else {
                        val quotient = TimeUnit.SECONDS.toMinutes(readingTimeInSecs) / 10
                        CommonUtil.showStreakNotification(this)
                        prefs.edit().putLong("streak_quotient", quotient).apply()
                        CommonUtil.cancelStreakReminder(this)
                    }
                }
                // syncStreak runs again with today's date after either branch.
                CommonUtil.syncStreak(this, date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The scroll position and highlight strings are saved on every stop, whether or not the
        // device is online.
        lifecycleScope.launch {
            val scrollY: Int = contentScrollable.wvContent.scrollY
            mContVModel.saveContentToDatabase(this@DocViewerActivity, scrollY, highlightColor!!, undoHighlightColor!!)
        }
        CommonUtil.refreshStreak(this)
    }

    /**
     * Only the first action mode of a selection is customised. Items are removed while the loop
     * moves backward by index, so removing an item never shifts one that is still to be checked.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        if (actionMode == null) {
            try {
                actionMode = mode
                val menu = mode.menu
                for (i in menu.size() - 1 downTo 0) {
                    val title = menu.getItem(i).title
                    if (title == "Cut" || title == "Paste" || title == "Paste as plain text"
                        || title == "Translate" || title == "Oxford Dictionary of English" || title.toString().contains("Oxford")
                    )
                        menu.removeItem(menu.getItem(i).itemId)
                }
                mode.menuInflater.inflate(R.menu.menu_web_view, menu)
                val menuItemArrayList = ArrayList<MenuItem>()
                for (i in 0 until menu.size()) {
                    val title = menu.getItem(i).title
                    if (title != "Cut" && title != "Oxford Dictionary of English" && menu.getItem(i).itemId != 0) {
                        menuItemArrayList.add(menu.getItem(i))
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        actionMode!!.invalidate()
                }
                menu.clear()
                val numItems = if (menuItemArrayList.size > 6) 6 else menuItemArrayList.size
                for (i in 0 until numItems) {
                    val item = menuItemArrayList[i]
                    Log.e("menu", "--addmenuitem")
                    menu.add(item.groupId, item.itemId, i, item.title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        actionMode!!.invalidate()
                }

                menu.findItem(R.id.action_highlight).setOnMenuItemClickListener(HighlightMenuListener(this, mode))
                menu.findItem(R.id.action_undo).setOnMenuItemClickListener(HighlightMenuListener(this, mode))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        actionMode = null
        super.onActionModeFinished(mode)
    }

    override fun onBackPressed() {
        val cal = Calendar.getInstance()
        // The day key is year-month-day with a 1-based month and no zero padding, compared as a
        // string with the stored day.
        val currentDay: String = cal[Calendar.YEAR].toString() + "-" + (cal[Calendar.MONTH] + 1) + "-" + cal[Calendar.DAY_OF_MONTH]
        val typeToken = object : TypeToken<HashSet<String>>() {}.type
        val gson = Gson()
        val storedDocs = prefs!!.getString("unique3Docs", null)

        // On a new day, the stored ids are dropped and the day is recorded, so the set starts
        // empty.
        val json = if (prefs!!.getString("currentDayStoredForDoc", "") == currentDay) storedDocs else {
            prefs!!.edit().putString("currentDayStoredForDoc", currentDay).apply()
            null
        }
        recent3docIds = gson.fromJson<HashSet<String>>(json, typeToken)
        if (recent3docIds == null) recent3docIds = HashSet()
        // Being a set, it ignores repeats, so reopening the same document does not count twice.
        recent3docIds!!.add(mContVModel.conId.toString())
        Log.d("scheduedsize", "" + recent3docIds!!.size + " " + prefs!!.getString("dayStoredForDoc", ""))
        // Runs only when this back press makes the third distinct document of the day and no
        // reminder has been handled today. A fourth document gives a size of 4 and skips the
        // block.
        if (recent3docIds!!.size == 3 && prefs!!.getString("dayStoredForDoc", "") != currentDay) {
            if (mContVModel.getContentDetailLiveData.value != null)
                if (mContVModel.getContentDetailLiveData.value!!.courseId != null) {
                    val random = Random()
                    // A random request code from 1 to 10000 keeps this PendingIntent apart from
                    // earlier ones that carry the same intent.
                    val rand = random.nextInt(10000) + 1
                    val extras = Bundle()
                    extras.putString("courseId", mContVModel.getContentDetailLiveData.value!!.courseId)
                    extras.putString("subCourseId", mContVModel.courseId)
                    val intent = Intent(this, CourseActivity::class.java)
                    intent.putExtras(extras)

                    val notificationIntent = Intent(this, MyNotificationPublisher::class.java)
                    notificationIntent.putExtra("intent", intent)
                    val name = mContVModel.userCacheManager!!.userData!!.name + ", you read 3 docs today!"
                    notificationIntent.putExtra("title", name)
                    notificationIntent.putExtra("text", "Think you can read 2 more? Tap here to continue learning..")
                    notificationIntent.putExtra("notification_id", 486)
                    notificationIntent.putExtra("offlineNotificationTypeID", "10090")
                    notificationIntent.putExtra("offlineNotificationName", "Notif_3DocsRead_20Mins")
                    val pendingIntent = PendingIntent.getBroadcast(this, rand, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis() + 20 * 60 * 1000 //20 min to show notif.
                    val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // fall back to an inexact alarm when exact alarms are not allowed
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                        } else {
                            alarmManager.cancel(pendingIntent)
                            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                        }
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                    }
                }
            // The day is marked even when missing details or course id stopped the reminder from
            // being scheduled, so the check runs at most once a day.
            prefs!!.edit().putString("dayStoredForDoc", currentDay).apply()
        }
        // The set is written back on every back press, including days when the reminder was
        // scheduled.
        val updatedDoc = Gson().toJson(recent3docIds)
        prefs!!.edit().putString("unique3Docs", updatedDoc).apply()
        super.onBackPressed()
    }

    /**
     * Shows the footer and, for subscribed courses, the download button, then posts
     * hideOptionsRunnable for 5 seconds later. A call while the footer is visible cancels that
     * post and hides both. Any other visibility, such as INVISIBLE, leaves everything unchanged.
     */
    fun toggleFooter() {
        Log.e("eee", "__download_" + contentScrollable.llFooter.visibility)
        if (contentScrollable.llFooter.visibility == View.GONE) {
            contentScrollable.llFooter.visibility = View.VISIBLE
            if (mContVModel.isActiveSubscriptionOfCourseID.value == true) contentScrollable.tvDownload.visibility = View.VISIBLE
            handler?.postDelayed(hideOptionsRunnable, 5000)
        } else if (contentScrollable.llFooter.visibility == View.VISIBLE) {
            handler?.removeCallbacks(hideOptionsRunnable)
            contentScrollable.llFooter.visibility = View.GONE
            contentScrollable.tvDownload.visibility = View.GONE
        }
    }

    /**
     * The black_blue tint marks reading in progress and grey_dark_new marks idle.
     */
    fun setTtsIconTint(play: Boolean) {
        val defaultColorStateList: ColorStateList
        if (!play) {
            defaultColorStateList = ColorStateList.valueOf(resources.getColor(R.color.grey_dark_new))
        } else {
            defaultColorStateList = ColorStateList.valueOf(resources.getColor(R.color.black_blue))
        }
        header.ivTts.imageTintList = defaultColorStateList
    }

    /**
     * On the first chunk only, splits ttsText into chunks. Without an engine, it creates one and
     * returns. Otherwise it speaks the current chunk and, on Android O and later, requests
     * transient audio focus; when focus is granted, startSpeaking speaks the chunk again with the
     * progress listener attached.
     */
    fun speakContent() {
        try {
            if (ttsChunkIndex == 0) {
                // Runs of whitespace, newlines included, collapse to a single space before
                // splitting.
                mContVModel.ttsText = Pattern.compile("\\s+").matcher(mContVModel.ttsText).replaceAll(" ")
                Log.e("tts", "___" + mContVModel.ttsText)
                val strSize = mContVModel.ttsText.length
                val charCount = 3990
                // split the text into chunks of at most charCount characters
                contentStrings = arrayOfNulls((strSize.toFloat() / charCount + 1).toInt())
                var startIndex = 0
                var endIndex = charCount
                for (i in contentStrings.indices) {
                    // Each full window moves both bounds forward and caps the end at the text
                    // length. Only a text shorter than 3990 characters reaches the else branch.
                    val string = if (endIndex <= strSize) {
                        val sb = mContVModel.ttsText.substring(startIndex, endIndex)
                        val nextEndIndex = minOf(endIndex + charCount, strSize)
                        startIndex = endIndex
                        endIndex = nextEndIndex
                        sb
                    } else {
                        mContVModel.ttsText.substring(startIndex, strSize)
                    }
                    contentStrings[i] = string
                    Log.e("tts", string.length.toString() + "__" + i)
                }
            }
            // Without an engine, this call creates one and speaks nothing.
            if (mContVModel.tts == null) {
                initTts(true)
                return
            }

            var strToSpeak: String? = contentStrings[ttsChunkIndex]
            // Newlines are removed from the chunk before it is queued, and QUEUE_FLUSH replaces
            // anything still queued.
            strToSpeak = Pattern.compile("\n").matcher(strToSpeak!!).replaceAll("")
            mContVModel.tts!!.speak(strToSpeak, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Transient focus is requested with the attributes stored in onCreate. Only a
                // granted request goes on to startSpeaking.
                val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(mContVModel.playbackAttributes)
                    .setOnAudioFocusChangeListener(audioFocusListener).build()

                val result = mContVModel.audioManager.requestAudioFocus(audioFocusRequest)
                Log.e("tts", "--audiogetfocus=$result")
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    startSpeaking()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Speaks the current chunk again with newlines removed and attaches the listener that chains
     * the chunks. An empty chunk only stops the engine and leaves the index where it is.
     */
    fun startSpeaking() {
        if (TextUtils.isEmpty(contentStrings[ttsChunkIndex]).not()) {
            var finalText = contentStrings[ttsChunkIndex]!!
            finalText = Pattern.compile("\n").matcher(finalText).replaceAll("")
            finalText = Pattern.compile("[\\n ]").matcher(finalText).replaceAll(" ")
            Log.e("tts first speaking", finalText)

            mContVModel.tts!!.speak(finalText, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
            mContVModel.tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    Log.e("tts", "tts-start$utteranceId")
                    runOnUiThread {
                        contentScrollable.ivTtsPlaying.visibility = View.VISIBLE
                    }
                }

                override fun onDone(utteranceId: String) {
                    Log.e("tts", "tts-Done$utteranceId")
                    // This callback can arrive off the main thread, so its view changes are
                    // posted to the UI thread, as in onStart.
                    runOnUiThread {
                        contentScrollable.ivTtsPlaying.visibility = View.GONE
                        stopSpeakingInternal()
                        ttsChunkIndex++
                        if (ttsChunkIndex < contentStrings.size) {
                            initTts(true)
                        } else {
                            ttsChunkIndex = INITIAL_STATE
                            setTtsIconTint(false)
                        }
                    }
                }

                override fun onError(utteranceId: String) {
                    Log.e("tts", "tts-onerror$utteranceId")
                }
            })
        } else {
            stopSpeakingInternal()
        }
    }

    /**
     * Stops and releases the engine, if there is one, and resets the icon tint. ttsChunkIndex is
     * kept. The tint change is skipped once the activity is destroyed.
     */
    fun stopSpeakingInternal() {
        if (mContVModel.tts != null) {
            mContVModel.tts!!.stop()
            mContVModel.tts!!.shutdown()
            mContVModel.tts = null
        }

        if (!isDestroyed) {
            runOnUiThread {
                setTtsIconTint(false)
            }
        }
    }

    /**
     * Replaces any existing engine with a new one, but creates none once the activity is finishing
     * or destroyed. If construction throws, the read-aloud icon is hidden for the rest of the
     * screen's life.
     */
    fun initTts(startTts: Boolean) {
        try {
            if (mContVModel.tts != null) {
                mContVModel.tts!!.stop()
                mContVModel.tts!!.shutdown()
                mContVModel.tts = null
            }
            if (!isDestroyed && !isFinishing) mContVModel.tts =
                TextToSpeech(this, DocViewerTtsInitListener(this))
        } catch (e: Exception) {
            Log.e("tts", "tts initialized crashed" + e.message)
            e.printStackTrace()
            header.ivTts.visibility = View.GONE
        }
    }

    /**
     * Sends nothing when the current details have no guid. On success, a preference keyed by the
     * content id string, holding the id, marks the item as saved; removeFromSavedList deletes that
     * key.
     */
    fun addToUserSavedList(view: View) {
        if (TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.guid)) return
        val params = CommonParams(CommonParams.Builder().apply {
            addIfNotNull(mContVModel.userCacheManager?.token, "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(mContVModel.getContentDetailLiveData.value?.conId, "ContentId")
            addIfNotNull(1, "Type")
        })
        RestClient.getClient().addToSavedList(params.map).enqueue(object :
            ResponseResolver<ApiResponse?>(this@DocViewerActivity, false, true, "AddToUsersSavedList", params.toString()) {
            override fun success(response: ApiResponse?) {
                mContVModel.defaultPreferences.edit()
                    .putLong(
                        (mContVModel.getContentDetailLiveData.value?.conId).toString(),
                        mContVModel.getContentDetailLiveData.value?.conId?.toLong() ?: 0L
                    )
                    .apply()

                // The snackbar appears once the saved-to-list counter is above 2. From Android M
                // the counter comes from ValmerixSharePref, and on earlier versions from default
                // preferences.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        if (ValmerixSharePref.getInt("SAVED_TO_MY_LIST")!! > 2 && !isFinishing && !isDestroyed) AppPopups.PopupBuilders.showSavedToListSnackbar(view)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) > 2 && !isFinishing && !isDestroyed) AppPopups.PopupBuilders.showSavedToListSnackbar(view)
            }

            override fun onApiError(error: APIError) {}
        })
    }

    /**
     * Skips empty, "0" and "-1" course ids. Otherwise it sends the course id and the current
     * content id, and the Up next observer in onCreate shows whatever upNextListResponse then
     * holds.
     */
    fun getUpNext(courseId: String?) {
        if (!TextUtils.isEmpty(courseId) && !courseId.equals("0", true) && !courseId.equals("-1", true)) {
            lifecycleScope.launch {
                val params = CommonParams(CommonParams.Builder().apply {
                    addIfNotNull(mContVModel.userCacheManager?.token, "token")
                    addIfNotNull("YOUR_API_KEY", "apiKey")
                    addIfNotNull(courseId, "CourseId")
                    addIfNotNull(mContVModel.conId, "ContentId")
                })
                Log.e(TAG, "api upnext__tt_" + params.map)
                mContVModel.getUpNextResponse(this@DocViewerActivity, params.map)
            }
        }
    }

    /**
     * Fills the three texts with the earn amount from preferences, or with fixed Rs 50 wording
     * when none is stored. Both share buttons close the sheet after starting a referral share with
     * linkType 0.
     */
    fun showReferralDemoDialog() {
        val referralDialogBinding = DialogReferralDemoBinding.inflate(LayoutInflater.from(this))
        val referralDialog = BottomSheetDialog(this)
        val perReferAmtValue = mContVModel.defaultPreferences.getString("converted_earn_emoney", "")
        if (!TextUtils.isEmpty(perReferAmtValue)) {
            referralDialogBinding.tvTitle.text = String.format("Invite Friends to Download the App & get %s ValmeRix Money", perReferAmtValue)
            referralDialogBinding.tvFriendsGet.text = String.format("Your friends join ValmeRix with your code and they get %s off.", perReferAmtValue)
            referralDialogBinding.tvYouGet.text = String.format("Whenever a friend joins with your code, you get %s as ValmeRix Money.", perReferAmtValue)
        } else {
            referralDialogBinding.tvTitle.text = "Invite Friends to Download the App & get Rs 50 ValmeRix Money"
            referralDialogBinding.tvFriendsGet.text = "Your friends join ValmeRix with your code and they get Rs 50 off."
            referralDialogBinding.tvYouGet.text = "Whenever a friend joins with your code, you get Rs 50 as ValmeRix Money."
        }
        referralDialog.setContentView(referralDialogBinding.root)
        referralDialog.setCancelable(false)
        referralDialog.setCanceledOnTouchOutside(true)
        try {
            // The view event is logged before the sheet is shown, and a failure to show is only
            // printed.
            FirebaseAnalytics.getInstance(this).logEvent("Share_popup1_view", null)
            referralDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        referralDialogBinding.tvShareWhatsApp.setOnClickListener {
            shareCourse(1, 0)
            referralDialog.dismiss()
        }
        referralDialogBinding.tvInvite.setOnClickListener {
            shareCourse(0, 0)
            referralDialog.dismiss()
        }
        referralDialogBinding.ivClose.setOnClickListener {
            referralDialog.dismiss()
        }
    }

    /**
     * Adds one to feedback_pdf_show_count on every call, before building the sheet. Each button on
     * the sheet only dismisses it.
     */
    fun showFeedbackBottomSheetDialog() {
        var feedbackDialog: BottomSheetDialog? = null
        feedbackShowCount = mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)
        if (feedbackShowCount == 0) {
            feedbackShowCount = 0
        }
        feedbackShowCount += 1
        mContVModel.defaultPreferences.edit().putInt("feedback_pdf_show_count", feedbackShowCount).apply()
        if (feedbackDialog != null && feedbackDialog!!.isShowing) {
            feedbackDialog!!.dismiss()
        } else {
            feedbackDialog = BottomSheetDialog(this)
        }
        val feedbackSheetBinding = DialogFeedbackBinding.inflate(this.layoutInflater)
        feedbackDialog!!.setContentView(feedbackSheetBinding.root)
        feedbackSheetBinding.ratingGroup.setOnCheckedChangeListener { _, _ -> }
        feedbackSheetBinding.submitButton.setOnClickListener { feedbackDialog?.dismiss() }
        feedbackSheetBinding.ratingIncluded.accessory.setOnClickListener { feedbackDialog?.dismiss() }
        feedbackSheetBinding.ratingIncluded.label.setOnClickListener { feedbackDialog?.dismiss() }
        feedbackDialog!!.setCancelable(false)
        feedbackDialog!!.setCanceledOnTouchOutside(true)
        try {
            if (!isFinishing && !isDestroyed)
                feedbackDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFeedbackCountDown(contentDetails: ContentItem3?) {
        // a rating other than "NL" or "0" means the content is already rated
        if (contentDetails == null) return
        Log.e("Rating++", "" + contentDetails.rated)

        // Content already rated keeps the panel hidden. Otherwise the panel is scheduled, and when
        // the delay ends showRatingLayout still checks the local rated list.
        if (TextUtils.isEmpty(contentDetails.rated).not() && !contentDetails.rated.equals("NL", true) && !contentDetails.rated.equals("0", true)) {
            otherOption.layoutRating.root.visibility = View.GONE
        } else {
            val showRatingTime = if (TextUtils.isEmpty(contentDetails.type).not() && contentDetails.type.equals("p", true)) 180000L else 90000L // 3 mins for PDF, 1.5 mins for others
            Handler(Looper.getMainLooper()).postDelayed(showRatingRunnable, showRatingTime)
        }
    }

    /**
     * Runs after a long delay, so it first checks that the activity is still alive. Content rated
     * on this device, as recorded by cacheRatingForContent, keeps the panel hidden.
     */
    fun showRatingLayout() {
        if (!isFinishing && !isDestroyed) {
            val ratedSet = mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet())
            if (ratedSet!!.contains(mContVModel.conId.toString())) {
                otherOption.layoutRating.root.visibility = View.GONE
            } else {
                otherOption.layoutRating.root.visibility = View.VISIBLE
            }
        }
    }

    inner class ImageDoubleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            if (hitTestResult!!.type == WebView.HitTestResult.IMAGE_TYPE && hitTestResult!!.extra != null) {
                val imageDialog = DocImageDialog(this@DocViewerActivity)
                Picasso.get().load(hitTestResult!!.extra.toString()).into(imageDialog.imageView, null)
                if (!hitTestResult?.extra.toString().startsWith("file:///")) {
                    imageDialog.show()
                }
                Log.d("imageCalled", "" + hitTestResult!!.type + " " + hitTestResult!!.extra)
            }
            return true
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            return super.onSingleTapConfirmed(event)
        }
    }

    /**
     * For "App" the title is the app-improvement text; otherwise it is the correction prompt
     * followed by the slide type, such as "Document". Submit and cancel both only dismiss the
     * sheet.
     */
    fun showReportDetailsBottomSheet(isPositive: Boolean, slideType: String) {
        val reportDetailsBinding = DialogYouFoundProblemBinding.inflate(this.layoutInflater)
        val reportDetailsRootLayout = reportDetailsBinding.root
        val reportDetailsBSDialog = BottomSheetDialog(this@DocViewerActivity)
        reportDetailsBSDialog.setCanceledOnTouchOutside(true)
        reportDetailsBSDialog.setContentView(reportDetailsRootLayout)
        reportDetailsBSDialog.setCancelable(false)
        reportDetailsBSDialog.setCanceledOnTouchOutside(true)

        reportDetailsBSDialog.show()

        if (slideType == "App") {
            reportDetailsBinding.tvTitle.text = getString(R.string.please_help_us_to_improve_app)
        } else {
            reportDetailsBinding.tvTitle.text = getString(R.string.please_help_us_correct_this_) + " " + slideType
        }

        reportDetailsBinding.tvSubmit.setOnClickListener { reportDetailsBSDialog.dismiss() }
        reportDetailsBinding.tvCancel.setOnClickListener { reportDetailsBSDialog.dismiss() }
    }

    /**
     * Sends nothing when the details have no guid. The local rated list is updated, and the
     * feedback dialog shown for non-empty feedback, before the request goes out, so the panel
     * stays hidden for this content even if the request fails. Only success clears the input and
     * fills the rating icon.
     */
    fun apiCallForRating(feedbackInput: EditText?, feedback: String, showRate: Boolean) {
        if (TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.guid)) return
        val bundle = Bundle()
        bundle.putString("Screen_Name", "Document Screen")
        mContVModel.firebaseAnalytics.logEvent("Rating_Given", bundle)
        val request = CommonParams(CommonParams.Builder().apply {
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(mContVModel.userCacheManager?.token, "token")
            addIfNotNull(mContVModel.getContentDetailLiveData.value?.guid, "fileGuid")
            addIfNotNull(mContVModel.contentRating, "rating")
            addIfNotNull(feedback, "feedback")
        })
        if (!TextUtils.isEmpty(feedback)) AppPopups.PopupBuilders.showFeedbackDialog()
        cacheRatingForContent()
        Log.e("successRating", "called")
        RestClient.getClient().updateContentRating(request.map).enqueue(object :
            ResponseResolver<Int>(this@DocViewerActivity, showRate, "UpdateContentRating", request.toString()) {
            override fun success(i: Int?) {
                canRate = true
                Log.e("successRating", "success__$i")
                feedbackInput?.setText("")
                otherOption.tvRate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_rating_filled_20dp, 0, 0)
            }

            override fun onApiError(error: APIError) {
                canRate = true
                Log.e("successRating", "failed" + error.message)
            }
        })
    }

    /**
     * Sends the elapsed milliseconds for this content. A failure is retried on the UI thread while
     * streakFailures is below 3, and the count rises by one each time. At exactly 3 the count
     * returns to 1 and no retry is made.
     */
    fun apiCallToSaveTimeSpent(readingTime: Long) {
        val request = CommonParams(CommonParams.Builder().apply {
            addIfNotNull(UserCacheManager(this@DocViewerActivity).token, "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(mContVModel.conId, "conId")
            addIfNotNull(readingTime, "milliSeconds")
            addIfNotNull("clickSrc", "click_src")
        })
        Log.e("#streak", "contetpage_ tosaveTImespent_request" + request.map)
        RestClient.getClient().saveTimeSpentContent(request.map).enqueue(object : ResponseResolver<ResponseBody>(this, "Content_SaveTimeSpent", request.toString()) {
            override fun success(t: ResponseBody?) {
                try {
                    Log.e("#streak", "contetpage_ tosaveTImespent_response" + t?.string())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onApiError(error: APIError) {
                Log.e("#streak", "contetpage_ tosaveTImespent_Failure" + error.message)
                if (streakFailures < 3)
                    runOnUiThread {
                        apiCallToSaveTimeSpent(readingTime)
                        streakFailures += 1
                    }
                else if (streakFailures == 3) streakFailures = 1
            }
        })
    }

    /**
     * The set returned by getStringSet is copied, changed and written back under the same key.
     */
    fun cacheRatingForContent() {
        // A new HashSet is built because the set returned by getStringSet must not be changed in
        // place.
        val stringSet = HashSet(mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet()) ?: HashSet())
        stringSet!!.add(mContVModel.conId.toString())
        mContVModel.defaultPreferences.edit().putStringSet("content_rated_list", stringSet).apply()
        Log.e("rated", "--$stringSet")
    }

    /**
     * Shares plain text containing the content URL. Type 0 opens a chooser, 1 targets WhatsApp and
     * 2 targets Facebook, and other values do nothing. The text says Video for content types c and
     * v and Document otherwise.
     */
    fun createShareIntent(shareType: Int, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            (if (!mContVModel.contentType.equals("c", true) && !mContVModel.contentType.equals("v", true)) "Check out this Document"
            else "Check out this Video") + ": " + url
        )
        val packageManager = packageManager
        if (shareType != 0) {
            if (shareType != 1) {
                if (shareType == 2) {
                    intent.setPackage("com.facebook.katana")
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, "Facebook application not installed.", Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                intent.setPackage("com.whatsapp")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                }
            }
        } else if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Share using"))
        } else {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Unlike addToUserSavedList, this sends without checking for a guid and uses the view model's
     * conId. On success, the saved marker preference for that id is removed.
     */
    fun removeFromSavedList() {
        val params = CommonParams(CommonParams.Builder().apply {
            addIfNotNull(mContVModel.userCacheManager?.token, "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(mContVModel.conId, "ContentId")
            addIfNotNull(1, "Type")
        })
        RestClient.getClient().removeFromSavedList(params.map).enqueue(object :
            ResponseResolver<ApiResponse?>(this@DocViewerActivity, false, true, "RemoveFromUsersSavedList", params.toString()) {
            override fun success(response: ApiResponse?) {
                mContVModel.defaultPreferences.edit()
                    .remove(mContVModel.conId.toString())
                    .apply()
                if (!isFinishing && !isDestroyed) Toast.makeText(
                    this@DocViewerActivity,
                    "Removed from Saved List",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onApiError(error: APIError) {}
        })
    }

    /**
     * Each tap changes textSize by 10 and reapplies it through setupWebView, which also stores it;
     * these handlers apply no limit. alertDialog is replaced each time the dialog opens, and its
     * background is transparent with a 20 px inset.
     */
    fun showOptionsDialog() {
        val optionsDialogBinding = DialogDisplaySettingsBinding.inflate(layoutInflater)

        optionsDialogBinding.tvIncreaseSize.setOnClickListener {
            textSize += 10
            setupWebView()
        }
        optionsDialogBinding.tvDecreaseSize.setOnClickListener {
            textSize -= 10
            setupWebView()
        }

        alertDialog = AlertDialog.Builder(this).setView(optionsDialogBinding.root).setCancelable(true).create()

        try {
            if (!isFinishing && !isDestroyed) {
                alertDialog.show()
                if (alertDialog.window != null) alertDialog.window!!.setBackgroundDrawable(
                    InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares with linkType 1 and a type chosen by the caller instead of the default 12.
     */
    fun generateShareLink(shareType: Int, type: Int) = shareCourse(shareType, 1, type)

    /**
     * Shows a progress dialog and asks the server for a web URL for this content. The response
     * goes to DocViewerDeepLinkResolver together with the share target and link type.
     */
    fun shareCourse(shareType: Int, linkType: Int, type: Int = 12) {
        Log.e("apicall-", "deeplink")
        ProgressDialogHelper.showProgressDialog(this, "Sharing this document...")

        val params = CommonParams(CommonParams.Builder().apply {
            addIfNotNull(mContVModel.userCacheManager?.token, "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(mContVModel.conId, "Id")
            addIfNotNull(type, "type")
            addIfNotNull(mContVModel.userCacheManager?.userId, "userId")
            addIfNotNull(mContVModel.defaultPreferences.getString("catId", ""), "catId")
            addIfNotNull(mContVModel.defaultPreferences.getString("catName", ""), "catName")
            addIfNotNull(linkType, "linkType")
        })

        RestClient.getClient().createWebUrl(params.map).enqueue(DocViewerDeepLinkResolver(this@DocViewerActivity, linkType, shareType, params.toString()))
    }

    /**
     * Handles the highlight and undo items added in onActionModeStarted. Both run scripts that
     * need rangeToObj from the page wrapper built in the details observer, and both close the
     * action mode afterwards. The range object each script returns goes to an empty callback.
     */
    inner class HighlightMenuListener(val context: Context, val actionMode: ActionMode) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            Log.e(TAG, "item--clic")
            try {
                if (item.itemId == R.id.action_highlight) {
                    // isUndoHighlight decides, at the next page build, whether
                    // highlightColorString is transparent.
                    mContVModel.isUndoHighlight = false
                    val highlightColor =
                        if (CommonUtil.getDarkModeStatus(this@DocViewerActivity).equals("dark_mode_yes", ignoreCase = true)) "#0A4604" else "#BCDBBA"
                    // Inside the function, "javascript:" parses as a statement label, not a URL
                    // scheme. execCommand colours the selection only while designMode is on.
                    contentScrollable.wvContent.evaluateJavascript(
                        "(function(){" +
                                "let range1 = document.getSelection().getRangeAt(0);\n" +
                                "   let obj2 = rangeToObj(range1);" +
                                "let obj1 = [];" +
                                "obj1.push(obj2);" +
                                "javascript:document.body.contentEditable = 'true';" +
                                "document.designMode = \"on\";" +
                                "document.execCommand('hiliteColor', true, '" + highlightColor + "');" +
                                "document.designMode = \"off\";" +
                                "javascript:document.body.contentEditable = 'false';" +
                                "return obj2;" +
                                "})()",
                        ValueCallback<String> { }
                    )
                    actionMode.finish()
                    return true

                } else if (item.itemId == R.id.action_undo) {
                    mContVModel.isUndoHighlight = true
                    contentScrollable.wvContent.evaluateJavascript(
                        "(function(){" +
                                "let range = document.getSelection().getRangeAt(0);\n" +
                                "   let obj = rangeToObj(range);" +
                                "let obj3 = [];" +
                                "obj3.push(obj);" +
                                "javascript:document.body.contentEditable = 'true';" +
                                "document.designMode = \"on\";" +
                                "document.execCommand('backColor', false, ' #00000000');" +
                                "document.designMode = \"off\";" +
                                "javascript:document.body.contentEditable = 'false';" +
                                "return obj;" +
                                "})()",
                        ValueCallback<String> { }
                    )

                    actionMode.finish()
                    return true

                } else {
                    // Any other item returns false, which leaves it to the default handling.
                    return false
                }
            } catch (e: Exception) {
                // An exception from the calls above is logged, and the item is reported as
                // unhandled.
                Log.e(TAG, "item--")
                return false
            }
        }
    }

    /** The text size slider of the display sheet: each step is 25, from 50. */
    class TextSizeSeekListener(val activity: DocViewerActivity, val binding: ContentItemBinding) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Progress 0 gives 50, 2 gives 100 and 4 gives 150, which setupWebView then
                // applies and stores.
                activity.textSize = 50 + progress * 25
                activity.setupWebView()
            }
            // The label updates on every change, including ones set from code.
            binding.tvPercentage.text = "(" + activity.textSize + "%)"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * Page scripts reach these methods through the FirebaseEventsViaWeb name that setupWebView
     * registers. All except onQuestionVisible log one analytics event.
     */
    class FirebaseEventsBridge(val firebaseAnalytics: FirebaseAnalytics) {
        @JavascriptInterface
        fun onQuestionSOlutionCLick() {
            Log.e("docviewer", "onQuestionSOlutionCLick")
            firebaseAnalytics.logEvent("DocScr_practice_view_solution_click", null)
        }

        @JavascriptInterface
        fun onQuestionptionCLick() {
            Log.e("docviewer", "onQuestionptionCLick")
            firebaseAnalytics.logEvent("DocScr_practice_ans_options_click", null)
        }

        @JavascriptInterface
        fun onTableContentClick(contentName: String) {
            // The event name carries the table-of-contents entry, so "Intro" gives
            // DocScr_TOC_Intro.
            val entryName = "DocScr_TOC_$contentName"
            firebaseAnalytics.logEvent(entryName, null)
        }

        @JavascriptInterface
        fun onVideoPlayInTextDoc() {
            Log.e("docviewer", "onVideoPlayInTextDoc")
            firebaseAnalytics.logEvent("DocScr_video_click", null)
        }

        @JavascriptInterface
        fun onQuestionVisible() {
        }
    }

    /**
     * Reapplies the WebView settings, theme colours and text zoom on every call, and stores
     * textSize and backgroundTheme. Each call also reads document.body.innerText into ttsText;
     * evaluateJavascript hands the value over JSON-encoded, so it arrives as a quoted string.
     */
    fun setupWebView() {
        val webChromeClient: WebChromeClient = object : WebChromeClient() {}

        contentScrollable.wvContent.settings.domStorageEnabled = true
        contentScrollable.wvContent.settings.javaScriptEnabled = true
        contentScrollable.wvContent.webChromeClient = webChromeClient
        contentScrollable.wvContent.evaluateJavascript(
            "(function() { return document.body.innerText; })();"
        ) { value ->
            mContVModel.ttsText = value
        }
        contentScrollable.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true
        contentScrollable.wvContent.settings.builtInZoomControls = true
        contentScrollable.wvContent.settings.setSupportZoom(true)
        contentScrollable.wvContent.settings.loadWithOverviewMode = false
        contentScrollable.wvContent.settings.displayZoomControls = false
        contentScrollable.wvContent.isHorizontalScrollBarEnabled = false
        contentScrollable.wvContent.settings.defaultTextEncodingName = "utf-8"
        contentScrollable.wvContent.isVerticalScrollBarEnabled = true
        Log.e("backgroundColor121", "$backgroundTheme $textSize")
        // Each theme sets two CSS variables on the page and matching header colours. The page
        // changes only as far as its stylesheet uses --background-color and --text-color.
        if (backgroundTheme == 1) { //light
            contentScrollable.wvContent.evaluateJavascript(
                "document.documentElement.style.setProperty('--background-color', '#FFFFFF');document.documentElement.style.setProperty('--text-color', '#121212');",
                null
            )
            header.rlHeader.setBackgroundResource(R.color.white_only)
            header.llHeader.setBackgroundResource(R.color.white_only)
            header.tvTitle.setTextColor(Color.parseColor("#333333"))
            header.tvSubTitle.setTextColor(Color.parseColor("#b0b0b0"))
            header.ivBack.setImageResource(R.drawable.ic_back_black_only)
            header.ivDisplaySetting.setImageResource(R.drawable.ic_display_setting)
            header.ivTts.setImageResource(R.drawable.ic_tts_new)
        } else if (backgroundTheme == 2) { //dark
            contentScrollable.wvContent.evaluateJavascript(
                "document.documentElement.style.setProperty('--background-color', '#1C1B1B');document.documentElement.style.setProperty('--text-color', '#FFFFFF');",
                null
            )
            header.rlHeader.setBackgroundResource(R.color.screen_bg_dark)
            header.llHeader.setBackgroundResource(R.color.screen_bg_dark)
            header.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            header.tvSubTitle.setTextColor(Color.parseColor("#b0b0b0"))
            header.ivBack.setImageResource(R.drawable.ic_back_white)
            header.ivDisplaySetting.setImageResource(R.drawable.ic_display_setting)
            header.ivTts.setImageResource(R.drawable.ic_tts_new)
        } else if (backgroundTheme == 3) { //calm
            contentScrollable.wvContent.evaluateJavascript(
                "document.documentElement.style.setProperty('--background-color', '#F1E1C9');document.documentElement.style.setProperty('--text-color', '#121212');",
                null
            )
            header.rlHeader.setBackgroundResource(R.color.screen_bg_calm)
            header.llHeader.setBackgroundResource(R.color.screen_bg_calm)
            header.tvTitle.setTextColor(Color.parseColor("#333333"))
            header.tvSubTitle.setTextColor(Color.parseColor("#b0b0b0"))
            header.ivBack.setImageResource(R.drawable.ic_back_black_only)
            header.ivDisplaySetting.setImageResource(R.drawable.ic_display_setting)
            header.ivTts.setImageResource(R.drawable.ic_tts_new)
        }
        prefs!!.edit().putInt("doctextsize", textSize).apply()
        prefs!!.edit().putInt("backgroundcolor", backgroundTheme).apply()
        // Zoom is 10 points below the chosen size, so 100 gives 90 percent and 150 gives 140.
        contentScrollable.wvContent.settings.textZoom = textSize - 10

        contentScrollable.wvContent.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

        // An interface added with addJavascriptInterface becomes visible to page scripts from the
        // next page load.
        contentScrollable.wvContent.addJavascriptInterface(
            FirebaseEventsBridge(mContVModel.firebaseAnalytics),
            "FirebaseEventsViaWeb"
        )
        contentScrollable.wvContent.isScrollbarFadingEnabled = false
        contentScrollable.wvContent.settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE)
    }

    /**
     * Downloads one PDF URL to a hidden file under an ValmeRix folder and hands the file to
     * loadOfflinePdf; any failed or short download shows the retry layout and deletes the partial
     * file.
     */
    inner class PdfDownloadTask : AsyncTask<String?, Int, File?>() {
        /**
         * Length reported by the server, or -1 when it is unknown. onPostExecute compares the file
         * size with it.
         */
        var contentLength = 0

        override fun onPreExecute() {}

        override fun doInBackground(vararg aurl: String?): File? {
            Log.e("pdff", "__doInBackground")
            var output: FileOutputStream? = null
            var input: InputStream? = null
            var connection: HttpURLConnection? = null
            var downloadedFile: File? = null
            try {
                val url = URL(aurl[0])
                connection = url.openConnection() as HttpURLConnection
                connection.connect()
                contentLength = connection.contentLength
                input = BufferedInputStream(url.openStream())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android R the file goes in the app's own external Downloads folder,
                    // named from the details' content URL. Earlier versions use shared storage and
                    // the URL passed in. The leading dot and the removed .pdf give a hidden name
                    // without an extension.
                    pdfFile =
                        File(
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/ValmeRix/." + CommonUtil.getFileNameFromUrl(
                                (mContVModel.getContentDetailLiveData.value?.content)!!
                            ).replace(".pdf", "")
                        )
                } else {
                    pdfFile =
                        File(
                            Environment.getExternalStorageDirectory(),
                            "/ValmeRix/." + CommonUtil.getFileNameFromUrl(
                                aurl[0]!!
                            ).replace(".pdf", "")
                        )
                }
                // Parent folders are created only when the file is missing, and an existing file
                // is overwritten.
                if (!pdfFile!!.exists()) {
                    pdfFile!!.parentFile.mkdirs()
                }
                output = FileOutputStream(pdfFile)
                val data = ByteArray(4096)
                var total: Long = 0
                var count: Int
                while ((input.read(data).also { count = it }) != -1) {
                    total += count.toLong()
                    // Progress is published as a whole percentage of the reported length: 2048 of
                    // 8192 bytes gives 25.
                    publishProgress((100 * total).toInt() / contentLength)
                    output.write(data, 0, count)
                }
                output.flush()
                // downloadedFile is set only after the whole stream has been copied. An
                // IOException leaves it null.
                downloadedFile = pdfFile
            } catch (e: IOException) {
                Log.e(TAG, e.message!!)
            } finally {
                try {
                    output?.close()
                    input?.close()
                } catch (ignored: IOException) {
                }
                connection?.disconnect()
            }
            return downloadedFile
        }

        override fun onPostExecute(file: File?) {
            // A file counts as complete when it is non-empty and at least the reported length.
            // With an unknown length of -1, any non-empty file passes.
            if (file != null && file.length() != 0L && file.length() >= contentLength) {
                runOnUiThread {
                    loadOfflinePdf(file)
                }
            } else {
                runOnUiThread {
                    contentScrollable.layoutError.visibility = View.VISIBLE
                    contentScrollable.placeholder.progressWheel.visibility = View.GONE
                    contentScrollable.placeholder.btnRetry.visibility = View.VISIBLE
                    contentScrollable.placeholder.btnRetry.setText(R.string.retry)
                }
                // A short file is deleted, so downloadAndLoadPdf does not later treat it as
                // already downloaded.
                file?.delete()
            }
        }
    }

    /**
     * Reuses a file already at the expected path, built the same way PdfDownloadTask builds it.
     * Otherwise it starts the task with the given details' content URL.
     */
    fun downloadAndLoadPdf(contentDetails: ContentItem3) {
        Log.e("pdff", "__downloadAndLoadPDF")
        try {
            val path: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/ValmeRix/." + CommonUtil.getFileNameFromUrl((mContVModel.getContentDetailLiveData.value?.content)!!).replace(".pdf", ""))
            } else {
                File(Environment.getExternalStorageDirectory(), "/ValmeRix/." + CommonUtil.getFileNameFromUrl((mContVModel.getContentDetailLiveData.value?.content)!!).replace(".pdf", ""))
            }
            if (path.exists()) {
                loadOfflinePdf(path)
            } else {
                PdfDownloadTask().execute(contentDetails.content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the HTML view and the content info, then shows the second WebView with the PDF URL
     * wrapped in the embedded viewer link.
     */
    fun loadOnlinePdf(contentDetails: ContentItem3) {
        try {
            Log.e(TAG, "online  wvpdfviewer" + contentDetails.content)

            contentScrollable.layoutContentInfo.root.visibility = View.GONE
            contentScrollable.llBottomContent.visibility = View.GONE
            contentScrollable.wvContent.visibility = View.GONE
            contentScrollable.wvPdfViewer.visibility = View.VISIBLE
            contentScrollable.wvPdfViewer.loadUrl(buildGoogleViewerUrl(contentDetails.content!!))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The PDF URL is appended as it is, with no URL encoding.
     */
    fun buildGoogleViewerUrl(pdfUrl: String): String {
        Log.e("pdf", "buildgoogl+https://drive.google.com/viewerng/viewer?embedded=true&url=$pdfUrl")
        return "https://drive.google.com/viewerng/viewer?embedded=true&url=$pdfUrl"
    }

    /**
     * Shows the PDF viewer in place of both web views and hides the options panel. pdfView.recycle()
     * runs before the new file is configured and loaded with load().
     */
    fun loadOfflinePdf(path: File) {
        try {
            val pageErrorCount = Ref.IntRef()
            Log.e("pdf", "offline")
            contentScrollable.wvContent.visibility = View.GONE
            contentScrollable.wvPdfViewer.visibility = View.GONE
            otherOption.root.visibility = View.GONE
            val pdfView: PDFView = findViewById(R.id.pdfView)
            pdfView.visibility = View.VISIBLE
            pdfView.recycle()
            val configurator = pdfView.fromFile(path)
            // Opens at the first page with annotations and swipe enabled and a spacing of 5
            // between pages. Errors go to CallbackDelegate and load completion goes to
            // PdfLoadListener.
            configurator.defaultPage(0)
            configurator.enableAnnotationRendering(true)
            configurator.enableSwipe(true)
            configurator.onError(CallbackDelegate(this))
            configurator.onLoad(PdfLoadListener(this, pdfView))
            configurator.scrollHandle(DefaultScrollHandle(this@DocViewerActivity))
            configurator.spacing(5)
            configurator.load()
        } catch (e: Exception) {
            Log.d("exceptionnn", e.message + "..." + Log.getStackTraceString(e))
            e.printStackTrace()
        }
    }

    /**
     * Runs transition tr0 to its end, then sets tr1 as the transition the next gesture will drive,
     * and marks optionsShown. The options view is logged once per view model. The swipe hint
     * follows a short path for 1410 ms per run, in reverse on alternate runs, repeated 3 times, so
     * it plays 4 runs in all.
     */
    fun showOtherOptions() {
        Log.e("oooo", "__showOtherOptions")
        otherOption.viewOptionsBg.visibility = View.VISIBLE
        otherOption.ivSwipeHint.visibility = View.VISIBLE
        motionLayout?.setTransition(R.id.tr0)
        motionLayout?.transitionToEnd()
        motionLayout?.setTransition(R.id.tr1)
        optionsShown = true
        if (!mContVModel.optionsView) {
            mContVModel.optionsView = true
            mContVModel.firebaseAnalytics.logEvent("DocScr_Options_view", null)
        }
        val p = Path()
        p.moveTo(1.0f, 10.0f * 2.0f)
        p.lineTo(1.3f * 2.0f, 0.3f * 2.0f)
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(otherOption.ivSwipeHint, View.TRANSLATION_X, View.TRANSLATION_Y, p)
        animator.interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.anticipate_overshoot)
        animator.repeatCount = 3
        animator.duration = (470 * 3).toLong()
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    /**
     * Moves trHeader, the same transition onCreate selects, to its end state and records
     * headerShown.
     */
    fun setViewMotionLayoutForHeader() {
        motionLayout?.setTransition(R.id.trHeader)
        motionLayout?.transitionToEnd()
        headerShown = true
    }

    companion object {
        // The read-aloud state a new screen starts in.
        const val INITIAL_STATE = 0
    }
}
