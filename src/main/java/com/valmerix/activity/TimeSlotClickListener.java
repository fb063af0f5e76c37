/*
 * Handles taps on the suggested reminder time slots. Tapping a grey slot marks it blue, greys
 * every other slot and copies its time into the shared hour, minute and AM/PM holders and the
 * three picker wheels. Tapping a slot that is already marked turns every slot grey.
 */
package com.valmerix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.valmerix.ArrayResources;
import com.valmerix.DrawableResources;
import com.valmerix.databinding.TimePickerBinding;
import com.valmerix.datamodels.TimeSlot;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * This is a one-element array, so the chosen AM/PM text can be written back to the caller.
     */
    public final String[] amPm;
    public final TimePickerBinding binding;
    /**
     * This holder and the minute holder come from the caller, which reads the chosen time from
     * them.
     */
    public final AtomicInteger hour;
    public final AtomicInteger minute;

    public TimeSlotClickListener(HomeActivity homeActivity, TimePickerBinding timePickerBinding, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, String[] strArr) {
        this.activity = homeActivity;
        this.binding = timePickerBinding;
        this.hour = atomicInteger;
        this.minute = atomicInteger2;
        this.amPm = strArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tapped slot's index within its parent. It is matched against the children of
        // groupTwo and against the suggested-slot list.
        int indexOfChild = ((ViewGroup) view.getParent()).indexOfChild(view);
        for (int i = 0; i < ((RelativeLayout) this.binding.reminderSuggestion.groupTwo).getChildCount(); i++) {
            HomeActivity homeActivity = this.activity;
            // Only the tapped slot is marked, and only if it currently has the grey outline. Every
            // other slot, and a tapped slot that is already marked, gets the grey outline.
            if (i != indexOfChild || ((RelativeLayout) this.binding.reminderSuggestion.groupTwo).getChildAt(indexOfChild).getBackground().getConstantState() != homeActivity.getDrawable(DrawableResources.grey_outline_rounded).getConstantState()) {
                ((RelativeLayout) this.binding.reminderSuggestion.groupTwo).getChildAt(i).setBackground(ContextCompat.getDrawable(homeActivity, DrawableResources.grey_outline_rounded));
            } else {
                ((RelativeLayout) this.binding.reminderSuggestion.groupTwo).getChildAt(indexOfChild).setBackground(ContextCompat.getDrawable(homeActivity, DrawableResources.blue_fill_selected_corner));
                // The slot's time is looked up by the same index, so the order of the suggested
                // slots must match the order of the children.
                String slotTime = TimeSlot.getSuggestedSlots().get(indexOfChild).getTime();
                try {
                    // The time is parsed as, for example, "7:30 PM", which gives "7", "30" and
                    // "PM". The AM/PM text follows the default locale.
                    Date time = new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(slotTime);
                    String hours = new SimpleDateFormat("h", Locale.getDefault()).format(time);
                    String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(time);
                    String relation = new SimpleDateFormat("a", Locale.getDefault()).format(time);
                    this.hour.set(Integer.parseInt(hours));
                    this.minute.set(Integer.parseInt(minutes));
                    this.amPm[0] = relation;
                    // binarySearch expects each resource array to be sorted in String order. A
                    // value it cannot find gives a negative index.
                    this.binding.whReminderHours.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(ArrayResources.hours_array), hours));
                    this.binding.whReminderMinute.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(ArrayResources.minute_array), minutes));
                    this.binding.whReminderAMPM.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(ArrayResources.hours_type), relation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
