/*
 * Gson type token that preserves ArrayList<Question> as the full generic type for deserialization.
 */
package com.valmerix.activity;

import com.google.gson.reflect.TypeToken;

import com.valmerix.datamodels.Question;

import java.util.ArrayList;

class QuestionListTypeToken extends TypeToken<ArrayList<Question>> {
    public QuestionListTypeToken() {}
}
