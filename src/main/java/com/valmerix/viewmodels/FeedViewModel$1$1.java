/*
 * A Gson type token for ArrayList<FeedItem2>, which keeps the list's element type that erasure
 * would otherwise drop.
 */
package com.valmerix.viewmodels;

import com.valmerix.datamodels.FeedItem2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FeedViewModel$1$1 extends TypeToken<ArrayList<FeedItem2>> {
    public FeedViewModel$1$1() {
    }
}
