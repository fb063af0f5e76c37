package com.valmerix.activity

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.InfinityBlanketCourseData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.gson.Gson
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ceil

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    var amountText = ""

    var purchaseType = -1
    var currencyType: String? = ""
    var bundleImageUrl = ""
    var selectedPlanPosition = -1
    var bundleDisplayTitle: String? = null

    val priceFormat = DecimalFormat("#.##")
    var userCacheManager: UserCacheManager? = null
    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    var inviteCode: String? = null
    var amount = 0.0
    var actualAmount = 0.0
    var bundleEndDate: String? = null
    var giftEmail: String? = null
    var giftPhone: String? = null
    var giftName: String? = null
    var isCardEnabled: Boolean = false
    var isPaypalEnabled: Boolean = false
    var isOptionEnabled = false
    var isCourseListExpanded = false
    var currencySymbol: String? = null
    var courseAdapter: CourseListAdapter? = null
    var couponApplied2 = false
    var forTitle: String? = null
    var testsByCategory: HashMap<String, ArrayList<Test>>? = null
    var additionalDiscount: String? = null
    var cachedVisible = false

    fun updatePlanViews() {
        try {
            Log.e(
                "rrrrr" + getSubscriptionViewModel().getDefaultPreferences()
                    .getString("valid_coupon_code", ""),
                "__" + amountText + "___" + planList!![selectedPlanPosition].usedEmoney + "___" + planList!![selectedPlanPosition].coupon
            )
            // With no coupon on the selected plan and no cached plan showing, the plain first row
            // is shown instead of the price summary.
            if (planList!![selectedPlanPosition].coupon == null && binding.header.cachedPlanLayout.visibility == View.GONE) {
                binding.linearFirst.visibility = View.VISIBLE
                binding.item.priceSummaryLayout.visibility = View.GONE
                Log.e("rrrrr", "___coupon___true")
            } else {
                Log.e("rrrrr", "__false")
                binding.item.priceSummaryLayout.visibility = View.VISIBLE
                binding.linearFirst.visibility = View.GONE
            }

            Log.e(
                "rrrrr",
                "cached true_visibility" + binding.header.cachedPlanLayout.visibility + "__" + cachedVisible
            )
            if (binding.header.cachedPlanLayout.visibility == View.VISIBLE) {
                Log.e(
                    "rrrrr",
                    "cached true"
                )
                binding.item.priceSummaryLayout.visibility = View.GONE
                binding.linearFirst.visibility = View.GONE

            }
            binding.item.couponRow.visibility = View.VISIBLE
            // The coupon code and discount are stored only when a non-zero discount text exists;
            // "0" or empty leaves any earlier saved values untouched.
            if (!TextUtils.isEmpty(amountText) && !amountText.equals("0", ignoreCase = true)) {
                // An empty invite code keeps the previously saved coupon code, but the discount
                // text is still overwritten below.
                if (inviteCode != "") {
                    getSubscriptionViewModel().getDefaultPreferences().edit().putString(
                        "valid_coupon_code",
                        inviteCode
                    ).apply()
                }
                getSubscriptionViewModel().getDefaultPreferences().edit().putString(
                    "valid_coupon_code_discount",
                    amountText
                ).apply()
            }
            // Offer tag precedence: "LAUNCH" wins over "Lowest"; any other tag, or none, gets the
            // flash sale label.
            if (!TextUtils.isEmpty(getSubscriptionViewModel().getPaymentData()?.offerTag)
                && getSubscriptionViewModel().getPaymentData()?.offerTag!!.contains("LAUNCH")
            ) {
                // Launch offers leave the price label unchanged
            } else if (!TextUtils.isEmpty(getSubscriptionViewModel().getPaymentData()?.offerTag)
                && getSubscriptionViewModel().getPaymentData()?.offerTag!!.contains("Lowest")
            ) {
                binding.item.priceLabel.text = "Discounted Price"
            } else {
                binding.item.priceLabel.text = "Flash Sale Price"
            }
            // Reads of planList at selectedPlanPosition earlier in this method run without this -1
            // guard; an out-of-range index throws and is swallowed by the catch, skipping the rest
            // of the update.
            if (selectedPlanPosition != -1) {
                if (!TextUtils.isEmpty(planList!![selectedPlanPosition].usedEmoney)) {
                    // Used e-money of exactly "0" hides the row; "0.0" would not match this string
                    // check and would show "- 0".
                    if (planList!![selectedPlanPosition].usedEmoney != "0") {
                        binding.item.emoneyRow.visibility = View.VISIBLE
                        binding.item.priceSummaryLayout.visibility = View.VISIBLE
                        // E-money is rounded up before display, e.g. "12.3" shows as "- ₹13" when
                        // the symbol is ₹.
                        binding.item.emoneyAmount.text = String.format(
                            "- %s%s",
                            currencySymbol,
                            ceil(
                                planList!![selectedPlanPosition].usedEmoney!!.toDouble()
                            ).toInt()
                        )
                    } else {
                        binding.item.emoneyRow.visibility = View.GONE
                    }
                } else {
                    binding.item.emoneyRow.visibility = View.GONE
                }
            } else {
                binding.item.emoneyRow.visibility = View.GONE
            }


            // This line runs for every plan, including when no coupon discount applies; the coupon
            // row visibility below decides whether it is seen.
            binding.item.discountAmount.text = String.format("- %s%s", currencySymbol, resolveAmount())
            if (TextUtils.isEmpty(amountText) || amountText.equals("0", ignoreCase = true)) {
                if (planList!![selectedPlanPosition].coupon == null) {
                    binding.item.couponRow.visibility = View.GONE
                } else {
                    binding.item.couponRow.visibility = View.VISIBLE
                }
            } else {
                binding.item.couponRow.visibility = View.VISIBLE
            }
            binding.item.totalRow.visibility = View.VISIBLE
            if (selectedPlanPosition != -1) {
                binding.item.finalPrice.text =
                    String.format(" %s%s", currencySymbol, planList!![selectedPlanPosition].finalPriceAfterUseEmoney)
                // The struck-through original price is shown only when the showing price exceeds
                // the plan price; otherwise the previous texts stay in place.
                if (planList!![selectedPlanPosition].showingprice != null && planList!![selectedPlanPosition].showingprice.toDouble() > planList!![selectedPlanPosition].price.toDouble()) {
                    val original = currencySymbol + priceFormat.format(
                        planList!![selectedPlanPosition].showingprice.toDouble()
                    )
                    val total =
                        currencySymbol + roundPrice(
                            java.lang.Double.valueOf(planList!![selectedPlanPosition].finalPriceAfterUseEmoney).toDouble()
                        )
                    val strikethroughSpannable = SpannableString(original)
                    strikethroughSpannable.setSpan(StrikethroughSpan(), 0, original.length, 0)
                    binding.item.originalPrice.text = strikethroughSpannable
                    binding.item.discountedPrice.text = total

                }
                // Plan type 1 blocks coupons: it forces the first row visible and hides the coupon
                // row even if a discount was set above.
                if (planList!![selectedPlanPosition].planType != null && planList!![selectedPlanPosition].planType == 1) {
                    binding.linearFirst.visibility = View.VISIBLE
                    binding.subtitleText.text = "Coupon codes can’t be applied on Monthly plans"
                    binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_info_outline_black_24dp,
                        0,
                        0,
                        0
                    )
                    binding.item.couponRow.visibility = View.GONE
                } else {
                    binding.subtitleText.text = getString(StringResources.have_referral_code)
                    binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_discount_small,
                        0,
                        DrawableResources.next_arrow,
                        0
                    )
                }
            }
            // Savings are refreshed last so they see every visibility and text change made above.
            updateSavings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── Currency / pricing helpers ────────────────────────────────

    fun convertAmount(finalAmount: Double, isFromBuyNow: Boolean) {
        // Cached subscription data is cleared before the conversion request so a stale cache is
        // not shown after the amount changes.
        getSubscriptionViewModel().getDefaultPreferences().edit().remove("subscription_cached_data")
            .apply()
        val converter = CommonParams.Builder()
        converter.addIfNotNull(userCacheManager!!.getToken(), "token")
        converter.addIfNotNull("YOUR_API_KEY", "apiKey")
        // The old currency is sent upper-cased in the root locale so the result does not depend on
        // device language; a null or empty currency sends an empty string.
        converter.addIfNotNull(
            if (!TextUtils.isEmpty(currencyType)) currencyType!!.uppercase(Locale.ROOT) else "",
            "oldcurrencyType"
        )
        converter.addIfNotNull(bundleImageUrl, "newcurrencyType")
        converter.addIfNotNull(finalAmount.toString(), "finalAmount")
        converter.addIfNotNull(actualAmount.toString(), "showingAmount")
        converter.addIfNotNull(additionalDiscount, "additionalDiscount")
        val params = CommonParams(converter)
        RestClient.getNewApiInterface()
            .getConvertionAmount(params.getMap())
            .enqueue(
                CurrencyAmountResolver(
                    requireActivity(),
                    this,
                    params.toString(),
                    isFromBuyNow
                )
            )
    }

    /**
     * Snapshots the current purchase state into default preferences under "failed_" keys so a
     * failed payment can be retried later.
     */
    fun saveFailedPaymentPreferences() {
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putBoolean("failed_payment_razor_pay", isCardEnabled).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putBoolean("failed_payment_paypal", isPaypalEnabled).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putBoolean(
                "failed_payment_ip",
                getSubscriptionViewModel().getPaymentData()?.ipPayment!!
            ).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_bundle_image", getSubscriptionViewModel().getPaymentData()?.bundleImage)
            .apply()
        var displayTitle = if (!getSubscriptionViewModel().getPaymentData()
                ?.showBundleTitle!!
        ) getString(StringResources.valmerix_infinity) else getSubscriptionViewModel().getPaymentData()
            ?.bundleTitle!!
        // For titles like "ValmeRix Infinity Package for X" the brand prefix is dropped, leaving
        // "Package for X".
        displayTitle = if (displayTitle.contains("ValmeRix Infinity Package for")) {
            displayTitle.replace("ValmeRix Infinity ", "")
        } else displayTitle
        bundleDisplayTitle = displayTitle
        // Every "For" in forTitle is removed, so "For Class 10" becomes " Class 10" with a leading
        // space.
        if (forTitle?.contains("For") == true) forTitle = forTitle?.replace("For", "")
        val pkgTitle =
            if (forTitle?.contains("Class") == true) "Package for $forTitle" else "$displayTitle for $forTitle"
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_bundle_title", pkgTitle).apply()
        Log.d(
            "PaymentBase_",
            "updateFailedPreferencesOnBackPress: .ddcdcdcd" + currencyType + "........." + currencySymbol
        )
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putInt(
                "failed_default_payment_gateway_phonepe",
                getSubscriptionViewModel().getPaymentData()?.defaultPaymentGateway
                    ?.phonepe!!
            ).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putInt(
                "failed_default_payment_gateway_gpay",
                getSubscriptionViewModel().getPaymentData()?.defaultPaymentGateway
                    ?.gpay!!
            ).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_courseid", getSubscriptionViewModel().courseId).putString(
                "failed_catid",
                getSubscriptionViewModel().catId
            ).putString("failed_cat_name", getSubscriptionViewModel().catName)
            .putInt("failed_purchased_type", purchaseType).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_currency_type", currencyType)
            .putString("failed_bundle_end_date", bundleEndDate)
            .putString("failed_actual_amount", actualAmount.toString()).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_invite_token", inviteCode).putString(
                "failed_final_amount",
                amount.toString() + ""
            ).apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_gift_name", giftName)
            .putString("failed_gift_email", giftEmail)
            .putString("failed_gift_phone", giftPhone)
            .putString("failed_currency_symbol", currencySymbol).apply()
        Log.d(
            "PaymentBase_",
            "updateFailedPreferencesOnBackPress: .ddcdcdcd......" + getSubscriptionViewModel().getDefaultPreferences()
                .getString("failed_currency_symbol", "_")
        )
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("support_contact_number", getSubscriptionViewModel().getPaymentData()?.supportContactNumber)
            .apply()
        val gson = Gson()
        // The gateway object is stored as JSON so the whole structure can be restored, not only
        // the phonepe and gpay ints saved above.
        val gateway = gson.toJson(getSubscriptionViewModel().getPaymentData()?.defaultPaymentGateway)
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putString("failed_sahred_pref_gateway", gateway)
            .apply()
        getSubscriptionViewModel().getDefaultPreferences().edit()
            .putInt("failed_bundle_id", getSubscriptionViewModel().bundleId).apply()
    }


    fun fetchCourseListWithBundleId(bundleId: Int) {
        // Without a network the call is skipped silently and the course list is left as it was.
        if (!CommonUtil.isNetworkAvailable(requireContext())) return
        Log.e("planpurch", "apiCallToGetCourseListWithBundleId called $bundleId")
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        // Both the requested bundleId and the view model's main bundle and category are sent, so
        // the server can tell the chosen bundle from the main one.
        builder.addIfNotNull(bundleId, "bundleId")
        builder.addIfNotNull(getSubscriptionViewModel().bundleId, "bundleId_main")
        builder.addIfNotNull(getSubscriptionViewModel().catId, "cat_id_main")
        val params = CommonParams(builder)
        Log.e(
            "planpurch",
            "apiCallToGetCourseListWithBundleId called " + params.getMap().keys
        )
        RestClient.getApiInterfaceWithRxJava().getCourseListWithBundleId(params.getMap())
            .subscribeOn(Schedulers.e).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    Observer<InfinityBlanketCourseData> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(infinityBlanketCourseData: InfinityBlanketCourseData) {
                        // The response can arrive after the fragment is detached; the isAdded
                        // check avoids touching views or requireContext then.
                        if (isAdded) {
                            Log.e(
                                "planpurch",
                                "apiCallToGetCourseL  listrespose " + infinityBlanketCourseData.courses.size
                            )
                            // The shared course list is replaced, not appended to, so repeated
                            // calls don't duplicate courses.
                            getSubscriptionViewModel().courseList.clear()
                            getSubscriptionViewModel().courseList.addAll(
                                infinityBlanketCourseData.courses
                            )
                            updateCourseAdapters(getSubscriptionViewModel().courseList)
                        }
                    }

                    // Errors are ignored, so a failed request leaves the previous course list on
                    // screen.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                }
            )
    }

    /**
     * Both the content and toolbar lists share one adapter and a three-column grid; each needs its
     * own layout manager because a layout manager can attach to only one RecyclerView.
     */
    fun updateCourseAdapters(listCloseCourse: ArrayList<Course>?) {
        if (!isAdded) return
        val horizontalLayoutManager =
            GridLayoutManager(requireContext(), 3)
        val verticalGridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.content.courseList.layoutManager = horizontalLayoutManager
        binding.toolbar.coursesSection.visibility = View.VISIBLE
        binding.toolbar.coursesTitle.text = String.format(
            "Includes %d+ Courses for %s",
            listCloseCourse?.size,
            getPlanDurationLabel()
        )
        binding.toolbar.courseList.layoutManager = verticalGridLayoutManager
        val initialDisplayCount: Int
        // Up to nine courses (three full rows) show without a view-more control; e.g. 14 courses
        // show 9 with "View 5 more". A null list throws here.
        if (listCloseCourse?.size!! <= 9) {
            initialDisplayCount = listCloseCourse.size
            binding.content.viewMoreLayout.visibility = View.GONE
            binding.content.viewLessLayout.visibility = View.GONE
            binding.toolbar.viewMoreLayout.visibility = View.GONE
        } else {
            initialDisplayCount = 9
            binding.content.viewMoreText.text =
                String.format("View %s more", listCloseCourse.size - 9)
            binding.content.viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableResources.ic_keyboard_arrow_down_10dp,
                0
            )
            binding.content.viewMoreLayout.visibility = View.VISIBLE
            binding.content.viewLessLayout.visibility = View.GONE
            binding.toolbar.viewMoreText.text =
                String.format("View %s more", listCloseCourse.size - 9)
            binding.toolbar.viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableResources.ic_keyboard_arrow_down_10dp,
                0
            )
            binding.toolbar.viewMoreLayout.visibility = View.VISIBLE
        }
        if (listCloseCourse.size > 0) {
            // The adapter is created once; later calls only update its display count, so a new
            // list passed in later is not handed to an existing adapter.
            if (courseAdapter == null) {
                courseAdapter = CourseListAdapter(
                    requireActivity(),
                    ItemClickHandler(listCloseCourse, this, 0),
                    listCloseCourse,
                    isCourseListExpanded
                )
            }
            courseAdapter!!.displayCount = initialDisplayCount
            binding.content.courseList.adapter = courseAdapter
            binding.toolbar.courseList.adapter = courseAdapter
            courseAdapter?.notifyDataSetChanged()
            Log.e(
                "plan  ",
                "updateVerticalCourseAdapter" + listCloseCourse.size + "___" + initialDisplayCount
            )
        }
    }

}
