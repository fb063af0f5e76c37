package com.valmerix.Course

import com.valmerix.datamodels.Question
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type ArrayList<Question> so Gson can read a JSON array into a list of
 * Question.
 */
class ContentTypeToken : TypeToken<ArrayList<Question>>()
