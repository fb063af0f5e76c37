package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ActivityFeedContract {

  static final String AUTHORITY = "com.valmerix.class8activity_feed";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  public static final class ActivityFeedOffline implements BaseColumns {
    public static final String TABLE_NAME = "activity_feed_offline";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ActivityFeedContract.CONTENT_URI, TABLE_NAME);
  }

  public static final class TimelineDocVideo implements BaseColumns {
    public static final String TABLE_NAME = "timeline_doc_video";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ActivityFeedContract.CONTENT_URI, TABLE_NAME);
  }

  public static final class TimelineQuestion implements BaseColumns {
    public static final String TABLE_NAME = "timeline_question";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ActivityFeedContract.CONTENT_URI, TABLE_NAME);
  }
}
