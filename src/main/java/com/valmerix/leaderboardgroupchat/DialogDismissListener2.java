package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the class error dialog and the group screen behind it, which has no pages to show.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final LeaderBoardGroupActivity activity;
    public final Dialog dialog;

    public DialogDismissListener2(LeaderBoardGroupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
