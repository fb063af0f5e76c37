/*
 * Static helpers for newer Android APIs: register a back-invoked callback at a fixed priority, or
 * create a fresh line-break configuration builder.
 */
package androidx.activity;

import android.graphics.text.LineBreakConfig;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class b0 {
    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 1000000 is the platform's overlay priority, so this callback gets the back
        // event before callbacks at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new android.graphics.text.LineBreakConfig.Builder();
    }
}
