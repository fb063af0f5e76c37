/*
 * Retries a failed payment through PaymentUtil.makePaymentByPayPal using the fragment's order
 * details. It shows a loading dialog first and dismisses the sheet after the call returns.
 */
package com.valmerix.commondialog;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.util.PaymentUtil;

import java.util.Locale;

public final class PaymentFailureRetryClickListener implements View.OnClickListener {
  public final PaymentFailureDialogFragment fragment;

  public PaymentFailureRetryClickListener(PaymentFailureDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentFailureDialogFragment f = fragment;
    ProgressDialogHelper.showLoadingDialog(f.requireActivity());
    // Locale.ROOT keeps the upper-casing the same whatever the device language, so "inr" becomes
    // "INR". Null or empty values are passed on unchanged, and the result is written back to the
    // fragment.
    if (!TextUtils.isEmpty(f.currencyType)) {
      f.currencyType = f.currencyType.toUpperCase(Locale.ROOT);
    }
    PaymentUtil paymentUtil = new PaymentUtil(f.requireActivity());
    paymentUtil.makePaymentByPayPal(f.courseId, f.catId, f.catName,
        f.inviteToken, f.purchasedType,
        f.currencyType, f.giftName,
        f.giftEmail, f.giftPhone, f.bundleId);
    f.dismissSafely();
  }
}
