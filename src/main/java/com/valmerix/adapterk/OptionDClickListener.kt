package com.valmerix.adapterk

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.model.FlashCardSlidesRecord

/**
 * Click handler for option D; same flow as options B and C, with D as the clicked letter.
 */
class OptionDClickListener(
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

        // Only a correctFlag of exactly 1 gives single-answer behaviour; null or any other value
        // falls through to multi-select.
        if (isCorrectAttempt) {
            b.tvOptionA.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt1)
            b.tvOptionALabel.typeface = latoRegularTypeface
            b.optionALayout.isSelected = false
            b.tvOptionB.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt2)
            b.tvOptionBLabel.typeface = latoRegularTypeface
            b.optionBLayout.isSelected = false
            b.tvOptionC.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt3)
            b.tvOptionCLabel.typeface = latoRegularTypeface
            b.optionCLayout.isSelected = false
            b.tvOptionE.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt5)
            b.tvOptionELabel.typeface = latoRegularTypeface
            b.optionELayout.isSelected = false

            b.tvOptionALabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionELabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))

            // When D is already selected, this tap only returns it to the unselected look.
            if (b.optionDLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoRegularTypeface
                b.optionDLayout.isSelected = false
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoBlackTypeface
                b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.optionDLayout.isSelected = true

                // An exact lowercase "d" is the only value that marks this option as correct.
                if (slideRecord.correctAns == "d") {
                    b.optionDLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.green_border_new, null
                    )
                    b.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                    adapter.hideUnselectedOptions(b, "d", "d")
                } else {
                    b.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                    b.optionDLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.button_rounded_corner_red_new, null
                    )
                    // On a wrong pick the correct option is highlighted, and it stays visible next
                    // to D while the others are hidden.
                    holder.highlightCorrectAnswer(slideRecord.correctAns)
                    adapter.hideUnselectedOptions(b, "d", slideRecord.correctAns.toString())
                }

                // With all option listeners removed, the judged answer cannot be changed by
                // further taps.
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
            val clickedChar = "d"
            // In multi-select mode "d" is added to or removed from userAnswers to match the new
            // selected state.
            if (b.optionDLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoRegularTypeface
                b.optionDLayout.isSelected = false
                adapter.userAnswers?.remove(clickedChar)
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoBlackTypeface
                b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.optionDLayout.isSelected = true
                adapter.userAnswers?.add(clickedChar)
            }
        }
    }
}
