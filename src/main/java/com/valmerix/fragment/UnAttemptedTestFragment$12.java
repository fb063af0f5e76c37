/*
 * Gson type token for WeakTopics, used to parse the cached weak-topic JSON.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.WeakTopics;
import com.google.gson.reflect.TypeToken;

class UnAttemptedTestFragment$12 extends TypeToken<WeakTopics> {
    public UnAttemptedTestFragment$12() {
    }
}
