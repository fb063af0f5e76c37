/*
 * Scrolls the editor activity's scroll view to its top when run; FOCUS_UP makes fullScroll jump to
 * the start.
 */
package com.valmerix.activity;

import android.view.View;

public final class ScrollToTopRunnable implements Runnable {
  public final EditorActivity.EditorListener owner;

  public ScrollToTopRunnable(EditorActivity.EditorListener owner) {
    this.owner = owner;
  }
  
  public void run() {
    this.owner.activity.mScroll.fullScroll(View.FOCUS_UP);
  }
}
