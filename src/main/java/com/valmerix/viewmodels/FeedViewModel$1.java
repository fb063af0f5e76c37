/*
 * A Runnable that reads the feed_data JSON array from every row of the activity feed provider. It
 * joins the parsed FeedItem2 lists in cursor order and posts the combined list to the owning
 * FeedViewModel. A null cursor or zero rows posts null, and a null context does nothing at all. It
 * uses postValue, so it can run on any thread.
 */
package com.valmerix.viewmodels;

import android.content.Context;
import android.database.Cursor;

import com.valmerix.datamodels.FeedItem2;
import com.valmerix.sqlite.ActivityFeedContract;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class FeedViewModel$1 implements Runnable {
    public final Context context;
    public final FeedViewModel viewModel;

    @Override
    public void run() {
        String[] projection = new String[]{"_id", "feed_data"};
        Context context = this.context;
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(ActivityFeedContract.ActivityFeedOffline.CONTENT_URI, projection, null, null, null);
            try {
                if (cursor != null && cursor.getCount() >= 1) {
                    ArrayList<FeedItem2> list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // Each row holds a whole JSON array, so rows of 3 and 2 items give one
                        // list of 5.
                        list.addAll((ArrayList) new Gson().fromJson(cursor.getString(cursor.getColumnIndex("feed_data")), new FeedViewModel$1$1().getType()));
                    }
                    // postValue hands delivery to the main thread; if several posts arrive before
                    // delivery, observers see only the last one.
                    this.viewModel.feedItemsLiveData.postValue(list);
                } else {
                    this.viewModel.feedItemsLiveData.postValue(null);
                }
            } finally {
                if (cursor != null) {
                    // The finally block closes the cursor even when parsing throws.
                    cursor.close();
                }
            }
        }
    }


    public FeedViewModel$1(FeedViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
