/*
 * Gives a data-binding fragment Hilt's fragment-level plumbing: a component manager created once
 * on demand, a context wrapper returned from getContext and used to clone the layout inflater, and
 * a Hilt view model factory. On the first attach, the generated component is cast to
 * RefreshListener and its refresh method is called, guarded by componentInjected. The wrapper is
 * built the first time it is needed from the fragment's real context and then reused, so a later
 * attach to a different activity is rejected.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.base.BaseBindingFragment;
import com.valmerix.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseBindingFragment<T, V> implements GeneratedComponentManager {


    /**
     * Built once by initializeComponentContext and never reset, so later getContext calls and the
     * activity check in onAttach(Activity) all see the first host's wrapper.
     */
    public android.content.ContextWrapper contextWrapper;


    /**
     * Set from Hilt's get-context flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is null.
     */
    public boolean contextInjected;


    /**
     * Volatile, so a thread that sees it non-null without taking the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();


    /**
     * Set before the refresh call, so injection runs at most once even though both onAttach
     * overloads try it.
     */
    public boolean componentInjected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null; returning null here keeps the wrapper from
        // being built on a missing context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            // The generated component must implement RefreshListener, or this cast throws
            // ClassCastException.
            RefreshListener injector = (RefreshListener) generatedComponent();


            TopDoubtsFragment fragment = (TopDoubtsFragment) this;
            injector.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the wrapper as their context, so Hilt can reach the
        // fragment component from a view.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);


        android.content.ContextWrapper wrapper = contextWrapper;


        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, for example a retained fragment reattached to a recreated activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            RefreshListener injector = (RefreshListener) generatedComponent();


            TopDoubtsFragment fragment = (TopDoubtsFragment) this;
            injector.refresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used first, with the superclass factory passed in as the fallback for
        // view models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
