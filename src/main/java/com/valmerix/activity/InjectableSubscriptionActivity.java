/*
 * Abstract subscription activity whose inject step runs at most once, guarded by the injected
 * flag.
 */
package com.valmerix.activity;

public abstract class InjectableSubscriptionActivity extends SubscriptionPaymentBaseClass {
    public boolean injected = false;

    public InjectableSubscriptionActivity() {
        addOnContextAvailableListener(new InjectContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionScreenListener) generatedComponent()).onInfinityScreenReady((SubscriptionInfinityScreen) this);
        }
    }
}
