package com.valmerix.util

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import com.valmerix.databinding.FeedbackDialogBinding

/**
 * Runs shortly after a star is chosen in the feedback dialog: keeps the chosen rating in the
 * dialog's rating bar, which the submit reads, and turns the stars into the comment form.
 */
class FeedbackRunnable(
    val rating: Int,
    val activity: Activity,
    private val binding: FeedbackDialogBinding
) : Runnable {
    override fun run() {
        (binding.ratingBar as RatingBar).rating = rating.toFloat()
        binding.ratingLayout.visibility = View.GONE
        binding.commentLayout.visibility = View.VISIBLE
    }
}
