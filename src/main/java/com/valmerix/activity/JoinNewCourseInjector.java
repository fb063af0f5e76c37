/*
 * Runs field injection for the join-course screen when the host activity's context becomes
 * available.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class JoinNewCourseInjector implements OnContextAvailableListener {
    public final PaymentHostActivity component;

    public JoinNewCourseInjector(PaymentHostActivity paymentHostActivity) {
        this.component = paymentHostActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PaymentHostActivity paymentHostActivity = this.component;
        // The injected flag makes repeat context callbacks a no-op, so injection happens at most
        // once per activity instance.
        if (paymentHostActivity.injected) {
            return;
        }
        paymentHostActivity.injected = true;
        JoinNewCourseActivityInjector injector = (JoinNewCourseActivityInjector) paymentHostActivity.generatedComponent();
        // The host must be a JoinNewCourseActivity; any other host throws ClassCastException here.
        JoinNewCourseActivity joinNewCourseActivity = (JoinNewCourseActivity) paymentHostActivity;
        injector.injectJoinNewCourseActivity();
    }
}
