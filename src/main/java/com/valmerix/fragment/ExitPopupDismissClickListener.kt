/*
 * Exit popup button handler that closes the bottom sheet, logs a checklist exit-popup click tagged
 * with type, then asks the fragment for the recommended sheet at index.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitPopupDismissClickListener(
    @JvmField val bottomSheetDialog: BottomSheetDialog,
    @JvmField val type: String,
    @JvmField val fragment: LearnFragmentNew,
    @JvmField val index: Int

) : View.OnClickListener {

    override fun onClick(v: View) {
        bottomSheetDialog.dismiss()
        val bundle = Bundle()
        bundle.putString("type", type)
        // The sheet is already dismissed when this throws on a null analytics instance.
        fragment.firebaseAnalytics!!.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
        fragment.showRecommendedSheet(index, 0)
    }
}
