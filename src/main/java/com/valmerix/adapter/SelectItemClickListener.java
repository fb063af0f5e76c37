/*
 * Reports a click on an attempted-test row to the AttemptedTestAdapter listener, using the
 * holder's adapter position read at click time rather than one fixed at bind time.
 */
package com.valmerix.adapter;

import android.view.View;

public final class SelectItemClickListener implements View.OnClickListener {

    public final AttemptedTestAdapter.AttemptedTestViewHolder item;
    public final AttemptedTestAdapter adapter;

    public SelectItemClickListener(AttemptedTestAdapter adapter, AttemptedTestAdapter.AttemptedTestViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(item.getAdapterPosition());
    }
}
