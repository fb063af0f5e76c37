/*
 * Gives Gson the full generic type LinkedHashSet<String>, so a decoded set keeps its insertion
 * order.
 */
package com.valmerix.fragment

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashSet

class StringSetTypeToken : TypeToken<LinkedHashSet<String>>()
