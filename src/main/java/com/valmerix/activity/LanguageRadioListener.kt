/*
 * Radio-group listener with two modes: case 0 forwards the change to
 * ContentDisplayActivity.onPlayStoreRatingChecked; any other case writes 0 for rbEnglish or 1 for
 * rbHindi into a shared IntRef, leaving it unchanged for other ids.
 */
package com.valmerix.activity

import android.widget.RadioGroup
import com.valmerix.R
import kotlin.jvm.internal.Ref

class LanguageRadioListener : RadioGroup.OnCheckedChangeListener {
    val case: Int
    val value: Any?

    constructor(value: Any?, case: Int)
    {
        this.value = value
        this.case = case
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if(case==0) {
            (value as ContentDisplayActivity).onPlayStoreRatingChecked(group, checkedId)
        }
        else {
            val selectedLangButton = value as Ref.IntRef
            if (checkedId == R.id.rbEnglish) {
                selectedLangButton.element = 0
            } else if (checkedId == R.id.rbHindi) {
                selectedLangButton.element = 1
            }
        }
    }

}
