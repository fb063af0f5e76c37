/*
 * Opens ForumActivity1 from the feed's post-type bottom sheet, reaching the activity through the
 * PostTypeSheetListener that built the sheet.
 */
package com.valmerix.adapter

import android.content.Intent
import android.view.View
import com.valmerix.activity.ForumActivity1
import com.google.android.material.bottomsheet.BottomSheetDialog

class ForumOpenListener(
    val sheetListener: PostTypeSheetListener,
    val sheet: BottomSheetDialog
) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        sheetListener.adapter.activity.startActivity(
            Intent(
                sheetListener.adapter.activity,
                ForumActivity1::class.java
            )
        )
        // The sheet is dismissed after the launch, so it is no longer showing when the user comes
        // back.
        sheet.dismiss()
    }
}
