/*
 * Handles a tap on one of the suggested reminder time chips. If the tapped chip was unselected it
 * takes the selected look, and every other chip is reset to the grey outline. The chosen time is
 * then pushed into the shared hour, minute and AM/PM holders and the three picker wheels. The
 * holders are Ref wrappers, so the code that created them sees these updates. Chip order in
 * groupTwo must match TimeSlot.getSuggestedSlots(), because the child index picks the slot.
 */
package com.valmerix.activity

import android.view.View
import android.view.ViewGroup
import com.valmerix.DrawableResources
import com.valmerix.StringIds
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.TimeSlot
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class TimeSlotClickListener2(private val sheetBinding: TimePickerBinding, private val activity: DocViewerActivity, private val hourRef: Ref.ObjectRef<AtomicInteger>, private val minuteRef: Ref.ObjectRef<AtomicInteger>, private val ampmRef: Ref.ObjectRef<Array<String>>) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewGroup = view!!.parent as ViewGroup
        // The tapped view's position among its parent's children picks both the chip and the time
        // slot.
        val indexOfChild = viewGroup.indexOfChild(view)
        val childCount = sheetBinding.reminderSuggestion.groupTwo.childCount
        for (index in 0 until childCount) {
            // A chip is selected only if it currently shows the grey outline, compared by drawable
            // constant state. Tapping a chip that is already selected falls to the else branch and
            // resets it to grey, so the chip toggles off.
            if (index == indexOfChild && sheetBinding.reminderSuggestion.groupTwo.getChildAt(indexOfChild).background.constantState == activity.getDrawable(
                    DrawableResources.grey_outline_rounded
                )!!.constantState
            ) {
                val childAt = sheetBinding.reminderSuggestion.groupTwo.getChildAt(indexOfChild)
                childAt.background = androidx.core.content.ContextCompat.getDrawable(activity, DrawableResources.blue_fill_selected_corner)
                val time = TimeSlot.getSuggestedSlots()[indexOfChild].time
                try {
                    // The slot time is parsed with the pattern h:mm a in the default locale and
                    // then split into parts; for example, 7:30 PM gives hour 7, minute 30 and the
                    // locale's PM marker.
                    val date =
                        SimpleDateFormat("h:mm a", Locale.getDefault()).parse(time)
                    val hour = SimpleDateFormat(
                        "h",
                        Locale.getDefault()
                    ).format(date)
                    val minute = SimpleDateFormat(
                        "mm",
                        Locale.getDefault()
                    ).format(date)
                    val ampm = SimpleDateFormat(
                        "a",
                        Locale.getDefault()
                    ).format(date)
                    hourRef.element.set(hour.toInt())
                    minuteRef.element.set(minute.toInt())
                    ampmRef.element[0] = ampm
                    // Each wheel index comes from a binary search of its string array, which needs
                    // the array sorted and holding the exact formatted text; a value that is not
                    // found gives a negative index.
                    sheetBinding.whReminderHours.setCurrentIndex(
                        Arrays.binarySearch(
                            activity.resources.getStringArray(
                                StringIds.hours_array
                            ), hour
                        )
                    )
                    sheetBinding.whReminderMinute.setCurrentIndex(
                        Arrays.binarySearch(
                            activity.resources.getStringArray(
                                StringIds.minute_array
                            ), minute
                        )
                    )
                    sheetBinding.whReminderAMPM.setCurrentIndex(
                        Arrays.binarySearch(
                            activity.resources.getStringArray(
                                StringIds.hours_type
                            ), ampm
                        )
                    )
                } catch (e: Exception) {
                    // A parse failure leaves the holders and wheels unchanged, although the chip
                    // has already been recoloured.
                    e.printStackTrace()
                }
            } else {
                val childAt2 = sheetBinding.reminderSuggestion.groupTwo.getChildAt(index)
                childAt2.background = androidx.core.content.ContextCompat.getDrawable(activity, DrawableResources.grey_outline_rounded)
            }
        }
    }
}
