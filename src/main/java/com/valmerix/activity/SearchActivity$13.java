/*
 * Subclasses TypeToken so the generic type ArrayList<String> survives erasure for Gson to parse
 * string lists.
 */
package com.valmerix.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SearchActivity$13 extends TypeToken<ArrayList<String>> {
   public SearchActivity$13() {
   }
}
