/*
 * On click, opens PaymentBaseActivity when the network is available, passing the stored category
 * id and name, course id "0" and a fixed invite code. Otherwise it shows a no-internet toast.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class PaymentClickListener implements View.OnClickListener {

    public final AnalysisFragment fragment;

    @Override
    public final void onClick(View view) {
        AnalysisFragment analysisFragment = this.fragment;
        if (CommonUtil.isNetworkAvailable(analysisFragment.context)) {
            Bundle bundle = new Bundle();
            // Missing preferences fall back to "0" for both the category id and the category name.
            bundle.putString("catId", analysisFragment.prefs.getString("catId", "0"));
            bundle.putString("catName", analysisFragment.prefs.getString("catName", "0"));
            bundle.putString("courseId", "0");
            bundle.putString("inviteCode", "VALMERIX200");
            Intent intent = new Intent(analysisFragment.context, (Class<?>) PaymentBaseActivity.class);
            intent.putExtras(bundle);
            analysisFragment.context.startActivity(intent);
            return;
        }
        androidx.compose.foundation.text.o1.showNoInternetToast(analysisFragment.context);
    }

    public PaymentClickListener(AnalysisFragment analysisFragment) {
        this.fragment = analysisFragment;
    }
}
