/*
 * Handles the join and create popup choices. Join inflates a dialog for entering an invite link,
 * looks up its child views by hand and wraps them in ProfileCardBinding. It then wires submit to
 * LinkSubmitListener and cancel to DialogDismissListener. Create hands off to the adapter's
 * createGroupListener when the network is up. The activity and adapter are reached only through
 * the JoinCreateMenuClickListener that created this listener.
 */
package com.valmerix.adapter

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.databinding.ProfileCardBinding
import com.valmerix.util.CommonUtil
import android.view.View
import androidx.viewbinding.ViewBindings
class JoinCreateMenuListener(val clickListener: JoinCreateMenuClickListener) :
    PopupMenu.OnMenuItemClickListener {
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        when {
            item.itemId == ViewIds.action_join -> {
                val dialog = Dialog(clickListener.adapter.activity)
                dialog.setCancelable(true)
                // The layout is inflated with no parent and not attached, because it becomes the
                // dialog's content below rather than part of an existing hierarchy.
                val view =
                    clickListener.adapter.activity.layoutInflater.inflate(
                        LayoutRes.dialog_join_class_group,
                        null as ViewGroup?,
                        false
                    )
                // Each required child is looked up and checked in turn. The first missing id
                // throws a NullPointerException naming that id's resource, so none of the wiring
                // below runs on an incomplete layout.
                val id = ViewBindings.findChildViewById<View>(view, ViewIds.etInviteLink) as EditText?
                if (id == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(ViewIds.etInviteLink)
                        )
                    )
                }
                val id2 = ViewBindings.findChildViewById<View>(view, ViewIds.llButtonLayout) as LinearLayout?
                if (id2 == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(ViewIds.llButtonLayout)
                        )
                    )
                }
                val id3 = ViewBindings.findChildViewById<View>(view, ViewIds.tvCancel) as TextView?
                if (id3 == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(ViewIds.tvCancel)
                        )
                    )
                }
                val id4 = ViewBindings.findChildViewById<View>(view, ViewIds.tvContentTitle) as TextView?
                if (id4 == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(ViewIds.tvContentTitle)
                        )
                    )
                }
                val id5 = ViewBindings.findChildViewById<View>(view, ViewIds.tvSubmit) as TextView?
                if (id5 != null) {
                    // The root itself is cast to RelativeLayout, so the layout's top-level view
                    // must be one or this throws ClassCastException.
                    val profileCardBinding =
                        ProfileCardBinding(id, id2, view as RelativeLayout, id3, id4, id5)
                    dialog.setContentView(profileCardBinding.getRelativeRoot())
                    // A colour int of 0 is fully transparent, so only the inflated layout's own
                    // background shows around the content.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    // Submit gets this listener and the binding, so LinkSubmitListener can read
                    // the invite link field and reach the activity.
                    id5.setOnClickListener(LinkSubmitListener(this, profileCardBinding))
                    id3.setOnClickListener(DialogDismissListener(dialog))
                    try {
                        // Showing a dialog on a finishing or destroyed activity fails, so the
                        // dialog is skipped in that case. Any exception from show is caught and
                        // ignored.
                        if (!clickListener.adapter.activity.isFinishing && !clickListener.adapter.activity.isDestroyed) {
                            dialog.show()
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(ViewIds.tvSubmit)
                        )
                    )
                }
                // Returning true marks the item as consumed.
                return true
            }

            item.itemId == ViewIds.action_create -> {
                // With no connection, the no-internet toast is shown instead of the create action.
                // The ?. call means nothing runs when the adapter has no createGroupListener.
                if (CommonUtil.isNetworkConnected(clickListener.adapter.activity)) clickListener.adapter.createGroupListener?.onCreateGroup() else androidx.compose.foundation.text.o1.showNoInternetToast(clickListener.adapter.activity)
                return true
            }
        }
        // Any other item id is left unhandled by returning false.
        return false
    }
}
