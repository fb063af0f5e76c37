package com.valmerix.activity;

public final class ScrollToTopRunnable implements Runnable {
  public final EditorActivity.EditorListener owner;

  public ScrollToTopRunnable(EditorActivity.EditorListener owner) {
    this.owner = owner;
  }
  
  public void run() {
    // 33 is View.FOCUS_UP, so this scrolls to the top.
    this.owner.activity.mScroll.fullScroll(33);
  }
}
