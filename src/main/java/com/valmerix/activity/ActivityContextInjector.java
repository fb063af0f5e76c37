package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A listener that is called once a new Activity context becomes available. This is where Hilt
 * performs field injection into the Activity instance, at most once.
 */
public final class ActivityContextInjector implements OnContextAvailableListener {

  private final HiltBaseActivity4 activity;

  public ActivityContextInjector(final HiltBaseActivity4 activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(final Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((ActionCallback4) activity.generatedComponent()).onActionTaken();
    }
  }
}
