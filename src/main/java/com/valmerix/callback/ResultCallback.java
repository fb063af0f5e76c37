/*
 * Callback that hands a single String result to its implementer.
 */
package com.valmerix.callback;

public interface ResultCallback {
    void onResult(String result);
}
