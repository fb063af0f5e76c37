/*
 * Gson type token keeping ArrayList<String> as the generic type.
 */
package com.valmerix.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
