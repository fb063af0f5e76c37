package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for the courses cached by CourseProvider: one row a course, its details as a JSON
 * string with the date they were fetched.
 */
public final class CourseDbHelper extends SQLiteOpenHelper {

  public CourseDbHelper(Context context) {
    super(context, "courses.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE courses ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "course_id TEXT NOT NULL, "
            + "course_string TEXT NOT NULL, "
            + "course_date TEXT NOT NULL, "
            + "course_visit_count INTEGER DEFAULT 0);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS courses");
    onCreate(db);
  }
}
