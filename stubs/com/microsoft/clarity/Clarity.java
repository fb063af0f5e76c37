// Stand-in for the Microsoft Clarity session-recording SDK, which no registry serves here: it
// records and uploads nothing.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig config) {
    }

    public static void setCustomUserId(String customUserId) {
    }

    public static void setCustomTag(String key, String value) {
    }
}
