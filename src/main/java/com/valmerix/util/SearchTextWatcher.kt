/*
 * Keeps a Question's typed answer in step with the answer input field. Each edit stores the whole
 * current text as the answer. Emptying the field clears the answers and resets the input
 * background to white.
 */
package com.valmerix.util

import android.text.Editable
import android.text.TextWatcher
import com.valmerix.ColorResources
import com.valmerix.datamodels.Question
import com.valmerix.databinding.DialogAttemptTestBinding

class SearchTextWatcher(
    private val quizItem: Question,
    private val binding: DialogAttemptTestBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // The background is reset only on empty text, and a non-empty edit leaves it unchanged.
        if (s.isEmpty()) {
            binding.answerInput.setBackgroundResource(ColorResources.white)
            quizItem.clearAnswers()
        } else {
            quizItem.setAnswer(s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
