/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.valmerix.callback;

public interface ItemCallback {
}
