/*
 * Builds content URIs for three offline content-page tables from one shared base URI. Two of the
 * nested classes also inherit the _ID and _COUNT column names from BaseColumns. The discuss class
 * declares only its table name and URI.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ContentPageContract {

  static final String AUTHORITY = "com.valmerix.class8content_page";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  public static final class ContentPageOffline implements BaseColumns {
    public static final String TABLE_NAME = "content_page_offline";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ContentPageContract.CONTENT_URI, TABLE_NAME);
  }

  public static final class DiscussOffline {
    public static final String TABLE_NAME = "discuss_offline";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ContentPageContract.CONTENT_URI, TABLE_NAME);
  }

  public static final class QuestionsOffline implements BaseColumns {
    public static final String TABLE_NAME = "questions_offline";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ContentPageContract.CONTENT_URI, TABLE_NAME);
  }
}
