/*
 * Handles a tap on answer option C of a flash-card slide; correctFlag equal to 1 gives a one-shot
 * answer, anything else a multi-select toggle. In the one-shot mode, picking C clears the other
 * four options, styles C bold and colors it by comparing with the stored answer. The holder
 * highlights the true answer when C is wrong, and every row's click listener is removed before the
 * solution is loaded into the WebView. In toggle mode the letter c is kept in the adapter's
 * userAnswers for as long as row C is selected. Every tap first logs the same analytics event used
 * by the other option listeners and then reports the holder's position to the adapter's listener.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.model.FlashCardSlidesRecord

/**
 * One instance is tied to one holder and one slide record, so the record styled and compared here
 * is the one captured when it was created.
 */
class OptionCClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val correctFlag: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sent before any branch, so deselecting taps are counted too.
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)
        // Only the value 1 selects the one-shot mode; null and every other number fall to the
        // toggle branch.
        val isCorrectAttempt = correctFlag == 1
        val latoBlackTypeface = adapter.latoBlackFont
        val latoRegularTypeface = adapter.latoRegularFont
        val context = adapter.context
        // The binding gives this listener every row, label and solution view it touches.
        val b = holder.binding

        // One-shot mode: every option other than C is made regular and unselected, whatever its
        // earlier state.
        if (isCorrectAttempt) {
            // The face comes from the adapter helper with the option text, so it is not always the
            // plain regular font.
            b.tvOptionA.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt1)
            b.tvOptionALabel.typeface = latoRegularTypeface
            b.llOptionALayout.isSelected = false
            b.tvOptionB.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt2)
            b.tvOptionBLabel.typeface = latoRegularTypeface
            b.llOptionBLayout.isSelected = false
            b.tvOptionD.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt4)
            b.tvOptionDLabel.typeface = latoRegularTypeface
            b.llOptionDLayout.isSelected = false
            b.tvOptionE.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt5)
            b.tvOptionELabel.typeface = latoRegularTypeface
            b.llOptionELayout.isSelected = false

            // C's label is left out here and is colored black only when C becomes selected below.
            b.tvOptionALabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionELabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))

            // A row already marked selected is switched off again, with no result styling.
            if (b.llOptionCLayout.isSelected) {
                // Called in both branches before the views change; the position is
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionC.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoRegularTypeface
                b.llOptionCLayout.isSelected = false
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())

                b.tvOptionC.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoBlackTypeface
                b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.llOptionCLayout.isSelected = true

                // Only the exact lowercase letter c counts as a match.
                if (slideRecord.correctAns == "c") {
                    b.llOptionCLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.green_border_new, null
                    )
                    b.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_tickrightoption, 0
                    )
                    // C is both the chosen letter and the correct one in this call.
                    FlashCardSlidesAdapter.hideUnselectedOptions(b, "c", "c")
                } else {
                    b.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_tickwrongoption, 0
                    )
                    b.llOptionCLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.button_rounded_corner_red_new, null
                    )
                    // The holder styles whichever option correctAns names, alongside the red mark
                    // on C.
                    holder.selectTheBackGroundColorOfCorrectAnswer(slideRecord.correctAns)
                    // toString turns a null answer into the text "null" before it is passed on.
                    FlashCardSlidesAdapter.hideUnselectedOptions(b, "c", slideRecord.correctAns.toString())
                }

                // Removes the listeners from all five rows, so no further answer can be given on
                // this slide until they are set again.
                b.llOptionALayout.setOnClickListener(null)
                b.llOptionBLayout.setOnClickListener(null)
                b.llOptionCLayout.setOnClickListener(null)
                b.llOptionDLayout.setOnClickListener(null)
                b.llOptionELayout.setOnClickListener(null)

                // Both null and empty text count as no solution here.
                if (!TextUtils.isEmpty(slideRecord.sol)) {
                    b.llSolution.visibility = View.VISIBLE
                    b.llAnswer.visibility = View.VISIBLE
                    b.tvAnswer.text = slideRecord.correctAns
                    // Two rewrites before wrapHtml: each img tag is limited to the view width, and
                    // every \" becomes a plain quote, e.g. alt=\"x\" becomes alt="x".
                    val solution = FlashCardSlidesAdapter.wrapHtml(adapter, 
                        slideRecord.sol?.replace("<img ", "<img style=\"max-width: 100%\" ")
                            ?.replace(Regex("\\\\\""), "\"")
                    )
                    // The HTML is loaded with UTF-8 encoding and empty base and history URLs.
                    b.wvSolution.loadDataWithBaseURL("", solution, "text/html; charset=utf-8", "UTF-8", "")
                } else {
                    // In this case llAnswer keeps whatever visibility it had before.
                    b.llSolution.visibility = View.GONE
                }
            }
        } else {
            // Toggle mode changes only row C and leaves the other options as they are.
            val clickedChar = "c"
            if (b.llOptionCLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionC.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoRegularTypeface
                b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
                b.llOptionCLayout.isSelected = false
                // No change to userAnswers when it is null; the row is still deselected.
                adapter.userAnswers?.remove(clickedChar)
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionC.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt3)
                b.tvOptionCLabel.typeface = latoBlackTypeface
                b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.llOptionCLayout.isSelected = true
                // The letter is added only when the row turns selected, matching the remove above.
                adapter.userAnswers?.add(clickedChar)
            }
        }
    }
}
