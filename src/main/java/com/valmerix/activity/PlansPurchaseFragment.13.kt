package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.PaymentApiUtility
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.truecaller.android.sdk.TruecallerSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    private var payuResponse: PayuResponse? = null
    private var handler: Handler? = null
    private var hideRunnable: DeferredActionRunnable2? = null

    private lateinit var connectivityChangeReceiver: BroadcastReceiver

    private var bundleImageUrl: String = ""
    private var autoPayEnabled: Boolean = false
    private var hasResumed: Boolean = false


    override fun onDestroy() {
        activeDialog?.dismiss()
        alertDialog?.dismiss()

        PhonePopupHelper.dismissCurrentDialog()

        // Clears full-screen mode on the host activity, which outlives this fragment.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // If handler is set, hideRunnable must also be set, or the non-null assertion throws.
        handler?.removeCallbacks(hideRunnable!!)
        getSubscriptionViewModel().plansLiveData.removeObservers(requireActivity())
        getSubscriptionViewModel().paymentLiveData.removeObservers(requireActivity())
        // connectivityChangeReceiver must have been initialized and registered on this activity.
        // Otherwise the lateinit access or the unregister call throws.
        requireActivity().unregisterReceiver(connectivityChangeReceiver)

        super.onDestroy()

    }

    private var currencySymbol: String? = null
    private var currencyType: String = ""
    private var recyclerView: RecyclerView? = null


    private var youTubePlayer: com.google.android.youtube.player.c? = null


    var truecallerSdk: TruecallerSDK? = null


    override fun onPause() {
        super.onPause()
        // The progress dialog is dismissed only while the fragment is attached and the activity is
        // alive. requireActivity() would throw after detach.
        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }
        if (youTubePlayer != null) {
            try {
                (youTubePlayer as com.google.android.youtube.player.internal.r).e()
            } catch (_: IllegalStateException) {
                try {
                    initYouTubePlayer()
                } catch (_: IllegalStateException) {
                }
            }
        }
    }



    private var giftName: String? = null

    override fun onPaymentError(code: Int, s: String) {
        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }

        getBinding().webView.visibility=View.GONE
        getBinding().scrollView.visibility=View.VISIBLE
        getBinding().bottomContainer.visibility=View.VISIBLE
        getBinding().section.root.visibility=View.GONE

        try {
          if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
          {
              ProgressDialogHelper.dismissProgressDialog()
          }

        handleTransactionFailure("Transaction Failed")
        // An empty payment id with false reports the order as failed against the current orderId.
        completeRazorpayPayment("",orderId,false)
        Log.e("HelloonPaymentSuccess", s)
        } catch (e: Exception) {
            Log.e("HelloOnPaymentError", "Exception in onPaymentError$e")
        }



    }


    private var razorpay: Razorpay? = null


    override fun onPaymentSuccess(razorpayPaymentId: String) {


        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }
        getBinding().webView.visibility=View.GONE
        ProgressDialogHelper.dismissProgressDialog()
        getBinding().scrollView.visibility=View.VISIBLE
        Log.e("pppp", "__" + getSubscriptionViewModel() + ".txnId")

        // The payment is completed only when a transaction id exists. Otherwise this callback only
        // restores the views.
        if (!TextUtils.isEmpty(getSubscriptionViewModel().transactionId)) {
            completeRazorpayPayment(
                razorpayPaymentId,
                orderId,true
            )


        }

    }


    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse) {
        Log.e("pay_","__gmakepaymentbyphonepay__"+" onPaymentRelatedDetailsResponse")

        ProgressDialogHelper.dismissProgressDialog()
        this.payuResponse  = payuResponse
        throw NullPointerException()
    }

    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    var amount = 0.0


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Razorpay gets the permission results only after it has been created.
        if (razorpay != null) razorpay!!.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        // Any loading dialog left from a payment flow is cleared when the screen returns.
        dismissProgressDialog()
        // Temporary currency values override the fields only when non-empty. Empty or missing
        // values keep what is already set.
        val savedCurrency = getSubscriptionViewModel().defaultPreferences.getString("temporaryCurrency", "")
        val savedCurrencySymbol = getSubscriptionViewModel().defaultPreferences.getString("temporaryCurrencySymbol", "")
        Log.e("temporaryCurrencyType", savedCurrency.toString())
        Log.e("PaymentBase_", "___" + currencySymbol + "___" + currencyType)
        if (!TextUtils.isEmpty(savedCurrency)) {
            currencyType = savedCurrency!!
        }
        if (!TextUtils.isEmpty(savedCurrencySymbol)) {
            currencySymbol = savedCurrencySymbol
        }
        Log.e("PaymentBase_", "___" + currencySymbol + "___" + currencyType)
        // The current symbol is stored under "failed_currency_symbol". It may still be null if
        // nothing set it.
        getSubscriptionViewModel().defaultPreferences.edit().putString("failed_currency_symbol", currencySymbol).apply()
        // The web checkout view is hidden on every resume, so the plan list shows again.
        getBinding().webView.visibility = View.GONE
        // Records that the fragment has been resumed at least once.
        hasResumed = true
        if (youTubePlayer != null) {
            try {
                (youTubePlayer as com.google.android.youtube.player.internal.r).a(true)
                youTubePlayer = null
                initYouTubePlayer()
            } catch (_: IllegalStateException) {
            }
        }
        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }
    }

    private var activeDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null

    var paymentMethod: String?=null
    var activityResultFlag = 0


    override fun onStart() {
        super.onStart()

        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // The SDK lookup waits 4000 ms after start. It runs on lifecycleScope, so it is
                // cancelled if the fragment's lifecycle ends first.
                delay(4000)
                truecallerSdk = TruecallerSdkManager.getTruecallerSdk(requireActivity())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        handler?.removeCallbacks(hideRunnable!!)
    }

    private var payUtilUseCases: PayUtilUseCases? = null
    private var amountText: String = ""
    var selectedPlanIndex: Int = -1

    /**
     * Requires planList to be non-null and selectedPlanIndex to be a valid index. With the default
     * of -1, the indexing below throws.
     */
    fun calculateTotalPrice(mrp: Double): Int {
        var base = 0.0

        if (!TextUtils.isEmpty(amountText)) {
            // A free flag of exactly 1 leaves out the typed amount. A null flag counts as not
            // free.
            if (planList!![selectedPlanIndex].getFreeFlag() == null || planList!![selectedPlanIndex].getFreeFlag() != 1) {
                base = amountText.toDouble()

            }
        }
        // Used e-money is added whether or not the plan is free.
        if (!TextUtils.isEmpty(planList!![selectedPlanIndex].getUsedEmoney())) {
            base += planList!![selectedPlanIndex].getUsedEmoney()!!.toDouble()
        }
        // Worked example: amountText "199.5", used e-money "20" and mrp 10.0 give ceil(229.5) =
        // 230. The result always rounds up, never down.
        return kotlin.math.ceil(base + mrp).toInt()
    }

    private var orderId:String=""
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("ttttt", "__activityResult phonepe ____" + resultCode + "___" + getSubscriptionViewModel().transactionId+"___"+requestCode)

        activityResultFlag = 1
        // PhonePe checkout result
        if (requestCode == 777||resultCode==777) {

            Log.e("ttttt", "onActivityResult phonepe" + getSubscriptionViewModel() + ".txnId____" + resultCode)

            // On cancel, the extras are not read and no transaction lookup runs.
            if (resultCode == Activity.RESULT_CANCELED) {
                handlePaymentFailure(false)
            }
            else if (data != null && data.extras != null) {
                // Each extra overwrites the stored value only when it is non-empty. An empty or
                // absent extra keeps the value from an earlier result.
                if (data.extras?.getString("txnId_Edu", "") != null) {
                    val transAdda = data.extras!!.getString("txnId_Edu", "")
                    if (transAdda.isNotEmpty()) {
                        getSubscriptionViewModel().transactionId =
                            data.extras!!.getString("txnId_Edu", "")
                    }
                }
                if (data.extras!!.getString("paymentOptionInString", "") != null) {
                    val paymentOption = data.extras!!.getString("paymentOptionInString", "")
                    if (paymentOption.isNotEmpty()) {
                        Log.e("PaymentOptitring1122", "" + paymentMethod)
                        paymentMethod =
                            data.extras!!.getString("paymentOptionInString", "")
                    }
                }
                if (data.extras!!.getString("GiftEmail", "") != null) {
                    val giftEmailText = data.extras!!.getString("GiftEmail", "")
                    if (giftEmailText.isNotEmpty()) {
                        giftEmail = data.extras!!.getString("GiftEmail", "")

                        Log.e("GiftEmail", "" + giftEmail)
                    }
                }
                if (data.extras!!.getString("GiftName", "") != null) {
                    val giftNameText = data.extras!!.getString("GiftName", "")
                    if (giftNameText.isNotEmpty()) {
                        giftName = data.extras!!.getString("GiftName", "")

                        Log.e("GiftName", "" + giftName)

                    }
                }
                if (data.extras!!.getString("GiftPhn", "") != null) {
                    val giftPhn = data.extras!!.getString("GiftPhn", "")
                    if (giftPhn.isNotEmpty()) {
                        giftPhone = data.extras!!.getString("GiftPhn", "")

                        Log.e("GiftPhn", "" + giftPhone)

                    }
                }

                logPurchaseAnalytics()

                // This uses the transactionId just read from the extras, if one was present. The
                // amount goes as a Double string, e.g. 499.0 becomes "499.0".
                fetchTransactionDetails(
                    getSubscriptionViewModel().transactionId,
                    amount.toString(),
                    "true",
                    false
                )
            }
        }

        else if (requestCode == 101 || requestCode == 100) {

            if (requestCode == 101) {

                Log.e("HellloRzorPay6666","hello")
                if (data != null && data.extras != null) {
                    if (data.extras!!.getString("txnId_Edu", "") != null) {
                        val transAdda = data.extras!!.getString("txnId_Edu", "")
                        if (transAdda.isNotEmpty()) {
                            getSubscriptionViewModel().transactionId =
                                data.extras!!.getString("txnId_Edu", "")

                        }
                    }
                    if (data.extras!!.getString("paymentOptionInString", "") != null) {
                        val paymentOption = data.extras!!.getString("paymentOptionInString", "")
                        if (paymentOption.isNotEmpty()) {
                            Log.e("PaymentOptionIng1122", "" + paymentMethod)
                            paymentMethod =
                                data.extras!!.getString("paymentOptionInString", "")
                        }
                    }
                    if (data.extras!!.getString("GiftEmail", "") != null) {
                        val giftEmailText = data.extras!!.getString("GiftEmail", "")
                        if (giftEmailText.isNotEmpty()) {
                            giftEmail = data.extras!!.getString("GiftEmail", "")

                            Log.e("GiftEmail", "" + giftEmail)
                        }
                    }
                    if (data.extras!!.getString("GiftName", "") != null) {
                        val giftNameText = data.extras!!.getString("GiftName", "")
                        if (giftNameText.isNotEmpty()) {
                            giftName = data.extras!!.getString("GiftName", "")

                            Log.e("GiftName", "" + giftName)

                        }
                    }
                    if (data.extras!!.getString("GiftPhn", "") != null) {
                        val giftPhn = data.extras!!.getString("GiftPhn", "")
                        if (giftPhn.isNotEmpty()) {
                            giftPhone = data.extras!!.getString("GiftPhn", "")

                            Log.e("GiftPhn", "" + giftPhone)

                        }
                    }

                    logPurchaseAnalytics()

                }

                when (resultCode) {
                    RESULT_OK ->{
                        // On API 30 and later, the transaction is looked up. Older versions only
                        // show the spinner and, 5000 ms later, a dialog pointing to purchase
                        // history.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
                            fetchTransactionDetails(
                                getSubscriptionViewModel().transactionId,
                                amount.toString(),
                                "true",
                                false
                            )
                        }
                        else
                        {
                            getBinding().relativeFirst.visibility=View.VISIBLE
                            getBinding().timeText.text=CommonUtil.getTimeText(requireActivity())
                            getBinding().progressWheel.visibility=View.VISIBLE
                            getBinding().progressWheel.spin()
                            Handler().postDelayed({
                                MaterialAlertDialogBuilder(
                                    requireActivity(),
                                    R.style.MyAlertDialogTheme
                                )
                                    .setTitle("Transaction not found")
                                    .setMessage("You can check the latest transaction from purchase history to confirm payment status")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .setCancelable(false)
                                    .show()
                            },5000)
                        }
                        // Alarms are cancelled on both the lookup and the delayed-dialog path.
                        cancelFailureAlarms()
                    }

                    RESULT_CANCELED -> {
                        Log.e("pay", "elseif_resultcanceld_fail")

                        handleTransactionFailure("Transaction Cancelled")
                    }

                    3 -> {
                        Log.e("pay", "elseif_sdkuiFAil_fail")

                        handleTransactionFailure("Transaction Failed")
                    }

                }

            }

                else if(requestCode == 555 ){
                    // -1 is the value of RESULT_OK.
                    if (resultCode == -1) {
                        openPaymentOption("","","")
                    }


            }

                else if (requestCode == 100) {

                // truecallerSdk is assigned only after the 4-second delay in onStart. A result
                // arriving earlier is dropped.
                if (truecallerSdk != null && isAdded) {
                    try {
                        truecallerSdk!!.onActivityResultObtained(
                            requireActivity(),
                            requestCode,
                            resultCode,
                            data
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (resultCode == 3) {
                Log.e("pay", "elseif_resultcanceld_fail")
                try {
                    handleTransactionFailure("Transaction Cancelled")
                } catch (e: Exception) {
                }
            }
            else if(resultCode == Activity.RESULT_CANCELED){
                    onTransactionFailed()
                }

            else if (resultCode == Activity.RESULT_CANCELED && requestCode == 105){

                    onTransactionFailed()

            }

        } else {
            Log.e("HellloRzorPay55555","hello")
            // All other request codes go to PaymentApiUtility. The cast throws if payUtilUseCases
            // holds another type.
            if (payUtilUseCases != null) {
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                (payUtilUseCases as PaymentApiUtility).handleActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }


    private var giftEmail: String? = null
    private var giftPhone: String? = null

    fun getPlanDurationLabel(): String {
        var rawLabel = ""
        // An index of -1 or one past the end leaves rawLabel empty. An empty label matches none of
        // the words below, so an empty string comes back.
        if (selectedPlanIndex != -1 && selectedPlanIndex < planList!!.size && planList!!.size > 0) {
            rawLabel = planList!![selectedPlanIndex].getsTypeMessage()
        }

        // "Yearly" and "Monthly" already contain "Year" and "Month", so any label with either word
        // returns fallbackLabel.
        return if (rawLabel.contains("Yearly") ||
            rawLabel.contains("Monthly") ||
            rawLabel.contains("Year") ||
            rawLabel.contains("Month")
        ) {
            getSubscriptionViewModel().fallbackLabel
        } else {
            // Every "For" is removed, case-sensitively. The spaces around it stay.
            rawLabel.replace("For", "")
        }
    }


}
