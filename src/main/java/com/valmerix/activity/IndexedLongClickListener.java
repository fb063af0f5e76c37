/*
 * Long-click listener whose result depends on type. Type 0, and any value other than 1, returns
 * true and consumes the long click; type 1 returns false, so the long click is not consumed.
 */
package com.valmerix.activity;

import android.view.View;

public final class IndexedLongClickListener implements View.OnLongClickListener {
    public final int type;

    public IndexedLongClickListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        switch (this.type) {
            case 0:
                int i = ContentPageActivity_Depricated.VERBOSE_FLAG;
                return true;
            case 1:
                int i2 = ContentPageActivity_Depricated.ContentReceiver.CLASS_INIT;
                return false;
            default:
                return true;
        }
    }
}
