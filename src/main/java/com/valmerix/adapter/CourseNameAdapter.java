/*
 * Lists course names from a TopDynamicTestResponse as tappable rows for
 * DynamicPopularTestActivity. The activity is stored as the callback, so it must implement the
 * empty CourseNameCallback interface for the constructor to compile. onCreateViewHolder inflates
 * the course-name row and wraps its arrow icon and name text in a TargetItemBinding.
 * onBindViewHolder writes the course name and attaches a DialogClickListener2 carrying this
 * adapter, the holder and the course item. A null course list is treated as empty.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.DialogClickListener2;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.databinding.TargetItemBinding;
import com.valmerix.datamodels.TopDynamicTestResponse;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class CourseNameAdapter extends RecyclerView.Adapter<CourseNameAdapter.CourseNameViewHolder> {
    public final CourseNameCallback callback;
    public final ArrayList<TopDynamicTestResponse.CourseItem> courses;

    public static final class CourseNameViewHolder extends RecyclerView.ViewHolder {
        public final TargetItemBinding binding;

        public CourseNameViewHolder(TargetItemBinding targetItemBinding) {
            super(targetItemBinding.getLinearRoot());
            this.binding = targetItemBinding;
        }
    }

    /**
     * Declares no methods, so it only serves as the type of the callback field, and any class
     * satisfies it by naming it.
     */
    public interface CourseNameCallback {
    }

    /**
     * The list is kept by reference, not copied. Null is allowed and makes getItemCount return 0.
     */
    public CourseNameAdapter(ArrayList<TopDynamicTestResponse.CourseItem> arrayList, DynamicPopularTestActivity dynamicPopularTestActivity) {
        this.courses = arrayList;
        this.callback = dynamicPopularTestActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList<TopDynamicTestResponse.CourseItem> arrayList = this.courses;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final CourseNameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_course_name, viewGroup, false);
        int viewId = ViewIds.ivArrow;
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (arrowView != null) {
            LinearLayout rootLayout = (LinearLayout) itemView;
            viewId = ViewIds.tvCourseName;
            TextView nameView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (nameView != null) {
                // The root LinearLayout is passed twice, once before and once after the arrow
                // view. onBindViewHolder later uses firstText as the clickable LinearLayout and
                // secondText as the name TextView.
                return new CourseNameViewHolder(new TargetItemBinding(rootLayout, arrowView, rootLayout, nameView, 2));
            }
        }
        // viewId holds the id of the first child view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(CourseNameViewHolder courseNameViewHolder, int i) {
        CourseNameViewHolder courseNameViewHolder2 = courseNameViewHolder;
        ArrayList<TopDynamicTestResponse.CourseItem> arrayList = this.courses;
        // Guards a null or empty list. With a non-empty list, position i must still be within its
        // size, which holds while getItemCount reports the same list.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        TopDynamicTestResponse.CourseItem courseItem = arrayList.get(i);
        ((TextView) courseNameViewHolder2.binding.secondText).setText(courseItem.getName());
        ((LinearLayout) courseNameViewHolder2.binding.firstText).setOnClickListener(new DialogClickListener2(1, this, courseNameViewHolder2, courseItem));
    }
}
