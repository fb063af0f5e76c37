/*
 * Logs a header click, opens the user's own activity screen and then cancels the group chat bottom
 * sheet.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@link MyActivity} from the discussion header and closes the sheet.
 */
public final class MyActivityOpenListener implements View.OnClickListener {
    public final GroupChatActivity activity;

    public MyActivityOpenListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        GroupChatActivity act = activity;
        act.firebaseAnalytics.logEvent("Discuss_HeaderMyActivity", null);
        Intent intent = new Intent(act, MyActivity.class);
        act.startActivity(intent);
        // cancel, unlike dismiss, also fires the sheet's cancel listener if one is set.
        act.bottomSheetDialog.cancel();
    }
}
