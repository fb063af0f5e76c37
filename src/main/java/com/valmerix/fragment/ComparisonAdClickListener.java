/*
 * Opens the payment screen when the comparison tab's ad banner is tapped, and records the tap. The
 * payment intent carries "0" for the category and course ids and names, plus the ad's current text
 * as ad_text. After the launch, an analytics event logs the same text under Ad_Text, and the
 * payment source is logged as "Comparison Tab".
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class ComparisonAdClickListener implements View.OnClickListener {
    public final ComparisonFragment fragment;

    public ComparisonAdClickListener(ComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle b = new Bundle();
        b.putString("catId", "0");
        b.putString("catName", "0");
        b.putString("courseId", "0");
        b.putString("source", "Comparison Tab Ad");
        b.putString("ad_text", fragment.adMainText.getText().toString());
        Intent i = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
        i.putExtras(b);
        fragment.startActivity(i);
        Bundle b1 = new Bundle();
        b1.putString("Ad_Text", fragment.adMainText.getText().toString());
        fragment.analytics.logEvent("OtherProfile_ComparisionTab_banner_ad", b1);
        CommonUtil.Companion.logPaymentSource(fragment.getActivity(), "Comparison Tab");
    }
}
