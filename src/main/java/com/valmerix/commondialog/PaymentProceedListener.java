/*
 * Click handler that shows the shared loading dialog, upper-cases the currency code and hands the
 * fragment's purchase details to PaymentUtil's PayPal payment, then closes the dialog fragment.
 */
package com.valmerix.commondialog;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.util.PaymentUtil;

import java.util.Locale;

public final class PaymentProceedListener implements View.OnClickListener {
    public final PaymentOptionsDialogFragment fragment;

    public PaymentProceedListener(PaymentOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ProgressDialogHelper.showLoadingDialog(fragment.requireActivity());
        if (!TextUtils.isEmpty(fragment.currencyType)) {
            // Locale.ROOT keeps the case mapping independent of the device language, so "usd"
            // becomes "USD"; the result is written back into the fragment's field.
            fragment.currencyType = fragment.currencyType.toUpperCase(Locale.ROOT);
        }
        new PaymentUtil(fragment.requireActivity()).makePaymentByPayPal(fragment.courseId, fragment.catId, fragment.catName, fragment.referralCode, fragment.purchasedType, fragment.currencyType, fragment.giftName, fragment.giftEmail, fragment.giftPhone, fragment.bundleId);
        fragment.dismissIfActive();
    }
}
