package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

/**
 * {@link ContentPageProvider} is a content provider that stores content pages, discussion lists
 * and question lists offline. It serves as a local repository for that data.
 */
public class ContentPageProvider extends ContentProvider {
    // Member variable for a ContentPageDbHelper that's initialized in the onCreate() method
    public ContentPageDbHelper dbHelper;

    /**
     * Directory of offline content pages
     */
    public static final int Content_page = 200;

    /**
     * A single content page by content id
     */
    public static final int Content_page_guid = 201;

    /**
     * Directory of offline discussion lists
     */
    public static final int Discuss_ = 400;

    /**
     * A single discussion list by list name
     */
    public static final int Question_ = 402;

    /**
     * A single content page by row id
     */
    public static final int CONTENT_PAGE_ID = 202;

    /**
     * Directory of offline question posts
     */
    public static final int QUESTION_LIST = 600;

    /**
     * A single question post by post id
     */
    public static final int QUESTION_LIST_ID = 601;

    // UriMatcher object to match a context URI to a corresponding code
    public static final UriMatcher uriMatcher;

    static {
        // Initialize the UriMatcher
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Add URIs
        uriMatcher.addURI("com.valmerix.class8content_page", "content_page_offline", Content_page);
        uriMatcher.addURI("com.valmerix.class8content_page", "content_page_offline" + "/*", Content_page_guid);
        // CONTENT_PAGE_ID is reachable only if no earlier pattern at this level has already
        // claimed the segment.
        uriMatcher.addURI("com.valmerix.class8content_page", "content_page_offline" + "/#", CONTENT_PAGE_ID);
        uriMatcher.addURI("com.valmerix.class8content_page", "discuss_offline", Discuss_);
        uriMatcher.addURI("com.valmerix.class8content_page", "discuss_offline" + "/*", Question_);
        uriMatcher.addURI("com.valmerix.class8content_page", "questions_offline", QUESTION_LIST);
        // questions_offline item URIs are keyed on post_id, taken as raw text from the last path
        // segment.
        uriMatcher.addURI("com.valmerix.class8content_page", "questions_offline" + "/*", QUESTION_LIST_ID);

    }

