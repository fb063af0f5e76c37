/*
 * Handles a tap on a currency option in PlansPurchaseFragment's currency list. Every tap marks the
 * currency as changed, sets the bundle image, converts the fragment amount and briefly disables
 * the continue-payment card. The rest runs only when the tapped code differs from the current
 * currencyType. That branch saves the new currency and symbol, switches between the INR and
 * international payment layouts, moves the selection to the tapped option and closes the currency
 * sheet. It then reloads prices, either plainly or by re-applying an invite or coupon code.
 */
package com.valmerix.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.PriceDetails
import java.util.ArrayList

internal class CurrencySelectListener(

    private val fragment: PlansPurchaseFragment,
    private val list: ArrayList<PriceDetails.CurrencyOption>
) : ItemClickListener {

    override fun onItemClick(
        position: Int, view: View
    ) {
        fragment.apply {
            // Set even when the currency already in use is tapped again.
            isCurrencyChanged = true
            // Position must be a valid index of list. Inside this block, bare names resolve to the
            // tapped option first, so currencybigN and this.currencySymbol come from the option.
            list[position].apply {
                bundleImageUrl = currencybigN
                convertAmount(fragment.amount, false)
                disableViewTemporarily(binding.cvContinuePayment)

                // Case is ignored, so tapping "inr" while currencyType is "INR" stops here without
                // saving or reloading anything.
                if (!currencyType.equals(
                        currencybigN,
                        ignoreCase = true
                    )
                ) {
                    currencyType = currencybigN
                    fragment.currencySymbol = this.currencySymbol
                    // temporaryCurrency and temporaryCurrencySymbol are written through one editor
                    // and committed together by apply().
                    androidx.activity.r.putAndEditDefaults(
                        subscriptionViewModel.defaultPreferences
                            .edit(),
                        "temporaryCurrency",
                        currencyType,
                        fragment
                    ).putString("temporaryCurrencySymbol", fragment.currencySymbol).apply()
                    // INR shows the quick-payment options and hides the international card; any
                    // other code does the reverse. The choice is mirrored into the view model and
                    // its payment data.
                    if (currencyType.equals(
                            "INR", ignoreCase = true
                        )
                    ) {
                        subscriptionViewModel.isInrSelected = true
                        subscriptionViewModel.getSubscriptionPaymentDataValue()
                            ?.setIndianCurrency(true)
                        binding.llQuickPaymentInternational.cvInternationalPayment.visibility = View.GONE
                        binding.llQuickPaymentOption.clQuickPayment.visibility = View.VISIBLE
                    } else {
                        subscriptionViewModel.isInrSelected = false
                        subscriptionViewModel.getSubscriptionPaymentDataValue()
                            ?.setIndianCurrency(false)
                        binding.llQuickPaymentInternational.cvInternationalPayment.visibility = View.VISIBLE
                        binding.llQuickPaymentOption.clQuickPayment.visibility = View.GONE
                    }
                    // Clears every flag, so after this.isSelected = true below only the tapped
                    // option stays selected.
                    for (i in list.indices) {
                    if (list[i].isSelected) list[i].isSelected =
                            false
                    }
                    val bundle = Bundle()
                    bundle.putString("currency_name", currencyType)
                    firebaseAnalytics!!.logEvent("Sub_curr_popup_option_click", bundle)
                    this.isSelected = true
                    isCardEnabled = isRazorPaySupport
                    isPaypalEnabled = isPaypalSupport
                    // The adapter is refreshed only after the selection flags are final.
                    currencyAdapter?.notifyDataSetChanged()

                    bottomSheetDialog2?.dismiss()
                    Log.d(
                        "PaymentBase_",
                        "onClick:--- inviteCode...." + inviteCode + "....." + couponCode
                    )
                    // With no invite or coupon code, the subscription data is fetched again.
                    // Otherwise the invite code takes priority over the coupon code and is
                    // re-applied with an empty amount string.
                    if (inviteCode.isNullOrEmpty() && couponCode.isNullOrEmpty()) {
                        apiCallForSubscriptionData()
                    } else {
                        if (!inviteCode.isNullOrEmpty()) applyReferral2(inviteCode, "")
                        else applyReferral2(couponCode, "")
                    }
                    disableViewTemporarily(binding.cvContinuePayment)
                }
            }
        }
    }

}
