/*
 * Opens a bottom sheet that lists the activity's currency options when clicked. It inflates the
 * dialog layout and stores the new dialog on the activity's bottomSheetDialog field. It shows the
 * dialog only while the activity is alive, then fills its RecyclerView with a PaymentPlanAdapter
 * built on the activity's paymentItems list.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.databinding.PaymentOptionDialogBinding;
import com.valmerix.datamodels.PriceDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class CurrencyOptionClickListener2 implements View.OnClickListener {

    public final PaymentOptionActivity activity;

    @Override
    public void onClick(View v) {
        activity.firebaseAnalytics.logEvent("Sub_intrnl_curr_click", null);
        ArrayList<PriceDetails.CurrencyOption> optionsList = activity.paymentItems;

        PaymentOptionDialogBinding optionDialogBinding = PaymentOptionDialogBinding.inflate(activity.getLayoutInflater());
        activity.bottomSheetDialog = new BottomSheetDialog(activity);
        activity.bottomSheetDialog.setContentView(optionDialogBinding.getRoot());
        activity.bottomSheetDialog.setCancelable(true);
        activity.bottomSheetDialog.setCanceledOnTouchOutside(true);

        try {
            // Showing is skipped on a finishing or destroyed activity; any exception from show is
            // printed, and the list is still set up below.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.firebaseAnalytics.logEvent("Sub_curr_popup_view", null);
                activity.bottomSheetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is an inner class of the activity, so it is created through this activity
        // instance.
        PaymentOptionActivity.PaymentPlanAdapter paymentPlanAdapter = activity.new PaymentPlanAdapter(optionsList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        optionDialogBinding.paymentOptions.setLayoutManager(mLayoutManager);
        optionDialogBinding.paymentOptions.setAdapter(paymentPlanAdapter);
    }

    public CurrencyOptionClickListener2(PaymentOptionActivity ref) {
        activity = ref;
    }
}
