package com.valmerix.adapterk

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord

/**
 * Click handler for option E. When optionIndex is 1 the question takes a single answer and is
 * graded at once. Any other value toggles "e" in a multi-answer set.
 */
class FlashCardOptionEClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val optionIndex: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)

        val context = adapter.context
        val latoBlackFont = adapter.latoBlackFont
        val latoRegularFont = adapter.latoRegularFont

        with(holder.binding) {
            // Single-answer mode: options 1 to 4 are reset to regular fonts and grey labels before
            // option 5 is toggled.
            if (optionIndex == 1) {

                option1Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt1)
                option1Label.typeface = latoRegularFont
                option1Container.isSelected = false

                option2Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt2)
                option2Label.typeface = latoRegularFont
                option2Container.isSelected = false

                option3Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt3)
                option3Label.typeface = latoRegularFont
                option3Container.isSelected = false

                option4Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt4)
                option4Label.typeface = latoRegularFont
                option4Container.isSelected = false

                option1Label.setTextColor(ContextCompat.getColor(context, R.color.gray))
                option3Label.setTextColor(ContextCompat.getColor(context, R.color.gray))
                option4Label.setTextColor(ContextCompat.getColor(context, R.color.gray))
                option2Label.setTextColor(ContextCompat.getColor(context, R.color.gray))

                // Clicking an already selected option E only deselects it. No grading happens and
                // the other listeners stay attached.
                if (option5Container.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option5Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt5)
                    option5Label.typeface = latoRegularFont
                    option5Container.isSelected = false
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option5Text.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt5)
                    option5Label.typeface = latoBlackFont
                    option5Label.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                    option5Container.isSelected = true

                    // The correct answer is compared as a lowercase letter, so "E" would count as
                    // wrong.
                    if (slideRecord.correctAns == "e") {
                        option5Container.background = ResourcesCompat.getDrawable(context.resources, R.drawable.green_border_new, null)
                        option5Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickrightoption, 0)

                        // Both arguments are "e" here because the choice was correct, so only
                        // option E stays visible.
                        FlashCardSlidesAdapter.hideUnselectedOptions(holder.binding, "e", "e")
                    } else {
                        option5Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickwrongoption, 0)
                        option5Container.background = ResourcesCompat.getDrawable(context.resources, R.drawable.button_rounded_corner_red_new, null)

                        // On a wrong answer the correct option is also marked, and both it and E
                        // stay visible.
                        holder.highlightCorrectAnswer(slideRecord.correctAns)

                        FlashCardSlidesAdapter.hideUnselectedOptions(holder.binding, "e", slideRecord.correctAns.toString())
                    }

                    // Disable further clicks
                    option1Container.setOnClickListener(null)
                    // After grading, every option container loses its listener, so the answer is
                    // locked until the row is bound again.
                    option2Container.setOnClickListener(null)
                    option3Container.setOnClickListener(null)
                    option4Container.setOnClickListener(null)
                    option5Container.setOnClickListener(null)

                    val ans = slideRecord.sol
                    // An empty or null solution hides the solution block. Unlike option A, the
                    // WebView is not loaded here.
                    if (!ans.isNullOrEmpty()) {
                        llSolution.isVisible = true
                        llAnswer.isVisible = true
                        answerText.text = slideRecord.correctAns
                    } else {
                        llSolution.visibility = View.GONE
                    }
                }

            } else {
                if (option5Container.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option5Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt5)
                    option5Label.typeface = latoRegularFont
                    option5Container.isSelected = false
                    // A null userAnswers makes both the add and the remove do nothing silently.
                    adapter.userAnswers?.remove("e")
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option5Text.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt5)
                    option5Label.typeface = latoBlackFont
                    option5Label.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                    option5Container.isSelected = true
                    adapter.userAnswers?.add("e")
                }
            }
        }
    }
}
