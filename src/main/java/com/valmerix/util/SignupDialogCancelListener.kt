/*
 * Forwards a dialog cancel, which a plain dismiss does not trigger, to the callback's onStop.
 */
package com.valmerix.util

import android.content.DialogInterface
import com.valmerix.callback.LifecycleCallback

class SignupDialogCancelListener(
    private val callback: LifecycleCallback,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        callback.onStop()
    }
}
