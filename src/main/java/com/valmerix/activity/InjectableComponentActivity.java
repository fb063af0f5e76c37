/*
 * Base activity that creates one Hilt activity component manager per instance, on first use, and
 * sends the default ViewModel factory through Hilt. inject() casts the generated component to
 * PaymentBaseCallback and injects this instance as a SubscriptionPaymentBaseClass.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableComponentActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableComponentActivity() {
        // A listener registered in the constructor runs once a context is available, which
        // AndroidX does before onCreate.
        addOnContextAvailableListener(new ComponentInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: because the field is volatile, the unlocked read sees a fully
        // built manager, and the check inside the lock allows only one manager to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        // The injected flag makes repeated calls do nothing, so injection happens at most once per
        // instance; the concrete class must be a SubscriptionPaymentBaseClass, or the cast throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PaymentBaseCallback) generatedComponent()).injectSubscriptionPaymentBaseClass((SubscriptionPaymentBaseClass) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt ViewModels get their dependencies while other
        // ViewModels still use the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
