/*
 * Receives the Paytm SDK's transaction outcomes for a PlansPurchaseFragment. A response bundle is
 * passed to PlansPurchaseFragment.submitPaytmResponse. Network, page-load, UI and authentication
 * failures each show a long toast, and a back-press cancel shows an error dialog. Every path calls
 * requireActivity, so it throws if the fragment is detached when the SDK calls back.
 */
package com.valmerix.activity

import android.os.Bundle
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.paytm.pgsdk.PaytmPaymentTransactionCallback

class PaytmCallbackListener(val fragment: PlansPurchaseFragment) : PaytmPaymentTransactionCallback {
    override fun onTransactionResponse(bundle: Bundle?) {
        // A null bundle is dropped without any message to the user.
        bundle?.let { PlansPurchaseFragment.submitPaytmResponse(fragment, it) }
    }

    override fun networkNotAvailable() {
        Toast.makeText(fragment.requireActivity(),"Network connection error: Check your internet connectivity",
            Toast.LENGTH_LONG).show()
    }

    override fun onBackPressedCancelTransaction() {
        with(fragment) {
            // The dialog cannot be cancelled, and its button reports to DialogActionListener with
            // kind 0.
            MessageDialog(requireActivity()).showTitledMessageDialog(getString(StringResources.error),
                "Please retry with valid parameters", getString(
                    StringResources.okay), false, DialogActionListener(0))
        }
    }

    override fun onErrorLoadingWebPage(error: String, url: String) {
        Toast.makeText(fragment.requireActivity(), "Unable to load webpage $error", Toast.LENGTH_LONG).show()
    }

    override fun someUIErrorOccurred() {
        Toast.makeText(fragment.requireActivity(), "UI Error " + "Some error occured while initializing UI of Payment Gateway Activity", Toast.LENGTH_LONG).show()
    }

    override fun clientAuthenticationFailed(message: String?) {
        // Reports the authentication failure to the user.
        Toast.makeText(fragment.requireActivity(), "Client authentication failed ${message.orEmpty()}", Toast.LENGTH_LONG).show()
    }
}
