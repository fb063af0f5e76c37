/*
 * Gson type token that keeps the ArrayList<ContentPageList> element type past erasure for
 * deserialization.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.contentPage.ContentPageList;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ContentPageListTypeToken extends TypeToken<ArrayList<ContentPageList>> {
    public ContentPageListTypeToken() {}
}
