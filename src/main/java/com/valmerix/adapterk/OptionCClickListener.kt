package com.valmerix.adapterk

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.model.FlashCardSlidesRecord

/**
 * Click handler for option C; same flow as option B, with C as the clicked letter.
 */
class OptionCClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val correctFlag: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)
        val isCorrectAttempt = correctFlag == 1
        val latoBlackTypeface = adapter.latoBlackFont
        val latoRegularTypeface = adapter.latoRegularFont
        val context = adapter.context
        val b = holder.binding

        // In single-answer mode every option except C is reset to an unselected, gray look before
        // C is handled.
        if (isCorrectAttempt) {
            b.tvOptionA.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt1)
            b.tvOptionALabel.typeface = latoRegularTypeface
            b.optionALayout.isSelected = false
            b.tvOptionB.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt2)
            b.tvOptionBLabel.typeface = latoRegularTypeface
            b.optionBLayout.isSelected = false
            b.tvOptionD.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt4)
            b.tvOptionDLabel.typeface = latoRegularTypeface
            b.optionDLayout.isSelected = false
            b.tvOptionE.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt5)
            b.tvOptionELabel.typeface = latoRegularTypeface
            b.optionELayout.isSelected = false

            b.tvOptionALabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionELabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))

            // A second tap on C only deselects it; no result is shown and the listeners stay in
            // place.
            if (b.optionCLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionC.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoRegularTypeface
                b.optionCLayout.isSelected = false
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())

                b.tvOptionC.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoBlackTypeface
                b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.optionCLayout.isSelected = true

                // "c" must match correctAns exactly, lowercase included, for the answer to be
                // shown as right.
                if (slideRecord.correctAns == "c") {
                    b.optionCLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.green_border_new, null
                    )
                    b.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_tickrightoption, 0
                    )
                    adapter.hideUnselectedOptions(b, "c", "c")
                } else {
                    b.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_tickwrongoption, 0
                    )
                    b.optionCLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.button_rounded_corner_red_new, null
                    )
                    // A wrong answer also marks the correct option, and hideUnselectedOptions
                    // keeps both C and that option visible.
                    holder.highlightCorrectAnswer(slideRecord.correctAns)
                    adapter.hideUnselectedOptions(b, "c", slideRecord.correctAns.toString())
                }

                // Clearing every listener freezes the card once an answer has been judged.
                b.optionALayout.setOnClickListener(null)
                b.optionBLayout.setOnClickListener(null)
                b.optionCLayout.setOnClickListener(null)
                b.optionDLayout.setOnClickListener(null)
                b.optionELayout.setOnClickListener(null)

                if (!TextUtils.isEmpty(slideRecord.sol)) {
                    b.solutionLayout.visibility = View.VISIBLE
                    b.llAnswer.visibility = View.VISIBLE
                    b.tvCorrectAnswer.text = slideRecord.correctAns
                    val solution = adapter.wrapHtml(
                        slideRecord.sol?.replace("<img ", "<img style=\"max-width: 100%\" ")
                            ?.replace(Regex("\""), "\"")
                    )
                    b.webViewSolution.loadDataWithBaseURL("", solution, "text/html; charset=utf-8", "UTF-8", "")
                } else {
                    b.solutionLayout.visibility = View.GONE
                }
            }
        } else {
            val clickedChar = "c"
            // Multi-select mode: C is toggled and userAnswers adds or removes "c" to match; if
            // userAnswers is null, the picks are not recorded.
            if (b.optionCLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionC.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoRegularTypeface
                b.optionCLayout.isSelected = false
                adapter.userAnswers?.remove(clickedChar)
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionC.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoBlackTypeface
                b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.optionCLayout.isSelected = true
                adapter.userAnswers?.add(clickedChar)
            }
        }
    }
}
