/*
 * Binds Category items into one of two looks, chosen by the layout manager passed to the
 * constructor. With a GridLayoutManager a titled row becomes a card: some known titles get a large
 * icon and a fixed subtitle, and titles get 10dp drawable padding. With any other manager a titled
 * row becomes a compact label, where only "Entrance Exams" shows a small leading icon and the
 * padding is 20dp. In both looks a titled row gets a CategorySelectClickListener built from this
 * adapter, the item and its position, and is drawn selected when its position equals
 * selectedPosition.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.CategoryCallback;
import com.valmerix.datamodels.Category;

import java.util.ArrayList;
import java.util.List;
import com.valmerix.util.DisplayUtils;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Held for other code that works with this adapter; the bind code here never calls it.
     */
    public final CategoryCallback listener;
    /**
     * Starts at -1, which matches no position, so no row is drawn selected until something sets
     * it. A change shows only after the affected rows are rebound.
     */
    public int selectedPosition;
    public final List<Category> categories;
    public final Context context;
    /**
     * Fixes the look for the adapter's lifetime: bind checks this stored manager, not the
     * RecyclerView's current one, on every row.
     */
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Read only in the grid branch: true stretches the name container to the row width, false lets
     * it wrap its content.
     */
    public boolean fullWidth = true;

    public CategoryAdapter(ArrayList<Category> categories, RecyclerView.LayoutManager layoutManager, Context context,
                           CategoryCallback listener) {
        this.listener = listener;
        this.selectedPosition = -1;
        this.categories = categories;
        this.layoutManager = layoutManager;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_main_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = categories.get(position);

        // Grid branch. It returns at its end, so the compact code below runs only for other layout
        // managers.
        if (layoutManager instanceof GridLayoutManager) {
            if (fullWidth)
                categoryViewHolder.nameContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            else categoryViewHolder.nameContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // A non-empty title shows the name container and title text before the per-title
            // styling is applied.
            if (!TextUtils.isEmpty(category.getTitle())) {
                categoryViewHolder.nameContainer.setVisibility(View.VISIBLE);
                categoryViewHolder.titleView.setVisibility(View.VISIBLE);
                categoryViewHolder.titleView.setText(category.getTitle());

                // Titles are matched case-insensitively against fixed strings. Unmatched titles
                // get the smaller title with no icon or subtitle.
                if (category.getTitle().equalsIgnoreCase("Entrance Exams")) {
                    categoryViewHolder.iconView.setVisibility(View.VISIBLE);
                    categoryViewHolder.iconView.setImageResource(DrawableResources.ic_entrance_48dp);
                    categoryViewHolder.subtitleView.setText("JEE, CAT, GATE, NEET, UPSC & more");
                    categoryViewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else if (category.getTitle().equalsIgnoreCase("Class 5 - Class 12") || category.getTitle().equalsIgnoreCase("Class 1 - Class 12")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.iconView.setVisibility(View.VISIBLE);
                    categoryViewHolder.iconView.setImageResource(DrawableResources.ic_school_48dp);
                    categoryViewHolder.subtitleView.setText("All Subjects and Branches");
                    categoryViewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else if (category.getTitle().equalsIgnoreCase("Other Categories")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.iconView.setVisibility(View.VISIBLE);
                    categoryViewHolder.iconView.setImageResource(DrawableResources.ic_school_48dp);
                    categoryViewHolder.subtitleView.setText("Everything else that's not here");
                    categoryViewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else if (category.getTitle().equalsIgnoreCase("Graduation")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                } else if (category.getTitle().equalsIgnoreCase("Finance and Business")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                } else if (category.getTitle().equalsIgnoreCase("Foreign Languages")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                } else if (category.getTitle().equalsIgnoreCase("Programming")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                } else if (category.getTitle().equalsIgnoreCase("Skill Development")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                } else if (category.getTitle().equalsIgnoreCase("Learn Other Topics")) {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                } else {
                    categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryViewHolder.subtitleView.setVisibility(View.GONE);
                    categoryViewHolder.iconView.setVisibility(View.GONE);
                }
                // Sets a 10dp gap between the title and any compound drawable; DisplayUtils
                // converts dp to pixels for this context.
                categoryViewHolder.titleView.setCompoundDrawablePadding(DisplayUtils.dpToPx(10, context));
                // The grid branch passes style 0 and the compact branch style 1.
                View.OnClickListener clickListener = new CategorySelectClickListener(CategoryAdapter.this, category, position, 0);
                categoryViewHolder.container.setOnClickListener(clickListener);
                // The position captured here is the one at bind time; the row is highlighted only
                // if it equals selectedPosition.
                categoryViewHolder.container.setSelected(position == selectedPosition);

            } else {
                // Rows with an empty title hide their label and get no click handler or
                // highlight.
                categoryViewHolder.nameContainer.setVisibility(View.GONE);
                categoryViewHolder.titleView.setVisibility(View.GONE);
                // Rows with an empty title lose any click listener left over from a recycled
                // titled row.
                categoryViewHolder.container.setOnClickListener(null);
                categoryViewHolder.container.setSelected(false);
            }
            return;
        }

        // Compact defaults are applied before the title check, so even empty-title rows reset
        // size, subtitle and icon.
        categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        categoryViewHolder.subtitleView.setVisibility(View.GONE);
        categoryViewHolder.iconView.setVisibility(View.GONE);


        // Compact labels always wrap their content; fullWidth is ignored here.
        categoryViewHolder.nameContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        if (!TextUtils.isEmpty(category.getTitle())) {
            categoryViewHolder.nameContainer.setVisibility(View.VISIBLE);
            categoryViewHolder.titleView.setVisibility(View.VISIBLE);
            categoryViewHolder.titleView.setText(category.getTitle());

            // Only Entrance Exams gets a 24dp start drawable. Every other branch, including the
            // else, clears all four drawables, so the chain acts as a two-way choice.
            if (category.getTitle().equalsIgnoreCase("Entrance Exams")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_entrance_24dp, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Class 5 - Class 12") || category.getTitle().equalsIgnoreCase("Class 1 - Class 12")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Other Categories")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Graduation")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Finance and Business")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Foreign Languages")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Programming")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Skill Development")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (category.getTitle().equalsIgnoreCase("Learn Other Topics")) {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                categoryViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Compact labels use a 20dp gap, double the grid's 10dp.
            categoryViewHolder.titleView.setCompoundDrawablePadding(DisplayUtils.dpToPx(20, context));
            View.OnClickListener clickListener = new CategorySelectClickListener(CategoryAdapter.this, category, position, 1);
            categoryViewHolder.container.setOnClickListener(clickListener);
            categoryViewHolder.container.setSelected(position == selectedPosition);
        } else {
            // Handles empty titles the same way as the grid branch: the label is hidden, and the
            // click handler and highlight are removed.
            categoryViewHolder.nameContainer.setVisibility(View.GONE);
            categoryViewHolder.titleView.setVisibility(View.GONE);
            categoryViewHolder.container.setOnClickListener(null);
            categoryViewHolder.container.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        return (categories == null) ? 0 : categories.size();
    }

    /**
     * Holds the five views looked up once per inflated row, so binding does not search the view
     * tree each time.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView subtitleView;
        public final TextView titleView;
        public final LinearLayout nameContainer;
        public final ImageView iconView;
        public final LinearLayout container;

        public CategoryViewHolder(View view) {
            super(view);
            // Each view is found by id in item_view_main_category. A missing id gives null, and
            // the first bind that touches that view throws.
            this.subtitleView = (TextView) view.findViewById(ViewIds.tvCategorySubText);
            this.titleView = (TextView) view.findViewById(ViewIds.tvCategoryName);
            this.nameContainer = (LinearLayout) view.findViewById(ViewIds.llCategoryName);
            this.iconView = (ImageView) view.findViewById(ViewIds.ivIconImage);
            this.container = (LinearLayout) view.findViewById(ViewIds.llContainer);
        }
    }
}
