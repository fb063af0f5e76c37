package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.ViewIds
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CategoryFilterBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    private var amount: Double = 0.0
    private var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    private var inviteCode: String? = null
    private var couponCode: String? = null
    private var userCacheManager: UserCacheManager? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var discountAmount = 0.0
    private var isCoursesExpanded = false
    private var isFaqCardOpen = false
    private var isCouponApplied = false
    private var isCouponRemoved = false
    private var couponDiscount: String? = null
    private var amountText = ""
    private var couponText = ""
    private var couponDiscountType = ""
    private var isPreviewShown = false
    private var isGiftSelected = false
    private var gpayOption: Int = 0
    private var isPaymentPending = false
    private var isInfinity = false
    private var isCouponBlocked = false

    private var flag2 = false
    private var flag3 = false

    private var courseAdapter: CourseListAdapter? = null
    private var paymentMethod: String? = null

    private var faqAdapter: FaqExpandableAdapter? = null
    private var isCouponApplied2: Boolean = false
    private var purchaseType = -1
    private var isCardEnabled: Boolean = false
    private var isPaypalEnabled: Boolean = false
    private var shareMessage: String = ""
    private var showAllPlans = false

    @SuppressLint("ResourceType")
    override fun onClick(view: View) {
        // With no network this returns before either branch chain runs, so the payment and
        // card-toggle branches further down are also reached only when a connection is available.
        if (!CommonUtil.isNetworkAvailable(requireContext())) {
            androidx.compose.foundation.text.o1.r(requireActivity())
            return
        } else {
            if (view.id == ViewIds.tvWhyThisCourse) {
                if (binding.content.whyThisCourseLayout.visibility == View.VISIBLE) {
                    binding.content.whyThisCourseLayout.visibility = View.GONE
                    binding.content.whyThisCourseText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                } else {
                    binding.content.whyThisCourseText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity,
                        0,
                        R.drawable.ic_arrow_up_infinity,
                        0
                    )
                    binding.content.whyThisCourseLayout.visibility = View.VISIBLE
                }
            } else if (view.id == ViewIds.btnOk) {
                apiCallForSubscriptionData()
            } else if (view.id == ViewIds.btnContinue) {
                val subscriptionCode: String? = null
                if (!TextUtils.isEmpty(subscriptionCode)) {
                    startActivity(Intent(requireActivity(), HomeActivity::class.java))
                    requireActivity().finish()
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(0, 0)
                }
            } else if (view.id == ViewIds.btnRetry
                || view.id == ViewIds.clPay
                || view.id == ViewIds.tvContinuePayment
                || view.id == ViewIds.cvContinuePayment
            ) {
                if (CommonUtil.isNetworkAvailable(requireContext())) {
                    // The discount is cleared and the wallet-applied state reset before the
                    // payment options open, so a previous discount is not carried into a new
                    // checkout.
                    discountAmount = 0.0
                    Log.e("payen", "final" + amount + "__purchasetype=" + purchaseType)
                    firebaseAnalytics!!.logEvent("Sub_bottom_join_for_floating_click", null)
                    savePageEvent(
                        binding.reviewCountText.text.toString(),
                        "Sub_bottom_join_for_floating_click"
                    )
                    showValmeRixMoneyApplied(false, false)
                    // A zero amount only blocks checkout once a purchase type has been picked.
                    // With purchaseType still -1, a zero amount goes straight to the payment
                    // options.
                    if (amount == 0.0 && purchaseType != -1) {
                        Toast.makeText(
                            requireActivity(),
                            "Please select an option first",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        openPaymentOption("", "", "")
                    }
                } else {
                    androidx.compose.foundation.text.o1.r(requireActivity())
                }
            } else if (view.id == ViewIds.llApplyReferral || view.id == ViewIds.tvApplyReferral) {
                // While the subtitle shows the "Coupon codes" text, the referral/coupon tap does
                // nothing.
                if (binding.subtitleText.text.toString().contains("Coupon codes")) return
                // For purchaseType 1, a dialog saying no referral applies is shown instead of the
                // coupon entry dialog.
                if (purchaseType == 1) {
                    val dialog = Dialog(requireActivity())
                    val b = CategoryFilterBinding.inflateNoReferralDialog(layoutInflater)
                    dialog.setCancelable(true)
                    dialog.setContentView(b.asRelativeLayout())
                    // Tapping the separator inside the dialog is the explicit way to close it, in
                    // addition to the back/outside cancel enabled above.
                    b.separatorView.setOnClickListener { v -> dialog.dismiss() }
                    val window = dialog.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                } else {
                    if (view.id == ViewIds.tvApplyReferral)
                        firebaseAnalytics!!.logEvent("Sub_input_have_a_referral_code", null)
                    else
                        firebaseAnalytics!!.logEvent("Sub_input_have_a_referral_code_end", null)
                    openApplyCouponDialog(false)
                }
            } else if (view.id == ViewIds.llRefer) {
                // Sharing requires a stored user coupon code. If the subscription data is null,
                // shareMessage keeps whatever it last held, which starts as an empty string.
                if (!TextUtils.isEmpty(subscriptionViewModel.defaultPreferences.getString("user_coupon_code", ""))) {
                    if (subscriptionViewModel.getSubscriptionData() != null) {
                        shareMessage =
                            "I just joined Learnly Infinity! You should try it too. You can also use my code " + subscriptionViewModel.getSubscriptionData()?.getInviteCode() + " for a sweet discount as well. https://learnly.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionData()?.getInviteCode()
                    }
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(sendIntent, "Share using"))
                } else {
                    Toast.makeText(
                        requireActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (view.id == ViewIds.tvApplyWallet) {
                showValmeRixMoneyApplied(true, false)
            } else if (view.id == ViewIds.tvCall2 || view.id == ViewIds.tvCall) {
                val intent = Intent(Intent.ACTION_DIAL)
                // When the server gives no support phone, the hard-coded number is dialed instead.
                val phone = if (!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionData()?.getSupportPhone()))
                    subscriptionViewModel.getSubscriptionData()?.getSupportPhone()
                else
                    "5550100100"
                intent.data = Uri.parse("tel:$phone")
                // Starting the dial intent only if some activity resolves it avoids
                // ActivityNotFoundException on devices with no dialer.
                if (intent.resolveActivity(requireActivity().packageManager) != null)
                    startActivity(intent)
            } else if (view.id == ViewIds.tvMail || view.id == ViewIds.tvWhatsApp2 || view.id == ViewIds.tvWhatsApp) {
                // Mail and WhatsApp support views need no action here
            } else if (view.id == ViewIds.llShare1 || view.id == ViewIds.llShareInviteCode) {
                if (subscriptionViewModel.getSubscriptionData() != null) {
                    val shareText =
                        "I just joined Learnly Infinity! You should try it too. You can also use my code " + subscriptionViewModel.getSubscriptionData()?.getInviteCode() + " for a sweet discount as well. https://learnly.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionData()?.getInviteCode()
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(sendIntent, "Share using"))
                }
            } else if (view.id == ViewIds.llWhatsApp1) {
                if (subscriptionViewModel.getSubscriptionData() != null) {
                    val shareText =
                        "I just joined Learnly Infinity! You should try it too. You can also use my code " + subscriptionViewModel.getSubscriptionData()?.getInviteCode() + " for a sweet discount as well. https://learnly.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionData()?.getInviteCode()
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    // The share is pinned to the WhatsApp package. If it is not installed, the
                    // intent does not resolve and a toast is shown instead of a chooser.
                    sendIntent.setPackage("com.whatsapp")
                    if (sendIntent.resolveActivity(requireActivity().packageManager) != null) startActivity(
                        sendIntent
                    )
                    else Toast.makeText(
                        requireActivity(), "Please install WhatsApp to use this", Toast.LENGTH_LONG
                    ).show()
                }
            } else if (view.id == ViewIds.cvViewAll) {
                // The expand/collapse state is read from the label text, not from a flag. Either
                // the content label or the toolbar label reading "view less" counts as expanded.
                if (binding.content.viewAllText.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true) ||
                    binding.toolbar.viewAllText.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                ) {
                    firebaseAnalytics!!.logEvent("Sub_courses_viewless_click", null)
                    // On collapse, 9 courses stay visible. The label counts the rest: for example,
                    // 14 courses gives "View 5 more". With 6 to 9 courses, the view-all rows are
                    // hidden. With 5 or fewer, the labels are left untouched.
                    if (subscriptionViewModel.getCourseList().size > 5) {
                        if (subscriptionViewModel.getCourseList().size > 9) {
                            binding.content.viewAllText.text = String.format(
                                "View %s more", subscriptionViewModel.getCourseList().size - 9
                            )
                            binding.toolbar.viewAllText.text = String.format(
                                "View %s more", subscriptionViewModel.getCourseList().size - 9
                            )
                        } else {
                            binding.content.viewAllLayout.visibility = View.GONE
                            binding.toolbar.viewAllLayout.visibility = View.GONE
                        }
                    }
                    binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                    )
                    binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                    )
                    // Capping the adapter at 9 only takes effect after notifyDataSetChanged below.
                    courseAdapter!!.setItemCount(9)
                    courseAdapter!!.notifyDataSetChanged()
                    firebaseAnalytics!!.logEvent("Sub_view_less_btn", null)
                    savePageEvent(
                        getString(R.string.view_less), "Sub_view_more_btn"
                    )
                } else {
                    firebaseAnalytics!!.logEvent("Sub_courses_viewmore_click", null)
                    binding.content.viewAllText.text = getString(R.string.view_less)
                    binding.toolbar.viewAllText.text = getString(R.string.view_less)
                    // On expand, every course in the list is shown.
                    courseAdapter!!.setItemCount(subscriptionViewModel.getCourseList().size)
                    binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_gray, 0
                    )
                    binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_gray, 0
                    )
                    courseAdapter!!.notifyDataSetChanged()
                    firebaseAnalytics!!.logEvent("Sub_view_more_btn", null)
                    savePageEvent(
                        getString(R.string.view_more), "Sub_view_more_btn"
                    )
                }
            } else if (view.id == ViewIds.llViewAll) {
                firebaseAnalytics!!.logEvent("Sub_courses_viewmore_click", null)
                // This is the separate view-all card. It swaps the view-all and view-less layouts
                // rather than toggling a shared label.
                binding.content.viewAllLayout.visibility = View.GONE
                binding.content.viewLessLayout.visibility = View.VISIBLE
                binding.content.viewAllText.text = getString(R.string.view_less)
                binding.toolbar.viewAllText.text = getString(R.string.view_less)
                courseAdapter!!.setItemCount(subscriptionViewModel.getCourseList().size)
                binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up_gray, 0
                )
                binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up_gray, 0
                )
                courseAdapter!!.notifyDataSetChanged()
                firebaseAnalytics!!.logEvent("Sub_view_more_btn", null)
                savePageEvent(
                    getString(R.string.view_more), "Sub_view_more_btn"
                )
            } else if (view.id == ViewIds.cvViewLesssCourses) {
                firebaseAnalytics!!.logEvent("Sub_courses_viewless_click", null)
                binding.content.viewAllLayout.visibility = View.VISIBLE
                binding.content.viewLessLayout.visibility = View.GONE
                // count is only raised when there are more than 5 courses. With 5 or fewer it
                // stays 0 when passed to the adapter.
                var count: Int = 0
                if (subscriptionViewModel.getCourseList().size > 5) {
                    if (subscriptionViewModel.getCourseList().size > 9) {
                        binding.content.viewAllText.text = String.format(
                            "View %s more", subscriptionViewModel.getCourseList().size - 9
                        )
                        binding.toolbar.viewAllText.text = String.format(
                            "View %s more", subscriptionViewModel.getCourseList().size - 9
                        )
                        // More than 9 courses collapse to 9. For 6 to 9, all of them are shown and
                        // the view-all rows are hidden, since there is nothing more to reveal.
                        count = 9
                    } else {
                        count = subscriptionViewModel.getCourseList().size
                        binding.content.viewAllLayout.visibility = View.GONE
                        binding.toolbar.viewAllLayout.visibility = View.GONE
                    }
                }
                binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                )
                binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                )
                courseAdapter!!.setItemCount(count)
                courseAdapter!!.notifyDataSetChanged()
                firebaseAnalytics!!.logEvent("Sub_view_less_btn", null)
                savePageEvent(
                    getString(R.string.view_less), "Sub_view_more_btn"
                )
            } else if (view.id == ViewIds.llNeedHelp) {
                showContactUsDialog()
            } else if (view.id == ViewIds.cvViewMore1) {
                // The FAQ toggle is also driven by the label text. An expanded list shows every
                // bundle FAQ, or 0 if none are loaded; a collapsed list shows 6.
                if (binding.content.viewMoreFaqText.text.toString()
                        .equals(resources.getString(R.string.view_more), ignoreCase = true)
                ) {
                    binding.content.viewMoreFaqText.text = getString(R.string.view_less)
                    binding.content.viewMoreFaqText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_blue, 0
                    )
                    flag2 = true
                    if (subscriptionViewModel.getSubscriptionData() != null && faqAdapter != null) {
                        faqAdapter!!.setGroupCount(
                            if (subscriptionViewModel.getBundleFaqs().value == null) 0 else subscriptionViewModel.getBundleFaqs().value!!.size
                        )
                    } else if (faqAdapter != null) {
                        faqAdapter!!.setGroupCount(0)
                    }
                } else if (binding.content.viewMoreFaqText.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                ) {
                    binding.content.viewMoreFaqText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down_blue, 0
                    )
                    binding.content.viewMoreFaqText.text = getString(R.string.view_more)
                    flag2 = true
                    if (faqAdapter != null) faqAdapter!!.setGroupCount(6)
                }
                if (faqAdapter != null) faqAdapter!!.notifyDataSetChanged()
            } else if (view.id == ViewIds.llAskToPay) {
                isPaymentPending = false
                firebaseAnalytics!!.logEvent("Sub_ask_to_pay", null)
                // A bundle id of 0 means none is set, so the one stored under
                // "bundleId_id_subscription" is used before the payment link is created. That
                // stored value itself defaults to 0.
                if (subscriptionViewModel.getBundleId() == 0) subscriptionViewModel.setBundleId(
                    subscriptionViewModel.defaultPreferences.getInt(
                        "bundleId_id_subscription", 0
                    )
                )
                createPaymentLink()
            } else if (view.id == ViewIds.llGiftBanner || view.id == ViewIds.llGiftToSomeone) {
                isGiftSelected = false
                firebaseAnalytics!!.logEvent("Sub_gift_infinity", null)
                val bundle1 = Bundle()
                bundle1.putString("catId", subscriptionViewModel.getCatId())
                bundle1.putString("catName", subscriptionViewModel.getCatName())
                bundle1.putBoolean("shouldOpenGiftDialog", true)
                bundle1.putString("courseId", subscriptionViewModel.getCourseId())
                bundle1.putString("source", "Test limit popup")
                bundle1.putString("ad_text", "Maximum test attempt limit reached")
                bundle1.putInt("bundleId", subscriptionViewModel.getBundleId())
                bundle1.putBoolean("isInfinity", isInfinity)
                // Bundle keys are unique, so this second "source" value replaces "Test limit
                // popup" set above.
                bundle1.putString("source", "Learnly Pricing Learn Tab")
                val giftIntent = Intent(requireActivity(), SubscriptionInfinityScreen::class.java)
                giftIntent.putExtras(bundle1)
                startActivity(giftIntent)
            } else if (view.id == ViewIds.tvRemoveCoupon) {
                // Removing a coupon clears every coupon field here, then reloads subscription data
                // so prices are recomputed without the discount.
                isCouponApplied = false
                firebaseAnalytics!!.logEvent("Sub_coupon_remove", null)
                isCouponBlocked = false
                inviteCode = ""
                couponDiscountType = ""
                Log.e("couponOffAmount3300", "hello")
                // The loading dialog is shown before the reload starts.
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                amountText = "0"
                isCouponRemoved = true
                apiCallForSubscriptionData()
                binding.linearFirst.visibility = View.VISIBLE
                binding.subtitleText.text = getString(R.string.have_referral_code)
                binding.item.appliedCouponLayout.visibility = View.GONE
                // The top divider comes back only when the coupon discount is a non-empty, non-"0"
                // numeric value.
                if (subscriptionViewModel.getSubscriptionData() != null && !TextUtils.isEmpty(couponDiscount)
                    && !couponDiscount.equals("0", ignoreCase = true) && CommonUtil.isNumeric(couponDiscount)
                ) binding.dividerTop.visibility = View.VISIBLE
                couponCode = ""
                // The saved code is cleared and the saved discount set to "0", so a later screen
                // does not restore the removed coupon.
                subscriptionViewModel.defaultPreferences.edit().putString("valid_coupon_code", couponCode).apply()
                subscriptionViewModel.defaultPreferences.edit().putString("valid_coupon_code_discount", "0").apply()
            } else if (view.id == ViewIds.ivPreview) {
                isPreviewShown = false
                binding.emptyState.previewLayout.visibility = View.GONE
                // Player setup can throw IllegalStateException. It is caught so a failed preview
                // leaves the screen usable, with the preview layout already hidden.
                try {
                    initYouTubePlayer()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } else if (view.id == ViewIds.tvShareWithFriends) {
                showReferralDialog()
            } else if (view.id == ViewIds.cvViewMore2) {
                binding.cardThird.visibility = View.GONE
                binding.linearSeventh.visibility = View.VISIBLE
            } else if (view.id == ViewIds.cvViewAllPlans) {
                firebaseAnalytics!!.logEvent("Sub_viewAllPlans_click", null)
                binding.tabs.viewAllPlansCard.visibility = View.GONE
                Log.e("couponOffAmountEmoney33", "hello")
                // planList must be loaded before the view-all-plans card can be tapped, otherwise
                // the !! throws.
                setupMorePlansAdapter(planList!!.size, planList!!)
                showAllPlans = true
            } else if (view.id == ViewIds.llPhonePe) {
                disableViewTemporarily(view)
                firebaseAnalytics!!.logEvent("Sub_PayWith_PhonePe", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                paymentMethod = "PhonePe"
                openPhonePePayment()
            } else if (view.id == ViewIds.llGpay) {
                disableViewTemporarily(view)
                firebaseAnalytics!!.logEvent("Sub_PayWith_Gpay", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                paymentMethod = "Google Pay"
                // gpayOption records which UPI-style flow was chosen, Google Pay or generic UPI,
                // for the flow opened next.
                gpayOption = AppConstants.GPAY_OPTION
                openGpayPayment()
            } else if (view.id == ViewIds.llUpi) {
                disableViewTemporarily(view)
                firebaseAnalytics!!.logEvent("Sub_PayWith_UPI", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                paymentMethod = "UPI"
                gpayOption = AppConstants.UPI_OPTION
                openUpiPayment()
            }
        }



        if (view.id == ViewIds.tvOtherOptions) {
            firebaseAnalytics!!.logEvent("Sub_PayWith_Others", null)
            openPaymentOption("", "", "")
        } else if (view.id == ViewIds.llPaypal) {
            paymentMethod = "PayPal"
            firebaseAnalytics!!.logEvent("Sub_paywith_paypal_click", null)
            firebaseAnalytics!!.logEvent("PayScr_view", null)
            // PayPal falls back to card payment when PayPal is off. If both are off, the tap only
            // logs events.
            if (isPaypalEnabled) {
                openPaypalPayment()
            } else if (isCardEnabled) {
                openCardPayment(AppConstants.CARD_INT_OPTION)
            }
        } else if (view.id == ViewIds.llCardInternational) {
            paymentMethod = "pay via card"
            firebaseAnalytics!!.logEvent("Sub_paywith_card_click", null)
            firebaseAnalytics!!.logEvent("PayScr_view", null)
            // Cached user data is reloaded before the card flow, which may read it.
            userCacheManager!!.loadUserData()
            // Card falls back to PayPal when card payment is disabled.
            if (isCardEnabled) {
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                openCardPayment(AppConstants.CARD_INT_OPTION)
            } else {
                openPaypalPayment()
            }
        } else if (view.id == ViewIds.llOtherInternational) {
            firebaseAnalytics!!.logEvent("Sub_PayWith_Others", null)
            openPaymentOption("", "", "")
        } else if (view.id == ViewIds.tvChangeCurrency) {
            firebaseAnalytics!!.logEvent("Sub_otherOptions_changeCurrency_click", null)
            // true here requests the currency-change path of the conversion for the current
            // amount.
            convertAmount(amount, true)
        } else if (view.id == ViewIds.tvCategoryTitle) {
            firebaseAnalytics!!.logEvent("Sub_include_courses_card_click", null)
            if (isCoursesExpanded) {
                isCoursesExpanded = false
                binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_include_courses_infinity,
                    0,
                    0,
                    0
                )
                binding.content.categoryArrowImage.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                binding.content.coursesLayout.visibility = View.GONE
                binding.content.activeStudentsLayout.visibility = View.GONE

            } else {
                // Courses are fetched only when the list is empty, using the first course filter's
                // bundle id if filters exist and the screen's bundle id otherwise. A non-empty
                // list is just rebound.
                if (subscriptionViewModel.getCourseList().size == 0) {
                    if (subscriptionViewModel.getCourseFilters().size == 0) {
                        fetchCourseListWithBundleId(subscriptionViewModel.getBundleId())
                    } else {
                        fetchCourseListWithBundleId(subscriptionViewModel.getCourseFilters()[0].bundleId.toInt())
                    }
                }

                else {
                    updateCourseAdapters(subscriptionViewModel.getCourseList())
                }
                isCoursesExpanded = true
                binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_include_courses_infinity,
                    0,
                    0,
                    0
                )
                binding.content.categoryArrowImage.setImageResource(R.drawable.ic_arrow_up_infinity)
                binding.content.coursesLayout.visibility = View.VISIBLE
                // Handler() binds to the calling thread's looper. The 20 ms delay lets the newly
                // visible layout be measured before scrolling to linearEleventh.
                val handler = Handler()
                handler.postDelayed({
                    binding.svMainInfinity.smoothScrollTo(0, binding.linearEleventh.top)
                }, 20)

                if (subscriptionViewModel.getSubscriptionData() != null) {
                    // An active-student count of 0 hides the line. A category name of "0" is
                    // treated as missing, so the generic wording is used.
                    if(subscriptionViewModel.getSubscriptionData()?.getActiveStudentCount() != 0) {
                        binding.content.activeStudentsLayout.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(subscriptionViewModel.getCatName()) && !subscriptionViewModel.getCatName()
                                .equals("0", ignoreCase = true)
                        ) binding.content.activeStudentsText.text = String.format(
                            "%s+ %s students are actively using Learnly Infinity",
                            CommonUtil.formatCount(subscriptionViewModel.getSubscriptionData()!!.getActiveStudentCount()),
                            subscriptionViewModel.getCatName()
                        )
                        else binding.content.activeStudentsText.text = String.format(
                            "%s+ students are actively using Learnly Infinity",
                            CommonUtil.formatCount(subscriptionViewModel.getSubscriptionData()!!.getActiveStudentCount())
                        )
                    }
                    else {
                        binding.content.activeStudentsLayout.visibility = View.GONE
                    }
                } else {
                    binding.content.activeStudentsLayout.visibility = View.GONE
                }
                // Opening the courses card collapses the FAQ and package cards, so only one
                // section is open at a time.
                if (binding.content.faqLayout.visibility == View.VISIBLE) {
                    binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_faq_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.faqLayout.visibility = View.GONE
                }
                if (binding.content.packageLayout.visibility == View.VISIBLE) {
                    binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                    )
                    binding.content.packageLayout.visibility = View.GONE
                }
            }
        } else if (view.id == ViewIds.tvGetWithPackage) {
            firebaseAnalytics!!.logEvent("Sub_all_you_get_package_card_click", null)
            // flag3 tracks whether the package card is open.
            if (flag3) {
                flag3 = false
                binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                )
                binding.content.packageLayout.visibility = View.GONE
            } else {
                flag3 = true
                binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_up_infinity, 0
                )
                binding.content.packageLayout.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed(Runnable {
                    binding.svMainInfinity.smoothScrollTo(
                        0, binding.linearEleventh.top
                    )
                }, 20)

                // Opening the package card closes the FAQ and courses cards, keeping a single
                // section open.
                if (binding.content.faqLayout.visibility == View.VISIBLE) {
                    binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_faq_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.faqLayout.visibility = View.GONE
                }
                if (binding.content.coursesLayout.visibility == View.VISIBLE) {
                    binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.coursesLayout.visibility = View.GONE
                }
            }
            // Setting the flag to true before performClick means that, if this click reaches the
            // tvCategoryTitle branch, it takes the collapse path and hides the courses and
            // active-students layouts. The net effect is that opening or closing this card always
            // leaves the courses card closed.
            isCoursesExpanded = true
            binding.content.categoryTitleText.performClick()
        } else if (view.id == ViewIds.llFAQTitle) {
            firebaseAnalytics?.logEvent("Sub_FAQs_card_click", null)
            // isFaqCardOpen is tracked separately from the layout's visibility, which other cards
            // may change.
            if (isFaqCardOpen) {
                isFaqCardOpen = false
                binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                )
                binding.content.faqLayout.visibility = View.GONE
            } else {
                isFaqCardOpen = true
                binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_up_infinity, 0
                )
                binding.content.faqLayout.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed(Runnable {
                    binding.svMainInfinity.smoothScrollTo(
                        0, binding.linearEleventh.top
                    )
                }, 20)

                // Opening the FAQ card closes the package and courses cards.
                if (binding.content.packageLayout.visibility == View.VISIBLE) {
                    binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                    )
                    binding.content.packageLayout.visibility = View.GONE
                }
                if (binding.content.coursesLayout.visibility == View.VISIBLE) {
                    binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.coursesLayout.visibility = View.GONE
                }
            }
            // Same as above: the courses card is forced shut after the FAQ card toggles, by
            // setting the flag and replaying its click.
            isCoursesExpanded = true
            binding.content.categoryTitleText.performClick()
        }
    }

}
