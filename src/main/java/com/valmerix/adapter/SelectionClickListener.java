/*
 * Handles a tap on a video timeline topic by making it the single highlighted topic. It clears the
 * bold flag on every topic in the adapter, sets it on the tapped one, refreshes the whole list,
 * and then reports the stored position and the row's otherOption layout to the adapter's
 * ItemClickListener. The flags change before notifyDataSetChanged, so the rebind draws the new
 * selection.
 */
package com.valmerix.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ContentItem3;

public final class SelectionClickListener implements View.OnClickListener {
    public final VideoTimelineAdapter adapter;
    public final ContentItem3.VideoTopic topic;
    public final VideoTimelineAdapter.TimelineViewHolder holder;
    public final int position;

    public SelectionClickListener(VideoTimelineAdapter videoTimelineAdapter, ContentItem3.VideoTopic videoTopic, VideoTimelineAdapter.TimelineViewHolder timelineViewHolder, int position) {
        this.adapter = videoTimelineAdapter;
        this.topic = videoTopic;
        this.holder = timelineViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoTimelineAdapter adapter = this.adapter;
        for (ContentItem3.VideoTopic item : adapter.topics) {
            item.setBold(false);
        }
        this.topic.setBold(true);
        adapter.notifyDataSetChanged();
        ItemClickListener callback = adapter.clickListener;
        LinearLayout layout = (LinearLayout) this.holder.binding.otherOption;
        callback.onItemClick(this.position, layout);
    }
}
