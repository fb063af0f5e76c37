package com.valmerix.util

import android.content.DialogInterface
import com.valmerix.callback.ItemClickListener

class DismissDispatcher(
    private val target: Any?,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Kind 0 expects an ItemClickListener target, otherwise the cast throws.
        when (kind) {
            0 -> (target as ItemClickListener).onItemClick(0, null)
        }
    }
}
