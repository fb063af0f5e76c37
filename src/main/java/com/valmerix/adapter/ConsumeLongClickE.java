package com.valmerix.adapter;

import android.view.View;

/**
 * Consumes long clicks so that no further long-click handling takes place.
 */
public final class ConsumeLongClickE implements View.OnLongClickListener {
    /**
     * Returning true marks the long click as handled.
     */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
