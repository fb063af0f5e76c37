/*
 * Click handler for answer option C of a practice question. It logs an analytics event, then
 * toggles C both in the Question's selected options and in the layout's selected state. In
 * single-choice mode it first clears every answer and deselects the other options, and selecting C
 * immediately clicks the check button.
 */
package com.valmerix.util

import android.view.View
import com.valmerix.datamodels.Question
import com.valmerix.databinding.DialogAttemptTestBinding
import com.google.firebase.analytics.FirebaseAnalytics

class PracticeOptionClickListener(
    private val isSingleChoice: Boolean,
    private val quizItem: Question,
    private val binding: DialogAttemptTestBinding,
    private val selectedBackgroundRes: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        FirebaseAnalytics.getInstance(AppPopups.appContext).logEvent("VidScr_practice_ans_options_click", null)
        // Clearing runs before the toggle, so in single-choice mode no other option stays selected
        // alongside C.
        if (isSingleChoice) {
            quizItem.clearAnswers()
            binding.optionALayout.isSelected = false
            binding.optionBLayout.isSelected = false
            binding.optionDLayout.isSelected = false
            binding.optionELayout.isSelected = false
        }
        // Deselecting removes C and restores selectedBackgroundRes as its background. Selecting
        // sets only the selected flag.
        if (binding.optionCLayout.isSelected) {
            quizItem.removeSelectedOption("C")
            binding.optionCLayout.setBackgroundResource(selectedBackgroundRes)
            binding.optionCLayout.isSelected = false
        } else {
            quizItem.addSelectedOption("C")
            binding.optionCLayout.isSelected = true
            if (isSingleChoice) {
                // In single-choice mode, choosing an answer submits it at once through the check
                // button's click handler.
                binding.checkText.performClick()
            }
        }
    }
}
