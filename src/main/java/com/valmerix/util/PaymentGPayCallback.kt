/*
 * Turns PayU's Google Pay setup result into state on a shared PaymentUtil: a failure builds an
 * error dialog on the util's activity, and a success sets the util's isStandAloneGpayAvailable
 * flag.
 */
package com.valmerix.util

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.payu.gpay.callbacks.PayUGPayCallback

class PaymentGPayCallback(private val paymentUtil: PaymentUtil) : PayUGPayCallback() {

    override fun onPaymentInitialisationFailure(errorCode: Int, errorMessage: String) {
        val alertDialogBuilder: AlertDialog.Builder
        alertDialogBuilder = AlertDialog.Builder(paymentUtil.activity)

        alertDialogBuilder.setTitle("Error Code: $errorCode")
        alertDialogBuilder.setMessage(errorMessage)
        alertDialogBuilder.setPositiveButton(
            "OKAY",
            DialogInterface.OnClickListener { _, _ -> paymentUtil.alertDialog?.dismiss() }
        )


        // The dialog is kept on paymentUtil so that the OKAY button can dismiss it.
        paymentUtil.alertDialog = alertDialogBuilder.create()
        // The dialog is skipped on a finishing or destroyed activity, where showing a window would
        // fail.
        if(!paymentUtil.activity.isFinishing && !paymentUtil.activity.isDestroyed)
            paymentUtil.alertDialog!!.show()
    }

    override fun onPaymentInitialisationSuccess() {
        paymentUtil.isStandAloneGpayAvailable= true
    }
}
