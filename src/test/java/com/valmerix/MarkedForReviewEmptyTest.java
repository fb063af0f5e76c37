/*
 * Signs Asha in with nothing marked, builds the marked-for-review screen from an explicit intent,
 * waits for its empty state to show, and follows that state's prompt to the recommended tests.
 */
package com.valmerix;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.RecommendedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With no question marked yet, the marked-for-review screen tells her so, and its prompt
 * opens the recommended tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkedForReviewEmptyTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void anEmptyListLeadsToRecommendedTests() throws Exception {
        JobTests.signInAsha();
        MarkedForReviewActivity marked = Robolectric.buildActivity(MarkedForReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarkedForReviewActivity.class)).setup().get();
        // The empty state lives in the streak binding's progress layout, so that view is the one
        // polled.
        View empty = marked.binding.streakBinding.progressLayout;
        assertTrue("the empty state shows", JobTests.waitFor(empty::isShown));
        Screens.print(marked);
        // The layout's texts double as the failure message, so a mismatch shows what the screen
        // did say.
        assertTrue(Screens.texts(empty), Screens.texts(empty).contains("Nothing here yet"));
        Screens.tap(Screens.findText(empty, "Attempt a test"));
        // getBooleanExtra defaults to false, so the flag must really be set to true on the started
        // intent.
        assertTrue(Screens.started(marked, RecommendedTestActivity.class).getBooleanExtra("isFromRecommendedCourse", false));
    }
}
