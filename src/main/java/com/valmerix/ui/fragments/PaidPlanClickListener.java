/*
 * Sends the user from the locked-test dialog to PaymentBaseActivity, taking course, category and
 * test details from the fragment behind the FilterOptionClickListener that created this listener.
 * Without a network connection it only shows a no-internet toast and returns.
 */
package com.valmerix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class PaidPlanClickListener implements View.OnClickListener {
    public final FilterOptionClickListener listener;

    public PaidPlanClickListener(FilterOptionClickListener filterOptionClickListener) {
        this.listener = filterOptionClickListener;
    }

    @Override
    public final void onClick(View view) {
        FilterOptionClickListener filterOptionClickListener = this.listener;
        if (!CommonUtil.isNetworkAvailable(filterOptionClickListener.fragment.getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(filterOptionClickListener.fragment.getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", filterOptionClickListener.fragment.courseId);
        bundle.putString("catId", filterOptionClickListener.fragment.categoryId);
        bundle.putString("catName", filterOptionClickListener.fragment.categoryName);
        bundle.putString("source", "Paid Test");
        bundle.putString("loader", "Locked Test \nPart of Paid Plan");
        // The test id is prefixed, so a testId of 42 is sent as qid=42.
        bundle.putString("id", "qid=" + filterOptionClickListener.fragment.testId);
        Intent intent = new Intent(filterOptionClickListener.fragment.requireContext(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // The dialog is closed before the payment screen starts, but only while the fragment is
        // still added.
        if (filterOptionClickListener.fragment.isAdded()) {
            filterOptionClickListener.fragment.unattemptedDialog.dismiss();
        }
        // requireActivity throws IllegalStateException if the fragment has lost its activity.
        filterOptionClickListener.fragment.requireActivity().startActivity(intent);
    }
}
