/*
 * Reacts to a slide position change by updating the flash card screen's unlock banner, question
 * counter and progress bar. Position 0 hides the banner and counter and resets progress. Any other
 * position shows the counter, shows the unlock banner only when the course is not unlocked, and
 * sets progress one past the position. A null position changes nothing.
 */
package com.valmerix.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.valmerix.util.CommonUtil

class FlashCardSlideChangeListener(private val activity: FlashCardActivityNew) : Function1<Int?, Unit> {
    override operator fun invoke(position: Int?): Unit {
        if (position != null) {
            if (position == 0) {
                activity.binding.rvUnlockBanner.setVisibility(View.GONE)
                activity.binding.updatedQuestNumberTv.setVisibility(View.GONE)
                activity.binding.linearPgBar.setProgress(0)
            } else {
                val isUnlocked: Boolean = CommonUtil.isUnlocked(activity.userCacheManager, activity.courseId)
                if (isUnlocked) {
                    activity.binding.rvUnlockBanner.setVisibility(View.GONE)
                } else {
                    activity.binding.rvUnlockBanner.setVisibility(View.VISIBLE)
                }
                activity.binding.updatedQuestNumberTv.setVisibility(View.VISIBLE)
                // Current number in bold, followed by " /" and the slide count minus two
                val current: String = position.toString()
                val builder = SpannableStringBuilder()
                val span = StyleSpan(Typeface.BOLD)
                val start: Int = builder.length
                builder.append(current)
                // SPAN_INCLUSIVE_EXCLUSIVE keeps the bold from spreading to text appended after
                // it, so only the number is bold.
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val slides = activity.mViewModel.slides
                val append: SpannableStringBuilder = builder.append(" /" + slides?.let { it.size - 2 })
                activity.binding.updatedQuestNumberTv.setText(append)
                // For example, position 3 with 12 slides shows "3 /10" and sets progress to 4.
                activity.binding.linearPgBar.setProgress(position + 1)
            }
        }
    }
}
