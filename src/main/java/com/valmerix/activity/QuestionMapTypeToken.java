/*
 * Gson type token for HashMap<String, Question>, keeping key and value types for deserialization.
 */
package com.valmerix.activity;

import com.google.gson.reflect.TypeToken;

import com.valmerix.datamodels.Question;

import java.util.HashMap;

class QuestionMapTypeToken extends TypeToken<HashMap<String, Question>> {
    public QuestionMapTypeToken() {}
}
