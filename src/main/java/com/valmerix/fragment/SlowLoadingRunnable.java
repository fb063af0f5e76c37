/*
 * When run, shows the shared progress dialog over the explore fragment's activity, with a message
 * that loading is slow and will be retried.
 */
package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;

public final class SlowLoadingRunnable implements Runnable {

    public final ExploreFragment fragment;

    public SlowLoadingRunnable(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public final void run() {
        ProgressDialogHelper.showProgressDialog(this.fragment.getActivity(), "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.");
    }
}
