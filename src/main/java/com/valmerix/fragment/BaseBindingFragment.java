/*
 * Adds Hilt dependency-injection plumbing to the shared binding fragment. A component manager is
 * created lazily and supplies the injector. A context wrapper built from the host context is
 * returned from getContext and is also used for layout inflation. Both attach callbacks build the
 * wrapper first and then inject exactly once, guarded by the injected flag. The default ViewModel
 * factory is routed through Hilt so that injected ViewModels can be resolved.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.valmerix.base.BaseFragment;
import com.valmerix.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends com.valmerix.base.BaseBindingFragment<T, V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built from the host context on first use and reused afterwards; it stays null until the
     * fragment has a host context.
     */
    public android.content.ContextWrapper componentContext;
    public boolean isGetContextFixEnabled;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call that finds the wrapper null builds it, so later calls keep the wrapper
     * and flag captured at the first attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isGetContextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this unlocked read skip the lock once
        // the manager is set, and the second null check inside the lock stops two threads from
        // each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When there is no host context and the flag is false, this returns null instead of
        // wrapping a null base context.
        if (super.getContext() == null && !this.isGetContextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Requires the generated component to implement FragmentInjector, and the cast on the
            // next line requires this instance to be a RecentDiscussionFragment; any other
            // subclass throws ClassCastException on attach.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            RecentDiscussionFragment fragment = (RecentDiscussionFragment) this;
            injector.injectRecentDiscussionFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // On reattach, an existing wrapper must belong to the activity passed now; otherwise
        // checkState throws with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            RecentDiscussionFragment fragment = (RecentDiscussionFragment) this;
            injector.injectRecentDiscussionFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, so Hilt can fall back to it for
        // ViewModels it does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt context wrapper so that views inflated for this fragment
        // see the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
