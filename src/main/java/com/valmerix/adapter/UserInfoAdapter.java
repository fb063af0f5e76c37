/*
 * Shows user insight lines, one UserAnalysisItem per row, each prefixed with a bullet and spacing.
 * Rows come from the list passed to the constructor, and a null list reports zero rows.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.ItemViewInsightsBinding;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;

import java.util.ArrayList;

public final class UserInfoAdapter extends RecyclerView.Adapter{
    public final ArrayList<UserAnalysisItem> items;

    public UserInfoAdapter(ArrayList<UserAnalysisItem> items) {

        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewInsightsBinding binding = null;

        // The parent is cast to RecyclerView, so this adapter must be attached to one.
        binding = ItemViewInsightsBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);

        return new UserInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early for a null or empty list, leaving the row unchanged.
        if (items==null || items.size() == 0) {
            return;
        }
        UserInfoViewHolder feedItemView = (UserInfoViewHolder) holder;
        // For example, an item with text "Strong in algebra" shows as "•   Strong in algebra".
        feedItemView.binding.tvInsight.setText("•   " + items.get(position).getText());
    }

    @Override
    public int getItemCount() {

        return (items==null) ? 0 : items.size();
    }

    public static final class UserInfoViewHolder extends RecyclerView.ViewHolder {

        public final ItemViewInsightsBinding binding;

        public UserInfoViewHolder(ItemViewInsightsBinding binding) {
            // The binding's root view is cast to LinearLayout, so the insight layout's root must
            // be one.
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
