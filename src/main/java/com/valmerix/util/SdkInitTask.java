package com.valmerix.util;

import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.foundation.text.o1;

/**
 * Runs one of several startup actions chosen by taskId.
 */
public final class SdkInitTask implements Runnable {
    public final int taskId;

    public SdkInitTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Task 0 dismisses the shared dialog if one is present.
                AppCompatDialog currentDialog = o1.Companion.getRatingDialog();
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    return;
                }
                return;
            default:
                // The other ids were the SDK's own start-up tasks, which the served SDK runs itself.
                return;
        }
    }
}
