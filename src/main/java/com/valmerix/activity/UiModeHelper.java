package com.valmerix.activity;

import android.app.UiModeManager;

/**
 * Sets the app's own night mode through UiModeManager (API 31 and later).
 */
public final class UiModeHelper {
    private UiModeHelper() {
    }

    public static void applySystemNightMode(UiModeManager uiModeManager) {
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
    }
}
