/*
 * Runs field injection for the test result screen when the host activity's context becomes
 * available.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TestResultInjector implements OnContextAvailableListener {
    public final TestResultBaseActivity component;

    public TestResultInjector(TestResultBaseActivity testResultBaseActivity) {
        this.component = testResultBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TestResultBaseActivity testResultBaseActivity = this.component;
        // The injected flag turns later context callbacks into no-ops, so injection happens at
        // most once per instance.
        if (testResultBaseActivity.injected) {
            return;
        }
        testResultBaseActivity.injected = true;
        TestResultActivityInjector injector = (TestResultActivityInjector) testResultBaseActivity.generatedComponent();
        // The host must be a TestResultActivity or this cast throws ClassCastException.
        TestResultActivity testResultActivity = (TestResultActivity) testResultBaseActivity;
        injector.injectTestResultActivity();
    }
}
