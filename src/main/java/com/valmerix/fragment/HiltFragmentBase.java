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

/**
 * A plain-fragment Hilt base: it wraps the host context for the fragment, creates the component
 * manager lazily, injects once on attach and routes default view models through Hilt's factory. On
 * the first attach through either overload, the generated component is cast to
 * QuizScoreFragment_GeneratedInjector and injectQuizScoreFragment is called. This fragment is also
 * cast to QuizScoreFragment, so any subclass must be that type.
 */
public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContextWrapper;
    public boolean contextFlag;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initializeComponentContext() {
        // contextFlag is read from the host context at the same moment the wrapper is made, and
        // neither changes after that.
        if (componentContextWrapper == null) {
            componentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock: the volatile field makes the fast path safe,
        // and the lock stops two threads from each creating a manager.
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
        // Null is returned only when there is no host context and contextFlag is false. Otherwise
        // the cached wrapper comes back.
        if ((super.getContext() == null) && !contextFlag) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag makes injection happen once even if both onAttach overloads run, or attach runs
        // again.
        if (!injected) {
            injected = true;
            QuizScoreFragment_GeneratedInjector injector = (QuizScoreFragment_GeneratedInjector) generatedComponent();
            QuizScoreFragment fragment = (QuizScoreFragment) this;
            injector.injectQuizScoreFragment();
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
        // A retained fragment reattached to a new activity would keep a wrapper for the old one,
        // so this state check fails when the two activities differ.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            QuizScoreFragment_GeneratedInjector injector = (QuizScoreFragment_GeneratedInjector) generatedComponent();
            QuizScoreFragment fragment = (QuizScoreFragment) this;
            injector.injectQuizScoreFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
