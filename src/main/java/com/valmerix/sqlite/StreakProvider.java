/*
 * Serves the streak table through a content provider. Each call matches the URI against two
 * patterns: the whole table, or one row named by its date in the last path segment. It then reads
 * or writes user_streaks through StreakDatabaseHelper. Writes that change at least one row notify
 * observers of the URI, and query registers that same URI on its cursor so the cursor is told
 * about those changes. onCreate must run before any other method, because it creates the helper
 * they all use.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.valmerix.sqlite.StreakContract.DailyStreaks;

public class StreakProvider extends ContentProvider {

  public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  private static final int STREAK_QUERY = 100;
  private static final int SPECIFIC_STREAK_QUERY = 101;

  static {
    URI_MATCHER.addURI(StreakContract.AUTHORITY, DailyStreaks.TABLE_NAME, STREAK_QUERY);
    // The * wildcard matches any one path segment, so .../daily_streaks/<date> maps to 101. Deeper
    // paths match neither pattern and fall to the default branches.
    URI_MATCHER.addURI(StreakContract.AUTHORITY, DailyStreaks.TABLE_NAME + "/*", SPECIFIC_STREAK_QUERY);
  }

  public StreakDatabaseHelper dbHelper;

  @Override
  public boolean onCreate() {
    // The database is not opened here. The helper opens the file lazily on the first
    // getReadableDatabase or getWritableDatabase call.
    dbHelper = new StreakDatabaseHelper(getContext());
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    SQLiteDatabase database = dbHelper.getReadableDatabase();

    Cursor cursor;
    switch (URI_MATCHER.match(uri)) {
      case STREAK_QUERY:
        cursor = database.query("user_streaks", projection, selection, selectionArgs, null, null, sortOrder);
        break;
      case SPECIFIC_STREAK_QUERY:
        // For a single-row URI, the caller's selection and args are discarded. The row is chosen
        // by matching date to the last path segment, which is bound as an argument rather than
        // spliced into the SQL.
        selection = DailyStreaks.DATE + "=?";
        selectionArgs = new String[] { uri.getLastPathSegment() };
        cursor = database.query("user_streaks", projection, selection, selectionArgs, null, null, sortOrder);
        break;
      default:
        throw new IllegalArgumentException("Cannot query unknown URI " + uri);
    }
    // Registers the URI so that this cursor's observers are told whenever a write calls
    // notifyChange on it.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    int updatedRows;
    switch (URI_MATCHER.match(uri)) {
      case STREAK_QUERY:
        updatedRows = updateRows(uri, values, selection, selectionArgs);
        break;
      case SPECIFIC_STREAK_QUERY:
        updatedRows = updateRows(uri, values, DailyStreaks.DATE + "=?", new String[] { uri.getLastPathSegment() });
        break;
      default:
        throw new IllegalArgumentException("Update is not supported for " + uri);
    }
    return updatedRows;
  }

  /**
   * Both update routes use this method. The checks apply only to keys that are present: a date or
   * duration may be left out, but if given it cannot be null. Empty values return 0 without
   * opening the database.
   */
  public final int updateRows(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    if (values.containsKey(DailyStreaks.DATE) && values.getAsString(DailyStreaks.DATE) == null) {
      throw new IllegalArgumentException("Streaks require a date");
    }
    if (values.containsKey(DailyStreaks.DURATION) && values.getAsLong(DailyStreaks.DURATION) == null) {
      throw new IllegalArgumentException("Streaks require duration in seconds");
    }
    if (values.size() == 0) {
      return 0;
    }

    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int updatedRows = db.update("user_streaks", values, selection, selectionArgs);
    // Observers are notified only when at least one row matched, so an update that matches nothing
    // triggers no reloads.
    if (updatedRows != 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return updatedRows;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    SQLiteDatabase database = dbHelper.getWritableDatabase();
    int deleted;
    switch (URI_MATCHER.match(uri)) {
      case STREAK_QUERY:
        deleted = database.delete("user_streaks", selection, selectionArgs);
        break;
      case SPECIFIC_STREAK_QUERY:
        // As in query and update, a single-row delete ignores the caller's selection and uses the
        // date from the path.
        deleted = database.delete("user_streaks", DailyStreaks.DATE + "=?", new String[] { uri.getLastPathSegment() });
        break;
      default:
        throw new IllegalArgumentException("Deletion is not supported for " + uri);
    }
    if (deleted != 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return deleted;
  }

  @Override
  public String getType(Uri uri) {
    int match = URI_MATCHER.match(uri);
    switch (match) {
      case STREAK_QUERY:
        // For example, this yields vnd.android.cursor.dir/<authority>/daily_streaks for the table;
        // the item branch uses the vnd.android.cursor.item prefix.
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + StreakContract.AUTHORITY + "/" + DailyStreaks.TABLE_NAME;
      case SPECIFIC_STREAK_QUERY:
        return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + StreakContract.AUTHORITY + "/" + DailyStreaks.TABLE_NAME;
      default:
        throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    Uri result;
    // Only the table URI accepts inserts; a date-suffixed URI throws. Callers must also supply _id
    // and total_learning_days, which the table declares NOT NULL. Without them, or with a date
    // that is already stored, db.insert returns -1 and the else branch runs.
    if (URI_MATCHER.match(uri) != STREAK_QUERY) {
      throw new IllegalArgumentException("Insertion is not supported for " + uri);
    } else if (values.getAsString(DailyStreaks.DATE) == null) {
      throw new IllegalArgumentException("Streaks require a date");
    } else if (values.getAsLong(DailyStreaks.DURATION) == null) {
      throw new IllegalArgumentException("Streaks require a duration in seconds");
    } else if (values.getAsInteger(DailyStreaks.STREAK_COUNT) == null) {
      throw new IllegalArgumentException("Insert query requires a streak count");
    } else if (values.getAsInteger(DailyStreaks.LONGEST_STREAK) == null) {
      throw new IllegalArgumentException("Insert query requires longest streak count as well");
    } else {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      long id = db.insert("user_streaks", null, values);
      if (id != -1) {
        getContext().getContentResolver().notifyChange(uri, null);
        // The appended segment is the row's date, so this URI matches the date-based single-row
        // pattern.
        result = uri.buildUpon().appendPath(values.getAsString(DailyStreaks.DATE)).build();
      } else {
        // A failed insert returns null instead of throwing, so callers must check the result.
        Log.e("StreakProvider", "Failed to insert row for " + uri);
        result = null;
      }
    }
    return result;
  }
}
