/*
 * Gson type token that captures the WeakTopics type for JSON parsing.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.WeakTopics;
import com.google.gson.reflect.TypeToken;

class WeakTopicsTypeToken extends TypeToken<WeakTopics> {
}
