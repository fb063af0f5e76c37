/*
 * Builds a class group over the REST API, lets two members take the same quiz with different
 * answers, then drives the group leaderboard screens to check how that test's results are ranked.
 * One user creates the group and the second joins it with the token cut from its invite link. The
 * leaderboard activity is then launched with the group's id, link and name as extras, the test is
 * picked from the "Filter by test" dialog, and the test page that opens is read tab by tab. The
 * board and tab helpers find fragments inside those screens, and submit runs one quiz from start
 * to end for a token.
 */
package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.next;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.leaderboardgroupchat.ClassLeaderboardFragment;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.leaderboardgroupchat.TestDetailTableActivity;
import com.valmerix.leaderboardgroupchat.TestLeaderboardFragment;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A test's leaderboard: in her class group's leaderboard a member filters by a test that the
 * members took; the test's page ranks the members by their scores (top scorers, low performing).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTestLeaderboardJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aMemberOpensATestsLeaderboardInHerClassGroup() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // The response gives the group id and invite link that the launch Intent needs later.
        ClassGroupResponse group = RestClient.getNewApiInterface()
                .createClassGroup(JobTests.form("token", asha.getToken(), "className", "Science buddies")).execute().body();
        String ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken();
        String link = group.getInviteLink();
        // The invite token is whatever follows the last '/' of the link, so a link ending in
        // "/abc" yields "abc".
        RestClient.getNewApiInterface().joinClassGroup(JobTests.form("token", ravi, "inviteToken", link.substring(link.lastIndexOf('/') + 1))).execute();
        // Both took the force test: Asha got all three right (12), Ravi one wrong (4 - 1 + 4 = 7).
        submit(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"A\"}");
        submit(ravi, "{\"3001\":\"B\",\"3002\":\"A\",\"3003\":\"A\"}");

        // classId is sent as an int parsed from the response's string id, so a non-numeric id
        // would throw here.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardGroupActivity.class)
                .putExtra("classId", Integer.parseInt(group.getClassId()))
                .putExtra("classInviteLink", link).putExtra("ClassGroupName", "Science buddies");
        LeaderBoardGroupActivity screen = Robolectric.buildActivity(LeaderBoardGroupActivity.class, open).setup().get();
        // board is called again on each poll because the fragment may not be attached yet. Ravi's
        // name showing means the member list has loaded.
        assertTrue(showsSoon(() -> board(screen) != null && Screens.texts(board(screen).getView()).contains("Ravi Nair\n")));

        // "Filter by test" lists the tests the members took; she picks the force test.
        Screens.tap((View) Screens.findText(board(screen).getView(), "Filter by test").getParent());
        assertTrue(showsSoon(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Force and Pressure: quick test") != null));
        Dialog tests = ShadowDialog.getLatestDialog();
        // The dialog row that takes the tap is the title's parent view, not the text view itself.
        Screens.tap((View) Screens.findText(tests.getWindow().getDecorView(), "Force and Pressure: quick test").getParent());

        TestDetailTableActivity page = next(screen, TestDetailTableActivity.class);
        ViewPager tabs = (ViewPager) page.binding.viewPager;
        // The page is ready once its pager adapter exists and holds three tabs.
        assertTrue(showsSoon(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3));
        String shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Force and Pressure: quick test\n"));
        assertTrue("two members took it", shown.contains("\n2\n"));
        // Each row reads rank, score and name, so Asha's 12.0 must come before Ravi's 7.0.
        assertTrue("top scorers: Asha first", showsSoon(() -> Screens.texts(tab(page, 0).getView()).contains("1\n12.0\nAsha Verma\n2\n7.0\nRavi Nair\n")));
        // Running frames after the tab tap lets the third tab's fragment lay out before its text
        // is read.
        Screens.tap(((TabLayout) page.binding.tabLayout).getTabAt(2).view);
        Screens.frames(page);
        // The same rows appear in reverse order, and each member keeps their own rank number.
        assertTrue("low performing: Ravi first", showsSoon(() -> Screens.texts(tab(page, 2).getView()).contains("2\n7.0\nRavi Nair\n1\n12.0\nAsha Verma\n")));
        Screens.print(page);
    }

    private static void submit(String token, String answers) throws Exception {
        // startQuiz returns the quiz guid that endQuiz must be given, so each submission needs
        // this two-call order.
        String guid = RestClient.getNewApiInterface().startQuiz(JobTests.form("token", token, "quizId", "201", "CourseID", "101"))
                .execute().body().getQuizGuid();
        RestClient.getNewApiInterface().endQuiz(JobTests.form("token", token, "quizGuid", guid, "QuizId", "201", "timeTaken", "90", "answers", answers)).execute();
    }

    /**
     * Returns null until the fragment is attached, and the callers poll for that.
     */
    private static ClassLeaderboardFragment board(LeaderBoardGroupActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassLeaderboardFragment) {
                return (ClassLeaderboardFragment) f;
            }
        }
        return null;
    }

    private static TestLeaderboardFragment tab(TestDetailTableActivity page, int index) {
        // The adapter is cast to FragmentTabAdapter and asked for the fragment at index, so 0 is
        // top scorers and 2 is low performing.
        return (TestLeaderboardFragment) ((com.valmerix.adapter.FragmentTabAdapter) ((ViewPager) page.binding.viewPager).getAdapter()).getItem(index);
    }
}