    /**
     * Builds the helper only; the database file opens lazily on first access.
     */
    @Override
    public final boolean onCreate() {
        // Logged at error level under the "appstart" tag, so this line shows in filtered logs on
        // every provider start.
        Log.e("appstart", " ContentPageDbHelper");
        dbHelper = new ContentPageDbHelper(getContext());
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

        // Every case assigns the cursor or throws before it is used.
        Cursor cursor;
        int match = uriMatcher.match(uri);
        switch (match) {
            case Discuss_:
                cursor = database.query("offline_discuss_list",
                        projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case Content_page:
                cursor = database.query("offline_content", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case QUESTION_LIST:
                cursor = database.query("offline_question_list",
                        projection, selection, selectionArgs, null, null, sortOrder);
                break;
            // Item cases pass the last path segment as the bound argument rather than parsing it,
            // so text keys such as list_name and content_id work. The caller's selection and
            // selectionArgs are ignored for these cases.
            case CONTENT_PAGE_ID:
                cursor = database.query("offline_content",
                        projection, "_id"+"=?",
                        new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            // For example, content_page_offline/abc123 queries offline_content with "content_id=?"
            // and ["abc123"].
            case Content_page_guid:
                cursor = database.query("offline_content",
                        projection, "content_id" +"=?",
                        new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            // The list name comes straight from the URI. Characters it contains must be
            // URI-encoded by the caller and are decoded by getLastPathSegment.
            case Question_:
                cursor = database.query("offline_discuss_list",
                        projection, "list_name" + "=?",
                        new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            case QUESTION_LIST_ID:
                cursor = database.query("offline_question_list",
                        projection, "post_id"+"=?",
                        new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // Set notification URI on the Cursor,
        // so we know what content URI the Cursor was created for.
        // If the data at this URI changes, then we know we need to update the Cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        // The caller owns the cursor and must close it.
        return cursor;
    }

    /**
     * Insert new data into the provider with the given ContentValues.
     */

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // Each table requires its key and data columns to be set
        final int match = uriMatcher.match(uri);
        // insertUri stays null unless an insert succeeds.
        Uri insertUri = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;

        // Only the three directory URIs accept inserts. Item URIs throw IllegalArgumentException.
        switch (match) {
            case Content_page:
                // Both the key column and the data column are required. Missing and explicitly
                // null values are treated alike.
                String contentId = contentValues.getAsString("content_id");
                String pageData = contentValues.getAsString("content_page_data");
                // This logs at error level on every content-page insert, using the match code in
                // the tag, for example "deeplink200".
                Log.e("deeplink" + match, "_____");
                if (contentId == null) {
                    throw new IllegalArgumentException("Content requires a content id");
                }
                if (pageData == null) {
                    throw new IllegalArgumentException("Content requires data");
                }
                id = db.insert("offline_content", null, contentValues);
                // A -1 result means the insert failed without throwing; the caller receives null.
                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }
                // The returned URI appends the content_id, matching how Content_page_guid looks
                // the row up.
                insertUri = Uri.withAppendedPath(uri, contentId);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            // Requires both post_id and post_data before inserting.
            case QUESTION_LIST:
                String question = contentValues.getAsString("post_id");
                String question_data = contentValues.getAsString("post_data");
                if (question == null) {
                    throw new IllegalArgumentException("Question requires a post id.");
                }
                if (question_data == null) {
                    throw new IllegalArgumentException("Question requires post data");
                }
                id = db.insert("offline_question_list",
                        null, contentValues);
                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }
                // The returned URI appends the post_id to questions_offline, matching how item
                // URIs for this table are looked up.
                insertUri = Uri.withAppendedPath(uri, question);
                getContext().getContentResolver().notifyChange(uri, null);
                break;

            case Discuss_:
                // Requires both list_name and list_data before inserting.
                String discuss = contentValues.getAsString("list_name");
                String discuss_data = contentValues.getAsString("list_data");
                if (discuss == null) {
                    throw new IllegalArgumentException("Content requires a guid");
                }
                if (discuss_data == null) {
                    throw new IllegalArgumentException("Content requires this field");
                }
                id = db.insert("offline_discuss_list", null, contentValues);
                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }
                // The returned URI appends the list_name to discuss_offline, matching how item
                // URIs for this table are looked up.
                insertUri = Uri.withAppendedPath(uri, discuss);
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
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Item URIs replace the caller's selection with a key filter on the last path segment.
        // Directory URIs keep the caller's selection, and a null selection updates every row in
        // the table.
        final int match = uriMatcher.match(uri);
        int rowsUpdated;
        switch (match) {

            case Content_page:
                rowsUpdated = updateContent(uri, contentValues, selection, selectionArgs);
                break;
            case Content_page_guid:
                // Key updates by content_id; for example, content_page_offline/abc123 updates rows
                // where content_id is "abc123".
                rowsUpdated = updateContent(uri, contentValues, "content_id" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;
            case CONTENT_PAGE_ID:
                rowsUpdated = updateContent(uri, contentValues, "_id" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;
            case Question_:
                rowsUpdated = updateDiscussList(uri, contentValues, "list_name" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;
            case Discuss_:
                rowsUpdated = updateDiscussList(uri, contentValues, selection, selectionArgs);
                break;
            case QUESTION_LIST_ID:
                rowsUpdated = updateQuestionList(uri, contentValues, "post_id" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;
            case QUESTION_LIST:
                rowsUpdated = updateQuestionList(uri, contentValues, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }

        return rowsUpdated;
    }

    /**
     * Shared by all content-page update paths. Key and data columns may be omitted, but neither
     * may be set to null.
     */
    public final int updateContent(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Check that the content id is not null
        if (values.containsKey("content_id")) {
            String name = values.getAsString("content_id");
            if (name == null) {
                throw new IllegalArgumentException("Content requires a guid");
            }
        }
        if (values.containsKey("content_page_data")) {
            String name = values.getAsString("content_page_data");
            if (name == null) {
                throw new IllegalArgumentException("Content requires this field");
            }
        }

        // An empty value set returns 0 before the database is opened, because
        // SQLiteDatabase.update rejects empty values.
        if (values.size() == 0) {
            return 0;
        }

        // Otherwise, get writeable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        int id = database.update("offline_content", values, selection, selectionArgs);
        // Observers are notified only when a row actually changed.
        if (id != 0) {
            // Notify all listeners that the data at the given URI has changed
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return id;
    }

    /**
     * Shared by the discussion-list update paths. list_name and list_data may be omitted but not
     * nulled.
     */
    public final int updateDiscussList(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Check that the list name is not null
        if (values.containsKey("list_name")) {
            String name = values.getAsString("list_name");
            if (name == null) {
                throw new IllegalArgumentException("list requires a name");
            }
        }
        if (values.containsKey("list_data")) {
            String name = values.getAsString("list_data");
            if (name == null) {
                throw new IllegalArgumentException("list requires data");
            }
        }
        // An empty value set returns 0 without touching the database.
        if (values.size() == 0) {
            return 0;
        }

        // Otherwise, get writeable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int id = database.update("offline_discuss_list", values, selection, selectionArgs);
        if (id != 0) {
            // Notify all listeners that the data at the given URI has changed
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return id;
    }

    /**
     * Shared by the question-list update paths. post_id and post_data may be omitted but not
     * nulled.
     */
    public final int updateQuestionList(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values.containsKey("post_id")) {
            String name = values.getAsString("post_id");
            if (name == null) {
                throw new IllegalArgumentException("question requires a post id");
            }
        }
        if (values.containsKey("post_data")) {
            String name = values.getAsString("post_data");
            if (name == null) {
                throw new IllegalArgumentException("question requires post data");
            }
        }
        // An empty value set returns 0 without touching the database.
        if (values.size() == 0) {
            return 0;
        }


        SQLiteDatabase database = dbHelper.getWritableDatabase();


        int id = database.update("offline_question_list", values, selection, selectionArgs);
        // Here the notification also requires a non-null context.
        if (id != 0 && getContext() != null) {

            getContext().getContentResolver().notifyChange(uri, null);
        }

        return id;
    }

    /**
     * A directory URI with a null selection deletes the whole table. Item URIs delete by their
     * text key from the last path segment.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Get writeable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        int rowsDeleted;
        final int match = uriMatcher.match(uri);
        switch (match) {
            case Content_page:
                rowsDeleted = database.delete("offline_content", selection, selectionArgs);
                break;
            case CONTENT_PAGE_ID:
                selection = "_id" + "=?";
                // The caller's selectionArgs are discarded and replaced by the URI segment.
                rowsDeleted = database.delete("offline_content", selection, new String[]{uri.getLastPathSegment()});
                break;
            case Content_page_guid:
                selection = "content_id" + "=?";
                rowsDeleted = database.delete("offline_content", selection, new String[]{uri.getLastPathSegment()});
                break;
            case Discuss_:
                rowsDeleted = database.delete("offline_discuss_list", selection, selectionArgs);
                break;
            case Question_:
                selection = "list_name" + "=?";
                rowsDeleted = database.delete("offline_discuss_list", selection, new String[]{uri.getLastPathSegment()});
                break;
            case QUESTION_LIST:
                rowsDeleted = database.delete("offline_question_list", selection, selectionArgs);
                break;
            case QUESTION_LIST_ID:
                selection = "post_id" + "=?";
                rowsDeleted = database.delete("offline_question_list", selection, new String[]{uri.getLastPathSegment()});
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // If 1 or more rows were deleted, then notify all listeners that the data at the
        // given URI has changed
        if (rowsDeleted != 0) {
            // The notification goes only to the URI as requested, and only when rows were removed.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Return the number of rows deleted
        return rowsDeleted;
    }

    /**
     * The content page types share one dir and one item MIME type. Discussion lists and question
     * posts also share a pair, both labelled discuss_offline.
     */
    @Override
    public final String getType(Uri uri) {

        final int match = uriMatcher.match(uri);
        switch (match) {
            case Content_page:
                return "vnd.android.cursor.dir/com.valmerix.class8content_page/content_page_offline";
            case Content_page_guid:
            case CONTENT_PAGE_ID:
                return "vnd.android.cursor.item/com.valmerix.class8content_page/content_page_offline";
            case Discuss_:
            case QUESTION_LIST:
                return "vnd.android.cursor.dir/com.valmerix.class8content_page/discuss_offline";
            case Question_:
            case QUESTION_LIST_ID:
                return "vnd.android.cursor.item/com.valmerix.class8content_page/discuss_offline";
            // Unmatched URIs throw IllegalStateException rather than returning null.
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }
}
