/*
 * Loads saved content pages from a content provider during construction and publishes them through
 * LiveData. With a non-empty contentId it reads the single row at CONTENT_URI/contentId. It parses
 * that row's JSON into a ContentItem3, overlays the saved scroll position and web text selections,
 * and sets pageLiveData. With an empty or null id it parses every row's content_page_data and sets
 * pagesLiveData. It uses setValue, so it must be constructed on the main thread, and if the
 * activity reference is already cleared no query runs and neither holder is set.
 */
package com.valmerix.viewmodels;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ContentItem3;
import com.valmerix.sqlite.ContentPageContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ContentPageViewModel extends ViewModel {
    public final MutableLiveData<ContentItem3> pageLiveData;
    public final MutableLiveData<ArrayList<ContentItem3>> pagesLiveData;

    public ContentPageViewModel(Activity activity, String contentId) {
        Reference reference = new WeakReference<>(activity);
        pageLiveData = new MutableLiveData<>();
        pagesLiveData = new MutableLiveData<>();
        if (!TextUtils.isEmpty(contentId)) {
            try {
                // CONTENT_URI is a static field, so reaching it through a null-typed expression
                // resolves at compile time and does not throw.
                Uri uri = Uri.withAppendedPath(((ContentPageContract.ContentPageOffline) null).CONTENT_URI, contentId);
                // The columns at positions 3, 4 and 5 are read by index below, so this order must
                // be kept.
                String[] projection = new String[]{"_id", "content_id", "content_page_data", "content_scroll_position", "doc_selected_web_text", "doc_deselected_web_text"};
                if (reference.get() != null) {
                    Cursor cursor = ((Activity) reference.get()).getContentResolver().query(uri, projection, null, null, null);
                    try {
                    if (cursor != null && cursor.getCount() != 0) {
                        if (cursor.moveToFirst()) {
                            String contentPageDataLocal = cursor.getString(cursor.getColumnIndex("content_page_data"));
                            // Gson returns null for a null column value; the setter call below
                            // then throws, and the outer catch turns that into a null page.
                            ContentItem3 contentData = (ContentItem3) new Gson().fromJson(contentPageDataLocal, new TypeToken<ContentItem3>() {
                            }.getType());
                            // The scroll position and text selections come from their own columns
                            // and are applied after parsing, so they override any matching values
                            // in the JSON.
                            contentData.setScrollPosition(cursor.getInt(3));
                            contentData.setSelectedWebText(cursor.getString(4));
                            contentData.setDeSelectedWebText(cursor.getString(5));
                            pageLiveData.setValue(contentData);
                        } else {
                            pageLiveData.setValue(null);
                        }
                    } else {
                        pageLiveData.setValue(null);
                    }
                    } finally {
                        // The finally block closes the cursor before the outer catch runs, so a
                        // parse failure still releases it.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in the query, the parse or the setters ends here and publishes null,
                // so observers see either a page or null.
                e.printStackTrace();
                pageLiveData.setValue(null);
            }
        } else {
            // The base URI is queried with no selection, so every row the provider returns is
            // parsed into the list.
            Uri uri = ((ContentPageContract.ContentPageOffline) null).CONTENT_URI;
            String[] projection = new String[]{"content_page_data"};
            if (reference.get() != null) {
                // This query is outside any try, so a provider exception here leaves the
                // constructor; only the parsing below is caught.
                Cursor cursor = ((Activity) reference.get()).getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    if (cursor.getCount() != 0) {
                        try {
                            // The local list has the same name as the field, so inside this block
                            // the field is reached through this.pagesLiveData.
                            ArrayList<ContentItem3> pagesLiveData = new ArrayList<>();
                            // moveToNext starts from position -1, so the first call lands on row 0
                            // and no moveToFirst is needed.
                            while (cursor.moveToNext()) {
                                String contentPageDataLocal = cursor.getString(0);
                                pagesLiveData.add((ContentItem3) new Gson().fromJson(contentPageDataLocal, new TypeToken<ContentItem3>() {
                                }.getType()));
                            }
                            if (pagesLiveData.size() != 0) {
                                this.pagesLiveData.setValue(pagesLiveData);
                            } else {
                                this.pagesLiveData.setValue(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.pagesLiveData.setValue(null);
                        } finally {
                            cursor.close();
                        }
                    } else {
                        // The local list is out of scope here, so pagesLiveData refers to the
                        // field.
                        pagesLiveData.setValue(null);
                    }
                } else {
                    pagesLiveData.setValue(null);
                }
            }
        }
    }
}
