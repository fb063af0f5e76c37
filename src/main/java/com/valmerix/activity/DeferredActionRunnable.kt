/*
 * Runs one deferred UI action chosen by actionId and casts target to the type that action needs.
 * Ids 0, 1 and 2 each have a branch, and any other id does nothing. A target of the wrong type
 * throws ClassCastException when the action runs.
 */
package com.valmerix.activity

class DeferredActionRunnable(
    val target: Any,
    val actionId: Int,
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                (target as FiloActivityWebView.WebAppBridge)
                    .hostActivity
                    .finish()
            }
            1 -> {
                val fragment = target as PlansPurchaseFragment
                // Scrolls so the top of linearFifth plus 40 pixels lands at the top of the scroll
                // view.
                fragment.binding
                    .scrollView
                    .smoothScrollTo(0, fragment.binding.linearFifth.getTop() + 40) }
            2 -> {
                (target as SubscriptionPaymentBaseClass)
                    .updatePaymentDetails(
                        target.selectedPlan,
                        target.planAmount.toString(),
                        false
                    )
            }
        }
    }
}
