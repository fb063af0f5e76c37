package com.valmerix.viewmodels;

import com.valmerix.datamodels.FeedItem2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A Gson type token for ArrayList<FeedItem2>, used by loadQuestions to parse each question_data
 * array.
 */
class TimelineViewModel$2 extends TypeToken<ArrayList<FeedItem2>> {
    public TimelineViewModel$2() {
    }
}
