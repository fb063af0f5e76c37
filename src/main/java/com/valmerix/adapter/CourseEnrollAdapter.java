/*
 * Shows Course entries as enrollable cards: each bind loads the course image or a fallback
 * drawable, sets the title, and marks the card as added or not through its background and a
 * trailing icon. Row clicks are wired once per holder in onCreateViewHolder through
 * ShareAndActionClickListener, which receives this adapter and the holder. The constructor stores
 * the passed list directly, so changes made to it show only after the adapter is notified.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.Course.ShareAndActionClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class CourseEnrollAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ItemClickListener listener;
    public final ArrayList<Course> courses;
    /**
     * Fixed at false, so each bind sets the join-course label and never hides the let's-start
     * layout.
     */
    public final boolean hideLetsStart = false;

    /**
     * Keeps the five views that the bind step uses, found once per inflated row.
     */
    public static final class CourseEnrollViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView letsStartText;
        public final ImageView imageView;
        public final FrameLayout rootLayout;
        public final LinearLayout letsStartLayout;

        public CourseEnrollViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(ViewIds.tvTitle);
            this.imageView = (ImageView) view.findViewById(ViewIds.ivCourseImage);
            this.letsStartText = (TextView) view.findViewById(ViewIds.tvLetsStart);
            this.letsStartLayout = (LinearLayout) view.findViewById(ViewIds.llLetsStart);
            this.rootLayout = (FrameLayout) view.findViewById(ViewIds.rlParent);
            TextView tvAdd = (TextView) view.findViewById(ViewIds.tvAdd);
            TextView tvProgress = (TextView) view.findViewById(ViewIds.tvProgress);
            TextView tvContentCount = (TextView) view.findViewById(ViewIds.tvContentCount);
            TextView tvVideoCount = (TextView) view.findViewById(ViewIds.tvVideoCount);
            TextView tvQuizCount = (TextView) view.findViewById(ViewIds.tvQuizCount);
            TextView tvEnrolledCount = (TextView) view.findViewById(ViewIds.tvEnrolledCount);
            TextView tvUploadedBy = (TextView) view.findViewById(ViewIds.tvUploadedBy);
            ProgressBar pbProgress = (ProgressBar) view.findViewById(ViewIds.pbCourseProgress);
            LinearLayout llProgressLayout = (LinearLayout) view.findViewById(ViewIds.llProgressLayout);
            LinearLayout llMain = (LinearLayout) view.findViewById(ViewIds.llMain);
            LottieAnimationView handAnimationView = (LottieAnimationView) view.findViewById(ViewIds.handAnimationView);
        }
    }

    public CourseEnrollAdapter(Context context2, ItemClickListener itemClickListener, ArrayList<Course> arrayList) {
        this.courses = arrayList;
        this.listener = itemClickListener;
        this.context = context2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<Course> arrayList = this.courses;
        // A null list yields zero rows instead of a NullPointerException during layout.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseEnrollViewHolder courseEnrollViewHolder = (CourseEnrollViewHolder) viewHolder;
        Course course = this.courses.get(i);
        // TextUtils.isEmpty treats null and "" alike, so both get the no-image drawable; because
        // both branches set an image, a recycled card never keeps the previous course's picture.
        if (!TextUtils.isEmpty(course.getImage())) {
            String tag = CommonUtil.TAG;
            // Delegates loading to CommonUtil.Companion.loadImage with the adapter's context and
            // the card's image view as target.
            CommonUtil.Companion.loadImage(this.context, courseEnrollViewHolder.imageView, course.getImage(), course.getImage(), "c", true);
        } else {
            courseEnrollViewHolder.imageView.setImageResource(DrawableIds.no_image_icon);
        }
        courseEnrollViewHolder.titleView.setText(course.getTitle());
        // Both branches set the background and the end drawable, so a recycled card always
        // reflects the current course's added state; the third argument of
        // setCompoundDrawablesWithIntrinsicBounds places the icon to the right of the title.
        if (course.isAdded()) {
            courseEnrollViewHolder.rootLayout.setBackground(this.context.getResources().getDrawable(DrawableResources.rect_round_blue_8radius));
            courseEnrollViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_checkmark_25dp, 0);
        } else {
            courseEnrollViewHolder.rootLayout.setBackground(null);
            courseEnrollViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_add_grey, 0);
        }
        if (this.hideLetsStart) {
            courseEnrollViewHolder.letsStartLayout.setVisibility(View.GONE);
        } else {
            courseEnrollViewHolder.letsStartText.setText(StringResources.join_course);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // Inflated with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.course_enroll_item, recyclerView, false);
        CourseEnrollViewHolder courseEnrollViewHolder = new CourseEnrollViewHolder(view);
        // Set once when the holder is created rather than on each bind, and given the holder
        // itself instead of a bound position, so one listener object serves every course the
        // holder later shows.
        view.setOnClickListener(new ShareAndActionClickListener(5, this, courseEnrollViewHolder));
        return courseEnrollViewHolder;
    }
}
