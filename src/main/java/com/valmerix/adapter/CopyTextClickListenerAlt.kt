/*
 * Click handler that opens the profile of the post's author, using the reply adapter's activity as
 * the starting context.
 */
package com.valmerix.adapter

import android.view.View

import com.valmerix.datamodels.ForumPost
import com.valmerix.util.AppNavigator

class CopyTextClickListenerAlt(
    val host: ReplyAdapter,
    val item: ForumPost
) : View.OnClickListener {
    override fun onClick(v: View) {
        AppNavigator.openProfile(host.activity, item.getUserId())
    }
}
