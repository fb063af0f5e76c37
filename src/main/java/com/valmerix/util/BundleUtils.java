package com.valmerix.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Small bundles of string extras, as sent with analytics events and requests.
 */
public final class BundleUtils {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key, String value, String key2, String value2) {
        Bundle bundle = bundleOf(key, value);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle bundleOf(String key, boolean value, String key2, boolean value2) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        bundle.putBoolean(key2, value2);
        return bundle;
    }

    /**
     * Logs the event and returns a new, empty bundle for the caller's next event.
     */
    public static Bundle logEvent(FirebaseAnalytics analytics, String event, Bundle params) {
        analytics.logEvent(event, params);
        return new Bundle();
    }
}
