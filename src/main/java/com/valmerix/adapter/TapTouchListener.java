/*
 * Turns a quick press on a discussion question row into an item click on the adapter's callback,
 * timing it from the down event stored on the adapter.
 */
package com.valmerix.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapTouchListener implements View.OnTouchListener {
    private final DiscussQuestionAdapter host;
    private final DiscussQuestionAdapter.DiscussQuestionViewHolder viewHolder;

    public TapTouchListener(DiscussQuestionAdapter host, DiscussQuestionAdapter.DiscussQuestionViewHolder viewHolder) {
        this.host = host;
        this.viewHolder = viewHolder;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // A short press (down then up within the tap timeout) counts as a click
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            host.mLastClickTime = System.currentTimeMillis();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            long lastClickDuration = System.currentTimeMillis() - host.mLastClickTime;
            // The window is the system tap timeout plus 50 ms; a press held longer fires nothing.
            if (lastClickDuration <= ViewConfiguration.getTapTimeout() + 50) {
                host.callback.onItemClick(viewHolder.getAdapterPosition(), v);
            }
        }
        // Returning true consumes every event, which keeps the up event coming to this listener.
        return true;
    }
}
