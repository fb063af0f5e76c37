/*
 * Manages one process-wide progress dialog through static fields: showProgressDialog builds it, or
 * only swaps the message when one is already on screen, and dismissProgressDialog closes it and
 * drops the references so the next show builds a fresh one. isDialogShowing reports the current
 * state, and showLoadingDialog is the same show call with the loading string resource as its
 * message.
 */
package com.valmerix.customViews;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class ProgressDialogHelper {

    public static Dialog progressDialog;
    public static TextView messageView;
    public static TextView progressTextView;

    public static void dismissProgressDialog() {
        // The references are cleared whenever a dialog exists, whether or not it is showing.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.toString();
            }
            progressDialog = null;
            messageView = null;
            progressTextView = null;
        }
    }

    public static void showProgressDialog(Activity activity, String message) {
        try {
            // An on-screen dialog just gets the new text, even when the caller passes a different
            // activity from the one it was built on.
            if (progressDialog != null && progressDialog.isShowing()) {
                messageView.setText(message);
                return;
            }

            // A dialog that exists but is not showing is replaced here without being dismissed
            // first.
            progressDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            progressDialog.setContentView(LayoutRes.dialog_progress);

            messageView = progressDialog.findViewById(ViewIds.tvProgress);
            progressTextView = progressDialog.findViewById(ViewIds.progress);
            messageView.setText(message);
            progressTextView.setText("");

            ProgressWheel progressWheel = progressDialog.findViewById(ViewIds.progress_wheel);
            progressWheel.startSpinning();

            Window window = progressDialog.getWindow();
            // dimAmount of 0.6 only takes effect together with FLAG_DIM_BEHIND, which is added
            // next.
            window.getAttributes().dimAmount = 0.6f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Neither the back key nor an outside touch closes it, so it stays until
            // dismissProgressDialog runs.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            // On a finishing activity the dialog is built but never shown, yet the static fields
            // still hold it, so isDialogShowing returns false and the next show call builds
            // another.
            if (!activity.isFinishing()) {
                progressDialog.show();
            }

        } catch (Exception e) {
            // Any failure, such as a missing view, is logged and swallowed, leaving whatever
            // fields were already assigned.
            e.printStackTrace();
            e.getMessage();
        }
    }

    public static boolean isDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public static void showLoadingDialog(Activity activity) {
         showProgressDialog(activity, activity.getResources().getString(StringResources.loading));
    }
}
