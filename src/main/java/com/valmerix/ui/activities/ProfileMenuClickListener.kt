/*
 * Sends each popup menu tap to a helper that takes the activity, chosen by item id: follow runs a
 * fetcher, and block runs a request or, in the activity's lifecycleScope, an unblock coroutine.
 */
package com.valmerix.ui.activities

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import kotlinx.coroutines.launch

/**
 * The profile's overflow menu: follow, and block or unblock as canFollow tells.
 */
class ProfileMenuClickListener(private val activity: NewCompProfileActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_follow -> FollowUnFollowFetcher(activity).fetch()
            // A null canFollow counts as false, so it takes the unblock branch.
            R.id.action_block -> if (activity.canFollow == true) BlockUserRequest(activity).invoke()
                else activity.lifecycleScope.launch { UnblockUserCoroutine(activity).fetch() }
            else -> return false
        }
        return true
    }
}
