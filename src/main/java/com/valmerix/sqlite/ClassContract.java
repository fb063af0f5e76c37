/*
 * Defines the content URI for the courses table: the authority makes the base URI, and the nested
 * class appends the table name to it as one path segment.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ClassContract {

  static final String AUTHORITY = "com.valmerix.class8";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  public static final class Courses implements BaseColumns {
    public static final String TABLE_NAME = "courses";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ClassContract.CONTENT_URI, TABLE_NAME);
  }
}
