/*
 * Runs a ProgressBar from zero up to a target value, setting its progress on each animation frame.
 */
package com.valmerix.animations

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val targetProgress: Float
) : Animation() {
    private val startProgress = 0f

    protected override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation?
    ) {
        super.applyTransformation(interpolatedTime, t)
        // With target 80 and interpolatedTime 0.5, value is 40; toInt truncates, so 0.99 becomes
        // 0.
        val value = startProgress + (targetProgress - startProgress) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}
