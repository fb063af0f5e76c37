/*
 * Reads one cached course row from the ClassContract.Courses provider during construction. It
 * parses the row's course_string JSON into a CourseDetailsObject, flags whether the course was
 * visited before, and publishes the object on courseDetailsLiveData. A null cursor or zero rows
 * publishes null. The courses list is created empty and is not filled here.
 */
package com.valmerix.viewmodels;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.sqlite.ClassContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CourseDetailsViewModel extends ViewModel {
    public final MutableLiveData<CourseDetailsObject> courseDetailsLiveData;
    public final ArrayList<Course> courses;

    public CourseDetailsViewModel(Context context, String courseId) {
        courses = new ArrayList<>();
        courseDetailsLiveData = new MutableLiveData<>();
        // courseId is appended as a path segment, so an id of 42 queries CONTENT_URI/42.
        Uri uri = Uri.withAppendedPath(((ClassContract.Courses) null).CONTENT_URI, courseId);
        String[] projection = new String[]{"_id", "course_id", "course_date", "course_string", "course_visit_count"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        try {
            if (cursor != null && cursor.getCount() >= 1) {
                // If the cursor has rows but moveToFirst fails, nothing is published.
                if (cursor.moveToFirst()) {
                    String localData = cursor.getString(cursor.getColumnIndex("course_string"));
                    CourseDetailsObject courseDetailsObject = (CourseDetailsObject) new Gson().fromJson(localData, new TypeToken<CourseDetailsObject>() {
                    }.getType());
                    int dataIndex = cursor.getColumnIndex("course_date");
                    // Position 4 in the projection is course_visit_count: a count of 1 or more
                    // sets the flag, and 0 clears it.
                    courseDetailsObject.setCourseVisitedSecondTime(cursor.getInt(4) > 0);
                    String string = cursor.getString(dataIndex);
                    courseDetailsLiveData.setValue(courseDetailsObject);
                }
            } else {
                courseDetailsLiveData.setValue(null);
            }
        } finally {
            // The cursor is closed on every path, including when parsing throws; that exception
            // still leaves the constructor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
