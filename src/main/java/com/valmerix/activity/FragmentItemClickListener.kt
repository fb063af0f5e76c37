package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.valmerix.util.AppNavigator
import com.valmerix.util.CommonUtil
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.LearnFragmentNew

/**
 * Routes item clicks for two fragments by type. Type 0 applies a referral code on the plans
 * screen. Any other type opens a partner course from the learn screen. Each branch casts the
 * fragment, so a mismatched type throws ClassCastException.
 */
class FragmentItemClickListener(private val fragment: Fragment, private val type:Int) :ItemClickListener{
    override fun onItemClick(position: Int, view: View) {
        when(type) {
            0 -> {
                fragment as PlansPurchaseFragment
                fragment.firebaseAnalytics!!.logEvent("Sub_halfScr_popup_2_buy_btn_click", null)
                if (!TextUtils.isEmpty(fragment.amountText)) {
                    // A non-numeric amount throws NumberFormatException here.
                    val amountText = fragment.amountText!!.toDouble()
                    if (fragment.binding.header.couponLayout.visibility == View.VISIBLE) {
                        // With the coupon layout visible, an amount of 200 or more leaves the
                        // referral code unapplied.
                        if (amountText >= 200.0)
                            return
                        else
                            fragment.applyReferral2("VALMERIX200", "0")

                    } else {
                        // The referral is applied in every case except a visible coupon layout
                        // with an amount of 200 or more; for example, 150 applies it and 250 does
                        // not.
                        fragment.applyReferral2("VALMERIX200", "0")
                    }

                }
                else {
                    fragment.applyReferral2("VALMERIX200", "0")
                }
            }

            else -> {
                fragment as LearnFragmentNew
                // When offline the click only hides the keyboard and opens nothing.
                if (!CommonUtil.isNetworkConnected(fragment.requireActivity()))
                    CommonUtil.hideKeyboard(fragment.requireActivity())
                else {
                    // Positions outside the list are ignored, but a null partnerCourses list
                    // throws.
                    if (position > -1 && position < fragment.partnerCourses!!.size) {
                        fragment.firebaseAnalytics!!.logEvent("LearnScr_PartnerCourses_Click", null)
                        val partnerCourse = fragment.partnerCourses!![position]
                        AppNavigator.openCourse(
                            fragment.requireActivity(), partnerCourse.courseId, partnerCourse.image, partnerCourse.title, partnerCourse.isInfinity
                        )
                    }
                }
            }
        }
    }

}
