package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rule: a class group is open to its members only. A user who has not joined another
 * user's class and opens it (say from an old link) is told so and gets no chat or
 * leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupMembersOnlyTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserWhoHasNotJoinedAClassCannotOpenIt() throws Exception {
        String ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken();
        ClassGroupResponse group = RestClient.getNewApiInterface()
                .createClassGroup(JobTests.form("token", ravi, "className", "Ravi's science class")).execute().body();
        JobTests.signIn("asha@example.com", "asha-pass");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardGroupActivity.class)
                .putExtra("classId", Integer.parseInt(group.getClassId())).putExtra("ClassGroupName", "Ravi's science class");
        LeaderBoardGroupActivity screen = Robolectric.buildActivity(LeaderBoardGroupActivity.class, open).setup().get();
        // After the leaderboard's intro, the class's answer.
        assertTrue("the class answers", JobTests.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.tvTitle) != null));
        TextView reason = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvTitle);
        assertEquals("You are not a member of this class", reason.getText().toString());
        assertNull("no chat or leaderboard", ((ViewPager) screen.binding.viewPager).getAdapter());
    }
}
