/*
 * Exercises CourseProvider through the application ContentResolver under Robolectric. The first
 * test inserts two courses, registers a fresh provider to stand for a restart, then queries by
 * course id and expects only the matching row. The second pins the provider's rules: insert needs
 * course_date and the collection URI, update refuses a null course_string and counts zero rows for
 * empty values, delete by course id removes one row, and the URI that insert returns reads the row
 * back.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course details cached through the provider survive a restart and read back by course id. */
@RunWith(RobolectricTestRunner.class)
public class CourseProviderTest {

  /**
   * Holds the three columns of a valid insert; callers remove or override single keys to hit one
   * check at a time.
   */
  private static ContentValues course(String courseId, String json) {
    ContentValues values = new ContentValues();
    values.put("course_id", courseId);
    values.put("course_string", json);
    values.put("course_date", "2026-12-14 10:00:00");
    return values;
  }

  @Test
  public void courseSurvivesRestartAndReadsBackByCourseId() {
    Robolectric.setupContentProvider(CourseProvider.class, ClassContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    assertNotNull(resolver.insert(ClassContract.Courses.CONTENT_URI, course("55", "{\"course\":55}")));
    assertNotNull(resolver.insert(ClassContract.Courses.CONTENT_URI, course("56", "{\"course\":56}")));

    // A second setupContentProvider creates and registers a new provider instance, so the query
    // reads what was written earlier rather than anything the first instance held in memory.
    Robolectric.setupContentProvider(CourseProvider.class, ClassContract.AUTHORITY);
    // The path ends in the course id "55", not a row _id; a count of 1 shows the row for "56" is
    // left out. Indexes 3 and 4 below follow this projection.
    try (Cursor cursor = resolver.query(Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, "55"),
        new String[] {"_id", "course_id", "course_date", "course_string", "course_visit_count"}, null, null, null)) {
      assertEquals(1, cursor.getCount());
      assertTrue(cursor.moveToFirst());
      assertEquals("{\"course\":55}", cursor.getString(3));
      assertEquals(0, cursor.getInt(4));
    }
  }

  @Test
  public void insertAndUpdateRules() {
    Robolectric.setupContentProvider(CourseProvider.class, ClassContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues noDate = course("57", "{}");
    noDate.remove("course_date");
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(ClassContract.Courses.CONTENT_URI, noDate));
    Uri item = Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, "57");
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(item, course("57", "{}")));

    resolver.insert(ClassContract.Courses.CONTENT_URI, course("57", "{}"));
    ContentValues nullData = new ContentValues();
    nullData.putNull("course_string");
    assertThrows(IllegalArgumentException.class, () -> resolver.update(item, nullData, null, null));
    assertEquals(0, resolver.update(item, new ContentValues(), null, null));
    ContentValues visited = new ContentValues();
    visited.put("course_visit_count", 1);
    assertEquals(1, resolver.update(item, visited, null, null));
    assertEquals(1, resolver.delete(item, null, null));

    Uri inserted = resolver.insert(ClassContract.Courses.CONTENT_URI, course("alg-1", "{\"course\":\"alg-1\"}"));
    try (Cursor cursor = resolver.query(inserted, new String[] {"course_string"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("{\"course\":\"alg-1\"}", cursor.getString(0));
    }
  }
}
