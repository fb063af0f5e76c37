/*
 * Forwards a click on a course search row to the owner's listener, passing the holder's position
 * as read at click time and the clicked view; owner.listener must be set.
 */
package com.valmerix.adapter;

import android.view.View;

public final class PlanOptionClickListener implements View.OnClickListener {
    public final CourseSearchAdapter owner;
    public final CourseSearchAdapter.CourseSearchViewHolder item;

    public PlanOptionClickListener(CourseSearchAdapter owner, CourseSearchAdapter.CourseSearchViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onItemClick(item.getAdapterPosition(), v);
    }
}
