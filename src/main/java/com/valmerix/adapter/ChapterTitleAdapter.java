/*
 * Shows one row per chapter with its title and the number of tests filed under that title,
 * rendering the row at selectedIndex in a bold asset font. The constructor takes the
 * chapter-to-tests map, the ordered title list, the selected position and a click callback.
 * onCreateViewHolder inflates the row layout and binds its views. onBindViewHolder looks up each
 * position's title in chapterTitles and then that title's tests in testsByChapter. Each row click
 * goes to a PositionClickListener built from this adapter and the row's position.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.CurrencyOptionBinding;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class ChapterTitleAdapter extends RecyclerView.Adapter<ChapterTitleAdapter.ChapterTitleViewHolder> {
    public final ItemClickListener chapterCallback;
    public final List<String> chapterTitles;
    public final Typeface typeface;
    /**
     * Keyed by chapter title, and its size, not the size of chapterTitles, sets the row count.
     * chapterTitles must therefore hold at least as many entries as this map, or binding a
     * position past its end throws IndexOutOfBoundsException.
     */
    public final HashMap<String, ArrayList<Test>> testsByChapter;
    public int selectedIndex = 0;

    public static final class ChapterTitleViewHolder extends RecyclerView.ViewHolder {
        public final CurrencyOptionBinding binding;

        public ChapterTitleViewHolder(CurrencyOptionBinding currencyOptionBinding) {
            super(currencyOptionBinding.getLinearLayout());
            this.binding = currencyOptionBinding;
        }
    }

    public ChapterTitleAdapter(HashMap<String, ArrayList<Test>> hashMap, ArrayList<String> arrayList, Context context, int i, ItemClickListener itemClickListener) {
        this.testsByChapter = hashMap;
        this.chapterCallback = itemClickListener;
        this.chapterTitles = arrayList;
        this.selectedIndex = i;
        // The font is loaded from app assets once here and shared by every bound row rather than
        // created on each bind.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lato_bold.ttf");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.testsByChapter.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position gives each row its own view type. Together with
     * setIsRecyclable(false) in onCreateViewHolder, a holder is not reused for another position,
     * which is why onBindViewHolder can set the bold typeface on the selected row without
     * resetting it on the others.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ChapterTitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_chapter_title, viewGroup, false);
        LinearLayout rootLayout = (LinearLayout) itemView;
        int viewId = ViewIds.tvContentCount;
        TextView countView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
        if (countView != null) {
            viewId = ViewIds.tvTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (titleView != null) {
                ChapterTitleViewHolder chapterTitleViewHolder = new ChapterTitleViewHolder(new CurrencyOptionBinding(rootLayout, rootLayout, countView, titleView));
                chapterTitleViewHolder.setIsRecyclable(false);
                return chapterTitleViewHolder;
            }
        }
        // viewId holds the id of the first child view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ChapterTitleViewHolder chapterTitleViewHolder, int i) {
        CurrencyOptionBinding currencyOptionBinding = chapterTitleViewHolder.binding;
        ((TextView) currencyOptionBinding.rbOption).setText(this.chapterTitles.get(i));
        HashMap<String, ArrayList<Test>> hashMap = this.testsByChapter;
        ArrayList<Test> arrayList = hashMap.get(this.chapterTitles.get(i));
        // If the title has no entry in the map, the count view keeps whatever text the layout
        // gives it. Otherwise it shows the list size as text, e.g. a chapter with 3 tests shows
        // "3".
        if (arrayList != null) {
            ((TextView) currencyOptionBinding.tvFullName).setText("" + hashMap.get(this.chapterTitles.get(i)).size());
        }
        if (i == this.selectedIndex) {
            ((TextView) currencyOptionBinding.tvFullName).setTypeface(this.typeface);
            ((TextView) currencyOptionBinding.rbOption).setTypeface(this.typeface);
        }
        ((LinearLayout) currencyOptionBinding.llCurrencyOptions).setOnClickListener(new PositionClickListener(this, i));
    }
}
