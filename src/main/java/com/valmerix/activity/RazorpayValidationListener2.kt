/*
 * Receives Razorpay's validation result for one order on behalf of the plans fragment. On error it
 * switches the fragment to its retry state, reports the failure and closes the progress dialog. On
 * success it shows a loading dialog, switches to the processing view and submits the order with
 * the fragment. If submission throws, it returns to the retry state and closes the dialog.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.razorpay.ValidationListener
import org.json.JSONObject

class RazorpayValidationListener2(
    private val fragment: PlansPurchaseFragment,
    private val order: JSONObject
) : ValidationListener {

    override fun onValidationError(error: Map<String, String>) {
        try{
            Log.e("HellloRzorPay44","hello"+error)
            // Handle validation errors
            fragment.binding.progressLayout.visibility = View.GONE
            fragment.binding.processingView.visibility = View.GONE
            fragment.binding.paymentLayout.root.visibility = View.GONE
            fragment.binding.retryLayout.visibility = View.VISIBLE
            fragment.binding.payButton.visibility = View.VISIBLE
            fragment.handleTransactionFailure("Transaction Failed")
            // Dismiss the progress dialog if it's showing
            if (fragment.isAdded &&
                !fragment.requireActivity().isFinishing &&
                !fragment.requireActivity().isDestroyed &&
                ProgressDialogHelper.isDialogShowing()
            ) {
                ProgressDialogHelper.dismissProgressDialog()
            }
        }catch (e: Exception){

        }
        val field = error["field"]
        val description = error["description"]
        Log.d("com.example", "Validation failed: $field $description")
    }

    override fun onValidationSuccess() {
        Log.e("HellloRzorPay44","hello success")
        // This runs outside the try, so a detached fragment throws here before the order is
        // submitted.
        ProgressDialogHelper.showLoadingDialog(fragment.requireActivity())
        try{
            Log.e("HellloRzorPay44","hello")
            fragment.binding.progressLayout.visibility = View.GONE
            fragment.binding.paymentLayout.root.visibility = View.GONE
            fragment.binding.processingView.visibility = View.VISIBLE
            // If razorpay is null or submit throws, the catch restores the retry state and
            // dismisses the loading dialog shown above.
            fragment.razorpay!!.submit(order, fragment)
        }catch (e:Exception){
            // Restores the same retry layout as the error handler, without calling
            // handleTransactionFailure.
            fragment.binding.progressLayout.visibility = View.GONE
            fragment.binding.processingView.visibility = View.GONE
            fragment.binding.retryLayout.visibility = View.VISIBLE
            fragment.binding.payButton.visibility = View.VISIBLE
            Log.e("HellloRzorPay44","hello")
            Log.e("HellloRzorPay44","Exception: ${e.message}")
            if (fragment.isAdded &&
                !fragment.requireActivity().isFinishing &&
                !fragment.requireActivity().isDestroyed &&
                ProgressDialogHelper.isDialogShowing()
            ) {
                ProgressDialogHelper.dismissProgressDialog()
            }
        }

    }
}
