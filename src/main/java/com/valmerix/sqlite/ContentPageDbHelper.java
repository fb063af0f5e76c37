package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for ContentPageProvider: content pages with their reading state, named lists and
 * question posts, each stored as a JSON string under its key. Row ids only grow, so the callers
 * can bound a table by MAX(_id) - MIN(_id).
 */
public final class ContentPageDbHelper extends SQLiteOpenHelper {

  public ContentPageDbHelper(Context context) {
    super(context, "content_page.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE offline_content ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "content_id TEXT NOT NULL, "
            + "content_page_data TEXT NOT NULL, "
            + "content_scroll_position INTEGER DEFAULT 0, "
            + "doc_selected_web_text TEXT, "
            + "doc_deselected_web_text TEXT);");
    db.execSQL("CREATE TABLE offline_discuss_list ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "list_name TEXT NOT NULL, "
            + "list_data TEXT NOT NULL);");
    db.execSQL("CREATE TABLE offline_question_list ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "post_id TEXT NOT NULL, "
            + "post_data TEXT NOT NULL);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS offline_content");
    db.execSQL("DROP TABLE IF EXISTS offline_discuss_list");
    db.execSQL("DROP TABLE IF EXISTS offline_question_list");
    onCreate(db);
  }
}
