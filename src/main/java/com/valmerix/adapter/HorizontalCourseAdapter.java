/*
 * Feeds a horizontal RecyclerView of courses built from the item_view_horizontal_content layout.
 * CourseViewHolder looks up each row's views once, and onBindViewHolder fills the title and image
 * from the Course at that position. The final position hides the card and shows a view-all tile
 * instead. Clicks are wired once per holder at creation through ItemClickListener2, which receives
 * this adapter and the holder; the listener passed to the constructor is kept as callback.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIdValmerix;
import com.valmerix.ViewIdValmerix;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.fragment.CourseItemClickListener3;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class HorizontalCourseAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<Course> courses;
    public final ItemClickListener callback;

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout videoIconLayout;
        public final TextView title;
        public final ImageView icon;
        public final CardView card;
        public final LinearLayout viewAll;

        public CourseViewHolder(View view) {
            super(view);
            this.videoIconLayout = view.findViewById(ViewIdValmerix.rlVidIcon);
            this.title = view.findViewById(ViewIdValmerix.tvContentTitle);
            this.icon = view.findViewById(ViewIdValmerix.ivIconImage);
            view.findViewById(ViewIdValmerix.tvUploadedBy);
            view.findViewById(ViewIdValmerix.tvContentType);
            view.findViewById(ViewIdValmerix.tvPageCount);
            view.findViewById(ViewIdValmerix.tvTotalTime);
            this.card = view.findViewById(ViewIdValmerix.mCardView);
            this.viewAll = view.findViewById(ViewIdValmerix.llViewAll);
            view.findViewById(ViewIdValmerix.llContentStats);
        }
    }

    /**
     * The list is stored as given, not copied, so later changes show after the adapter is
     * notified; a null list yields zero items.
     */
    public HorizontalCourseAdapter(FragmentActivity fragmentActivity, CourseItemClickListener3 courseItemClickListener3, ArrayList arrayList) {
        this.activity = fragmentActivity;
        this.courses = arrayList;
        this.callback = courseItemClickListener3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseViewHolder courseViewHolder2 = (CourseViewHolder) viewHolder;
        ArrayList<Course> arrayList = this.courses;
        // The last index is the view-all slot: with 4 entries, positions 0 to 2 show courses and
        // position 3 shows only llViewAll, so the Course at index 3 is never drawn. INVISIBLE
        // keeps the card's space in the layout.
        if (i == arrayList.size() - 1) {
            courseViewHolder2.card.setVisibility(View.INVISIBLE);
            courseViewHolder2.viewAll.setVisibility(View.VISIBLE);
            return;
        }
        // Both visibilities are reset because holders are recycled; a holder last used for the
        // view-all slot would otherwise keep its card hidden.
        courseViewHolder2.card.setVisibility(View.VISIBLE);
        courseViewHolder2.viewAll.setVisibility(View.GONE);
        Course course = arrayList.get(i);
        courseViewHolder2.title.setText(course.getTitle());
        // course.getImage() is passed for both image arguments of CommonUtil.loadImage.
        CommonUtil.Companion.loadImage(this.activity, courseViewHolder2.icon, course.getImage(), course.getImage(), "c", true);
        courseViewHolder2.videoIconLayout.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(LayoutIdValmerix.item_view_horizontal_content, parent, false);
        CourseViewHolder courseViewHolder = new CourseViewHolder(inflate);
        // Set once per created holder rather than on each bind, so the listener works from the
        // holder, not from a fixed position.
        inflate.setOnClickListener(new ItemClickListener2(this, courseViewHolder));
        return courseViewHolder;
    }

    @Override
    public final int getItemCount() {
        ArrayList<Course> arrayList = this.courses;
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
