/*
 * Supplies Gson with the UserProfile2 type that getUserData parses stored JSON into.
 */
package com.valmerix.util;

import com.google.gson.reflect.TypeToken;
import com.valmerix.datamodels.UserProfile2;

public final class UserCacheManager$userData$1 extends TypeToken<UserProfile2> {
}
