package com.valmerix.fragment

import com.valmerix.commondialog.TwoButtonDialog

/**
 * Only the labelled button (onNegative) acts: it loads the unattempted test for the query.
 */
class DialogActionListener(
    private val fragment: LearnFragmentNew,
    private val query: String,
) : TwoButtonDialog.TwoButtonCallback {

    override fun onNegative() {
        fragment.loadUnAttemptedTest(query)
    }

    /**
     * The second button (onPositive) intentionally does nothing here.
     */
    override fun onPositive() { }
}
