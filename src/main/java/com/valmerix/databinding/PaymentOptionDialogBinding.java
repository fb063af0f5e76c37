/*
 * Inflates the payment option dialog and keeps its LinearLayout root and its RecyclerView. inflate
 * also requires an order total label that it does not store, and marks the result as variant 1.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class PaymentOptionDialogBinding implements ViewBinding {

    // Layout variant this binding was built for.
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView paymentOptions;

    public static PaymentOptionDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutIds.dialog_payment_option, null, false);
        int i = ViewIds.rvPaymentOptions;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        // The label lookup passes its id directly, so i still names the RecyclerView; i is
        // reassigned only after the label check fails, which makes the throw name the label.
        if (recyclerView != null) {
            if (((TextView) ViewBindings.findChildViewById(inflate, ViewIds.tvOrderTotalLabel)) != null) {
                return new PaymentOptionDialogBinding((LinearLayout) inflate, recyclerView, 1);
            }
            i = ViewIds.tvOrderTotalLabel;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Takes variant from the caller; inflate passes 1.
     */
    public PaymentOptionDialogBinding(LinearLayout linearLayout, RecyclerView recyclerView, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.paymentOptions = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Every variant returns the same LinearLayout, so the value of variant does not change the
        // result.
        int i = this.variant;
        LinearLayout linearLayout = this.root;
        switch (i) {
            case 0:
            default:
                return linearLayout;
        }
    }
}
