package com.valmerix.activity

import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.hbb20.CountryCodePicker

/**
 * One adapter that implements two callback interfaces; each override casts delegate to the one
 * type that override expects, so a delegate of any other type throws ClassCastException on the
 * first call.
 */
class DelegatingCallback
/**
 * @param delegate Object to which method is delegated.
 */
    (@JvmField val delegate: Any) :
    CountryCodePicker.PhoneNumberValidityChangeListener,
    com.google.android.play.core.tasks.OnSuccessListener<Any?> {
    // Valid numbers get the blue button with white_black text, invalid ones the grey button with
    // white_only text. binding must be non-null here or the !! throws.
    override fun onValidityChanged(isValidNumber: Boolean) {
        delegate as PhoneInputActivity
        if (isValidNumber) {
            delegate.binding!!.primaryText.setTextColor(androidx.core.content.ContextCompat.getColor(delegate, ColorResources.white_black))
            delegate.binding!!.primaryText.setBackgroundResource(DrawableResources.btn_common_rounded_corner_blue_4)
        } else {
            delegate.binding!!.primaryText.setTextColor(androidx.core.content.ContextCompat.getColor(delegate, ColorResources.white_only))
            delegate.binding!!.primaryText.setBackgroundResource(DrawableResources.btn_common_rounded_corner_grey_4)
        }
    }

    // The delegate must be a one-argument Kotlin function; its own result is discarded.
    override fun onSuccess(result: Any?) {
        (delegate as (Any?) -> Unit)(result)
    }
}
