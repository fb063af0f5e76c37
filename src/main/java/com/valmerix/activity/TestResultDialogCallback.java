/*
 * Confirmation callback on the test result screen. On a true answer it removes the second tab and
 * its title from the pager adapter when that tab exists, then refreshes the adapter. A false
 * answer changes nothing.
 */
package com.valmerix.activity;

import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.callback.BaseCallback;

public final class TestResultDialogCallback implements BaseCallback {
    public final TestResultActivity activity;

    public final void onConfirmed(Boolean bool) {
        if (bool.booleanValue()) {
            TestResultActivity testResultActivity = this.activity;
            FragmentTabAdapter fragmentTabAdapter = testResultActivity.pagerAdapter;
            // The guard stops remove(1) from throwing when only one tab is present. Fragments and
            // titles are removed together so they stay aligned by index.
            if (1 < fragmentTabAdapter.fragments.size()) {
                fragmentTabAdapter.fragments.remove(1);
                fragmentTabAdapter.titles.remove(1);
            }
            testResultActivity.pagerAdapter.notifyDataSetChanged();
        }
    }

    public TestResultDialogCallback(TestResultActivity testResultActivity) {
        this.activity = testResultActivity;
    }
}
