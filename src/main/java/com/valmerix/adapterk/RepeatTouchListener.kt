/*
 * Tells a short tap from a long press on a view and, for short taps only, sends the row position
 * to the adapter's callback. The long-press flag and the handler belong to the adapter, so all
 * rows share them.
 */
package com.valmerix.adapterk

import android.view.MotionEvent
import android.view.View

class RepeatTouchListener(
    adapter: FlashCardSlidesAdapter,
    position: Int
) : View.OnTouchListener {
    private val owner: FlashCardSlidesAdapter
    private val position: Int

    init {
        owner = adapter
        this.position = position
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val handler = owner.longPressHandler
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                owner.longPressed = false
                // A press held for 500 ms is flagged so that ACTION_UP skips the callback
                handler!!.postDelayed({ owner.longPressed = true }, 500)
            }

            MotionEvent.ACTION_CANCEL -> handler!!.removeCallbacksAndMessages(null)
            MotionEvent.ACTION_UP -> {
                handler!!.removeCallbacksAndMessages(null)
                if (!owner.longPressed) owner.callback.onNext(position)
            }
        }
        // Returning true consumes every event, so the view's own click handling does not run.
        return true
    }
}
