/*
 * RecyclerView adapter for a list of selectable test filters. Each row is a CheckedTextView with
 * the test title and a lock icon. Binding sets the checked state from SelectableTest.isSelected
 * and shows the lock only for locked tests when hideLockIcon is false. Text taps go to a
 * BoldFontClickListener built with this adapter, the holder and the row position.
 * onCreateViewHolder builds the PromoBinding that binding casts its fields from.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.PromoBinding;
import com.valmerix.datamodels.SelectableTest;
import com.valmerix.ui.fragments.FilterOptionClickListener;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class TestFilterAdapter extends RecyclerView.Adapter {
    /**
     * Read by position and counted directly, so the list must not be null.
     */
    public final List<SelectableTest> items;
    /**
     * Declared as ItemClickListener but assigned from a FilterOptionClickListener parameter, which
     * therefore must be assignable to ItemClickListener.
     */
    public final ItemClickListener listener;
    public final Context context;
    /**
     * When true the lock icon stays hidden even for locked tests.
     */
    public final boolean hideLockIcon;

    public TestFilterAdapter(Context context, ArrayList<SelectableTest> promoFreeTests,
                             boolean hideLockIcon, FilterOptionClickListener listener){
        this.context = context;
        this.items = promoFreeTests;
        this.hideLockIcon=hideLockIcon;
        this.listener = listener;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final PromoBinding binding;

        public FilterViewHolder(PromoBinding binding) {
            super(binding.getRelativeRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        FilterViewHolder vh = (FilterViewHolder) holder;
        SelectableTest item = items.get(i);

        ((CheckedTextView) vh.binding.tvPromoText).setText(item.getTitle());

        // The checked state is set on both branches, so a recycled row never keeps the check mark
        // from another test.
        if (item.isSelected())
            ((CheckedTextView) vh.binding.tvPromoText).setChecked(true);
        else
            ((CheckedTextView) vh.binding.tvPromoText).setChecked(false);

        ((CheckedTextView) vh.binding.tvPromoText).setOnClickListener(new BoldFontClickListener(this, vh, i));

        // The lock shows only when the test is locked and hideLockIcon is false; every other case
        // hides it with GONE.
        if (item.isLocked() && !hideLockIcon) {
            ((ImageView) vh.binding.ivPromo).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) vh.binding.ivPromo).setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the root's layout params from XML apply.
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_test_filter_discuss, viewGroup, false);
        // id tracks the view being looked up, so the exception below names whichever one is
        // missing.
        int id = ViewIds.ivLocked;
        ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockIcon != null) {
            id = ViewIds.tvTestFilter;
            CheckedTextView textView = (CheckedTextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root is cast to RelativeLayout; the binding wraps it with the lock icon and
                // text view.
                PromoBinding binding = new PromoBinding((RelativeLayout) view, lockIcon, textView, 0);
                return new FilterViewHolder(binding);
            }
        }
        // Thrown when either required child is missing, naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
