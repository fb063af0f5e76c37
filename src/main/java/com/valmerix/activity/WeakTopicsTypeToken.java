package com.valmerix.activity;

import com.valmerix.datamodels.WeakTopics;
import com.google.gson.reflect.TypeToken;

// Gson type token for WeakTopics
class WeakTopicsTypeToken extends TypeToken<WeakTopics> {
}
