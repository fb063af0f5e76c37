/*
 * Marker interface with no methods, so it declares no calls.
 */
package com.valmerix.callback;

public interface QuizCallback {
}
