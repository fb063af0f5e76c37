package com.valmerix;

import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.valmerix.activity.AskValmerixAi;
import com.valmerix.activity.GroupChatActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.ClassGroupItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.FeedFragment;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.RecentDiscussionFragment;
import com.valmerix.fragment.TopDoubtsFragment;
import com.valmerix.fragment.UserQuestionsFragment;
import com.valmerix.leaderboardgroupchat.InviteLinkActivity;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * A signed-in user taps Home's More tab, whose feed lists the class groups that the server
 * holds for her; from the feed she creates a new group, which the server stores, and the app moves
 * on to the new group's invite link. The feed's View plans opens the plans, and its "Earn a" shares the app; its Invite friends shares a link with her code, which Copy link then copies. Her class's study group opens on its Top Doubts, the answers
 * given in her class, and its Recent Discussions list the class's questions. Her timeline (the Profile tab's Doubts page) lists the question
 * she asked, as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void theFeedListsHerGroupsAndShePostsANewOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // A group she made earlier, held by the server.
        RestClient.getNewApiInterface().createClassGroup(JobTests.form("token", asha.getToken(), "className", "Physics doubts")).execute();
        // And a question she asked.
        RestClient.getNewApiInterface().discussQuestion(JobTests.form("token", asha.getToken(), "Post", "How do magnets attract iron?")).execute();
        // And her answer to Ravi's question in her class.
        RestClient.getNewApiInterface().saveForumPostReply(JobTests.form("token", asha.getToken(),
                "ParentId", "5001", "RootPostId", "5001", "PostMessage", "A sharp edge presses on a smaller area.")).execute();

        HomeActivity home = JobTests.launchHome().get();

        // She taps the More tab: its feed lists her group.
        FeedFragment feed = homeTab(home, 3);
        assertTrue("the feed lists her group", JobTests.waitFor(() -> texts(feed.getView()).contains("Physics doubts Group")));
        assertTrue("the feed lists the plans as packages", JobTests.waitFor(() -> texts(feed.getView()).contains("Class 8 Three Months")));
        // Her class's group counts its members, Asha and Ravi.
        assertTrue(texts(feed.getView()).contains("Class 8 Group\n2 students active this week"));
        Screens.print(home);
        // Its plans line and its share line show their words; View plans opens the plans, "Earn a" shares the app.
        assertTrue(texts(feed.getView()).contains("View more\nShare your code"));
        assertTrue(texts(feed.getView()).contains("Copy link\nInvite friends"));
        JobTests.dropStarted(home);
        Screens.tap(find(feed.getView(), R.id.viewPlansText));
        Screens.started(home, PaymentBaseActivity.class);
        // A package's own View plans opens its plans too.
        Screens.tap(find(feed.getView().findViewById(ViewIds.rvBuyTogether), ViewIds.tvViewPlans));
        Screens.started(home, PaymentBaseActivity.class);
        Screens.tap(find(feed.getView(), R.id.emoneyText));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Invite friends to download"));

        // She taps her group's name: the group opens.
        JobTests.dropStarted(home);
        View name = Screens.findText(feed.getView(), "Physics doubts Group");
        while (!name.hasOnClickListeners()) {   // the row around the name takes the tap
            name = (View) name.getParent();
        }
        Screens.tap(name);
        Screens.started(home, com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity.class);

        // She taps her class's study group: its Top Doubts list the answered question, no longer "Loading".
        name = Screens.findText(feed.getView(), "Class 8 Group");
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        Screens.tap(name);
        GroupChatActivity studyGroup = Screens.next(home, GroupChatActivity.class);
        View topDoubts = Screens.fragment(studyGroup, TopDoubtsFragment.class).getView();
        assertTrue(JobTests.showsSoon(() -> texts(topDoubts).contains("Why does a sharp knife cut better than a blunt one?\nA sharp edge presses on a smaller area.")
                && !texts(topDoubts).contains("Loading")));
        // Its Recent Discussions list her class's questions, answered or not.
        Screens.tap(((TabLayout) studyGroup.findViewById(ViewIds.tabs)).getTabAt(1).view);
        View recent = Screens.fragment(studyGroup, RecentDiscussionFragment.class).getView();
        assertTrue(JobTests.showsSoon(() -> texts(recent).contains("Ravi Nair asked a question\nWhat is the difference between force and pressure?")));
        // Its "+" offers her ways to ask: she asks the AI, and its answer page opens on her question.
        Screens.tap(studyGroup.findViewById(ViewIds.fabAdd));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Ask doubt\nAsk AI\n", texts(ask.findViewById(ViewIds.llAskAi)));
        Screens.tap(ask.findViewById(ViewIds.rlAskAi));
        ((EditText) ask.findViewById(ViewIds.etUserInput)).setText("Why do magnets attract iron but not wood?");
        Screens.tap(ask.findViewById(ViewIds.llAskQues));
        assertEquals("Why do magnets attract iron but not wood?", Screens.started(studyGroup, AskValmerixAi.class).getStringExtra("question"));
        // Its back arrow takes her back.
        Screens.tap(studyGroup.findViewById(ViewIds.ivBackButton));
        assertTrue(studyGroup.isFinishing());

        // She taps "create a group" under her groups, names the new one and creates it.
        TextView create = find(feed.getView(), ViewIds.tvCreateGroup);
        // (Home asked for the notification permission before.)
        JobTests.dropStarted(home);
        Screens.tap(create);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.etClassGroupName)).setText("Maths club");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvCreate));
        assertTrue("the app opens the new group's invite link", JobTests.waitFor(() -> {
            Intent started = shadowOf(home).peekNextStartedActivity();
            return started != null && started.getComponent() != null && InviteLinkActivity.class.getName().equals(started.getComponent().getClassName());
        }));
        assertEquals("Maths club", shadowOf(home).getNextStartedActivity().getStringExtra("className"));
        ArrayList<ClassGroupItem> mine = RestClient.getApiInterfaceWithRxJava().getDataAllMyClasses(JobTests.form("token", asha.getToken())).blockingFirst();
        assertEquals(2, mine.size());
        assertEquals("Maths club", mine.get(1).getName());
        // Invite friends asks the server for her code and shares the app with it in the link; Copy link then carries it too.
        Screens.tap(find(feed.getView(), R.id.inviteText));
        assertTrue(JobTests.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        String link = "&referrer=FRIEND" + asha.getUserId();
        assertTrue(((Intent) shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        Screens.tap(find(feed.getView(), R.id.copyText));
        assertTrue(app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().endsWith(link));

        // Her timeline: the Profile tab's Doubts page lists her question.
        ProfileFragment profile = homeTab(home, 2);
        JobTests.waitFor(() -> profile.viewPager.getAdapter() != null);
        Screens.tap(profile.binding.tabs.getTabAt(2).view);
        UserQuestionsFragment doubts = (UserQuestionsFragment) ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(2);
        assertTrue("her timeline lists her question", JobTests.waitFor(() -> texts(doubts.getView()).contains("How do magnets attract iron?")));
    }

    /** The first shown view with this id. */
    private static TextView find(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
