package com.valmerix;

import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.FollowActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.NewCompProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Another user's profile and his timeline: a signed-in user opens her followers
 * from her profile, taps Ravi, and his profile's timeline lists his newest five questions, as the
 * server holds them; "view more" lists his older one too. His name and city head the page, and she
 * follows him back from it. His uploads, top results and courses show, "view more" under his
 * uploads and under his results lists the rest, and a course opens when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void sheOpensAFollowersProfileAndSeesHisQuestion() throws Exception {
        UserProfile2 ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass");
        // Five uploads of his, and his results in the three free tests.
        for (String title : new String[]{"Inertia in one minute", "Levers", "Pulleys", "Magnets", "Echoes"}) {
            RestClient.getNewApiInterface().uploadYouTubeVideo(JobTests.form("token", ravi.getToken(), "Title", title, "VideoLink", "https://youtu.be/" + title.length())).execute();
        }
        for (String quiz : new String[]{"201", "202", "204"}) {
            String guid = RestClient.getNewApiInterface().startQuiz(JobTests.form("token", ravi.getToken(), "quizId", quiz)).execute().body().getQuizGuid();
            RestClient.getNewApiInterface().endQuiz(JobTests.form("token", ravi.getToken(), "quizGuid", guid, "QuizId", quiz, "timeTaken", "90", "answers", "{}")).execute();
        }
        // Six new questions of his, besides the one he asked before (seed).
        for (String question : new String[]{"What is inertia?", "What is friction?", "What is an atom?", "What is a cell?", "What is sound?", "Why is the sky blue?"}) {
            RestClient.getNewApiInterface().discussQuestion(JobTests.form("token", ravi.getToken(), "Post", question)).execute();
        }
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        RestClient.getNewApiInterface().followUnFollow(JobTests.form("token", ravi.getToken(), "PeopleUserId", String.valueOf(asha.getUserId()))).execute();

        HomeActivity home = JobTests.launchHome().get();
        ProfileFragment profile = homeTab(home, 2);
        JobTests.waitFor(() -> profile.viewPager.getAdapter() != null);
        JobTests.dropStarted(home);

        // Her profile's followers card lists Ravi; she taps him.
        View analysis = ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(0).getView();
        Screens.tap(analysis.findViewById(R.id.cvFollowers));
        FollowActivity followers = next(home, FollowActivity.class);
        RecyclerView people = followers.findViewById(ViewIds.rvPeople);
        assertTrue("her follower is listed", JobTests.waitFor(() -> texts(people).contains("Ravi Nair\n")));
        Screens.tap(people.getChildAt(0).findViewById(ViewIds.mCardView));
        Intent open = started(followers, NewCompProfileActivity.class);
        assertEquals(String.valueOf(ravi.getUserId()), open.getStringExtra("user_id"));

        // His profile: his timeline lists his newest five questions; "view more" shows the rest.
        NewCompProfileActivity his = Robolectric.buildActivity(NewCompProfileActivity.class, open).setup().get();
        // His name and city head his profile; she follows him back from there, and the server keeps it.
        assertTrue("his name shows", JobTests.waitFor(() -> his.getBinding().tvUserName.getText().toString().equals("Ravi Nair")));
        assertEquals("Kochi", his.getBinding().tvCity.getText().toString());
        Screens.tap(his.getBinding().tvFollow);
        assertTrue("the follow shows", JobTests.waitFor(() -> his.getBinding().tvFollow.getText().toString().equals("Following")));
        assertEquals("Ravi Nair", RestClient.getNewApiInterface().getFollowing(JobTests.form("token", asha.getToken(), "UserId", String.valueOf(asha.getUserId()))).execute().body().get(0).getName());
        RecyclerView timeline = his.getBinding().recyclerView;
        assertTrue("his timeline lists his questions", JobTests.waitFor(() -> texts(timeline).contains("Ravi Nair asked a question")));
        assertEquals(5, texts(timeline).split("Ravi Nair asked a question", -1).length - 1);
        assertFalse(texts(timeline).contains("Why does a sharp knife cut better than a blunt one?"));
        Screens.tap(his.getBinding().discussionToggleText);
        assertTrue("view more lists his older question", JobTests.waitFor(() -> texts(timeline).contains("Why does a sharp knife cut better than a blunt one?")));
        // A question card's Save saves it, and the card then reads "Saved".
        View card = timeline.getChildAt(0);
        Screens.tap(card.findViewById(ViewIds.llSave));
        assertTrue("the card reads Saved", JobTests.waitFor(() -> card.findViewById(ViewIds.tvSaved).isShown()));

        // His upload and the courses he teaches show too; tapping a course opens it.
        RecyclerView courses = his.getBinding().rvCourses;
        assertTrue("his upload and courses show", JobTests.waitFor(() -> texts(his.getBinding().rvUploads).contains("Inertia in one minute\n") && texts(courses).contains("Rational Numbers\n")));
        // His first three uploads and his three results show; each "view more" shows the rest.
        RecyclerView uploads = his.getBinding().rvUploads, results = his.getBinding().rvTopResults;
        assertTrue("his top results show", JobTests.waitFor(() -> texts(results).contains("Friction drill")));
        assertFalse(texts(uploads).contains("Echoes"));
        Screens.tap(his.getBinding().uploadsToggleText);
        assertTrue("view more lists all five uploads", JobTests.waitFor(() -> texts(uploads).contains("Magnets") && texts(uploads).contains("Echoes")));
        assertEquals("View less", his.getBinding().uploadsToggleText.getText().toString());
        Screens.tap(his.getBinding().tvViewMoreTopResults);
        assertTrue("his results' view more turns to view less", JobTests.showsSoon(() -> his.getBinding().topScoresToggleText.getText().toString().equals("View less")));
        Screens.tap(courses.getChildAt(1).findViewById(ViewIds.mCardView));
        assertEquals("102", started(his, CourseActivity.class).getStringExtra("courseId"));
        Screens.print(his);
    }
}
