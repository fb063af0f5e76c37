/*
 * Drives the leave-course flow on course 102 through to the rating sheet and checks that the Poor
 * rating gates its submit on a comment. The first submit, with an empty comment, must raise a
 * toast and record no UpdateCourseRating event in the inherited service's event list. After the
 * comment is typed, the same submit button has to send the course id, a rating of 1 and the
 * comment together.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.valmerix.Course.CourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Asha leaves her course 102 "Rational Numbers" and rates it Poor: the sheet asks for her feedback, an empty
 * comment is not sent, and her comment goes to the service with rating 1.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseRatingJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aPoorRatingNeedsAComment() throws InterruptedException {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("102", "Rational Numbers");
        Screens.tapItem(course, "View more");
        Screens.tapItem(course, "Leave course");
        // Confirming Yes is what brings up the rating sheet, so the next line's latest dialog is
        // that sheet and not the leave confirmation.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvYes));
        Dialog rating = ShadowDialog.getLatestDialog();
        Screens.tap(rating.findViewById(ViewIds.rbPoor));

        Screens.tap(rating.findViewById(ViewIds.tvSubmit));
        // Checked straight after the tap, without waiting, so the toast must be raised during the
        // click.
        assertEquals("Please share your feedback", ShadowToast.getTextOfLatestToast());
        // This scans every recorded event, so an UpdateCourseRating call made so far for any
        // course would fail it, not only one for course 102.
        assertTrue("an empty comment is not sent", service.events().stream().noneMatch(e -> e.get("api").getAsString().equals("UpdateCourseRating")));
        ((EditText) rating.findViewById(ViewIds.etComment)).setText("Too few worked examples");
        Screens.tap(rating.findViewById(ViewIds.tvSubmit));
        // The rating is parsed as a float, so both "1" and "1.0" match. waitFor retries until the
        // event shows up after the tap.
        assertTrue("the service stores her rating and comment", JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("UpdateCourseRating")
                && e.getAsJsonObject("params").get("CourseId").getAsString().equals("102")
                && Float.parseFloat(e.getAsJsonObject("params").get("Rating").getAsString()) == 1f
                && e.getAsJsonObject("params").get("feedback").getAsString().equals("Too few worked examples"))));
    }
}
