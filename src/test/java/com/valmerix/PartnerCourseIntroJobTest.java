package com.valmerix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.valmerix.Course.CourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first time a signed-in user opens a partner course (seed: Asha, course 101 "Force and
 * Pressure"), the course screen shows the partner-course popup on a plain background, above the
 * course; its "Got it" closes it, and the course screen tags it a partner course.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerCourseIntroJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void theFirstOpenOfAPartnerCourseShowsItsPopupAndGotItClosesIt() throws InterruptedException {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");

        assertTrue("the partner-course popup opens", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.tvGotIt) != null));
        Dialog popup = ShadowDialog.getLatestDialog();
        View panel = (View) popup.findViewById(ViewIds.tvGotIt).getParent();
        assertTrue(Screens.texts(panel), Screens.texts(panel).startsWith("Welcome! This is an StudyNest \n Partner Course\n"));
        // Its text lies on its own opaque background, not over the course screen.
        assertTrue("the popup has its own background", panel.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) panel.getBackground()).getAlpha() == 0xFF);

        Screens.tap(Screens.findText(panel, "Got it"));
        assertTrue("Got it closes the popup", JobTests.waitFor(() -> !popup.isShowing()));
        assertFalse(course.isFinishing());
        // The course screen's tag calls it a partner course too, once its details have come.
        assertTrue("the course is tagged a partner course", JobTests.waitFor(() -> Screens.find(course.getWindow().getDecorView(), "PARTNER COURSE") != null));
    }
}
