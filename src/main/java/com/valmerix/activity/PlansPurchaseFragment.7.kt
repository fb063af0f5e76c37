package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources
import com.valmerix.adapter.PracticeChapterAdapter
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.databinding.MultiLayoutBinding
import com.valmerix.datamodels.BundleTests
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.truecaller.android.sdk.TruecallerSDK
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.Locale

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment() , View.OnClickListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {
    var userCacheManager: UserCacheManager? = null

    var amount: Double = 0.0

    var lockedDialogShown: Boolean = false
    var inviteCode: String? = null
    var apiUrl: String? = null

    var lockedDialog: AlertDialog? = null
    var truecallerSdk: TruecallerSDK? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var isPaymentPending: Boolean = false
    var autoPayEnabled: Boolean = false

    var facebookLogger: com.facebook.appevents.k? = null
    var contentType: String? = null

    var recyclerView: RecyclerView? = null
    var emptyStateView: RecyclerView? = null
    var messageView: TextView? = null

    var testsAdapter: PracticeChapterAdapter? = null

    var testsByCategory: HashMap<String, ArrayList<Test>> = HashMap()
    var currencyType: String = ""

    var bundleImageUrl: String = ""
    lateinit var analyticsParams: Bundle
    lateinit var failureBundle: Bundle
    var bundleDisplayTitle: String = ""

    var categoryNames = ArrayList<String>()

    val logTag = "subscriptionLogs"
    fun apiCallForSubscriptionData() {
        if (!TextUtils.isEmpty(contentType)) {
            lockedDialogShown = true
            val dialogBinding = MultiLayoutBinding.inflateDialog(layoutInflater)
            // Order matters: "Video" overrides "Document", and "Feature" or "Messaging" override
            // both, so "VideoTest" ends up as "Video".
            var contentTypeString = "Test"
            if (!contentType!!.contains("Test")) contentTypeString =
                "Document"
            if (contentType!!.contains("Video")) contentTypeString = "Video"
            if (contentType!!.contains("Feature") || contentType!!.contains(
                    "Messaging"
                )
            ) contentTypeString = "feature"
            dialogBinding.textView.text = "Locked $contentTypeString"
            // An empty coupon code falls back to the saved "catName" value; the current coupon
            // code is the default, so the non-null assertion fails only if the stored value itself
            // is null.
            if (TextUtils.isEmpty(subscriptionViewModel.couponCode)) subscriptionViewModel.couponCode =
                subscriptionViewModel.defaultPreferences.getString(
                    "catName",
                    subscriptionViewModel.couponCode
                )!!
            (dialogBinding.thirdView as TextView).text =
                "This $contentTypeString can be accessed after unlocking this Package."
            lockedDialog = AlertDialog.Builder(requireActivity()).setView(
                dialogBinding.rootGroup
            ).create()
            // The dialog is built either way but only shown while the fragment is attached and the
            // activity is alive.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                val insetDrawable = InsetDrawable(colorDrawable, 5)
                lockedDialog!!.window!!.setBackgroundDrawable(insetDrawable)
                lockedDialog!!.show()
            }
            (dialogBinding.secondView as TextView).setOnClickListener {
                // The listener can fire after the fragment detaches; requireActivity would then
                // throw, so it returns first.
                if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) return@setOnClickListener

                lockedDialog!!.dismiss()
            }
        }
        // With the check failing, the dialog may already be shown but no request is sent and
        // nothing is cached.
        if (!CommonUtil.T(
                requireContext()
            )
        ) return
        // The last bundle id and category id are saved before the request, even when the response
        // later comes from the cache.
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("subscription_last_bundleId", subscriptionViewModel.position).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("subscription_last_CatId", subscriptionViewModel.planId).apply()
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel.planId, "catid")
        builder.addIfNotNull(subscriptionViewModel.couponCode, "catname")
        builder.addIfNotNull(subscriptionViewModel.courseId, "course")
        builder.addIfNotNull(subscriptionViewModel.position, "bundleId")
        builder.addIfNotNull(inviteCode, "invitecode")
        builder.addIfNotNull(currencyType, "selectedcurrency")
        builder.addIfNotNull(apiUrl, "url")
        val commonParams = CommonParams(builder)

        Log.e("eee33", "getPaymentDetails_req  ${commonParams.map}")
        try {
            // A request identical to the previous one is answered from the cached response
            if (commonParams.map.toString().equals(
                    subscriptionViewModel.defaultPreferences.getString(
                        "subscription_last_request", ""
                    ), true
                )
            ) {
                val cachedPaymentData =
                    subscriptionViewModel.defaultPreferences.getString("subscription_cached_data", "")

                Log.e("eee33", "getPaymentDetails_cached  $cachedPaymentData")
                val type = object : TypeToken<SubscriptionPaymentData>() {}.type
                // An empty cached string makes Gson return null, and that null is posted to the
                // observers as the payment data.
                val cachedPaymentDetails = Gson().fromJson<SubscriptionPaymentData>(
                    cachedPaymentData,
                    type
                )
                subscriptionViewModel.subscriptionPaymentData.postValue(cachedPaymentDetails)

            }else{
                // The request text is saved before the response arrives, so a failed call still
                // leaves it as the last request and a later identical call reads whatever data was
                // cached before.
                subscriptionViewModel.defaultPreferences.edit()
                    .putString("subscription_last_request", commonParams.map.toString())
                    .apply()
                Log.e("eee33", "getPaymentDetails  ${commonParams.map}")
                subscriptionViewModel.getSubscriptionDetail(commonParams.map)

            }
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    fun handleTransactionFailure(reason:String){
        // An unverified phone number is verified through Truecaller when usable, otherwise on the phone form
            val userData = userCacheManager!!.getUserData()
            // Phone verification runs in addition to the failure handling below, not instead of
            // it.
            if (userData != null && !userData.isPhoneVerified()) {
                // Truecaller is skipped once "number_already_verified" is set, so the phone form
                // is used from then on.
                if (truecallerSdk != null && truecallerSdk!!.isUsable && !subscriptionViewModel.defaultPreferences.getBoolean(
                        "number_already_verified", false
                    )
                ) {
                    firebaseAnalytics!!.logEvent("Phone_truecaller_view", null)
                    truecallerSdk!!.getUserProfile(requireActivity())
                } else {
                    val intent = Intent(
                        requireActivity(), PhoneVerifyActivity::class.java
                    )
                    intent.putExtra("isSuccess", false)
                    intent.putExtra(
                        "header",
                        "Please share your contact details so that we can get back to you"
                    )
                    // Title and icon extras fall back to empty strings so the phone screen never
                    // receives null for them.
                    if (subscriptionViewModel.getSubscriptionPaymentData() != null) {
                        intent.putExtra(
                            "BundleTitle",
                            if (subscriptionViewModel.getSubscriptionPaymentData()?.getBundleTitle() != null) subscriptionViewModel.getSubscriptionPaymentData()?.getBundleTitle() else ""
                        )
                        intent.putExtra(
                            "BundleIcon",
                            if (subscriptionViewModel.getSubscriptionPaymentData()?.getBundleIcon() != null) subscriptionViewModel.getSubscriptionPaymentData()?.getBundleIcon() else ""
                        )
                    }
                    startActivity(intent)
                }
            }

            if (subscriptionViewModel.getSubscriptionPaymentData() != null) {
                Log.e("paypal22", "hello")
                // The argument is the negation of isPaypal, so PayPal payments pass false.
                handlePaymentFailure(
                    !subscriptionViewModel.getSubscriptionPaymentData()?.isPaypal()!!
                )
                saveFailedPaymentPreferences()
            }

        showTransactionFailedMessage(reason)
        // Resetting the shown count to zero and saving the bundle id pairs the failure popup with
        // this bundle.
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_popup_shown_count", 0).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_bundle_id", subscriptionViewModel.position).apply()
        scheduleFailureAlarm(bundleDisplayTitle)

        // Both loggers need failureBundle and analyticsParams to be initialised first; lateinit
        // properties throw otherwise.
        facebookLogger!!.b("Transaction Failed", failureBundle)
        firebaseAnalytics!!.logEvent("Transaction_Failed", analyticsParams)

    }

    fun loadUnAttemptedTests(courseId: String, headerText: String) {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull(courseId, "courseId")
        val commonParams = CommonParams(builder)
        commonParams.map.toString()
        val extraBundle = Bundle().apply {
            putString("apiname", "getUnAttemptedTestWithCourseId")
            putString("userid", "${userCacheManager!!.getUserId()}")
        }

        val observable = RestClient.getApiInterfaceWithRxJava()
            .getUnAttemptedTestWithCourseId(commonParams.map)

        observable
            .doOnError { firebaseAnalytics!!.logEvent("Er_atmptTest", null) }
            .onErrorResumeNext { error -> Observable.error<BundleTests>(error) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BundleTests> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    if (isAdded) {
                        TwoButtonDialog(
                            activity
                        ).showTwoButtonDialog(
                            getString(StringResources.error),
                            "Something went wrong!\n Try again.",
                            getString(StringResources.okay),
                            getString(StringResources.cancel),
                            true,
                            object :
                                CurrencyDialogCallback {
                                override fun onConfirmButtonClick(dialog: Dialog) {
                                    // Confirming retries with the same course and header; there is
                                    // no retry limit.
                                    loadUnAttemptedTests(courseId, headerText)
                                }

                                override fun onCloseButtonClick(dialog: Dialog) {
                                }
                            }
                        )
                    }
                }

                override fun onNext(response: BundleTests) {
                    if (isAdded) {
                        val notAttemptedTests = ArrayList<Test>()
                        notAttemptedTests.addAll(response.getTests())
                        // An empty list leaves the previous groups, adapter and visibility
                        // untouched.
                        if (notAttemptedTests.size != 0) {
                            testsByCategory.clear()
                            categoryNames.clear()
                            notAttemptedTests.forEach {
                                // Tests without a parent sub-course title are dropped from the
                                // grouping.
                                if (!TextUtils.isEmpty(it.parentSubCourseTitle)) {
                                    val tests = ArrayList<Test>()
                                    // A new list is built from the existing group plus this test;
                                    // categoryNames gets each title once, in first-seen order.
                                    if (testsByCategory.containsKey(it.parentSubCourseTitle))
                                        testsByCategory[it.parentSubCourseTitle]?.let { tests.addAll(it) }
                                    else categoryNames.add(it.parentSubCourseTitle)
                                    tests.add(it)
                                    testsByCategory[it.parentSubCourseTitle] = tests
                                }
                            }

                            testsAdapter!!.g()

                            emptyStateView!!.visibility = View.GONE
                            recyclerView!!.visibility = View.VISIBLE
                            messageView!!.text = headerText
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }

    fun sendPurchaseEvent() {
        Log.e(
            "HelloPAYUU",
            "4444__txn" + subscriptionViewModel.bundleName
        )
        val facebookLogger = this.facebookLogger!!
        // BigDecimal.valueOf uses the double's shortest string form, so 499.0 becomes 499.0 rather
        // than a long binary expansion.
        val bigDecimal = BigDecimal.valueOf(
            amount
        )
        // currencyType must be an ISO 4217 code once upper-cased; an empty or unknown code makes
        // Currency.getInstance throw.
        val currency =
            Currency.getInstance(currencyType.uppercase(Locale.getDefault()))
        facebookLogger.c(
            bigDecimal,
            currency,
            failureBundle
        )

        firebaseAnalytics!!.logEvent("purchase", analyticsParams)
        Log.e(logTag, "triggger-- PURCHASE_EVENT")
    }

    fun refreshUserInfo(refreshUser: Boolean, isSubscribed: Boolean = false) {
        if (!CommonUtil.T(requireContext()) || !isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) return

        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCacheManager!!.getUserId(), "userid")
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        val commonParams = CommonParams(builder)

        val call = RestClient.getNewApiInterface().getUserInfo(commonParams.map)
        call.enqueue(object :
            ResponseResolver<UserProfile2>(requireActivity(), "GetUserInfo", commonParams.toString()) {
            override fun success(userProfile2: UserProfile2?) {
                // The response can arrive after the fragment detaches, so it is dropped then, as
                // is a null profile.
                if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed || userProfile2 == null) return

                if (refreshUser || !isSubscribed) {
                    if (!userProfile2.isSubscribed()) {
                        userProfile2.getSubscribedBundles()
                        userProfile2.getSubscribedCourses()
                    }
                }
                if(!TextUtils.isEmpty(subscriptionViewModel.courseId)){

                    // courseId must hold an integer; non-numeric text throws NumberFormatException
                    // here.
                    val categoryItem=CategoryItem(subscriptionViewModel.courseId!!.toInt())
                    // The course is added to the profile's categories before the profile is saved,
                    // so the cached user includes it even if the server list lacks it.
                    if (userProfile2.getCategories() != null) {
                        userProfile2.getCategories().add(
                            categoryItem
                        )
                    }
                }

                // Removing this flag makes the banner list be requested again after the user data
                // changes.
                subscriptionViewModel.defaultPreferences.edit().remove("banner_list_api_hit").apply()
                userCacheManager!!.saveUserData(userProfile2)
            }

            override fun onApiError(error: APIError) {}
        })
    }

}
