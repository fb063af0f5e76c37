/*
 * Keeps the activity's course id list in step with a live list of ids.
 */
package com.valmerix.activity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SubCourseListObserver implements Observer {
    public final SubCourseActivity__ activity;

    public SubCourseListObserver(SubCourseActivity__ subCourseActivity__) {
        this.activity = subCourseActivity__;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null or empty update is ignored, so the previous ids stay in place.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        SubCourseActivity__ subCourseActivity__ = this.activity;
        // The list is cleared before adding, so it ends up holding exactly the new ids with no
        // duplicates from earlier updates.
        subCourseActivity__.courseIds.clear();
        ArrayList arrayList2 = subCourseActivity__.courseIds;
        arrayList2.addAll(arrayList);
        arrayList2.size();
    }
}
