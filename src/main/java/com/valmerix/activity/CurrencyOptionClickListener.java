package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.PriceDetails;

/**
 * Picks a currency option in the plan sheet, keeps exactly one option marked selected, updates the
 * supported gateways and converts the amount.
 */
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
        // f() gives the holder's current adapter position, used to look up the clicked option.
        paymentPlanAdapter.this$0.newCurrencyType = ((PriceDetails.CurrencyOption) paymentPlanAdapter.items.get(this.viewHolder.getBindingAdapterPosition())).getCurrencyCode();
        paymentPlanAdapter.this$0.selectedPaymentItem = (PriceDetails.CurrencyOption) paymentPlanAdapter.items.get(this.viewHolder.getBindingAdapterPosition());
        double amount = paymentPlanAdapter.this$0.finalAmount;
        // All options are cleared first and the picked one is selected afterwards, so exactly one
        // stays marked.
        for (int i = 0; i < paymentPlanAdapter.items.size(); i++) {
            if (((PriceDetails.CurrencyOption) paymentPlanAdapter.items.get(i)).isSelected()) {
                ((PriceDetails.CurrencyOption) paymentPlanAdapter.items.get(i)).setSelected(false);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("currency_name", paymentPlanAdapter.this$0.newCurrencyType);
        paymentPlanAdapter.this$0.firebaseAnalytics.logEvent("Sub_curr_popup_option_click", bundle);
        paymentPlanAdapter.this$0.selectedPaymentItem.setSelected(true);
        paymentPlanAdapter.this$0.isRazorPaySupported = paymentPlanAdapter.this$0.selectedPaymentItem.isRazorPaySupport();
        paymentPlanAdapter.this$0.isPaypalSupported = paymentPlanAdapter.this$0.selectedPaymentItem.isPaypalSupport();
        paymentPlanAdapter.notifyDataSetChanged();
        androidx.appcompat.app.c0 dialog = paymentPlanAdapter.this$0.bottomSheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Conversion uses finalAmount, which is read before but not changed here.
        paymentPlanAdapter.this$0.fetchConvertedAmount(paymentPlanAdapter.this$0.finalAmount);
    }
}
