/*
 * Key listener that dismisses the bottom sheet held in a shared Ref.ObjectRef when Back is
 * pressed.
 */
package com.valmerix.activity

import android.content.DialogInterface
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class BottomSheetKeyListener internal constructor(private val dialog: Ref.ObjectRef<BottomSheetDialog>) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            // Dismisses whatever dialog the ref holds when Back is pressed, not the
            // DialogInterface passed in.
            this.dialog.element.dismiss()
        }
        // Returning true for every key marks all key events as handled, not only Back.
        return true
    }
}
