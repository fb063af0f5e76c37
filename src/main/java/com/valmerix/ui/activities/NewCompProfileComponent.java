/*
 * Declares the single injection method that the matching context listener calls.
 */
package com.valmerix.ui.activities;

public interface NewCompProfileComponent {
  void injectActivity();
}
