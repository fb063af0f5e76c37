/*
 * Lets Hilt inject a plans purchase fragment. It wraps the fragment's context and layout inflater
 * in Hilt's context wrapper and creates the component lazily under a lock. It injects the fragment
 * once on attach. getContext returns the wrapper, built on first use, and the default ViewModel
 * factory is wrapped by Hilt's fragment factory. Subclasses must be PlansPurchaseFragment, since
 * injection casts this to it.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for {@link PlansPurchaseFragment}: wraps the fragment context and injects the
 * fragment on its first attach.
 */
public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public android.content.ContextWrapper componentContextWrapper;
    public boolean componentInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once even if both onAttach overloads run.
     */
    public boolean injected = false;

    public HiltBaseFragment() {}

    private void initializeComponentContext() {
        // The wrapper is built once and reused for every later getContext call; componentInjected
        // holds the FragmentGetContextFix flag, not whether injection happened.
        if (componentContextWrapper == null) {
            Context base = super.getContext();
            componentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When that flag is false and the fragment has no base context, this returns null instead
        // of a wrapper.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PlansFragmentListener) generatedComponent()).onPlansFragment((PlansPurchaseFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltBaseFragment(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContextWrapper;
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PlansFragmentListener) generatedComponent()).onPlansFragment((PlansPurchaseFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        // ViewModels requested through the default factory go through Hilt's fragment factory,
        // which falls back to the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, delegate);
    }
}
