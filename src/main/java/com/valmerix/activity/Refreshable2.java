/*
 * Callback contract with one no-argument method, refresh2, for implementers to run.
 */
package com.valmerix.activity;

public abstract interface Refreshable2
{
  public abstract void refresh2();
}
