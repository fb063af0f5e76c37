/*
 * Second Gson type token for ArrayList<Question>, of the same type as QuestionListTypeToken.
 */
package com.valmerix.activity;

import com.google.gson.reflect.TypeToken;

import com.valmerix.datamodels.Question;

import java.util.ArrayList;

class QuestionListTypeTokenAlt extends TypeToken<ArrayList<Question>> {
    public QuestionListTypeTokenAlt() {}
}
