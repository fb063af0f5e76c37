package com.valmerix.activity;

import android.app.UiModeManager;

public final class NightModeHelper {
    public static void applyNightMode(UiModeManager uiModeManager) {
        // 0 is MODE_NIGHT_AUTO on UiModeManager.
        uiModeManager.setApplicationNightMode(0);
    }
}
