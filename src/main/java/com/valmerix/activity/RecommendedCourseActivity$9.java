/*
 * Subclasses Gson's TypeToken so UserAnalyticsCounts can be read back as a reflected Type.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserAnalyticsCounts;
import com.google.gson.reflect.TypeToken;

class RecommendedCourseActivity$9 extends TypeToken<UserAnalyticsCounts> {
    public RecommendedCourseActivity$9() {
    }
}
