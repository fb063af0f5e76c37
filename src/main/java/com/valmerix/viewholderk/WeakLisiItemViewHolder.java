package com.valmerix.viewholderk;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.QuadTextViewBinding;

/**
 * Row holder that keeps the binding so the row's views can be reached without lookups.
 */
public final class WeakLisiItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final QuadTextViewBinding binding;

    public WeakLisiItemViewHolder(QuadTextViewBinding binding) {
        // The binding's root view becomes the row's item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
