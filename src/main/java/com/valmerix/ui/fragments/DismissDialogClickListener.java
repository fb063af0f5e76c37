/*
 * Click handler that closes the TestDiscussionFragment's unattemptedDialog.
 */
package com.valmerix.ui.fragments;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final TestDiscussionFragment fragment;

    public DismissDialogClickListener(TestDiscussionFragment testDiscussionFragment) {
        this.fragment = testDiscussionFragment;
    }

    @Override
    public final void onClick(View view) {
        TestDiscussionFragment testDiscussionFragment = this.fragment;
        // The dismissal is skipped once the fragment is no longer added to its activity, so a late
        // click leaves the dialog untouched.
        if (testDiscussionFragment.isAdded()) {
            testDiscussionFragment.unattemptedDialog.dismiss();
        }
    }
}
