/*
 * Binds a list of courses to expandable cards. Each row shows a two-digit number, the title, a
 * count label and an arrow icon, and a course with sub-courses hosts a nested vertical list backed
 * by SubchapterAdapter. Views are looked up one by one when a holder is created. Creation fails
 * with an exception naming the first required view that is absent. Row clicks go to
 * CourseClickListener, which gets this adapter, the course, the position and the holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.databinding.ContainerLayoutBinding;
import com.valmerix.datamodels.Course;

import java.text.DecimalFormat;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class CourseAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Course> courses;
    public final ChapterWiseTestsCallback callback;
    public final String sourceName;
    public final int mode;
    /**
     * Pads to at least two digits: 1 becomes "01", 12 stays "12" and 105 stays "105".
     */
    public final DecimalFormat numberFormat;


    public CourseAdapter(Context mContext, List<Course> courseList, String sourceName, int mode, ChapterWiseTestsCallback chapterWiseTestsCallback) {
        this.context = mContext;
        this.sourceName = sourceName;
        this.courses = courseList;
        this.callback = chapterWiseTestsCallback;
        this.mode = mode;
        numberFormat = new DecimalFormat("00");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        ContainerLayoutBinding containerLayoutBinding = holder.binding;
        Course course = this.courses.get(i);
        // One-based row number for display, so position 0 shows as chapter 1.
        int index = i + 1;
        // Both a positive count and a non-null list are needed. Otherwise the nested list is
        // hidden, so a recycled holder does not keep a previous row's nested list visible.
        if (course.getNumberOfSubcourses() > 0 && course.getSubCourses() != null) {
            ((RecyclerView) containerLayoutBinding.listLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) containerLayoutBinding.listLayout).setLayoutManager(new LinearLayoutManager(this.context));
            ((RecyclerView) containerLayoutBinding.listLayout).setAdapter(new SubchapterAdapter(this.context, course.getSubCourses(), this.sourceName));
        } else {
            ((RecyclerView) containerLayoutBinding.listLayout).setVisibility(View.GONE);
        }
        // For position 8, index 9 formats as "09".
        String chapterNumber = this.numberFormat.format(index);
        containerLayoutBinding.tvHeader.setText("" + course.getTitle());
        ((TextView) containerLayoutBinding.tvNoData).setText(chapterNumber);
        // The count label prefers sub-courses and shows the quiz count only when there are none.
        // The plural word is used only above one, so counts of 0 and 1 both take the singular.
        // Example: 3 sub-courses give "3 " plus the subtopics string, while 0 sub-courses and 2
        // quizzes give "2 " plus the tests string.
        if (course.getNumberOfSubcourses() > 0) {
            ((TextView) containerLayoutBinding.tvSeeMore).setText(course.getNumberOfSubcourses() + " " + this.context.getString(StringResources.subtopics_s));
        } else {
            if (course.getQuizCount() > 1) {
                ((TextView) containerLayoutBinding.tvSeeMore).setText(course.getQuizCount() + " " + this.context.getString(StringResources.tests_s));
            } else {
                ((TextView) containerLayoutBinding.tvSeeMore).setText(course.getQuizCount() + " " + this.context.getString(StringResources.test_s));
            }
        }
        ((ConstraintLayout) containerLayoutBinding.containerLayout).setOnClickListener(new CourseClickListener(this, course, i, holder));
        // The icon follows the visibility set above. The nested list shown gives the up arrow. A
        // hidden list with quizzes gives the next arrow. A hidden list with no quizzes but a
        // positive sub-course count gives the down arrow.
        if (((RecyclerView) containerLayoutBinding.listLayout).getVisibility() == View.VISIBLE) {
            ImageView imageView = (ImageView) containerLayoutBinding.progressBar;
            int _up_arrow_show = com.valmerix.R.drawable.up_arrow_show;
            Context context = this.context;
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, _up_arrow_show));
        } else if (course.getQuizCount() > 0) {
            ((ImageView) containerLayoutBinding.progressBar).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, DrawableResources.next_arrow));
        } else if (course.getNumberOfSubcourses() > 0) {
            ((ImageView) containerLayoutBinding.progressBar).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, com.valmerix.R.drawable.down_arrow_hide));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflated against the parent without attaching, so layout params from the XML root apply.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes.item_subcahpter_discuss, recyclerView, false);
        CardView cardView = (CardView) inflate;
        // This variable holds the ID being looked up at each step, so when a lookup returns null
        // the exception below reports the resource name of the view that was missing.
        int clMainItem = ViewIds.clMainItem;
        ConstraintLayout clMainItemCL = (ConstraintLayout) ViewBindings.findChildViewById(inflate, clMainItem);
        if (clMainItemCL != null) {
            clMainItem = ViewIds.ivNext;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, clMainItem);
            if (imageView != null) {
                clMainItem = ViewIds.rvSubcourse;
                RecyclerView rvSubcourse = (RecyclerView) ViewBindings.findChildViewById(inflate, clMainItem);
                if (rvSubcourse != null) {
                    clMainItem = ViewIds.tvChapterName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, clMainItem);
                    if (textView != null) {
                        clMainItem = ViewIds.tvChapterNumber;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, clMainItem);
                        if (textView2 != null) {
                            clMainItem = ViewIds.tvTestCount;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, clMainItem);
                            if (textView3 != null) {
                                // The card is passed twice, once as the root view and once as a
                                // bound child.
                                return new CourseViewHolder(new ContainerLayoutBinding(cardView, cardView, clMainItemCL, imageView, rvSubcourse, textView, textView2, textView3, 2));
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the six lookups returned null; for example, a missing
        // tvChapterName yields this message with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(clMainItem)));
    }

    @Override
    public final int getItemCount() {
        // The row count comes straight from the course list, so changes to that list need a
        // matching notify call.
        return this.courses.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; it carries only the binding
     * built in onCreateViewHolder.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ContainerLayoutBinding binding;

        public CourseViewHolder(ContainerLayoutBinding courseBinding) {
            // The binding's root must be the CardView, which becomes the holder's itemView.
            super((CardView) courseBinding.rootView);
            binding = courseBinding;
        }
    }
}
