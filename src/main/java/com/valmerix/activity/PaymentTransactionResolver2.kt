/*
 * Processes the transaction-details response fetched after a payment on the home screen. A pending
 * or failed status first records the screen's analytics bundle under the transaction id in a
 * capped preference cache. Gift purchases then show a dialog with the gift code, the recipient's
 * details and share text chosen by validity. Other purchases, once complete, log the sale, refresh
 * the bundle banner and cached user, broadcast the purchase, open a deep link after five seconds
 * and may ask for phone verification. API errors only close the progress dialogs.
 */
package com.valmerix.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.ClickActionListener
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.GiftSuccessBinding
import com.valmerix.datamodels.PaymentDetails2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.truecaller.android.sdk.TruecallerSDK
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Uses homeActivity for preferences, transaction data and UI, and forwards referrer to the
 * payment-cancelled notification.
 */
class PaymentTransactionResolver2(val homeActivity: HomeActivity, activity: Activity?, requestTag: String?, private val amount: String?, val referrer: String?) : ResponseResolver<PaymentDetails2>(activity, true, false, "GetTransactionDetailsAfterPayment", requestTag) {

    /**
     * Fixed at false; the gift branch tests it to choose between the success dialog and recording
     * a failed purchase.
     */
    private val showsFailure: Boolean = false

