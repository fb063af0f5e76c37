/*
 * Applies a currency chosen from the payment plan bottom sheet. The tapped row's item becomes the
 * activity's selected payment item, and its currency becomes the new currency type. Every other
 * item is unselected, the event is logged with the currency name, and the activity's
 * isRazorPaySupport and isPaypalSupported flags are copied from the item. The list is redrawn, the
 * sheet is closed if present, and fetchConvertedAmount is called with the current final amount.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;


public final class CurrencyOptionClickListener implements View.OnClickListener {
    public final PaymentOptionActivity.PaymentPlanAdapter adapterHolder;

    public final PaymentOptionActivity.PaymentPlanAdapter.PaymentPlanViewHolder viewHolder;

    public CurrencyOptionClickListener(PaymentOptionActivity.PaymentPlanAdapter paymentPlanAdapter, PaymentOptionActivity.PaymentPlanAdapter.PaymentPlanViewHolder paymentPlanViewHolder) {
        this.adapterHolder = paymentPlanAdapter;
        this.viewHolder = paymentPlanViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PaymentOptionActivity.PaymentPlanAdapter paymentPlanAdapter = adapterHolder;
        // The holder must still be bound. Otherwise its position is RecyclerView.NO_POSITION and
        // the list lookup throws.
        paymentPlanAdapter.activity.newCurrencyType = paymentPlanAdapter.items.get(this.viewHolder.getBindingAdapterPosition()).getCurrencybigN();
        paymentPlanAdapter.activity.selectedPaymentItem = paymentPlanAdapter.items.get(this.viewHolder.getBindingAdapterPosition());
        double amount = paymentPlanAdapter.activity.finalAmount;
        // Clearing every selected flag first leaves at most one item selected once the chosen item
        // is set below.
        for (int i = 0; i < paymentPlanAdapter.items.size(); i++) {
            if (paymentPlanAdapter.items.get(i).isSelected()) {
                paymentPlanAdapter.items.get(i).setSelected(false);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("currency_name", paymentPlanAdapter.activity.newCurrencyType);
        paymentPlanAdapter.activity.firebaseAnalytics.logEvent("Sub_curr_popup_option_click", bundle);
        paymentPlanAdapter.activity.selectedPaymentItem.setSelected(true);
        paymentPlanAdapter.activity.isRazorPaySupport = paymentPlanAdapter.activity.selectedPaymentItem.isRazorPaySupport();
        paymentPlanAdapter.activity.isPaypalSupported = paymentPlanAdapter.activity.selectedPaymentItem.isPaypalSupport();
        paymentPlanAdapter.notifyDataSetChanged();
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = paymentPlanAdapter.activity.bottomSheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        paymentPlanAdapter.activity.fetchConvertedAmount(paymentPlanAdapter.activity.finalAmount);
    }
}
