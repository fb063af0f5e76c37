package com.valmerix.fragment

import com.valmerix.commondialog.TwoButtonDialog

/**
 * Only the negative button acts: it loads the unattempted test for the query.
 */
class DialogActionListener(
    private val fragment: LearnFragmentNew,
    private val query: String,
) : TwoButtonDialog.TwoButtonCallback {

    override fun onNegative() {
        fragment.loadUnAttemptedTest(query)
    }

    /**
     * The positive button intentionally does nothing here.
     */
    override fun onPositive() { }
}
