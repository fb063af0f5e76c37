package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

/**
 * Dismisses the chapter dialog and scrolls to the chosen chapter's container.
 */
public final class UnAttemptedChapterClickListener implements ItemClickListener {
    public final UnAttemptedTestFragment fragment;

    public UnAttemptedChapterClickListener(UnAttemptedTestFragment unAttemptedTestFragment) {
        this.fragment = unAttemptedTestFragment;
    }

    // Scrolls to the chapter picked in the dialog.
    @Override
    public final void onItemClick(int position, View view) {
        UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        unAttemptedTestFragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_chapters_list_clk", null);
        unAttemptedTestFragment.alertDialog.dismiss();
        unAttemptedTestFragment.offset = position;
        try {
            // Any failure, such as no child at that position, is only printed; the dialog stays
            // dismissed and offset keeps the new value.
            int y = (int) unAttemptedTestFragment.binding.chaptersContainer.getChildAt(position).getY();
            unAttemptedTestFragment.binding.scrollView.fling(0);
            unAttemptedTestFragment.binding.scrollView.smoothScrollTo(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
