package com.valmerix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 21: the plans screen's FAQ, under "Ask your Parents to Pay", lists each question that the
 * service gives (seed: two), and a tap on one shows its answer below it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansFaqJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "When is my plan active?";

    @Test
    public void thePlansFaqListsBothQuestionsAndATapShowsTheAnswer() throws Exception {
        JobTests.signInAsha();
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
    }
}
