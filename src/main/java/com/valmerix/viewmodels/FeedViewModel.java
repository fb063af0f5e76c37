/*
 * Exposes the feed as LiveData and fills it by posting a loading Runnable to a Handler the caller
 * supplies. The caller therefore chooses which thread runs the provider query.
 */
package com.valmerix.viewmodels;

import android.content.Context;
import android.os.Handler;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.FeedItem2;

import java.util.ArrayList;

public final class FeedViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableLiveData<ArrayList<FeedItem2>> feedItemsLiveData = new MutableLiveData<>();

    public FeedViewModel(Application application) {
        super(application);
    }

    /**
     * Returns at once, with the result arriving later on feedItemsLiveData; each call queues
     * another full reload.
     */
    public void getFeedItemsAsync(Handler handler, Context context) {
        handler.post(new FeedViewModel$1(this, context));
    }
}
