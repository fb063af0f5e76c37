/*
 * Gives the payment-options bottom sheet Hilt dependency injection through a
 * DialogFragmentInjector. The fragment component manager is built lazily under a lock, getContext
 * hands out a component-carrying wrapper, and inflaters are cloned onto such a wrapper. The
 * injected flag makes sure only the first of the two onAttach overloads performs injection.
 */
package com.valmerix.commondialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt injection base for {@link PaymentOptionsDialogFragment}.
 */
public abstract class PaymentOptionsSheetBase extends BottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * This field is volatile so that the unlocked null check in generatedComponent never sees a
   * partly constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public android.content.ContextWrapper contextWrapper;

  /**
   * This flag is taken from the base context when the wrapper is first built. When it is true,
   * getContext returns the cached wrapper even after detaching.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * The flag is set before calling the injector, so re-entry from the other onAttach overload
   * skips injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Nullable
  @Override
  public final Context getContext() {
    // While the fragment is detached the base context is null, so null is returned instead of the
    // cached wrapper, as a plain fragment would do.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  // Lazily wraps the fragment's context so Hilt can resolve the fragment component from it.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // super.onAttach(context) may already have run the Activity overload, which injects, so this
    // flag limits injection to one pass.
    if (!injected) {
      injected = true;
      DialogFragmentInjector injector = (DialogFragmentInjector) generatedComponent();
      PaymentOptionsDialogFragment fragment = (PaymentOptionsDialogFragment) this;
      injector.injectPaymentOptionsDialogFragment();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapped context, so views inflated for this fragment can obtain
    // dependencies from its component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    // A retained fragment must not be attached to a different activity.
    android.content.ContextWrapper wrappedContext = contextWrapper;
    // On the first attach the wrapper is still null, so only a later attach to another activity
    // fails this check.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DialogFragmentInjector injector = (DialogFragmentInjector) generatedComponent();
      PaymentOptionsDialogFragment fragment = (PaymentOptionsDialogFragment) this;
      injector.injectPaymentOptionsDialogFragment();
    }
  }
}
