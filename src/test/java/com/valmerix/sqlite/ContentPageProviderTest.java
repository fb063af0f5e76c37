/*
 * Uses the content-page provider through a ContentResolver over three of its tables: pages keyed
 * by content_id, named lists keyed by list_name, and posts keyed by post_id. The first test writes
 * a page and a list, updates the page's scroll position, then sets the provider up again and reads
 * both back by URIs built from their string keys. The second test checks that a missing key, a
 * null key in an update or an insert on an item URI is refused with IllegalArgumentException, and
 * that deleting one item twice reports 1 and then 0 rows.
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

import com.valmerix.sqlite.ContentPageContract.ContentPageOffline;
import com.valmerix.sqlite.ContentPageContract.DiscussOffline;
import com.valmerix.sqlite.ContentPageContract.QuestionsOffline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A content page and a named list cached through the provider survive a restart and read back. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageProviderTest {

  @Test
  public void pageAndListSurviveRestartAndReadBackByKey() {
    Robolectric.setupContentProvider(ContentPageProvider.class, ContentPageContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues page = new ContentValues();
    page.put("content_id", "abc123");
    page.put("content_page_data", "{\"title\":\"Cells\"}");
    // The URI that insert returns is queried as it is, and content_id "abc123" must come back from
    // it.
    Uri insertedPage = resolver.insert(ContentPageOffline.CONTENT_URI, page);
    try (Cursor cursor = resolver.query(insertedPage, new String[] {"content_id"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("abc123", cursor.getString(0));
    }
    ContentValues list = new ContentValues();
    list.put("list_name", "notification_list");
    list.put("list_data", "[1,2]");
    assertNotNull(resolver.insert(DiscussOffline.CONTENT_URI, list));
    ContentValues reading = new ContentValues();
    // Only the scroll position is written, and the item URI names the page by its content_id.
    // Exactly one row, the page above, must change.
    reading.put("content_scroll_position", 640);
    assertEquals(1, resolver.update(Uri.withAppendedPath(ContentPageOffline.CONTENT_URI, "abc123"), reading, null, null));

    // Setting the provider up again plays the restart. The page must keep both its data and the
    // updated position 640.
    Robolectric.setupContentProvider(ContentPageProvider.class, ContentPageContract.AUTHORITY);
    try (Cursor cursor = resolver.query(Uri.withAppendedPath(ContentPageOffline.CONTENT_URI, "abc123"),
        new String[] {"content_page_data", "content_scroll_position"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("{\"title\":\"Cells\"}", cursor.getString(0));
      assertEquals(640, cursor.getInt(1));
    }
    // The list's item URI carries its name, "notification_list", as a string key rather than a
    // digit id.
    try (Cursor cursor = resolver.query(Uri.withAppendedPath(DiscussOffline.CONTENT_URI, "notification_list"),
        new String[] {"list_data"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("[1,2]", cursor.getString(0));
    }
  }

  @Test
  public void keyAndDataRules() {
    Robolectric.setupContentProvider(ContentPageProvider.class, ContentPageContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues post = new ContentValues();
    post.put("post_data", "[]");
    // A post with data but no post_id is refused.
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(QuestionsOffline.CONTENT_URI, post));
    post.put("post_id", "f-9");
    Uri inserted = resolver.insert(QuestionsOffline.CONTENT_URI, post);
    try (Cursor cursor = resolver.query(inserted, new String[] {"post_id"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("f-9", cursor.getString(0));
    }
    Uri item = Uri.withAppendedPath(QuestionsOffline.CONTENT_URI, "f-9");
    // Insert goes to the table URI only. The same values sent to the item URI for "f-9" are
    // refused.
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(item, post));
    ContentValues nullName = new ContentValues();
    nullName.putNull("list_name");
    // An update that sets list_name to null is refused, even for a list key "x" that was never
    // inserted.
    assertThrows(IllegalArgumentException.class,
        () -> resolver.update(Uri.withAppendedPath(DiscussOffline.CONTENT_URI, "x"), nullName, null, null));
    assertEquals(1, resolver.delete(item, null, null));
    // The second delete of the same item finds no row and returns 0 instead of failing.
    assertEquals(0, resolver.delete(item, null, null));
  }
}
