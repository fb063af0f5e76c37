package com.valmerix;

import static com.valmerix.Screens.findText;
import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule: a partner course that is sold in a package stays locked for a user who has not
 * bought it; tapping it in the Store opens the package's purchase screen, not the course.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePaidCourseTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aPaidPartnerCourseOpensItsPurchaseScreen() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        HomeActivity home = JobTests.launchHome().get();

        // She taps the Store tab: it lists the partner courses.
        StoreFragment store = homeTab(home, 1);
        assertTrue("the store lists the partner courses", JobTests.waitFor(() -> texts(store.binding.rvTopCourses).contains("Olympiad Physics Practice")));
        // She taps the Olympiad course, which is sold in package 501 that she has not bought.
        View title = findText(store.binding.rvTopCourses, "Olympiad Physics Practice");
        View card = store.binding.rvTopCourses.findContainingViewHolder(title).itemView.findViewById(ViewIds.mCardView);
        // (Home asked for the notification permission before.)
        JobTests.dropStarted(home);
        Screens.tap(card);
        Intent opened = started(home, PaymentBaseActivity.class);
        assertEquals(501, opened.getIntExtra("bundleId", 0));
    }
}
