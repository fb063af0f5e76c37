/*
 * Forwards a tap to the chapter adapter's callback with the tapped view and the position given
 * when this listener was made, not one looked up at tap time.
 */
package com.valmerix.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final ChapterTitleAdapter adapter;

    public PositionClickListener(ChapterTitleAdapter chapterTitleAdapter, int position) {
        this.adapter = chapterTitleAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.chapterCallback.onItemClick(position, view);
    }
}
