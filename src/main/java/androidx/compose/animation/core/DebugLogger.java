package androidx.compose.animation.core;

import android.util.Log;

public final class DebugLogger {
    /**
     * Logs the message followed by the value under the given tag.
     */
    public static void logDebug(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
