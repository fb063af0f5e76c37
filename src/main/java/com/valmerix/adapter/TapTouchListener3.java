/*
 * Turns a quick press on a similar-question row into a click on its question layout. The press
 * time is stored on the adapter, so all rows share it.
 */
package com.valmerix.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapTouchListener3 implements View.OnTouchListener {
    public final SimilarQuestionAdapter adapter;
    public final SimilarQuestionAdapter.SimilarQuestionViewHolder holder;

    public TapTouchListener3(SimilarQuestionAdapter adapter, SimilarQuestionAdapter.SimilarQuestionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SimilarQuestionAdapter similarQuestionAdapter = this.adapter;
        SimilarQuestionAdapter.SimilarQuestionViewHolder similarQuestionViewHolder = this.holder;
        // Every event is consumed. A release counts as a tap only within the tap timeout plus 50
        // ms: with a 100 ms timeout, a release 140 ms after the press clicks and one at 200 ms
        // does not.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            similarQuestionAdapter.lastClickTime = System.currentTimeMillis();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - similarQuestionAdapter.lastClickTime <= ViewConfiguration.getTapTimeout() + 50) {
            // A short press counts as a click on the question
            similarQuestionViewHolder.questionLayout.performClick();
            return true;
        }
        return true;
    }
}
