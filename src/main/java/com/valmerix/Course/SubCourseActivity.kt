/*
 * Runs one course level's screen. It reads intent extras into the shared CourseViewModeln, builds
 * pager tabs from the dct_ code, and decides isSubscribed from cached subscriptions. Fragments
 * reach it through the CourseCallback methods, which filter view model lists or open viewers,
 * tests, subcourses, PaymentBaseActivity or the payment dialog. The payment dialog's callbacks
 * store razorpay, transactionId and orderId on the activity, and later server reports read those
 * fields, so the callbacks must fire first. onActivityResult dispatches payment, sign-in and
 * Truecaller results by request code, and local broadcasts for purchases and test attempts trigger
 * a refetch or a recount.
 */
package com.valmerix.Course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valmerix.Course.fragments.CourseContentFragment
import com.valmerix.Course.fragments.CourseTabsFragment
import com.valmerix.Course.fragments.DocsFragment
import com.valmerix.Course.fragments.SubCourseComposeFragment
import com.valmerix.Course.fragments.SubCourseFragment2
import com.valmerix.Course.ui.CourseProgressHeader
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestInstructionsActivity
import com.valmerix.asynctask.GoogleTokenTask
import com.valmerix.callback.PaymentEventListener
import com.valmerix.commondialog.PaymentOptionsDialogFragment
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.AttemptAgainDialogBinding
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.valmerix.databinding.LayoutPracticeBeforeTestBinding
import com.valmerix.databinding.RadioOptionsBinding2
import com.valmerix.databinding.ActivitySubCourseTabsBinding
import com.valmerix.datamodels.ContentItem4
import com.valmerix.datamodels.Course
import com.valmerix.fragment.DynamicTestBottomSheet
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.sqlite.ClassContract
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTabLayout
import androidx.compose.foundation.text.o1
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.PaymentUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.facebook.appevents.AppEventsConstants
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.Razorpay
import com.truecaller.android.sdk.TruecallerSDK
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Currency
import java.util.HashSet
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects mainRepository through the generated Hilt_SubCourseActivity base during
 * super.onCreate, so onCreate may use it only after that call. onCreate stores this instance in
 * viewModel.clickCallbackSub, so code holding the view model can call the CourseCallback methods
 * onCountUpdated and onSelectionChanged here.
 */
@AndroidEntryPoint
class SubCourseActivity : Hilt_SubCourseActivity(),CourseCallback
{
    // Only the payment dialog's startRazorpayPayment and startUpiPayment callbacks set this.
    // Reading it before either has run throws UninitializedPropertyAccessException.
    lateinit var razorpay: Razorpay
    val viewModel by viewModels<CourseViewModeln>()
    lateinit var binding: ActivitySubCourseTabsBinding
    // onCreate replaces this with the set parsed from the uniqueCompleteChapters preference.
    var completedChapters = HashSet<String>()

    // While this stays false, onStart sends the question-type count request on every start.
    var isApiCalled = false

    // Per-difficulty question counts for the Create_Test sheet. A zero hides that difficulty's
    // option, and larger values are shown capped at 30.
    var beginnerQuestionCount = 0
    var intermediateQuestionCount = 0
    var advancedQuestionCount = 0
    // The payment dialog callbacks set this. onPaymentSuccess and onPaymentError read it with !!,
    // so an order must be recorded before either fires.
    var orderId: String? = null

    var localBroadcastManager: LocalBroadcastManager? = null
    var itemName: String? = null
    // Copied from the payment_bundle_id preference each time showPaymentOptions runs, and passed
    // to scheduleFailureAlarm by handlePaymentStatus. The click handlers compare against a fresh
    // local read of the preference instead of this field.
    var paymentBundleId = 0
    // Points at this instance once onCreate has run. Dialogs, intents and the no-internet toast
    // use it as their context.
    lateinit var activity: Activity
    var sourceUrl: String? = null
    // Request code for the UPI app intent. onActivityResult treats a result as a UPI payment
    // return when either requestCode or resultCode equals this value.
    val paymentRequestCode = 777
    // Shared analytics parameter bundles. logPurchaseEvent writes transaction and item keys into
    // them, and handlePaymentStatus logs whatever they hold at that moment.
    val firebaseParams = Bundle()
    val facebookParams = Bundle()
    // onSelectionChanged appends the three items that follow a tapped item, but only when all
    // three exist.
    val prefetchedContents = ArrayList<ContentItem4>()
    val chapterIds = ArrayList<String>()
    // The current payment transaction id. Payment callbacks and onActivityResult overwrite it, and
    // completeRazorpayPayment, verifyTransaction and handlePaymentStatus pass it on to the server
    // or the payment utility.
    var transactionId: String? = null
    var subscriptionViewModel: SubscriptionViewModel? = null

    @Inject
    lateinit var mainRepository: MainRepository
    var payUtilUseCases: PayUtilUseCases? = null
    var userCacheManager: UserCacheManager? = null
    // The bundle id from the intent, 0 when absent. It is compared with the payment_bundle_id
    // preference to choose the payment dialog, matched as text against subscription category ids,
    // and put into every bundle sent to PaymentBaseActivity.
    var bundleId: Int = 0
    lateinit var mContext : Context
    // Holds the coroutine that writes the Videos tab title. Each filterString emission cancels the
    // previous job before launching a new one, so only one collector updates the title.
    private var tabCountJob: Job? = null


    // onCreate registers this for the test_attempted local broadcast, and onDestroy unregisters
    // it. The work runs in attemptedTestReceiverCoroutine on a new IO-dispatcher scope that is not
    // bound to the activity lifecycle.
    val testAttemptedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val totalMCQ = viewModel.courseDetails.value?.getCourseContentList()?.size ?: 0

