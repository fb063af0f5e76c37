package com.valmerix.util;

import android.os.Bundle;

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
}
