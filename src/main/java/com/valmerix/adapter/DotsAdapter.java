/*
 * RecyclerView adapter for a row of six page-indicator dots. Each dot is a view inside an inflated
 * LinearLayout. The dot at selectedPosition is drawn larger and in the selected tint, and the
 * others are drawn smaller and grey. The selection is read only while binding, so a change to
 * selectedPosition shows up only after the affected positions are rebound.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.SeparatorLayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class DotsAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at 6 in the constructor and returned as the item count.
     */
    public final int count;
    public final Context context;
    /**
     * Starts at 0, so the first dot is highlighted. Nothing in this class rebinds the dots when
     * this value changes.
     */
    public int selectedPosition = 0;

    public DotsAdapter(Context context) {
        this.context = context;
        this.count = 6;
    }

    public final class DotViewHolder extends RecyclerView.ViewHolder {
        public final SeparatorLayoutBinding binding;
        public DotViewHolder(SeparatorLayoutBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DotViewHolder vh = (DotViewHolder) holder;
        // Both tints are resolved on every bind; the chosen one replaces the dot's background
        // tint.
        ColorStateList selectedColor = ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.dotsBlus));
        ColorStateList normalColor = ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.dots_grey));

        // LinearLayout.LayoutParams sizes are raw pixels: 26×26 for the selected dot and 23×23
        // otherwise, each with an 18-pixel left margin.
        LinearLayout.LayoutParams selectedLayoutParams = new LinearLayout.LayoutParams(26, 26);
        selectedLayoutParams.setMargins(18, 0, 0, 0);
        LinearLayout.LayoutParams normalLayoutParams = new LinearLayout.LayoutParams(23, 23);
        normalLayoutParams.setMargins(18, 0, 0, 0);

        // Both branches set size and tint, so a recycled dot never keeps the selected look from an
        // earlier position.
        if (position == selectedPosition) {
            vh.binding.separator.setLayoutParams(selectedLayoutParams);
            vh.binding.separator.setBackgroundTintList(selectedColor);
        } else {
            vh.binding.separator.setLayoutParams(normalLayoutParams);
            vh.binding.separator.setBackgroundTintList(normalColor);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root gets no layout params from a parent at
        // inflation time.
        View mView = LayoutInflater.from(context).inflate(LayoutRes.layout_dots, null, false);
        int id = ViewIds.vDot;
        View separator = ViewBindings.findChildViewById(mView, id);
        if (separator != null) {
            SeparatorLayoutBinding binding = new SeparatorLayoutBinding((LinearLayout) mView, separator);
            return new DotViewHolder(binding);
        }
        // Thrown when the dot view is absent from the inflated layout; the message holds that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(mView.getResources().getResourceName(id)));
    }

    @Override
    public int getItemCount() {
        return count;
    }

}