            CoroutineScope(Dispatchers.IO).launch {
                attemptedTestReceiverCoroutine(intent)
            }
        }
    }


    // Registered for the content_purchased local broadcast. Each purchase triggers a fresh course
    // detail request through fetchAllCourseDetails.
    val purchaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fetchAllCourseDetails()
        }
    }

    init {
        com.payu.payuui.Widget.MonthYearPickerDialog()
    }

    // Reports a Razorpay payment outcome to the server. The user token, payment id, order id and
    // stored transactionId go into the request map, and SubscriptionPaymentResolver gets the
    // response together with the params text. onPaymentError calls this with an empty payment id.
    // It reads activity.userCacheManager!!, so onCreate must have run first.
    fun completeRazorpayPayment(activity: SubCourseActivity, razorpayPaymentId: String, orderId: String) {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(activity.userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(razorpayPaymentId, "paymentId")
        builder.addIfNotNull(orderId, "orderId")
        builder.addIfNotNull("", "signature")
        builder.addIfNotNull(activity.transactionId, "transactionId")
        val params = CommonParams(builder)

        // enqueue sends the request asynchronously, so this method returns before any response
        // arrives.
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(params.getMap())
            .enqueue(SubscriptionPaymentResolver(activity, params.toString()))
    }

    // Starts a dynamic test at the item's difficulty. When isSubscribed is false, it routes to
    // payment instead. onCountUpdated calls it with viewModel.filterMap entries 1 to 3.
    fun openDynamicTest(item: ContentItem4?) {
        // isSubscribed == false takes the locked path. Both true and null take the else branch,
        // which starts the test directly.
        if (viewModel.isSubscribed.value == false) {
            val paymentBundleId = viewModel.defaultPreferences.getInt("payment_bundle_id", 0)
            val openCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
            val bundle=Bundle()
            bundle.putString("Type",item?.getType())
            viewModel.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click",bundle)
            // infinityOpenCount counts locked-item taps. When it is above 3 and this screen's
            // bundle is the stored payment bundle, the payment dialog opens and showPaymentOptions
            // resets the count to 0. Otherwise PaymentBaseActivity opens and the count rises by
            // one. Example: taps at counts 0, 1, 2 and 3 open PaymentBaseActivity, and the fifth
            // tap, at count 4, gets the dialog. On the dialog path, item!! throws for a null item.
            if (openCount > 3 && bundleId == paymentBundleId) {
                showPaymentOptions(item!!.getItemType(), item.getType())
            } else {
                // Only the PaymentBaseActivity branch checks the network. The dialog branch above
                // runs offline too.
                if (!CommonUtil.isNetworkConnected(activity)) {
                    o1.showNoInternetToast(activity)
                    return
                }
                CommonUtil.logPaidClick(activity, "Paid Test")
                val extras = Bundle().apply {
                    putString("courseId", viewModel.baseCourseId)
                    putString("catId", viewModel.catId)
                    putString("catName", viewModel.catName)
                    putString("source", "Paid Test")
                    putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package")
                    putInt("bundleId", bundleId)
                    // isInfinity.value!! throws if isInfinity was never set. onCreate sets it only
                    // when the intent has extras.
                    putBoolean("isInfinity", viewModel.isInfinity.value!!)
                    putString("id", "qid=${item?.getQuizId()}")
                }
                val i = Intent(activity, PaymentBaseActivity::class.java).apply { putExtras(extras) }
                startActivity(i)
                viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
            }
        } else {
            // Any type other than Easy, Medium or Hard, including a null item, leaves quesLevel at
            // 0.
            var quesLevel = 0
            when (item?.getType()) {
                "Easy" -> quesLevel = 1
                "Medium" -> quesLevel = 2
                "Hard" -> quesLevel = 3
            }
            val bundle=Bundle()
            bundle.putString("Type",item?.getType())
            viewModel.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click",bundle)
            val intent = Intent(activity, TestActivity::class.java).apply {
                // Here courseId is baseCourseId and name is the course title. The type-3 path in
                // onSelectionChanged sends courseId for both id extras and a fixed name.
                putExtra("courseId", viewModel.baseCourseId)
                putExtra("subCourseId", viewModel.courseId)
                // The count extra is null when item or item.getQuestionCount() is null. TestActivity then reads
                // the default for a missing extra.
                putExtra("count", item?.getQuestionCount()?.toInt())
                putExtra("name", viewModel.courseTitle)
                putExtra("quesLevel", quesLevel)
            }

            startActivity(intent)
        }
    }

    // Shows DynamicTestBottomSheet for the current subcourse, with sortFilter as its parent id.
    // Showing is skipped once the activity is finishing or destroyed, and an exception from show()
    // is printed rather than thrown.
    fun showDynamicDialog(isDocuments: Boolean) {
        var bsd = DynamicTestBottomSheet(viewModel.courseTitle,viewModel.courseId,"",viewModel.sortFilter,isDocuments)
        if(!activity.isFinishing && !activity.isDestroyed) {
            try {
                bsd.show(supportFragmentManager, "DynamicDialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Opens PaymentOptionsDialogFragment for an item type and type string. It first refreshes
    // paymentBundleId and resets infinityOpenCount to 0, so later locked taps go back to
    // PaymentBaseActivity until the count again exceeds 3. isIndianIP is true when
    // failed_payment_ip was never stored. The listener keeps razorpay, transactionId and orderId
    // on the activity for the later completion, verification and failure calls.
    fun showPaymentOptions(ccc: Int, type: String?) {
        paymentBundleId = viewModel.defaultPreferences.getInt("payment_bundle_id", 0)
        val isIndianIP = viewModel.defaultPreferences.getBoolean("failed_payment_ip", true)
        viewModel.defaultPreferences.edit().putInt("infinityOpenCount", 0).apply()
        val paymentDialog = PaymentOptionsDialogFragment(ccc, type, payUtilUseCases,
            this@SubCourseActivity, binding.paymentWebview, object : PaymentEventListener {
                override fun startRazorpayPayment(razorpay: Razorpay, amount: String, currency: String, email: String, phone: String, transactionId: String, orderId: String) {
                    this@SubCourseActivity.razorpay = razorpay
                    this@SubCourseActivity.transactionId = transactionId
                    this@SubCourseActivity.orderId = orderId
                }

                override fun startUpiPayment(razorpay: Razorpay, phone: String, email: String, transaction: String, orderId: String) {
                    this@SubCourseActivity.razorpay = razorpay
                    transactionId = transaction
                    this@SubCourseActivity.orderId = orderId
                }

                // Recording the id as soon as the server creates it lets a later cancel, failure
                // or verification use it.
                override fun onTransactionCreated(txnId: String) { transactionId = txnId }

                // The UPI app's answer returns to onActivityResult under paymentRequestCode, which
                // then verifies transactionId with the server. If the intent cannot start, the
                // exception is only printed.
                override fun onUpiIntent(intent: Intent, txnId: String) {
                    try {
                        transactionId = txnId
                        startActivityForResult(intent, paymentRequestCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPaymentSubmit(pendingTransactionId: String, order: String, isPaymentComplete: Boolean) {
                    transactionId = pendingTransactionId
                    orderId = order
                }

                override fun onPaymentError(errorCode: Int, errorMessage: String) {
                    // fails if the Razorpay client was never initialised
                    razorpay
                    binding.paymentWebview.visibility = View.GONE
                    try {

                        if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isDialogShowing())
                            ProgressDialogHelper.dismissProgressDialog()
                        // The failure reaches the server, with an empty payment id, only when a
                        // transaction id was recorded. Exceptions in this block, including one
                        // from a missing orderId, are caught here.
                        if (!TextUtils.isEmpty(transactionId))
                            completeRazorpayPayment(this@SubCourseActivity, "", orderId!!)
                        errorCode.toString()
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                // Hides the payment web view and any loading dialog, then reports the payment id.
                // orderId!! requires that startRazorpayPayment, startUpiPayment or onPaymentSubmit
                // ran first.
                override fun onPaymentSuccess(razorpayPaymentID: String) {
                    binding.paymentWebview.visibility = View.GONE
                    if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isDialogShowing())
                        ProgressDialogHelper.dismissProgressDialog()
                    completeRazorpayPayment(this@SubCourseActivity, razorpayPaymentID, orderId!!)
                }
            })

        // isIndianIP is passed in as a fragment argument. When the activity is finishing or
        // destroyed the dialog is not shown, but the open count was already reset above.
        paymentDialog.arguments = Bundle().apply { putBoolean("isIndianIP", isIndianIP) }
        if (!isFinishing && !isDestroyed)
            paymentDialog.show(supportFragmentManager, paymentDialog.tag)
    }

    // Handles a cancelled or failed payment. After the optional phone prompt, it sets
    // failed_status, schedules a failure alarm for paymentBundleId and itemName, and notifies the
    // cancellation with transactionId. It then logs status as the event name to Facebook and
    // Firebase. onActivityResult calls it with Transaction Cancelled or Transaction Failed.
    fun handlePaymentStatus(status: String) {
        val userData = userCacheManager!!.getUserData()
        // The phone prompt is shown only for users whose phone is not verified (or have no cached
        // profile) and have not set number_already_verified. Truecaller is tried first when
        // usable, and PhoneVerifyActivity is the fallback.
        if ((userData == null || !userData.isPhoneVerified()) && !viewModel.defaultPreferences.getBoolean("number_already_verified", false)) {
            val truecallerSDK = TruecallerSdkManager.getTruecallerSdk(activity)
            // truecallerSDK!! throws if the manager returns null. onActivityResult forwards
            // request code 100 to TruecallerSDK.
            if (truecallerSDK!!.isUsable) {
                viewModel.firebaseAnalytics.logEvent("Phone_truecaller_view", null)
                truecallerSDK.getUserProfile(this@SubCourseActivity)
            } else {
                val intent = Intent(activity, PhoneVerifyActivity::class.java)
                intent.putExtra("isSuccess", false)
                intent.putExtra("header", "Please share your contact details so that we can get back to you")
                intent.putExtra("BundleTitle", itemName ?: "")
                intent.putExtra("BundleIcon", "")
                startActivity(intent)
            }
        }
        // These steps run on every call, whether or not a phone prompt was shown.
        viewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
        val paymentUtil = PaymentUtil(activity)
        paymentUtil.scheduleFailureAlarm(paymentBundleId, itemName)
        paymentUtil.notifyPaymentCancelled(status, transactionId)
        viewModel.facebookLogger.logEvent(status, facebookParams)

        viewModel.firebaseAnalytics.logEvent(status, firebaseParams)
    }

    // Logs a purchase worth 0 in INR to Facebook and Firebase, with transactionId and itemName.
    // CatName is put as null in both bundles. Because the bundles are shared fields, these keys
    // remain for any later handlePaymentStatus log.
    fun logPurchaseEvent(){
        firebaseParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, itemName)
        firebaseParams.putString("CatName",null)
        facebookParams.putString("CatName",null)
        viewModel.facebookLogger.logPurchase(BigDecimal.valueOf(0.0), Currency.getInstance("INR"), facebookParams)
        viewModel.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, firebaseParams)
    }

    // Dispatches fragment events by the item key. For the filter keys, count 0 applies the filter
    // and any other count restores the full list. For example, (Viewed, 0) posts only chapters
    // whose getViewed() is 1, while (Viewed, 1) posts every chapter from chapterFlow. In
    // subcourseCard, count is the card index instead. Keys not listed do nothing.
    override fun onCountUpdated(count: Int, item: String) {
        when (item) {
            "Viewed" -> {
            if(count==0)
                viewModel.filteredChapters.postValue(viewModel.chapterFlow.value?.filter { it.getViewed() == "1" })
        else
                viewModel.filteredChapters.postValue(viewModel.chapterFlow.value)
        }
            "Not_Viewed" -> {
                if(count==0)
                viewModel.filteredChapters.postValue(viewModel.chapterFlow.value?.filter { !it.getViewed().equals("1") })
                else
                viewModel.filteredChapters.postValue(viewModel.chapterFlow.value)
            }
            "Retry" -> fetchAllCourseDetails()
            "Viewed_Vid" -> {
                if(count==0)
                viewModel.videoItemsCopy.value = viewModel.videoItems.value?.filter { it.getViewed().equals("1") } ?: viewModel.videoItems.value!!
                else
                viewModel.videoItemsCopy.value = viewModel.videoItems.value!!
            }
            "Not_Viewed_Vid" -> {
                if(count==0)
                viewModel.videoItemsCopy.value = viewModel.videoItems.value?.filter { !it.getViewed().equals("1") } ?: viewModel.videoItems.value!!
                else
                viewModel.videoItemsCopy.value = viewModel.videoItems.value!!
            }
            "Attempt_Easy" -> openDynamicTest(viewModel.filterMap[1])
            "Attempt_Medium" -> openDynamicTest(viewModel.filterMap[2])
            "Attempt_Hard" -> openDynamicTest(viewModel.filterMap[3])
            "Attempted" -> {
                if(count==0)
                viewModel.testItemsCopy.postValue(viewModel.testItems.value?.filter { it.isAttempted() })
                else
                viewModel.testItemsCopy.postValue(viewModel.testItems.value)
            }
            "UnAttempted" -> {if(count==0)
                viewModel.testItemsCopy.postValue(viewModel.testItems.value?.filter { !it.isAttempted() })
            else
                viewModel.testItemsCopy.postValue(viewModel.testItems.value)
            }
            "Practice_Attempt" -> {
                viewModel.firebaseAnalytics.logEvent("SubCourse_testTab_PrctRev_atmpt",null)
                // isSubscribed true or null opens the practice test directly. Only an explicit
                // false goes through the free-attempt allowance.
                if (viewModel.isSubscribed.value != false) {
                    val intent = Intent(activity, TestActivity::class.java).apply {
                        putExtra("ChapterIdPracticeTest", viewModel.courseId)
                        putExtra("bundleId", bundleId)
                        putExtra("isActiveSubscriptionOfCourseID", viewModel.isSubscribed.value)
                        putExtra("ChapterNamePracticeTest", viewModel.courseTitle)
                        putExtra("isFromPracticeTest", true)
                    }
                    startActivity(intent)
                } else {
                    // Unsubscribed users get five free practice attempts. Stored counts 0 to 4
                    // show the instructions sheet with 5 minus the count left, so a count of 2
                    // shows 3 out of 5. A count of 5 or more sends the user to
                    // PaymentBaseActivity. The count is held in a one-element array that
                    // PracticeAndPhoneClickListener receives along with the sheet.
                    var countt = intArrayOf(viewModel.defaultPreferences.getInt("practiceOpenCount", 0))
                    if (countt[0] <= 4) {
                        val view = HowThisWorksBottomSheetBinding.inflate(layoutInflater)
                        val bottomSheetDialog = BottomSheetDialog(activity)
                        bottomSheetDialog.setContentView(view.root)
                        (view.tvfreetests as TextView).text = "${5 - countt[0]} out of 5 free attempts left"
                        view.tvOk.setOnClickListener(PracticeAndPhoneClickListener(this, countt, bottomSheetDialog, 0))
                        viewModel.firebaseAnalytics.logEvent("PrctRev_atmpt_instr_view", null)
                        view.clTopbar.setOnClickListener(ShareAndActionClickListener(1, this, bottomSheetDialog))
                        bottomSheetDialog.show()

                    } else {
                        if (!CommonUtil.isNetworkConnected(activity)) {
                            o1.showNoInternetToast(activity)
                            return
                        }
                        val bundle = Bundle().apply {
                            putString("catId", viewModel.catId)
                            putString("catName", viewModel.catName)
                            putInt("bundleId", bundleId)
                            putString("source", "Attempted Tests")
                            putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package")
                            putBoolean("loader_icon_Invisible", true)
                        }
                        val intent = Intent(activity, PaymentBaseActivity::class.java).apply { putExtras(bundle) }
                        startActivity(intent)
                    }
                }
            }
            "Create_Test" -> {
                // Builds the difficulty sheet. option2 to option4 show lock icons only when
                // isSubscribed is exactly false. A difficulty with zero questions is hidden, and
                // shown counts are capped at 30, so 45 beginner questions reads as 30 questions.
                viewModel.firebaseAnalytics.logEvent("SubCourseScr_testsTab_attempt_now_click", null)
                val bottomSheetDialog = BottomSheetDialog(this@SubCourseActivity)
                val sheetDialog = layoutInflater.inflate(R.layout.bsd_select_difficulty_level, null, false)
               val dialogBinding = RadioOptionsBinding2.bind(sheetDialog)
                bottomSheetDialog.setContentView(sheetDialog)
                if (viewModel.isSubscribed.value != false) {
                    dialogBinding.option2.setCompoundDrawables(null, null, null, null)
                    dialogBinding.option3.setCompoundDrawables(null, null, null, null)
                    dialogBinding.option4.setCompoundDrawables(null, null, null, null)
                } else {
                    dialogBinding.option2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_3, 0)
                    dialogBinding.option3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_3, 0)
                    dialogBinding.option4.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_3, 0)
                }
                if (beginnerQuestionCount == 0) {
                    dialogBinding.option2.visibility = View.GONE
                    dialogBinding.tvBeginnerQues.visibility = View.GONE
                }
                else
                    dialogBinding.tvBeginnerQues.text = "${beginnerQuestionCount.coerceAtMost(30)} questions"

                if (intermediateQuestionCount == 0) {
                    dialogBinding.option3.visibility = View.GONE
                    dialogBinding.tvIntermediateQues.visibility = View.GONE
                }
                else
                    dialogBinding.tvIntermediateQues.text = "${intermediateQuestionCount.coerceAtMost(30)} questions"

                if (advancedQuestionCount == 0) {
                    dialogBinding.option4.visibility = View.GONE
                    dialogBinding.tvAdvancedQues.visibility = View.GONE
                }
                else
                    dialogBinding.tvAdvancedQues.text = "${advancedQuestionCount.coerceAtMost(30)} questions"

                dialogBinding.tvStart.setOnClickListener(DialogClickListener2(0, this@SubCourseActivity, dialogBinding, Ref.ObjectRef<BottomSheetDialog>().apply { element = bottomSheetDialog }))

                dialogBinding.tvCancel.setOnClickListener(MultiActionClickListener(bottomSheetDialog,1))

                // When all three counts are 0, no sheet appears. option1 is checked and Start is
                // clicked in code, so DialogClickListener2 runs with that choice at once.
                if(beginnerQuestionCount==0 && intermediateQuestionCount==0 && advancedQuestionCount==0) {
                    dialogBinding.option1.isChecked = true
                    dialogBinding.tvStart.performClick()
                } else {
                    bottomSheetDialog.show()
                }
            }
            "subcourseCard" -> {
                // lastSyncTime is stamped before the offline check, so it changes even when the
                // tap is rejected.
                AppConstants.lastSyncTime = System.currentTimeMillis()

                if (!CommonUtil.isNetworkConnected(activity)) {
                    o1.showNoInternetToast(activity)
                    return
                }
                val bundle = Bundle()
                var cardItem: Course? = null
                // count is the index into getSubCourses(). If that list is null, cardItem stays
                // null and the next cardItem!! throws.
                viewModel.courseDetails.value?.getSubCourses()?.let {
                    cardItem=it[count]
                }
                // A card with no subcourses, videos, quizzes or documents opens nothing.
                if(cardItem!!.getNumberOfSubcourses() ==0 && cardItem!!.getVideoCount() ==0 && cardItem!!.getQuizCount() ==0 && cardItem!!.getDocCount() ==0)
                    return
                if (cardItem!!.getNumberOfSubcourses() > 0)
                    bundle.putBoolean("isSubTopic", true)
                // dct_ tells the child screen which tabs to build. It starts as a, becomes at when
                // there are quizzes, then gains d for documents and v for videos. Example: quizzes
                // and videos without documents give atv, documents alone give ad, and subcourses
                // alone leave a.
                var dct: String="a"
                if (cardItem!!.getQuizCount() >0)
                    dct = "at"
                if (cardItem!!.getDocCount() >0)
                    dct = dct + "d"
                if (cardItem!!.getVideoCount() >0)
                    dct = dct + "v"

                bundle.apply {
                    putString("courseId", cardItem!!.getCouId())
                    putString("baseCourseId", viewModel.courseId)
                    putString("ParentCouresId", viewModel.sortFilter)
                    putBoolean("isEnrolled", viewModel.courseDetails.value?.courseDetails?.isEnrolled ?: false)
                    // itemPosition is 1-based, so index 0 is sent as 1.
                    putInt("itemPosition",count+1)
                    putBoolean("isSubcourseScreen", cardItem!!.getNumberOfSubcourses() > 0)
                    putInt("bundleId", bundleId)
                    putBoolean("isInfinity", viewModel.isInfinity.value ?: false)
                    putString("TITLE", cardItem!!.getTitle())
                    putString("dct_", dct)
                }
                val intent = Intent(activity, SubCourseActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
                // The click task runs on a Default-dispatcher scope after the child screen has
                // been started.
                CoroutineScope(Dispatchers.Default).launch {
                    SubcourseClickTask(this@SubCourseActivity,count)
                }
            }
        }
    }
    // Opens item itemId from the list for the current tab: index 1 is chapters, 2 is videos, 3 is
    // tests, and anything else is the whole content list. Offline taps stop with a toast. Each
    // item type has a locked path, taken only when isSubscribed is exactly false (and for types 1,
    // 2 and 4 only when getPrice() is above 0). Afterwards the next three items may be queued for
    // prefetch, and ContentAttemptedCalc runs on an IO coroutine.
    override fun onSelectionChanged(itemId: Int, index: Int) {


        if (!CommonUtil.isNetworkConnected(activity)) {
            o1.showNoInternetToast(activity)
            return
        }
        val data = when (index) {
            1 -> viewModel.filteredChapters.value.orEmpty()
            2 -> viewModel.videoItemsCopy.value.orEmpty()
            3 -> viewModel.testItemsCopy.value.orEmpty()
            else -> viewModel.contentList.value.orEmpty()
        }

        // itemId must be a valid index into the chosen list. orEmpty turns a null list into an
        // empty one, where any index throws.
        val clickedItem = data[itemId]
        val paymentBundleId = viewModel.defaultPreferences.getInt("payment_bundle_id", 0)

        viewModel.isInfinity.value.toString()

        when (clickedItem.getItemType()) {
            1 -> {
                // Content counts as locked when k() is positive and isSubscribed is exactly false.
                // Either condition failing opens the content directly.
                if (clickedItem.getPrice().toInt() > 0 && viewModel.isSubscribed.value == false) {
                    viewModel.firebaseAnalytics.logEvent("App_unlock_content_click", null)
                    val openCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (openCount > 3 && bundleId == paymentBundleId) {
                        showPaymentOptions(clickedItem.getItemType(), clickedItem.getType())
                    } else {
                        CommonUtil.logPaidClick(activity, "Paid Content")
                        val b = Bundle().apply {
                            putString("courseId", viewModel.courseId)
                            putString("source", "Paid Content")
                            putInt("bundleId", bundleId)
                            // Here a null isInfinity defaults isInfinity to true. The test branches
                            // use !! instead and throw.
                            putBoolean("isInfinity", viewModel.isInfinity.value ?: true)
                            putString("id", "did=${clickedItem.getConId()}")
                            when {
                                clickedItem.getType().equals("p", true) || clickedItem.getType().equals("t", true) ->
                                    putString("loader", "Locked Document \nPart of ValmeRix Infinity Package")
                                clickedItem.getType().equals("f", true) ->
                                    putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package")
                                else ->
                                    putString("loader", "Locked Video \nPart of ValmeRix Infinity Package")
                            }
                        }
                        val i = Intent(this@SubCourseActivity, PaymentBaseActivity::class.java).apply { putExtras(b) }
                        startActivity(i)
                        viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    }
                } else {
                    clickedItem.markAsOpened()
                    when {
                        clickedItem.getType().equals("c", true) || clickedItem.getType().equals("v", true) ->
                            viewModel.firebaseAnalytics.logEvent("Course_Screen_Video_Click", null)
                        clickedItem.getType().equals("f", true) ->
                            viewModel.firebaseAnalytics.logEvent("Course_Screen_FlashCard_Click", null)
                        else ->
                            viewModel.firebaseAnalytics.logEvent("Course_Screen_Document_Click", null)
                    }
                    // Flashcards (f) open FlashCardActivityNew with only the content id and
                    // sortFilter. Types t and p open DocViewerActivity, and every other type opens
                    // ContentDisplayActivity with the video URL added.
                    if (clickedItem.getType().equals("f", true)) {
                        val intent = Intent(activity, FlashCardActivityNew::class.java)
                        intent.putExtra("content_ID", clickedItem.getConId().toString())
                        intent.putExtra("courseId", viewModel.sortFilter)
                        startActivity(intent)
                    } else {
                        val b = Bundle().apply {
                            putLong("conId", clickedItem.getConId())
                            putString("pageNo", clickedItem.getPageNo())
                            putBoolean("isCalledFromCourse", true)
                            putString("contentType", clickedItem.getType())
                            putString("click_src", "SubCourse Doc Screen")
                            putString("click_src_name", "Course")
                            putString("cntTitle", clickedItem.getTitle())
                            putString("catName", viewModel.catName)
                            putInt("bundleId", bundleId)
                            putInt("sourceType", 2)
                            // ChapterName comes from errorMessage, which onCreate and the
                            // courseDetails observer fill with the course title.
                            putString("ChapterName", viewModel.errorMessage.value)
                            putString("sourceId", viewModel.courseId)
                            putString("baseCourseId", viewModel.sortFilter)
                        }
                        val i = if (clickedItem.getType().equals("t", true) || clickedItem.getType().equals("p", true)) {
                            Intent(activity, DocViewerActivity::class.java).apply { putExtras(b) }
                        } else {
                            b.putString("videoUrl", clickedItem.getVideoUrl())
                            Intent(activity, ContentDisplayActivity::class.java).apply { putExtras(b) }
                        }
                        startActivity(i)
                        CommonUtil.logContentClick(activity, "SubCourse Doc Screen", clickedItem.getType())
                    }
                }
            }
            2 -> {
                // Locked tests and the later locked types start PaymentBaseActivity with request
                // code 200. onActivityResult has no branch for 200, so those results go to
                // payUtilUseCases.handleActivityResult.
                if (clickedItem.getPrice().toInt() > 0 && viewModel.isSubscribed.value == false) {
                    val openCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (openCount > 3 && bundleId == paymentBundleId) {
                        showPaymentOptions(clickedItem.getItemType(), clickedItem.getType())
                    } else {
                        CommonUtil.logPaidClick(activity, "Paid Test")
                        val bundle = Bundle().apply {
                            putString("courseId", viewModel.courseId)
                            putString("source", "Paid Test")
                            putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                            putInt("bundleId", bundleId)
                            putBoolean("isInfinity", viewModel.isInfinity.value!!)
                            putString("id", "qid=${clickedItem.getQuizId()}")
                        }
                        val intent = Intent(activity, PaymentBaseActivity::class.java).apply { putExtras(bundle) }
                        startActivityForResult(intent, 200)
                        viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    }
                } else {
                    // Analytics counts a test as practice only when it has unlimited time and a
                    // duration string of exactly 518400. Every other test logs the one-time event.
                    if (clickedItem.isUnlimitedTime() && clickedItem.getQuizDuration()=="518400")
                        viewModel.firebaseAnalytics.logEvent("Course_Screen_Prctice_Test_Click", null)
                    else
                        viewModel.firebaseAnalytics.logEvent("Course_Screen_OneTime_Test_Click", null)
                    // Attempted or unlimited-time tests show the attempt-again and view-result
                    // sheet instead of the instructions. The lock icon on attempt-again is cleared
                    // only when isSubscribed is true. The per-course TestClickCount is then set to
                    // 1 even if the sheet was not shown, which stops the practice prompt below
                    // from appearing for this course.
                    if (clickedItem.isAttempted() || clickedItem.isUnlimitedTime()) {
                        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
                        val catId = preferences.getString("catId", "0")
                        val catName = preferences.getString("catName", "0")
                        val bottomSheetDialog = BottomSheetDialog(this@SubCourseActivity)
                        val view = AttemptAgainDialogBinding.inflate(LayoutInflater.from(activity))
                        bottomSheetDialog.setContentView(view.root)
                        if(viewModel.isSubscribed.value==true)
                            view.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)


                        view.tvAttemptAgain.setOnClickListener(SubCourseTestClickListener(bottomSheetDialog,this,clickedItem,catId,catName))

                        view.cvViewResult.setOnClickListener(CourseActionClickListener(bottomSheetDialog,clickedItem,this))

                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                bottomSheetDialog.show()
                            }
                        } catch (ignored: Exception) {
                        }

                        viewModel.defaultPreferences.edit().putInt("${viewModel.courseId}TestClickCount", 1).apply()

                    }
                    else {
                        val intent = Intent(activity, TestInstructionsActivity::class.java)
                        intent.putExtra("quizId", clickedItem.getQuizId())
                        intent.putExtra("quizGuid", "")
                        intent.putExtra("courseId", viewModel.baseCourseId)
                        intent.putExtra("subCourseId", viewModel.courseId)
                        intent.putExtra("sourceType", 2)
                        intent.putExtra("isActiveSubscription", viewModel.isSubscribed.value)
                        intent.putExtra("sourceId", viewModel.courseId)
                        // Only whether this parse is null matters: any stored JSON under the
                        // course id key skips the practice prompt, and a missing key yields null.
                        val listType = object : TypeToken<ArrayList<Any?>?>() {}.type
                        val objData = Gson().fromJson<ArrayList<Any?>?>(
                            viewModel.defaultPreferences.getString(viewModel.courseId, null),
                            listType
                        )
                        // The practice-first sheet appears only for an unattempted test, a
                        // TestClickCount of 0 and no stored list for the course. Exit hands the
                        // instructions intent to ActionClickListener. Otherwise the instructions
                        // screen starts directly.
                        if (!clickedItem.isAttempted() && viewModel.defaultPreferences.getInt("${viewModel.courseId}TestClickCount", 0) == 0 && objData == null) {
                            val sheetDialog = BottomSheetDialog(this@SubCourseActivity)
                            val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_practice_before_test, null, false)
                            val dialogBinding = LayoutPracticeBeforeTestBinding.bind(dialogView)
                            sheetDialog.setContentView(dialogView)
                            dialogBinding.tvExit.setOnClickListener(ActionClickListener(this@SubCourseActivity,intent,sheetDialog,1))
                            dialogBinding.tvContinue.setOnClickListener(ActionClickListener3(0,this@SubCourseActivity,sheetDialog))
                            viewModel.firebaseAnalytics.logEvent("SubCourseScr_test_prct_popup_view",null)
                            sheetDialog.show()
                        } else {
                            startActivity(intent)
                        }
                    }
                    CommonUtil.logTestClick(activity, "CourseActivity")
                }
            }
            // Dynamic tests skip the price check, so isSubscribed false alone locks them. The open
            // path sends courseId for both id extras.
            3 -> {
                if (viewModel.isSubscribed.value == false) {
                    val openCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    val bundle = Bundle()
                    bundle.putString("Type", clickedItem.getType())
                    viewModel.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
                    if (openCount > 3 && bundleId == paymentBundleId) {
                        showPaymentOptions(clickedItem.getItemType(), clickedItem.getType())
                    } else {
                        CommonUtil.logPaidClick(activity, "Paid Test")
                        val extras = Bundle().apply {
                            putString("courseId", viewModel.courseId)
                            putString("catId", viewModel.catId)
                            putString("catName", viewModel.catName)
                            putString("source", "Paid Test")
                            putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package")
                            putInt("bundleId", bundleId)
                            putBoolean("isInfinity", viewModel.isInfinity.value!!)
                            putString("id", "qid=${clickedItem.getQuizId()}")
                        }
                        val intent = Intent(activity, PaymentBaseActivity::class.java).apply { putExtras(extras) }
                        startActivityForResult(intent, 200)
                        viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    }
                } else {
                    var quesLevel = 0
                    when (clickedItem.getType()) {
                        "Easy" -> quesLevel = 1
                        "Medium" -> quesLevel = 2
                        "Hard" -> quesLevel = 3
                    }
                    val bundle = Bundle()
                    bundle.putString("Type", clickedItem.getType())
                    viewModel.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
                    val intent = Intent(activity, TestActivity::class.java).apply {
                        putExtra("courseId", viewModel.courseId)
                        putExtra("subCourseId", viewModel.courseId)
                        putExtra("count", clickedItem.getQuestionCount().toInt())
                        putExtra("name", "CourseActiviy")
                        putExtra("quesLevel", quesLevel)
                    }
                    startActivity(intent)
                }
            }
            4 -> {
                if (clickedItem.getPrice().toInt() > 0 && viewModel.isSubscribed.value == false) {
                    val openCount = viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (openCount > 3 && bundleId == paymentBundleId) {
                        showPaymentOptions(clickedItem.getItemType(), clickedItem.getType())
                    } else {
                        CommonUtil.logPaidClick(activity, "Paid Content")
                        val bundle = Bundle().apply {
                            putString("courseId", viewModel.courseId)
                            putString("source", "Paid Content")
                            putInt("bundleId", bundleId)
                            putBoolean("isInfinity", viewModel.isInfinity.value!!)
                            putString("id", "did=${clickedItem.getConId()}")
                            putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package")
                        }
                        val intent = Intent(activity, PaymentBaseActivity::class.java).apply { putExtras(bundle) }
                        startActivityForResult(intent, 200)
                        viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    }
                }
            }
        }

        // Queues the three items after the tapped one, but only when all three exist. Example:
        // with 10 items, tapping index 6 adds items 7, 8 and 9, while tapping index 7 adds nothing
        // because 10 is less than 11.
        if (data.size >= itemId + 4 && itemId <= data.size - 3) {
            prefetchedContents.add(data[itemId + 1])
            prefetchedContents.add(data[itemId + 2])
            prefetchedContents.add(data[itemId + 3])
        }
    CoroutineScope(Dispatchers.IO).launch{
        ContentAttemptedCalc(this@SubCourseActivity)
    }
    }

    // Logs, then returns the platform dispatcher unchanged, so back handling is not altered.
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        Log.e("cccc", "getOnBackInvokedDispatcher called")
        return super.getOnBackInvokedDispatcher()
    }

    // Works in two passes. The first when handles UPI returns (777 as request or result code) and
    // request code 101, and sends all other codes to payUtilUseCases. The second when handles
    // sign-in codes 3338 and 810 and Truecaller code 100 by request code alone, so code 100 passes
    // through both.
    @SuppressLint("ApplySharedPref")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val storedTxnId = data?.extras?.getString("txnId_Edu") ?: ""

        when {
            // A 777 result without extras does nothing. Otherwise a non-empty txnId_Edu replaces
            // transactionId, txnId is used only when transactionId is still empty, and
            // verification runs even when both are absent.
            requestCode == paymentRequestCode || resultCode == paymentRequestCode -> {

                if (data != null && data.extras != null) {
                    if (data.getStringExtra("txnId_Edu") != null) {
                        val status = data.extras!!.getString("txnId_Edu", "")
                        if (status.isNotEmpty()) {
                            transactionId = data.getStringExtra("txnId_Edu") ?: ""
                        }
                    }
                    if (TextUtils.isEmpty(transactionId))
                        transactionId = data.getStringExtra("txnId") ?: ""

                    verifyTransaction(transactionId, "null", false)
                }
            }

            requestCode == 101 || requestCode == 100 -> {
                when (requestCode) {
                    101 -> {
                        if (data != null && data.extras != null && data.getStringExtra("txnId_Edu") != null) {
                            val status = data.extras!!.getString("txnId_Edu", "")
                            if (status.isNotEmpty()) {
                                transactionId = data.getStringExtra("txnId_Edu") ?: ""
                            }
                        }
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                // On Android 11 and later, a successful 101 result is verified
                                // with the server. On older versions, only a loading dialog shows
                                // for 5 seconds. A cancel and result code 3 go to
                                // handlePaymentStatus.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    verifyTransaction(transactionId, "null", false)
                                } else {
                                    ProgressDialogHelper.showLoadingDialog(activity)
                                    Handler().postDelayed({ ProgressDialogHelper.dismissProgressDialog() }, 5000)
                                }
                            }
                            Activity.RESULT_CANCELED -> handlePaymentStatus("Transaction Cancelled")
                            3 -> handlePaymentStatus("Transaction Failed")
                        }
                    }
                }
            }
            else -> {
                payUtilUseCases?.handleActivityResult(requestCode, resultCode, data)
            }
        }

        when (requestCode) {
            // 3338 carries a sign-in credential. An ID token starts GoogleTokenTask; otherwise a
            // password is saved with its username. ApiException status 16 calls onOneTapCancelled
            // and increments one_tap_cancel_count. Status 7 and every other status show the
            // generic error toast.
            3338 -> {
                try {

                    val signInClient = Identity.getSignInClient(this@SubCourseActivity)
                    val credential = signInClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    val username = credential.id
                    val password = credential.password
                    when {
                        idToken != null -> GoogleTokenTask(this@SubCourseActivity, idToken).execute()
                        password != null -> CommonUtil.saveCredentials(this@SubCourseActivity, username, password)
                    }
                } catch (e: ApiException) {
                    when (e.statusCode) {
                        7 -> Toast.makeText(this@SubCourseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        16 -> {
                            CommonUtil.onOneTapCancelled(this@SubCourseActivity)
                            viewModel.defaultPreferences.edit().putInt("one_tap_cancel_count", viewModel.defaultPreferences.getInt("one_tap_cancel_count", 0) + 1).apply()
                        }
                        else -> Toast.makeText(this@SubCourseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            810 -> {
                // data!! throws when no intent came back. Status 12501 shows the cancelled message
                // and other failures show the generic one, and both dismiss the progress dialog.
                // On success the account goes to socialLogin.
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
                if (result != null) {
                    if (result.isSuccess) {
                        val acct = result.signInAccount

                        if (acct != null) {
                            // A missing photo URL becomes an empty string, and the account id is
                            // passed as idToken.
                            val imgUrl = if (acct.photoUrl != null) acct.photoUrl.toString() else ""
                            val idToken = acct.id
                            CommonUtil.socialLogin(
                                this@SubCourseActivity, acct.email,
                                acct.givenName, acct.familyName, idToken, imgUrl, false
                            )
                        } else {
                            Toast.makeText(this@SubCourseActivity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        if (result.status.statusCode == 12501) {
                            Toast.makeText(this@SubCourseActivity, R.string.google_login_cancelled, Toast.LENGTH_LONG).show()
                            ProgressDialogHelper.dismissProgressDialog()
                        } else {
                            Toast.makeText(this@SubCourseActivity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                            ProgressDialogHelper.dismissProgressDialog()
                        }
                    }
                }
            }

            100 -> {
                TruecallerSDK.getInstance().onActivityResultObtained(this@SubCourseActivity, requestCode, resultCode, data)
            }
        }
    }

    // Order matters here. The binding, activity and mContext are set before anything uses them,
    // and intent extras reach the view model before loadData. defaultPreferences,
    // firebaseAnalytics, userProfile and userCacheManager are assigned near the end. LiveData
    // observers registered here first deliver once the activity is started, after onCreate
    // returns, so they see these fields set.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.initScreen(this@SubCourseActivity)
        binding = ActivitySubCourseTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this@SubCourseActivity
        mContext=this
        if (intent.extras != null) {
            sourceUrl = intent.extras!!.getString("sourceUrl", "")
            // Missing ids default to 0. sortFilter is read from the ParentCouresId extra.
            viewModel.courseId = intent.extras!!.getString("courseId", "0")
            viewModel.baseCourseId=intent.extras!!.getString("baseCourseId", "0")
            viewModel.sortFilter=intent.extras!!.getString("ParentCouresId", "0")

            bundleId = intent.extras?.getInt("bundleId", 0) ?: 0
            viewModel.courseImage = intent.extras!!.getString("IMAGE")
            viewModel.isVideoMode = intent.getBooleanExtra("isSubcourseScreen", false)
            viewModel.courseTitle = intent.extras!!.getString("TITLE") ?: ""
            viewModel.errorMessage.value = intent.extras!!.getString("TITLE") ?: ""
            sourceUrl = intent.extras!!.getString("sourceUrl", "")
            // getBoolean returns false when isInfinity is absent. Without extras, isInfinity stays
            // unset, and later !! reads throw.
            viewModel.isInfinity.value = intent.extras!!.getBoolean("isInfinity")
            // postValue delivers later on the main thread, and the filterString observer below
            // builds the tabs from the posted dct_ code.
            viewModel.filterString.postValue(intent.extras?.getString("dct_", "") ?: "")
            viewModel.courseTitle=viewModel.courseTitle
        }

        val dct = intent.extras?.getString("dct_", "")

        viewModel.loadData(this@SubCourseActivity)

        val adapter = CoursePagerAdapter(supportFragmentManager, lifecycle)

        viewModel.filterString.observe(this, Observer {dct->
            Log.e("#ccc","@@observed activity  dct="+dct+"__"+viewModel.isVideoMode)

            // Tabs follow the dct code. Length 1 shows only SubCourseFragment2 and hides the tab
            // bar, length 2 shows a single All page, and longer codes add Docs, Videos and Tests
            // for d, v and t. Example: atv gives All, Videos and Tests, ad gives only All, and an
            // empty code adds no pages.
            if(dct!!.length==1) {
                adapter.addFragment(SubCourseFragment2(), "")
                binding.llTabs.visibility = View.GONE
            }
            else {
                if (dct.length == 2) {
                    adapter.addFragment(CourseContentFragment(),"All")
                }
                if (dct.length > 2) {
                    adapter.addFragment(CourseContentFragment(),"All")
                    if (dct.contains('d')) {
                        adapter.addFragment(DocsFragment(),"Docs")
                    }
                    if (dct.contains('v')) {
                        adapter.addFragment(CourseTabsFragment(),"Videos")
                    }
                    if (dct.contains('t')) {
                        adapter.addFragment(SubCourseComposeFragment(),"Tests")
                    }
                }
            }

            binding.viewPager.adapter = adapter
            binding.viewPager.apply {
                // Keeps two pages alive on each side. The ViewPager2's first child is its internal
                // RecyclerView, whose overscroll effect is turned off.
                offscreenPageLimit = 2
                (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            }
            TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackForwarder(adapter)).attach()

            viewModel.filteredChapters.observe(this, DocsCountObserver(this,adapter))
            viewModel.testItems.observe(this,TestsCountObserver(this,adapter))

            tabCountJob?.cancel()
            tabCountJob = lifecycleScope.launch{
                subCourseTabCountCoroutine(adapter)
            }

            if(dct.length>2) {
                binding.tabLayout.visibility = View.VISIBLE
                binding.tabLayout.addOnTabSelectedListener(EmptyTabSelectedListener())
                binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)

            }

        })

            Log.e("#ccc","activity  dct"+viewModel.filterString.value?.length)
            // This collector runs on a Default-dispatcher scope that the lifecycle does not
            // cancel. collectLatest cancels fallbackCourseCoroutine for an earlier query when a
            // new one arrives.
            CoroutineScope(Dispatchers.Default).launch {
                viewModel.searchQuery.collectLatest { fallbackCourseCoroutine(it) }
            }

        // A null courseDetails triggers a fetch. A non-null one copies the title, content list and
        // category into the view model and starts observeSubCourses and saveCourseIdListCoroutine
        // on background coroutines. It then requests details again with the current
        // lastUpdateTime.
        viewModel.courseDetails.observe(this,{

            Log.e("hellllooo","activity   observed--  ---"+it)

                if(it==null) {
                    fetchAllCourseDetails()
                }
            else {
                Log.e(
                    "hellllooo",
                    " activity   observed_ ${viewModel.courseDetails.value?.getSubCourses()?.size}__${viewModel.courseDetails.value?.getCourseContentList()?.size}"
                )

                viewModel.courseTitle = it.courseDetails?.title ?: ""
                viewModel.errorMessage.value = it.courseDetails?.title ?: ""
                viewModel.contentList.value = it.getCourseContentList() ?: emptyList()
                viewModel.catId = viewModel.courseDetails.value?.courseDetails?.catId
                viewModel.catName = viewModel.courseDetails.value?.courseDetails?.catName
                CoroutineScope(Dispatchers.Default).launch {
                    observeSubCourses()
                }
                CoroutineScope(Dispatchers.Default).launch{
                    saveCourseIdListCoroutine(this@SubCourseActivity)
                }
            fetchAllCourseDetails()
            }
        })

        viewModel.firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        viewModel.firebaseAnalytics.logEvent("SubCourse_Screen_View", null)

        viewModel.facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)
        viewModel.clickCallbackSub = this
        viewModel.defaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)

        userCacheManager = UserCacheManager(this@SubCourseActivity)

        // fetchAllCourseDetails sends nothing while this is null.
        viewModel.userProfile = userCacheManager?.getUserData()
        // The Buy Now card appears once the app bar has scrolled more than 150 pixels up and
        // isSubscribed is false.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset < -150 && binding.cvBuyNow.visibility == View.GONE) {
                if (viewModel.isSubscribed.value == false)
                    binding.cvBuyNow.visibility = View.VISIBLE
            }
        })
        binding.cvBuyNow.setOnClickListener(SwitchClickListener2(this@SubCourseActivity,1))

        binding.headerComposeView.apply {
            setContent {
                CourseProgressHeader(viewModel)
            }
        }

        // Access is granted when any cached subscription matches the current course, the parent
        // course, the base course, or contains bundleId as text. For example, bundleId 12 also
        // matches an entry whose category ids are "112". An entry that throws is skipped.
        viewModel.isSubscribed.value = viewModel.baseCourseId.let { courseId ->
            var b = false
            // Without cached user data, or when isSubscribed() is false, access stays false. A
            // null subscription list throws at indices!!.
            if (userCacheManager!!.getUserData() != null && userCacheManager!!.isSubscribed()) {
                val data = userCacheManager!!.getUserData()
                for (i in data?.getSubscriptions()?.indices!!) {
                    try {
                        if (data.getSubscriptions()[i].getCourseId().toString().equals(viewModel.courseId, ignoreCase = true) ||
                            data.getSubscriptions()[i].getCourseId().toString().equals(viewModel.sortFilter, ignoreCase = true)||
                            data.getSubscriptions()[i].getCategoryIds()?.toString()?.contains(bundleId.toString()) == true ||
                            data.getSubscriptions()[i].getCourseId().toString().equals(courseId, ignoreCase = true)
                        ) {
                            b = true
                            break
                        }
                    } catch (ignore: Exception) {
                        ignore.printStackTrace()
                    }
                }
            }

            b

        }
        // Each sectionCount value selects the tab at that index, and a null value throws at !!.
        viewModel.sectionCount.observe(this, Observer { sectionIndex: Int? -> binding.tabLayout.selectTab(binding.tabLayout.getTabAt(
                sectionIndex!!
            ), true) })

        // Built directly with the injected repository rather than through a ViewModel provider, so
        // it is not kept across configuration changes. It must exist before PayUtilUseCases is
        // created.
        subscriptionViewModel = SubscriptionViewModel(mainRepository)
        payUtilUseCases = PayUtilUseCases(activity, subscriptionViewModel!!, this)

        val currentTime = System.currentTimeMillis()
        // A missing uniqueCompleteChapters key gives null from Gson, and completedChapters then
        // becomes an empty set.
        val listType = object : TypeToken<HashSet<String?>?>() {}.type
        val storedCompletedChapters: HashSet<String>? =
            Gson().fromJson(viewModel.defaultPreferences.getString("uniqueCompleteChapters", null), listType)
        completedChapters = storedCompletedChapters ?: HashSet()

        // ChapterCompleteNotifier receives the same listType used to parse the completed chapters
        // above. onDestroy removes the tabCount observers explicitly.
        viewModel.tabCount.observe(this, Observer(ChapterCompleteNotifier(this,listType)))
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // LocalBroadcastManager delivers only broadcasts sent inside this app process. onDestroy
        // unregisters both receivers.
        localBroadcastManager?.registerReceiver(purchaseReceiver,
            IntentFilter("content_purchased"))
        localBroadcastManager?.registerReceiver(testAttemptedReceiver,
            IntentFilter("test_attempted"))
    }
    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    // Removes the tabCount observers and unregisters the two local receivers registered in
    // onCreate.
    override fun onDestroy() {
        super.onDestroy()
        viewModel.tabCount.removeObservers(this)
        localBroadcastManager?.unregisterReceiver(purchaseReceiver)
        localBroadcastManager?.unregisterReceiver(testAttemptedReceiver)
    }

    // Builds the content URI once by appending courseId to the Courses content URI. While
    // isApiCalled is false, every start sends a question-type count request for courseId, and
    // SubCourseQuestionsCountResolver handles the reply.
    override fun onStart() {
        super.onStart()

        if(viewModel.contentUri==null)
        viewModel.contentUri=Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, viewModel.courseId)

            if(!(isApiCalled)) {
        val token = userCacheManager!!.getToken()
        val builder = CommonParams.Builder()
        builder.addIfNotNull(token, "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(viewModel.courseId, "subCourseId")
        val params = CommonParams(builder)

        RestClient.getNewApiInterface().getQuestionTypeCount(params.getMap())
            .enqueue(SubCourseQuestionsCountResolver(this@SubCourseActivity,activity,params.toString()))
            }
    }

    // Shows a loading dialog and asks the server for the transaction's details, with
    // ispaymentdoneatapp set to true. PaymentVerifyResolver receives the response, the transaction
    // id and the params text. onActivityResult calls this after UPI and 101 returns.
    fun verifyTransaction(
        transactionId: String?,
        paymentError: String,
        isFromAppInstalled: Boolean
    ) {
        ProgressDialogHelper.showLoadingDialog(this)
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(transactionId, "transactionId")
        builder.addIfNotNull("true", "ispaymentdoneatapp")
        val params = CommonParams(builder)
        params.getMap().toString()
        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(params.getMap())
            .enqueue(PaymentVerifyResolver(this@SubCourseActivity,transactionId,activity,params.toString()))
    }


    // Requests course details on an IO coroutine, but only when a cached user profile exists.
    // lastUpdateDateTime is the stored lastUpdateTime, or empty on the first load. The map goes to
    // viewModel.applyFilters with userTriggered set to true and the source URL.
    fun fetchAllCourseDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            if (viewModel.userProfile != null) {
                val lastApiDate = viewModel.courseDetails.value?.lastUpdateTime ?: ""
                val builder = CommonParams.Builder()
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(viewModel.userProfile?.getToken(), "token")
                builder.addIfNotNull(viewModel.courseId, "courseId")
                builder.addIfNotNull(lastApiDate, "lastUpdateDateTime")
                builder.addIfNotNull(true, "userTriggered")
                builder.addIfNotNull(sourceUrl, "sourceUrl")
                val params = CommonParams(builder)
                params.getMap().toString()
                viewModel.applyFilters(params.getMap())
            }
        }
    }

    // binding, viewModel and activity already generate JVM getters with these names. JvmName gives
    // the three explicit accessors different JVM names so both can exist.
    // subCourseTabCountCoroutine reads the binding through getBinding().
    @JvmName("bindingOf")
    fun getBinding(): ActivitySubCourseTabsBinding {
        return binding
    }


    @JvmName("viewModelOf")
    fun getViewModel(): CourseViewModeln{
        return viewModel
    }
    @JvmName("activityOf")
    fun getActivity(): Activity {
        return activity
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/**
 * Shows the Videos list size in the Videos tab title, following the video list while the screen
 * collects it.
 */
internal suspend fun SubCourseActivity.subCourseTabCountCoroutine(adapter: CoursePagerAdapter) {
    // Runs in lifecycleScope until the next filterString emission cancels the job or the activity
    // is destroyed. The tab is found by its Videos title; without such a tab, indexOf gives -1,
    // getTabAt returns null and nothing changes. An empty list keeps the previous title.
    viewModel.videoItems.collect { list ->
        if (list.isNotEmpty()) {
            getBinding().tabLayout.getTabAt(adapter.titles.indexOf("Videos"))?.text = "Videos (${list.size})"
        }
    }
}
