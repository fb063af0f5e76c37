package com.valmerix.util

import android.animation.ValueAnimator

/**
 * type picks the cast of target: 0 a CircularProgressBar, 1 the card type, anything else the
 * internal type.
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
            1 -> {
                val b = target as com.google.android.material.card.b
                val v = animation.animatedValue as Float
                // The animated value, expected in 0..1, is scaled to an alpha of 0..255, e.g. 0.5
                // gives 127.
                b.j.setAlpha((v * 255).toInt())
                b.x = v
            }
            else ->
                (target as com.google.android.material.internal.e)
                    .a(animation.animatedFraction)
        }
    }
}
