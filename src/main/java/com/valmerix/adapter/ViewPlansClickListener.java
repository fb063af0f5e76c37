/*
 * Handles the View Plans tap in a buy-together row. It logs an analytics event chosen by the
 * adapter's subTitle, then passes the row position and the tapped view to the adapter's item click
 * listener.
 */
package com.valmerix.adapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ViewPlansClickListener implements View.OnClickListener {
    public final BuyTogetherAdapter adapter;
    public final BuyTogetherAdapter.BuyTogetherViewHolder holder;

    public ViewPlansClickListener(BuyTogetherAdapter buyTogetherAdapter, BuyTogetherAdapter.BuyTogetherViewHolder buyTogetherViewHolder) {
        this.adapter = buyTogetherAdapter;
        this.holder = buyTogetherViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.adapter.context);
        // subTitle must be non-null. MyProfile in any letter case picks the profile event, and
        // every other value picks the second event.
        if (this.adapter.subTitle.equalsIgnoreCase("MyProfile")) {
            firebaseAnalytics.logEvent("MyProfile_myExams_ViewPlans", null);
        } else {
            firebaseAnalytics.logEvent("More_myExams_ViewPlans", null);
        }
        // If the row is no longer bound, the position passed on is RecyclerView.NO_POSITION, which
        // is -1.
        BuyTogetherAdapter buyTogetherAdapter = this.adapter;
        // holder.getBindingAdapterPosition() supplies the position given to the callback.
        buyTogetherAdapter.itemClickListener.onItemClick(holder.getBindingAdapterPosition(), view);
    }
}
