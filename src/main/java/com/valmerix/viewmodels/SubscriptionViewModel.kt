/*
 * Holds checkout state for the subscription screens and starts their network calls. Each public
 * action launches a coroutine in viewModelScope, which is cancelled when the view model is
 * cleared. That coroutine calls MainRepository directly, through an extension function such as
 * fetchSubscriptionDetail, or through a coroutine class that is handed this view model. Results
 * land in MutableLiveData fields that observers read. Plain var fields carry selections such as
 * plan, coupon and gift recipient between steps. The getters at the end read the latest published
 * values without starting a fetch.
 */
package com.valmerix.viewmodels

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.BundlePaymentInfo
import com.valmerix.datamodels.BundlesBoughtTogetherData
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.EmptyRecord
import com.valmerix.datamodels.PaymentChecksum
import com.valmerix.datamodels.RazorPayResponse
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.datamodels.payment.PaymentResponse
import com.valmerix.remote.repository.MainRepository
import kotlinx.coroutines.launch
import retrofit2.Response

class SubscriptionViewModel(val repository: MainRepository) : ViewModel()
{
    val isLoading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    var bundleId: Int = 0
    var isInrSelected = false
    var courseId : String? = null
    var bundleName: String? = null
    val bundleList = ArrayList<String>()
    val courseList = ArrayList<Course>()
    /**
     * Must be assigned before its first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultPreferences: SharedPreferences
    /**
     * Kept as a string, with "0" as the starting plan id.
     */
    var planId = "0"
    var couponCode = ""
    var amount = 0.0
    val isProcessing = MutableLiveData<Boolean>()
    var isDownloading = false
    var selectedPosition: Int = -1
    var position: Int = 0
    val planCount = MutableLiveData<Int>()
    var statusText = ""
    var messageText = ""
    var errorText = ""
    @JvmField var expiryText = ""
    val retryCount = MutableLiveData<Int>()
    val titleText = MutableLiveData<String>()
    /**
     * Set by fetchBundleFaqs only when the response code is 200; a null body sets it to null.
     */
    val faqs = MutableLiveData<ArrayList<SubscriptionPaymentData.BundleFAQ>>()
    val subtitleText = MutableLiveData<String>()
    val subscriptionPaymentResponse = MutableLiveData<Response<SubscriptionPaymentData>>()
    val subscriptionDetailResponse = MutableLiveData<Response<SubscriptionPaymentData>>()
    val subscriptionPaymentData = MutableLiveData<SubscriptionPaymentData>()
    val subscriptionInfo = MutableLiveData<BundlePaymentInfo>()
    /**
     * Filled with postValue, so the new value reaches observers on the main thread after a later
     * dispatch.
     */
    val payuBizTxnResponse = MutableLiveData<Response<PaymentResponse>>()
    val giftDetailResponse = MutableLiveData<Response<SubscriptionPaymentData>>()
    val giftPlansResponse = MutableLiveData<Response<ViewMorePlansModel>>()
    val plansResponse = MutableLiveData<Response<ViewMorePlansModel>>()
    /**
     * Written by both getSubscriptionPlans and fetchGiftSubscriptionPlans, so it holds whichever
     * plan list arrived last.
     */
    val plans = MutableLiveData<List<ViewMorePlansModel.PlanItem>>()
    val bundlesBoughtTogetherResponse = MutableLiveData<Response<BundlesBoughtTogetherData>>()
    var isRefreshing = false
    val timeSpentResponse = MutableLiveData<Response<PaymentChecksum>>()

