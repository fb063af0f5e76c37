/*
 * Consumes a Retrofit user-profile response for the learn fragment, and on HTTP 200 with a body it
 * caches the profile. If the user is subscribed, it sets the fragment's subscription flags and
 * clears the infinity end date, the banner visibility flag and the banner data from preferences.
 * While the fragment is added, it also hides the upsell and offer views and cancels infinityTimer.
 */
package com.valmerix.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.UserProfile2
import retrofit2.Response

class InfinityResponseHandler(
    private val fragment: LearnFragmentNew,
    private val binding: ContentDataBinding
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The argument must be a retrofit2 Response, or this throws ClassCastException. The body
        // type is not checked at the cast because generics are erased.
        val response = p1 as Response<UserProfile2>
        // Only status 200 is handled. Any other code, including other 2xx codes, changes nothing.
        if(response.code() == 200){

            val userProfile = response.body()
            if(userProfile != null) {
                fragment.userCacheManager?.setUserData(userProfile)
                if(userProfile.isSubscribed()) {
                    fragment.isSubscribed = true
                    fragment.hasProAccess = true
                    fragment.preferences?.edit()?.remove("infinity_end_date")?.apply()
                    fragment.preferences?.edit()?.putBoolean("BANNER_VISIBLE_ON_LEARN", false)?.apply()
                    fragment.preferences?.edit()?.remove("banner_data")?.apply()
                    // Flags and preferences are updated even when the fragment is detached; only
                    // the view changes wait for isAdded.
                    if (fragment.isAdded) {
                        binding.infinityBanner.cvInfinityBanner.visibility = View.GONE
                        binding.cvOtherOption.cvValmeRixPricing.visibility = View.GONE
                        // cvHowToImprove is the only view this handler makes visible.
                        binding.cvOtherOption.cvHowToImprove.visibility = View.VISIBLE
                        (binding.claimOffer.rootView as LinearLayout).visibility = View.GONE
                        binding.courseUpgrade.root.visibility = View.GONE
                        binding.couponPrice.root.visibility = View.GONE
                        binding.layoutVariants.root.visibility = View.GONE
                        (binding.tryValmeRix.card as CardView).visibility = View.GONE
                        binding.infinityBanner.root.visibility = View.GONE
                        fragment.infinityTimer?.cancel()
                        (binding.multiLayout.primary as ConstraintLayout).visibility = View.GONE
                        binding.filterDialog.root.visibility = View.GONE
                    }
                }
            }
        }
    }

}
