package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valmerix.commondialog.TwoButtonDialog;

/**
 * "Switch App" answer of the dialog that sends a feature to the main app: opens the main app,
 * or its store page when it is not installed.
 */
public final class SwitchAppCallback implements TwoButtonDialog.TwoButtonCallback {
    public final Activity activity;

    public SwitchAppCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.valmerix");
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
        }
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPositive() {
    }
}
