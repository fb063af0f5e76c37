/*
 * Base for CourseContentFragment that sets up Hilt. On attach it builds a context wrapper tied to
 * this fragment, then injects once through the generated component cast to
 * CourseFragmentCallbacks. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * inflated views reach the fragment's component. The component manager is created lazily under a
 * lock, and view models come from Hilt's fragment factory wrapping the default one.
 */
package com.valmerix.Course.fragments;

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

public abstract class HiltCourseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * The ViewComponentManager token used by {@link FragmentComponentManager}. This is lazily created
   * in {@link #initializeComponentContext()}.
   */
  public android.content.ContextWrapper contextWrapper;

  /**
   * This flag is set from FragmentGetContextFix when the wrapper is built. When true, getContext
   * still returns the wrapper after the base context has gone null.
   */
  public boolean usesFlagContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking lets concurrent first calls create only one FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Without the flag, a detached fragment reports null rather than the old wrapper.
    if (super.getContext() == null && !usesFlagContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // The wrapper is built once from the first attached context, and later attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesFlagContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before injecting, so whichever onAttach overload runs second skips
    // injection.
    if (!injected) {
      injected = true;
      ((CourseFragmentCallbacks) generatedComponent()).injectCourseContentFragment(((CourseContentFragment) this));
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
    android.content.ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to an activity other than the one the existing wrapper was built for. A
    // first attach, with no wrapper yet, passes.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CourseFragmentCallbacks) generatedComponent()).injectCourseContentFragment(((CourseContentFragment) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
