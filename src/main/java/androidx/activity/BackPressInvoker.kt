/*
 * Adapts an OnBackPressedDispatcher into a no-argument function that triggers its back press.
 */
package androidx.activity

class BackPressInvoker(val dispatcher: OnBackPressedDispatcher) : Function0<Unit> {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
