/*
 * Callback with one argument-free method invoked for a sheet action.
 */
package com.valmerix.activity;

public interface ActionCallback3 {
  void onSheetAction();
}
