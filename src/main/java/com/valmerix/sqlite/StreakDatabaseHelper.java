/*
 * Opens the daily_streaks.db SQLite file at schema version 6 and creates one user_streaks table
 * whose columns come from DailyStreaks. The date column is the primary key, so the table holds at
 * most one row per date. Every upgrade drops the table and recreates it, whatever the old and new
 * versions are, so all stored rows are discarded.
 */
package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valmerix.sqlite.StreakContract.DailyStreaks;

/**
 * SQLite helper class to manage the database for our Streak data, as well as create and upgrade the latter
 * according to its versions.
 */
public final class StreakDatabaseHelper extends SQLiteOpenHelper {

  public StreakDatabaseHelper(Context context) {
    // A null cursor factory means the default cursors are used. Raising the 6 makes
    // SQLiteOpenHelper call onUpgrade the next time the database is opened.
    super(context, "daily_streaks.db", null, 6);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + "user_streaks" + " ("
            + DailyStreaks._ID + " INTEGER NOT NULL, "
            + DailyStreaks.DATE + " TEXT PRIMARY KEY NOT NULL, "
            + DailyStreaks.DURATION + " LONG NOT NULL, "
            + DailyStreaks.DURATION_WEB + " LONG DEFAULT 0, "
            + DailyStreaks.STREAK_COUNT + " INTEGER NOT NULL, "
            + DailyStreaks.LONGEST_STREAK + " INTEGER NOT NULL, "
            + DailyStreaks.TOTAL_LEARNING_DAYS + " INTEGER NOT NULL);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS " + "user_streaks");
    db.execSQL("CREATE TABLE " + "user_streaks" + " ("
            + DailyStreaks._ID + " INTEGER NOT NULL, "
            + DailyStreaks.DATE + " TEXT PRIMARY KEY NOT NULL, "
            + DailyStreaks.DURATION + " LONG NOT NULL, "
            + DailyStreaks.DURATION_WEB + " LONG DEFAULT 0, "
            + DailyStreaks.STREAK_COUNT + " INTEGER NOT NULL, "
            + DailyStreaks.LONGEST_STREAK + " INTEGER NOT NULL, "
            + DailyStreaks.TOTAL_LEARNING_DAYS + " INTEGER NOT NULL);");
  }
}
