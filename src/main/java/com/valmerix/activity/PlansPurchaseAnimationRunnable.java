/*
 * Runnable that shows the white-light image on PlansPurchaseFragment, starts the given animator
 * set and reposts itself on the same handler, so it keeps repeating until its callbacks are
 * removed from that handler.
 */
package com.valmerix.activity;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.View;

public final class PlansPurchaseAnimationRunnable implements Runnable {
  public final PlansPurchaseFragment fragment;
  public final AnimatorSet animatorSet;
  public final Handler handler;

  public PlansPurchaseAnimationRunnable(
      PlansPurchaseFragment fragment, AnimatorSet animatorSet, Handler handler) {
    this.fragment = fragment;
    this.animatorSet = animatorSet;
    this.handler = handler;
  }

  @Override
  public void run() {
    fragment.getBinding().ivWhiteLight.setVisibility(View.VISIBLE);
    animatorSet.start();
    // Repeats the animation every five seconds.
    handler.postDelayed(this, 5000);
  }
}
