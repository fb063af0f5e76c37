/*
 * Drives an ExpandableListView of courses, where each Course is a group row showing its title, a
 * test or subcourse count, and an arrow. Each group has exactly one child row, which holds a
 * RecyclerView listing the group's subcourses through CourseAdapter, or else shows a "no tests"
 * text or a shimmer placeholder. Group and child views are inflated fresh on every call. The
 * stored source string and ChapterWiseTestsCallback are passed on to each nested CourseAdapter,
 * ids are plain positions, and hasStableIds reports false.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.fragments.ChapterWiseTestsFragment;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class CourseExpandableAdapter extends BaseExpandableListAdapter {
    public final ChapterWiseTestsCallback callback;
    public final Context context;
    public final List<Course> courses;
    /**
     * It starts as an empty string and is then replaced by the constructor's argument.
     */
    public String source = "";

    public CourseExpandableAdapter(Context context, ArrayList<Course> arrayList, String source, ChapterWiseTestsCallback chapterTestsCallback) {
        this.context = context;
        this.courses = arrayList;
        this.source = source;
        this.callback = chapterTestsCallback;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole subcourse list and ignores childPosition, because each group
        // has only one child.
        return this.courses.get(groupPosition).getSubCourses();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new view is inflated on each call with a null parent and convertView is not reused, so
        // nothing from an earlier row carries over.
        View inflate = LayoutInflater.from(this.context).inflate(LayoutRes.item_discuss_question_child, (ViewGroup) null, false);
        int id = ViewIds.rvChapterList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
        if (recyclerView != null) {
            id = ViewIds.shimmer;
            View viewF = ViewBindings.findChildViewById(inflate, id);
            if (viewF != null) {
                // The shimmer child is an included layout, bound on its own so its root can be
                // shown or hidden.
                QuotesBinding quotesBindingBind = QuotesBinding.bind(viewF);
                id = ViewIds.tvNotests;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    // There are three cases. An empty subcourse list shows the "no tests" text, a
                    // non-empty one hides the shimmer and fills the RecyclerView, and a null list
                    // hides the shimmer when the course has quizzes and shows it otherwise.
                    if (this.courses.get(groupPosition).getSubCourses() != null) {
                        if (this.courses.get(groupPosition).getSubCourses().size() == 0) {
                            textView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            quotesBindingBind.rootView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                            // The group position is handed to CourseAdapter along with the
                            // subcourses, the source and the callback.
                            recyclerView.setAdapter(new CourseAdapter(this.context, this.courses.get(groupPosition).getSubCourses(), this.source, groupPosition, this.callback));
                        }
                    } else if (this.courses.get(groupPosition).getQuizCount() > 0) {
                        quotesBindingBind.rootView.setVisibility(View.GONE);
                    } else {
                        quotesBindingBind.rootView.setVisibility(View.VISIBLE);
                    }
                    return linearLayout;
                }
            }
        }
        // Thrown only when a required child is missing, and id then holds the one that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is always one child per group, and that child holds the whole nested list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.courses.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.courses.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(this.context).inflate(LayoutRes.item_discuss_question_parent, (ViewGroup) null, false);
        int id = ViewIds.ivCollapse;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = ViewIds.ivmsg;
            if (ViewBindings.findChildViewById(inflate, id) != null) {
                id = ViewIds.tvChapterName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    id = ViewIds.tvTestCount;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        Course course = this.courses.get(groupPosition);
                        course.getIdString();
                        textView.setText(course.getTitle());
                        // Courses without quizzes show their subcourse count, and others show
                        // their quiz count. Only counts above one take the plural string, so 0 and
                        // 1 both use the singular, as in "1 test" against "3 tests".
                        if (course.getQuizCount() == 0) {
                            textView2.setVisibility(View.VISIBLE);
                            if (course.getNumberOfSubcourses() > 1) {
                                textView2.setText(course.getNumberOfSubcourses() + " " + this.context.getString(StringResources.subcourses));
                            } else {
                                textView2.setText(course.getNumberOfSubcourses() + " " + this.context.getString(StringResources.subcourse));
                            }
                        } else {
                            textView2.setVisibility(View.VISIBLE);
                            if (course.getQuizCount() > 1) {
                                textView2.setText(course.getQuizCount() + " " + this.context.getString(StringResources.tests));
                            } else {
                                textView2.setText(course.getQuizCount() + " " + this.context.getString(StringResources.test));
                            }
                        }
                        // The arrow points up when the group is expanded. When collapsed, a course
                        // with quizzes gets the next arrow and one without gets the down arrow.
                        if (isExpanded) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(this.context, com.valmerix.R.drawable.up_arrow_show));
                        } else if (course.getQuizCount() > 0) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableResources.next_arrow));
                        } else {
                            imageView.setImageDrawable(ContextCompat.getDrawable(this.context, com.valmerix.R.drawable.down_arrow_hide));
                        }
                        return relativeLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes the list treat child rows as not selectable.
        return false;
    }
}
