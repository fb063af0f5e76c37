/*
 * Writes messages to the Android log under the tag "Clarity", each prefixed with the file and
 * method of a fixed frame on the current stack. A message is dropped when its level's ordinal is
 * lower than that of the static threshold.
 */
package com.microsoft.clarity.logging;

import android.util.Log;

import com.microsoft.clarity.models.LogLevel;

public final class Logger2 {
    public static LogLevel level = LogLevel.None;

    public static String formatMessage(String msg) {
        String prefix = "";
        StringBuilder sb = new StringBuilder();

        try {
            // Frame a fixed number of levels above this method
            StackTraceElement st = Thread.currentThread().getStackTrace()[5];
            // A stack shorter than six frames, or a null file name, throws here and leaves the
            // prefix empty. For example, Foo.kt and method run give "[Foo::run] msg", while a
            // failure gives just "msg".
            String className = st.getFileName().replace(".kt", "").replace(".java", "");
            String methodName = st.getMethodName();
            prefix = "[" + className + "::" + methodName + "] ";
        } catch (Exception ignored) {
        }

        sb.append(prefix);
        sb.append(msg);

        return sb.toString();
    }

    public static void logError(String msg) {
        // Formatting runs only after this check, so filtered calls skip the stack walk entirely.
        if (LogLevel.Error.ordinal() >= level.ordinal()) {
            Log.e("Clarity", formatMessage(msg));
        }
    }

    public static void logWarning(String msg) {
        if (LogLevel.Warning.ordinal() >= level.ordinal()) {
            Log.w("Clarity", formatMessage(msg));
        }
    }

    public static void logInfo(String msg) {
        if (LogLevel.Info.ordinal() >= level.ordinal()) {
            Log.i("Clarity", formatMessage(msg));
        }
    }

    public static void logDebug(String msg) {
        if (LogLevel.Debug.ordinal() >= level.ordinal()) {
            Log.d("Clarity", formatMessage(msg));
        }
    }
}
