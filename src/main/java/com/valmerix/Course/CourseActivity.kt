/*
 * Hosts the course screen. It shows one course through a Compose scaffold bound to a
 * CourseViewModeln, and keeps that view model's course details fresh by asking for a reload
 * whenever the cached details are missing, stale or unparseable. Clicks on content items and sub
 * courses are routed either to viewer, test or payment screens, or to a paywall when the user has
 * no subscription. Local broadcasts about purchases and test attempts cause a refetch or a re-save
 * of the details. Rating, reminder, sharing, calendar and renewal flows all read and write the
 * default shared preferences. Network calls and saves run on short-lived IO coroutines.
 */
package com.valmerix.Course

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.compose.material3.MaterialTheme
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestInstructionsActivity
import com.valmerix.adapter.SimpleListAdapter
import com.valmerix.asynctask.CourseDownloader
import com.valmerix.callback.PaymentEventListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.PaymentOptionsDialogFragment
import com.valmerix.constant.Constants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.LockedCourseBottomSheetBinding
import com.valmerix.databinding.PartnerCourseDialogBinding
import com.valmerix.databinding.DialogFeedbackBinding
import com.valmerix.databinding.ShareCourseDialogBinding
import com.valmerix.databinding.SharePopupBinding
import com.valmerix.databinding.TestInfoBottomSheetBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.ContentItem4
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.ExpiryInfo
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.StatusResponse
import com.valmerix.datamodels.SubscriptionComparator
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.ClassContract
import com.valmerix.sqlite.ContentPageContract
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.Course.ui.CourseScaffold
import com.valmerix.util.CommonUtil
import com.valmerix.util.ImagePathHelper
import com.valmerix.util.PaymentUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.Razorpay
import java.io.File
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity state is split between these fields and the view model. The view model holds the
 * course id, details and flags, and the fields hold dialogs, lists and payment values used by the
 * click handlers below.
 */
class CourseActivity : Hilt_CourseActivity() {

    /**
     * Created in onCreate and reused by getExpiryInfo, which overwrites its time and adds 60 days
     * to it on every expired-subscription check, so it never keeps a meaningful value between
     * calls.
     */
    var calendar: Calendar? = null
    /**
     * Set from the "ViewedContentID" extra of a test-attempted broadcast; -1 when that extra is
     * absent.
     */
    var viewedContentId: Long = 0
    /**
     * Copied from the course's bundleId in updateCourseInfo. Payment bundles and sub-course
     * intents carry it, and the paywall compares it with the stored "payment_bundle_id" to decide
     * between the options dialog and the payment screen.
     */
    var bundleId:Int=0
    /**
     * When true, every non-empty details emission triggers a full refetch instead of the 8-hour
     * staleness check; onCreate and onNewIntent read it from intent extras.
     */
    var isFromLeaveActivity: Boolean = false
    var isFromExploreCourse: Boolean = false
    /**
     * Passed to the details request as "sourceUrl"; defaults to an empty string when the extra is
     * missing.
     */
    var sourceUrl : String?=null
    /**
     * Together with isFromExploreCourse, makes back navigation start a fresh CourseActivity for
     * the same course id.
     */
    var shouldRestartOnBack: Boolean = false

    /**
     * Fires on the local "content_purchased" action. It recomputes the subscription flag, releases
     * and dismisses the locked-course sheet, then asks for the details again so the unlocked state
     * reaches the UI.
     */
    val infinityPurchaseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("cccc  broaeiver", "yess")
            viewModel.isSubscribed.value = CommonUtil.isCourseSubscribed(userCacheManager!!, viewModel.courseId)

