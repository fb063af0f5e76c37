/*
 * Opens UploadActivity from the post-type bottom sheet, reaching the activity through the
 * PostTypeSheetListener that built the sheet, and then dismisses the sheet.
 */
package com.valmerix.adapter

import android.content.Intent
import android.view.View
import com.valmerix.activity.UploadActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class UploadOpenListener(
    val sheetListener: PostTypeSheetListener,
    val sheet: BottomSheetDialog
) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        sheetListener.adapter.activity.startActivity(
            Intent(
                sheetListener.adapter.activity,
                UploadActivity::class.java
            )
        )
        sheet.dismiss()
    }
}
