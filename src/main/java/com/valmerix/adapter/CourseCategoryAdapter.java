/*
 * Shows course filter titles as selectable labels and highlights the one at selectedIndex. Each
 * bind sets a label's text and its selected state, and attaches a click listener that gets this
 * adapter and the holder.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ActionClickListener3;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ViewMorePlansModel;

import java.util.ArrayList;
import java.util.List;

public final class CourseCategoryAdapter extends RecyclerView.Adapter<CourseCategoryAdapter.CategoryViewHolder> {
    public final ItemClickListener listener;
    public final List<ViewMorePlansModel.Filterforcourse> filters;
    /**
     * Starts at 0, so the first category is highlighted at first; a new value shows only on rows
     * that are bound again.
     */
    public int selectedIndex = 0;

    public CourseCategoryAdapter(ArrayList arrayList, ItemClickListener listener) {
        this.filters = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List<ViewMorePlansModel.Filterforcourse> filters = this.filters;
        // A null list is treated as empty, which gives zero rows.
        return filters == null ? 0 : filters.size();
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onBindViewHolder(CategoryViewHolder holder, int position) {
        String title = this.filters.get(position).getTitle();
        holder.label.setText(title);
        holder.label.setOnClickListener(new ActionClickListener3(5, this, holder));
        // This is set on every bind, so a recycled label loses any stale highlight.
        holder.label.setSelected(position == this.selectedIndex);

    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_course_category, parent, false);

        return new CategoryViewHolder(view);
    }


    /**
     * Looks up the label once for each created view; if the layout lacks that text view, label is
     * null and binding fails.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public CategoryViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(ViewIds.tvCourseCategory);
            LinearLayout categoryLayout = (LinearLayout) view.findViewById(ViewIds.llCourseCategory);
        }
    }
}
