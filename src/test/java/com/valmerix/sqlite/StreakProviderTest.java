/*
 * Exercises StreakProvider through the application ContentResolver under Robolectric, with one row
 * per day keyed by a date string. The tests cover a read by date after a fresh provider instance
 * is registered, the insert rules (a date is required, item URIs are refused, a second insert for
 * the same date returns null) and update and delete through the day URI.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.valmerix.sqlite.StreakContract.DailyStreaks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Streak data cached through the provider survives a restart and reads back. */
@RunWith(RobolectricTestRunner.class)
public class StreakProviderTest {

  /**
   * Every row built here has the same values except date and duration, so duration shows which
   * write a test is reading.
   */
  private static ContentValues streak(String date, long seconds) {
    ContentValues values = new ContentValues();
    values.put(DailyStreaks._ID, 7);
    values.put(DailyStreaks.DATE, date);
    values.put(DailyStreaks.DURATION, seconds);
    values.put(DailyStreaks.STREAK_COUNT, 3);
    values.put(DailyStreaks.LONGEST_STREAK, 0);
    values.put(DailyStreaks.TOTAL_LEARNING_DAYS, 12);
    return values;
  }

  @Test
  public void streakSurvivesRestartAndReadsBackByDate() {
    Robolectric.setupContentProvider(StreakProvider.class, StreakContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    assertNotNull(resolver.insert(DailyStreaks.CONTENT_URI, streak("2026_12_14", 420)));

    // Registers a new provider instance, so the read below cannot come from the first instance's
    // memory.
    Robolectric.setupContentProvider(StreakProvider.class, StreakContract.AUTHORITY);
    // The day URI's last segment is the date in the form it was inserted; a null projection
    // returns all columns, which are looked up by name below.
    try (Cursor cursor = resolver.query(Uri.withAppendedPath(DailyStreaks.CONTENT_URI, "2026_12_14"),
        null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals(420, cursor.getLong(cursor.getColumnIndexOrThrow(DailyStreaks.DURATION)));
      // DURATION_WEB is never put by streak(), so this checks that it reads as 0 on a new row.
      assertEquals(0, cursor.getLong(cursor.getColumnIndexOrThrow(DailyStreaks.DURATION_WEB)));
      assertEquals(1, cursor.getCount());
    }
  }

  @Test
  public void insertRules() {
    Robolectric.setupContentProvider(StreakProvider.class, StreakContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues noDate = streak("2026_12_14", 1);
    noDate.remove(DailyStreaks.DATE);
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(DailyStreaks.CONTENT_URI, noDate));
    assertThrows(IllegalArgumentException.class,
        () -> resolver.insert(Uri.withAppendedPath(DailyStreaks.CONTENT_URI, "2026_12_14"), streak("2026_12_14", 1)));
    assertNotNull(resolver.insert(DailyStreaks.CONTENT_URI, streak("2026_12_13", 1)));
    // One row a day: the date is the key.
    assertNull(resolver.insert(DailyStreaks.CONTENT_URI, streak("2026_12_13", 2)));
  }

  @Test
  public void updateAndDeleteByDate() {
    Robolectric.setupContentProvider(StreakProvider.class, StreakContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    resolver.insert(DailyStreaks.CONTENT_URI, streak("2026_12_12", 5));
    Uri day = Uri.withAppendedPath(DailyStreaks.CONTENT_URI, "2026_12_12");
    ContentValues nullDuration = new ContentValues();
    nullDuration.putNull(DailyStreaks.DURATION);
    assertThrows(IllegalArgumentException.class, () -> resolver.update(day, nullDuration, null, null));
    // Empty values are not an error: the update touches nothing and reports 0 rows.
    assertEquals(0, resolver.update(day, new ContentValues(), null, null));
    ContentValues longer = new ContentValues();
    longer.put(DailyStreaks.DURATION, 9);
    assertEquals(1, resolver.update(day, longer, null, null));
    assertEquals(1, resolver.delete(day, null, null));
    // With the row gone, a second delete reports 0, so the count reflects rows actually removed.
    assertEquals(0, resolver.delete(day, null, null));
  }
}
