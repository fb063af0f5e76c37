/*
 * A long-click listener that consumes every long press: both switch branches return true, which
 * marks the event as handled.
 */
package com.valmerix.activity;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * Selects a switch branch, but every value gives the same result.
     */
    public final int kind;

    public LongClickHandler(int i) {
        this.kind = i;
    }

    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultState = ContentPageActivity_Depricated.DEFAULT_STATE;
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
