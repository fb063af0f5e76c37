/*
 * On an item click, points the bottom sheet's OK button at a PrimaryCourseClickListener that
 * carries the clicked position and both dialogs, then shows the sheet. The button's listener is
 * replaced on every click, so OK always acts on the most recently clicked position.
 */
package com.valmerix.fragment

import android.view.View
import android.widget.TextView
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CategoryItemClickListener2(
    private val binding: HowThisWorksBottomSheetBinding,
    private val bottomSheet: BottomSheetDialog,
    private val fragment: LearnFragmentNew,
    private val bottomSheetDialog: BottomSheetDialog
) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        (binding.tvOk as TextView).setOnClickListener(
            PrimaryCourseClickListener(
                fragment,
                position,
                bottomSheetDialog,
                bottomSheet
            )
        )
        bottomSheet.show()
    }
}
