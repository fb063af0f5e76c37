/*
 * Shows category names as a single-choice column of radio buttons. selectedPosition marks the one
 * row drawn checked and in the bold font. Known long category names are shortened for display.
 * Click handling on each button goes to a PageClickListener built with code 7, the adapter and the
 * holder.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseDictionary;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {
    public final ItemClickListener clickListener;
    public final Context context;
    /**
     * Starts at -1, which matches no position, so no row is checked or bold until a selection is
     * stored.
     */
    public int selectedPosition;
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;

    public FilterAdapter(Context context, ArrayList arrayList, ItemClickListener listener) {
        this.selectedPosition = -1;
        this.categories = arrayList;
        this.clickListener = listener;
        this.context = context;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        String name = this.categories.get(i).getName();
        // Matching ignores letter case and covers only these seven names; any other name is shown
        // as given. For example, "Civil Engineering (CE)" becomes "Civil".
        String concat = name.equalsIgnoreCase("Computer science engineering (CSE)") ? "CSE" : name.equalsIgnoreCase("Biotechnology Engineering (BT)") ? "Biotech" : name.equalsIgnoreCase("Electrical Engineering (EE)") ? "EE" : name.equalsIgnoreCase("Civil Engineering (CE)") ? "Civil" : name.equalsIgnoreCase("Mechanical Engineering") ? "Mechanical" : name.equalsIgnoreCase("Chemical Engineering") ? "Chemical" : name.equalsIgnoreCase("Electronics and Communication Engineering (ECE)") ? "ECE " : name;
        RadioButton radioButton = filterViewHolder.radioButton;
        // The four leading spaces pad the label away from the radio circle.
        radioButton.setText("    " + concat);
        radioButton.setOnClickListener(new com.valmerix.Course.PageClickListener(7, this, filterViewHolder));
        // When selectedPosition is at or past the list size, setChecked is skipped and the button
        // keeps whatever checked state it had before. At -1 every row is set unchecked.
        if (this.selectedPosition < this.categories.size()) {
            radioButton.setChecked(i == this.selectedPosition);
        }
        if (i == this.selectedPosition) {
            // Each bind loads the font file from assets again: lato_bold for the selected row and
            // lato_regular for the others.
            radioButton.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/lato_bold.ttf"));
        } else {
            radioButton.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/lato_regular.ttf"));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seggregation_filter_row, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList = this.categories;
        // A null category list counts as zero rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its adapter.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final RadioButton radioButton;

        public FilterViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.rbFilterData);
        }
    }
}
