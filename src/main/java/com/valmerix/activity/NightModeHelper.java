/*
 * Sets the app's night mode to automatic through UiModeManager, so the system switches between day
 * and night on its own.
 */
package com.valmerix.activity;

import android.app.UiModeManager;

public final class NightModeHelper {
    public static void applyNightMode(UiModeManager uiModeManager) {
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
    }
}
