package com.valmerix.viewmodels;

import android.app.Application;

import androidx.lifecycle.u;

import com.valmerix.datamodels.FeedItem2;

import java.util.ArrayList;

/**
 * Application-scoped model whose feed list is filled in the background by FeedViewModel$1.
 */
public final class FeedViewModel extends androidx.lifecycle.b {
    public final u<ArrayList<FeedItem2>> feedItemsLiveData = new u<>();

    public FeedViewModel(Application application) {
        super(application);
    }
}
