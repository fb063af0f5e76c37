/*
 * Handles the getAvailableCouponsDetails response for the subscription payment screen, driving a
 * progress wheel, a text view and a coupon list. Both outcomes stop and hide the spinner. An error
 * hides the text view and the list. A success either fills the list or hides both views, depending
 * on whether any coupons came back.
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

public final class CouponListResolver extends ResponseResolver<ArrayList<CouponModel>> {
    public final SubscriptionPaymentBaseClass host;
    public final RecyclerView couponList;
    public final TextView emptyView;
    public final ProgressWheel progressWheel;

    public CouponListResolver(SubscriptionPaymentBaseClass subscriptionPaymentBaseClass, Activity activity, String str, ProgressWheel progressWheel2, TextView textView, RecyclerView recyclerView) {
        // Passes the endpoint name and the request parameter string str to the base resolver.
        super(activity, true, "getAvailableCouponsDetails", str);
        this.host = subscriptionPaymentBaseClass;
        this.progressWheel = progressWheel2;
        this.emptyView = textView;
        this.couponList = recyclerView;
    }

    public final void onApiError(APIError error) {
        this.progressWheel.stopSpinning();
        this.progressWheel.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.couponList.setVisibility(View.GONE);
    }

    public void success(ArrayList<CouponModel> arrayList) {
        arrayList.size();
        this.progressWheel.stopSpinning();
        this.progressWheel.setVisibility(View.GONE);
        // A non-empty list shows both views and binds a new CouponAdapter. Its item clicks go
        // through ItemClickDispatcher2, which receives this resolver and the same list. The return
        // skips the hiding below.
        if (arrayList.size() != 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.couponList.setVisibility(View.VISIBLE);
            this.couponList.setAdapter(new CouponAdapter(this.host, arrayList, new ItemClickDispatcher2(this, arrayList, 0)));
            return;
        }
        // An empty list leaves both the text view and the coupon list hidden.
        this.emptyView.setVisibility(View.GONE);
        this.couponList.setVisibility(View.GONE);
    }
}
