/*
 * Toggles one category row in LeaveCategoryActivity's list. The row's name is mapped to a category
 * id through selectedCategoryMap, and the id is added to or removed from selectedCategoryIds. The
 * row's check box and border are updated to match. The action button (binding.searchIcon) is
 * hidden while nothing is selected. In remove mode its text switches between next_step, when every
 * category is selected, and proceed otherwise.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;

public final class LeaveCategoryCheckClickListener implements View.OnClickListener {
    public final LeaveCategoryActivity.CategoryAdapter parent;
    public final String name;
    public final LeaveCategoryActivity.CategoryAdapter.CategoryViewHolder holder;
    public LeaveCategoryCheckClickListener(LeaveCategoryActivity.CategoryAdapter adapter, String name, LeaveCategoryActivity.CategoryAdapter.CategoryViewHolder holder){
        this.parent = adapter;
        this.name = name;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        String ccId = parent.activity.selectedCategoryMap.get(name);
        // Whether the id is already in the selection decides which way the toggle goes; the
        // current check box state plays no part.
        if (parent.activity.selectedCategoryIds.contains(ccId)) {
            parent.activity.selectedCategoryIds.remove(ccId);
            holder.categoryCheckBox.setChecked(false);
            holder.parentLayout.setBackground(ContextCompat.getDrawable(parent.activity, DrawableResources.gray_light_border_with_white_and_black_only));
        } else {
            parent.activity.selectedCategoryIds.add(ccId);
            holder.categoryCheckBox.setChecked(true);
            holder.parentLayout.setBackground(ContextCompat.getDrawable(parent.activity, DrawableResources.red_border_with_white_and_black_only));
        }
        // Button state is recomputed from the selection size after every toggle, so it always
        // matches the current selection.
        if(parent.activity.selectedCategoryIds.size() == 0) {
            ((TextView) parent.activity.binding.searchIcon).setVisibility(View.GONE);
        } else {
            ((TextView) parent.activity.binding.searchIcon).setVisibility(View.VISIBLE);
            if(parent.activity.removeMode){
                // Example: with four category names, selecting all four shows next_step, while
                // three of four shows proceed.
                if(parent.activity.selectedCategoryIds.size() == parent.categoryNames.size()){
                    ((TextView) parent.activity.binding.searchIcon).setText(StringResources.next_step);
                } else {
                    ((TextView) parent.activity.binding.searchIcon).setText(StringResources.proceed);
                }
            }
        }

    }
}
