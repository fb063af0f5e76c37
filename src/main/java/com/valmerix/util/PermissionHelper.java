/*
 * Wraps an activity so callers can check whether images may be read and, if not, request it. The
 * answer arrives through the activity's permission-result callback with the given request code.
 */
package com.valmerix.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the permission to read the user's images: READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE before it.
 */
public class PermissionHelper {
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(activity, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission(int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{storagePermission()}, requestCode);
    }

    private static String storagePermission() {
        // TIRAMISU is API level 33; both the check and the request go through this one choice, so
        // they always name the same permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
