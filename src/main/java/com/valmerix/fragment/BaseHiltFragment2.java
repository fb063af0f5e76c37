/*
 * Adds Hilt fragment plumbing to a plain androidx Fragment: a lazily created component manager, a
 * context wrapper served by getContext and used for the layout inflater, and a Hilt view model
 * factory. On the first attach, the generated component is cast to CourseSubFragmentInjector and
 * injectSubCourseFragment is called once, guarded by componentInjected. The wrapper is created
 * from the first host context and kept, so a later attach to a different activity fails the check
 * in onAttach(Activity).
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment2 extends Fragment implements GeneratedComponentManager {


    /**
     * Created lazily by initializeComponentContext and kept for the fragment's lifetime; it is the
     * value getContext hands out.
     */
    public android.content.ContextWrapper contextWrapper;


    /**
     * Comes from Hilt's get-context flag; when true, getContext still returns the wrapper after
     * the real context becomes null.
     */
    public boolean contextInjected;


    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();


    /**
     * Set before injecting, so injectSubCourseFragment runs once even when both onAttach overloads
     * run.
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
        // With no real context yet, null is returned instead of building a wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    public final void initializeComponentContext() {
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
            // The generated component must implement CourseSubFragmentInjector, or this cast
            // throws ClassCastException.
            CourseSubFragmentInjector injector = (CourseSubFragmentInjector) generatedComponent();


            SubCourseFragment fragment = (SubCourseFragment) this;
            injector.injectSubCourseFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so views it inflates can resolve the fragment's
        // Hilt component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);


        android.content.ContextWrapper wrapper = contextWrapper;


        // Throws IllegalStateException when the stored wrapper's activity differs from the new
        // one, which is what happens if a retained fragment moves to a new activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            CourseSubFragmentInjector injector = (CourseSubFragmentInjector) generatedComponent();


            SubCourseFragment fragment = (SubCourseFragment) this;
            injector.injectSubCourseFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view model factory wraps the default one, which stays the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
