/*
 * Hilt base for a bottom-sheet dialog fragment. It lazily creates a fragment component manager and
 * wraps the fragment's context and layout inflater in Hilt context wrappers. On attach it injects
 * the fragment through the generated component as a CategoryFilterDialog. Either onAttach overload
 * sets up the context wrapper before injecting, and the isInjected flag limits injection to one
 * run per instance. View models created through the default factory go through Hilt's fragment
 * factory.
 */
package com.valmerix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
   * other threads.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock;
  /**
   * Created on the first attach or context request and kept for the fragment's lifetime.
   */
  public android.content.ContextWrapper contextWrapper;
  /**
   * Records whether Hilt's getContext fix is disabled; when true, getContext returns the wrapper
   * even after the fragment detaches.
   */
  public boolean hiltFlag;
  public boolean isInjected;

  public HiltBottomSheetFragment() {
    super();
    this.componentLock = new Object();
    this.isInjected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Checked again inside the lock, so two threads racing here create only one manager.
    if(this.componentManager == null) {
      synchronized(this.componentLock) {
        if(this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Once detached, the base context is null, and null is returned unless the fix is disabled, in
    // which case the retained wrapper comes back.
    if (super.getContext() == null && !this.hiltFlag) {
      return null;
    }
    this.initializeComponentContext();
    return this.contextWrapper;
  }

  public final void initializeComponentContext() {
    if(this.contextWrapper == null) {
      this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once alongside the wrapper; later calls keep the first value.
      this.hiltFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    // super.onAttach(context) already calls the Activity overload when hosted by an activity, so
    // that overload usually injects first and this check skips a second run.
    if(!this.isInjected) {
      this.isInjected = true;
      // The cast throws ClassCastException unless the subclass is CategoryFilterDialog.
      CategoryFilterDialog dialog = (CategoryFilterDialog)this;
      ((CategoryFilterDialogInjector)this.generatedComponent()).injectCategoryFilterDialog();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater topInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see the Hilt context wrapper for this fragment.
    return topInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(topInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached to a different activity than the one its wrapper was built
    // for, as happens with a retained fragment.
    dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    if(!this.isInjected) {
      this.isInjected = true;
      CategoryFilterDialog dialog = (CategoryFilterDialog)this;
      ((CategoryFilterDialogInjector)this.generatedComponent()).injectCategoryFilterDialog();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are built by Hilt and all others fall back to
    // the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
