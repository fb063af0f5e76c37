package com.valmerix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The plans screen's FAQ, under "Ask your Parents to Pay", lists each question that the
 * service gives (seed: two), and a tap on one shows its answer below it. Need help's "I have a question" opens a sheet
 * of the same questions, where she asks a different one and Submit sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansFaqJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "When is my plan active?";
    private static final String PROBLEM = "Can I pay in two parts?";

    @Test
    public void thePlansFaqListsBothQuestionsAndATapShowsTheAnswer() throws Exception {
        JobTests.signInAsha();
        // Home keeps the class name of the signed-in user (HomeActivity.buildCategoryTitle).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catName", "Class 8").apply();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtil.Companion.openSubscriptionPage(home, "Home");
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ExpandableListView faq = plans.findViewById(R.id.elvFaq);
        assertTrue(Screens.texts(faq), JobTests.showsSoon(() -> Screens.texts(faq).contains("How do I change my password?")
                && Screens.findText(faq, QUESTION) != null));

        View row = Screens.findText(faq, QUESTION);
        while (row.getParent() != faq) {
            row = (View) row.getParent();
        }
        Screens.tap(row);
        assertTrue(Screens.texts(faq), JobTests.showsSoon(() -> Screens.texts(faq).contains(QUESTION + "\nAs soon as the payment is confirmed.")));

        // Need help -> I have a question: the sheet lists the questions; she asks a different one, looks at the FAQ again,
        // then types her problem and Submit sends it.
        Screens.tap(plans.findViewById(ViewIds.llNeedHelp));
        Screens.tapRow(ShadowDialog.getLatestDialog().findViewById(ViewIds.lvOptions), 2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View questions = sheet.findViewById(ViewIds.elvFrequentQuestions);
        assertTrue(JobTests.showsSoon(() -> Screens.texts(questions).contains(QUESTION)));
        Screens.tap(sheet.findViewById(ViewIds.tvAskDifferent));
        Screens.tap(sheet.findViewById(ViewIds.tvCheckFaq));
        assertTrue(questions.isShown());
        Screens.tap(sheet.findViewById(ViewIds.tvAskDifferent));
        ((EditText) sheet.findViewById(ViewIds.etComment)).setText(PROBLEM);
        Screens.tap(sheet.findViewById(ViewIds.tvSubmitProblem));
        assertTrue(JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("FacingProblemDuringPayment")
                && e.getAsJsonObject("params").get("textData").getAsString().equals(PROBLEM))));
        assertFalse(sheet.isShowing());
    }
}
