/*
 * Shows a list of category chips, shortening some long category names for display and marking the
 * chip at selectedPosition as selected. Each bound chip gets a ClickActionListener built with the
 * value 5, this adapter and its holder. The selection state is applied only while binding, so
 * after selectedPosition changes the rows must be rebound for the highlight to move. A null
 * category list makes the adapter report no rows.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickActionListener;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseDictionary;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class CourseCategoryAdapter2 extends RecyclerView.Adapter {
    public final ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;
    /**
     * Index of the highlighted chip; a value at or beyond the list size leaves every chip's
     * selected state as it was during binding.
     */
    public int selectedPosition;
    public final ItemClickListener callback;

    public final class CourseCategoryHolder extends RecyclerView.ViewHolder {
        public final TextView categoryText;

        public CourseCategoryHolder(View view) {
            super(view);
            this.categoryText = (TextView) view.findViewById(ViewIds.tvCourseCategory);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.llCourseCategory);
        }
    }

    public CourseCategoryAdapter2(ArrayList<CourseDictionary.UserCategoriesOfInterest> categories, int selectedPosition, ItemClickListener callback) {
        this.categories = categories;
        this.selectedPosition = selectedPosition;
        this.callback = callback;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseCategoryHolder courseCategoryHolder = (CourseCategoryHolder) viewHolder;
        // Matching ignores case and compares whole names, so "Chemical Engineering" becomes
        // "Chemical" while any name not listed is shown unchanged.
        String name = this.categories.get(i).getName();
        // Long category names are shown in a short form
        if (name.equalsIgnoreCase("Computer science engineering (CSE)")) {
            name = "CSE";
        } else if (name.equalsIgnoreCase("Biotechnology Engineering (BT)")) {
            name = "Biotech";
        } else if (name.equalsIgnoreCase("Electrical Engineering (EE)")) {
            name = "EE";
        } else if (name.equalsIgnoreCase("Civil Engineering (CE)")) {
            name = "Civil";
        } else if (name.equalsIgnoreCase("Mechanical Engineering")) {
            name = "Mechanical";
        } else if (name.equalsIgnoreCase("Chemical Engineering")) {
            name = "Chemical";
        } else if (name.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) {
            name = "ECE ";
        }
        courseCategoryHolder.categoryText.setText(name);
        // A new listener replaces the old one on every bind, so a recycled view gets a listener
        // tied to its own holder.
        courseCategoryHolder.categoryText.setOnClickListener(new ClickActionListener(5, this, courseCategoryHolder));
        int selected = this.selectedPosition;
        ArrayList<CourseDictionary.UserCategoriesOfInterest> list = this.categories;
        // The guard skips highlighting when selectedPosition is out of range, e.g. 7 with 5
        // categories; otherwise row i is selected only when it equals selectedPosition, and every
        // other row is cleared.
        if (selected < list.size()) {
            courseCategoryHolder.categoryText.setSelected(i == this.selectedPosition);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new CourseCategoryHolder(LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_view_course_category, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<CourseDictionary.UserCategoriesOfInterest> list = this.categories;
        // A null list gives zero rows, so onBindViewHolder is never reached without a list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
