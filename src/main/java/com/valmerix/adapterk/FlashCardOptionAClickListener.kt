/*
 * Handles a tap on answer option A of a flash card slide, in one of two modes chosen by
 * optionIndex. When optionIndex is 1, the tap resets options B to E, marks A and grades it against
 * correctAns with a green or red frame and a tick icon. It then removes click handling from all
 * five option layouts and shows the solution in a WebView. Any other optionIndex only toggles A's
 * bold look and its "a" entry in the adapter's userAnswers. Every path logs an analytics event and
 * reports the holder's position to the adapter's listener.
 */
package com.valmerix.adapterk

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord

class FlashCardOptionAClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val optionIndex: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {

    override fun onClick(view: View) {
        // This is logged with no parameters on every tap, before the mode or the selection is
        // checked.
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)

        val latoBlackFont = adapter.latoBlackFont
        val latoRegularFont = adapter.latoRegularFont

        with(holder.binding) {
            if (optionIndex == 1) {
                // Clearing B to E first leaves A as the only option that can stay marked in this
                // mode.
                tvOptionB.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt2)
                tvOptionBLabel.typeface = latoRegularFont
                llOptionBLayout.isSelected = false
                tvOptionBLabel.setTextColor(ContextCompat.getColor(root.context, R.color.gray))

                tvOptionCLabel.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                tvOptionDLabel.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                tvOptionELabel.setTextColor(ContextCompat.getColor(root.context, R.color.gray))

                tvOptionC.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt3)
                tvOptionCLabel.typeface = latoRegularFont
                llOptionCLayout.isSelected = false

                tvOptionD.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt4)
                tvOptionDLabel.typeface = latoRegularFont
                llOptionDLayout.isSelected = false

                tvOptionE.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt5)
                tvOptionELabel.typeface = latoRegularFont
                llOptionELayout.isSelected = false

                // In this mode, isSelected on A's layout is the only record of A's state, and
                // tapping an already selected A returns it to the regular look.
                if (llOptionALayout.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionA.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt1)
                    tvOptionALabel.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                    tvOptionALabel.typeface = latoRegularFont
                    llOptionALayout.isSelected = false
                } else {
                    // bindingAdapterPosition is read at tap time, so the listener gets the
                    // holder's current row.
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionA.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt1)
                    tvOptionALabel.typeface = latoBlackFont
                    tvOptionALabel.setTextColor(ContextCompat.getColor(root.context, R.color.pure_black))
                    llOptionALayout.isSelected = true

                    // correctAns holds a lowercase option letter. When it is "a", the chosen
                    // option and the correct option are the same, so both letters passed to
                    // hideUnselectedOptions are "a".
                    if (slideRecord.correctAns == "a") {
                        llOptionALayout.background =
                            ResourcesCompat.getDrawable(adapter.context.resources, R.drawable.green_border_new, null)
                        tvOptionA.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_tickrightoption, 0)

                        FlashCardSlidesAdapter.hideUnselectedOptions(holder.binding, "a", "a")
                    } else {
                        tvOptionA.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_tickwrongoption, 0)
                        llOptionALayout.background =
                            ResourcesCompat.getDrawable(adapter.context.resources, R.drawable.button_rounded_corner_red_new, null)

                        // On a wrong pick, the correct letter goes to the holder's own method, and
                        // hideUnselectedOptions receives both the picked letter and the correct
                        // one.
                        holder.selectTheBackGroundColorOfCorrectAnswer(slideRecord.correctAns)

                        FlashCardSlidesAdapter.hideUnselectedOptions(
                            holder.binding,
                            "a",
                            slideRecord.correctAns.toString())
                    }

                    // Disable further clicks
                    llOptionALayout.setOnClickListener(null)
                    // All five layouts are cleared, not only A, so this view cannot take a second
                    // answer for the slide.
                    llOptionBLayout.setOnClickListener(null)
                    llOptionCLayout.setOnClickListener(null)
                    llOptionDLayout.setOnClickListener(null)
                    llOptionELayout.setOnClickListener(null)

                    // A null or empty sol hides the whole solution block. Otherwise the answer
                    // letter goes into tvAnswer, and the adapter wraps the HTML before it is
                    // loaded.
                    if (!slideRecord.sol.isNullOrEmpty()) {
                        llSolution.visibility = View.VISIBLE
                        llAnswer.visibility = View.VISIBLE
                        tvAnswer.text = slideRecord.correctAns
                        // Inline images are capped at the view width so they do not scroll
                        // sideways. The second replace unescapes backslash-escaped quotes.
                        val solutionHtml = slideRecord.sol
                            ?.replace("<img ", "<img style=\"max-width: 100%\" ")
                            ?.replace("\\\\\"".toRegex(), "\"")
                        // The data is declared as UTF-8 HTML, so non-ASCII text in the solution
                        // renders as sent.
                        wvSolution.loadDataWithBaseURL(
                            "",
                            FlashCardSlidesAdapter.wrapHtml(adapter, solutionHtml),
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                    } else {
                        llSolution.visibility = View.GONE
                    }
                }
            } else {
                // In this mode taps never grade or lock the card. They toggle A in and out of
                // userAnswers, and nothing is recorded when userAnswers is null.
                if (llOptionALayout.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionA.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt1)
                    tvOptionALabel.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                    tvOptionALabel.typeface = latoRegularFont
                    llOptionALayout.isSelected = false
                    // Removing "a" drops the entry added by an earlier tap, which keeps the
                    // collection in step with the highlighted state.
                    adapter.userAnswers?.remove("a")
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionA.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt1)
                    tvOptionALabel.typeface = latoBlackFont
                    tvOptionALabel.setTextColor(ContextCompat.getColor(root.context, R.color.pure_black))
                    llOptionALayout.isSelected = true
                    adapter.userAnswers?.add("a")
                }
            }
        }
    }
}
