package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.SearchCourseActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * A signed-in user opens a course from her Learn tab (seed: Asha, course 101 "Force and
 * Pressure") and the course screen lists its contents from the web service: a document, a video
 * and a test, and its sub-course "Contact forces" opens with its document. Its own search finds the sub-course, test and lessons
 * of her query and opens the lesson she taps. She shares it: her message carries the course's link. From its options she
 * raises a demand for a video on a topic, which the service records. From its options (View more) she leaves the
 * course: "No" keeps it, "Yes" leaves it, and she rates it Excellent, which the service stores.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aSignedInUserOpensACourseAndSeesItsContents() throws InterruptedException {
        // Signed in earlier, as LoginActivity.signIn2 and LoginSubmitTask keep it.
        UserProfile2 asha = JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 1000 && !shown.toString().contains("\nForce and Pressure: quick test\n"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            shown.setLength(0);
            collect(course.getWindow().getDecorView(), shown.append('\n'));
            Thread.sleep(10);
        }
        System.out.print("== CourseActivity" + shown);
        // The details' update time reads as the screen parses it, so it fetches them once.
        assertTrue("no second fetch", org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(l -> l.msg.startsWith("whetherToMakeAPICall")));
        // Course 101's document, video and test, as the service lists them; not course 102's.
        assertTrue(shown.toString(), shown.toString().contains("\nWhat is a force?\nDoc\n"));
        assertTrue(shown.toString(), shown.toString().contains("\nPressure explained\nVideo\n"));
        assertTrue(shown.toString(), shown.toString().contains("\nForce and Pressure: quick test\nTest\n"));
        assertFalse(shown.toString(), shown.toString().contains("Rational numbers on a line"));

        // Its sub-course's card opens the sub-course with its own document.
        Screens.tapItem(course, "Contact forces");
        SubCourseActivity sub = Screens.next(course, SubCourseActivity.class);
        StringBuilder subShown = new StringBuilder();
        assertTrue("the sub-course lists its document", JobTests.waitFor(() -> {
            subShown.setLength(0);
            collect(sub.getWindow().getDecorView(), subShown);
            return subShown.toString().contains("Friction\n");
        }));

        // Its "Search this course" finds her query in the course and its sub-course: the sub-course, the test and the
        // lessons, each with its counts; the lesson she taps opens.
        Screens.tapItem(course, "Search this course");
        SearchCourseActivity inCourse = Screens.next(course, SearchCourseActivity.class);
        inCourse.searchInput.setText("force ");
        RecyclerView found = inCourse.binding.rvSuggestions;
        assertTrue(JobTests.showsSoon(() -> Screens.texts(found).equals("Contact forces\n1\nDoc\n1\nTest\nForce and Pressure: quick test\n3 Ques\n10 mins\n"
                + "What is a force?\nForces: revision cards\n")));
        Screens.tap(found.getChildAt(2).findViewById(ViewIds.mCardView));
        assertEquals(1001, Screens.started(inCourse, DocViewerActivity.class).getLongExtra("conId", 0));

        // She shares the course: the link in her message is the course's.
        Screens.tapItem(course, "Share course with friends");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvShare));
        assertTrue("the share sheet opens", JobTests.waitFor(() -> shadowOf(course).peekNextStartedActivity() != null));
        String message = ((Intent) shadowOf(course).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.endsWith("/share/16/101"));

        // From the course's options she asks for a video on a topic; the search screen opens with her demand.
        Screens.tapItem(course, "Raise a demand");
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(ViewIds.rbVideo));
        ((EditText) sheet.findViewById(ViewIds.etTopicName)).setText("Pressure in liquids");
        Screens.tap(sheet.findViewById(ViewIds.tvSubmit));
        SearchResultActivity search = Screens.next(course, SearchResultActivity.class);
        assertEquals("Pressure in liquids", SearchResultActivity.query);
        assertEquals(2, SearchResultActivity.demandType);
        assertTrue(JobTests.waitFor(() -> search.getSupportFragmentManager().getFragments().stream().anyMatch(CourseListFragment.class::isInstance)));
        // The bar that sends her demand shows only once results scroll (ScrollVisibilityListener2), and her
        // topic has none: the one tap that is not made through the tap check.
        Screens.fragment(search, CourseListFragment.class).binding.clAskYourQuestion.performClick();
        assertTrue("the service records her demand", JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("Forum_SaveDemand")
                && e.getAsJsonObject("params").get("Topic").getAsString().equals("Pressure in liquids")
                && e.getAsJsonObject("params").get("DemandType").getAsString().equals("2")
                && e.getAsJsonObject("params").get("SuggestedCourseId").getAsString().equals("101"))));

        // From the course's options (View more) she leaves the course: "No" keeps it, "Yes" leaves it.
        Screens.tapItem(course, "View more");
        Screens.tapItem(course, "Leave course");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvNo));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("No keeps the course", Screens.find(course.getWindow().getDecorView(), "Leave course") != null && enrolled(asha, "101"));
        Screens.tapItem(course, "Leave course");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvYes));
        assertTrue("Yes leaves the course", JobTests.waitFor(() -> !enrolled(asha, "101")));
        // The sheet that follows asks her to rate the course she left: Excellent sends 5 at once and, as she has
        // not been asked before, shows the store rating card, whose "Not now" closes it.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals("How much would you rate this course", ((TextView) rating.findViewById(ViewIds.tvFeedbackTitle)).getText().toString());
        Screens.tap(rating.findViewById(ViewIds.rbExcellent));
        assertTrue("the service stores her rating of the course", JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("UpdateCourseRating")
                && e.getAsJsonObject("params").get("CourseId").getAsString().equals("101")
                && Float.parseFloat(e.getAsJsonObject("params").get("Rating").getAsString()) == 5f)));
        assertTrue("the sheet stays open with the store rating card", rating.isShowing() && rating.findViewById(ViewIds.rating).isShown());
        Screens.tap(rating.findViewById(ViewIds.tvNotNow));
        assertFalse("Not now closes the sheet", rating.isShowing());
    }

    /** Whether the service lists the course among the user's courses. */
    private static boolean enrolled(UserProfile2 user, String courseId) {
        try {
            return RestClient.getNewApiInterface().getEnrolledCourses(JobTests.form("token", user.getToken())).execute().body()
                    .getPurchasedCourses().stream().anyMatch(c -> courseId.equals(c.getCouId()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that the Compose screens under a view show, one a line. */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString text : texts) {
                out.append(text.getText()).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
