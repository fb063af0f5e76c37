/*
 * Reacts to a plan tapped in the plans list by writing that choice into the shared state of
 * PlansPurchaseFragment and then refreshing the fragment's views. It checks the position and
 * stores it as selectedPlanIndex, and re-runs updatePlanDetails when needed. It then fills the
 * course-count texts and logs one analytics event per known plan type. It copies the price, dates,
 * type and bundle into the fragment, keeps or clears the cached coupon in default preferences, and
 * sets up the coupon area. It ends with updatePlanViews. It changes views, so it has to be called
 * on the main thread.
 */
package com.valmerix.activity

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.ViewMorePlansAdapter
import com.valmerix.datamodels.ViewMorePlansModel

/**
 * mPlans is the list that the adapter's positions index into; all other state is read from and
 * written to mFragment.
 */
class PlanClickListener(
    private val mFragment: PlansPurchaseFragment,
    private val mPlans: List<ViewMorePlansModel.PlanItem>
) : ViewMorePlansAdapter.OnPlanSelectedListener {

    /**
     * pos indexes mPlans. isViewMore asks for the fragment's view-more button to be pressed when
     * the plan that is already selected is tapped again.
     */
    override fun onPlanSelected(
        v: LinearLayout,
        pos: Int,
        filterforcourse: List<*>,
        isViewMore: Boolean
    ) {
        // A position outside mPlans returns before anything changes, for example -1, or 3 when
        // there are 3 plans.
        if (pos <= -1 || pos >= mPlans.size)
            return
        Log.e(
            "planClicked",
            "onPricingPlanClick" + mFragment.selectedPlanIndex + "__" + pos
        )
        // A new position is stored and rebuilds the details. Tapping the selected plan again
        // rebuilds them only while the view model's course list is still empty.
        if (mFragment.selectedPlanIndex != pos) {
            mFragment.selectedPlanIndex = pos
            Log.e("planClicked", "Topplan")
            Log.e("plan", "setdataOnclick called 6771")
            mFragment.updatePlanDetails()
        } else {
            if (mFragment.subscriptionViewModel.courseList.size == 0)
                mFragment.updatePlanDetails()
            if (isViewMore) {
                mFragment.binding.btnViewMore.performClick()
            }
        }
        Log.e("plan", "setDataOnClickingOnPlan___" + mFragment.selectedPlanIndex)
        // couponDiscount is overwritten with the plan's emoneyAmount on every selection. The
        // coupon branches below read it back as text.
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size) {
            mFragment.couponDiscount = mPlans[mFragment.selectedPlanIndex].emoneyAmount
        }
        val scrollBounds = Rect()
        mFragment.binding.scrollView.getHitRect(scrollBounds)
        // This stays empty unless the plan type matches one of the codes checked below. It goes to
        // savePageEvent either way.
        var billingCycleStr = ""
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size) {
            if (!TextUtils.isEmpty(mPlans[mFragment.selectedPlanIndex].courseIds)) {
                Log.e("helloPlans", "hello")
                // The course texts follow the size of the view model's course list. Size 1 gives
                // the singular text and hides the course list. Any larger size shows the list and
                // uses the plan's coursesCount. Size 0 leaves all three texts as they were.
                if (mFragment.subscriptionViewModel.courseList.size == 1) {
                    Log.e("helloPlanstvName11", "hello")
                    mFragment.binding.content.courseCountText.text = "Includes 1 Course"
                    mFragment.binding.toolbar.selectedBottomTitle.text = String.format(
                        "Includes 1 Course for %s", mFragment.getPlanDurationLabel()
                    )
                    mFragment.binding.tvPlanBenefits.text = "Unlock all tests, videos & notes"

                    mFragment.binding.layoutPlanSummary.layoutCourseList.visibility = View.GONE
                } else if (mFragment.subscriptionViewModel.courseList.size > 1) {
                    mFragment.binding.layoutPlanSummary.layoutCourseList.visibility = View.VISIBLE

                    // For example, coursesCount 12 gives "Includes 12+ Courses" and 5 gives
                    // "Includes 5 Courses". The bottom title and the benefits line below always
                    // add "+".
                    if (mPlans[mFragment.selectedPlanIndex].coursesCount > 9)
                        mFragment.binding.content.courseCountText.text = String.format(
                            "Includes %d+ Courses",
                            mPlans[mFragment.selectedPlanIndex].coursesCount
                        )
                    else
                        mFragment.binding.content.courseCountText.text = String.format(
                            "Includes %d Courses",
                            mPlans[mFragment.selectedPlanIndex].coursesCount
                        )
                    mFragment.binding.toolbar.selectedBottomTitle.text = String.format(
                        "Includes %d+ Courses for %s",
                        mPlans[mFragment.selectedPlanIndex].coursesCount,
                        mFragment.getPlanDurationLabel()
                    )

                    mFragment.binding.tvPlanBenefits.text =
                        "Includes %d+ Courses".format(mPlans[mFragment.selectedPlanIndex].coursesCount)
                }
            }
        }

        // Each of the following blocks re-reads plantype and tests one code. Codes 1, 2, 4, 7, 8
        // and 9 each log their own analytics event and set billingCycleStr. Since a plan has one
        // type, a selection logs at most one event, and any other code logs none.
        // firebaseAnalytics!! throws if it is null when a code matches.
        var planType: Int? = null
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size)
            planType = mPlans[mFragment.selectedPlanIndex].plantype
        if (planType != null && planType == 1) {
            Log.e("helloPlansMonthly", "hello")

            mFragment.firebaseAnalytics!!.logEvent("Sub_plan_monthly", null)
            billingCycleStr = "Sub_plan_monthly"
        }
        planType = null
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size)
            planType = mPlans[mFragment.selectedPlanIndex].plantype
        if (planType != null && planType == 2) {
            Log.e("helloPlansMonthly22", "hello")

            mFragment.firebaseAnalytics!!.logEvent("Sub_plan_yearly", null)
            billingCycleStr = "Sub_plan_yearly"
        }
        planType = null
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size)
            planType = mPlans[mFragment.selectedPlanIndex].plantype
        if (planType != null && planType == 4) {
            Log.e("helloPlansMonthly33", "hello")

            mFragment.firebaseAnalytics!!.logEvent("Sub_plan_biyearly", null)
            billingCycleStr = "Sub_plan_biyearly"
        }

        planType = null
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size)
            planType = mPlans[mFragment.selectedPlanIndex].plantype

        if (planType != null && planType == 7) {
            Log.e("helloPlansMonthly44", "hello")

            mFragment.firebaseAnalytics!!.logEvent("Sub_plan_Year3", null)
            billingCycleStr = "Sub_plan_Year3"
        }

        planType = null
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size)
            planType = mPlans[mFragment.selectedPlanIndex].plantype

        if (planType != null && planType == 8) {
            Log.e("helloPlansMonthly55", "hello")

            mFragment.firebaseAnalytics!!.logEvent("Sub_plan_Year4", null)
            billingCycleStr = "Sub_plan_Year4"
        }

        planType = null
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size)
            planType = mPlans[mFragment.selectedPlanIndex].plantype

        if (planType != null && planType == 9) {
            Log.e("helloPlansMonthly66", "hello")

            mFragment.firebaseAnalytics!!.logEvent("Sub_plan_Year5", null)
            billingCycleStr = "Sub_plan_Year5"
        }

        Log.e("plan", "___5300" + mFragment.selectedPlanIndex)
        if (mFragment.selectedPlanIndex != -1 && mFragment.selectedPlanIndex < mPlans.size && mPlans[mFragment.selectedPlanIndex].hasEmoney) {
            mFragment.subscriptionViewModel
            val eMoney: Double =
                mPlans[mFragment.selectedPlanIndex].planPrice - mPlans[mFragment.selectedPlanIndex].priceAfterEmoney.toDouble()
        }
        // From here on, mPlans is indexed by selectedPlanIndex without the range guard. This
        // relies on the index still being the pos that was checked at the top.
        mFragment.bundleEndDate = mPlans[mFragment.selectedPlanIndex].subscriptionValidDate
        mFragment.savePageEvent(mPlans[mFragment.selectedPlanIndex].message, billingCycleStr)

        // amount is the price after e-money and actualAmount is the shown price.
        mFragment.amount = mPlans[mFragment.selectedPlanIndex].priceAfterEmoney.toDouble()
        mFragment.actualAmount = mPlans[mFragment.selectedPlanIndex].showingPrice.toDouble()
        val forTitle = mPlans[mFragment.selectedPlanIndex].getsTypeMessage()
        mFragment.forTitle = forTitle
        // The type message is tested for "yearly" ignoring case. For example, "Yearly" becomes
        // "For " + the one_year string + " plan", while "For 6 Months" becomes "For 6 Months
        // plan".
        val title = "For " + (if (forTitle.contains("yearly", true)) mFragment.getString(StringResources.one_year) else forTitle.replace("For ", "")) + " plan"
        val sb = StringBuilder(); sb.append(mFragment.currencySymbol); sb.append(mFragment.priceFormat.format(mFragment.amount))
        Log.e("plan price", "settingprice " + sb.toString() + "__click__" + mFragment.actualAmount)
        // The total is refreshed only while no coupon is applied, so the price of an applied
        // coupon is not overwritten.
        if (!mFragment.isCouponApplied)
        mFragment.updateTotalPrice(mFragment.amount)
        Log.e("plan helloPrice99", "hello")
        mFragment.binding.tvPlanDuration.text = title
        // PlanDialogClickListener passes purchaseType on to the PayPal payment.
        mFragment.purchaseType = mPlans[mFragment.selectedPlanIndex].plantype
        // The chosen plan's bundle goes out with her order as its bundleId (0: none chosen).
        mFragment.subscriptionViewModel.position = mPlans[mFragment.selectedPlanIndex].bundleId ?: 0
        mFragment.binding.viewPlanPlaceholder.visibility = View.GONE
        mFragment.binding.layoutPlanDetails.visibility = View.VISIBLE

        // If the cached coupon code contains the invite code (ignoring case) and the plan in
        // planList has its price equal to its original price, both cached coupon keys are removed.
        // Otherwise a non-empty invite code is saved as valid_coupon_code. inviteCode!! throws
        // when couponCode is set but inviteCode is null, and planList is indexed with the same
        // index as mPlans.
        if (mFragment.couponCode != null && mFragment.couponCode!!.contains(
                mFragment.inviteCode!!, true
            ) && mFragment.planList!![mFragment.selectedPlanIndex].planPrice ==
                mFragment.planList!![mFragment.selectedPlanIndex].originalPrice
        ) {
            // apply() writes in the background, and each key is removed in its own edit.
            mFragment.subscriptionViewModel.defaultPreferences
                .edit().remove("valid_coupon_code").apply()
            Log.d("PaymentBase_", "setDataOnClickingOnPlan=----rrrrr6413")
            mFragment.subscriptionViewModel.defaultPreferences
                .edit().remove("valid_coupon_code_discount").apply()
        } else {
            Log.d("PaymentBase_", "setDataOnClickingOnPlan: else---")
            Log.d(
                "PaymentBase_",
                "setDataOnClickingOnPlan:inviteCode " + mFragment.inviteCode
            )
            if (!TextUtils.isEmpty(mFragment.inviteCode)) {
                mFragment.subscriptionViewModel.defaultPreferences
                    .edit().putString("valid_coupon_code", mFragment.inviteCode).apply()
            }
        }
        // The blocked-coupon branch and the normal branch treat monthly plans (type 1) the same
        // way: the coupon input is hidden and the "can't be applied" note is shown. Only the
        // blocked branch also makes layoutCouponNote visible.
        if (!TextUtils.isEmpty(
                mFragment.inviteCode
            ) && mFragment.isCouponBlocked
        ) {
            if (mPlans[mFragment.selectedPlanIndex].plantype == 1) {
                Log.e("helloPlansMonthly99", "hello")

                mFragment.binding.layoutCouponNote.visibility = View.VISIBLE
                mFragment.additionalDiscount = ""
                mFragment.binding.subtitleText.text =
                    "Coupon codes can\u2019t be applied on Monthly plans"

                mFragment.binding.layoutCouponInput.couponInputContainer.visibility = View.GONE

                mFragment.binding.subtitleText
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_info_outline_black_24dp, 0, 0, 0
                    )


            } else {
                mFragment.binding.layoutCouponNote.visibility = View.GONE
                val discount1 =
                    mPlans[mFragment.selectedPlanIndex].couponDiscount
                // With a plan couponDiscount of 50.0, discount1 is also 50.0 and which is 0.0, so
                // the else branch runs.
                val which = mPlans[mFragment.selectedPlanIndex].couponDiscount - discount1
                if ((if (which < 0) 0.0 else which) != 0.0) {
                    val total =
                        mPlans[mFragment.selectedPlanIndex].couponDiscount
                    // A value that cannot be parsed, or an empty one, gives a net discount of 0.0
                    // instead of throwing.
                    val netDiscount = try {
                        total - mFragment.couponDiscount!!.toDouble()
                    } catch (e: NumberFormatException) {
                        0.0
                    }

                    mFragment.amountText = netDiscount.toString()

                    mFragment.binding.tvCouponSavings.visibility = View.VISIBLE
                    mFragment.additionalDiscount =
                       mFragment.priceFormat.format(total)
                } else {
                    // amountText holds the plan's own coupon discount after it is formatted.
                    mFragment.amountText = mFragment.priceFormat.format(discount1)
                    Log.e("couponOffAmount255", "" + mFragment.amountText)
                    // An empty fragment couponDiscount, or one containing the digit 0 anywhere
                    // (for example "0" or "10"), shows only the plan's discount. Otherwise the two
                    // values are added.
                    if (TextUtils.isEmpty(mFragment.couponDiscount) || mFragment.couponDiscount!!
                            .contains("0", true)
                    ) {
                        mFragment.discountText =
                            mFragment.priceFormat.format(discount1)
                        mFragment.additionalDiscount = mFragment.discountText

                    } else {
                        // For example, amountText "50" and couponDiscount "25" give 75.0. If
                        // either string fails to parse, the total is 0.0.
                        val totalRoundDiscount = try {
                            mFragment.amountText.toDouble() + mFragment.couponDiscount!!
                                .toDouble()
                        } catch (e: NumberFormatException) {
                            0.0
                        }

                        mFragment.discountText = mFragment.priceFormat.format(totalRoundDiscount)
                        mFragment.binding.tvCouponSavings.visibility = View.VISIBLE
                        mFragment.additionalDiscount = mFragment.discountText
                    }
                }
            }
        } else {
            if (mPlans[mFragment.selectedPlanIndex].plantype == 1) {
                mFragment.additionalDiscount = ""
                mFragment.binding.subtitleText.text =
                    "Coupon codes can\u2019t be applied on Monthly plans"
                mFragment.binding.layoutCouponInput.couponInputContainer.visibility = View.GONE
                mFragment.binding.subtitleText
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_info_outline_black_24dp, 0, 0, 0
                    )
            } else {
                // When a coupon code is cached and neither applied flag is set, the note is
                // hidden, and the coupon input is shown only when there is no invite code. In
                // every other case the note is shown.
                if (!TextUtils.isEmpty(mFragment.couponCode) && !mFragment.couponApplied2 && !mFragment.couponApplied) {
                    Log.d("PaymentBase_", "setupCachedCoupon: ....2.")
                    mFragment.binding.layoutCouponNote.visibility = View.GONE
                    if (TextUtils.isEmpty(mFragment.inviteCode)) {
                        mFragment.binding.layoutCouponInput.couponInputContainer.visibility = View.VISIBLE
                    }
                } else {
                    mFragment.binding.layoutCouponNote.visibility = View.VISIBLE
                }
                // Non-monthly plans always end with the referral prompt, which carries a discount
                // icon at the start and an arrow at the end.
                mFragment.binding.subtitleText
                    .setText(StringResources.have_referral_code)
                mFragment.binding.subtitleText
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_discount_small, 0, DrawableResources.next_arrow, 0
                    )
            }
        }
        // Clicking the gift view again makes its handler run against the newly selected plan.
        if (mFragment.isGiftSelected) {
            mFragment.binding.layoutPlanInfo.tvGiftPlan.performClick()
        }
        // This runs last, so the views are built from every field set above.
        mFragment.updatePlanViews()
    }
}
