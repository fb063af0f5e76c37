package com.valmerix.activity

import com.valmerix.commondialog.TwoButtonDialog

class CurrencyDialogCallback(private val fragment: PlansPurchaseFragment, val first: String, val second: String) : TwoButtonDialog.TwoButtonCallback {
    override fun onPositive() {

    }

    /**
     * Only the labelled button (onNegative) acts, reloading unattempted tests with the two stored strings.
     */
    override fun onNegative() {
        fragment.loadUnAttemptedTests(first, second)
    }
}
