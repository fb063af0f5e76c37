package com.valmerix;

import static com.valmerix.Screens.click;
import static com.valmerix.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.ui.FlashCardActivityNew;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 14's rule: a paid flashcard deck stays locked for a user who has not paid. Tapped in its
 * course (seed: course 103, an Infinity course, and Asha, who has no plan), it leads to the payment
 * screen as a locked flashcard instead of the deck; opened straight (AppNavigator.openFlashCards),
 * the flashcard screen gets no cards to show.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidFlashCardLockTest {
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        service = JobTests.startService();
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void aPaidDeckStaysLockedForAnUnpaidUser() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("courseId", "103").putExtra("IMAGE", "").putExtra("TITLE", "Olympiad Physics Practice");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, open).setup().get();
        SemanticsNode[] deck = new SemanticsNode[1];
        assertTrue("the course lists the deck",
                JobTests.waitFor(() -> (deck[0] = find(course.getWindow().getDecorView(), "Olympiad forces: cards")) != null));
        click(deck[0]);
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("did=1022", next.getStringExtra("id"));
        assertEquals("Locked Flashcard \nPart of StudyNest Infinity Package", next.getStringExtra("loader"));

        com.valmerix.util.AppNavigator.openFlashCards(course, "1022", "103");
        Intent shared = shadowOf(course).getNextStartedActivity();
        assertEquals(FlashCardActivityNew.class.getName(), shared.getComponent().getClassName());
        FlashCardActivityNew cards = Robolectric.buildActivity(FlashCardActivityNew.class, shared).setup().get();
        assertTrue("the service answers", JobTests.waitFor(() -> cards.getBinding().vPagerFlashCard.getAdapter() != null));
        Screens.print(cards);
        assertEquals("no card is shown", 0, cards.getBinding().vPagerFlashCard.getAdapter().getItemCount());
    }
}
