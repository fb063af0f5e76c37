/*
 * Fills StudyActivity's per-day study map, then shows the history list. For each emitted list of
 * streak days, the date is re-formatted from dbFormat to dateformat and used as the map key. The
 * time spent is converted from seconds to whole minutes and capped before it is stored. When the
 * stream ends, normally or with an error, one of two things happens. The history adapter is
 * refreshed if a load was in progress; otherwise a new adapter is built and attached to the list.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.valmerix.adapter.StudyParentAdapter;
import com.valmerix.datamodels.StreakDay;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StudyActivityObserver implements Observer<Object> {
    public final StudyActivity activity;
    public StudyActivityObserver(StudyActivity activity){this.activity = activity;}
    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        // Unchecked cast: an emitted value that is not a list throws ClassCastException here.
        ArrayList<StreakDay> studyDays = (ArrayList<StreakDay>) o;
        if (studyDays != null) {
            for (StreakDay day : studyDays) {
                // This is the activity's own map, so the adapter built at the end reads these same
                // entries.
                HashMap<String, Integer> dayIndexMap = this.activity.activityIndex;
                String dateText = day.getDate();
                Date date = new Date();
                // If parsing fails, date keeps its initial value, the current time, so the minutes
                // are stored under today's key.
                try {
                    date = this.activity.dbFormat.parse(dateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String dayKey = this.activity.dateformat.format(date);
                String seconds = day.getTimeSpent();
                int minutes;
                if (!TextUtils.isEmpty(seconds)) {
                    // Integer division drops partial minutes: "125" gives 2 and "59" gives 0. A
                    // non-numeric value throws NumberFormatException.
                    minutes = Integer.parseInt(seconds) / 60;
                } else {
                    minutes = 0;
                }
                // minutes are capped at 10
                if (minutes > 10) {
                    minutes = 10;
                }
                // put replaces any earlier value, so a later entry that formats to the same day
                // overwrites the earlier one.
                dayIndexMap.put(dayKey, minutes);
            }
        }

    }

    @Override
    public final void onError(Throwable e) {
        // onError follows the same steps as onComplete, so a failed stream still shows the entries
        // gathered so far, and loading is cleared either way.
        if (activity.loading) {
            if (activity.historyAdapter != null) {
                activity.historyAdapter.notifyDataSetChanged();
            }
            activity.loading = false;
        } else {
            activity.historyAdapter = new StudyParentAdapter(activity, activity.studyItems, activity.activityIndex, activity.firebaseAnalytics, activity.showMore);
            // PREVENT_WHEN_EMPTY delays restoring the list's saved scroll state until the adapter
            // has items.
            activity.historyAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            ((RecyclerView) activity.binding.listLayout).setAdapter(activity.historyAdapter);
        }
    }

    @Override
    public final void onComplete() {
        // When loading is set, the existing adapter, if there is one, is only redrawn. Otherwise a
        // new adapter is built over studyItems and activityIndex.
        if (activity.loading) {
            if (activity.historyAdapter != null) {
                activity.historyAdapter.notifyDataSetChanged();
            }
            activity.loading = false;
        } else {
            activity.historyAdapter = new StudyParentAdapter(activity, activity.studyItems, activity.activityIndex, activity.firebaseAnalytics, activity.showMore);
            activity.historyAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            ((RecyclerView) activity.binding.listLayout).setAdapter(activity.historyAdapter);
        }
    }
}
