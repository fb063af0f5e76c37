/*
 * Renders Course entries as cards, loading each course image or a fallback and setting the title.
 * The screenType string from the constructor picks the sizing: "Learn" gives wrap-content cards
 * with a 500-pixel title, while any other value, null included, gives full-width cards. The
 * let's-start layout is hidden on every bind, and each holder gets one ActionClickListener2 at
 * creation carrying this adapter and the holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.Course.ActionClickListener2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import java.util.Objects;

public final class CourseListAdapter3 extends RecyclerView.Adapter {
    public final ItemClickListener clickListener;
    public final Context context;
    public final ArrayList<Course> courses;
    /**
     * Fixed at true, so each bind hides the let's-start layout and never sets its label text.
     */
    public final boolean hideLetsStart = true;
    /**
     * Compared with Objects.equals, so null is accepted and takes the full-width branch.
     */
    public final String screenType;

    /**
     * Caches the views the bind step touches; rootLayout comes from the llMain id.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView letsStartText;
        public final LinearLayout letsStartLayout;
        public final LinearLayout rootLayout;

        public CourseViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(ViewIds.tvTitle);
            this.imageView = (ImageView) view.findViewById(ViewIds.ivCourseImage);
            this.letsStartText = (TextView) view.findViewById(ViewIds.tvLetsStart);
            this.letsStartLayout = (LinearLayout) view.findViewById(ViewIds.llLetsStart);
            this.rootLayout = (LinearLayout) view.findViewById(ViewIds.llMain);
            TextView tvAdd = (TextView) view.findViewById(ViewIds.tvAdd);
            TextView tvProgress = (TextView) view.findViewById(ViewIds.tvProgress);
            TextView tvContentCount = (TextView) view.findViewById(ViewIds.tvContentCount);
            TextView tvVideoCount = (TextView) view.findViewById(ViewIds.tvVideoCount);
            TextView tvQuizCount = (TextView) view.findViewById(ViewIds.tvQuizCount);
            TextView tvEnrolledCount = (TextView) view.findViewById(ViewIds.tvEnrolledCount);
            TextView tvUploadedBy = (TextView) view.findViewById(ViewIds.tvUploadedBy);
            ProgressBar pbProgress = (ProgressBar) view.findViewById(ViewIds.pbCourseProgress);
            LinearLayout llProgressLayout = (LinearLayout) view.findViewById(ViewIds.llProgressLayout);
            LinearLayout llCountLayout = (LinearLayout) view.findViewById(ViewIds.llCountLayout);
            LottieAnimationView handAnimationView = (LottieAnimationView) view.findViewById(ViewIds.handAnimationView);
            CardView mCardView = (CardView) view.findViewById(ViewIds.mCardView);
        }
    }

    public CourseListAdapter3(Context context, ItemClickListener itemClickListener, String screenType, ArrayList<Course> arrayList) {
        this.courses = arrayList;
        this.clickListener = itemClickListener;
        this.context = context;
        this.screenType = screenType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<Course> arrayList = this.courses;
        // A null list gives zero rows, so no bind is attempted against it.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) viewHolder;
        Course course = this.courses.get(i);
        // Null and "" both count as empty and fall back to the no-image drawable; setting an image
        // on both paths keeps a recycled card from showing the previous course's picture.
        if (!TextUtils.isEmpty(course.getImage())) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.loadImage(this.context, courseViewHolder.imageView, course.getImage(), course.getImage(), "c", true);
        } else {
            courseViewHolder.imageView.setImageResource(DrawableIds.no_image_icon);
        }
        // The match is exact and case-sensitive, so "learn" or "Learn " take the full-width
        // branch; on both branches fresh LayoutParams objects replace any margins or rules the
        // layout file set.
        if (Objects.equals(this.screenType, "Learn")) {
            // The root wraps its content and the title is fixed at 500 pixels wide, so cards
            // stay compact in a horizontal Learn row.
            courseViewHolder.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            courseViewHolder.titleView.setLayoutParams(new RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // The else branch must reset both params to match-parent, or recycled holders
            // would keep the Learn sizing.
            courseViewHolder.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            courseViewHolder.titleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        courseViewHolder.titleView.setText(course.getTitle());
        if (this.hideLetsStart) {
            courseViewHolder.letsStartLayout.setVisibility(View.GONE);
        } else {
            courseViewHolder.letsStartText.setText(StringResources.join_course);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // Inflated with the parent's context and attachToRoot false; RecyclerView attaches the
        // row.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_view_course2_new, recyclerView, false);
        CourseViewHolder courseViewHolder = new CourseViewHolder(view);
        // Wired once per holder at creation rather than per bind; the listener receives the
        // holder, not a fixed position, so recycling a holder needs no new listener.
        view.setOnClickListener(new ActionClickListener2(6, this, courseViewHolder));
        return courseViewHolder;
    }
}
