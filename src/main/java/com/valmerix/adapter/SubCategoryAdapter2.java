/*
 * Shows a list of categories as tappable rows, each with a title and an image loaded by Picasso.
 * Two public fields steer binding. selectedPosition, where -1 means nothing is selected, gives
 * full-width two-line rows; any other value gives compact one-line rows with the matching row
 * marked selected. showTitle picks whether the image is shown beside left-aligned text or hidden
 * with centred text. Image requests that throw while being set up are reported to Firebase
 * Analytics instead of failing the bind, and taps go to a CategoryClickListener2 built from the
 * adapter, the category and its position.
 */
package com.valmerix.adapter;

import android.view.Gravity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.CategoryCallback;
import com.valmerix.datamodels.Category;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;
import android.view.ViewGroup;

public final class SubCategoryAdapter2 extends RecyclerView.Adapter {
    public final ArrayList<Category> categories;
    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;
    /**
     * -1 means no selection, and the constructor starts there; any other value makes every row
     * compact, not just the selected one.
     */
    public int selectedPosition;
    /**
     * Controls the image's visibility and the text gravity; the title text is set either way.
     */
    public boolean showTitle = true;
    public final CategoryCallback listener;

    public SubCategoryAdapter2(ArrayList categories, Context context, CategoryCallback categoryCallback) {
        this.categories = categories;
        this.selectedPosition = -1;
        this.listener = categoryCallback;
        this.context = context;
        // Fetched once here and used only to log image errors.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The three child views are looked up once per inflated row and reused on each rebind.
     */
    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView image;
        public final TextView name;

        public SubCategoryViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(ViewIds.tvSubCategoryName);
            this.container = (LinearLayout) view.findViewById(ViewIds.llSubCategoryName);
            this.image = (ImageView) view.findViewById(ViewIds.tvSubCategoryImage);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<Category> arrayList = this.categories;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        // There is no null check on the list here; binding happens only for positions below
        // getItemCount, which is 0 for a null list.
        Category category = this.categories.get(position);
        TextView textView = subCategoryViewHolder.name;
        textView.setText(category.getTitle());
        // Without a selection the items are laid out full width.
        if (this.selectedPosition == -1) {
            subCategoryViewHolder.container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setMinLines(2);
            // Full-width rows get a 220 dp minimum width and at least two lines.
            textView.setMinWidth(DisplayUtils.dpToPx(220, this.context));
        } else {
            subCategoryViewHolder.container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setMinWidth(DisplayUtils.dpToPx(75));
            textView.setMinLines(1);
        }
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        ImageView imageView = subCategoryViewHolder.image;
        // Both the image URL and the icon load into the same ImageView; when both are set, the
        // icon request is made second.
        if (category.getImageUrl() != null && !TextUtils.isEmpty(category.getImageUrl())) {
            try {
                com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(category.getImageUrl());
                requestCreator.fit();
                requestCreator.into(imageView, null);
            } catch (Exception e2) {
                Bundle bundle = new Bundle();
                bundle.putString("img_", category.getImageUrl());
                bundle.putString("screen", "subcatadapter");
                firebaseAnalytics.logEvent("img_err", bundle);
            }
        }
        if (category.getIconImg() != null && !TextUtils.isEmpty(category.getIconImg())) {
            try {
                com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(category.getIconImg());
                requestCreator.fit();
                requestCreator.into(imageView, null);
            } catch (Exception e3) {
                Bundle bundle = new Bundle();
                bundle.putString("img_", category.getIconImg());
                bundle.putString("screen", "subcatadapter");
                firebaseAnalytics.logEvent("img_err", bundle);
            }
        }
        // The text is centred vertically and aligned left, next to the image, and centred both
        // ways when the image is hidden.
        if (this.showTitle) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setGravity(Gravity.CENTER);
            imageView.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new CategoryClickListener2(this, category, position));
        // Only the row at selectedPosition is marked selected; with -1, none is.
        textView.setSelected(position == this.selectedPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_view_sub_category, recyclerView, false));
    }
}
