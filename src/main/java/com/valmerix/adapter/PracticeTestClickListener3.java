/*
 * Handles a tap on a practice-test section header. When the adapter's isLoaded flag is false and
 * the shared open count is 4 or less, it shows a bottom sheet with the free attempts left. Its OK
 * button starts TestActivity and uses up one attempt, and its top bar opens PaymentBaseActivity.
 * Past that limit, without isLoaded, it opens the payment screen, or shows a no-internet toast if
 * offline. With isLoaded it starts TestActivity directly. In both TestActivity launches, the
 * chapter comes from the first test under the header at this position.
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

public final class PracticeTestClickListener3 implements View.OnClickListener {
    public final SectionAdapter adapter;
    /**
     * A one-element array shared by reference, so an increment made here is seen by every holder
     * of the same array.
     */
    public final int[] openCount;
    public final int position;

    public PracticeTestClickListener3(SectionAdapter practiceTestAdapter, int[] iArr, int i) {
        this.adapter = practiceTestAdapter;
        this.openCount = iArr;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
        SectionAdapter practiceTestAdapter = this.adapter;
        // Both conditions are needed: a count of 5 or more without isLoaded skips the sheet and
        // goes to the payment path below.
        if (!practiceTestAdapter.isLoaded && this.openCount[0] <= 4) {
            HowThisWorksBottomSheetBinding inflate = HowThisWorksBottomSheetBinding.inflate(practiceTestAdapter.activity.getLayoutInflater());
            dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(practiceTestAdapter.activity);
            // The label shows 5 minus the count. A count of 0 reads "5 out of 5 free attempts
            // left" and a count of 4 reads "1 out of 5".
            dialog.setContentView(inflate.rootView);
            ((TextView) inflate.tvfreetests).setText((5 - this.openCount[0]) + " out of 5 free attempts left");
            ((TextView) inflate.tvOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    final PracticeTestClickListener3 practiceTestClickListener3 = PracticeTestClickListener3.this;
                    Intent intent = new Intent(practiceTestClickListener3.adapter.activity, TestActivity.class);
                    // The header at this position is the key into testsByHeader, and the chapter
                    // id is taken from that header's first test.
                    intent.putExtra("ChapterIdPracticeTest", practiceTestClickListener3.adapter.testsByHeader.get(practiceTestClickListener3.adapter.headers.get(practiceTestClickListener3.position)).get(0).getChapterId());
                    intent.putExtra("ChapterNamePracticeTest", practiceTestClickListener3.adapter.headers.get(practiceTestClickListener3.position));
                    intent.putExtra("isFromPracticeTest", true);
                    intent.putExtra("bundleId", practiceTestClickListener3.adapter.mode);
                    intent.putExtra("isActiveSubscriptionOfCourseID", practiceTestClickListener3.adapter.isLoaded);
                    int[] counts = practiceTestClickListener3.openCount;
                    // The count is bumped before it is saved, so 2 becomes 3 both in memory and
                    // under "practiceOpenCount". The next sheet then shows 2 attempts left.
                    int i = counts[0] + 1;
                    counts[0] = i;
                    practiceTestClickListener3.adapter.prefs.edit().putInt("practiceOpenCount", i).apply();
                    FirebaseAnalytics.getInstance(practiceTestClickListener3.adapter.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                    practiceTestClickListener3.adapter.activity.startActivity(intent);
                    // The sheet is dismissed after the activity is started, whichever of its two
                    // buttons was used.
                    dialog.dismiss();
                }
            });
            // The view event is logged once each time the sheet is built, before it is shown.
            FirebaseAnalytics.getInstance(practiceTestAdapter.activity).logEvent("PrctRev_atmpt_instr_view", null);
            ((ConstraintLayout) inflate.clTopbar).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    final PracticeTestClickListener3 practiceTestClickListener3 = PracticeTestClickListener3.this;
                    Bundle bundle = new Bundle();
                    // The top bar's payment launch passes the adapter's mode and sends
                    // sectionTitle under the "courseId" key.
                    bundle.putInt("bundleId", practiceTestClickListener3.adapter.mode);
                    bundle.putString("courseId", practiceTestClickListener3.adapter.sectionTitle);
                    bundle.putString("source", "Dynamic Test Screen");
                    Intent intent = new Intent(practiceTestClickListener3.adapter.activity, PaymentBaseActivity.class);
                    FirebaseAnalytics.getInstance(practiceTestClickListener3.adapter.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
                    intent.putExtras(bundle);
                    practiceTestClickListener3.adapter.activity.startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        // Reached without isLoaded once the free count has passed 4.
        if (!practiceTestAdapter.isLoaded) {
            if (!CommonUtil.isNetworkConnected(practiceTestAdapter.activity)) {
                // Offline taps stop here with the toast and launch nothing.
                androidx.compose.foundation.text.o1.showNoInternetToast(practiceTestAdapter.activity);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("bundleId", practiceTestAdapter.mode);
            bundle.putString("source", "Attempted Tests");
            // These extras set the loader text and hide its icon on the payment screen. The source
            // marks the tap as coming from attempted tests.
            bundle.putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(practiceTestAdapter.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            practiceTestAdapter.activity.startActivity(intent);
            return;
        }
        // With isLoaded true, the test opens directly, with no sheet and no change to the open
        // count.
        Intent intent2 = new Intent(practiceTestAdapter.activity, TestActivity.class);
        intent2.putExtra("ChapterIdPracticeTest", practiceTestAdapter.testsByHeader.get(practiceTestAdapter.headers.get(this.position)).get(0).getChapterId());
        intent2.putExtra("bundleId", practiceTestAdapter.mode);
        intent2.putExtra("isActiveSubscriptionOfCourseID", practiceTestAdapter.isLoaded);
        intent2.putExtra("ChapterNamePracticeTest", practiceTestAdapter.headers.get(this.position));
        intent2.putExtra("isFromPracticeTest", true);
        practiceTestAdapter.activity.startActivity(intent2);
    }
}
