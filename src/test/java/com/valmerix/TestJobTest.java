package com.valmerix;

import static com.valmerix.Screens.click;
import static com.valmerix.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

/**
 * Job 12: a signed-in user opens the test of her course (seed: Asha, course 101, "Force and
 * Pressure: quick test"), reads its instructions, starts it, answers the three questions by
 * tapping options (two right, one wrong) and submits; the server scores the attempt from its own
 * key (+4 +4 -1) and the result screen shows the score.
 */
@RunWith(RobolectricTestRunner.class)
public class TestJobTest {
    private static ServiceStub service;

    @BeforeClass
    public static void startService() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Test
    public void aUserTakesACourseTestAndSeesTheServersScore() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // The player's answer sounds: Robolectric's media player knows no media until told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("courseId", "101").putExtra("IMAGE", "").putExtra("TITLE", "Force and Pressure");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, open).setup().get();
        // Compose draws on frames: let the main looper's clock run while the contents load.
        for (int i = 0; i < 1000 && find(course.getWindow().getDecorView(), "Force and Pressure: quick test") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        click(find(course.getWindow().getDecorView(), "Force and Pressure: quick test"));

        TestInstructionsActivity instructions = next(course, TestInstructionsActivity.class);
        assertTrue("the instructions load", JobTests.waitFor(() -> instructions.startQuizLayout.getVisibility() == View.VISIBLE));
        Screens.print(instructions);
        assertEquals("Force and Pressure: quick test", instructions.testNameText.getText().toString());
        assertEquals("3", instructions.totalQuestionsText.getText().toString());
        assertEquals("10 min", instructions.timeText.getText().toString());
        instructions.startQuizLayout.performClick();

        TestActivity player = next(instructions, TestActivity.class);
        assertTrue("the questions load", JobTests.waitFor(() -> player.quizAdapter != null));
        // Options by the seed's key: B (right), C (right), B (wrong: the key is A).
        int[] taps = {ViewIds.llOptionBLayout, ViewIds.llOptionCLayout, ViewIds.llOptionBLayout};
        for (int i = 0; i < taps.length; i++) {
            int page = i;
            assertTrue("question " + (i + 1) + " shows", JobTests.waitFor(() -> player.questionPager.getCurrentItem() == page));
            pageOf(player, page).findViewById(taps[i]).performClick();
        }
        assertTrue("the last answer is taken", JobTests.waitFor(() -> "B".equals(player.questionList.get(2).getUserAnswer())));
        Screens.print(player);
        player.binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue("the test is submitted", JobTests.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null));
        TestResultActivity result = next(player, TestResultActivity.class);
        // Scored by the server from its key: B and C right (+4 each), B wrong (-1).
        assertTrue("the score shows", JobTests.waitFor(() -> shown(result).contains("\n7 / 12\n")));
        Screens.print(result);
        assertTrue(shown(result).contains("\n02 Correct\n"));
        assertTrue(shown(result).contains("\n01 Incorrect\n"));
        assertTrue(shown(result).contains("\n00 Unattempted\n"));
    }

    /** The texts that an activity's screen shows, one a line. */
    private static String shown(Activity activity) {
        StringBuilder out = new StringBuilder("\n");
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The page view of the pager's question at the given position. */
    private static View pageOf(TestActivity player, int position) {
        for (int i = 0; i < player.questionPager.getChildCount(); i++) {
            View child = player.questionPager.getChildAt(i);
            if (child.findViewById(ViewIds.tvQuestionNo) != null
                    && ("Question " + (position + 1)).contentEquals(((TextView) child.findViewById(ViewIds.tvQuestionNo)).getText())) {
                return child;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opens " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
