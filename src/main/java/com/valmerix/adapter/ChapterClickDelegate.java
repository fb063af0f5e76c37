/*
 * Turns a click on any view it is set on into a click on the holder's textView3, so that view's
 * own listener does the work.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ChapterClickDelegate implements View.OnClickListener {
    public final BuyTogetherAdapter.BuyTogetherViewHolder holder;

    public ChapterClickDelegate(BuyTogetherAdapter.BuyTogetherViewHolder chapterViewHolder) {
        this.holder = chapterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // performClick runs whatever listener textView3 has, so this delegate does nothing extra.
        this.holder.binding.textView3.performClick();
    }
}
