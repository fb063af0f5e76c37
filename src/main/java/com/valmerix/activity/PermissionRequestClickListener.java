/*
 * Handler for a button in a permission bottom sheet: it closes the sheet and then asks the system
 * for the given permissions, using the activity's stored context.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final BottomSheetDialog bottomSheet;
    public final String[] permissions;

    public PermissionRequestClickListener(ContentPageActivity_Depricated activity, BottomSheetDialog bottomSheet, String[] permissions) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(View v) {
        bottomSheet.dismiss();
        // The activity's permission result callback must check for request code 5475 to recognise
        // this request.
        ActivityCompat.requestPermissions(this.activity.activityContext, this.permissions, 5475);
    }
}
