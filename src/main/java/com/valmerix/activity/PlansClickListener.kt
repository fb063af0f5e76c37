/*
 * Click handler for PlansPurchaseFragment. Kind 0 plays the depth animation on the payment view
 * and runs DelayedActionRunnable with kind 1 after 100 ms. Any other kind hides the view-all link
 * and expands the buy-together list.
 */
package com.valmerix.activity

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import com.valmerix.AnimResources

class PlansClickListener(val fragment: PlansPurchaseFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = fragment
        when (kind) {
            0 ->  {
                fragment.binding.flPayement.startAnimation(AnimationUtils.loadAnimation(fragment.context, AnimResources.anim_depth_effect))
                Handler().postDelayed(DelayedActionRunnable(fragment, 1), 100)
            }
            else -> {
                try {
                    fragment.binding.tvViewAll.setVisibility(View.GONE)
                    // Setting itemCount to the full list size makes every item show; any exception
                    // here, including a null adapter, is only logged.
                    fragment.buyTogetherAdapter!!.itemCount = fragment.buyTogetherList.size
                    fragment.buyTogetherAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
