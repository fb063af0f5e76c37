/*
 * Uses the activity-feed content provider through a ContentResolver, as app code would. The first
 * test inserts a page, sets the provider up again under the same authority and reads the page back
 * by its item URI, so the row is read by a fresh provider instance. The second test checks the
 * rules for timeline pages: a payload is required, a duplicate key is refused, item URIs take
 * digits only, null data cannot be written and delete reports its count.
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

import com.valmerix.sqlite.ActivityFeedContract.ActivityFeedOffline;
import com.valmerix.sqlite.ActivityFeedContract.TimelineQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed page cached through the provider survives a restart and reads back. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedProviderTest {

  @Test
  public void feedPageSurvivesRestartAndReadsBack() {
    Robolectric.setupContentProvider(ActivityFeedProvider.class, ActivityFeedContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues values = new ContentValues();
    values.put("_id", "1");
    values.put("feed_data", "[{\"id\":3}]");
    // insert answers with the table's URI plus the row's _id, so _id "1" gives CONTENT_URI/1.
    assertEquals(Uri.withAppendedPath(ActivityFeedOffline.CONTENT_URI, "1"),
        resolver.insert(ActivityFeedOffline.CONTENT_URI, values));

    // A second setup of the same provider class plays the restart. The query that follows has to
    // find the row inserted before it.
    Robolectric.setupContentProvider(ActivityFeedProvider.class, ActivityFeedContract.AUTHORITY);
    // Only feed_data is projected, so it is column 0 of the cursor.
    try (Cursor cursor = resolver.query(Uri.withAppendedPath(ActivityFeedOffline.CONTENT_URI, "1"),
        new String[] {"feed_data"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("[{\"id\":3}]", cursor.getString(0));
    }
  }

  @Test
  public void payloadRulesAndItemUris() {
    Robolectric.setupContentProvider(ActivityFeedProvider.class, ActivityFeedContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues page = new ContentValues();
    page.put("_id", "2");
    // A timeline page with a key but no question_data is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(TimelineQuestion.CONTENT_URI, page));
    page.put("question_data", "[]");
    // With an empty JSON array as its payload, the same key is accepted and insert returns a URI.
    assertNotNull(resolver.insert(TimelineQuestion.CONTENT_URI, page));
    // A second page with the same key is refused, and the caller gets null.
    assertEquals(null, resolver.insert(TimelineQuestion.CONTENT_URI, page));
    // Timeline item URIs take digits only.
    assertThrows(IllegalArgumentException.class,
        () -> resolver.query(Uri.withAppendedPath(TimelineQuestion.CONTENT_URI, "abc"), null, null, null, null));
    ContentValues nullData = new ContentValues();
    nullData.putNull("question_data");
    Uri item = Uri.withAppendedPath(TimelineQuestion.CONTENT_URI, "2");
    // Setting question_data to null on an existing item is refused just as a missing payload is on
    // insert.
    assertThrows(IllegalArgumentException.class, () -> resolver.update(item, nullData, null, null));
    // Deleting by the item URI for key 2 removes exactly the one page inserted above.
    assertEquals(1, resolver.delete(item, null, null));
  }
}
