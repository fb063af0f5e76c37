/*
 * Bound function reference: each invoke casts its receiver to OnBackPressedDispatcher and calls
 * updateEnabledCallbacks on it.
 */
package androidx.activity

import kotlin.jvm.internal.FunctionReferenceImpl

class f0(o: Any?) : FunctionReferenceImpl(
    0,
    o,
    OnBackPressedDispatcher::class.java,
    "updateEnabledCallbacks",
    "updateEnabledCallbacks()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
    }
}
