/*
 * Declares the inject3 hook that TestKotActivityListener calls on the activity's component.
 */
package com.valmerix.ui;

public abstract interface TestKotComponent {
  public abstract void inject3();
}
