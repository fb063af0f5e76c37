package com.valmerix.callback;

/**
 * Base of the callbacks that a link span hands its clicks to.
 */
public abstract class EmptyCallback {
}
