/*
 * Opens PaymentBaseActivity from the payment-options sheet to show more plans. It logs the click,
 * records "Paid Content" as the purchase source, and passes the fragment's course, category and
 * bundle ids with isInfinity set to true. The sheet itself is not dismissed here.
 */
package com.valmerix.commondialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class MorePlansClickListener implements View.OnClickListener {
  public final PaymentOptionsDialogFragment fragment;

  public MorePlansClickListener(PaymentOptionsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentOptionsDialogFragment f = fragment;
    f.firebaseAnalytics.logEvent("App_unlock_SubPop_More_plans", null);
    CommonUtil.Companion.setPurchaseSource(f.requireActivity(), "Paid Content");
    Bundle bundle = new Bundle();
    bundle.putString("courseId",f.courseId);
    bundle.putString("catId",f.prefCatId);
    bundle.putString("catName",f.prefCatName);
    // This is the same source string given to setPurchaseSource above, so the stored value and the
    // extra agree.
    bundle.putString("source","Paid Content");
    bundle.putInt("bundleId",f.bundleId);
    bundle.putBoolean("isInfinity",true);
    Intent intent = new Intent(f.requireActivity(), PaymentBaseActivity.class);
    intent.putExtras(bundle);
    f.requireActivity().startActivity(intent);
  }
}
