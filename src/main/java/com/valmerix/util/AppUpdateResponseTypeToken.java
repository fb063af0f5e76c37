/*
 * Gives Gson the full generic type AppUpdateResponse, so a JSON payload can be read into that
 * class.
 */
package com.valmerix.util;

import com.valmerix.datamodels.AppUpdateResponse;
import com.google.gson.reflect.TypeToken;

public final class AppUpdateResponseTypeToken extends TypeToken<AppUpdateResponse> {
}
