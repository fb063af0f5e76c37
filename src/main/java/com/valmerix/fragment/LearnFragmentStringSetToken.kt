/*
 * This subclass keeps LinkedHashSet<String> past erasure so Gson can rebuild an ordered string
 * set.
 */
package com.valmerix.fragment

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashSet

class LearnFragmentStringSetToken : TypeToken<LinkedHashSet<String>>()
