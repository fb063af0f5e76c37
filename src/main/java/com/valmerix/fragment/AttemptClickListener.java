/*
 * Gates practice-test attempts for a sub-course screen behind three free tries when the user has
 * no active subscription. A click on the attempt entry reads the fragment's subscription flag and
 * a one-element counter array shared with the fragment. While the counter is at most 2 a bottom
 * sheet shows the remaining tries: its OK button bumps and persists the counter and opens
 * TestActivity, and its top bar opens the payment screen. Once the counter passes 2, the click
 * opens the payment screen instead, and only when online. Subscribed users skip the sheet and go
 * straight to the practice test.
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

public final class AttemptClickListener implements View.OnClickListener
{
    public final SubCourseFragment fragment;
    /**
     * Shared by reference with the fragment and with OkTextClickListener; only index 0 is used, so
     * an increment made from the sheet is seen by the next click without re-reading preferences.
     */
    public final int[] attempts;

    public AttemptClickListener(SubCourseFragment subCourseFragment, int[] attempts) {
        this.fragment = subCourseFragment;
        this.attempts = attempts;
    }

    @Override
    public final void onClick(View view)
    {
        SubCourseFragment subCourseFragment = this.fragment;
        // A detached fragment cannot inflate views or start activities, so a click that arrives
        // after detaching is dropped entirely, including its analytics event.
        if (subCourseFragment.isAdded()) {
            FirebaseAnalytics.getInstance(subCourseFragment.hostActivity).logEvent("SubCourse_allTab_PrctRev_atmpt", null);
            if (!subCourseFragment.isActiveSubscription) {
                int[] attemptCount = this.attempts;
                // Counts 0, 1 and 2 show the sheet. For example, a count of 2 shows "1 out of 3
                // free attempts left", and pressing OK raises it to 3, so the next click falls
                // through to the payment path.
                if (attemptCount[0] <= 2) {
                    HowThisWorksBottomSheetBinding sheetBinding = HowThisWorksBottomSheetBinding.inflate(subCourseFragment.getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(subCourseFragment.getActivity());
                    dialog.setContentView(sheetBinding.getRoot());
                    ((TextView) sheetBinding.tvfreetests).setText((3 - attemptCount[0]) + " out of 3 free attempts left");
                    // Both sheet listeners keep this listener and the dialog, so they can reach
                    // the fragment and the counter and close the sheet after acting.
                    sheetBinding.tvOk.setOnClickListener(new OkTextClickListener(this, dialog));
                    FirebaseAnalytics.getInstance(subCourseFragment.hostActivity).logEvent("PrctRev_atmpt_instr_view", null);
                    sheetBinding.clTopbar.setOnClickListener(new TopBarClickListener(this, dialog));
                    dialog.show();
                    return;
                }
                // The payment screen is opened only when the device is online; otherwise the
                // no-internet toast is shown and nothing else happens.
                if (!CommonUtil.Companion.isOnline(subCourseFragment.getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(subCourseFragment.getActivity());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("catId", subCourseFragment.catId);
                bundle.putString("catName", subCourseFragment.catName);
                bundle.putInt("bundleId", subCourseFragment.bundleId);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(subCourseFragment.getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                subCourseFragment.startActivity(intent);
                return;
            }
            // Subscribed users never touch the attempt counter.
            Intent practiceIntent = new Intent(subCourseFragment.hostActivity, TestActivity.class);
            practiceIntent.putExtra("ChapterIdPracticeTest", subCourseFragment.courseId);
            practiceIntent.putExtra("bundleId", subCourseFragment.bundleId);
            practiceIntent.putExtra("isActiveSubscriptionOfCourseID", subCourseFragment.isActiveSubscription);
            practiceIntent.putExtra("ChapterNamePracticeTest", subCourseFragment.hierarchy);
            practiceIntent.putExtra("isFromPracticeTest", true);
            subCourseFragment.startActivity(practiceIntent);
        }
    }

    /**
     * Handles the sheet's OK button. It spends one free attempt and then opens the same practice
     * test that subscribed users get.
     */
    public static final class OkTextClickListener implements View.OnClickListener {
        public final AttemptClickListener listener;
        public final BottomSheetDialog dialog;

        public OkTextClickListener(AttemptClickListener listener, BottomSheetDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            SubCourseFragment fragment = listener.fragment;
            Intent practiceIntent = new Intent(fragment.hostActivity, TestActivity.class);
            practiceIntent.putExtra("ChapterIdPracticeTest", fragment.courseId);
            practiceIntent.putExtra("bundleId", fragment.bundleId);
            practiceIntent.putExtra("isActiveSubscriptionOfCourseID", fragment.isActiveSubscription);
            practiceIntent.putExtra("ChapterNamePracticeTest", fragment.hierarchy);
            practiceIntent.putExtra("isFromPracticeTest", true);
            // The pre-increment updates the shared array at once and stores the new value. For
            // example, 0 becomes 1 in both memory and preferences. apply() writes in the
            // background, but the in-memory array already holds the new count.
            fragment.preferences.edit().putInt("practiceOpenCount", ++listener.attempts[0]).apply();
            FirebaseAnalytics.getInstance(fragment.hostActivity).logEvent("PrctRev_atmpt_instr_okay", null);
            fragment.startActivity(practiceIntent);
            // The sheet is closed only after the test activity has been started.
            dialog.dismiss();
        }
    }

    /**
     * The sheet's top bar sends the user to the payment screen.
     */
    public static final class TopBarClickListener implements View.OnClickListener {
        public final AttemptClickListener listener;
        public final BottomSheetDialog dialog;

        public TopBarClickListener(AttemptClickListener listener, BottomSheetDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            SubCourseFragment fragment = listener.fragment;
            Bundle bundle = new Bundle();
            bundle.putInt("bundleId", fragment.bundleId);
            bundle.putString("catName", fragment.catName);
            bundle.putString("courseId", fragment.courseId);
            bundle.putString("source", "Dynamic Test Screen");
            // requireActivity() throws if the fragment is no longer attached, because this path
            // has no isAdded() check. Unlike the outer payment path, this bundle carries courseId
            // rather than catId and has no loader text.
            Intent intent = new Intent(fragment.requireActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            FirebaseAnalytics.getInstance(fragment.hostActivity).logEvent("PrctRev_atmpt_instr_upgrd", null);
            fragment.startActivity(intent);
            dialog.dismiss();
        }
    }
}
