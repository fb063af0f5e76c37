/*
 * Handles a click on a practice-test row, choosing between starting the test and opening the
 * payment screen based on subscription status and how many free attempts have been used. Every
 * click logs an analytics event first. Subscribed users go straight to TestActivity. Unsubscribed
 * users with fewer than five recorded attempts get a bottom sheet: its OK button starts the test
 * and persists one more attempt, and its top bar opens PaymentBaseActivity. Users who have used
 * all five free attempts skip the sheet and go to payment, provided a network is available.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeTestClickListener implements View.OnClickListener {
    public final PracticeTestAdapter adapter;
    public final boolean isSubscribed;
    /**
     * One-element holder whose element 0 is the number of free attempts already used; the OK
     * handler increments it in place, so later clicks on this listener see the new count.
     */
    public final int[] attemptCount;
    public final int position;
    public final int bundleId;
    public final String catName;
    public final String catId;

    public PracticeTestClickListener(PracticeTestAdapter adapter, boolean isSubscribed, int[] attemptCount, int position, int bundleId, String catName, String catId) {
        this.adapter = adapter;
        this.isSubscribed = isSubscribed;
        this.attemptCount = attemptCount;
        this.position = position;
        this.bundleId = bundleId;
        this.catName = catName;
        this.catId = catId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PracticeTestAdapter practiceTestAdapter = this.adapter;
        practiceTestAdapter.analytics.logEvent("LearnScr_PrctRev_click", null);
        boolean isSubscribed = this.isSubscribed;
        if (!isSubscribed) {
            int[] att = this.attemptCount;
            // Counts 0 to 4 still have a free attempt: a count of 2 shows "3 out of 5 free
            // attempts left", while a count of 5 falls through to the payment branch.
            if (att[0] <= 4) {
                HowThisWorksBottomSheetBinding binding = HowThisWorksBottomSheetBinding.inflate(practiceTestAdapter.activity.getLayoutInflater());
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(practiceTestAdapter.activity);
                mBottomSheetDialog.setContentView(binding.getRoot());
                ((TextView) binding.tvfreetests).setText(5 - att[0] + " out of 5 free attempts left");
                ((TextView) binding.tvOk).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        PracticeTestClickListener listener = PracticeTestClickListener.this;
                        Intent intent = new Intent(listener.adapter.activity, TestActivity.class);
                        // courseIds and courseNames are read at the same position, so both lists
                        // must hold an entry for this row.
                        intent.putExtra("ChapterIdPracticeTest", listener.adapter.courseIds.get(listener.position));
                        intent.putExtra("isFromPracticeTest", true);
                        intent.putExtra("isActiveSubscriptionOfCourseID", listener.isSubscribed);
                        intent.putExtra("ChapterNamePracticeTest", listener.adapter.courseNames.get(listener.position));
                        // The pre-increment updates the shared array and stores the new value, for
                        // example 2 becoming 3, under "practiceOpenCount" before the test starts;
                        // apply() writes the preference asynchronously.
                        listener.adapter.prefs.edit().putInt("practiceOpenCount", ++listener.attemptCount[0]).apply();
                        FirebaseAnalytics.getInstance(listener.adapter.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                        listener.adapter.activity.startActivity(intent);
                        // The sheet is dismissed only after the next screen has been requested, in
                        // both button handlers.
                        mBottomSheetDialog.dismiss();
                    }
                });
                // The view event is logged while the sheet is being built, just before it is
                // shown.
                FirebaseAnalytics.getInstance(practiceTestAdapter.activity).logEvent("PrctRev_atmpt_instr_view", null);
                ((ConstraintLayout) binding.clTopbar).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        PracticeTestClickListener listener = PracticeTestClickListener.this;
                        bundle.putInt("bundleId", listener.bundleId);
                        bundle.putString("catName", listener.catName);
                        // This upgrade path sends the row's courseId and never catId, unlike the
                        // exhausted-attempts branch below.
                        bundle.putString("courseId", listener.adapter.courseIds.get(listener.position));
                        bundle.putString("source", "Dynamic Test Screen");
                        Intent intent = new Intent(listener.adapter.activity, PaymentBaseActivity.class);
                        FirebaseAnalytics.getInstance(listener.adapter.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
                        intent.putExtras(bundle);
                        listener.adapter.activity.startActivity(intent);
                        mBottomSheetDialog.dismiss();
                    }
                });
                mBottomSheetDialog.show();
            } else {
                // The network check applies only on this branch; without a connection a toast is
                // shown and nothing is opened.
                if (!CommonUtil.isNetworkAvailable(practiceTestAdapter.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(practiceTestAdapter.activity);
                    return;
                }
                // Payment here is keyed by catId and carries loader text, with the loader icon
                // flagged invisible.
                Bundle bundle = new Bundle();
                bundle.putString("catId", this.catId);
                bundle.putInt("bundleId", this.bundleId);
                bundle.putString("catName", this.catName);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(practiceTestAdapter.activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                practiceTestAdapter.activity.startActivity(intent);
            }
        } else {
            // Subscribed users never see the sheet and never change the attempt count or its
            // stored preference.
            Intent intent3 = new Intent(practiceTestAdapter.activity, TestActivity.class);
            intent3.putExtra("ChapterIdPracticeTest", practiceTestAdapter.courseIds.get(this.position));
            intent3.putExtra("isActiveSubscriptionOfCourseID", isSubscribed);
            intent3.putExtra("ChapterNamePracticeTest", practiceTestAdapter.courseNames.get(this.position));
            intent3.putExtra("isFromPracticeTest", true);
            practiceTestAdapter.activity.startActivity(intent3);
        }
    }
}
