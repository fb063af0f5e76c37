/*
 * Handles the close tap on the Ask AI popup. It logs a close event with no parameters, then
 * dismisses the group chat activity's bottom sheet dialog.
 */
package com.valmerix.activity;

import android.view.View;

public final class AskAiCloseClickListener implements View.OnClickListener {
    public final GroupChatActivity activity;

    public AskAiCloseClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        GroupChatActivity activity = this.activity;
        activity.firebaseAnalytics.logEvent("AskAI_popup_close", null);
        activity.bottomSheetDialog.dismiss();
    }
}
