/*
 * A JSON-bound list of preference pairs; each PreferenceEntry joins a string key with a boolean
 * flag read through isValue.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

public final class PreferenceList {
    @com.google.gson.annotations.SerializedName("sharedPreferences")
    @com.google.gson.annotations.Expose
    private ArrayList<PreferenceEntry> sharedPreferences;

    public final ArrayList<PreferenceEntry> getSharedPreferences() {
        return this.sharedPreferences;
    }

    public static final class PreferenceEntry {
        @com.google.gson.annotations.SerializedName("key")
        @com.google.gson.annotations.Expose
        private String key;

        /**
         * Primitive boolean, so a missing or null "value" leaves it false rather than null.
         */
        @com.google.gson.annotations.SerializedName("value")
        @com.google.gson.annotations.Expose
        private boolean value;

        public final String getKey() {
            return this.key;
        }

        public final boolean isValue() {
            return this.value;
        }
    }
}
