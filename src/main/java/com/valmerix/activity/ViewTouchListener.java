package com.valmerix.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A {@link View.OnTouchListener} that handles touches for different targets, chosen by the
 * 'kind' it was created with.
 *
 * <p><b>Kind 0:</b> For {@link com.valmerix.activity.ContentPageActivity_Depricated}. It detects a
 * tap to toggle the controls and passes the touch event on to the view's own
 * {@code onTouchEvent}.
 *
 * <p><b>Other kinds:</b> For a material text field delegate. On release it updates the delegate's
 * state, taking the time since the last touch into account.
 */
public final class ViewTouchListener implements View.OnTouchListener {

  private final int kind;
  private final Object target;

  public ViewTouchListener(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    // Kind 0 passes the event on to the view; other kinds always return false and do not consume
    // the touch.
    switch (kind) {
      case 0: {
        final ContentPageActivity_Depricated activity = (ContentPageActivity_Depricated) target;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          activity.startTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          // A press counts as a tap only when it is released within the system tap timeout.
          if ((System.currentTimeMillis() - activity.startTime) < (ViewConfiguration.getTapTimeout())) {
            activity.toggleControls();
          }
        }
        return v.onTouchEvent(event);
      }
      default: {
        final com.google.android.material.textfield.l textInput =
            (com.google.android.material.textfield.l) target;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          final long elapsed = System.currentTimeMillis() - textInput.o;
          // A negative gap, such as after a clock change, or one over 300 ms resets the flag.
          if (elapsed < 0L || elapsed > 300L) {
            textInput.m = false;
          }
          textInput.u();
          textInput.m = true;
          textInput.o = System.currentTimeMillis();
        }
        return false;
      }
    }
  }
}
