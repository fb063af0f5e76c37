/*
 * Empty marker interface; it declares no methods, so implementing it requires nothing.
 */
package com.valmerix.callback;

public interface BaseCallback {
}
