/*
 * Holds the generic type ArrayList<FeedItem2?>? so Gson can deserialize lists.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.FeedItem2
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class FeedItemListTypeToken : TypeToken<ArrayList<FeedItem2?>?>()
