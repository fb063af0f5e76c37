/*
 * Handles the back key for the all-docs screen in up to three steps. Each back release hides the
 * detail pane if it shows. Otherwise it resets the filter and offline-banner panes if either
 * shows. Only when none of them is visible does it pass back to the host activity.
 */
package com.valmerix.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Handles back: closes the open pane first and only then leaves the screen.
 */
public final class AllDocsKeyListener implements View.OnKeyListener {
    public final AllDocsOfCourses activity;

    public AllDocsKeyListener(AllDocsOfCourses activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AllDocsOfCourses act = activity;

        boolean isActionUp = (event.getAction() == 1 /* ACTION_UP */);
        boolean isKeyBack = (keyCode == 4 /* KEYCODE_BACK */);
        // Only the release of back is handled here; key-down and every other key return false, so
        // the view's normal handling goes on.
        if (!isActionUp || !isKeyBack) {
            return false;
        }

        int detailVisibility = act.binding.detailLayout.getVisibility();
        if (detailVisibility == 0 /* VISIBLE */) {
            act.binding.detailLayout.setVisibility(8 /* GONE */);
        } else {

            int filterDialogVisibility = act.binding.filterLayout.getVisibility();
            boolean filterDialogOpen = (filterDialogVisibility == 0);
            int bannerVisibility = act.binding.noInternet.getRoot()
                    .getVisibility();
            boolean bannerOpen = (bannerVisibility == 0);
            // Reached only when the detail pane is not visible.
            if (!filterDialogOpen && !bannerOpen) {
                ComponentActivity hostActivity = act.hostActivity;
                // With no host activity the event is still consumed below, so back then does
                // nothing.
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
            } else {
                // Reset the secondary panes and show the main list again.
                act.setEmptyState(false);
                // This branch runs when either the filter pane or the offline banner is visible,
                // and it hides the filter pane and chapter list in both cases.
                act.binding.chapterLayout.setVisibility(8 /* GONE */);
                act.binding.swipeRefresh
                        .setVisibility(0 /* VISIBLE */);
                act.chapterAdapter = null;
                act.binding.filterLayout.setVisibility(8 /* GONE */);
            }
        }
        // Every back release that gets this far is consumed, including the case with no host
        // activity.
        return true;
    }
}
