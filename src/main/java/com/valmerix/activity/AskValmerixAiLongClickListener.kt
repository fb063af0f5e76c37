/*
 * On long press, shows a popup built from the copy menu and sends its item clicks to an
 * AskValmerixAiMenuListener for the same activity.
 */
package com.valmerix.activity

import android.view.View
import android.widget.PopupMenu
import com.valmerix.R

class AskValmerixAiLongClickListener(private val activity: AskValmerixAi): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val popupMenu = PopupMenu(activity, v)
        popupMenu.menuInflater.inflate(R.menu.menu_copy, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener(AskValmerixAiMenuListener(activity))
        popupMenu.show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
