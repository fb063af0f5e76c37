/*
 * Passes the activity's shared storage permission array to ActivityCompat when the dialog is
 * confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * Requests the storage permissions when the dialog is confirmed.
 */
public final class PermissionRequestCallback implements MessageDialog.ConfirmCallback {

    public final DownloadApkActivity activity;

    public PermissionRequestCallback(DownloadApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        String[] permissions = DownloadApkActivity.storagePermissions;
        // The result comes back to the activity's onRequestPermissionsResult with request code 17,
        // which that method must match.
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 17);
    }
}
