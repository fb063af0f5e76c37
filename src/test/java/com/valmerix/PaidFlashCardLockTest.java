package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.ui.FlashCardActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule: a paid flashcard deck stays locked for a user who has not paid. Tapped in its
 * course (seed: course 103, an Infinity course, and Asha, who has no plan), it leads to the payment
 * screen as a locked flashcard instead of the deck; opened straight (AppNavigator.openFlashCards),
 * the flashcard screen gets no cards to show.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidFlashCardLockTest extends JobTests.WithService {
    @Test
    public void aPaidDeckStaysLockedForAnUnpaidUser() throws Exception {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("103", "Olympiad Physics Practice");
        tapItem(course, "Olympiad forces: cards");
        Intent next = started(course, PaymentBaseActivity.class);
        assertEquals("did=1022", next.getStringExtra("id"));
        assertEquals("Locked Flashcard \nPart of StudyNest Infinity Package", next.getStringExtra("loader"));

        com.valmerix.util.AppNavigator.openFlashCards(course, "1022", "103");
        FlashCardActivityNew cards = next(course, FlashCardActivityNew.class);
        assertTrue("the service answers", JobTests.waitFor(() -> cards.getBinding().vPagerFlashCard.getAdapter() != null));
        Screens.print(cards);
        assertEquals("no card is shown", 0, cards.getBinding().vPagerFlashCard.getAdapter().getItemCount());
    }
}
