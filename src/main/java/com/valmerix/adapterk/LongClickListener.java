package com.valmerix.adapterk;

import android.view.View;

/**
 * Long-click handler selected by an integer type; every branch returns true, so the long click is
 * always reported as consumed.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final int type;

    public LongClickListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Type 0 reads a holder field; any other type only consumes the event.
        switch (this.type) {
            case 0: {
                // the Kotlin holder (an inner class) keeps no static state; nothing is read
                int holderState = 0;
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
