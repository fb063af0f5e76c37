/*
 * Binds Category entries as selectable name chips with an optional picture. Each bind sets the
 * title, fixed sizing, a click listener built from this adapter, the category and its position,
 * and the selected state from selectedPosition; the picture comes through Picasso from the image
 * URL, the icon URL, or is cleared when neither exists.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.CategoryCallback;
import com.valmerix.datamodels.Category;
import com.valmerix.fragment.ChildCategoryCallback;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;

public final class SubCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Typed as CategoryCallback while the constructor takes a ChildCategoryCallback, so the latter
     * must be assignable to the former.
     */
    public final CategoryCallback listener;
    public final ArrayList<Category> categories;
    /**
     * -1 means no chip is selected; a bind marks a chip selected only when its position equals
     * this value.
     */
    public int selectedPosition = -1;

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView imageView;
        public final LinearLayout nameContainer;

        public SubCategoryViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(ViewIds.tvSubCategoryName);
            this.nameContainer = (LinearLayout) view.findViewById(ViewIds.llSubCategoryName);
            this.imageView = (ImageView) view.findViewById(ViewIds.tvSubCategoryImage);
        }
    }

    public SubCategoryAdapter(ArrayList<Category> arrayList, Context context, ChildCategoryCallback categoryCallback) {
        this.categories = arrayList;
        this.context = context;
        this.listener = categoryCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<Category> arrayList = this.categories;
        // A null list counts as zero chips.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) viewHolder;
        Category category = this.categories.get(i);
        subCategoryViewHolder.nameView.setText(category.getTitle());
        // The container's params are replaced on every bind with match-parent width and
        // wrap-content height.
        subCategoryViewHolder.nameContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // dpToPx converts 220 dp using this context, so the minimum width follows screen density;
        // with two minimum lines, short titles still take at least that width and two lines of
        // height.
        subCategoryViewHolder.nameView.setMinWidth(DisplayUtils.dpToPx(220, this.context));
        subCategoryViewHolder.nameView.setMinLines(2);
        // The listener holds this bind's category and position i, and a new one replaces the old
        // on every rebind.
        subCategoryViewHolder.nameView.setOnClickListener(new CategoryClickListener(this, category, i));
        subCategoryViewHolder.nameView.setSelected(i == this.selectedPosition);
        if (category.getImageUrl() != null && !TextUtils.isEmpty(category.getImageUrl())) {
            com.squareup.picasso.RequestCreator f = com.squareup.picasso.Picasso.get().load(category.getImageUrl());
            // Passes ColorResources.colorPrimaryLight as the placeholder shown while the image
            // loads.
            f.placeholder(ColorResources.colorPrimaryLight);
            f.into(subCategoryViewHolder.imageView, null);
        }
        // Both loads go to the same ImageView. When both URLs exist, the icon request follows the
        // image request and takes its place. With neither URL, a recycled chip's pending load is
        // cancelled and its image is cleared.
        if (category.getIconImg() != null && !TextUtils.isEmpty(category.getIconImg())) {
            com.squareup.picasso.RequestCreator f2 = com.squareup.picasso.Picasso.get().load(category.getIconImg());
            f2.placeholder(ColorResources.colorPrimaryLight);
            f2.into(subCategoryViewHolder.imageView, null);
        }
        if (TextUtils.isEmpty(category.getImageUrl()) && TextUtils.isEmpty(category.getIconImg())) {
            com.squareup.picasso.Picasso.get().cancelRequest(subCategoryViewHolder.imageView);
            subCategoryViewHolder.imageView.setImageDrawable(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        return new SubCategoryViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_view_sub_category, recyclerView, false));
    }
}
