/*
 * Context-available listener that calls inject() on its subscription activity every time a context
 * becomes available. It keeps no injected flag, so any repeat guard has to come from inject()
 * itself.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectContextListener implements OnContextAvailableListener {
    public final InjectableSubscriptionActivity target;

    public InjectContextListener(InjectableSubscriptionActivity injectableSubscriptionActivity) {
        this.target = injectableSubscriptionActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.target.inject();
    }
}
