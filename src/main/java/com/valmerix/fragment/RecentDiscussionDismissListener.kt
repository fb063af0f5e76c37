/*
 * Dialog button handler that dismisses the fragment's forum rules dialog, if one is set, whichever
 * button was pressed.
 */
package com.valmerix.fragment

import android.content.DialogInterface

class RecentDiscussionDismissListener(
    @JvmField val fragment: RecentDiscussionFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.forumRulesDialog?.dismiss()
    }
}
