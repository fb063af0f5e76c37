/*
 * Handles a tap on answer option D of a flash-card slide, switching on correctFlag between a
 * graded single pick (flag 1) and free toggling (any other value). The graded path clears options
 * A, B, C and E, styles D bold and applies the green right-tick look or the red wrong-tick look by
 * comparing with the stored answer. It then asks the holder to highlight the real answer when D is
 * wrong, disables all five rows and fills the solution WebView from the record's HTML. The toggle
 * path only flips row D and keeps the letter d in the adapter's userAnswers while the row is
 * selected. Each tap logs an analytics event and reports the holder's binding position to the
 * adapter's listener.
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
 * correctFlag is nullable; only 1 enables grading, and the adapter and holder provide all shared
 * state and views.
 */
class OptionDClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val correctFlag: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {
    /**
     * The v argument is never read; every view comes from the holder binding.
     */
    override fun onClick(v: View?) {
        // The analytics call happens on every tap, whichever branch follows.
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)
        // Graded mode needs exactly 1, so null or 0 both lead to toggling.
        val isCorrectAttempt = correctFlag == 1
        val latoBlackTypeface = adapter.latoBlackFont
        val latoRegularTypeface = adapter.latoRegularFont
        val context = adapter.context
        // A single binding holds the five option rows, their labels and the solution views.
        val b = holder.binding

        // Graded mode first returns options A, B, C and E to regular type and unselected, so a
        // previous pick cannot stay highlighted.
        if (isCorrectAttempt) {
            // The typeface helper receives the option text, so a text-dependent face may come
            // back.
            b.tvOptionA.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt1)
            b.tvOptionALabel.typeface = latoRegularTypeface
            b.llOptionALayout.isSelected = false
            b.tvOptionB.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt2)
            b.tvOptionBLabel.typeface = latoRegularTypeface
            b.llOptionBLayout.isSelected = false
            b.tvOptionC.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt3)
            b.tvOptionCLabel.typeface = latoRegularTypeface
            b.llOptionCLayout.isSelected = false
            b.tvOptionE.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt5)
            b.tvOptionELabel.typeface = latoRegularTypeface
            b.llOptionELayout.isSelected = false

            // Four labels are grayed; D's label turns black only if D ends up selected.
            b.tvOptionALabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionELabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))

            // The selected flag on the row layout decides whether this tap turns D on or off.
            if (b.llOptionDLayout.isSelected) {
                // The position may be RecyclerView.NO_POSITION for an unbound holder and is
                // forwarded as is.
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoRegularTypeface
                b.llOptionDLayout.isSelected = false
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoBlackTypeface
                b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.llOptionDLayout.isSelected = true

                // The stored answer must be exactly "d" for the green path; "D" or null take the
                // red path.
                if (slideRecord.correctAns == "d") {
                    b.llOptionDLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.green_border_new, null
                    )
                    b.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                    // d is both the chosen and the correct letter here.
                    FlashCardSlidesAdapter.hideUnselectedOptions(b, "d", "d")
                } else {
                    b.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                    b.llOptionDLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.button_rounded_corner_red_new, null
                    )
                    // The holder highlights whichever option correctAns names, next to D's red
                    // mark.
                    holder.selectTheBackGroundColorOfCorrectAnswer(slideRecord.correctAns)
                    // A null answer becomes the text "null" through toString.
                    FlashCardSlidesAdapter.hideUnselectedOptions(b, "d", slideRecord.correctAns.toString())
                }

                // Removing every row's listener ends input for this slide, including further taps
                // on D itself.
                b.llOptionALayout.setOnClickListener(null)
                b.llOptionBLayout.setOnClickListener(null)
                b.llOptionCLayout.setOnClickListener(null)
                b.llOptionDLayout.setOnClickListener(null)
                b.llOptionELayout.setOnClickListener(null)

                // TextUtils.isEmpty treats null and "" alike, so either hides the solution.
                if (!TextUtils.isEmpty(slideRecord.sol)) {
                    b.llSolution.visibility = View.VISIBLE
                    b.llAnswer.visibility = View.VISIBLE
                    b.tvAnswer.text = slideRecord.correctAns
                    // Each img tag gets style max-width 100% to fit the view, and every \" is
                    // turned into a plain quote, e.g. href=\"p\" becomes href="p", before
                    // wrapHtml.
                    val solution = FlashCardSlidesAdapter.wrapHtml(adapter, 
                        slideRecord.sol?.replace("<img ", "<img style=\"max-width: 100%\" ")
                            ?.replace(Regex("\\\\\""), "\"")
                    )
                    // The HTML string is loaded with UTF-8 encoding and empty base and history
                    // URLs.
                    b.wvSolution.loadDataWithBaseURL("", solution, "text/html; charset=utf-8", "UTF-8", "")
                } else {
                    // Hides only llSolution; the answer views are not touched here.
                    b.llSolution.visibility = View.GONE
                }
            }
        } else {
            // Toggle mode allows several picks because only row D changes.
            val clickedChar = "d"
            if (b.llOptionDLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoRegularTypeface
                b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
                b.llOptionDLayout.isSelected = false
                // With userAnswers null nothing is removed, but the view still deselects.
                adapter.userAnswers?.remove(clickedChar)
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionD.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt4)
                b.tvOptionDLabel.typeface = latoBlackTypeface
                b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.llOptionDLayout.isSelected = true
                // Adding on select and removing on deselect keeps userAnswers in step with the
                // selected rows.
                adapter.userAnswers?.add(clickedChar)
            }
        }
    }
}
