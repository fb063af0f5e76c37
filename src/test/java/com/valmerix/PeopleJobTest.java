package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.FollowActivity;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A signed-in user opens her followers from her profile (seed: Ravi follows Asha), sees
 * Ravi with "Follow back", follows him back; the web-service stand-in stores the follow and the
 * row then reads "Following"; a second tap unfollows him again, and her remove icon takes him off her followers.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserFollowsBackAFollower() throws Exception {
        UserProfile2 ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass");
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        String ashaId = String.valueOf(asha.getUserId());
        RestClient.getNewApiInterface().followUnFollow(JobTests.form("token", ravi.getToken(), "PeopleUserId", ashaId)).execute();

        // My Profile's followers card opens the list with api_type 1 and her own user id.
        Intent followers = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("api_type", 1).putExtra("userid", ashaId);
        FollowActivity screen = Robolectric.buildActivity(FollowActivity.class, followers).setup().get();
        RecyclerView people = screen.findViewById(ViewIds.rvPeople);
        assertTrue("her follower is listed", showsSoon(() -> texts(people).contains("Ravi Nair\n")));
        TextView follow = people.getChildAt(0).findViewById(ViewIds.tvFollow);
        assertEquals("Follow back", follow.getText().toString());
        assertTrue("no empty lines under his name", texts(people).startsWith("Ravi Nair\nKochi\n"));
        Screens.print(screen);

        Screens.tap(follow);
        assertTrue("the row shows the follow", showsSoon(() -> follow.getText().toString().equals("Following")));
        // Bound again from its item, as when it scrolls off and back, the row keeps the follow.
        RecyclerView.Adapter adapter = people.getAdapter();
        adapter.bindViewHolder(people.getChildViewHolder(people.getChildAt(0)), 0);
        assertEquals("Following", follow.getText().toString());
        ArrayList<ContentItem2> following = RestClient.getNewApiInterface()
                .getFollowing(JobTests.form("token", asha.getToken(), "UserId", ashaId)).execute().body();
        assertEquals(1, following.size());
        assertEquals("Ravi Nair", following.get(0).getName());
        assertTrue(following.get(0).isFollowing());

        // A second tap unfollows him: the row offers "Follow back" again and the server drops the follow.
        Screens.tap(follow);
        assertTrue("the row shows the unfollow", showsSoon(() -> follow.getText().toString().equals("Follow back")));
        assertTrue(RestClient.getNewApiInterface().getFollowing(JobTests.form("token", asha.getToken(), "UserId", ashaId)).execute().body().isEmpty());
        // Her remove icon takes him off her followers.
        Screens.tap(people.getChildAt(0).findViewById(ViewIds.ivRemoveUser));
        assertTrue("he is removed", showsSoon(() -> !texts(people).contains("Ravi Nair\n")));
    }
}
