package com.valmerix.viewmodels;

import com.valmerix.datamodels.ForumPost;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A Gson type token for ArrayList<ForumPost>, which keeps the element type for parsing post_data.
 */
class QuestionViewModel$1 extends TypeToken<ArrayList<ForumPost>> {
    public QuestionViewModel$1() {
    }
}
