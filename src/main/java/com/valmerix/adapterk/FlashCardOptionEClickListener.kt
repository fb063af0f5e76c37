/*
 * Handles a tap on answer option E of a flash card slide, using the same two modes as the option A
 * handler but with the letter "e" and opt5. When optionIndex is 1, the tap resets options A to D,
 * marks E and grades it against correctAns. It then removes click handling from all option layouts
 * and shows the solution. Any other optionIndex only toggles E's bold look and its "e" entry in
 * userAnswers. The adapter supplies the fonts, context, analytics, listener and HTML helper, and
 * the holder supplies the bound views.
 */
package com.valmerix.adapterk

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord

class FlashCardOptionEClickListener(
    private val adapter: FlashCardSlidesAdapter,
    private val optionIndex: Int?,
    private val holder: FlashCardSlidesAdapter.OptionsViewHolder,
    private val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)

        // The context comes from the adapter, not from the view, and it is used for every color
        // and drawable lookup below.
        val context = adapter.context
        val latoBlackFont = adapter.latoBlackFont
        val latoRegularFont = adapter.latoRegularFont

        with(holder.binding) {
            // Any value other than 1, including null, takes the toggle branch at the end.
            if (optionIndex == 1) {

                tvOptionA.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt1)
                tvOptionALabel.typeface = latoRegularFont
                llOptionALayout.isSelected = false

                tvOptionB.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt2)
                tvOptionBLabel.typeface = latoRegularFont
                llOptionBLayout.isSelected = false

                tvOptionC.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt3)
                tvOptionCLabel.typeface = latoRegularFont
                llOptionCLayout.isSelected = false

                tvOptionD.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt4)
                tvOptionDLabel.typeface = latoRegularFont
                llOptionDLayout.isSelected = false

                // Labels A to D turn gray on every path here, so only E's label can end up black.
                tvOptionALabel.setTextColor(ContextCompat.getColor(context, R.color.gray))
                tvOptionCLabel.setTextColor(ContextCompat.getColor(context, R.color.gray))
                tvOptionDLabel.setTextColor(ContextCompat.getColor(context, R.color.gray))
                tvOptionBLabel.setTextColor(ContextCompat.getColor(context, R.color.gray))

                // The selected flag on E's layout decides whether this tap unmarks E or marks and
                // grades it.
                if (llOptionELayout.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionE.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt5)
                    tvOptionELabel.typeface = latoRegularFont
                    llOptionELayout.isSelected = false
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionE.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt5)
                    tvOptionELabel.typeface = latoBlackFont
                    tvOptionELabel.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                    llOptionELayout.isSelected = true

                    // A right pick gets the green frame and the right tick, and
                    // hideUnselectedOptions receives "e" as both the picked letter and the correct
                    // letter.
                    if (slideRecord.correctAns == "e") {
                        llOptionELayout.background = ResourcesCompat.getDrawable(context.resources, R.drawable.green_border_new, null)
                        tvOptionE.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickrightoption, 0)

                        FlashCardSlidesAdapter.hideUnselectedOptions(holder.binding, "e", "e")
                    } else {
                        // A wrong pick gets the red frame and the wrong tick on E. The correct
                        // letter is then passed on, so the holder and hideUnselectedOptions can
                        // also act on the correct option.
                        tvOptionE.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickwrongoption, 0)
                        llOptionELayout.background = ResourcesCompat.getDrawable(context.resources, R.drawable.button_rounded_corner_red_new, null)

                        holder.selectTheBackGroundColorOfCorrectAnswer(slideRecord.correctAns)

                        FlashCardSlidesAdapter.hideUnselectedOptions(holder.binding, "e", slideRecord.correctAns.toString())
                    }

                    // Disable further clicks
                    llOptionALayout.setOnClickListener(null)
                    // Listeners are cleared on all five layouts, E included, so further taps on
                    // this view cannot change the graded answer.
                    llOptionBLayout.setOnClickListener(null)
                    llOptionCLayout.setOnClickListener(null)
                    llOptionDLayout.setOnClickListener(null)
                    llOptionELayout.setOnClickListener(null)

                    val ans = slideRecord.sol
                    // An empty or null solution hides the solution block. As for option A, the
                    // WebView loads the solution.
                    if (!ans.isNullOrEmpty()) {
                        llSolution.isVisible = true
                        llAnswer.isVisible = true
                        tvAnswer.text = slideRecord.correctAns
                        // Before the adapter wraps the HTML, images are capped at full width and
                        // escaped quotes are unescaped, the same way as for option A.
                        wvSolution.loadDataWithBaseURL("", FlashCardSlidesAdapter.wrapHtml(adapter, ans.replace("<img ", "<img style=\"max-width: 100%\" ").replace("\\\\\"".toRegex(), "\"")), "text/html; charset=utf-8", "UTF-8", "")
                    } else {
                        llSolution.visibility = View.GONE
                    }
                }

            } else {
                // Each toggle also reports the current row to the adapter listener before the look
                // changes.
                if (llOptionELayout.isSelected) {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionE.typeface = FlashCardSlidesAdapter.regularOrSubscriptTypeface(adapter, slideRecord.opt5)
                    tvOptionELabel.typeface = latoRegularFont
                    tvOptionELabel.setTextColor(ContextCompat.getColor(context, R.color.gray))
                    llOptionELayout.isSelected = false
                    // Unmarking removes the "e" entry and marking adds it. When userAnswers is
                    // null, only the look changes.
                    adapter.userAnswers?.remove("e")
                } else {
                    adapter.listener?.onItemSelected(holder.bindingAdapterPosition)
                    tvOptionE.typeface = FlashCardSlidesAdapter.boldOrSubscriptTypeface(adapter, slideRecord.opt5)
                    tvOptionELabel.typeface = latoBlackFont
                    tvOptionELabel.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                    llOptionELayout.isSelected = true
                    adapter.userAnswers?.add("e")
                }
            }
        }
    }
}
