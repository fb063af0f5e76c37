/*
 * Reads four values from a platform BackEvent once, at construction, into final public fields, and
 * prints all four in toString.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float

    @JvmField
    val touchY: Float

    @JvmField
    val progress: Float

    @JvmField
    val swipeEdge: Int

    init {
        // Each value comes from one call on api with the same event and is held in a local before
        // assignment; no field changes after init.
        val api = a.a
        val x: Float = api.d(backEvent)
        val y: Float = api.e(backEvent)
        val progressValue: Float = api.b(backEvent)
        val edge: Int = api.c(backEvent)
        this.touchX = x
        this.touchY = y
        this.progress = progressValue
        this.swipeEdge = edge
    }

    /**
     * Ends with the swipe edge and a closing brace appended through b.appendNumber.
     */
    override fun toString(): String {
        return b.appendNumber(
            StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge="),
            swipeEdge,
            '}'
        )
    }
}
