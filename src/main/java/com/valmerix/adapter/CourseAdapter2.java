/*
 * Shows a list of courses as cards with a title and an image, and hands row clicks to a
 * TopicClickListener built with the adapter and the row's holder. Images come from the course's
 * URL when one is set and from a fixed drawable otherwise.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class CourseAdapter2 extends RecyclerView.Adapter {
    public final ItemClickListener callback;
    public final Context context;
    public final ArrayList<Course> courses;

    public static final class TopicItem extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView image;
        public final TextView title;
        public final LinearLayout viewAll;

        public TopicItem(View view) {
            super(view);
            this.title = (TextView) view.findViewById(ViewIds.tvContentTitle);
            this.image = (ImageView) view.findViewById(ViewIds.ivIconImage);
            TextView textView = (TextView) view.findViewById(ViewIds.tvUploadedBy);
            TextView textView2 = (TextView) view.findViewById(ViewIds.tvContentType);
            TextView textView3 = (TextView) view.findViewById(ViewIds.tvPageCount);
            TextView textView4 = (TextView) view.findViewById(ViewIds.tvTotalTime);
            this.card = (CardView) view.findViewById(ViewIds.mCardView);
            this.viewAll = (LinearLayout) view.findViewById(ViewIds.llViewAll);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.rlMain);
        }
    }

    /**
     * The list is taken as a raw ArrayList, so its elements are not type-checked here; a
     * non-Course element fails with ClassCastException when its row is bound.
     */
    public CourseAdapter2(Activity activity, ArrayList arrayList, ItemClickListener itemClickListener) {
        this.context = activity;
        this.courses = arrayList;
        this.callback = itemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(LayoutRes.item_view_horizontal_course_search, viewGroup, false);
        TopicItem topicItem = new TopicItem(itemView);
        // The listener is set once per created holder, not on each bind, so it receives the holder
        // rather than a fixed position.
        itemView.setOnClickListener(new TopicClickListener(this, topicItem));
        return topicItem;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopicItem topicItem = (TopicItem) viewHolder;
        // Both visibilities are reset on every bind, so a reused holder always shows the card and
        // never the view-all row.
        topicItem.card.setVisibility(View.VISIBLE);
        topicItem.viewAll.setVisibility(View.GONE);
        Course course = courses.get(i);
        String title = course.getTitle();
        topicItem.title.setText(title);
        // The URL is passed twice to loadImage. An empty or null URL sets the placeholder drawable
        // instead, which also replaces any image left from the holder's previous row.
        if (!TextUtils.isEmpty(course.getImageUrl())) {
            CommonUtil.Companion.loadImage(context, topicItem.image, course.getImageUrl(), course.getImageUrl(), "c", false);
        } else {
            topicItem.image.setImageResource(DrawableIds.no_image_icon);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<Course> arrayList = courses;
        // A null list gives zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }
}
