/*
 * Second Gson type token for ArrayList<String>, same type as StringListTypeToken.
 */
package com.valmerix.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeTokenAlt extends TypeToken<ArrayList<String>> {
    public StringListTypeTokenAlt() {}
}
