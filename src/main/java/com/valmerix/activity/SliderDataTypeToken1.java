/*
 * A Gson type token that captures SliderData as the target type.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.SliderData;
import com.google.gson.reflect.TypeToken;

class SliderDataTypeToken1 extends TypeToken<SliderData> {
}
