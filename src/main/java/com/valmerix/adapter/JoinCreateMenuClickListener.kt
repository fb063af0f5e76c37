/*
 * Shows a popup menu with the join and create group actions, anchored to the clicked view;
 * JoinCreateMenuListener handles the chosen item.
 */
package com.valmerix.adapter

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.valmerix.MenuIds

class JoinCreateMenuClickListener(val adapter: FeedAdapter) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        val popup = PopupMenu(adapter.activity, view)
        popup.menuInflater.inflate(MenuIds.menu_join_create_group, popup.menu)
        popup.setOnMenuItemClickListener(JoinCreateMenuListener(this))
        popup.show()
    }
}