    val errorMessage = MutableLiveData<String>()
    var isFirstLoad = true
    var catId: String = "0"
    var catName: String? = null
    var transactionId: String? = null
    var isInfinity = true
    var isPackage = false
    var isInfinityUpgrade = false
    var isUpiAvailable = false
    var fallbackLabel = ""
    val isBundleSelected = MutableLiveData<Boolean>()
    val referralCode = MutableLiveData<String>()
    val referralStatus = MutableLiveData<Int>()
    val selectedCoupon = MutableLiveData<String>()
    val inviteCode = MutableLiveData<String>()
    var giftName: String? = null
    var giftEmail: String? = null
    var giftPhone: String? = null
    val courseCategories = ArrayList<ViewMorePlansModel.Filterforcourse>()
    val courses = ArrayList<Course>()
    val cartItems = ArrayList<String>()
    val subscriptionDetailOldResponse = MutableLiveData<Response<SubscriptionPaymentData>>()
    val updatePhonepeTransactionResponse = MutableLiveData<Response<EmptyRecord>>()
    val phonepeTransactionId = MutableLiveData<String?>()
    val phonepeTransactionDetailResponse = MutableLiveData<Response<PaymentChecksum>>()
    val payuBizDetailResponse = MutableLiveData<Response<EmptyRecord>>()
    val razorPayResponse = MutableLiveData<Response<RazorPayResponse>>()
    /**
     * A single mutable int holder shared by every UpdateTransactionDetailForPhonepeCoroutine this
     * view model starts, so a count kept in it carries across calls instead of resetting each
     * time.
     */
    val phonePeRetryCount = kotlin.jvm.internal.Ref.IntRef()

    /**
     * Publishes the raw response first and then its plan list; a null body sets plans to null,
     * which getPlansList turns into an empty list.
     */
    fun getSubscriptionPlans(map: java.util.HashMap<String,String>) {
        Log.e("eeeeeeeeee","_____-getSubscriptionPlans___launched")
        viewModelScope.launch {
            val response = repository.getSusbscriptionPlans(map)
            plansResponse.value = response
            plans.value = response.body()?.getPlans()
        }
    }
    /**
     * Launching returns at once, before the payment call finishes.
     */
    fun paySubscriptionWithRazorPay(map: java.util.HashMap<String,String>) {
        viewModelScope.launch { PaySubscriptionWithRazorPayCoroutine(this@SubscriptionViewModel, map).execute() }
    }
    fun updatePhonePeDetails(map: java.util.HashMap<String,String>) {
        // Passes phonePeRetryCount along with the request map, unlike the other coroutine classes
        // here.
        viewModelScope.launch { UpdateTransactionDetailForPhonepeCoroutine(this@SubscriptionViewModel, map, phonePeRetryCount).execute() }
    }
    fun getTransactionDetailForPhonePe(map: java.util.HashMap<String,String>) {
        viewModelScope.launch { GetTransactionDetailForPhonepeCoroutine(this@SubscriptionViewModel, map).execute() }
    }
    fun fetchPayuBizTxn(map: java.util.HashMap<String,String>) {
        viewModelScope.launch { fetchPayuBizTxnId(map) }
    }
    fun updatePayuBizDetail(map: java.util.HashMap<String,String>) {
        viewModelScope.launch { UpdatePayuBizDetailCoroutine(this@SubscriptionViewModel, map).execute() }
    }
    fun getGiftSubscriptionDetails(map: java.util.HashMap<String,String>) {
        viewModelScope.launch { fetchGiftSubscriptionDetail(map) }
    }
    /**
     * Errors are caught inside fetchSubscriptionDetail, so a failure leaves
     * subscriptionDetailResponse unchanged instead of ending the launched coroutine with an
     * exception.
     */
    fun getSubscriptionDetail(map: java.util.HashMap<String,String>) {
        viewModelScope.launch { fetchSubscriptionDetail(map) }
    }
    /**
     * Returns null when no payment response has been published yet or when its body is null.
     */
    fun getSubscriptionPayment() = subscriptionPaymentResponse.value?.body()

    fun getSubscriptionPaymentDataValue() = subscriptionPaymentData.value
    /**
     * Falls back to an empty list, so callers need no null check before plans load.
     */
    fun getPlansList() = plans.value ?: emptyList()
}
