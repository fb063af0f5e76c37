/*
 * Reads and writes the signed-in user's profile and token in one private SharedPreferences file.
 * saveUser stores the profile as Gson JSON under one key and copies its token under another. Every
 * profile query goes through getUserData, which re-reads and re-parses that JSON on each call, so
 * nothing is cached in memory and each call sees the latest save. The many same-typed getters,
 * setters and clear methods delegate to these few. Login state depends only on the separately kept
 * token.
 */
package com.valmerix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmerix.datamodels.UserProfile2;

/**
 * The signed-in user's profile and session token, kept as JSON in the app's user-data preferences
 * (the same store that UserDataProvider serves to other processes).
 */
public class UserCacheManager {
    private static final String PREFS_NAME = "com.valmerix.class8user_data";
    private static final String USER_DATA_KEY = "prefs_user_data";
    /**
     * Despite being public and lower-case, this is the preference key the token is stored under,
     * not a token value; getToken and saveUser both use it.
     */
    public static final String token = "token";

    /**
     * Public, so callers can read or edit the store directly around the JSON and token rules
     * below; getCache returns this same instance.
     */
    public final SharedPreferences preferences;

    public UserCacheManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public SharedPreferences getCache() {
        return preferences;
    }

    public String getToken() {
        return get(token);
    }

    public String token() {
        return getToken();
    }

    public String getUserToken() {
        return getToken();
    }

    public String getApiToken() {
        return getToken();
    }

    public String getSessionKey() {
        return getToken();
    }

    public UserProfile2 getUserData() {
        // A missing key yields the empty default, which TextUtils.isEmpty turns into null before
        // Gson runs, so a fresh install returns null instead of a parse attempt.
        String json = preferences.getString(USER_DATA_KEY, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, new UserCacheManager$userData$1().getType());
    }

    public UserProfile2 getUserProfile() {
        return getUserData();
    }

    public UserProfile2 userProfile() {
        return getUserData();
    }

    public UserProfile2 getUser() {
        return getUserData();
    }

    public UserProfile2 getUserInfo() {
        return getUserData();
    }

    public UserProfile2 getUserDetails() {
        return getUserData();
    }

    public UserProfile2 getUserCache() {
        return getUserData();
    }

    public UserProfile2 getCachedUser() {
        return getUserData();
    }

    public UserProfile2 getSubscriptionData() {
        return getUserData();
    }

    /** The signed-in user's id (0 when there is none): Home hands it to its tabs as "data". */
    public int getData() {
        UserProfile2 user = getUserData();
        return user == null ? 0 : user.getUserId();
    }

    public UserProfile2 loadUserData() {
        return getUserData();
    }

    public UserProfile2 refreshUser() {
        return getUserData();
    }

    public boolean hasUserData() {
        return getUserData() != null;
    }

    public String getUserId() {
        UserProfile2 user = getUserData();
        // Example: a saved profile with user id 42 gives "42". With no profile this gives null,
        // while getData gives 0 and getUserName gives an empty string.
        return user == null ? null : String.valueOf(user.getUserId());
    }

    public String getUserName() {
        UserProfile2 user = getUserData();
        return user == null ? "" : user.getName();
    }

    public boolean isLoggedIn() {
        // Only the token key decides this, so after clearUserData the user still counts as logged
        // in until clear() empties the file.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isGuestUser() {
        return !isLoggedIn();
    }

    public boolean isSubscribed() {
        UserProfile2 user = getUserData();
        return user != null && user.isSubscribed();
    }

    public boolean isSubscriptionActive() {
        return isSubscribed();
    }

    public boolean isPaidUser() {
        UserProfile2 user = getUserData();
        return user != null && user.isPaidUser();
    }

    public boolean shouldHideIcons() {
        return isPaidUser();
    }

    public boolean isInfinityUser() {
        UserProfile2 user = getUserData();
        return user != null && user.isInfinityUser();
    }

    public boolean isInfinityMember() {
        return isInfinityUser();
    }

    public boolean hasPurchasedCourses() {
        UserProfile2 user = getUserData();
        return user != null && user.getPurchasedCategories() != null && !user.getPurchasedCategories().isEmpty();
    }

    public void saveUser(UserProfile2 user) {
        SharedPreferences.Editor editor = preferences.edit().putString(USER_DATA_KEY, new Gson().toJson(user));
        // The token is copied only when present, so saving a profile without a token keeps the
        // previous token, and saving null rewrites only the profile entry.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            editor.putString(token, user.getToken());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new values.
        editor.apply();
    }

    public void saveUserData(UserProfile2 user) {
        saveUser(user);
    }

    public void setUserData(UserProfile2 user) {
        saveUser(user);
    }

    public void saveUserProfile(UserProfile2 user) {
        saveUser(user);
    }

    public void saveUserInfo(UserProfile2 user) {
        saveUser(user);
    }

    public void saveProfile(UserProfile2 user) {
        saveUser(user);
    }

    public void setUserInfo(UserProfile2 user) {
        saveUser(user);
    }

    public void setUserProfile(UserProfile2 user) {
        saveUser(user);
    }

    public void clearUserData() {
        // Removes only the profile JSON; the token key stays, unlike clear() below.
        preferences.edit().remove(USER_DATA_KEY).apply();
    }

    public void clearCachedUser() {
        clearUserData();
    }

    public void clearUserProfile() {
        clearUserData();
    }

    public void clearUser() {
        clearUserData();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
