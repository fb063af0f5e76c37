/*
 * Hilt base for SelectPlanFragment extending BaseViewBindingFragment with a forwarded binding
 * inflater. The first attach wraps the host context, builds the FragmentComponentManager on demand
 * with double-checked locking, casts the component to SelectPlanComponent and injects once.
 * Afterwards getContext returns the wrapper, inflaters are cloned into a Hilt-aware context, and
 * the default ViewModel factory is Hilt's fragment factory.
 */
package com.valmerix.ui.gifting.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

public abstract class HiltSelectPlanFragmentBase<T extends ViewBinding> extends BaseViewBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Holds the Hilt-aware wrapper of the host context; once set it is never rebuilt, even on a
     * later attach.
     */
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; reads after creation skip it.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltSelectPlanFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
        super(bindingInflater);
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
        // Null is returned while there is no host context, except when the fix is disabled and the
        // earlier wrapper is reused.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the parent's default factory, so ViewModels obtained by
        // default can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both values come from super.getContext, the unwrapped host context, never from the
            // overridden getContext.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if an existing wrapper's activity differs from this one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SelectPlanComponent component = (SelectPlanComponent) generatedComponent();
            // Any subclass other than SelectPlanFragment fails this cast with ClassCastException.
            SelectPlanFragment fragment = (SelectPlanFragment) this;
            component.injectSelectPlanFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No activity check on this path; the wrapper is still created before injection.
        initializeComponentContext();
        // Inject only on the first attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        SelectPlanComponent component = (SelectPlanComponent) generatedComponent();
        SelectPlanFragment fragment = (SelectPlanFragment) this;
        component.injectSelectPlanFragment();
    }
}
