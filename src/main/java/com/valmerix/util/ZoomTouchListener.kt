/*
 * Handles panning and taps for a ZoomFunctionality view. Each touch event goes first to its scale
 * detector. Drag moves are then clamped, applied to the view's shared matrix, copied into
 * imageMatrix and redrawn. The gesture state lives on zoomView: the last and start points, mode,
 * saveScale and the m array of matrix values. Returning true keeps the rest of the gesture coming
 * to this listener.
 */
package com.valmerix.util

import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ZoomTouchListener(@JvmField val zoomView: ZoomFunctionality) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        zoomView.mScaleDetector!!.onTouchEvent(event)
        // The current translation is read before the event is handled, so clamping uses the offset
        // as it stands, after any scaling the detector has just applied.
        zoomView.matrix.getValues(zoomView.m)
        val x = zoomView.m[Matrix.MTRANS_X]
        val y = zoomView.m[Matrix.MTRANS_Y]
        val curr = PointF(event.x, event.y)

        // mode: 1 while dragging, 0 otherwise
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                zoomView.last.set(event.x, event.y)
                zoomView.start.set(zoomView.last)
                zoomView.mode = 1
            }
            MotionEvent.ACTION_MOVE -> {
                if (zoomView.mode == 1) {
                    var deltaX = curr.x - zoomView.last.x
                    var deltaY = curr.y - zoomView.last.y
                    val scaleWidth = Math.round(zoomView.origWidth * zoomView.saveScale).toFloat()
                    val scaleHeight = Math.round(zoomView.origHeight * zoomView.saveScale).toFloat()

                    // Content narrower than the view cannot pan sideways, so deltaX is zeroed and
                    // only vertical movement is clamped. The same holds in mirror for height, and
                    // otherwise both axes are clamped.
                    when {
                        scaleWidth < zoomView.width -> {
                            deltaX = 0f
                            when {
                                // This keeps the y translation between 0 and -bottom. For example,
                                // y = -10 with deltaY = 30 would give 20, so deltaY becomes 10 and
                                // y lands on 0.
                                y + deltaY > 0 -> deltaY = -y
                                y + deltaY < -zoomView.bottom -> deltaY = -(y + zoomView.bottom)
                            }
                        }
                        scaleHeight < zoomView.height -> {
                            deltaY = 0f
                            when {
                                x + deltaX > 0 -> deltaX = -x
                                x + deltaX < -zoomView.right -> deltaX = -(x + zoomView.right)
                            }
                        }
                        else -> {
                            when {
                                x + deltaX > 0 -> deltaX = -x
                                x + deltaX < -zoomView.right -> deltaX = -(x + zoomView.right)
                            }
                            when {
                                y + deltaY > 0 -> deltaY = -y
                                y + deltaY < -zoomView.bottom -> deltaY = -(y + zoomView.bottom)
                            }
                        }
                    }
                    zoomView.matrix.postTranslate(deltaX, deltaY)
                    // last moves forward on every move, so each delta is measured from the
                    // previous event, not from the touch-down point.
                    zoomView.last.set(curr.x, curr.y)
                }
            }
            MotionEvent.ACTION_UP -> {
                zoomView.mode = 0
                val xDiff = abs(curr.x - zoomView.start.x).toInt()
                val yDiff = abs(curr.y - zoomView.start.y).toInt()
                // A movement of under 3 pixels on both axes since touch-down counts as a tap and
                // is passed on as a click.
                if (xDiff < 3 && yDiff < 3) zoomView.performClick()
            }
            // Lifting one of several fingers ends dragging. Later moves are ignored until the next
            // ACTION_DOWN sets mode back to 1.
            MotionEvent.ACTION_POINTER_UP -> zoomView.mode = 0
        }

        zoomView.imageMatrix = zoomView.matrix
        zoomView.invalidate()
        return true
    }
}
