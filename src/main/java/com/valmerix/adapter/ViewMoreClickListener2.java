package com.valmerix.adapter;

import android.view.View;

import com.valmerix.StringResources;

public final class ViewMoreClickListener2 implements View.OnClickListener{
    public final QuestionHost.DescriptionViewHolder viewHolder;

    public ViewMoreClickListener2(QuestionHost.DescriptionViewHolder descriptionViewHolder) {
        this.viewHolder = descriptionViewHolder;
    }

    @Override
    public void onClick(View view) {
        QuestionHost.DescriptionViewHolder holder = this.viewHolder;
        // isDetailsHidden is true after expanding. The first tap expands to 100 lines and hides
        // the link; the next tap collapses to 8 lines and restores the label.
        if (!holder.isDetailsHidden) {
            holder.isDetailsHidden = true;
            androidx.appcompat.view.menu.d.g(holder.binding.tvDescription, "maxLines", new int[]{100}, 100L);
            holder.binding.tvViewMore.setVisibility(View.GONE);
            return;
        }
        holder.isDetailsHidden = false;
        androidx.appcompat.view.menu.d.g(holder.binding.tvDescription, "maxLines", new int[]{8}, 100L);
        holder.binding.tvViewMore.setText(StringResources.view_more_small);
    }
}
