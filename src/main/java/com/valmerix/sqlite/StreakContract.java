/*
 * Names the streak authority and its base content URI. It also names the daily-streaks URI and
 * column names, which StreakProvider matches against and StreakDatabaseHelper uses to build its
 * table columns.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class StreakContract {

  /**
   * This field is package-private. StreakProvider, in the same package, reads it to register its
   * URI patterns and to build MIME types.
   */
  static final String AUTHORITY = "com.valmerix.class8_streak_data";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  public static final class DailyStreaks implements BaseColumns {
    public static final String TABLE_NAME = "daily_streaks";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(StreakContract.CONTENT_URI, TABLE_NAME);

    public static final String DATE = "date";
    public static final String DURATION = "duration";
    public static final String DURATION_WEB = "duration_web";
    public static final String STREAK_COUNT = "streak_count";
    public static final String LONGEST_STREAK = "longest_streak";
    public static final String TOTAL_LEARNING_DAYS = "total_learning_days";
  }
}
