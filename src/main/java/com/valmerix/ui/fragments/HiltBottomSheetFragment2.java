/*
 * Adds Hilt injection to a BottomSheetDialogFragment whose concrete type must be
 * TimeFilterBottomSheetFragment, since both attach paths cast this to it. On attach the host
 * context is wrapped once in a component-aware ContextWrapper, the FragmentComponentManager is
 * created lazily under a lock, and injection runs at most once, guarded by injected. getContext,
 * onGetLayoutInflater and the default ViewModel factory all hand out Hilt-aware versions, so views
 * and ViewModels made through this fragment resolve against its component.
 */
package com.valmerix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBottomSheetFragment2 extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Does work only on its first call; later calls keep the wrapper and flag built from the host
     * context of the first attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null, unless the flag read at first initialization
        // disables that check, in which case the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper of its own context lets views inflated for this
        // fragment reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the same instance was attached to a second host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Casting to TimeFilterBottomSheetFragment_GeneratedInjector fails with
            // ClassCastException if the component does not implement it.
            TimeFilterBottomSheetFragment_GeneratedInjector injector = (TimeFilterBottomSheetFragment_GeneratedInjector) generatedComponent();
            TimeFilterBottomSheetFragment timeFilterBottomSheetFragment = (TimeFilterBottomSheetFragment) this;
            injector.injectTimeFilterBottomSheetFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this path runs no same-activity check before injecting.
        super.onAttach(context);
        initializeComponentContext();
        // Inject only on the first attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        TimeFilterBottomSheetFragment_GeneratedInjector injector = (TimeFilterBottomSheetFragment_GeneratedInjector) generatedComponent();
        TimeFilterBottomSheetFragment timeFilterBottomSheetFragment = (TimeFilterBottomSheetFragment) this;
        injector.injectTimeFilterBottomSheetFragment();
    }
}
