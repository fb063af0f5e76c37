/*
 * Tries to open an installed app by its package name from the home activity, and if that fails,
 * sends the user to the app's store listing instead.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.util.HomePopupType;

/**
 * Two-button dialog callback. Only the labelled button (onNegative) does anything: it opens the app.
 */
public final class OpenAppDialogListener implements TwoButtonDialog.TwoButtonCallback {
    public final HomeActivity activity;

    public OpenAppDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        // getLaunchIntentForPackage returns null when the package has no launchable activity; any
        // exception thrown while starting the activity leads to the fallback below.
        try {
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.valmerix");
            activity.startActivity(launchIntent);
        } catch (Exception e) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                PackageManager manager = activity.getPackageManager();
                HomePopupType value = HomeActivity.homePopupType;
                activity.getClass();
                if (!TextUtils.isEmpty("")) {
                    activity.getClass();
                    i.setData(Uri.parse(""));
                } else {
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
                }
                // The view intent is started only if some app can resolve it; otherwise a long
                // toast shows the generic error message.
                if (i.resolveActivity(manager) != null) {
                    activity.startActivity(i);
                } else {
                    Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            } catch (Exception ignored) {

            }

        }
    }

    @Override
    public final void onPositive() {

    }
}
