/*
 * Checks that UserDataProvider serves the user JSON held in SharedPreferences: the value is
 * written before the provider is set up, then read from column data_saved of the single user_data
 * URI, while an item URI beneath it is refused with IllegalArgumentException.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cached user reads back through the provider after a restart; it serves one URI only. */
@RunWith(RobolectricTestRunner.class)
public class UserDataProviderTest {

  /**
   * The authority here must match the one given to setupContentProvider below.
   */
  private static final Uri USER_DATA = Uri.parse("content://com.valmerix.class8.userdata/user_data");

  @Test
  public void cachedUserReadsBackAfterRestart() {
    Context context = RuntimeEnvironment.getApplication();
    // commit() writes synchronously, so the value is stored before the provider is created and
    // queried.
    context.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE)
        .edit().putString("prefs_user_data", "{\"userId\":1}").commit();
    Robolectric.setupContentProvider(UserDataProvider.class, "com.valmerix.class8.userdata");
    ContentResolver resolver = context.getContentResolver();
    try (Cursor cursor = resolver.query(USER_DATA, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("{\"userId\":1}", cursor.getString(cursor.getColumnIndexOrThrow("data_saved")));
    }
    assertThrows(IllegalArgumentException.class,
        () -> resolver.query(Uri.withAppendedPath(USER_DATA, "1"), null, null, null, null));
  }
}
