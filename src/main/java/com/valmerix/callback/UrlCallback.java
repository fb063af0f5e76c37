/*
 * Receives the URL string of a clicked link through onUrlClick.
 */
package com.valmerix.callback;

public interface UrlCallback {
    void onUrlClick(String url);
}
