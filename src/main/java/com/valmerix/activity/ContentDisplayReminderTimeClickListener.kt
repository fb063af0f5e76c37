/*
 * Passes a click to the activity's reminderHourClick along with the binding. The hour, minute and
 * period values are read from their holders at click time, so the call sees any change made after
 * construction.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.databinding.TimePickerBinding
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class ContentDisplayReminderTimeClickListener(private val binding: TimePickerBinding, private val activity: ContentDisplayActivity,
    private val hour: Ref.ObjectRef<AtomicInteger>,
    private val minute: Ref.ObjectRef<AtomicInteger>,
    private val period: Ref.ObjectRef<Array<String?>>) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.reminderHourClick(binding, activity, hour.element, minute.element, period.element, v)
    }
}
