/*
 * Two callbacks: one when a PDF has loaded, one for a delayed check.
 */
package com.valmerix.callback;

public interface LoadListener {
    void onPdfLoaded();

    void postDelayedCheck();
}
