/*
 * Turns a short touch on an answer row into a click on its feed card, timed from ACTION_DOWN to
 * ACTION_UP.
 */
package com.valmerix.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class QuickTapListener implements View.OnTouchListener {
    public final AnswerAdapter adapter;
    public final AnswerAdapter.AnswerViewHolder holder;

    public QuickTapListener(AnswerAdapter answerAdapter, AnswerAdapter.AnswerViewHolder answerViewHolder) {
        this.adapter = answerAdapter;
        this.holder = answerViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The start time is kept on the adapter, so every row that uses this listener shares
            // it.
            this.adapter.lastUpdated = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - this.adapter.lastUpdated <= ((long) (ViewConfiguration.getTapTimeout() + 50))) {
            this.holder.binding.feedCard.performClick();
        }
        // Returning true consumes every event, so the touched view's own click handling never
        // receives them.
        return true;
    }
}
