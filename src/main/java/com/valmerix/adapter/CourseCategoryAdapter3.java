/*
 * Shows a list of course categories as selectable text rows and marks one row as selected.
 * Selection has a fixed order of precedence on every bind: an explicit selectedIndex comes first,
 * then a title matching selectedCategoryName ignoring case, then the first row. Clicks are handed
 * to a CourseActionClickListener2 built from the shared ItemClickListener and the row's holder.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActionClickListener2;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Category;

import java.util.ArrayList;

public final class CourseCategoryAdapter3 extends RecyclerView.Adapter {
    public final ArrayList<Category> categories;
    public final ItemClickListener listener;
    public final String selectedCategoryName;
    /**
     * Starts at -1, which means no row has been chosen. While it stays -1, onBindViewHolder falls
     * back to the name-based preselection.
     */
    public int selectedIndex;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public CategoryViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(ViewIds.tvCourseCategory);
            LinearLayout llCourseCategory = (LinearLayout) view.findViewById(ViewIds.llCourseCategory);
        }
    }

    public CourseCategoryAdapter3(ArrayList<Category> categories, String selectedCategoryName, ItemClickListener listener) {
        this.categories = categories;
        this.selectedIndex = -1;
        this.listener = listener;
        this.selectedCategoryName = selectedCategoryName;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        final Category category = this.categories.get(i);
        TextView textView = categoryViewHolder.textView;
        textView.setText(category.getTitle());
        // A new listener is set on every bind, which replaces whatever a recycled view held
        // before.
        textView.setOnClickListener(new CourseActionClickListener2(5, this.listener, categoryViewHolder));
        int selected = this.selectedIndex;
        String name = this.selectedCategoryName;
        ArrayList<Category> list = this.categories;
        // An explicit index overrides the name. With selectedIndex 2, only row 2 is selected,
        // whatever the name is.
        if (selected != -1) {
            textView.setSelected(i == selected);
            return;
        }
        // Nothing picked yet: preselect the category with the given name, or the first one
        if (TextUtils.isEmpty(name)) {
            textView.setSelected(i == 0);
            return;
        }
        // First title matching the name ignoring case wins. If no title matches, the first row is
        // selected.
        for (int index = 0; index < list.size(); index++) {
            if (name.equalsIgnoreCase(list.get(index).getTitle())) {
                textView.setSelected(i == index);
                return;
            }
        }
        textView.setSelected(i == 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_course_category, parent, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<Category> list = this.categories;
        // A null list is shown as zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }
}
