package com.valmerix.Course

import android.view.View
import com.valmerix.databinding.CalendarBottomSheetBinding

/**
 * Adds or removes one weekday (1 Monday, 2 Tuesday) of the course reminder; picking a single day
 * while "every day" is ticked clears the set and unticks it.
 */
class ReminderDayClickListener(
    private val day: Int,
    private val binding: CalendarBottomSheetBinding,
    private val calenderDays: HashSet<Int>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dayBox = if (day == 1) binding.cbEveryMonday else binding.cbEveryTue
        if (dayBox.isChecked) {
            if (binding.cbEveryDay.isChecked) {
                calenderDays.clear()
                binding.cbEveryDay.isChecked = false
            }
            calenderDays.add(day)
        } else {
            calenderDays.remove(day)
        }
    }
}
