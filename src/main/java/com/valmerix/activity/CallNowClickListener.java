/*
 * Opens the phone dialer prefilled with a fixed number when the call-now option is tapped, closes
 * the activity, then dismisses the bottom sheet.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final public class CallNowClickListener implements View.OnClickListener {
    public final ScheduleCallBackActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public CallNowClickListener(ScheduleCallBackActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // ACTION_DIAL only fills in the number. If starting it throws, the error is swallowed
            // and finish() is skipped, but the sheet is still dismissed.
            Intent dialIntent = new Intent(
                    "android.intent.action.DIAL",
                    Uri.fromParts("tel", "+91 0000000000", null));
            activity.startActivity(dialIntent);
            activity.finish();
        } catch (Exception ignored) {
        }
        dialog.dismiss();
    }
}
