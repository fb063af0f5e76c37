/*
 * Reports a click to the DialogOptionAdapter's listener with the row position fixed at
 * construction and the clicked view.
 */
package com.valmerix.adapter;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final DialogOptionAdapter adapter;
    public final int position;

    public IndexedClickListener(DialogOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, v);
    }
}
