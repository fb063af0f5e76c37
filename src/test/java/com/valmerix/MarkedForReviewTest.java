package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.TestResultFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The rule: a question tapped for review in a result's solutions is kept, a second tap takes
 * the mark off again, and the marked-for-review screen lists only the questions still marked; a question's
 * Discuss offers View / Cancel, and Cancel only closes; its test picker's Cancel closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkedForReviewTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void onlyTheQuestionsStillMarkedAreListed() throws Exception {
        UserProfile2 asha = JobTests.signInAsha();
        JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}");

        // The result as the course's sheet opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class)
                .putExtra("courseId", "101").putExtra("subCourseId", "101").putExtra("quizId", "201")
                .putExtra("quizName", "Force and Pressure: quick test");
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, open).setup().get();
        Screens.tap(result.binding.tabs.getTabAt(1).view);
        Screens.settle(result.binding.viewPager);
        TestResultFragment solutions = (TestResultFragment) result.pagerAdapter.getItem(1);
        assertTrue("the solutions load", JobTests.waitFor(() -> solutions.allQuestions.size() == 3));
        // Its questions name no subject, so no subject filter shows.
        assertEquals(View.GONE, solutions.binding.subjectGroup.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Q2 and Q3 marked, then Q3 tapped again: a moment apart, as a user taps, so that each
        // tap's call reaches the server before the next.
        for (String number : new String[] {"Q2", "Q3", "Q3"}) {
            Screens.tap(markOf(solutions, number));
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }

        MarkedForReviewActivity marked = Robolectric.buildActivity(MarkedForReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarkedForReviewActivity.class)).setup().get();
        RecyclerView list = marked.findViewById(ViewIds.rvCustomList);
        assertTrue("the marked questions load", JobTests.waitFor(() -> list.getChildCount() > 0));
        Screens.print(marked);
        assertEquals(1, list.getAdapter().getItemCount());
        WebView question = list.getChildAt(0).findViewById(ViewIds.wvQuestion);
        String html = shadowOf(question).getLastLoadData() != null ? shadowOf(question).getLastLoadData().data
                : String.valueOf(shadowOf(question).getLastLoadDataWithBaseURL());
        html = shadowOf(question).getLastLoadDataWithBaseURL() != null ? shadowOf(question).getLastLoadDataWithBaseURL().data : html;
        assertTrue(html, html.contains("Pressure is force per unit"));
        // Its Discuss posts it to the forum and offers View / Cancel; Cancel only closes.
        Screens.tap(list.getChildAt(0).findViewById(ViewIds.btnDiscuss));
        assertTrue("View / Cancel is offered", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.tvNo) != null));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("View", ((TextView) offer.findViewById(ViewIds.tvYes)).getText().toString());
        Screens.tap(offer.findViewById(ViewIds.tvNo));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("Cancel closes it", offer.isShowing());
        assertNull("and opens nothing", shadowOf(marked).peekNextStartedActivity());
        // The "All tests" card opens the test picker; its Cancel closes it.
        Screens.tap(marked.testCardView);
        assertTrue("the test picker opens", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.tap(picker.findViewById(ViewIds.tvCancel));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("Cancel closes the picker", picker.isShowing());
    }

    /** The mark-for-review toggle of the solutions row that shows the question number. */
    private static View markOf(TestResultFragment solutions, String number) {
        RecyclerView list = solutions.binding.rvSolutions;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.findText(row, number) != null) {
                return row.findViewById(ViewIds.ivMarkForReview);
            }
        }
        throw new AssertionError("no row " + number);
    }
}
