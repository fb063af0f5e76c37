package com.valmerix.util

import android.animation.ValueAnimator

/**
 * type 0: target is a CircularProgressBar whose sweep follows the animation. Other types were
 * library internals (card checked-icon, material internal animator) merged into this class; no
 * code here builds them, and they do nothing.
 */
class AnimatorUpdateHandler(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val b = target as CircularProgressBar
                b.currentSweep = animation.animatedValue as Float
                b.invalidate()
            }
            else -> {}
        }
    }
}
