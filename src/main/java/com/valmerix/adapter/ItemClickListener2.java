/*
 * Reports a tap on a course card to the HorizontalCourseAdapter's callback.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final HorizontalCourseAdapter parentAdapter;
    public final HorizontalCourseAdapter.CourseViewHolder item;

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it reflects moves since binding; it can be
        // NO_POSITION (-1) while the holder is being removed or laid out again.
        parentAdapter.callback.onItemClick(item.getAdapterPosition(), view);
    }

    public ItemClickListener2(HorizontalCourseAdapter parent, HorizontalCourseAdapter.CourseViewHolder item) {
        this.parentAdapter = parent;
        this.item = item;
    }
}
