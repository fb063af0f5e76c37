/*
 * On click, calls the forum adapter's static shareContent with true and 26, then dismisses that
 * adapter's bottom sheet dialog.
 */
package com.valmerix.adapter;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ForumAdapter owner;

    public DialogDismissClickListener(ForumAdapter forumAdapter) {
        this.owner = forumAdapter;
    }

    @Override
    public final void onClick(View view) {
        ForumAdapter forumAdapter = this.owner;
        ForumAdapter.shareContent(forumAdapter, true, 26);
        forumAdapter.bottomSheetDialog.dismiss();
    }
}
