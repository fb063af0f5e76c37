/*
 * Carries the WeakTopics type to Gson, so the cached weak-topics JSON can be parsed.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.WeakTopics;
import com.google.gson.reflect.TypeToken;

class WeakTopicsTypeToken extends TypeToken<WeakTopics> {
    public WeakTopicsTypeToken() {
    }
}
