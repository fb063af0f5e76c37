/*
 * Moves the user from the payment-failure sheet to PaymentOptionActivity. It logs the click,
 * dismisses the sheet, and copies the fragment's purchase, course, category, invite, amount,
 * currency, gift, bundle and gateway details into intent extras, so the next screen receives the
 * same order.
 */
package com.valmerix.commondialog;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;

public final class OtherOptionsFailureClickListener implements View.OnClickListener {
  public final PaymentFailureDialogFragment fragment;

  public OtherOptionsFailureClickListener(PaymentFailureDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentFailureDialogFragment f = fragment;
    f.firebaseAnalytics.logEvent("Learn_FailPop_Others", null);
    f.dismissSafely();
    Intent intent = new Intent(f.requireActivity(),
        PaymentOptionActivity.class);
    intent.putExtra("purchaseType", f.purchasedType);
    intent.putExtra("courseId", f.courseId);
    intent.putExtra("catId", f.catId);
    intent.putExtra("catName", f.catName);
    intent.putExtra("inviteCode", f.inviteToken);
    intent.putExtra("actualAmount", f.actualAmount);
    // An empty finalAmount becomes 0.0, and any other value is parsed. For example, "249.5" gives
    // 249.5, while a non-numeric string throws NumberFormatException.
    intent.putExtra("finalAmount", !f.finalAmount.equals("") ?
        Double.parseDouble(f.finalAmount) :
        0.0);
    intent.putExtra("currencyType", f.currencyType);
    intent.putExtra("currencySymbol", f.currencySymbol);
    intent.putExtra("subscriptionValidDate", f.bundleEndDate);
    intent.putExtra("GiftName", f.giftName);
    intent.putExtra("GiftEmail", f.giftEmail);
    intent.putExtra("GiftPhn", f.giftPhone);
    intent.putExtra("bundleId", f.bundleId);
    intent.putExtra("bundleTitle", f.bundleTitle);
    intent.putExtra("bundleImage", f.bundleImage);
    intent.putExtra("defaultPaymentGateway", f.defaultPaymentGateway);

    // Request code 101 identifies this launch when the result comes back to the activity's
    // onActivityResult.
    f.requireActivity().startActivityForResult(intent, 101);
  }
}
