/*
 * Binds a list of Course items into card rows whose layout depends on the hosting activity.
 * JoinNewCourseActivity gets a bold title and a visible add label. HomeActivity gets a progress
 * bar and text. NewCompProfileActivity gets enrolled, content and test counts. Other hosts hide
 * those rows. A static list of course ids, shared by every instance, hides the cards whose ids it
 * holds. Each card click goes to a CourseClickListener2 built with that row's course.
 */
package com.valmerix.adapter;

import android.graphics.Typeface;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class CourseAdapter5 extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<Course> courses;
    /**
     * Static, so one list serves every adapter instance. A card whose course id is in it is hidden
     * on the next bind.
     */
    public static final ArrayList<String> selectedCourseIds = new ArrayList<>();

    public CourseAdapter5(FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.activity = fragmentActivity;
        this.courses = arrayList;
        // The returned instance is not stored.
        FirebaseAnalytics.getInstance(fragmentActivity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Course course = this.courses.get(i);
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        // Each styling choice below is made again on every bind, so recycled holders get both the
        // visible and the gone states reset.
        boolean joinNewCourse = this.activity instanceof JoinNewCourseActivity;
        Activity activity = this.activity;
        TextView textView = courseViewHolder.addText;
        TextView textView2 = courseViewHolder.uploadedByText;
        if (joinNewCourse) {
            courseViewHolder.titleText.setTypeface(null, Typeface.BOLD);
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gray));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.pure_black));
            textView.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty also treats a null image as empty, so a null image falls back to the
        // placeholder icon.
        if (!TextUtils.isEmpty(course.getImage())) {
            CommonUtil.Companion.loadImage(this.activity, courseViewHolder.imageView, course.getImage(), course.getImage(), "c", false);
        } else {
            courseViewHolder.imageView.setImageResource(R.mipmap.no_image_icon);
        }
        courseViewHolder.titleText.setText(course.getTitle());
        if (this.activity instanceof HomeActivity) {
            // A progress of 0 resets the bar and shows "--". Any other value, for example 40,
            // fills the bar to 40 and shows "40% done", where %% prints a literal percent sign.
            if (course.getProgress() == 0) {
                courseViewHolder.progressBar.setProgress(0);
                courseViewHolder.progressText.setText("--");
            } else {
                courseViewHolder.progressBar.setProgress(course.getProgress());
                courseViewHolder.progressText.setText(String.format("%s%% done", Integer.valueOf(course.getProgress())));
                courseViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside HomeActivity the whole progress row is hidden, not just its contents.
            courseViewHolder.progressText.setVisibility(View.GONE);
            courseViewHolder.progressBar.setVisibility(View.GONE);
            courseViewHolder.progressLayout.setVisibility(View.GONE);
        }
        if (this.activity instanceof NewCompProfileActivity) {
            // A count of zero or below hides the label. A positive count is passed through
            // formatCount, followed by " users".
            if (course.getEnrolled() > 0) {
                courseViewHolder.enrolledCountText.setVisibility(View.VISIBLE);
                TextView textView3 = courseViewHolder.enrolledCountText;
                textView3.setText(CommonUtil.Companion.formatCount(course.getEnrolled()) + " users");
            } else {
                courseViewHolder.enrolledCountText.setVisibility(View.GONE);
            }
            String docsText = "";
            if (course.getDocCount() > 0) {
                courseViewHolder.contentCountText.setVisibility(View.VISIBLE);
                // docsText carries the docs label into the video step below, so both can be combined in
                // one text.
                docsText = course.getDocCount() + " docs";
                courseViewHolder.contentCountText.setText(docsText);
            }
            if (course.getQuizCount() > 0) {
                courseViewHolder.quizCountText.setVisibility(View.VISIBLE);
                courseViewHolder.quizCountText.setText(course.getQuizCount() + " tests");
            } else {
                courseViewHolder.quizCountText.setVisibility(View.GONE);
            }
            // Traced cases: 3 docs and 2 videos give "3 docs & 2 videos"; 0 docs and 2 videos give
            // "2 videos"; 3 docs and 0 videos keep "3 docs"; 0 of both hides the label.
            if (course.getVideoCount() > 0) {
                String countText = "";
                if (!TextUtils.isEmpty(docsText)) {
                    StringBuilder builder = new StringBuilder(docsText + " & ");
                    builder.append(course.getVideoCount());
                    builder.append(" videos");
                    countText = builder.toString();
                }
                // This catches the case with no docs label, where the combined text above was
                // never built.
                if (TextUtils.isEmpty(countText)) {
                    countText = course.getVideoCount() + " videos";
                }
                courseViewHolder.contentCountText.setText(countText);
                courseViewHolder.contentCountText.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(docsText)) {
                courseViewHolder.contentCountText.setVisibility(View.GONE);
            }
        } else {
            // Hosts other than NewCompProfileActivity hide the whole count row, which takes all
            // three count labels with it.
            courseViewHolder.countLayout.setVisibility(View.GONE);
        }
        CardView cardView = courseViewHolder.cardView;
        // A new listener is attached on every bind, so it always carries the course currently in
        // this row.
        cardView.setOnClickListener(new CourseClickListener2(this, course));
        ArrayList<String> arrayList = selectedCourseIds;
        // The flag is recomputed from the shared id list on every bind. Adding an id and rebinding
        // is therefore enough to hide that card.
        course.setFlag(arrayList.contains(course.getIdString()));
        if (course.getFlag()) {
            cardView.setVisibility(View.GONE);
        } else {
            arrayList.remove(course.getIdString());
            cardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the layout params from the layout resource apply.
        return new CourseViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_view_course, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<Course> arrayList = this.courses;
        // A null list counts as zero rows rather than failing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final TextView addText;
        public final CardView cardView;
        public final TextView contentCountText;
        public final TextView titleText;
        public final LinearLayout countLayout;
        public final TextView enrolledCountText;
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final View spaceView;
        public final TextView progressText;
        public final LinearLayout progressLayout;
        public final TextView quizCountText;
        public final TextView uploadedByText;

        /**
         * Every view is looked up once here, so binds do no searching. An id absent from the
         * layout leaves its field null.
         */
        public CourseViewHolder(View view) {
            super(view);
            this.spaceView = view.findViewById(R.id.space);
            this.addText = (TextView) view.findViewById(R.id.tvAdd);
            this.titleText = (TextView) view.findViewById(R.id.tvTitle);
            this.uploadedByText = (TextView) view.findViewById(R.id.tvUploadedBy);
            this.cardView = (CardView) view.findViewById(R.id.mCardView);
            this.imageView = (ImageView) view.findViewById(R.id.ivCourseImage);
            this.progressText = (TextView) view.findViewById(R.id.tvProgress);
            this.contentCountText = (TextView) view.findViewById(R.id.tvContentCount);
            this.quizCountText = (TextView) view.findViewById(R.id.tvQuizCount);
            this.enrolledCountText = (TextView) view.findViewById(R.id.tvEnrolledCount);
            this.progressBar = (ProgressBar) view.findViewById(R.id.pbCourseProgress);
            this.progressLayout = (LinearLayout) view.findViewById(R.id.llProgressLayout);
            this.countLayout = (LinearLayout) view.findViewById(R.id.llCountLayout);
        }
    }
}
