package com.valmerix.adapter;

import android.view.View;

/**
 * Forwards a click to the row's item layout so both views act the same way.
 */
public final class ChapterClickDelegate implements View.OnClickListener {
    public final ChapterListAdapter.ChapterViewHolder holder;

    public ChapterClickDelegate(ChapterListAdapter.ChapterViewHolder chapterViewHolder) {
        this.holder = chapterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.binding.itemLayout.performClick();
    }
}
