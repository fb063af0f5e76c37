/*
 * Applies the option picked in the dark-mode dialog. Each choice is saved as a preference and
 * logged. "yes" and "no" then call HomeActivity.restartApp, while "follow system" switches the
 * night mode in place. The dialog kept on the activity is dismissed afterwards in every case.
 */
package com.valmerix.activity;

import android.app.UiModeManager;
import android.os.Build;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.valmerix.ViewIds;
import com.valmerix.util.CommonUtil;

public final class DarkModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DarkModeClickListener listener;
    public final UiModeManager uiModeManager;

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // The three checks are separate ifs, but the ids differ, so at most one matches; any other
        // id only reaches the dismiss at the end.
        if (n == ViewIds.rbYes) {
            this.listener.activity.firebaseAnalytics.logEvent("App_dark_mode_on", null);
            CommonUtil.Companion.saveDarkModePref(this.listener.activity, "dark_mode_yes");
            HomeActivity.restartApp(this.listener.activity);
        }
        if (n == ViewIds.rbNo) {
            this.listener.activity.firebaseAnalytics.logEvent("App_dark_mode_off", null);
            CommonUtil.Companion.saveDarkModePref(this.listener.activity, "dark_mode_no");
            HomeActivity.restartApp(this.listener.activity);
        }
        if (n == ViewIds.rbFollowSystem) {
            this.listener.activity.firebaseAnalytics.logEvent("App_dark_mode_system", null);
            CommonUtil.Companion.saveDarkModePref(this.listener.activity, "dark_mode_system");
            // The UiModeManager step runs only on Android 12 (API 31) and later; older versions
            // rely on AppCompatDelegate alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                UiModeHelper.applySystemNightMode(this.uiModeManager);
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // This runs even after restartApp has been called.
        this.listener.activity.dialog.dismiss();
    }

    public DarkModeCheckedListener(final DarkModeClickListener listener, final UiModeManager uiModeManager) {
        this.listener = listener;
        this.uiModeManager = uiModeManager;
    }
}
