/*
 * Handles clicks on answer option E in the practice-test dialog: it logs an analytics event, then
 * toggles E both in the Question's answers and in the layout's selected state. With isClear set,
 * it first clears all answers and deselects A to D, and selecting E then triggers checkText, so
 * only one option counts.
 */
package com.valmerix.util

import android.view.View
import com.valmerix.util.AppPopups.appContext
import com.valmerix.databinding.DialogAttemptTestBinding
import com.valmerix.datamodels.Question
import com.google.firebase.analytics.FirebaseAnalytics

class QuizOptionEClickListener(
    private val isClear: Boolean,
    private val quizItem: Question,
    private val binding: DialogAttemptTestBinding,
    private val selectedColor: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FirebaseAnalytics.getInstance(appContext).logEvent("VidScr_practice_ans_options_click", null)
        if (isClear) {
            quizItem.clearAnswers()
            binding.optionALayout.setSelected(false)
            binding.optionBLayout.setSelected(false)
            binding.optionCLayout.setSelected(false)
            binding.optionDLayout.setSelected(false)
        }
        val layout = binding.optionELayout
        // In isClear mode, tapping an already selected E clears all answers and then removes E,
        // which leaves nothing chosen and skips the check.
        if (layout.isSelected) {
            quizItem.removeAnswer("E")
            layout.setBackgroundResource(selectedColor)
            layout.setSelected(false)
        } else {
            quizItem.addAnswer("E")
            layout.setSelected(true)
            if (isClear) {
                binding.checkText.performClick()
            }
        }
    }
}
