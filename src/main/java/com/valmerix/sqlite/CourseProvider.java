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
 * Serves a single courses table under the authority com.valmerix.class8. It has a directory URI and
 * a single-course URI keyed on course_id.
 */
public class CourseProvider extends ContentProvider {
    // Member variable for a CourseDbHelper that's initialized in the onCreate() method
    public CourseDbHelper dbHelper;

    /**
     *  directory for courses
     */
    public static final int INDEX0=100;

    /**
     * A single course by course id
     */
    public static final int INDEX1=101;

    // UriMatcher object to match a context URI to a corresponding code
    public static final UriMatcher uriMatcher;
    /**
     * The matcher is built once per class load and shared by every instance.
     */
    static
    {
        // Initialize the UriMatcher
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Add URIs
        uriMatcher.addURI("com.valmerix.class8", "courses", INDEX0);
        uriMatcher.addURI("com.valmerix.class8", "courses"+"/*",
                INDEX1);
    }

    /**
     * Only the helper is created here; the database opens lazily on first access.
     */
    @Override
    public final boolean onCreate() {
        // Logged at error level under the "appstart" tag, so this line shows in filtered logs on
        // every provider start.
        Log.e("appstart", " CourseDbHelper");
        dbHelper = new CourseDbHelper(getContext());
        return true;
    }

    /**
     * Perform the query for the given URI with the given parameters.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder)
    {
        // Get read-able database
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        // Every case assigns the cursor or throws.
        Cursor cursor;
        int match=uriMatcher.match(uri);
        switch (match)
        {
            case INDEX0:
                cursor = database.query("courses", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case INDEX1:
                // An item URI filters on course_id, not on _id. For example, courses/55 becomes
                // "course_id=?" with ["55"], and the caller's own selection is ignored.
                selection= "course_id"+"=?";
                selectionArgs=new String[]{uri.getLastPathSegment()};
                cursor = database.query("courses", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI "+uri);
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
    public final Uri insert(Uri uri, ContentValues contentValues)
    {
        // A course requires its id, data string and date

        final int match=uriMatcher.match(uri);
        // Every path either assigns insertUri or leaves the method early.
        Uri insertUri;
        long id;
        switch (match)
        {
            // course_id, course_string and course_date are all required. The writable database is
            // opened only after all three are checked.
            case INDEX0:
                String  course_id = contentValues.getAsString("course_id");
                String course_string=contentValues.getAsString("course_string");
                String course_date=contentValues.getAsString("course_date");
                if (course_id == null) {
                    throw new IllegalArgumentException("Course requires a course id");
                }
                if (course_string == null) {
                    throw new IllegalArgumentException("Course requires data string");
                }
                if (course_date == null) {
                    throw new IllegalArgumentException("Course requires a date");
                }
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                id = db.insert("courses", null, contentValues);
                // Insert failure returns -1 rather than throwing; the caller gets null.
                if (id == -1) {
                    Log.e("CourseProvider", "Failed to insert row for " + uri);
                    return null;
                }
                // The returned URI appends the course id, since item URIs are resolved by
                // course_id.
                insertUri = Uri.withAppendedPath(uri, course_id);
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
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // Directory URIs keep the caller's selection, and a null selection updates all courses.
        // Item URIs force a course_id filter.
        final int match=uriMatcher.match(uri);
        int rowsUpdated;
        switch (match)
        {

            case INDEX0:
                rowsUpdated=updateCourse(uri,values,selection,selectionArgs);
                break;
            case INDEX1:
                selection= "course_id"+"=?";
                selectionArgs=new String[]{uri.getLastPathSegment()};
                rowsUpdated=updateCourse(uri,values,selection,selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }

        return rowsUpdated;
    }


    /**
     * Any of the three course columns may be left out of an update, but none may be set to null.
     */
    public final int updateCourse(Uri uri, ContentValues values,String selection, String[] selectionArgs)
    {
        // Check that the course id is not null
        if (values.containsKey("course_id")){
        String name=values.getAsString("course_id");
            if(name==null){
                throw new IllegalArgumentException("Course requires a course id");
            }
        }
        if (values.containsKey("course_string")) {
            String name=values.getAsString("course_string");
            if (name == null){
                throw new IllegalArgumentException("Course requires data string");
            }
        }
        if (values.containsKey("course_date")){
            String name=values.getAsString("course_date");
            if (name==null) {
                throw new IllegalArgumentException("Course requires a date");
            }
        }

        // An empty value set returns 0 before the database opens, because SQLiteDatabase.update
        // rejects empty values.
        if (values.size() == 0) {
            return 0;
        }

        // Otherwise, get writeable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Returns the number of database rows affected by the update statement
        int id=database.update("courses",values,selection,selectionArgs);
        // Observers are notified only when at least one row changed.
        if(id!=0){
            // Notify all listeners that the data at the given URI has changed
            getContext().getContentResolver().notifyChange(uri, null);}

        return id;
    }

    /**
     * A directory URI with a null selection deletes every course. An item URI deletes by the
     * parsed course_id.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Get writeable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        int rowsDeleted;
        final int match=uriMatcher.match(uri);
        switch (match)
        {
            case INDEX0:
                rowsDeleted=database.delete("courses", selection, selectionArgs);
                break;
            case INDEX1:
                selection="course_id"+"=?";
                selectionArgs=new String[]{uri.getLastPathSegment()};
                rowsDeleted=database.delete("courses", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // If 1 or more rows were deleted, then notify all listeners that the data at the
        // given URI has changed
        if (rowsDeleted != 0)
        {
            // The URI as requested is notified, and only after rows were removed.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Return the number of rows deleted
        return rowsDeleted;
    }

    /**
     * Unknown URIs throw IllegalStateException here instead of returning null.
     */
    @Override
    public final String getType(Uri uri)
    {

        final int match=uriMatcher.match(uri);
        switch (match)
        {
            case INDEX0:
                return "vnd.android.cursor.dir/com.valmerix.class8/courses";
            case INDEX1:
                return "vnd.android.cursor.item/com.valmerix.class8/courses";
            default:
                throw new IllegalStateException("Unknown URI "+uri+ " with match " + match);
        }
    }
}
