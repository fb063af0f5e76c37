/*
 * Runnable posted for the plans fragment. Type 0 smooth-scrolls to 530 px below the top of
 * linearFifth, and any other type clicks bottomContainer from code.
 */
package com.valmerix.activity

class DelayedActionRunnable(val fragment: PlansPurchaseFragment, val type: Int): Runnable {
    override fun run() {
        when(type) {
            0 -> {
                fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.linearFifth.top + 530)
            }
            else -> {
                fragment.binding.bottomContainer.performClick()
            }
        }
    }
}
