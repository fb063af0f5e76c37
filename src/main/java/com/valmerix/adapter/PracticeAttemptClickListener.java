/*
 * Decides what tapping a chapter's practice button does. Non-subscribers with fewer than five
 * recorded opens get a bottom sheet showing how many free attempts remain. Its OK button starts
 * the practice test and counts the attempt, and its top bar leads to the payment screen. Otherwise
 * subscribers go straight to the test, and non-subscribers get a no-internet toast when offline or
 * the payment screen when online. Every chapter, course and bundle ID comes from the first test
 * stored under this row's chapter name in the adapter's map.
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
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeAttemptClickListener implements View.OnClickListener {
    private final PracticeChapterAdapter adapter;
    private final boolean isActiveSubscription;
    /**
     * A one-element array made per bind and loaded from preferences, so the count bumped in the OK
     * handler is seen by later taps on the same row before the next bind.
     */
    private final int[] practiceOpenCount;
    /**
     * Row position fixed at bind time and used to look up the chapter name.
     */
    private final int position;

    public PracticeAttemptClickListener(PracticeChapterAdapter adapter, boolean isActiveSubscription, int[] practiceOpenCount, int position) {
        this.adapter = adapter;
        this.isActiveSubscription = isActiveSubscription;
        this.practiceOpenCount = practiceOpenCount;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PracticeChapterAdapter practiceChapterAdapter = adapter;
        boolean subscribed = isActiveSubscription;
        int[] openCount = practiceOpenCount;
        // Non-subscribers get five free attempts, announced in a bottom sheet
        if (!subscribed && openCount[0] <= 4) {
            HowThisWorksBottomSheetBinding howThisWorksBottomSheetBinding = HowThisWorksBottomSheetBinding.inflate(practiceChapterAdapter.activity.getLayoutInflater());
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(practiceChapterAdapter.activity);
            bottomSheet.setContentView(howThisWorksBottomSheetBinding.getRoot());
            // The opens counted so far become remaining attempts: a count of 0 shows "5 out of 5
            // …" and a count of 4 shows "1 out of 5 …".
            String attemptsLeft = 5 - openCount[0] + " out of 5 free attempts left";
            ((TextView) howThisWorksBottomSheetBinding.tvfreetests).setText(attemptsLeft);
            ((TextView) howThisWorksBottomSheetBinding.tvOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(adapter.activity, TestActivity.class);
                    // The chapter's test list must be non-empty, since its first entry supplies
                    // the IDs.
                    intent.putExtra("ChapterIdPracticeTest", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getChapterId());
                    intent.putExtra("ChapterNamePracticeTest", adapter.chapterNames.get(position));
                    intent.putExtra("isFromPracticeTest", true);
                    intent.putExtra("bundleId", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getBundleId());
                    intent.putExtra("isActiveSubscriptionOfCourseID", isActiveSubscription);
                    // An attempt is counted only when the user confirms with OK, and the total is
                    // saved so the next bind loads it.
                    practiceOpenCount[0] += 1;
                    adapter.preferences.edit().putInt("practiceOpenCount", practiceOpenCount[0]).apply();
                    FirebaseAnalytics.getInstance(adapter.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                    adapter.activity.startActivity(intent);
                    bottomSheet.dismiss();
                }
            });
            // Logged when the sheet is built, before it is shown.
            FirebaseAnalytics.getInstance(practiceChapterAdapter.activity).logEvent("PrctRev_atmpt_instr_view", null);
            ((ConstraintLayout) howThisWorksBottomSheetBinding.clTopbar).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The top bar opens the payment screen with this chapter's bundle and course
                    // IDs instead of starting the test.
                    bundle.putInt("bundleId", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getBundleId());
                    bundle.putString("courseId", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getCourseId());
                    bundle.putString("source", "Dynamic Test Screen");
                    Intent intent = new Intent(adapter.activity, PaymentBaseActivity.class);
                    FirebaseAnalytics.getInstance(adapter.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
                    intent.putExtras(bundle);
                    adapter.activity.startActivity(intent);
                    bottomSheet.dismiss();
                }
            });
            bottomSheet.show();
        } else {
            // Reached by subscribers and by non-subscribers with five or more opens. Only
            // non-subscribers are checked for a network connection; subscribers open the test
            // without that check.
            if (!subscribed && !CommonUtil.isNetworkAvailable(practiceChapterAdapter.activity)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(practiceChapterAdapter.activity);
            } else if (subscribed) {
                Intent intent2 = new Intent(practiceChapterAdapter.activity, TestActivity.class);
                intent2.putExtra("ChapterIdPracticeTest", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getChapterId());
                intent2.putExtra("bundleId", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getBundleId());
                intent2.putExtra("isActiveSubscriptionOfCourseID", isActiveSubscription);
                intent2.putExtra("ChapterNamePracticeTest", adapter.chapterNames.get(position));
                intent2.putExtra("isFromPracticeTest", true);
                practiceChapterAdapter.activity.startActivity(intent2);
            } else {
                // Non-subscribers who are online and out of free attempts go to the payment screen
                // with a loader message and its icon hidden.
                Bundle bundle = new Bundle();
                bundle.putInt("bundleId", adapter.testsByChapter.get(adapter.chapterNames.get(position)).get(0).getBundleId());
                bundle.putString("source", "Attempted Tests");
                bundle.putString("loader", "Attempt Again \nFeature of LearnBox Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(practiceChapterAdapter.activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                practiceChapterAdapter.activity.startActivity(intent);
            }
        }
    }
}
