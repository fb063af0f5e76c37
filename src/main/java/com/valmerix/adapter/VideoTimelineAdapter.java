/*
 * Lists a video's topics as a timeline, each row showing a topic's start time as mm:ss and its
 * title. On the first bind where some topic starts at zero or below, the adapter marks the last
 * such topic bold in the shared model list. Every bind then styles its row from that topic's bold
 * flag, so the highlight follows the model rather than the view. Each row's container gets a click
 * listener carrying the topic, the holder and the position, and the row count comes from the
 * itemCount field.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.MotionContentBinding;
import com.valmerix.datamodels.ContentItem3;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;

public final class VideoTimelineAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ItemClickListener clickListener;
    /**
     * Set once a zero-start topic has been marked, so the scan over all topics happens at most
     * once per adapter. Until a match is found, the scan reruns on every bind.
     */
    public boolean highlightApplied;
    public final ArrayList<ContentItem3.VideoTopic> topics;
    /**
     * Defaults to 0 and must not exceed topics.size(), since onBindViewHolder indexes topics by
     * position.
     */
    public int itemCount;

    public static final class TimelineViewHolder extends RecyclerView.ViewHolder {

        public final MotionContentBinding binding;

        public TimelineViewHolder(MotionContentBinding motionContentBinding) {
            super((LinearLayout) motionContentBinding.rootView);
            this.binding = motionContentBinding;
        }
    }

    public VideoTimelineAdapter(Context context, ItemClickListener itemClickListener, ArrayList arrayList) {
        this.context = context;
        this.clickListener = itemClickListener;
        this.topics = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TimelineViewHolder timelineViewHolder = (TimelineViewHolder) viewHolder;
        ArrayList<ContentItem3.VideoTopic> arrayList = this.topics;
        ContentItem3.VideoTopic videoTopic = arrayList.get(i);
        // startTime is in seconds and must be non-null. Each part is zero-padded to two digits, so
        // 125 gives "02:05". Minutes are never wrapped into hours, so 3725 gives "62:05".
        int minutes = videoTopic.getStartTime().intValue() / 60;
        int seconds = videoTopic.getStartTime().intValue() % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(minutes < 10 ? (Object) ("0" + minutes) : (Object) Integer.valueOf(minutes));
        sb.append(":");
        sb.append(seconds < 10 ? (Object) ("0" + seconds) : (Object) Integer.valueOf(seconds));
        String string = sb.toString();
        MotionContentBinding motionContentBinding = timelineViewHolder.binding;
        ((TextView) motionContentBinding.header).setText(string);
        ((TextView) motionContentBinding.layoutView).setTextColor(ContextCompat.getColor(this.context, R.color.white_black));
        // The test startTime*1000 <= 0 selects topics whose start time is zero or below. The loop
        // overwrites startTopic on each match, so the last match in list order wins: two topics at
        // 0 leave the second one marked.
        if (!this.highlightApplied) {
            // Highlight the last topic that starts at the beginning of the video, only once
            Iterator<ContentItem3.VideoTopic> it = arrayList.iterator();
            ContentItem3.VideoTopic startTopic = null;
            while (it.hasNext()) {
                ContentItem3.VideoTopic next = it.next();
                if (next.getStartTime().intValue() * 1000 <= 0) {
                    startTopic = next;
                }
            }
            // The styling set in this block lands on the current row's views, but the isBold
            // branch below restyles the row anyway. The bold flag on the model is what lasts.
            if (startTopic != null) {
                this.highlightApplied = true;
                startTopic.setBold(true);
                ((ImageView) motionContentBinding.contentScrollable).setVisibility(View.VISIBLE);
                ((LinearLayout) motionContentBinding.otherOption).setBackgroundColor(ContextCompat.getColor(this.context, R.color.light_blue_timeline_video));
                ((TextView) motionContentBinding.header).setTextColor(ContextCompat.getColor(this.context, R.color.text_Blue_timeline_video));
            }
        }
        ((TextView) motionContentBinding.layoutView).setText(videoTopic.getTopic());
        // Both branches set the arrow's visibility, the background and both text colors, because
        // holders are recycled and would otherwise keep another topic's style. INVISIBLE keeps the
        // arrow's space, so titles stay aligned across rows.
        if (videoTopic.isBold()) {
            ((ImageView) motionContentBinding.contentScrollable).setVisibility(View.VISIBLE);
            ((LinearLayout) motionContentBinding.otherOption).setBackgroundColor(ContextCompat.getColor(this.context, R.color.light_blue_timeline_video));
            ((TextView) motionContentBinding.layoutView).setTextColor(ContextCompat.getColor(this.context, R.color.pure_black_only));
            ((TextView) motionContentBinding.header).setTextColor(ContextCompat.getColor(this.context, R.color.text_Blue_timeline_video));
        } else {
            ((ImageView) motionContentBinding.contentScrollable).setVisibility(View.INVISIBLE);
            ((LinearLayout) motionContentBinding.otherOption).setBackground(null);
            ((TextView) motionContentBinding.layoutView).setTextColor(ContextCompat.getColor(this.context, R.color.black_lighter));
            ((TextView) motionContentBinding.header).setTextColor(ContextCompat.getColor(this.context, R.color.text_Blue_timeline_video));
        }
        ((LinearLayout) motionContentBinding.otherOption).setOnClickListener(new SelectionClickListener(this, videoTopic, timelineViewHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_video_timeline, viewGroup, false);
        // missingId follows the first absent view, so the exception names it. The root must itself
        // be a LinearLayout, and it is passed to the binding in two argument slots.
        int missingId = R.id.ivTimelineArrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivTimelineArrow);
        if (arrow != null) {
            LinearLayout contentView = (LinearLayout) itemView;
            TextView timer = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvVideoTimer);
            if (timer != null) {
                TextView timerTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvVideoTimerTitle);
                if (timerTitle != null) {
                    MotionContentBinding motionContentBinding = new MotionContentBinding(contentView, arrow, contentView, timer, timerTitle);
                    return new TimelineViewHolder(motionContentBinding);
                }
                missingId = R.id.tvVideoTimerTitle;
            } else {
                missingId = R.id.tvVideoTimer;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }
}
