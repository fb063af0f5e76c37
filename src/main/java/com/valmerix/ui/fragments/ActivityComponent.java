/*
 * Declares the single injection call that BaseFragActivityContextCallback makes on the activity's
 * generated component.
 */
package com.valmerix.ui.fragments;

public interface ActivityComponent {
  public abstract void injectBaseFragActivity();
}
