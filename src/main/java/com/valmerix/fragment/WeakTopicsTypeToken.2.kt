/*
 * Gives Gson the WeakTopics type through a TypeToken subclass.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.WeakTopics
import com.google.gson.reflect.TypeToken

internal class WeakTopicsTypeToken : TypeToken<WeakTopics>()
