/*
 * Gives a data-binding fragment what Hilt needs at runtime: a context wrapper tied to the
 * fragment, a component manager built on first use, one injection at attach and a Hilt view-model
 * factory. Both onAttach overloads build the wrapper. Then, guarded by the injected flag, they
 * pass this fragment as a LearnFragmentNew to onLearnFragmentReady, so a subclass of another type
 * fails that cast. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts.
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

public abstract class HiltDataBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseBindingFragment<T, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContextWrapper;
    public boolean contextFlag;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper is built once from the host context and then reused by every caller.
        if (componentContextWrapper == null) {
            componentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps racing threads to one instance.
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
        // Before attach super.getContext is null, so null is returned unless contextFlag is set.
        // With the flag set, an already built wrapper keeps being returned.
        if ((super.getContext() == null) && !contextFlag) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LearnFragmentCallback) generatedComponent()).onLearnFragmentReady((LearnFragmentNew) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper wrapper = componentContextWrapper;
        // Attaching to an activity other than the one the existing wrapper came from fails this
        // state check, since the wrapper and component live as long as the fragment.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LearnFragmentCallback) generatedComponent()).onLearnFragmentReady((LearnFragmentNew) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
