/*
 * Captures the generic type ArrayList<Category> at runtime, letting Gson deserialize JSON arrays
 * into Category lists.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Category;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class JoinNewCourseActivity$13 extends TypeToken<ArrayList<Category>> {
    public JoinNewCourseActivity$13() {
    }
}
