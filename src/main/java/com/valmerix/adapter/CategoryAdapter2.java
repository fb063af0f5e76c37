/*
 * Displays a list of category names, one TextView per row. A fixed set of long engineering names
 * is shortened to an abbreviation before it is shown. Each row's click goes through
 * MultiTypeClickListener with that row's position and the constant 2. selectedIndex controls which
 * row shows as selected, and the row count is zero while the list is null.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.fragment.CourseItemClickListener3;

import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder>
{

    public CategoryAdapter2(ArrayList<CourseDictionary.UserCategoriesOfInterest> plst, CourseItemClickListener3 listener) {
        categories = plst;
        // -1 matches no position, so at first every row is bound with setSelected(false).
        selectedIndex = -1;
        this.listener = listener;
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        Context context = viewgroup.getContext();
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_view_segregated_view, viewgroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onBindViewHolder(CategoryViewHolder cvh, final int position)
    {
        String name = categories.get(position).getName();

        // The comparisons ignore case, so "civil engineering (ce)" also becomes "Civil". A name
        // that is not in this chain is shown unchanged.
        if(name.equalsIgnoreCase("Computer science engineering (CSE)")) {
            name = "CSE";
        } else if(name.equalsIgnoreCase("Biotechnology Engineering (BT)")) {
            name = "Biotech";
        } else if(name.equalsIgnoreCase("Electrical Engineering (EE)")) {
            name = "EE";
        } else if(name.equalsIgnoreCase("Civil Engineering (CE)")) {
            name = "Civil";
        } else if(name.equalsIgnoreCase("Mechanical Engineering")) {
            name = "Mechanical";
        } else if(name.equalsIgnoreCase("Chemical Engineering")) {
            name = "Chemical";
        } else if(name.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) {
            name = "ECE ";
        }

        cvh.categoryText.setText(name);
        // A new listener is attached on every bind, so a recycled view always reports the position
        // it is currently bound to.
        cvh.categoryText.setOnClickListener(new MultiTypeClickListener(this, cvh, position, 2));

        // The selected state is only written while selectedIndex is below the list size. With 5
        // items and selectedIndex 2, only row 2 is selected. With selectedIndex 7, the check fails
        // and each recycled view keeps whatever selected state it had before.
        if(selectedIndex<categories.size())
        {
            boolean flag = (position == selectedIndex);
            cvh.categoryText.setSelected(flag);
        }

    }

    @Override
    public final int getItemCount()
    {
        int i = 0;
        // Returning 0 for a null list means onBindViewHolder is never asked to index into it.
        if(categories != null)
            i = categories.size();
        return i;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) itemView.findViewById(ViewIds.tvCourseCategory);
            LinearLayout categoryWrapper = (LinearLayout) itemView.findViewById(ViewIds.llCourseCategory);
        }

        public final TextView categoryText;
    }

    public final ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;
    public final ItemClickListener listener;
    /**
     * Position of the highlighted row, or -1 for none. It is public and only takes effect when
     * rows are bound again.
     */
    public int selectedIndex;


}
