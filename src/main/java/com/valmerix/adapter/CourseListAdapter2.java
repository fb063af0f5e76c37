/*
 * Binds Course objects into course cards for a RecyclerView. onCreateViewHolder inflates a card,
 * resolves its views once in CourseViewHolder and attaches one click handler per holder.
 * onBindViewHolder then loads the course image or a placeholder, sets the title and hides the join
 * area. The number of rows comes from the selectedPosition field rather than from the size of the
 * course list.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.Course.CourseActionClickListener2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.fragment.ContentClickListener;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class CourseListAdapter2 extends RecyclerView.Adapter<CourseListAdapter2.CourseViewHolder> {
    public final ArrayList<Course> courses;
    public final ItemClickListener callback;
    public final Context context;
    /**
     * This is final and true, so every bound row takes the branch that hides the join layout.
     */
    public final boolean hideJoinButton = true;
    /**
     * Returned as the row count. It defaults to 0 and must stay within courses.size(), since
     * onBindViewHolder indexes courses with each position below it.
     */
    public int selectedPosition;

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView imageView;
        public final TextView joinView;
        public final LinearLayout joinLayout;
        /**
         * Resolves the card's views by ID once per holder, so binds don't search the tree again.
         * Only the title, image and join views are kept in fields.
         */
        public CourseViewHolder(View itemView) {
            super(itemView);
            TextView uploadBy = itemView.findViewById(R.id.tvAdd);
            titleView = itemView.findViewById(R.id.tvTitle);
            TextView progressTitle = itemView.findViewById(R.id.tvProgress);
            TextView contentCount = itemView.findViewById(R.id.tvContentCount);
            TextView videoCount = itemView.findViewById(R.id.tvVideoCount);
            TextView quizCount = itemView.findViewById(R.id.tvQuizCount);
            TextView enrolledCount = itemView.findViewById(R.id.tvEnrolledCount);
            TextView uploadedBy = itemView.findViewById(R.id.tvUploadedBy);
            ProgressBar progress = itemView.findViewById(R.id.pbCourseProgress);
            LinearLayout progressLayout = itemView.findViewById(R.id.llProgressLayout);
            LinearLayout countLayout = itemView.findViewById(R.id.llCountLayout);
            imageView = itemView.findViewById(R.id.ivCourseImage);
            joinView = itemView.findViewById(R.id.tvLetsStart);
            joinLayout = itemView.findViewById(R.id.llLetsStart);
            LottieAnimationView handAnimationView = itemView.findViewById(R.id.handAnimationView);
        }
    }

    /**
     * The callback argument is a ContentClickListener stored in an ItemClickListener field, so
     * that type must be assignable to ItemClickListener.
     */
    public CourseListAdapter2(NewCompProfileActivity context, ContentClickListener callback, ArrayList courses) {
        this.courses = courses;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final CourseListAdapter2.CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course2_new, parent, false);
        CourseViewHolder courseViewHolder = new CourseViewHolder(v);
        // The handler is attached to the whole card once, at creation, and receives the adapter
        // and the holder rather than a position. Recycling the holder therefore needs no
        // re-attachment.
        v.setOnClickListener(new CourseActionClickListener2(7, this, courseViewHolder));
        return courseViewHolder;
    }

    @Override
    public final void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = courses.get(position);

        //If image empty, show course icon in place of image view
        if (!TextUtils.isEmpty(course.getImage())) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.loadImage(context, holder.imageView, course.getImage(), course.getImage(), "c", true);
        } else {
            // Reached for a null or empty image string, since TextUtils.isEmpty treats both as
            // empty. Setting the placeholder here also replaces an image left on a recycled row.
            holder.imageView.setImageResource(R.drawable.no_image_icon);
        }

        //Set Course title
        holder.titleView.setText(course.getTitle());

        if (hideJoinButton) {
            holder.joinLayout.setVisibility(View.GONE);
        } else {
            holder.joinView.setText(R.string.join_course);
        }
    }

    @Override
    public final int getItemCount() {
        return selectedPosition;
    }
}
