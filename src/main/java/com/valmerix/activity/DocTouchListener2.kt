/*
 * Watches touches on the document WebView so the activity can act on what the finger is over.
 */
package com.valmerix.activity

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

class DocTouchListener2(
    val activity: DocViewerActivity
) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val a = activity
        // The hit test result is stored before the event reaches the gesture detector. The cast
        // throws if this listener is attached to anything that is not a WebView.
        a.hitTestResult = (view as WebView).hitTestResult
        a.gestureDetector?.onTouchEvent(motionEvent)
        // Returning false leaves the event unconsumed, so the WebView still scrolls and clicks as
        // usual.
        return false
    }
}
