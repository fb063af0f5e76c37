/*
 * Builds and shows a new bottom sheet on each click, offering two post types. The question row
 * opens the forum through ForumOpenListener and the upload row opens UploadActivity through
 * UploadOpenListener, and each then dismisses the sheet. The close icon dismisses the sheet
 * directly.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

class PostTypeSheetListener(val adapter: FeedAdapter) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        val dialog = BottomSheetDialog(adapter.activity)
        val activity: Activity = adapter.activity
        val inflate =
            LayoutInflater.from(activity).inflate(LayoutRes.bottom_dialog_post_type, null)
        val linearLayout = inflate.findViewById<LinearLayout>(ViewIds.llQuestionButton)
        val linearLayout2 = inflate.findViewById<LinearLayout>(ViewIds.llUpload)
        val imageView = inflate.findViewById<ImageView>(ViewIds.ivClose)
        linearLayout.setOnClickListener(ForumOpenListener(this, dialog))
        linearLayout2.setOnClickListener(UploadOpenListener(this, dialog))
        imageView.setOnClickListener(DialogDismissListener(dialog))
        // Back presses and outside taps cannot close the sheet, so the close icon and the two rows
        // are the only ways out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(inflate)
        // Showing is skipped for a finishing or destroyed activity, where showing a window would
        // fail.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show()
        }
    }
}
