/*
 * Runnable that, when run, shows the shared progress dialog with the message "Adding your Courses"
 * over the activity that hosts the given explore fragment.
 */
package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;

public final class AddingCoursesRunnable implements Runnable {

    public final ExploreFragment fragment;

    public AddingCoursesRunnable(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public final void run() {
        ProgressDialogHelper.showProgressDialog(this.fragment.getActivity(), "Adding your Courses");
    }
}
