/*
 * Turns a short touch on a question-answer row into a click on the holder's llGroupChat view.
 * ACTION_DOWN stores the current time in the adapter's shared stableId field, and an ACTION_UP
 * within the tap timeout plus 50 ms calls performClick.
 */
package com.valmerix.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapTouchListener2 implements View.OnTouchListener {
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder viewHolder;
    public final QuestionAnswerAdapter adapter;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The press start time is stored on the adapter, not the holder, so all rows share one
            // timestamp.
            this.adapter.stableId = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - this.adapter.stableId <= ViewConfiguration.getTapTimeout() + 50) {
            // a short press counts as a click
            this.viewHolder.binding.llGroupChat.performClick();
        }
        // Every event is consumed, so the touched view's own click and long-click handling never
        // runs; clicks happen only through performClick above.
        return true;
    }

    public TapTouchListener2(QuestionAnswerAdapter adapter, QuestionAnswerAdapter.QuestionAnswerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
