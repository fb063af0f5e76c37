/*
 * Handles the available-coupons response for the subscription payment screen. Every outcome stops
 * and hides the progress wheel. A non-empty list shows emptyView and the recycler view and binds a
 * CouponAdapter. An empty list or an API error hides both views.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.CouponAdapter;
import com.valmerix.datamodels.CouponModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

public final class CouponsResolver extends ResponseResolver<ArrayList<CouponModel>> {
    public final SubscriptionPaymentActivity_Depricated activity;

    public final ProgressWheel progressWheel;

    public final TextView emptyView;

    public final RecyclerView recyclerView;

    public CouponsResolver(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivityDepricated, Activity activity, String tag, ProgressWheel progressWheel, TextView textView, RecyclerView recyclerView) {
        super(activity, true, "getAvailableCouponsDetails", tag);
        this.activity = subscriptionPaymentActivityDepricated;
        this.progressWheel = progressWheel;
        this.emptyView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    public void success(ArrayList<CouponModel> list)
    {
        list.size();
        ProgressWheel progressWheel = this.progressWheel;
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        if (list.size() != 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // The listener and the adapter are given the same list instance, with 0 as the
            // listener's type argument.
            ListItemClickListener clickListener = new ListItemClickListener(this, list, 0);
            SubscriptionPaymentActivity_Depricated activity = this.activity;
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setAdapter(
                new CouponAdapter(activity, list, clickListener)
            );
        }
        else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * An API error gets the same teardown as an empty list, so the wheel stops spinning after a
     * failed request too.
     */
    @Override
    public final void onApiError(APIError error)
    {
        ProgressWheel progressWheel = this.progressWheel;
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
    }
}
