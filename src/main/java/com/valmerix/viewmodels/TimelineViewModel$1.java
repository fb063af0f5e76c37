package com.valmerix.viewmodels;

import com.valmerix.datamodels.FeedItem2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A Gson type token describing ArrayList<FeedItem2>, which keeps the element type that erasure
 * would drop.
 */
class TimelineViewModel$1 extends TypeToken<ArrayList<FeedItem2>> {
    TimelineViewModel$1() {
    }
}
