/*
 * Lets a Kotlin lambda act as a platform back callback; each onBackInvoked runs it once.
 */
package androidx.activity

import android.window.OnBackInvokedCallback

class BackInvokedCallbackAdapter(@JvmField val callback: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        callback.invoke()
    }
}
