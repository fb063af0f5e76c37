/*
 * Shows a "Creating Your Profile" progress dialog, then posts the fragment's cancelEnrollRunnable
 * on its main handler to run 1.5 seconds later.
 */
package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;

public final class ProfileSetupRunnable implements Runnable {
    public final ExploreFragment fragment;

    public ProfileSetupRunnable(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        ProgressDialogHelper.showProgressDialog(fragment.getActivity(), "Creating Your Profile");
        fragment.mainHandler.postDelayed(fragment.cancelEnrollRunnable, 1500);
    }
}