    public override fun success(e: PaymentDetails2) {
        amount?.takeIf { it.isNotEmpty() }?.let { amountAmt ->
            Math.round(amountAmt.toFloat())
        }
        if(!TextUtils.isEmpty(e.statusMessage)){
            e.statusMessage.equals("pending", ignoreCase = true)
        }
        // Only pending or fail statuses, matched ignoring case, are cached, and any other status
        // skips this block.
        if(e.statusMessage.equals("pending", ignoreCase = true) || e.statusMessage.equals("fail", ignoreCase = true)){
            val preference = homeActivity.prefs
            val transactionId = homeActivity.transactionId
            val firebaseParameters = homeActivity.analyticsBundle

            // The cache is one JSON string holding an ordered map from transaction id to analytics
            // bundle. An empty or missing value starts a new empty map.
            val arrayList = preference.getString("subscription_last_txns", "")
            var arrayMap = LinkedHashMap<String, Bundle>()
            Log.e("logtag","getTxnDetailsAfterPmntt cahc$arrayList")
            if (!TextUtils.isEmpty(arrayList)) {
                val type = object : TypeToken<LinkedHashMap<String, Bundle>>() {}.type
                arrayMap = Gson().fromJson(arrayList, type)
                Log.e("logtag","getTxnDetailsAfterPmntt cahc2$arrayMap")
                // keep at most 10 cached transactions, dropping the oldest one
                if (arrayMap.size >= 10) {
                    // The type token makes Gson rebuild a LinkedHashMap, whose insertion order
                    // puts the oldest transaction first. With 10 entries, the first is dropped and
                    // the new one is added, which keeps 10. If the new id was already present and
                    // not first, it keeps its old position and the count falls to 9.
                    arrayMap.remove(arrayMap.keys.first())
                }
            }
            Log.e("logtag","getTxnDetailsAfterPmntt map$arrayMap")
            // transactionId must be set on the activity, or the !! throws. An existing entry for
            // the same id is overwritten.
            arrayMap[transactionId!!] = firebaseParameters
            Log.e("logtag","getTxnDetailsAfterPmntt map updated$arrayMap")

            preference.edit().putString("subscription_last_txns", Gson().toJson(arrayMap)).apply()
        }
        // Missing title and icon path become empty strings, so the isNotEmpty checks and
        // preference writes below do not see null.
        val bundleTitle = e.bundletitle ?: ""
        val bundleImg = e.bundleiconpath ?: ""
        if (e.isGift) {
            if (e.isPaymentComplete) {
                // For gifts, the purchase is logged only when the server marks the payment
                // complete, and the dialog below is shown either way.
                homeActivity.logPurchase()
            }

            homeActivity.dismissProgressDialog()

            // The shared progress helper is closed only while it is showing and the activity is
            // still alive.
            if (ProgressDialogHelper.isDialogShowing() && !homeActivity.isFinishing && !homeActivity.isDestroyed) {
                ProgressDialogHelper.dismissProgressDialog()
            }

            if (!showsFailure) {
                val alert = Dialog(homeActivity)
                val inflater = homeActivity.layoutInflater
                val alertLayout = GiftSuccessBinding.inflate(inflater)
                alert.setCancelable(true)
                alert.setContentView(alertLayout.root)

                (alertLayout.subscriptionText as TextView).text = if (bundleTitle.isNotEmpty()) {
                    // With a title, the text is HTML with the title in bold curly quotes followed
                    // by the recipient's name; without one, it names the plan in plain text.
                    CommonUtil.fromHtml(String.format(homeActivity.getString(R.string.gift_success) + "<b>“%s”</b> to %s!", bundleTitle, e.giftSubName))
                } else {
                    String.format("You have successfully gifted Studyfield Plus subscription to %s!", e.giftSubName)
                }

                alertLayout.emailText.text = String.format(homeActivity.getString(R.string.email) + ": %s", e.giftSubEmailId)
                (alertLayout.phoneText as TextView).text = String.format(homeActivity.getString(R.string.ph) + ": %s", e.giftSubphn)
                (alertLayout.useCodeText as TextView).text = String.format(homeActivity.getString(R.string.gifting_code) + ": %s ", e.giftSubCoupon)

                // failedPurchasedType picks the validity text: 1 is one month, 2 is one year, 3 is
                // two years. Any other value leaves shareText empty. When no bundle title is
                // present, the text names Studyfield Plus instead.
                val shareText: String = if (homeActivity.failedPurchasedType == 1) {
                    if (bundleTitle.isNotEmpty()) {
                        String.format("I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of Studyfield Plus.  %s", bundleTitle, e.giftSubCoupon, e.subscriptionPageLink)

                    } else {
                        String.format("I am gifting you Studyfield Plus for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of Studyfield Plus.  %s", e.giftSubCoupon, e.subscriptionPageLink)
                    }

                } else if (homeActivity.failedPurchasedType == 2) {
                    if (bundleTitle.isNotEmpty()) {
                        String.format("I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Year and be a part of Studyfield Plus.  %s", bundleTitle, e.giftSubCoupon, e.subscriptionPageLink)
                    } else {
                        String.format("I am gifting you Studyfield Plus for your better understanding of concepts. You can use this gift code: %s valid for 1 Year and be a part of Studyfield Plus.  %s", e.giftSubCoupon, e.subscriptionPageLink)
                    }

                } else if (homeActivity.failedPurchasedType == 3){
                    if (bundleTitle.isNotEmpty()) {
                        String.format("I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 2 Years and be a part of Studyfield Plus.  %s", bundleTitle, e.giftSubCoupon, e.subscriptionPageLink)
                    } else {
                        String.format("I am gifting you Studyfield Plus for your better understanding of concepts. You can use this gift code: %s valid for 2 Years and be a part of Studyfield Plus.  %s", e.giftSubCoupon, e.subscriptionPageLink)
                    }

                } else ""

                (alertLayout.shareCodeText as TextView).text = String.format(homeActivity.getString(R.string.share_code) + " %s ", e.giftSubName)
                (alertLayout.loginText as TextView).text = String.format(homeActivity.getString(R.string.tell1) + " %s " + homeActivity.getString(R.string.login_email), e.giftSubName)
                // msg carries the subscription link between the two resource strings.
                val msg = String.format(homeActivity.getString(R.string.open2) + " %s " + homeActivity.getString(R.string.go_subs), e.subscriptionPageLink)
                val spannableString = SpannableString(msg)
                val span = HomeLinkSpan(homeActivity, e)
                // The clickable span runs from just after the first colon to just before the first
                // "or" in msg, so for "Open: LINK or go" it covers " LINK ". The colon must come
                // before "or", or setSpan throws for a negative or reversed range, and "or" also
                // matches inside longer words.
                spannableString.setSpan(span, msg.indexOf(":") + 1, msg.indexOf("or"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val openLinkText = alertLayout.visitAppText as TextView
                openLinkText.text = spannableString
                // LinkMovementMethod is what lets the span receive taps, and the transparent
                // highlight hides the tap flash.
                openLinkText.movementMethod = LinkMovementMethod.getInstance()
                openLinkText.setHighlightColor(Color.TRANSPARENT)

                // Both share actions send the same shareText, so an unmatched purchase type gives
                // them an empty message.
                alertLayout.shareIcon.setOnClickListener(ActionClickListener3(3, homeActivity, shareText))
                alertLayout.whatsappIcon.setOnClickListener(ClickActionListener(3, homeActivity, shareText))

                (alertLayout.continueButton as View).setOnClickListener(SecondaryClickListener(4, homeActivity, alert))
                alertLayout.closeIcon.setOnClickListener {
                    alert.dismiss()
                }

                // A transparent window background lets the inflated layout's own background form
                // the visible dialog.
                val window = alert.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                alert.show()
            } else {
                homeActivity.prefs.edit().putBoolean("failed_status", true).apply()
                homeActivity.prefs.edit().putString("failed_bundle_image", bundleImg).apply()
                if (bundleTitle.isNotEmpty()) {
                    homeActivity.bundleTitle = bundleTitle
                } else {
                    homeActivity.bundleTitle = homeActivity.getString(R.string.valmerix_infinity)
                }
                homeActivity.prefs.edit().putString("failed_bundle_title", homeActivity.bundleTitle).apply()

                PaymentUtil(homeActivity).apply {
                    scheduleFailureAlarm(homeActivity.bundleId, bundleTitle)
                    notifyPaymentCancelled("Transaction Failed", referrer)
                }
            }
        } else {
            // Non-gift purchases close the progress dialogs the same way, and an incomplete
            // payment stops there.
            homeActivity.dismissProgressDialog()
            if (ProgressDialogHelper.isDialogShowing() && !homeActivity.isFinishing && !homeActivity.isDestroyed) {
                ProgressDialogHelper.dismissProgressDialog()
            }
            if (e.isPaymentComplete) {
                homeActivity.logPurchase()
                // Resets the failed_status flag that the gift-failure path sets to true.
                homeActivity.prefs.edit().putBoolean("failed_status", false).apply()

                Toast.makeText(homeActivity, "Transaction Successful", Toast.LENGTH_LONG).show()
                TextUtils.isEmpty(homeActivity.failedCurrencySymbol)
                TextUtils.isEmpty(null)

                // The banner is made visible before setupBundleBanner fills it with the new
                // bundle's title.
                homeActivity.binding.homeContent.bundleBanner.root.visibility = View.VISIBLE

                CommonUtil.setupBundleBanner(homeActivity.bundleId, homeActivity.checkDevice, homeActivity.isBannerDismissed, e.bundletitle, homeActivity.binding.homeContent.bundleBanner, ArrayList<Any>(), homeActivity.homeActivity)

                // Server-sent user data replaces the cache after temporaryData is cleared, so that
                // field is not saved. Without it, user info is reloaded using the bundle flags
                // from the response.
                if (e.userData != null) {
                    if (homeActivity.userCacheManager.userData != null)
                        homeActivity.userCacheManager.clearUserData()
                    if (e.userData.temporaryData != null)
                        e.userData.temporaryData = null
                    homeActivity.userCacheManager.saveUserData(e.userData)
                }else{
                    HomeActivity.loadUserInfo(homeActivity, e.isInfinitybundle, e.isHasBundle)
                }

                val handler = Handler()
                // Handler() binds to the calling thread's looper. After 5000 ms, isDARPage is
                // checked as it is then, and an app deep link wins over a web link; with neither,
                // nothing opens.
                handler.postDelayed(Runnable {
                    if(!homeActivity.isDARPage){
                        if (!TextUtils.isEmpty(e.appdeepLink)) {
                            CommonUtil.openDeepLink(e.appdeepLink, homeActivity, "")
                        } else if (!TextUtils.isEmpty(e.weblink)) {
                            CommonUtil.openDeepLink(e.weblink, homeActivity, "")
                        }
                    }

                }, 5000)

                // Local broadcasts reach only receivers in this process, and the second one
                // carries the purchased bundleId.
                val intent = Intent("content_purchased")
                LocalBroadcastManager.getInstance(homeActivity).sendBroadcast(intent)
                val intent2 = Intent("partner_course_purchased")
                intent2.putExtra("bundleId", homeActivity.bundleId)
                LocalBroadcastManager.getInstance(homeActivity).sendBroadcast(intent2)

                val bundle = Bundle()
                bundle.putString("CatName", homeActivity.catName)
                homeActivity.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle)
                val userProfileData = homeActivity.userCacheManager.userData
                // Only a cached profile with an unverified phone triggers verification: Truecaller
                // when it is usable, otherwise PhoneVerifyActivity with the bundle title and icon.
                if(userProfileData != null && !userProfileData.isPhoneVerified){
                    if (TruecallerSDK.getInstance().isUsable) {
                        homeActivity.firebaseAnalytics.logEvent("Phone_truecaller_view", null)
                        TruecallerSDK.getInstance().getUserProfile(homeActivity)
                    } else {
                        val i = Intent(homeActivity, PhoneVerifyActivity::class.java)
                        i.putExtra("isSuccess", true)
                        i.putExtra("header", "Please share your contact details to receive the confirmation message")
                        i.putExtra("BundleTitle", bundleTitle)
                        i.putExtra("BundleIcon", bundleImg)

                        homeActivity.startActivity(i)
                    }
                }
            }
        }
    }

    public override fun onApiError(e: APIError) {
        e.message
        // Errors only close both progress dialogs, and unlike success, the helper is closed
        // without checking whether it is showing or the activity is alive.
        homeActivity.dismissProgressDialog()
        ProgressDialogHelper.dismissProgressDialog()
    }
}
