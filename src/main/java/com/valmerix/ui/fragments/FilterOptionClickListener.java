/*
 * Handles a tap on one entry of the fragment's test list shown in a BottomSheetDialog: it logs an
 * analytics event, stores the tapped test's id in the fragment's testId, then either shows a
 * locked-test dialog or reloads discussions. The dialog is shown for a locked test that has not
 * been attempted, and its upgrade text gets a PaidPlanClickListener. Any other tap resets paging
 * and passes the position to loadDiscussions.
 */
package com.valmerix.ui.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.viewbinding.ViewBindings;

public final class FilterOptionClickListener implements com.valmerix.callback.ItemClickListener {
    public final BottomSheetDialog dialog;
    public final TestDiscussionFragment fragment;

    public FilterOptionClickListener(TestDiscussionFragment testDiscussionFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = testDiscussionFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onItemClick(int position, View view) {
        TestDiscussionFragment testDiscussionFragment = this.fragment;
        testDiscussionFragment.testList.get(position).isLocked();
        boolean isAttempted = testDiscussionFragment.isAttempted;
        testDiscussionFragment.analytics.logEvent("Discuss_hdrQues_Course_QueScr_fltr_optn", null);
        // Set before the branch so the payment screen opened from the locked dialog can send this
        // id; an id of 17 is stored as the string 17.
        testDiscussionFragment.testId = String.valueOf(testDiscussionFragment.testList.get(position).getId());
        // A locked test opens the upgrade dialog instead of filtering.
        if (testDiscussionFragment.testList.get(position).isLocked() && !testDiscussionFragment.isAttempted) {
            View inflate = testDiscussionFragment.getLayoutInflater().inflate(LayoutRes.dialog_locked_test, null, false);
            int tvUpgrade = ViewIds.tvUpgrade;
            // findChildViewById returns null when the inflated layout lacks tvUpgrade, which leads
            // to the NullPointerException below naming the missing id.
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, tvUpgrade);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                textView.setOnClickListener(new PaidPlanClickListener(this));
                // Stored on the fragment so DismissDialogClickListener and PaidPlanClickListener
                // can close it later.
                testDiscussionFragment.unattemptedDialog = new AlertDialog.Builder(testDiscussionFragment.requireContext()).setView(linearLayout).create();
                // If the fragment is no longer added, the dialog is built but never shown.
                if (testDiscussionFragment.isAdded()) {
                    if (testDiscussionFragment.unattemptedDialog.getWindow() != null) {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        // A transparent background inset by 10 pixels on each side replaces the
                        // window's default background.
                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 10);
                        testDiscussionFragment.unattemptedDialog.getWindow().setBackgroundDrawable(insetDrawable);
                    }
                    testDiscussionFragment.unattemptedDialog.show();
                    return;
                }
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(tvUpgrade)));
        }
        // Paging restarts at page 0 for the new selection; the scroll listener raises pageNumber
        // from here.
        testDiscussionFragment.pageNumber = 0;
        this.dialog.dismiss();
        testDiscussionFragment.loadDiscussions(position);
    }
}
