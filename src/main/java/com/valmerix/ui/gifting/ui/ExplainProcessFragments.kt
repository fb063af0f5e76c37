/*
 * Shows the how-gifting-works screen and logs its view event to Firebase Analytics when the
 * binding is created. On each start, it wires the second image to an ActionClickListener with code
 * 14.
 */
package com.valmerix.ui.gifting.ui

import com.valmerix.activity.ActionClickListener
import com.valmerix.databinding.LayoutHowGiftingWorksBinding
import com.google.firebase.analytics.FirebaseAnalytics

class ExplainProcessFragments : HiltExplainProcessFragmentBase<LayoutHowGiftingWorksBinding>(LayoutHowGiftingWorksBinding::inflate) {

    /**
     * Assigned in onBindingCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        const val DEFAULT_ZERO_CODE = 0
    }

    override fun onBindingCreated(viewBinding: LayoutHowGiftingWorksBinding) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("Popup_gift_how_it_works_view", null)
    }

    override fun onStart() {
        super.onStart()
        binding!!.secondImage.setOnClickListener(ActionClickListener(this, 14))
    }

}
