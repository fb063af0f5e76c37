/*
 * Lists courses as numbered cards, each showing a two-digit position number, the title, and either
 * a subtopic count or a test count. Row views are bound by hand into a
 * PersonalizedPracticeBinding, and creation fails at once when the layout lacks a required child.
 * A tap on a card goes to a CourseQuestionsClickListener given this adapter and the position from
 * the bind.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.PersonalizedPracticeBinding;
import com.valmerix.datamodels.Course;

import java.text.DecimalFormat;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class SubchapterAdapter extends RecyclerView.Adapter<SubchapterAdapter.SubchapterViewHolder> {
    public final List<Course> courses;
    public final String title;
    public final DecimalFormat chapterNumberFormat;
    public final Context context;

    public final class SubchapterViewHolder extends RecyclerView.ViewHolder {
        public final PersonalizedPracticeBinding binding;

        public SubchapterViewHolder(PersonalizedPracticeBinding personalizedPracticeBinding) {
            super(personalizedPracticeBinding.getRoot());
            binding = personalizedPracticeBinding;
        }
    }

    public SubchapterAdapter(Context context1, List<Course> list, String str) {
        context = context1;
        title = str;
        courses = list;
        chapterNumberFormat = new DecimalFormat("00");
    }

    @Override
    public SubchapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the card's layout params from XML apply.
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_subchapter3, viewGroup, false);
        // The cast needs the layout root to be a CardView; any other root throws
        // ClassCastException.
        CardView cardView = (CardView) view;
        // id always holds the ID of the latest lookup. Lookups stop at the first null, the nested
        // checks fall through, and the exception below names that missing view.
        int id = ViewIds.ivNext;
        ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (nextIcon != null) {
            id = ViewIds.tvChapterName;
            TextView chapterName = (TextView) ViewBindings.findChildViewById(view, id);
            if (chapterName != null) {
                id = ViewIds.tvChapterNumber;
                TextView chapterNumber = (TextView) ViewBindings.findChildViewById(view, id);
                if (chapterNumber != null) {
                    id = ViewIds.tvTestCount;
                    TextView testCount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (testCount != null) {
                        PersonalizedPracticeBinding binding = new PersonalizedPracticeBinding(cardView, cardView,
                                nextIcon, chapterName, chapterNumber, testCount);
                        return new SubchapterViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // The message carries the missing child's resource name, for example tvChapterName's name
        // when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(com.valmerix.adapter.SubchapterAdapter.SubchapterViewHolder viewHolder, int i) {
        Course course = courses.get(i);
        // Numbers start at 1 and are padded to two digits: position 0 shows "01" and position 11
        // shows "12". Position 99 shows "100", because the pattern sets a minimum digit count, not
        // a maximum.
        String s = chapterNumberFormat.format(i + 1);
        PersonalizedPracticeBinding binding = viewHolder.binding;
        ((TextView) binding.sectionFour).setText("" + course.getTitle());
        ((TextView) binding.sectionTwo).setText(s);
        // A course with any subcourses shows that count, such as "3 subtopics". With zero
        // subcourses it falls back to the quiz count, such as "5 tests".
        if (course.getNumberOfSubcourses() > 0)
            ((TextView) binding.sectionThree).setText(course.getNumberOfSubcourses() + " subtopics");
        else
            ((TextView) binding.sectionThree).setText(course.getQuizCount() + " tests");
        ((CardView) binding.cardView).setOnClickListener(new CourseQuestionsClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return courses.size();
    }
}
