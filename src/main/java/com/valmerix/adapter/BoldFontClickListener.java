/*
 * Handles a tap on one filter row: it switches that row's tvPromoText view to the bold Lato font
 * loaded from the app assets, then reports the row's position and the tapped view to the adapter's
 * listener.
 */
package com.valmerix.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

public final class BoldFontClickListener implements View.OnClickListener {
    public final TestFilterAdapter adapter;
    public final TestFilterAdapter.FilterViewHolder holder;
    public final int position;

    public BoldFontClickListener(TestFilterAdapter adapter, TestFilterAdapter.FilterViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is the one captured when this listener was built, not one read from the
        // holder at click time.
        int finalIndex = this.position;
        TestFilterAdapter adapter = this.adapter;
        TestFilterAdapter.FilterViewHolder holder = this.holder;
        TextView textView = (CheckedTextView) holder.binding.tvPromoText;
        textView.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "fonts/lato_bold.ttf"));
        adapter.listener.onItemClick(finalIndex, view);
    }
}
