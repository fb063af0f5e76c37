/*
 * Registered by TestDiscussionFragment against its view lifecycle, so it takes over back presses
 * only while that fragment's view exists.
 */
package com.valmerix.ui.fragments;

import androidx.activity.OnBackPressedCallback;

import com.valmerix.ViewIds;

/**
 * Navigates from the test discussion screen back to the chapter-wise tests screen.
 */
public final class BackToChaptersCallback extends OnBackPressedCallback {
    public final androidx.navigation.NavController navController;

    @Override
    public final void handleOnBackPressed() {
        String currentFragment = this.navController
                .getCurrentDestination()
                .getDisplayName();
        int actionId = ViewIds.action_testDiscussionFragment_to_chapterWiseTestsFragment;
        // Navigates with no arguments; the action id must be reachable from the current
        // destination, or NavController throws.
        this.navController.navigate(actionId, null);
    }

    public BackToChaptersCallback(androidx.navigation.NavController navController) {
        // Passing true enables the callback at construction, so it intercepts back presses as soon
        // as it is added to a dispatcher.
        super(true);
        this.navController = navController;
    }
}
