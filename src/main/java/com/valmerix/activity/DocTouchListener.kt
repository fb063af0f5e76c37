/*
 * Records the press time into a shared LongRef on ACTION_DOWN and toggles the viewer's footer on
 * ACTION_UP.
 */
package com.valmerix.activity

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DocTouchListener(val startClickTime: Ref.LongRef, val viewer: DocViewerActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            startClickTime.element = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_UP) {
            viewer.toggleFooter()
        }
        // Passes the event on to the view's own handling so that scrolling and clicks still work.
        return view.onTouchEvent(event)
    }
}
