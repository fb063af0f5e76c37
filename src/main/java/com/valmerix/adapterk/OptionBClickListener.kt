/*
 * Handles a tap on answer option B of a flash-card slide, in one of two modes chosen by
 * correctFlag. When it equals 1, selecting B resets the other four options to regular type with
 * gray labels and styles B bold. B then gets the green border and right-tick icon if the stored
 * answer is b, or the red background and wrong-tick icon while the holder marks the real answer.
 * All five rows are then locked and any solution HTML is shown. Any other flag value makes B a
 * toggle whose letter is added to or removed from the adapter's userAnswers, and both modes log an
 * analytics event and notify the adapter's listener.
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
 * Built for one bound slide; the adapter supplies analytics, fonts, context, listener and
 * userAnswers, and the holder supplies the binding and the correct-answer highlighting.
 */
class OptionBClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val correctFlag: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Logged on every tap, including taps that deselect, before any view changes.
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)
        // A null flag compares false, so it falls to the toggle branch.
        val isCorrectAttempt = correctFlag == 1
        val latoBlackTypeface = adapter.latoBlackFont
        val context = adapter.context
        val latoRegularTypeface = adapter.latoRegularFont
        // All option rows, labels, the solution WebView and the answer views are reached through
        // this one binding.
        val b = holder.binding

        // The four other options are reset first so that only B can end up bold; e.g. an earlier
        // pick of A is put back to regular type, a gray label and unselected.
        if (isCorrectAttempt) {
            // regularOrSubscriptTypeface also receives the option text, so the face it returns may
            // depend on that text rather than always being the regular font.
            b.tvOptionA.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt1)
            b.tvOptionALabel.apply {
                typeface = latoRegularTypeface
                setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            }
            b.tvOptionCLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
            b.tvOptionELabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))

            b.llOptionALayout.isSelected = false
            b.tvOptionC.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt3)
            b.tvOptionCLabel.typeface = latoRegularTypeface
            b.llOptionCLayout.isSelected = false
            b.tvOptionD.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt4)
            b.tvOptionDLabel.typeface = latoRegularTypeface
            b.llOptionDLayout.isSelected = false
            b.tvOptionE.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt5)
            b.tvOptionELabel.typeface = latoRegularTypeface
            b.llOptionELayout.isSelected = false

            // The row layout's isSelected flag is the only record of B's state in this mode; a
            // selected row is turned back to unselected.
            if (b.llOptionBLayout.isSelected) {
                // The listener is told before the views change, with the position the holder
                // reports; that is RecyclerView.NO_POSITION when the holder is not bound to the
                // adapter.
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionB.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt2)
                b.tvOptionBLabel.typeface = latoRegularTypeface
                b.tvOptionBLabel.typeface = latoRegularTypeface
                b.llOptionBLayout.isSelected = false
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionB.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt2)
                b.tvOptionBLabel.typeface = latoBlackTypeface
                b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.llOptionBLayout.isSelected = true

                // Exact, case-sensitive match against the stored answer letter, so a stored "B"
                // would take the red branch.
                if (slideRecord.correctAns == "b") {
                    b.llOptionBLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.green_border_new, null
                    )
                    b.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_tickrightoption, 0
                    )
                    // Passes b as both the picked letter and the correct letter.
                    FlashCardSlidesAdapter.hideUnselectedOptions(b, "b", "b")
                } else {
                    b.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_tickwrongoption, 0
                    )
                    b.llOptionBLayout.background = ResourcesCompat.getDrawable(
                        context.resources, DrawableResources.button_rounded_corner_red_new, null
                    )
                    // The holder marks the right option, since this listener only styles row B.
                    holder.selectTheBackGroundColorOfCorrectAnswer(slideRecord.correctAns)
                    // A null correctAns reaches this call as the text "null".
                    FlashCardSlidesAdapter.hideUnselectedOptions(b, "b", slideRecord.correctAns.toString())
                }

                // Clearing all five listeners, this one included, makes the first pick final:
                // further taps on any row do nothing until new listeners are set.
                b.llOptionALayout.setOnClickListener(null)
                b.llOptionBLayout.setOnClickListener(null)
                b.llOptionCLayout.setOnClickListener(null)
                b.llOptionDLayout.setOnClickListener(null)
                b.llOptionELayout.setOnClickListener(null)

                // TextUtils.isEmpty is true for null as well as "", so a missing solution hides
                // the panel.
                if (!TextUtils.isEmpty(slideRecord.sol)) {
                    b.llSolution.visibility = View.VISIBLE
                    b.llAnswer.visibility = View.VISIBLE
                    b.tvAnswer.text = slideRecord.correctAns
                    // Images get a max-width of 100% so they scale to the WebView width, and each
                    // backslash-quote pair is unescaped, e.g. src=\"a.png\" becomes src="a.png";
                    // the result then goes through wrapHtml.
                    val solution = FlashCardSlidesAdapter.wrapHtml(adapter, 
                        slideRecord.sol?.replace("<img ", "<img style=\"max-width: 100%\" ")
                            ?.replace(Regex("\\\\\""), "\"")
                    )
                    // Loaded as UTF-8 HTML with an empty base URL and an empty history URL.
                    b.wvSolution.loadDataWithBaseURL("", solution, "text/html; charset=utf-8", "UTF-8", "")
                } else {
                    // Only the solution panel is hidden; llAnswer and tvAnswer are left as they
                    // were.
                    b.llSolution.visibility = View.GONE
                }
            }
        } else {
            // In toggle mode B flips between selected and unselected and the other options are
            // left untouched, so several letters can be picked at once.
            val clickedChar = "b"
            if (b.llOptionBLayout.isSelected) {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionB.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt2)
                b.tvOptionBLabel.typeface = latoRegularTypeface
                b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.gray))
                b.llOptionBLayout.isSelected = false
                // The ?. call does nothing when userAnswers is null, but the view still changes.
                adapter.userAnswers?.remove(clickedChar)
            } else {
                adapter.listener?.onItemSelected(holder.getBindingAdapterPosition())
                b.tvOptionB.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt2)
                b.tvOptionBLabel.typeface = latoBlackTypeface
                b.tvOptionBLabel.setTextColor(ContextCompat.getColor(context, ColorResources.pure_black))
                b.llOptionBLayout.isSelected = true
                // Adding only from the unselected branch keeps the letter in userAnswers exactly
                // while the row shows as selected.
                adapter.userAnswers?.add(clickedChar)
            }
        }
    }
}
