/*
 * Handles clicks on a popup menu for the AskValmerixAi screen. The copy item converts the screen's
 * answer text to plain text, puts it on the clipboard, and shows a short toast.
 */
package com.valmerix.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import com.valmerix.ViewIds
import com.valmerix.util.CommonUtil

class AskValmerixAiMenuListener(private val activity: AskValmerixAi) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.menu_copy) {
            val clipboardService =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardService.setPrimaryClip(
                ClipData.newPlainText(
                    "copied text",
                    CommonUtil.toPlainText(activity.answerText)
                )
            )
            Toast.makeText(activity, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
            return true
        }
        // Any other item id returns false, so the click is reported as not consumed.
        return false
    }
}
