/*
 * Handles the back key in the group chat bottom sheet in two steps. If the ask-AI panel is open,
 * back closes that panel and shows the regular sheet sections again. Otherwise back dismisses the
 * sheet.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.valmerix.ViewIds;

public final class GroupChatKeyListener implements android.content.DialogInterface.OnKeyListener {
    public final GroupChatActivity activity;

    public GroupChatKeyListener(GroupChatActivity groupChatActivity) {
        this.activity = groupChatActivity;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Acting only on ACTION_UP stops a single press from firing twice.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // Other keys, and the back key's down event, go on to the dialog's default handling.
            return false;
        }
        // Both branches below return true, so the dialog does not also handle this back release
        // itself.
        if (this.activity.bottomSheetDialog.findViewById(ViewIds.clAskAi).getVisibility() == View.VISIBLE) {
            this.activity.bottomSheetDialog.findViewById(ViewIds.clAskAi).setVisibility(View.GONE);
            this.activity.bottomSheetDialog.findViewById(ViewIds.llAskAi).setVisibility(View.VISIBLE);
            this.activity.bottomSheetDialog.findViewById(ViewIds.rlTestQuestion).setVisibility(View.VISIBLE);
            this.activity.bottomSheetDialog.findViewById(ViewIds.rlMyActivity).setVisibility(View.VISIBLE);
            return true;
        }
        this.activity.bottomSheetDialog.dismiss();
        return true;
    }
}
