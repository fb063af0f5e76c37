/*
 * WebView result callback that computes a newline-free copy of the value.
 */
package com.valmerix.activity

import android.webkit.ValueCallback

class NewlineStripCallback(val activity: DocViewerActivity) :
    ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        value!!.replace("\n", "")
    }
}
