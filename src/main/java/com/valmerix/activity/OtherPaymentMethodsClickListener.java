/*
 * Click handler that marks "Other Payment Methods" as the selected option on
 * PaymentOptionActivity, refreshing its cached userInfo first and logging an analytics event; it
 * starts no payment itself.
 */
package com.valmerix.activity;

import android.view.View;

public final class OtherPaymentMethodsClickListener implements View.OnClickListener {
  public final PaymentOptionActivity activity;

  public OtherPaymentMethodsClickListener(PaymentOptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.userInfo = activity.userCacheManager.getUserInfo();
    activity.selectedPaymentOption = "Other Payment Methods";
    activity.firebaseAnalytics.logEvent("Sub_intrnl_pay_otherMethods_click", null);
  }
}
