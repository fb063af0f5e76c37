/*
 * Forwards a click on a topic row to the host adapter's callback, passing the topic's own stored
 * position and the clicked view.
 */
package com.valmerix.adapter;

import android.view.View;

public final class TopicClickListener implements View.OnClickListener {
    public final CourseAdapter2 host;
    public final CourseAdapter2.TopicItem item;

    @Override
    public final void onClick(View view) {
        this.host.callback.onItemClick(this.item.getPosition(), view);
    }

    public TopicClickListener(CourseAdapter2 courseAdapter2, CourseAdapter2.TopicItem topicItem) {
        this.host = courseAdapter2;
        this.item = topicItem;
    }
}
