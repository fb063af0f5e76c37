/*
 * Shows a "Setting up account" progress dialog on the fragment's activity, then schedules the
 * fragment's hideLoadingRunnable on its main handler to run 1.5 seconds later.
 */
package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;

public final class AccountSetupRunnable implements Runnable {
    public final ExploreFragment fragment;

    public AccountSetupRunnable(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        ProgressDialogHelper.showProgressDialog(fragment.getActivity(), "Setting up account");
        fragment.mainHandler.postDelayed(fragment.hideLoadingRunnable, 1500);
    }
}
