/*
 * A base fragment that wires itself into a Hilt component. It creates the component manager
 * lazily, wraps the fragment's context and inflater so that Hilt can resolve dependencies through
 * them, and supplies a Hilt view-model factory. Injection happens once, on the first attach. It
 * casts the generated component to CourseSubFragmentCallback and passes this fragment cast to
 * CourseSubFragment, so a subclass that is not a CourseSubFragment fails with a ClassCastException
 * when it is attached.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * The field is volatile so that the double-checked locking in generatedComponent sees a fully
   * built manager from any thread.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object lock;
  public boolean componentInjected;

  public BaseHiltFragment() {
    lock = new Object();
    componentInjected = false;
  }

  /**
   * The wrapper is built only once. contextInjected keeps the FragmentGetContextFix flag that
   * getContext reads.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock on the common path. The second check, made under the lock,
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** @return the Hilt fragment context wrapper */
  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null, and the method returns null unless the flag
    // stored in contextInjected is set. Otherwise it returns the Hilt wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public android.content.ContextWrapper contextWrapper;
  public boolean contextInjected;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads may run for one attach, and this flag makes the injection call
    // happen only once.
    if (!componentInjected) {
      componentInjected = true;
      ((CourseSubFragmentCallback) generatedComponent()).onCourseSelected((CourseSubFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt wrapper so that views inflated by this fragment get a
    // context that Hilt can inject from.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = this.contextWrapper;

    // If a wrapper already exists, it must belong to the same activity. Reattaching to a different
    // activity throws here.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((CourseSubFragmentCallback) generatedComponent()).onCourseSelected((CourseSubFragment) this);
    }
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
