package com.valmerix;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.valmerix.activity.HomeActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.AnalysisFragNewKot;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.ui.fragments.TimeFilterBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My Analysis' time filter: Asha, who took a test in each of her two courses today, opens My Analysis from
 * Home's drawer on All Time; its time chip opens the sheet on All time, and Yesterday, Last 7 days and Last 30 days
 * each load All Exams' figures (both her tests) for that period; the sheet opens again on the period picked.
 * All Courses then sets the time back to All Time, on the chip and in the sheet, and Last 30 days loads again.
 * Her first course's chip then shows her time per question in it, and out of how many students (her alone).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTimeFilterJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void herTimeFilterLoadsAllExamsForEachPeriod() throws Exception {
        branotia.FakeAndroidKeyStore.install();   // the device's key store, which keeps the app's encrypted settings
        UserProfile2 asha = JobTests.signInAsha();
        JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}");
        String guid = RestClient.getNewApiInterface().startQuiz(JobTests.form("token", asha.getToken(), "quizId", "202", "CourseID", "102"))
                .execute().body().getQuizGuid();
        RestClient.getNewApiInterface().endQuiz(JobTests.form("token", asha.getToken(), "quizGuid", guid, "QuizId", "202", "timeTaken", "60",
                "answers", "{\"3101\":\"B\",\"3102\":\"A\"}")).execute();

        HomeActivity home = JobTests.launchHome().get();
        JobTests.dropStarted(home);
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.myAnalysisText);
        BaseFragActivity screen = Screens.next(home, BaseFragActivity.class);
        AnalysisFragNewKot analysis = Screens.fragment(screen, AnalysisFragNewKot.class);
        assertTrue("All and her two courses head the screen", JobTests.waitFor(() -> analysis.binding.courseList.getChildCount() == 3));
        assertTrue("the screen says All Time", "All Time".contentEquals(analysis.binding.amountText.getText()));

        int[] periods = {R.id.radio_yesterday, R.id.radio_7days, R.id.radio_30days, R.id.radio_30days};
        String[] labels = {"Yesterday", "7 days", "30 days", "30 days"};
        int ticked = R.id.radio_all_time;
        for (int i = 0; i < periods.length; i++) {
            if (i == 3) {   // she taps All Courses
                Screens.tap(analysis.binding.courseList.getChildAt(0).findViewById(R.id.content));
                assertTrue(JobTests.waitFor(() -> "All Time".contentEquals(analysis.binding.amountText.getText())));
                ticked = R.id.radio_all_time;
            }
            Screens.tap(analysis.binding.helpLayout);
            int shown = ticked;
            assertTrue("the sheet opens on the screen's choice", JobTests.waitFor(() -> sheet(analysis) != null
                    && ((RadioButton) sheet(analysis).getDialog().findViewById(shown)).isChecked()));
            TimeFilterBottomSheetFragment sheet = sheet(analysis);
            Screens.tap(sheet.getDialog().findViewById(periods[i]));
            String label = labels[i];
            assertTrue(label + " loads All Exams' figures: " + analysis.binding.labelTwo.getText(), JobTests.waitFor(() -> label.contentEquals(analysis.binding.amountText.getText())
                    && analysis.binding.listLayout.getVisibility() == View.VISIBLE && analysis.binding.labelTwo.isShown()
                    && "You have attempted 5 questions in 2 tests".contentEquals(analysis.binding.labelTwo.getText())));
            ticked = periods[i];
        }
        // Her first course's chip: its figures give her time in its test, 90 s over three questions.
        Screens.tap(analysis.binding.courseList.getChildAt(1).findViewById(R.id.content));
        assertTrue("her time per question shows", JobTests.waitFor(() -> Screens.findText(analysis.getView(), "You are taking 30 s per question!") != null));
        // Alone in its test she is rank 1 at percentile 0 (none below her): one student in all.
        assertTrue(Screens.texts(analysis.getView()), Screens.texts(analysis.getView()).contains("Out of 1 students preparing for Force and Pressure, 0% are scoring less than you\n"));
    }

    /** The time sheet, once it shows. */
    private static TimeFilterBottomSheetFragment sheet(AnalysisFragNewKot analysis) {
        for (androidx.fragment.app.Fragment f : analysis.getChildFragmentManager().getFragments()) {
            if (f instanceof TimeFilterBottomSheetFragment && ((TimeFilterBottomSheetFragment) f).getDialog() != null) {
                return (TimeFilterBottomSheetFragment) f;
            }
        }
        return null;
    }
}
