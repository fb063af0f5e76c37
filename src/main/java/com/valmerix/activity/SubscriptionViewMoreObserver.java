/*
 * Receives the plans response for the older subscription screen. It stops and hides the loading
 * shimmer, stores the cached expiry date and closes any progress dialog. It then either hands the
 * plans to the activity's setup with the stored position and refresh flag or shows the no-plans
 * state. Errors lead to the same no-plans state.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.google.gson.Gson;


/**
 * Hands the loaded plans to the screen, or shows the empty state when none arrive.
 */
public final class SubscriptionViewMoreObserver implements io.reactivex.rxjava3.core.Observer<Object> {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final boolean forceRefresh;
    public final int position;

    /**
     * Built with position -1 and no force refresh, so setupPlans always receives those two values.
     */
    public SubscriptionViewMoreObserver(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
        this.forceRefresh = false;
        this.position = -1;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // no-op.
    }

    @Override
    public final void onNext(Object o) {
        SubscriptionPaymentActivity_Depricated act = activity;
        // Each emitted value must be a ViewMorePlansModel, or this cast throws ClassCastException.
        ViewMorePlansModel viewMorePlansModel = (ViewMorePlansModel) o;
        // The shimmer is hidden first, so it stops on both the plans path and the empty path.
        act.binding.shimmerLayout.stopShimmer();
        act.binding.shimmerLayout.setVisibility(8 /* GONE */);
        Gson gson = new Gson();
        Log.d("SubscriptionPaymentActivity_Depricated", "onNext: ....as--isCurre");
        gson.toJson(viewMorePlansModel);
        act.sharedPreferences.edit().putString("subscription_cached_expiry_date", act.cachedExpiryDate)
                .apply();
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        // A null or empty list shows the no-plans state and leaves productList as it was.
        if (viewMorePlansModel.getPlans() != null && !viewMorePlansModel.getPlans().isEmpty()) {
            act.productList = viewMorePlansModel.getPlans();
            boolean fr2 = forceRefresh;
            act.setupPlans(position, fr2);
        } else {
            act.showNoPlans();
            act.binding.shimmerLayout.stopShimmer();
            act.binding.shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // On error the shimmer is stopped here too, so the loading state does not stay on screen.
        SubscriptionPaymentActivity_Depricated act = activity;
        act.showNoPlans();
        act.binding.shimmerLayout.stopShimmer();
        act.binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
        // no-op.
    }
}