            // The sheet was shown non-cancelable, so it is made cancelable before dismissing;
            // finishing activities are skipped to avoid touching a dead window.
            if (bottomSheetDialog != null && !this@CourseActivity.isFinishing) {
                bottomSheetDialog?.setCancelable(true)
                bottomSheetDialog?.dismiss()
            }
            fetchAllCourseDetails()
        }
    }
    /**
     * Same reaction as the purchase receiver above, but for the local "partner_course_purchased"
     * action.
     */
    val partnerCoursePurchaseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("cc broadcaPurchase", "yess")
            viewModel.isSubscribed.value = CommonUtil.isCourseSubscribed(userCacheManager!!, viewModel.courseId)

            if (bottomSheetDialog != null && !this@CourseActivity.isFinishing) {
                bottomSheetDialog?.setCancelable(true)
                bottomSheetDialog?.dismiss()
            }
            fetchAllCourseDetails()
        }
    }
    /**
     * Fires on the local "test_attempted" action. It records which content was viewed, clears the
     * up-next course title on the cached details and re-saves them through refreshCourseData, so
     * the attempted state can be shown.
     */
    val testAttemptedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("ccc broAttempter","yess")
            val contentId = intent.getLongExtra("ViewedContentID",-1)
            viewedContentId = contentId
            Log.e("tag","onrecieve_testattemted"+viewedContentId)
            if (intent.getStringExtra("AttemptedTestID") != null) {
                intent.getStringExtra("")
            }
            viewModel.courseDetails.value?.setUpNextCourseTitle("")
            refreshCourseData()
        }
    }

    /**
     * Created in onCreate; used for the enrollment error message and torn down in onDestroy.
     */
    var commonDialog: MessageDialog? = null
    /**
     * Built over contentIds with CourseItemClickListener as the click callback.
     */
    var courseAdapter: SimpleListAdapter?=null
    /**
     * Filled by a successful shareCourse response; addToCalendar puts it in the event description,
     * so it must be set before the calendar intent is built.
     */
    var shareUrl: String? = null

    /**
     * Assigned at the start of onCreate; reading either lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    lateinit var mContext: Context

    /**
     * Read-only views of the two lateinit fields, so they share the same precondition.
     */
    val activity: Activity get() = mActivity
    val context: Context get() = mContext
    /**
     * Supplied by Hilt through the generated base class; it is available once super.onCreate has
     * run, which is why the view model is built after that call.
     */
    @Inject
    lateinit var mainRepository: MainRepository
    /**
     * Built by hand in onCreate from the injected repository, not from a ViewModel provider, so it
     * does not survive a configuration change.
     */
    lateinit var viewModel: CourseViewModeln
    /**
     * Stored when the payment listener starts a Razorpay payment.
     */
    var razorpay: Razorpay? =null
    /**
     * Preset to 3 or 1 by showRatingDialog for the two comment-only rating types.
     */
    var ratingValue: Float=0f
    var discussViewModel: DiscussTabViewModel?=null

    var dateFormat: SimpleDateFormat?=null
    /**
     * The locked-course sheet; the purchase receivers dismiss it once access changes.
     */
    var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog?=null
    /**
     * catId and partnerBundleId hold the renewable, non-recurring subscription found by
     * updateCourseInfo; renewCourse prefers them over the view model's category when catId is
     * non-empty.
     */
    var catId: String?=null
    var partnerBundleId: String?=null

    /**
     * Content URI for this course, built by appending the course id to the courses table URI.
     */
    var courseUri: Uri? = null
    var userCacheManager: UserCacheManager? = null
    /**
     * Single shared AlertDialog slot used by the share dialog and the partner-course intro; a
     * newer dialog replaces the reference to an older one.
     */
    var dialog: AlertDialog? = null

    var appRaterPreferences: SharedPreferences? = null
    /**
     * Request code for the UPI intent started by the payment listener.
     */
    val paymentRequestCode = 777
    val infinityPackageName:String=""

    /**
     * Items are appended here on content clicks and saved as the up-next content list of the
     * cached details.
     */
    val purchasedSubCourses: ArrayList<ContentItem4> = ArrayList()
    /**
     * Mirrors the stored "courseId_list" from the discuss view model; onContentClick puts the
     * current course first, removes duplicates and writes back at most three ids.
     */
    var courseIdList = ArrayList<String>()

    /**
     * Searched by conId or quizId to find a clicked item's position for the viewer and test
     * screens; the position stays -1 when no page matches.
     */
    val contentPages: ArrayList<ContentPageList> = ArrayList()
    val contentIds: ArrayList<String> = ArrayList()
    val contents: ArrayList<Content> = ArrayList()

    var firstLaunch = true

    init {
        Bundle()
        Log.e("cccc", "init called")
        com.payu.payuui.Widget.MonthYearPickerDialog()
    }

    companion object {
        const val NO_ACTION = 0
    }

    /**
     * Sets up the view model, reads the launch extras, observes the course details, renders the
     * Compose screen and registers the local receivers. The order matters: mActivity, mContext and
     * the view model must exist before the observer and loadData run, because the observer can
     * call fetchAllCourseDetails straight away.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        mActivity = this
        mContext = this
        viewModel = CourseViewModeln(mainRepository)
        viewModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        userCacheManager = UserCacheManager(this)
        viewModel.userProfile = userCacheManager?.userData
        // First read of the extras. The course id defaults to "0" and the title to an empty string
        // when absent; the image may stay null.
        if(intent.extras!=null) {
            sourceUrl = intent.extras!!.getString("sourceUrl", "")
            viewModel.courseId = intent.extras!!.getString("courseId", "0")
            viewModel.courseImage = intent.extras!!.getString("IMAGE")
            viewModel.courseTitle = intent.extras!!.getString("TITLE") ?: ""
            sourceUrl = intent.extras!!.getString("sourceUrl", "")
        }
        Log.e("cccc","oncreate called "+viewModel.courseId)
        val locale = Locale.getDefault()
        // Parses subscription expiry dates in getExpiryInfo; it is separate from the view model's
        // own dateFormat used for lastUpdateTime.
        dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)

        calendar = Calendar.getInstance()

        viewModel.firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        viewModel.facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)

        // Each details emission drives the screen: missing data triggers a fetch, otherwise flags
        // are copied into LiveData, staleness is checked, the details are re-saved and a locked
        // sheet may be shown.
        viewModel.courseDetails.observe(this
        ) { courseDetailsObject: CourseDetailsObject? ->
            if (courseDetailsObject == null) {
                // A null value means nothing is cached yet, so the network load is requested and
                // this emission is otherwise ignored.
                fetchAllCourseDetails()
                return@observe
            }
            // Both lists being null means the details are incomplete. An empty but non-null list
            // counts as loaded, because only size == null is tested.
            if (courseDetailsObject.courseContentList?.size == null && courseDetailsObject.subCourses?.size==null) {
                fetchAllCourseDetails()
                return@observe
            }
            // The courseDetails part is force-unwrapped, so a details object with lists but
            // without courseDetails throws here.
            viewModel.isLockedCourse.value = courseDetailsObject.courseDetails!!.isLocked
            viewModel.isInfinity.value = courseDetailsObject.courseDetails!!.isInfinity
            viewModel.isPurchasable.value = courseDetailsObject.courseDetails!!.isPurchasable
            Log.e("hellooooooo", "activity   observed"+courseDetailsObject.courseDetails!!.isInfinity)
            viewModel.isEnrolled.value = viewModel.courseDetails.value?.courseDetails?.isEnrolled
            viewModel.courseTitle = viewModel.courseDetails.value?.courseDetails?.title ?: ""
            viewModel.courseImage = viewModel.courseDetails.value?.courseDetails?.image
            // The course id is replaced by the id inside the loaded details, so later requests use
            // the server's value.
            viewModel.courseId = viewModel.courseDetails.value?.courseDetails?.courseId
            viewModel.catId = viewModel.courseDetails.value?.courseDetails?.catId
            viewModel.catName = viewModel.courseDetails.value?.courseDetails?.catName
            if (isFromLeaveActivity){
                fetchAllCourseDetails()
            }else {
                // With no lastUpdateTime the current time is used, so a fresh object without a
                // timestamp is treated as just synced and skips the refetch.
                val lastSync = viewModel.courseDetails.value?.lastUpdateTime ?: ""
                val lastSyncDate: String =
                    if (TextUtils.isEmpty(lastSync)) {
                        val cal = System.currentTimeMillis()
                        val date = Date(cal)
                        viewModel.dateFormat.format(date)
                    } else {
                        lastSync
                    }
                // For example, details synced 9 hours ago give a difference of 32,400,000 ms,
                // which exceeds 28,800,000 ms (8 hours), so a fetch is requested. A timestamp that
                // does not parse also forces a fetch.
                try {
                    val lastListUpdateTime = viewModel.dateFormat.parse(lastSyncDate)!!.time
                    // refresh when the cached details are older than 8 hours
                    if (System.currentTimeMillis() - lastListUpdateTime > 1000L*60*60*8) {
                        Log.e("hellooooo", "whetherToMakeAPICall  true ")
                        fetchAllCourseDetails()
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    e.printStackTrace()
                    Log.e("hellooooo", "whetherToMakeAPICall  true "+ Unit)
                    fetchAllCourseDetails()
                }
            }
            Log.e("hellooooooo", " activity   observed_ "+courseDetailsObject.subCourses?.size+"__"+courseDetailsObject.courseContentList?.size)

            // Runs on every emission, so each refresh re-saves the details and recomputes expiry,
            // enrollment count and included-content text.
            refreshCourseData()

            // The sheet appears only for a locked course when the subscription flag is exactly
            // false; a null flag shows nothing.
            if (courseDetailsObject.courseDetails!!.isLocked
                && viewModel.isSubscribed.value == false) {
                viewModel.firebaseAnalytics.logEvent("Course_halfScr_popup_locked_view", null)

                val b = LockedCourseBottomSheetBinding.inflate(LayoutInflater.from(mActivity))
                bottomSheetDialog =
                    com.google.android.material.bottomsheet.BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme_trns)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog!!.behavior
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
                behavior?.setState(3)
                val buyNow: TextView = b.tvBuyNow
                buyNow.setOnClickListener(SwitchClickListener2(this, 0))

                // Non-infinity locked courses get the partner-course purchase wording; infinity
                // courses keep the default button text and name the package instead.
                if (viewModel.courseDetails.value?.courseDetails?.isInfinity == false){
                    b.tvMessage.text = "Purchase this partner course to access all the content"
                    buyNow.text = "Buy Now"
                }else{
                    b.tvMessage.text = "Access all content of this course with " + infinityPackageName + " Infinity Package"
                }
                if (bottomSheetDialog != null && !this@CourseActivity.isFinishing) {
                    bottomSheetDialog?.dismiss()
                }
                // Non-cancelable and not cancelled by outside touches, so the user must buy or use
                // the key and cancel listeners to leave.
                bottomSheetDialog?.setCancelable(false)
                bottomSheetDialog?.setContentView(b.root)
                if (bottomSheetDialog!!.window != null) {
                    val window: Window = bottomSheetDialog!!.window!!
                    val wlp: WindowManager.LayoutParams = window.attributes
                    wlp.gravity = Gravity.BOTTOM
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                bottomSheetDialog!!.setOnKeyListener(CourseKeyListener(this))
                bottomSheetDialog!!.setOnCancelListener(CourseCancelListener(this))
                // Showing a dialog on a finishing or destroyed activity would throw a window-token
                // error, hence the guard.
                if (!this@CourseActivity.isFinishing && !this@CourseActivity.isDestroyed) {
                    bottomSheetDialog!!.setCanceledOnTouchOutside(false)
                    bottomSheetDialog!!.show()
                }
            }
        }
        // Starts the view model's own load; its result reaches the observer registered above.
        viewModel.loadData(this)

        // Computed from the cached user data for the current course id. It is repeated later
        // because the course id may change when the extras are read again.
        viewModel.isSubscribed.value = CommonUtil.isCourseSubscribed(
            userCacheManager!!, viewModel.courseId
        )

        // Course details are usually not loaded yet at this point, so isEnrolled falls back to
        // false unless the view model already holds a value.
        val isEnrolled: Boolean = viewModel.courseDetails.value?.courseDetails?.isEnrolled ?: false
        if (isEnrolled && viewModel.isSubscribed.value == false) {
            // The visit counter moves past 3 only for an enrolled, unsubscribed, logged-in user
            // who has not purchased, and only when the stored catId differs or no original price
            // is stored.
            if (!TextUtils.isEmpty(
                    userCacheManager!!.token
                ) && Constants.courseVisitCount == 3 &&
                viewModel.courseDetails.value?.isPurchased == false
            ) {
                val originalPriceBeforeDiscounts: String? =
                    viewModel.defaultPreferences.getString(
                        "originalPriceBeforeDiscounts",
                        ""
                    )
                if (viewModel.catId != viewModel.defaultPreferences.getString("catId", "") ||
                    TextUtils.isEmpty(originalPriceBeforeDiscounts)
                ) {
                    Constants.courseVisitCount++
                }
            }
        }
        CommonUtil.logScreenName(
            mActivity,
            "MainCourse: " + viewModel.courseTitle
        )
        // The Compose UI reads all state from the view model; CourseItemHandler routes UI events
        // back to this activity.
        setContent {
            MaterialTheme {
                CourseScaffold(viewModel, CourseItemHandler(this))
            }
        }

        if (!TextUtils.isEmpty(viewModel.courseImage)) {
            Constants.placeholderImage
            intent.extras!!.getString("IMAGE")
            intent.extras!!.getString("TITLE")
        }
        // A launch from an in-app notification with source "Infinity In-App Notifications"
        // (case-insensitive) replays its title, description and type in a dialog.
        if (intent.extras != null) {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                if (bundle.getString("source") != null && bundle.getString("source")
                        .toString().equals("Infinity In-App Notifications", true)
                ) {
                    CommonUtil.showNotificationDialog(
                        this, bundle.getString("notiTitle"),
                        bundle.getString("notiDes"),
                        bundle.getString("notificationType"),
                        bundle.getString("notificationTypeName")
                    )
                }
            }
        }

        // All three receivers are local to the app process and must be unregistered in onDestroy,
        // which this class does.
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(
            testAttemptedReceiver,
            IntentFilter("test_attempted")
        )
        localBroadcastManager.registerReceiver(
            infinityPurchaseReceiver,
            IntentFilter("content_purchased")
        )
        localBroadcastManager.registerReceiver(
            partnerCoursePurchaseReceiver,
            IntentFilter("partner_course_purchased")
        )
        // Built directly from the application; it supplies the recently viewed courses and the
        // stored course id list observed below.
        discussViewModel = DiscussTabViewModel(application)
        SubscriptionViewModel(mainRepository)
        Gson()
        courseAdapter = SimpleListAdapter(
            this,
            contentIds,
            CourseItemClickListener(this)::onItemClick
        )

        // Separate preferences file named "apprater", opened privately.
        appRaterPreferences = getSharedPreferences("apprater", Context.MODE_PRIVATE)

        if (userCacheManager?.userData != null) {
            userCacheManager?.userData
        }

        commonDialog = MessageDialog(this)

        viewModel.firebaseAnalytics.logEvent("Course_Screen_View", null)
        val logger = com.facebook.appevents.AppEventsLogger.newLogger(this)
        logger.logEvent("Course Screen View", null)

        if (resources.configuration.uiMode == Configuration.UI_MODE_NIGHT_NO) {
            viewModel.firebaseAnalytics.logEvent("Day_mode_course_view", null)
        }
        Log.e("eee","__getupNextCourseIds__"+discussViewModel?.courseIdList)
        // Second read of the extras. It overwrites the course id and source set above and also
        // reads the two navigation flags that control back and refresh behaviour.
        if (intent.extras != null) {
            sourceUrl = intent.extras?.getString("sourceUrl", "")
            viewModel.courseId = intent.extras?.getString("courseId", "0")
            isFromLeaveActivity = intent.extras?.getBoolean("isFromLeaveActivity",false)?:false
            isFromExploreCourse = intent.extras?.getBoolean("isFromExploreCourse",false) ?:false

            // Writes a JSON array under the recent-course key; any earlier occurrence of the id is
            // removed before adding, so the id ends up last in insertion order.
            val savedCourseIds = viewModel.defaultPreferences.getString(Constants.recentCourseIdsKey, "")
            val gson = Gson()
            val savedCourseIdList = LinkedHashSet<String>()
            TextUtils.isEmpty(savedCourseIds)
            if (savedCourseIdList.contains(viewModel.courseId)){
                savedCourseIdList.remove(viewModel.courseId)
            }
            // A null course id is stored as "0".
            savedCourseIdList.add(viewModel.courseId ?: "0")
            val savedData = gson.toJson(savedCourseIdList)
            viewModel.defaultPreferences.edit().putString(Constants.recentCourseIdsKey, savedData)
                .apply()
        } else {
            // Without extras the screen falls back to course id "0".
            viewModel.courseId = "0"
        }
        // Re-evaluated now that the final course id is known.
        viewModel.isSubscribed.value = CommonUtil.isCourseSubscribed(
            userCacheManager!!, viewModel.courseId
        )
        // The course id is appended as a path segment; a null id would make this call fail.
        courseUri = Uri.withAppendedPath(
            ClassContract.Courses.CONTENT_URI,
            viewModel.courseId
        )

        discussViewModel!!.loadData("recently_viewed_course_wise")
        val recentCoursesObserver = RecentCoursesCallback(this)
        discussViewModel!!.recentlyViewedCourseWise.observe(this) { recentCoursesObserver.invoke(it) }
        // Copies the current courseIdList into the view model on a background thread; at this
        // point the list holds whatever was set before the stored list arrives.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.courseIdList =
                ArrayList<String?>(courseIdList)
        }

        discussViewModel?.loadData("courseId_list")
        // Only non-empty lists replace courseIdList, so an empty or null emission keeps the
        // previous ids.
        discussViewModel?.courseIdList?.observe(this) { t ->
            val courses = t as ArrayList<String>?
            if ((courses?.size ?: 0) != 0) {
                courseIdList.clear()
                courseIdList.addAll(courses!!)
            }
        }
    }

    /**
     * Undoes what onCreate set up: it unregisters all three local receivers, then tears down
     * dialogs so no window outlives the activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(infinityPurchaseReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(testAttemptedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(partnerCoursePurchaseReceiver)

        if (commonDialog != null){
            // Dismissal failures are swallowed and the dialog reference is cleared in finally, so
            // MessageDialog never keeps a dismissed dialog.
            try {
                if (commonDialog!!.dialog != null && commonDialog!!.dialog.isShowing()) {
                    commonDialog!!.dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                commonDialog!!.dialog = null
            }
        }
        dialog?.dismiss()
        ProgressDialogHelper.dismissProgressDialog()
        super.onDestroy()
    }

    @SuppressLint("ApplySharedPref")
    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        Log.e("cccc","getOnBackInvokedDispatcher called")
        return super.getOnBackInvokedDispatcher()

    }

    /**
     * Makes the shared dialog cancelable before normal back handling. When the screen was opened
     * from explore and shouldRestartOnBack is set, it then starts a new CourseActivity with only
     * the course id.
     */
    override fun onBackPressed() {
        Log.e("bbbb","back pressedbb")
        if (dialog != null && !this@CourseActivity.isFinishing) {
            dialog!!.setCancelable(true)
        }
        super.onBackPressed()
        if (isFromExploreCourse && shouldRestartOnBack) {
            val bundle = Bundle()
            bundle.putString("courseId", viewModel.courseId)
            val intent = Intent(this, CourseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Logs a rating event tagged with the course screen, then hands off to the shared rate-app
     * helper with the default preferences.
     */
    fun rateOnPlayStore() {
        Bundle()
        val bundle = Bundle()
        bundle.putString("Screen_Name", "Course Screen")
        viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle)
        CommonUtil.rateApp(mActivity, viewModel.defaultPreferences)
    }

    /**
     * Posts an enrollment request for the current course using the user's token. Any success
     * response broadcasts "enrolled_course", plus "enrolled_partner_course" for non-infinity
     * courses; the local enrolled state is updated only when status is 200.
     */
    fun enrollCourse2() {
        val param = CommonParams.Builder()
        param.addIfNotNull("YOUR_API_KEY", "apiKey")
        param.addIfNotNull(viewModel.userProfile?.token, "token")
        param.addIfNotNull(viewModel.courseId, "CourseId")
        val commonParams = CommonParams(param)
        val call = RestClient.getNewApiInterface().enrollCourse(commonParams.map)
        call.enqueue(object : ResponseResolver<StatusResponse>(mActivity, true, true, "Course_Enroll", commonParams.toString()) {

            override fun success(courseList: StatusResponse?) {
                val localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
                localBroadcastManager.sendBroadcast(Intent("enrolled_course"))
                if (viewModel.isInfinity.value == false)
                    localBroadcastManager.sendBroadcast(Intent("enrolled_partner_course"))

                // Only status 200 counts as enrolled. Any other status shows the server message in
                // an error dialog and leaves the cached details unchanged.
                val isCourseEnrolledNow =  courseList?.status == 200
                if (isCourseEnrolledNow) {
                    viewModel.setEnrolled(true)
                    // Marks the cached details as enrolled, persists them and re-runs
                    // updateCourseInfo, so expiry and count views reflect the new state without
                    // waiting for a refetch.
                    val truncatedCourseDetail = viewModel.courseDetails.value
                    truncatedCourseDetail?.courseDetails?.setIsEnrolled(true)
                    saveCourseData(truncatedCourseDetail)
                    updateCourseInfo(viewModel.courseDetails.value?.courseDetails)
                } else {
                    commonDialog!!.showTitledMessageDialog("Error!", courseList?.message, getString(R.string.okay),false, com.valmerix.activity.NoopDialogCallback())
                }
            }

            override fun onApiError(error: APIError) {

            }
        })
    }

    /**
     * Builds the details request on an IO coroutine and passes the parameter map to
     * viewModel.applyFilters, which performs the load; the observer then receives the result.
     * Nothing happens when there is no user profile.
     */
    fun fetchAllCourseDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            if (viewModel.userProfile != null) {
                // The cached lastUpdateTime lets the server return only changes; an empty string
                // is sent when nothing is cached.
                val lastUpdateDateTime = viewModel.courseDetails.value?.lastUpdateTime ?: ""
                val builder = CommonParams.Builder()
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(viewModel.userProfile?.token, "token")
                builder.addIfNotNull(viewModel.courseId, "courseId")
                builder.addIfNotNull(lastUpdateDateTime, "lastUpdateDateTime")
                builder.addIfNotNull(true, "userTriggered")
                builder.addIfNotNull(sourceUrl, "sourceUrl")
                val mCommonParams = CommonParams(builder)
                Log.e("hello ---", "__" + viewModel.courseId)
                Objects.toString(mCommonParams.map)
                viewModel.applyFilters(mCommonParams.map)
            }
        }
    }

    /**
     * Styles both buttons of the shared dialog; the dialog must already exist, because it is
     * force-unwrapped, and a missing button is skipped.
     */
    fun styleDialogButtons() {

        val positiveButton: TextView? = dialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)
        val negativeButton: TextView? = dialog!!.getButton(AlertDialog.BUTTON_POSITIVE)

        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(this,R.color.text_Blue))
            positiveButton.typeface = Typeface.createFromAsset(assets,"fonts/lato_bold.ttf")
        }
        if (negativeButton != null) {
            negativeButton.setTextColor(ContextCompat.getColor(this,R.color.text_Blue))
            negativeButton.typeface = Typeface.createFromAsset(assets,"fonts/lato_black.ttf")
        }

    }

    /**
     * Starts the payment screen with the given extras unchanged.
     */
    fun openPaymentActivity(bundle: Bundle) {
        val intent = Intent(this@CourseActivity, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        this@CourseActivity.startActivity(intent)
    }

    /**
     * Opens the payment screen for renewing. A renewable subscription found by updateCourseInfo
     * (catId non-empty) supplies its own category and bundle id; otherwise the course's category
     * is used.
     */
    fun renewCourse() {
        CommonUtil.setPaymentSource(mActivity, "Course Renew button")
        val bundle = Bundle()
        if(!TextUtils.isEmpty(catId)) {
            try {
                // A missing or non-numeric partnerBundleId throws here; the error is printed and
                // the bundle id is simply left out.
                bundle.putInt("bundleId", Integer.valueOf(partnerBundleId))
            }catch (e:Exception){
                e.printStackTrace()
            }
            bundle.putString("catId",catId)
            bundle.putBoolean("isInfinity",false)
        } else {
            bundle.putString("catId", viewModel.catId)
        }
        bundle.putString("catName", viewModel.catName)
        bundle.putString("courseId", viewModel.courseId)
        bundle.putString("source", "Course Screen Renew Reminder")
        bundle.putString("ad_text", "ExpiryBanner")
        bundle.putString("id", "cid="+viewModel.courseId)

        bundle.putBoolean("isInfinity",viewModel.isInfinity.value ?: true)
        val intent = Intent(this,PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Shows the feedback sheet. Type 0 shows the rating group; types 1 and 2 hide it, show the
     * comment box and preset ratingValue to 3 or 1. The listeners get the binding and dialog so
     * they can submit and close.
     */
    fun showRatingDialog(ratingType: Int) {
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(mActivity)
        val binding = DialogFeedbackBinding.inflate(layoutInflater)

        val ratingLayout = binding.ratingGroup
        val txtRatingText = binding.titleText

        if (ratingType != 0) {
            val view = binding.commentLayout
            if (ratingType == 1) {
                ratingValue = 3.0f
                txtRatingText.text = getString(R.string.please_share_your_feedback)

                ratingLayout.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
            if (ratingType == 2) {
                ratingValue = 1.0f
                txtRatingText.text = getString(R.string.please_share_your_feedback)

                ratingLayout.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
        }
        txtRatingText.text = getString(R.string.how_much_would_you_rate_this_course)

        ratingLayout.setOnCheckedChangeListener(RatingCheckedListener(this,binding,dialog))
        binding.submitButton.setOnClickListener(ClickHandler(0,binding,this,dialog))
        binding.commentInput.addTextChangedListener(FeedbackButtonWatcher(binding,this))
        dialog.setContentView(binding.root)
        try {
            // Guarded show; any exception from showing is swallowed.
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the weekday reminders saved under "course_scheduled_id" as JSON: course id to a set of
     * weekday numbers 1 to 7. With nothing saved it returns an empty map, so callers can index it
     * by course id.
     */
    fun getScheduledIds() : HashMap<Int, HashSet<Int>> {
        val gson = Gson()
        val type: Type = object : TypeToken<HashMap<Int, HashSet<Int>?>?>() {}.type
        return if (viewModel.defaultPreferences.getString("course_scheduled_id", "")!!.isNotEmpty()) {
            gson.fromJson<HashMap<Int, HashSet<Int>>>(viewModel.defaultPreferences.getString("course_scheduled_id", "")!!, type)
        } else {
            HashMap()
        }
    }

    /**
     * Reads saved reminder times under "course_scheduled_times": course id to a
     * "hour|minute|am-pm" string, the format the reminder dialog splits on "|". Returns an empty
     * map when nothing is saved.
     */
    fun getScheduledTimes() : HashMap<Int, String> {
        val gson = Gson()
        val type: Type = object : TypeToken<HashMap<Int, String?>?>() {}.type
        return if (viewModel.defaultPreferences.getString("course_scheduled_times", "")!!.isNotEmpty()) {
            gson.fromJson<HashMap<Int, String>>(viewModel.defaultPreferences.getString("course_scheduled_times", "")!!, type)
        } else {
            HashMap()
        }
    }


    /**
     * Shows the reminder sheet pre-filled from the saved reminder, or from the current time when
     * none exists, and wires the weekday and save listeners to a shared reminderState set of
     * weekday numbers 1 to 7.
     */
    fun showReminderDialog() {
        if (!isFinishing && !isDestroyed) {
            FirebaseAnalytics.getInstance(this).logEvent(
                "CourseScr_otheroptions_reminder",
                null
            )
            // shared with the save-reminder click handler
            val reminderHour = Ref.ObjectRef<AtomicInteger>()
            reminderHour.element = AtomicInteger()
            val reminderMinute = Ref.ObjectRef<AtomicInteger>()
            reminderMinute.element = AtomicInteger()
            val amPm = Ref.ObjectRef<Array<String?>>()
            amPm.element = arrayOfNulls(1)
            val reminderTime = Ref.ObjectRef<String>()
            reminderTime.element = ""

            // Holds the chosen weekdays (1 Monday to 7 Sunday); the day listeners and the save
            // listener all share this one instance.
            val reminderState = HashSet<Int>()
            val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
            val binding = CalendarBottomSheetBinding.inflate(layoutInflater)

            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            // State 3 opens the sheet fully expanded.
            dialog.getBehavior().setState(3)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvReminderMessage.text = Html.fromHtml(getString(R.string.course_reminder_outperform), Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvReminderMessage.text = Html.fromHtml(getString(R.string.course_reminder_outperform))
            }

            // The course id must be numeric here, otherwise parseInt throws NumberFormatException
            // before the sheet is built.
            val courseId = Integer.parseInt(viewModel.courseId)
            val scheduledIds = getScheduledIds()
            var haveReminder = false
            for(id in scheduledIds.keys) {
                if ( id == courseId) {
                    haveReminder = true
                    break
                }
            }

            binding.cbEveryDay.setOnClickListener(PageClickListener(0,binding,reminderState))
            // An existing reminder switches the sheet to edit mode: delete is shown, days and time
            // are restored, and the texts say edit and save changes.
            if (haveReminder) {
                binding.tvDeleteAlarm.visibility = View.VISIBLE
                if (getScheduledIds()[Integer.parseInt(viewModel.courseId)]!!.size > 0) {
                    // A stored set of exactly seven days is shown as every day; for example
                    // {1,3,5} instead checks Monday, Wednesday and Friday and adds those three
                    // numbers to reminderState.
                    if (getScheduledIds()[Integer.parseInt(viewModel.courseId)]!!.size == 7) {
                        binding.cbEveryDay.isChecked = true
                        reminderState.add(1)
                        reminderState.add(2)
                        reminderState.add(3)
                        reminderState.add(4)
                        reminderState.add(5)
                        reminderState.add(6)
                        reminderState.add(7)
                    } else {
                        binding.cbEveryDay.isChecked = false

                        getScheduledIds()[Integer.parseInt(viewModel.courseId)]!!.forEach {
                            when (it) {
                                1 -> {
                                    binding.cbEveryMonday.isChecked = true
                                    reminderState.add(1)
                                }

                                2 -> {
                                    binding.cbEveryTue.isChecked = true
                                    reminderState.add(2)
                                }

                                3 -> {
                                    binding.cbEveryWed.isChecked = true
                                    reminderState.add(3)
                                }

                                4 -> {
                                    binding.cbEveryThu.isChecked = true
                                    reminderState.add(4)
                                }

                                5 -> {
                                    binding.cbEveryFri.isChecked = true
                                    reminderState.add(5)
                                }

                                6 -> {
                                    binding.cbEverySat.isChecked = true
                                    reminderState.add(6)
                                }

                                7 -> {
                                    binding.cbEverySun.isChecked = true
                                    reminderState.add(7)
                                }
                            }
                        }
                    }
                }
                binding.tvCourseReminder.text = getString(R.string.edit_course_reminder)
                binding.tvSetReminder.text = getString(R.string.save_changes)

                binding.tvQuit.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.learn_blue
                    )
                )

                binding.tvQuit.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.blue_border_whitecard
                )

                // The stored time is split as hour|minute|am-pm; for example "7|05|PM" selects the
                // entries "7", "05" and "PM". binarySearch expects each resource array to be
                // sorted and returns a negative index when a value is not found.
                if (getScheduledTimes()[Integer.parseInt(viewModel.courseId)]!!
                        .isNotEmpty()
                ) {
                    Log.d(
                        "time saved",
                        getScheduledTimes()[Integer.parseInt(viewModel.courseId)]!!
                    )
                    val timeArray = getScheduledTimes()[Integer.parseInt(viewModel.courseId)]!!
                        .split("|")

                    binding.whReminderHours.setCurrentIndex(
                        Arrays.binarySearch(
                            resources
                                .getStringArray(R.array.hours_array_zero), timeArray[0]
                        )
                    )
                    binding.whReminderMinute.setCurrentIndex(
                        Arrays.binarySearch(
                            resources
                                .getStringArray(R.array.minute_array), timeArray[1]
                        )
                    )
                    binding.whReminderAMPM.setCurrentIndex(
                        Arrays.binarySearch(
                            resources
                                .getStringArray(R.array.hours_type), timeArray[2]
                        )
                    )
                }
            } else {

                // Simulates a tap on the every-day box so its listener runs as it would for a user
                // tap, giving a new reminder every day as the starting choice.
                binding.cbEveryDay.performClick()

                val hourValue = AtomicInteger()
                val minuteValue = AtomicInteger()

                SimpleDateFormat(
                    "h:mm a",
                    Locale.getDefault()
                )
                val currentTime: Date = Date()

                val hour: String = SimpleDateFormat(
                    "h", Locale.getDefault()
                ).format(currentTime)
                val minute: String = SimpleDateFormat(
                    "mm", Locale.getDefault()
                ).format(currentTime)
                val amPmStr: String = SimpleDateFormat(
                    "a", Locale.getDefault()
                ).format(currentTime)

                // hour comes from the "h" pattern, so it is 1 to 12; 12 is the only value above 11
                // and is mapped to "0". For example 12:40 PM selects hour "0", minute "40" and
                // "PM".
                hourValue.set(hour.toInt())
                minuteValue.set(minute.toInt())

                val h: Int = Integer.valueOf(hour)
                var hours = hour

                if (h > 11)
                    hours = Integer.valueOf(0).toString()

                binding.whReminderHours.setCurrentIndex(
                    Arrays.binarySearch(
                        resources
                            .getStringArray(R.array.hours_array), hours
                    )
                )
                binding.whReminderMinute.setCurrentIndex(
                    Arrays.binarySearch(
                        resources
                            .getStringArray(R.array.minute_array), minute
                    )
                )
                binding.whReminderAMPM.setCurrentIndex(
                    Arrays.binarySearch(
                        resources
                            .getStringArray(R.array.hours_type), amPmStr
                    )
                )
            }

            binding.cbEveryMonday.setOnClickListener(ReminderDayClickListener(1,binding,reminderState))
            binding.cbEveryTue.setOnClickListener(ReminderDayClickListener(2,binding,reminderState))
            binding.cbEveryWed.setOnClickListener(ActionClickListener2(0,binding,reminderState))
            binding.cbEveryThu.setOnClickListener(DispatchClickListener(0,binding,reminderState))
            binding.cbEveryFri.setOnClickListener(com.android.wonderslate.appinapp.views.ActionClickListener(2,binding,reminderState))
            binding.cbEverySat.setOnClickListener(com.android.wonderslate.appinapp.views.DispatchingClickListener(1,binding,reminderState))
            binding.cbEverySun.setOnClickListener(ClickDispatcher2(0,binding,reminderState))

            // Quit only dismisses. Delete receives the activity and dialog, and save receives all
            // the shared holders and the day set, so it can read the chosen time.
            binding.tvQuit.setOnClickListener(DismissClickListener(dialog,0))
            binding.tvDeleteAlarm.setOnClickListener(ClickDispatcher(0,this,dialog))
            binding.tvSetReminder.setOnClickListener(ReminderSetClickListener(reminderState,this,reminderHour,binding,reminderMinute,amPm,dialog,reminderTime))

            dialog.show()
        }
    }

    /**
     * Shows the invite sheet. When the "converted_earn_emoney" preference is set, that amount is
     * put into all three texts; otherwise fixed Rs 50 texts are used. The invite, messaging and
     * close buttons each get a listener bound to this dialog.
     */
    fun showSharePopup() {
        val binding = SharePopupBinding.inflate(layoutInflater)
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // Back cannot cancel the sheet, but a touch outside it can.
        dialog.setCanceledOnTouchOutside(true)

        try {
            if (!isFinishing && !isDestroyed) {
                viewModel.firebaseAnalytics.logEvent("Share_popup1_view", null)
                dialog.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val referralEMoney = viewModel.defaultPreferences.getString("converted_earn_emoney", "")
        if (!TextUtils.isEmpty(referralEMoney)) {
            binding.tvTitle.text = java.lang.String.format(
                "Invite Friends to Download the App & get %s StudyNest Money",
                referralEMoney
            )
            binding.tvFriendBenefit.text = java.lang.String.format(
                "Your friends join StudyNest with your code and they get %s off.",
                referralEMoney
            )
            binding.tvYourBenefit.text = java.lang.String.format(
                "Whenever a friend joins with your code, you get %s as StudyNest Money.",
                referralEMoney
            )
        } else {
            binding.tvTitle.text = "Invite Friends to Download the App & get Rs 50 StudyNest Money"
            binding.tvFriendBenefit.text = "Your friends join StudyNest with your code and they get Rs 50 off."
            binding.tvYourBenefit.text = "Whenever a friend joins with your code, you get Rs 50 as StudyNest Money."
        }

        val txn = ClickActionListener(0,this, dialog)
        binding.tvInvite.setOnClickListener(txn)
        binding.tvWhatsapp.setOnClickListener(SecondaryClickListener(0,this, dialog))
        binding.ivClose.setOnClickListener(SwitchClickListener(0,this, dialog))
    }

    /**
     * Builds the payment options fragment for the given bundle and content type, with a listener
     * that keeps the Razorpay instance and launches UPI intents under paymentRequestCode. The
     * "isIndianIP" argument comes from the "failed_payment_ip" preference, defaulting to true.
     */
    fun showPaymentOptions(bundleID:Int, contentType:String?) {
        viewModel.defaultPreferences.getInt("payment_bundle_id",0)
        val isIndianIP = viewModel.defaultPreferences.getBoolean("failed_payment_ip",true)
        val paymentOptionsDialog: Fragment = PaymentOptionsDialogFragment(
            bundleID,
            contentType,
            null,
            this,
            null,
            object : PaymentEventListener {
                override fun startRazorpayPayment(
                    razorpay: Razorpay,
                    amount: String,
                    currency: String,
                    email: String,
                    phone: String,
                    transactionId: String,
                    orderId: String
                ) {
                    this@CourseActivity.razorpay = razorpay
                    ProgressDialogHelper.dismissProgressDialog()
                    // PaymentApiUtility passes the currency code here, so the Razorpay key is set to it.
                    this@CourseActivity.razorpay!!.changeApiKey(currency)
                    PaymentUtil(mActivity)
                }

                override fun onTransactionCreated(transactionId: String) {

                }

                // The UPI app's result comes back under request code 777.
                override fun onUpiIntent(intent: Intent, transactionId: String) {
                    startActivityForResult(intent,paymentRequestCode)
                }

                override fun onPaymentSubmit(transaction: String, orderId: String, verified: Boolean) {

                }

                // Clears the progress dialog only when the activity is alive and the dialog is
                // actually showing.
                override fun onPaymentSuccess(razorpayPaymentId: String) {
                    if (!isFinishing && !isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog()
                    }
                }

                override fun startUpiPayment(
                    razorpay: Razorpay,
                    phone: String,
                    email: String,
                    transaction: String,
                    orderId: String
                ) {

                }

                override fun onPaymentError(code: Int, message: String) {

                }

            }
        )
        val bundle = Bundle()
        bundle.putBoolean("isIndianIP",isIndianIP)
        paymentOptionsDialog.setArguments(bundle)
    }

    /**
     * Adopts the new intent's course id only when no real course is loaded yet ("0" or empty); an
     * already loaded course keeps its id. The intent field itself is not replaced.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        Log.e("hellooooo", "onnewIntent")
        if (newIntent.extras != null) {
            Log.e("hellooooo", "onnewIntent has extrass")
            if (viewModel.courseId == "0" || TextUtils.isEmpty(viewModel.courseId)){
                viewModel.courseId = (newIntent.getStringExtra("courseId") ?: "0")
                isFromLeaveActivity = newIntent.extras!!.getBoolean("isFromLeaveActivity",false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("tttt","dsflsjfl  ---"+viewModel.defaultPreferences.getBoolean("infinity_tIMER_show",false))
    }

    /**
     * Shows a share dialog whose text rotates through the course_share_text array. The stored
     * index advances on each call and wraps to 0 after the last text; for example, with four
     * texts, index 3 shows the last one and stores 0.
     */
    fun showShareDialog() {
        val binding = ShareCourseDialogBinding.inflate(layoutInflater)
        val shareTexts = resources.getStringArray(R.array.course_share_text)
        val index = viewModel.defaultPreferences.getInt("course_share_index", 0)

        val referralEMoney = viewModel.defaultPreferences.getString("converted_earn_emoney", "")
        if (!TextUtils.isEmpty(referralEMoney)) {
            // With a referral amount the text appends that amount; without it a fixed rupee amount
            // is used.
            binding.tvShareText.text = java.lang.String.format(shareTexts[index] + " and Earn %s\nStudyNest Money when a friend joins", referralEMoney)
        } else {
            binding.tvShareText.text = shareTexts[index] + " and Earn \u20b950\nStudyNest Money when a friend joins"
        }

        if (index == shareTexts.size - 1) {
            viewModel.defaultPreferences.edit().putInt("course_share_index", 0).apply()
        } else {
            viewModel.defaultPreferences.edit().putInt("course_share_index", index + 1).apply()
        }

        binding.ivClose.setOnClickListener(MultiActionClickListener2(this,0))
        binding.llShare.setOnClickListener(DialogClickListener(this,0))
        binding.tvShare.setOnClickListener(MultiActionClickListener(this,0))
        // Stored in the shared dialog field, replacing any earlier dialog reference.
        dialog = AlertDialog.Builder(this)
            .setView(binding.root).setCancelable(true).create()

        try {
            if (!isFinishing && !isDestroyed) {
                dialog?.show()
                if ((dialog != null) && (dialog!!.window != null)) {
                    // A transparent background with a 20-pixel inset keeps the custom layout's own
                    // rounded card visible.
                    val inset = 20
                    val back = ColorDrawable(Color.TRANSPARENT)
                    val backgroundDrawable = InsetDrawable(back, inset)

                    dialog!!.window!!.setBackgroundDrawable(backgroundDrawable)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Asks the server for a shareable course URL. When openCalendar is true, a progress dialog is
     * shown and the success path shares a screenshot; when it is false, the success path opens a
     * calendar event with the URL. An empty URL shows an error toast.
     */
    fun shareCourse(photoURLPath: Int, sharePlatform: Int, openCalendar: Boolean) {
        if (openCalendar) {
            ProgressDialogHelper.showProgressDialog(this, "Sharing this course...")
        }
        val sharedImageUrlParams = CommonParams.Builder()
        sharedImageUrlParams.addIfNotNull(userCacheManager!!.token, "token")
        sharedImageUrlParams.addIfNotNull("YOUR_API_KEY", "apiKey")
        sharedImageUrlParams.addIfNotNull(viewModel.courseId, "Id")
        // The type value 13 and sharePlatform are sent as they are; the server uses them to build
        // the link.
        sharedImageUrlParams.addIfNotNull(13, "type")
        sharedImageUrlParams.addIfNotNull(userCacheManager!!.userId, "userId")
        sharedImageUrlParams.addIfNotNull(viewModel.defaultPreferences.getString("catId", "0"), "catId")
        sharedImageUrlParams.addIfNotNull(viewModel.defaultPreferences.getString("catName", "0"), "catName")
        sharedImageUrlParams.addIfNotNull(sharePlatform, "linkType")
        val commonParams = CommonParams(sharedImageUrlParams)
        Log.e("create","__"+viewModel.courseId)
        val call = RestClient.getNewApiInterface().createWebUrl(commonParams.map)
        call.enqueue(object : ResponseResolver<ApiResponse>(this, false, true,
            "CreateWebUrl", commonParams.toString()) {
            override fun success(response: ApiResponse?) {
                ProgressDialogHelper.dismissProgressDialog()
                if (!TextUtils.isEmpty(response?.url)) {
                    shareUrl = response?.url
                    if (openCalendar) {
                        // Uses the URL returned by the response rather than the field, although
                        // both now hold the same value.
                        takeAndShareScreenshot(photoURLPath, response?.url)
                    } else {
                        addToCalendar()
                    }
                } else {
                    Toast.makeText(this@CourseActivity, R.string.something_went_wrong, Toast.LENGTH_LONG)
                        .show()
                }
            }

            override fun onApiError(error: APIError) {

            }
        })
    }

    /**
     * Captures the current window as a bitmap, saves it as screenshot.jpeg in the external cache
     * on a background thread, and shares it with the course text through a FileProvider URI. Case
     * 1 targets WhatsApp and case 2 Facebook; any other value opens a general chooser.
     */
    fun takeAndShareScreenshot(photoURLPath: Int, shareUrl: String?) {
        try {
            val v1 = window.decorView.rootView
            // The drawing cache must be enabled before reading it and disabled afterwards; the
            // bitmap is copied first, so disabling the cache does not invalidate it.
            v1.isDrawingCacheEnabled = true
            val b = Bitmap.createBitmap(v1.drawingCache)
            val finalBitmap = CommonUtil.prepareShareBitmap(b)
            v1.isDrawingCacheEnabled = false

            val imageFile = File(externalCacheDir, "screenshot.jpeg")
            Thread(BitmapSaveRunnable(imageFile, finalBitmap, 0)).start()
            val uri = Uri.fromFile(imageFile)
            val finalPath = ImagePathHelper.getFilePath(this@CourseActivity, uri)
            if (finalPath != null) {
                // The authority is the app package plus ".provider", which must match a provider
                // declared in the manifest; read permission is granted through the intent flag.
                val screenshotUri = FileProvider.getUriForFile(this@CourseActivity, applicationContext.getPackageName() + ".provider", File(finalPath))
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                when (photoURLPath) {
                    1 -> intent.setPackage("com.whatsapp")
                    2 -> intent.setPackage("com.facebook.katana")
                }
                intent.putExtra(
                    Intent.EXTRA_TEXT, """Hey, I found this course super helpful in preparing for  "${viewModel.catName}"  on StudyNest App: "${viewModel.courseDetails.value?.courseDetails?.title}"
 $shareUrl"""
                )
                intent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
                intent.type = "text/plain"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share using...."))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure in the screenshot path falls back to a text-only share. The target app
            // is checked with resolveActivity first, so a missing app gives a toast instead of
            // ActivityNotFoundException.
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, """Hey, I found this course super helpful in preparing for  "${viewModel.catName}"  on StudyNest App: "${viewModel.courseTitle}"
 $shareUrl""")
            }
            val packageManager: PackageManager = packageManager
            when (photoURLPath) {
                0 -> {
                    if (shareIntent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(shareIntent, "Share using"))
                    } else {
                        Toast.makeText(this@CourseActivity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    }
                }
                1 -> {
                    shareIntent.setPackage("com.whatsapp")
                    if (shareIntent.resolveActivity(packageManager) != null) {
                        startActivity(shareIntent)
                    } else {
                        Toast.makeText(this@CourseActivity, "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                    }
                }
                2 -> {
                    shareIntent.setPackage("com.facebook.katana")
                    if (shareIntent.resolveActivity(packageManager) != null) {
                        startActivity(shareIntent)
                    } else {
                        Toast.makeText(this@CourseActivity, "Facebook application not installed.", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Opens the system calendar editor with a one-day study reminder that starts now; the end time
     * adds 86,400,000 ms (1000 × 24 × 60 × 60). The title uses the course title or an empty
     * string, and the description holds shareUrl.
     */
    fun addToCalendar() {
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = System.currentTimeMillis()
        val endTime = Calendar.getInstance()
        endTime.timeInMillis = System.currentTimeMillis() + 1000 * 24 * 60 * 60

        val calenderIntent = Intent(Intent.ACTION_EDIT)
        calenderIntent.type = "vnd.android.cursor.item/event"

        calenderIntent.putExtra(
            CalendarContract.Events.TITLE,
            java.lang.String.format(
                "Study Reminder: %s", if (viewModel.courseDetails.value?.courseDetails?.title != null) {
                    viewModel.courseDetails.value?.courseDetails?.title
                } else {
                    ""
                }
            )
        )
        calenderIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.timeInMillis)
        calenderIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
        calenderIntent.putExtra(CalendarContract.Events.ALL_DAY, false)
        calenderIntent.putExtra(CalendarContract.Events.DESCRIPTION, shareUrl)

        // Starts the editor only when some app can handle the event intent.
        if (calenderIntent.resolveActivity(packageManager) != null) {
            startActivity(calenderIntent)
        }
    }

    /**
     * Sends the rating and feedback for this course after caching the rating locally. A comment is
     * required unless the rating is exactly 5: for example, rating 3 with no text shows a toast
     * and returns, while rating 5 with no text is sent.
     */
    fun submitRating(ratingMessage: String?, rating: Float) {
        if (TextUtils.isEmpty(ratingMessage) && rating != 5f) {
            Toast.makeText(mActivity, "Please enter a comment", Toast.LENGTH_SHORT).show()
            return
        }
        // The rating is written into the cached details and saved before the network call, so the
        // local state shows it even if the request fails.
        val truncatedCourseDetail = viewModel.courseDetails.value
        truncatedCourseDetail?.courseDetails?.setRated(rating)
        saveCourseData(viewModel.courseDetails.value)
        val param = CommonParams.Builder()
        param.addIfNotNull(viewModel.courseId, "CourseId")
        param.addIfNotNull(rating, "Rating")
        param.addIfNotNull(ratingMessage, "feedback")
        param.addIfNotNull(userCacheManager!!.token, "token")

        param.addIfNotNull("YOUR_API_KEY", "apiKey")

        val commonParams = CommonParams(param)
        val bundle = Bundle()
        bundle.putString("Screen_Name", "Course Screen")
        viewModel.firebaseAnalytics.logEvent("Rating_Given", bundle)
        val mDataService = RestClient.getNewApiInterface().updateCourseRating(commonParams.map)
        mDataService.enqueue(CourseRatingResolver(this, commonParams.toString()))
    }

    /**
     * Logs a share analytics event for platform 1 (share) and 3 (messaging); other values log
     * nothing.
     */
    fun logShareEvent(sharePlatform: Int) {
        val bundle = Bundle()
        bundle.putString("Screen_Name", "Course Screen")
        when (sharePlatform) {
            1 -> viewModel.firebaseAnalytics.logEvent("Share_with_friend_share", bundle)
            3 -> viewModel.firebaseAnalytics.logEvent("Share_with_friend_whatsapp", bundle)
        }
    }

    /**
     * Routes a click on a content row by itemType: 1 for videos, documents and flashcards, 2 for
     * tests, 3 for dynamic tests and 4 for live classes. Paid items for unsubscribed users go to a
     * paywall. Before routing, it updates the up-next content list and the stored course id list.
     */
    fun onContentClick(position: Int) {
        if (!CommonUtil.isNetworkConnected(mActivity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(mActivity)
            return
        }
        val resources: ArrayList<ContentItem4>? = viewModel.courseDetails.value?.courseContentList
        // Force-unwraps the item at position, so the details must be loaded and position must be
        // in range.
        val mCourseContent: ContentItem4 = viewModel.courseDetails.value?.courseContentList?.get(position)!!
        val paymentBundleId = viewModel.defaultPreferences.getInt(
            "payment_bundle_id",
            0
        )

        val contentCount: Int = resources?.size!!
        // Queues the next three items as up next only when they all exist. For example, with 10
        // items, a click at position 5 adds items 6, 7 and 8, while a click at position 7 adds
        // nothing because 10 < 11.
        if (contentCount >= position + 4 && position <= resources!!.size - 3) {
            purchasedSubCourses.add(resources[position + 1]!!)
            purchasedSubCourses.add(resources[position + 2])
            purchasedSubCourses.add(resources[position + 3])
        }
        val truncatedCourseDetail = viewModel.courseDetails.value
        if (truncatedCourseDetail != null) {
            truncatedCourseDetail.setUpNextInfinity(viewModel.isInfinity.value ?: true)
            truncatedCourseDetail.setUpNextCurrentBundleId(bundleId)
            truncatedCourseDetail.setPurchased(viewModel.isSubscribed.value ?: false)
            truncatedCourseDetail.setUpNextCourseContentList(purchasedSubCourses)
        }
        saveCourseData(truncatedCourseDetail)
        if (courseIdList == null)
            courseIdList = ArrayList()

        // Puts this course first and removes duplicates while keeping order. For example, [5, 9]
        // with course 9 becomes [9, 5, 9] and then [9, 5]. At most three ids are kept and stored
        // as JSON under "courseId_list".
        if (purchasedSubCourses.size>0){
            courseIdList.add(0, viewModel.courseId!!)

            val linkedHashSet: LinkedHashSet<String> = LinkedHashSet(courseIdList)
            courseIdList.clear()
            courseIdList.addAll(linkedHashSet)

            val subCourseList: List<String> = if (courseIdList.size > 3)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    courseIdList.stream().limit(3).collect(Collectors.toList())
                } else {
                    courseIdList.subList(0, 3)
                }
            else
                ArrayList(courseIdList)

            val courseIds = Gson().toJson(subCourseList)
            try {
                val mContent = ContentValues()
                mContent.put("list_name", "courseId_list") //insert into sqlite database
                mContent.put("list_data", courseIds)
                val query = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI,"courseId_list")
                val cursor1 = contentResolver.query(query, arrayOf("list_name"),null,  null,null)
                // An existing "courseId_list" row is updated; otherwise a new row is inserted, so
                // at most one row is written for that name by this code.
                if (cursor1 != null && cursor1.count != 0) {
                    cursor1.close()
                    contentResolver.update(query, mContent, null, null)
                } else {
                    cursor1?.close()
                    contentResolver.insert(ContentPageContract.DiscussOffline.CONTENT_URI, mContent)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        when (mCourseContent.itemType) {
            1 -> {
                // The paywall applies when price parses to a positive integer and the subscription
                // flag is false; a non-numeric price throws NumberFormatException. After more than
                // three earlier paywall visits with a matching bundle, the options dialog is used;
                // otherwise the payment screen opens and the counter goes up by one.
                if (Integer.parseInt(mCourseContent.price) > 0 && viewModel.isSubscribed.value == false) {
                    viewModel.firebaseAnalytics.logEvent("App_unlock_content_click", null)
                    val infinityOpenCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (infinityOpenCount > 3 && bundleId == paymentBundleId
                    ) {
                        showPaymentOptions(mCourseContent.itemType,mCourseContent.contentType)
                    } else {
                        CommonUtil.setPaymentSource(
                            mActivity,
                            "Paid Content"
                        )
                        val bundle = Bundle()
                        bundle.putString("courseId", viewModel.courseId)
                        bundle.putString("source", "Paid Content")
                        bundle.putInt("bundleId", bundleId)
                        bundle.putBoolean("isInfinity", viewModel.isInfinity.value ?: true)
                        bundle.putString("id", "did="+mCourseContent.conId)
                        // The loader text names the locked item: "p" or "t" is a document, "f" a
                        // flashcard and anything else a video.
                        if (mCourseContent.contentType.equals("p", ignoreCase = true) || mCourseContent.contentType.equals(
                                "t",
                                ignoreCase = true
                            )
                        ) {
                            bundle.putString(
                                "loader",
                                "Locked Document \nPart of StudyNest Infinity Package"
                            )
                        } else if (mCourseContent.contentType.equals("f", ignoreCase = true)) {
                            bundle.putString(
                                "loader",
                                "Locked Flashcard \nPart of StudyNest Infinity Package"
                            )
                        } else {
                            bundle.putString(
                                "loader",
                                "Locked Video \nPart of StudyNest Infinity Package"
                            )
                        }
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent,200)
                        viewModel.defaultPreferences.edit().putInt(
                            "infinityOpenCount",
                            infinityOpenCount + 1
                        ).apply()
                    }
                    return
                }

                var fileIndex = -1

                // Uses the last page whose conId matches, because the loop does not stop at the
                // first match.
                for (c in contentPages) {
                    if (mCourseContent.conId == c.conId) {
                        fileIndex = contentPages.indexOf(c)
                    }
                }
                val lastWatchedVideoPosition = mCourseContent.lastWatchedVideoPosition


                if (mCourseContent.contentType.equals("c", ignoreCase = true) || mCourseContent.contentType.equals(
                        "v",
                        ignoreCase = true
                    )
                ) {
                    viewModel.firebaseAnalytics.logEvent("Course_Screen_Video_Click", null)
                } else if (mCourseContent.contentType.equals("f", ignoreCase = true)) {
                    viewModel.firebaseAnalytics.logEvent("Course_Screen_FlashCard_Click", null)
                } else {
                    viewModel.firebaseAnalytics.logEvent("Course_Screen_Document_Click", null)
                }
                // Flashcards open their own screen; "t" and "p" documents open the document
                // viewer; all other types open the content viewer with the page position and
                // source details.
                if (mCourseContent.contentType.equals("f", ignoreCase = true)) {
                    val flashCardIntent = Intent(mActivity, FlashCardActivityNew::class.java)
                    flashCardIntent.putExtra("content_ID", mCourseContent.conId.toString())
                    flashCardIntent.putExtra("courseId", viewModel.courseId)
                    startActivity(flashCardIntent)
                } else {
                    val bundle = Bundle()

                    bundle.putInt("position", fileIndex)
                    bundle.putLong("conId", mCourseContent.conId)
                    bundle.putBoolean("isCalledFromCourse", true)
                    bundle.putString("contentType", mCourseContent.contentType)
                    bundle.putString("hierarchy", "CourseActivity")
                    bundle.putString("click_src", "SubCourse Doc Screen")
                    bundle.putString("click_src_name", "Course")
                    bundle.putString("catName", viewModel.catName)
                    bundle.putInt("bundleId", bundleId)
                    bundle.putInt("sourceType", 2)
                    bundle.putString("sourceId", viewModel.courseId)
                    bundle.putString("chapterName", viewModel.courseTitle)

                    bundle.putString("baseCourseId",viewModel.courseId)

                    val intent = if (mCourseContent.contentType.equals("t", ignoreCase = true) || mCourseContent.contentType.equals(
                            "p",
                            ignoreCase = true
                        )
                    ) {
                        Intent(mActivity, DocViewerActivity::class.java)
                    } else {
                        Intent(mActivity, ContentDisplayActivity::class.java)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                    CommonUtil.logContentClick(
                        mActivity,
                        "SubCourse Doc Screen",
                        mCourseContent.contentType
                    )

                }
            }

            2 -> {
                /** Test */
                if (Integer.parseInt(mCourseContent.price) > 0 && viewModel.isSubscribed.value == false) {
                    val infinityOpenCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (infinityOpenCount > 3 &&
                        bundleId == paymentBundleId) {
                        showPaymentOptions(mCourseContent.itemType,mCourseContent.contentType)
                    } else {
                        CommonUtil.setPaymentSource(
                            mActivity,
                            "Paid Test"
                        )
                        val bundle = Bundle()
                        bundle.putString("courseId", viewModel.courseId)
                        bundle.putString("source", "Paid Test")
                        bundle.putString(
                            "loader",
                            "Locked Test \nPart of StudyNest Infinity Package"
                        )
                        bundle.putInt("bundleId",bundleId)
                        bundle.putBoolean("isInfinity",viewModel.isInfinity.value ?: true)
                        bundle.putString("id", "qid="+mCourseContent.quizId)
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent,200)
                        viewModel.defaultPreferences.edit().putInt(
                            "infinityOpenCount",
                            infinityOpenCount + 1
                        ).apply()
                    }
                    return
                }

                if (mCourseContent.isPracticeTest && mCourseContent.duration == "518400") {
                    viewModel.firebaseAnalytics.logEvent("Course_Screen_Prctice_Test_Click", null)
                } else {
                    viewModel.firebaseAnalytics.logEvent("Course_Screen_OneTime_Test_Click", null)
                }
                var testIndex = -1


                // Matches by quizId (case-insensitive) when the item has one, otherwise by conId;
                // the last match wins, and -1 means not found.
                for (c in contentPages) {
                    if (!TextUtils.isEmpty(mCourseContent.quizId)) {
                        if (mCourseContent.quizId
                                .equals(c.quizId, ignoreCase = true)
                        ) testIndex = contentPages.indexOf(c)
                    } else {
                        if (mCourseContent.conId == c.conId) {
                            testIndex = contentPages.indexOf(c)
                        }
                    }
                }

                // Attempted or practice tests first show an info sheet whose buttons choose
                // between practice and a real attempt; new tests go directly to the instructions
                // screen with all pages as JSON and the test's position.
                if (mCourseContent.isAttempted || mCourseContent.isPracticeTest ) {
                    val infoDialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
                    val binding = TestInfoBottomSheetBinding.inflate(LayoutInflater.from(this))
                    infoDialog.setContentView(binding.root)
                    // Subscribers see the practice option without its lock icon, because all
                    // compound drawables are cleared.
                    if (viewModel.isSubscribed.value == true) {
                        binding.tvPractice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                    binding.tvPractice.setOnClickListener(CourseActionClickListener(0, this, infoDialog, mCourseContent))
                    binding.tvStartTest.setOnClickListener(ActionClickListener(mCourseContent, this, infoDialog, 0))

                    try {
                        if (!isFinishing && !isDestroyed) {
                            infoDialog.show()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    val intent = Intent(mActivity, TestInstructionsActivity::class.java)
                    intent.putExtra("quizId", mCourseContent.quizId)
                    intent.putExtra("quizGuid", "")
                    intent.putExtra("courseId", viewModel.courseId)
                    intent.putExtra("subCourseId", viewModel.courseId)
                    intent.putExtra("docsVideosList", Gson().toJson(contentPages))
                    intent.putExtra("position", testIndex)
                    intent.putExtra("sourceType", 2)
                    intent.putExtra("sourceId", viewModel.courseId)
                    startActivity(intent)
                }
                CommonUtil.logTestClick(mActivity, "CourseActivity")
            }

            // Dynamic tests check the subscription only, not the price. Unsubscribed users follow
            // the same paywall rule, with catId and catName added to the payment extras.
            3 -> if (viewModel.isSubscribed.value == false) {
                val infinityOpenCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                val bundle1 = Bundle()
                bundle1.putString("Type", mCourseContent.contentType)
                viewModel.firebaseAnalytics.logEvent(
                    "SubCourseScr_content_dynamic_test_click",
                    bundle1
                )
                if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
                    showPaymentOptions(mCourseContent.itemType, mCourseContent.contentType)
                } else {
                    CommonUtil.setPaymentSource(
                        mActivity,
                        "Paid Test"
                    )
                    val bundle = Bundle()
                    bundle.putString("courseId", viewModel.courseId)
                    bundle.putString("catId", viewModel.catId)
                    bundle.putString("catName", viewModel.catName)
                    bundle.putString("source", "Paid Test")
                    bundle.putString(
                        "loader",
                        "Locked Dynamic Test \nPart of StudyNest Infinity Package"
                    )
                    bundle.putInt("bundleId", bundleId)
                    bundle.putBoolean("isInfinity",viewModel.isInfinity.value ?: true)
                    bundle.putString("id", "qid="+mCourseContent.quizId)
                    val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 200)
                    viewModel.defaultPreferences.edit().putInt(
                        "infinityOpenCount",
                        infinityOpenCount + 1
                    ).apply()
                }
            } else {
                // contentType carries the difficulty here: "Easy" gives 1, "Medium" 2, "Hard" 3
                // and anything else 0. The question count must parse as an integer.
                val quesLevel = when (mCourseContent.contentType) {
                    "Easy" -> 1
                    "Medium" -> 2
                    "Hard" -> 3
                    else -> 0
                }
                val bundle = Bundle()
                bundle.putString("Type", mCourseContent.contentType)
                viewModel.firebaseAnalytics.logEvent(
                    "SubCourseScr_content_dynamic_test_click",
                    bundle
                )
                val intent = Intent(mActivity, TestActivity::class.java)
                intent.putExtra("courseId", viewModel.courseId)
                intent.putExtra("subCourseId", viewModel.courseId)
                intent.putExtra("count", Integer.parseInt(mCourseContent.ques))
                intent.putExtra("name", "CourseActiviy")
                intent.putExtra("quesLevel", quesLevel)
                startActivity(intent)
            }

            4 -> {

                /**Live class*/
                if (Integer.parseInt(mCourseContent.price) > 0 && viewModel.isSubscribed.value == false) {
                    val infinityOpenCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (infinityOpenCount > 3 &&
                        bundleId == paymentBundleId) {
                        showPaymentOptions(mCourseContent.itemType,mCourseContent.contentType)
                    } else {
                        CommonUtil.setPaymentSource(
                            mActivity,
                            "Paid Content"
                        )
                        val bundle = Bundle()
                        bundle.putString("courseId", viewModel.courseId)
                        bundle.putString("source", "Paid Content")
                        bundle.putInt("bundleId", bundleId)
                        bundle.putBoolean("isInfinity",viewModel.isInfinity.value ?: true)
                        bundle.putString("id", "did="+mCourseContent.conId)
                        bundle.putString(
                            "loader",
                            "Locked Live class \nPart of StudyNest Infinity Package"
                        )
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent,200)
                        viewModel.defaultPreferences.edit().putInt(
                            "infinityOpenCount",
                            infinityOpenCount + 1
                        ).apply()
                    }
                    return
                }
            }
        }
    }

    /**
     * Opens a sub course, or returns when there is no network or the sub course has no sub
     * courses, videos, quizzes or documents. After starting the screen, it prefetches up to three
     * sub courses starting at the clicked one.
     */
    fun onSubcourseClick(position: Int) {
        val millisecs = System.currentTimeMillis()
        // The click time is recorded in shared constants both as a monotonic mark and as
        // wall-clock millis.
        Constants.subCourseClickMark = TimeSource.Monotonic.markNow()
        Constants.subCourseClickTime = System.currentTimeMillis()
        val time = Constants.subCourseClickMark
        time.elapsedNow()

        if (!CommonUtil.isNetworkConnected(mActivity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(mActivity)
            return
        }

        val mBundle = Bundle()
        // Encodes which content kinds a leaf sub course has, starting from "a". For example, 2
        // quizzes, no documents and 5 videos give "atv"; sub courses that have their own sub
        // courses keep "a" and are flagged as sub topics instead.
        var s:String="a"

        val subCourse: Course = viewModel.courseDetails.value?.subCourses?.get(position)!!
        if (subCourse.numberOfSubcourses == 0 && subCourse.videoCount == 0 &&
            subCourse.quizCount == 0 &&
            subCourse.docCount == 0) {
            return
        } else {
            if (subCourse.numberOfSubcourses > 0) {
                mBundle.putBoolean("isSubTopic", true)
            }else{
                if (subCourse.quizCount > 0)
                    s+="t"
                if(subCourse.docCount > 0)
                    s+="d"
                if (subCourse.videoCount > 0)
                    s+="v"
            }
            Log.e("----- dct course", "___" + viewModel.isInfinity.value.toString())

            mBundle.putString(
                "courseId", subCourse.courseId
            )
            mBundle.putString("baseCourseId", viewModel.courseId)
            mBundle.putBoolean(
                "isEnrolled", viewModel.courseDetails.value?.courseDetails?.isEnrolled ?: false
            )
            // The position is sent 1-based.
            mBundle.putInt("itemPosition", position + 1)
            mBundle.putString("ParentCouresId", viewModel.courseId)
            mBundle.putBoolean("isSubcourseScreen", subCourse.numberOfSubcourses > 0)
            mBundle.putInt("bundleId", bundleId)
            mBundle.putBoolean("isInfinity", viewModel.isInfinity.value ?: true)
            mBundle.putString("upNextMainCourseTitle", viewModel.courseTitle)
            mBundle.putString("dct_", s)
            mBundle.putString("TITLE", subCourse.title)

            val intent = Intent(mActivity, SubCourseActivity::class.java)
            intent.putExtras(mBundle)
            startActivity(intent)

            // prefetch details of the next few sub courses
            CoroutineScope(Dispatchers.Default).launch {
                // Prefetch window from the clicked index. With 10 sub courses, position 7 fetches
                // 7 to 9, position 8 fetches 8 and 9, and position 9 fetches only 9.
                val subCourses = viewModel.courseDetails.value?.subCourses!!
                if (position + 3 <= subCourses.size) {
                    val token = UserCacheManager(mActivity).token
                    CourseDownloader(mActivity, token).downloadSubCourses(subCourses.subList(position, position + 3))
                } else if (position + 1 < subCourses.size) {
                    val token = UserCacheManager(mActivity).token
                    CourseDownloader(mActivity, token).downloadSubCourses(subCourses.subList(position, position + 2))
                } else {
                    val token = UserCacheManager(mActivity).token
                    CourseDownloader(mActivity, token).downloadSubCourses(subCourses.subList(position, position + 1))
                }
            }
        }
    }

    /**
     * Classifies an expiry date string in "yyyy-MM-dd HH:mm" form. It returns null when the date
     * is null or unparseable, or when the date is neither less than 21 days ahead nor expired
     * within the last 60 days. timeDiff holds the remaining millis, or 0 when expired.
     */
    fun getExpiryInfo(catDate: String?): ExpiryInfo? {
        val expiryInfo = ExpiryInfo()
        var date: Date? = null
        if (catDate == null) return null
        try {
            date = dateFormat!!.parse(catDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (date == null) return null
        var timeDiff: Long = date.time
        val isExpired = timeDiff < System.currentTimeMillis()
        var is21Days = false
        var is60Days = false
        // Expired example: a date 30 days ago plus 60 days lands 30 days ahead, so isIn60Days is
        // true; a date 90 days ago lands 30 days behind and the method returns null.
        if (isExpired) {
            try {
                if (calendar != null)
                    calendar!!.time = dateFormat?.parse(catDate)!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // still within 60 days after expiry
            calendar?.add(Calendar.DATE, 60)

            is60Days = calendar!!.timeInMillis >= System.currentTimeMillis()
            timeDiff = 0
        } else {
            timeDiff = date.time - System.currentTimeMillis()
            // Whole days remaining, truncated. For example, 10.5 days gives 907,200,000 /
            // 86,400,000 = 10, which is below 21.
            if ((timeDiff / (1000 * 60 * 60 * 24)).toInt() < 21) is21Days = true
        }
        if (!is60Days && !is21Days) return null
        expiryInfo.isIn60Days = is60Days
        expiryInfo.isIn21Days = is21Days
        expiryInfo.timeDiff = timeDiff
        return expiryInfo
    }


    /**
     * Applies a course's details to the screen state: it stores the bundle id, shows the
     * partner-course intro, sets expiryType from the user's subscriptions, publishes the enrolled
     * count and builds the included-content text. A null course does nothing.
     */
    @SuppressLint("SetTextI18n")
    fun updateCourseInfo(course: Course?) {
        if (course == null)
            return

        bundleId = course.bundleId

        // The intro appears for unlocked partner (non-infinity) courses while the stored counter
        // is below 2, so it is shown on at most two visits. The counter is raised even when the
        // activity is finishing and the dialog is not shown.
        if (!course.isInfinity
            && !course.isLocked
            && viewModel.defaultPreferences.getInt("partner_course_opened_new",0)<2) {
            val d = PartnerCourseDialogBinding.inflate(layoutInflater)

            d.tvTitle.text = "Welcome! This is an StudyNest \n Partner Course"
            d.tvSubTitle.text = ""

            d.tvSubTitle.visibility = View.GONE
            d.tvPoint1.text = Html.fromHtml(getString(R.string.what_are_partner_courses1))

            d.tvPoint2.text = getString(R.string.what_are_partner_courses2)
            d.tvPoint3.text = getString(R.string.what_are_partner_courses3)

            dialog = AlertDialog.Builder(this@CourseActivity)
                .setView(d.root).setCancelable(true).create()

            if ((dialog?.window != null)) {
                val inset = 20
                val back = ColorDrawable(Color.TRANSPARENT)
                val backgroundDrawable = InsetDrawable(back, inset)

                dialog?.window!!.setBackgroundDrawable(backgroundDrawable)
            }

            d.tvGotIt.setOnClickListener(MultiTargetClickListener(this@CourseActivity,0))
            try {
                if (!this@CourseActivity.isFinishing && !this@CourseActivity.isDestroyed) {
                    viewModel.firebaseAnalytics.logEvent("pt_tab_intro_popup",null)
                    dialog?.show()
                }
            }catch (e:java.lang.Exception) {
                e.printStackTrace()
            }
            viewModel.defaultPreferences.edit()
                .putInt(
                    "partner_course_opened_new",
                    viewModel.defaultPreferences.getInt("partner_course_opened_new", 0) + 1
                )
                .apply()
        }

        // Expiry checks need the course's category, a token and the user's subscriptions. The
        // renewable category and bundle are reset first, so a stale renewal target never remains.
        if (!TextUtils.isEmpty(course.catId)
            && !TextUtils.isEmpty(course.catName)
            && !TextUtils.isEmpty(userCacheManager!!.token)
            && viewModel.userProfile?.subscriptions != null) {

            catId = ""
            partnerBundleId = ""
            if (viewModel.userProfile?.subscriptions != null)
                Collections.sort(viewModel.userProfile?.subscriptions, SubscriptionComparator())
            var currentCatId:String? = null
            // The first subscription, in comparator order, whose category matches the view model's
            // catId or whose bundle matches this course's bundle supplies the expiry date.
            for (data in viewModel.userProfile!!.subscriptions) {
                if ((data.catId.toString().equals(viewModel.catId, true) ||
                            data.bundleId.toString().equals(bundleId.toString(), true))) {
                    currentCatId = data.expiryDate

                    break
                }
            }

            if (currentCatId != null) {
                val expiryInfo = getExpiryInfo(currentCatId)
                if (expiryInfo != null) {
                    // expiryType 2 means expiry within 21 days and 1 means expired within the last
                    // 60 days; it is left unchanged when getExpiryInfo returns null.
                    if (expiryInfo.isIn21Days) {
                        viewModel.expiryType.value = 2
                    } else if (expiryInfo.isIn60Days) {
                        viewModel.expiryType.value = 1
                    } else {
                        // to get the renewable catID
                        for (data in viewModel.userProfile?.subscriptions!!) {
                            val expiryInfo1 = getExpiryInfo(data.expiryDate)
                            if (expiryInfo1 != null) {
                                if (expiryInfo1.isIn21Days) {
                                    if (!data.isRecurring) {
                                        partnerBundleId = data.bundleId.toString()
                                        catId = data.catId.toString()
                                    }
                                    viewModel.expiryType.value = 2
                                    break
                                }
                                if (expiryInfo1.isIn60Days) {
                                    if (!data.isRecurring) {
                                        partnerBundleId = data.bundleId.toString()
                                        catId = data.catId.toString()
                                    }
                                    viewModel.expiryType.value = 1
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                // to get the renewable catID
                for (data in viewModel.userProfile?.subscriptions!!) {
                    val expiryInfo1 = getExpiryInfo(data.expiryDate)
                    if (expiryInfo1 != null) {
                        if (expiryInfo1.isIn21Days) {
                            if (!data.isRecurring) {
                                partnerBundleId = data.bundleId.toString()
                                catId = data.catId.toString()
                            }
                            viewModel.expiryType.value = 2
                            break
                        } else if (expiryInfo1.isIn60Days) {
                            if (!data.isRecurring) {
                                partnerBundleId = data.bundleId.toString()
                                catId = data.catId.toString()
                            }
                            viewModel.expiryType.value = 1
                            break
                        }
                    }
                }
            }
        }

        val averageRating: Float = course.avgRating

        if (averageRating == 0f) {
            val isEnrolled = viewModel.courseDetails.value?.courseDetails?.isEnrolled ?: false
            if (isEnrolled && Constants.courseVisitCount > 5) {
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Course Screen")
                viewModel.firebaseAnalytics.logEvent("Rating_Shown", bundle)
            }
        }
        // The published count is one tenth of the enrolled value, for example 30,000 gives 3,000.
        // The stored preference instead keeps the largest value seen, after dividing values above
        // 15,000 by 3 (30,000 gives 10,000).
        if (course.enrolled.toLong() > 0) {
            val fakeEnrollmentCount: Long = course.enrolled.toLong() / 10
            var enrollmentCount = course.enrolled.toLong()
            val storedEnrollments =
                viewModel.defaultPreferences.getLong("enrolled_student_count", 0)

            if (enrollmentCount > 15000) {
                enrollmentCount /= 3
            }
            if (storedEnrollments < enrollmentCount) {
                viewModel.defaultPreferences.edit().putLong(
                    "enrolled_student_count",
                    enrollmentCount
                ).apply()
            }
            viewModel.enrolledStudentCount.value = fakeEnrollmentCount
        }
        // Strips the "Includes: " prefix from the helper's text and appends " included".
        viewModel.includedContent = CommonUtil.getIncludesText(
            course.docCount.toString(),
            course.quizCount.toString(),
            course.videoCount.toString()
        )
            .replace("Includes: ", "")
        viewModel.includedContent = viewModel.includedContent.plus(" included")
        StringBuilder("__").append(viewModel.includedContent).append("about this course").toString()
    }

    /**
     * The raise-demand sheet's overlay tap: hides the topic suggestions and the overlay itself.
     */
    fun collapse3(suggestionLayout: android.widget.RelativeLayout, overlay: View) {
        suggestionLayout.visibility = View.GONE
        overlay.visibility = View.GONE
    }

    /**
     * Persists the current details, then re-applies their course part, so the UI state and the
     * saved copy stay in step.
     */
    fun refreshCourseData() {
        saveCourseData(viewModel.courseDetails.value)

        updateCourseInfo(viewModel.courseDetails.value?.courseDetails)
    }

    /**
     * Each call starts its own IO coroutine in a new scope that is not cancelled with the
     * activity, so a save can finish after the screen is gone.
     */
    fun saveCourseData(truncatedCourseDetail: CourseDetailsObject?) {
        Log.e("hellooo", "__saving course"+truncatedCourseDetail?.subCourses?.size+"__"+truncatedCourseDetail?.courseContentList?.size)
        CoroutineScope(Dispatchers.IO).launch {
            // Null details are ignored by the save.
            saveCourseCoroutine(truncatedCourseDetail)
        }
    }
}
