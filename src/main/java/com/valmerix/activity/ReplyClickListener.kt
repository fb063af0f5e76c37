/*
 * Opens the profile of the forum post's author when clicked, using the post captured at
 * construction.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.datamodels.ForumPost
import com.valmerix.util.AppNavigator

internal class ReplyClickListener(
    private val activity: ReplyActivity,
    private val item: ForumPost
) : View.OnClickListener {

    override fun onClick(view: View) {
        AppNavigator.openProfile(activity, item.userId)
    }
}
