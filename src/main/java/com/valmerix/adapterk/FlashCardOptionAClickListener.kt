package com.valmerix.adapterk

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord

/**
 * Click handler for option A, mirroring the E handler. With optionIndex 1 it grades at once,
 * otherwise it toggles "a" in userAnswers.
 */
class FlashCardOptionAClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val optionIndex: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)

        val latoBlackFont = adapter.latoBlackFont
        val latoRegularFont = adapter.latoRegularFont

        with(holder.binding) {
            // Single-answer mode: options 2 to 5 are reset before option 1 is toggled, so at most
            // one option stays selected.
            if (optionIndex == 1) {
                option2Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt2)
                option2Label.typeface = latoRegularFont
                option2Container.isSelected = false
                option2Label.setTextColor(ContextCompat.getColor(root.context, R.color.gray))

                option3Label.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                option4Label.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                option5Label.setTextColor(ContextCompat.getColor(root.context, R.color.gray))

                option3Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt3)
                option3Label.typeface = latoRegularFont
                option3Container.isSelected = false

                option4Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt4)
                option4Label.typeface = latoRegularFont
                option4Container.isSelected = false

                option5Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt5)
                option5Label.typeface = latoRegularFont
                option5Container.isSelected = false

                // Clicking an already selected option A only clears it. The other listeners
                // remain, so another option can still be chosen.
                if (option1Container.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option1Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt1)
                    option1Label.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                    option1Label.typeface = latoRegularFont
                    option1Container.isSelected = false
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option1Text.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt1)
                    option1Label.typeface = latoBlackFont
                    option1Label.setTextColor(ContextCompat.getColor(root.context, R.color.pure_black))
                    option1Container.isSelected = true

                    // The correct answer is compared as a lowercase letter.
                    if (slideRecord.correctAns == "a") {
                        option1Container.background =
                            ResourcesCompat.getDrawable(adapter.context.resources, R.drawable.green_border_new, null)
                        option1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_tickrightoption, 0)

                        FlashCardSlidesAdapter.hideUnselectedOptions(holder.binding, "a", "a")
                    } else {
                        option1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_tickwrongoption, 0)
                        option1Container.background =
                            ResourcesCompat.getDrawable(adapter.context.resources, R.drawable.button_rounded_corner_red_new, null)

                        // The wrong choice is drawn in red, and the correct option is highlighted
                        // alongside it.
                        holder.highlightCorrectAnswer(slideRecord.correctAns)

                        FlashCardSlidesAdapter.hideUnselectedOptions(
                            holder.binding,
                            "a",
                            slideRecord.correctAns.toString())
                    }

                    // Disable further clicks
                    option1Container.setOnClickListener(null)
                    option2Container.setOnClickListener(null)
                    option3Container.setOnClickListener(null)
                    option4Container.setOnClickListener(null)
                    option5Container.setOnClickListener(null)

                    if (!slideRecord.sol.isNullOrEmpty()) {
                        llSolution.visibility = View.VISIBLE
                        llAnswer.visibility = View.VISIBLE
                        answerText.text = slideRecord.correctAns
                        // Inline images are capped at the view width so they do not scroll
                        // sideways. The second replace swaps a quote for itself and leaves the
                        // text unchanged.
                        val solutionHtml = slideRecord.sol
                            ?.replace("<img ", "<img style=\"max-width: 100%\" ")
                            ?.replace("\"".toRegex(), "\"")
                        // With an empty base URL and history URL, relative links in the solution
                        // HTML do not resolve against any host.
                        webView.loadDataWithBaseURL(
                            "",
                            adapter.wrapHtml(solutionHtml),
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                    } else {
                        llSolution.visibility = View.GONE
                    }
                }
            } else {
                if (option1Container.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option1Text.typeface = adapter.regularOrSubscriptTypeface(slideRecord.opt1)
                    option1Label.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                    option1Label.typeface = latoRegularFont
                    option1Container.isSelected = false
                    // userAnswers keeps letter codes, so removing "a" that was never added does
                    // nothing.
                    adapter.userAnswers?.remove("a")
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    option1Text.typeface = adapter.boldOrSubscriptTypeface(slideRecord.opt1)
                    option1Label.typeface = latoBlackFont
                    option1Label.setTextColor(ContextCompat.getColor(root.context, R.color.pure_black))
                    option1Container.isSelected = true
                    adapter.userAnswers?.add("a")
                }
            }
        }
    }
}
