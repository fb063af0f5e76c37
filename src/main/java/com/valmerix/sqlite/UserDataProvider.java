/*
 * Exposes one stored string from a private SharedPreferences file as a cursor with one row and one
 * column, at a single URI. query is the only method that returns data. insert, delete and update
 * leave the preferences untouched and report that nothing changed.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class UserDataProvider extends ContentProvider {

  public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  private static final int SPECIFIC_DATA_QUERY = 101;

  static {
    // Only the exact path user_data matches. Any extra segment gives NO_MATCH, so query and
    // getType both throw.
    URI_MATCHER.addURI("com.valmerix.class8.userdata", "user_data", SPECIFIC_DATA_QUERY);
  }

  public SharedPreferences preferences;

  @Override
  public boolean onCreate() {
    // Returning false tells Android the provider failed to start; preferences then stays null.
    if (getContext() == null) {
      return false;
    }
    preferences = getContext().getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
    return true;
  }

  @Override
  public String getType(Uri uri) {
    int match = URI_MATCHER.match(uri);
    switch (match) {
      case SPECIFIC_DATA_QUERY:
        return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/com.valmerix.class8.userdata/user_data";
      default:
        throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
    }
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    if (URI_MATCHER.match(uri) != SPECIFIC_DATA_QUERY) {
      throw new IllegalArgumentException("Cannot query unknown URI " + uri);
    }

    MatrixCursor matrixCursor = new MatrixCursor(new String[] { "data_saved" });
    // A missing key yields an empty string, so the cursor always has exactly one row. Projection,
    // selection, args and sort order are ignored.
    matrixCursor.addRow(new Object[] { preferences.getString("prefs_user_data", "") });
    return matrixCursor;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
