/*
 * Decides what a tap on the practice-and-revise card does, using the fragment's subscription flag
 * and an open count that TestFragment reads from the "practiceOpenCount" preference. Unsubscribed
 * users with a count of 2 or less get an instructions sheet showing their remaining free attempts.
 * The sheet's top bar leads to payment through InstructionsUpgradeListener. Other unsubscribed
 * users are sent to the payment screen if they are online, and subscribed users go straight to the
 * test screen.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeTestClickListener implements View.OnClickListener {
    public final TestFragment fragment;
    /**
     * One-element array read as openCount[0]; TestFragment seeds it once, when its view is
     * created.
     */
    public final int[] openCount;

    public PracticeTestClickListener(TestFragment fragment, int[] openCount) {
        this.fragment = fragment;
        this.openCount = openCount;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the fragment is detached, because the later calls to
        // getLayoutInflater and startActivity need an attached fragment.
        if (fragment.isAdded()) {
            FirebaseAnalytics.getInstance(fragment.activity).logEvent("SubCourse_testTab_PrctRev_atmpt", null);
            if (!fragment.hasActiveSubscription && openCount[0] <= 2) {
                HowThisWorksBottomSheetBinding dialogBinding = HowThisWorksBottomSheetBinding.inflate(fragment.getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.getActivity());
                dialog.setContentView(dialogBinding.getRoot());
                ((TextView) dialogBinding.tvfreetests).setText((3 - openCount[0]) + " out of 3 free attempts left");
                dialogBinding.tvOk.setOnClickListener(v1 -> dialog.dismiss());
                FirebaseAnalytics.getInstance(fragment.activity).logEvent("PrctRev_atmpt_instr_view", null);
                // The upgrade listener gets this instance so it can reach the fragment, plus the
                // dialog so it can dismiss it after launching payment.
                dialogBinding.clTopbar.setOnClickListener(new InstructionsUpgradeListener(this, dialog));
                dialog.show();
            } else if (!fragment.hasActiveSubscription) {
                // Offline users get a toast and no navigation.
                if (!CommonUtil.Companion.isNetworkAvailable(fragment.getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(fragment.getActivity());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("catId", fragment.catId);
                bundle.putString("catName", fragment.catName);
                bundle.putInt("bundleId", fragment.bundleId);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } else {
                // On the subscribed path, the course id is passed as the practice test chapter id,
                // and the launch is flagged as coming from a practice test.
                Intent intent = new Intent(fragment.activity, TestActivity.class);
                intent.putExtra("ChapterIdPracticeTest", fragment.courseId);
                intent.putExtra("bundleId", fragment.bundleId);
                intent.putExtra("isActiveSubscriptionOfCourseID", fragment.hasActiveSubscription);
                intent.putExtra("ChapterNamePracticeTest", fragment.hierarchy);
                intent.putExtra("isFromPracticeTest", true);
                fragment.startActivity(intent);
            }
        }
    }

}
