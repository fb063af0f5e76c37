/*
 * Gives Gson the WeakTopics type through a TypeToken subclass, for calls that take a Type.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.WeakTopics
import com.google.gson.reflect.TypeToken

class WeakTopicsTypeToken : TypeToken<WeakTopics>()
