/*
 * Treats a quick press and release as a click on a QuestionAnswerAdapter row's group chat layout.
 * Press time is stored in the adapter's shared stableId field, and the release compares against
 * it.
 */
package com.valmerix.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapClickListener implements View.OnTouchListener {
    public final QuestionAnswerAdapter owner;
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder holder;

    public TapClickListener(QuestionAnswerAdapter adapter, QuestionAnswerAdapter.QuestionAnswerViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    // a short press counts as a click on the tap target
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The field lives on the adapter, so all rows share one press time; the latest press
            // wins.
            owner.stableId = System.currentTimeMillis();
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The limit is the system tap timeout plus 50 ms; with a 100 ms tap timeout, a release
            // within 150 ms of the press counts as a click.
            long MAX_DURATION = 50 + ViewConfiguration.getTapTimeout();
            if (System.currentTimeMillis() - owner.stableId <= MAX_DURATION) {
                holder.binding.llGroupChat.performClick();
                return true;
            }
        }
        // Every event is consumed, including moves and long presses, so the view's own touch
        // handling never runs.
        return true;
    }

}
