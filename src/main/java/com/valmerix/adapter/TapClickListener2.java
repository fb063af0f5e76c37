/*
 * Turns a short touch on an answer row into a click on its card. At ACTION_DOWN the press time is
 * stored in the adapter field lastUpdated. At ACTION_UP the elapsed time is compared with the
 * system tap timeout plus 50 ms.
 */
package com.valmerix.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapClickListener2 implements View.OnTouchListener {
    public final AnswerAdapter holder;
    public final AnswerAdapter.AnswerViewHolder viewHolder;

    public TapClickListener2(AnswerAdapter holder, AnswerAdapter.AnswerViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A quick press and release is forwarded as a click on the answer option
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The timestamp lives on the adapter, so every row using it shares one press time.
            holder.lastUpdated = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a tap timeout of 100 ms, a release within 150 ms of the press clicks the card,
            // and a longer hold does nothing.
            if (System.currentTimeMillis() - holder.lastUpdated <= (long) (ViewConfiguration.getTapTimeout() + 50)) {
                viewHolder.binding.forumCard.performClick();
            }
        }
        // Returning true consumes every event, so the view's own click and long-press handling
        // never runs, and the forwarded click is the only one.
        return true;
    }
}
