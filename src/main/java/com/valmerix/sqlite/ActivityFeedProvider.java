/*
 * Exposes three SQLite tables, offline_feed, offline_doc_video and offline_question, through a
 * ContentProvider under the authority com.valmerix.class8activity_feed. A static UriMatcher turns
 * each incoming URI into a code that picks the table and whether the call targets the whole table
 * or one row by _id. Every entry point (query, insert, update, delete, getType) switches on that
 * code and throws for unmatched URIs. Besides the shared static matcher, the only state is the
 * helper built in onCreate, which every database call goes through. Successful writes notify the
 * ContentResolver on the request URI, and query registers that same URI on its cursor so observers
 * can reload.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class ActivityFeedProvider extends ContentProvider {
    // Member variable for a ActivityFeedDbHelper that's initialized in the onCreate() method
    public ActivityFeedDbHelper dbHelper;

    /** Directory of offline feed entries */
    public static final int INDEX0 = 100;

    /** A single offline feed entry by row id */
    public static final int INDEX1 = 101;

    /** Directory of offline timeline documents and videos */
    public static final int INDEX2 = 300;

    /** A single offline timeline document or video by row id */
    public static final int INDEX3 = 301;

    /** Directory of offline timeline questions */
    public static final int INDEX4 = 500;

    /** A single offline timeline question by row id */
    public static final int INDEX5 = 501;

    // UriMatcher object to match a context URI to a corresponding code
    public static final UriMatcher uriMatcher;

    static {
        // Initialize the UriMatcher
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Add URIs
        uriMatcher.addURI("com.valmerix.class8activity_feed", "activity_feed_offline", INDEX0);
        uriMatcher.addURI("com.valmerix.class8activity_feed", "activity_feed_offline" + "/*", INDEX1);
        uriMatcher.addURI("com.valmerix.class8activity_feed", "timeline_doc_video", INDEX2);
        // "/#" matches only a numeric segment, so .../timeline_doc_video/12 maps to INDEX3, while
        // a non-numeric tail matches no pattern and is rejected as an unknown URI.
        uriMatcher.addURI("com.valmerix.class8activity_feed", "timeline_doc_video" + "/#", INDEX3);
        uriMatcher.addURI("com.valmerix.class8activity_feed", "timeline_question", INDEX4);
        uriMatcher.addURI("com.valmerix.class8activity_feed", "timeline_question" + "/#", INDEX5);
    }

    /**
     * Assigns the helper that every other method reads through dbHelper; the field stays null
     * until this runs. Returning true reports that the provider loaded. The log line is a startup
     * trace written at error level under the tag appstart, not a failure.
     */
    @Override
    public final boolean onCreate() {
        Log.e("appstart", " ActivityFeedDbHelper");
        dbHelper = new ActivityFeedDbHelper(getContext());
        return true;
    }

    /**
     * Perform the query for the given URI with the given parameters.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Get read-able database
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        Cursor cursor;
        // Path names differ from table names: activity_feed_offline reads offline_feed,
        // timeline_doc_video reads offline_doc_video, timeline_question reads offline_question.
        // Directory codes pass the caller's selection through unchanged; row codes discard it and
        // use _id=? with the parsed id, e.g. .../timeline_question/9 gives INDEX5, table
        // offline_question, args {"9"}.
        int match = uriMatcher.match(uri);
        switch (match) {
            case INDEX0:
                cursor = database.query("offline_feed", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case INDEX2:
                cursor = database.query("offline_doc_video", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case INDEX4:
                cursor = database.query("offline_question", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case INDEX1:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_feed", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case INDEX3:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_doc_video", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case INDEX5:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_question", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            // Any URI not registered in uriMatcher, including one under another authority, ends
            // here before a cursor exists, so the notification step below only runs for a cursor
            // built by one of the cases.
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // Set notification URI on the Cursor,
        // so we know what content URI the Cursor was created for.
        // If the data at this URI changes, then we know we need to update the Cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Insert new data into the provider with the given ContentValues.
     */

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // Each table requires its data column to be set

        final int match = uriMatcher.match(uri);
        // Each case either assigns this, returns null or throws, so a successful insert always
        // returns a row URI.
        Uri insertUri = null;
        // The writable database is opened before the URI is checked, so even an unsupported URI
        // opens it before the exception is thrown.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;
        // Only the three directory codes accept inserts; posting to a row URI such as
        // .../activity_feed_offline/5 falls to the default and throws.
        switch (match) {
            case INDEX0:
                // getAsString returns null both when feed_data is absent and when it was put as
                // null, so either case is rejected before anything is written.
                String guid = contentValues.getAsString("feed_data");
                if (guid == null) {
                    throw new IllegalArgumentException("feed requires data");
                }
                id = db.insert("offline_feed", null, contentValues);
                // SQLiteDatabase.insert reports failure as -1 rather than throwing; the method
                // then returns null without notifying observers, so callers must check for null.
                if (id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                    return null;
                }
                // Appends the new row id to the directory URI, e.g. id 7 gives
                // .../activity_feed_offline/7, which INDEX1 resolves back to this row for query,
                // update and delete.
                insertUri = ContentUris.withAppendedId(uri, id);
                // The notification goes to the directory URI the row was inserted under, not to
                // the new row URI.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case INDEX2:
                String doc_guid = contentValues.getAsString("doc_video_data");
                if (doc_guid == null) {
                    throw new IllegalArgumentException("timeline requires data");
                }
                id = db.insert("offline_doc_video", null, contentValues);
                if (id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                    return null;
                }
                insertUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case INDEX4:
                String que_guid = contentValues.getAsString("question_data");
                if (que_guid == null) {
                    throw new IllegalArgumentException("timeline requires data");
                }
                id = db.insert("offline_question", null, contentValues);
                if (id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                    return null;
                }
                insertUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
        return insertUri;
    }

    /**
     * Updates the data at the given selection and selection arguments, with the new ContentValues.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Row codes replace any caller-supplied selection with _id=? before delegating, so each
        // per-table helper receives the final filter; a directory code with a null selection
        // updates every row of its table.
        final int match = uriMatcher.match(uri);
        int rowsUpdated;
        switch (match) {
            case INDEX0:
                rowsUpdated = updateFeed(uri, values, selection, selectionArgs);
                break;
            case INDEX1:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsUpdated = updateFeed(uri, values, selection, selectionArgs);
                break;
            case INDEX2:
                rowsUpdated = updateDocVideo(uri, values, selection, selectionArgs);
                break;
            case INDEX3:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsUpdated = updateDocVideo(uri, values, selection, selectionArgs);
                break;
            case INDEX4:
                rowsUpdated = updateQuestion(uri, values, selection, selectionArgs);
                break;
            case INDEX5:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsUpdated = updateQuestion(uri, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }

        return rowsUpdated;
    }

    /**
     * Used by both the feed directory and row cases of update. A feed_data key mapped to null is
     * rejected, but leaving the key out is allowed, so partial updates work. An empty
     * ContentValues returns 0 without opening the database or notifying. The row count from
     * SQLiteDatabase.update decides whether observers are told, so an update that matches no rows
     * stays silent.
     */
    public final int updateFeed(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Check that the feed data is not null
        if (values.containsKey("feed_data")) {
            String name = values.getAsString("feed_data");
            if (name == null) {
                throw new IllegalArgumentException("offline feed requires data");
            }
        }

        if (values.size() == 0) {
            return 0;
        }

        // Otherwise, get writeable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int id = database.update("offline_feed", values, selection, selectionArgs);
        if (id != 0) {
            // Notify all listeners that the data at the given URI has changed
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return id;
    }

    /**
     * Same checks and flow as updateFeed, applied to doc_video_data and the offline_doc_video
     * table; the notification uses whichever URI was given to update, row or directory.
     */
    public final int updateDocVideo(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Check that the document/video data is not null
        if (values.containsKey("doc_video_data")) {
            String name = values.getAsString("doc_video_data");
            if (name == null) {
                throw new IllegalArgumentException("offline feed requires data");
            }
        }


        if (values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();

        int id = database.update("offline_doc_video", values, selection, selectionArgs);
        if (id != 0) {

            getContext().getContentResolver().notifyChange(uri, null);
        }

        return id;
    }

    /**
     * Same flow for question_data and offline_question: a missing key passes and only an explicit
     * null is refused.
     */
    public final int updateQuestion(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values.containsKey("question_data")) {
            String name = values.getAsString("question_data");
            if (name == null) {
                throw new IllegalArgumentException("offline feed requires data");
            }
        }


        if (values.size() == 0) {
            return 0;
        }


        SQLiteDatabase database = dbHelper.getWritableDatabase();

        int id = database.update("offline_question", values, selection, selectionArgs);
        if (id != 0) {

            getContext().getContentResolver().notifyChange(uri, null);
        }

        return id;
    }

    /**
     * The database is opened before the URI is matched, and there is no value check because
     * nothing is written.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Get writeable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        int rowsDeleted;
        final int match = uriMatcher.match(uri);
        switch (match) {
            case INDEX0:
                // A null selection deletes every row of offline_feed, since SQLiteDatabase.delete
                // treats a null where clause as all rows, and the return value is then the number
                // removed.
                rowsDeleted = database.delete("offline_feed", selection, selectionArgs);
                break;
            case INDEX1:
                // Row deletes ignore the caller's selection; an id that matches no row returns 0
                // and sends no notification.
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = database.delete("offline_feed", selection, selectionArgs);
                break;
            case INDEX2:
                rowsDeleted = database.delete("offline_doc_video", selection, selectionArgs);
                break;
            case INDEX3:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = database.delete("offline_doc_video", selection, selectionArgs);
                break;
            case INDEX4:
                rowsDeleted = database.delete("offline_question", selection, selectionArgs);
                break;
            case INDEX5:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = database.delete("offline_question", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // If 1 or more rows were deleted, then notify all listeners that the data at the
        // given URI has changed
        if (rowsDeleted != 0) {
            // Notifies on the URI that was passed in, so deleting .../activity_feed_offline/5
            // signals that row URI rather than the directory.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Return the number of rows deleted
        return rowsDeleted;
    }

    /**
     * Returns a directory or item MIME type per code, built from the URI path names rather than
     * the table names. An unknown URI throws IllegalStateException here, whereas the other entry
     * points throw IllegalArgumentException.
     */
    @Override
    public final String getType(Uri uri) {

        final int match = uriMatcher.match(uri);
        switch (match) {
            case INDEX0:
                return "vnd.android.cursor.dir/com.valmerix.class8activity_feed/activity_feed_offline";
            case INDEX1:
                return "vnd.android.cursor.item/com.valmerix.class8activity_feed/activity_feed_offline";
            case INDEX2:
                return "vnd.android.cursor.dir/com.valmerix.class8activity_feed/timeline_doc_video";
            case INDEX3:
                return "vnd.android.cursor.item/com.valmerix.class8activity_feed/timeline_doc_video";
            case INDEX4:
                return "vnd.android.cursor.dir/com.valmerix.class8activity_feed/timeline_question";
            case INDEX5:
                return "vnd.android.cursor.item/com.valmerix.class8activity_feed/timeline_question";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }
}
