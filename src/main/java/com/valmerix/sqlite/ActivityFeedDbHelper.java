package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for the offline feed and timeline pages served by ActivityFeedProvider: each row
 * holds one page as a JSON string.
 */
public final class ActivityFeedDbHelper extends SQLiteOpenHelper {

  public ActivityFeedDbHelper(Context context) {
    super(context, "activity_feed.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE offline_feed (_id INTEGER PRIMARY KEY, feed_data TEXT NOT NULL);");
    db.execSQL("CREATE TABLE offline_doc_video (_id INTEGER PRIMARY KEY, doc_video_data TEXT NOT NULL);");
    db.execSQL("CREATE TABLE offline_question (_id INTEGER PRIMARY KEY, question_data TEXT NOT NULL);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS offline_feed");
    db.execSQL("DROP TABLE IF EXISTS offline_doc_video");
    db.execSQL("DROP TABLE IF EXISTS offline_question");
    onCreate(db);
  }
}
