/*
 * A Gson type token that captures UserProfile2 as the type to deserialize.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.google.gson.reflect.TypeToken;

class UserProfileTypeToken extends TypeToken<UserProfile2> {
}
