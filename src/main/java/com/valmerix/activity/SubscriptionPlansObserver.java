/*
 * Receives the plans response for the subscription screen. It serializes the plans with Gson and
 * writes the category id and expiry date to shared preferences. It then closes any progress dialog
 * and shows either the plans or the no-subscription state. With a plan list it stores the list on
 * the activity, optionally marks one plan as selected, and shows three plans when more than three
 * arrived. Errors and empty lists both lead to the no-subscription state.
 */
package com.valmerix.activity;

import android.util.Log;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.google.gson.Gson;

import java.util.List;

/**
 * Caches the loaded plans and shows them, marking the selected plan when a position is set.
 */
public final class SubscriptionPlansObserver implements io.reactivex.rxjava3.core.Observer<ViewMorePlansModel> {

    public final SubscriptionPaymentBaseClass activity;
    public final boolean forceRefresh;
    public final int selectedPosition;

    /**
     * Built with no force refresh and no selected position, with -1 meaning none.
     */
    public SubscriptionPlansObserver(SubscriptionPaymentBaseClass activity) {
        this.activity = activity;
        this.forceRefresh = false;
        this.selectedPosition = -1;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public final void onNext(ViewMorePlansModel partialMap) {
        Gson gson = new Gson();
        SubscriptionPaymentBaseClass act = activity;
        Log.d("SubscriptionPaymentBaseClass", "onNext: ....as--isCurre");
        String json = gson.toJson(partialMap);
        androidx.activity.n.putString(act.sharedPreferences, "subscription_last_CatId", json);
        // catId must be numeric text, or parseInt throws NumberFormatException and the rest of
        // onNext does not run.
        act.sharedPreferences.edit().putInt("subscription_last_CatId", Integer.parseInt(act.catId))
                .apply();
        act.sharedPreferences.edit().putString("subscription_cached_expiry_date", act.cachedExpiryDate)
                .apply();
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        // A null or empty plan list falls through to the no-subscription state.
        if (partialMap.getPlans() != null && partialMap.getPlans().size() > 0) {
            List<ViewMorePlansModel.PlanItem> list = partialMap.getPlans();
            act.productList = list;
            int productLstSize = act.productList.size();
            int selectedPosition = this.selectedPosition;
            // A set position must lie within the list, or get throws IndexOutOfBoundsException.
            if (selectedPosition != -1) {
                // Clear the previous selection before marking the chosen plan.
                for (int i = 0; i < productLstSize; i++) {
                    ViewMorePlansModel.PlanItem item = act.productList.get(i);
                    boolean selected = item.isSelected();
                    if (selected) {
                        item.setSelected(false);
                    }
                }
                act.productList.get(selectedPosition).setSelected(true);
                act.showPlans(3, act.productList);
            }
            int size = act.productList.size();
            // For example, five plans call showPlans with 3 and two plans call it with 2; with
            // forceRefresh set and more than three plans, only the progress dialog is closed here.
            if (size > 3) {
                if (forceRefresh) {
                    if (ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                } else {
                    act.showPlans(3, act.productList);
                }
            } else {
                List<ViewMorePlansModel.PlanItem> list3 = act.productList;
                int smallerSize = list3.size();
                act.showPlans(smallerSize, list3);
            }
        } else {
            SubscriptionPaymentBaseClass.showNoSubscription(activity);
        }
    }

    @Override
    public final void onError(Throwable e) {
        SubscriptionPaymentBaseClass act = activity;
        SubscriptionPaymentBaseClass.showNoSubscription(act);
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}
