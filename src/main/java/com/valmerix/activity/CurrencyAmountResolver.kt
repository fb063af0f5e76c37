/*
 * Handles the currency-conversion response for PlansPurchaseFragment. It stores the converted
 * amount on the fragment. When showSheet is true, it also opens a bottom sheet that lists the
 * converted currency options. Each call overwrites the fragment's dialog and adapter fields.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.adapter.CurrencyAdapter
import com.valmerix.datamodels.PriceDetails
import com.valmerix.databinding.PaymentOptionDialogBinding
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class CurrencyAmountResolver(activity: FragmentActivity, private val fragment: PlansPurchaseFragment, token: String, private val showSheet: Boolean) : ResponseResolver<PriceDetails?>(
    activity, true, true, "GetConvertionAmountv1", token) {
    override fun success(d: PriceDetails?) {
        // Nothing is stored or shown when the response is null or showingAmount is empty, so
        // extraCharge keeps its previous value.
        if (d != null && !TextUtils.isEmpty(d.showingAmount)) {
            fragment.extraCharge = d.showingAmount.toDouble()
            Log.e("convertAmountParams", "___------" + fragment.extraCharge)
            Log.e("ppppp", "___" + fragment.extraCharge)
            // The list is copied once, so the adapter and CurrencySelectListener share one list
            // that is separate from the response.
            val currencyOptions = ArrayList(d.finalConvertedList)
            if (showSheet) {
                val bindingDialog: PaymentOptionDialogBinding = PaymentOptionDialogBinding.inflate(fragment.layoutInflater)
                fragment.bottomSheetDialog2 = BottomSheetDialog(fragment.requireActivity())
                fragment.bottomSheetDialog2!!.setContentView(bindingDialog.root)
                fragment.bottomSheetDialog2!!.setCancelable(true)
                fragment.bottomSheetDialog2!!.setCanceledOnTouchOutside(true)
                try {
                    // The sheet is shown only while the fragment is attached and its activity is
                    // alive. The list is still bound below when showing is skipped.
                    if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                        fragment.firebaseAnalytics!!.logEvent("Sub_curr_popup_view", null)
                        fragment.bottomSheetDialog2!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val mContext = fragment.requireContext()
                val type = fragment.currencyType
                fragment.currencyAdapter = CurrencyAdapter(mContext, currencyOptions, type, CurrencySelectListener(fragment, currencyOptions))
                bindingDialog.paymentOptions.layoutManager = LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.VERTICAL, false)
                bindingDialog.paymentOptions.adapter = fragment.currencyAdapter
            }
        }
    }

    /**
     * Left empty, so an API error leaves extraCharge and the fragment unchanged.
     */
    override fun onApiError(error: APIError) {

    }

}
