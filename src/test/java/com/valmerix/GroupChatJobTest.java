package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.fragment;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.datamodels.FeedItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.leaderboardgroupchat.AttachContentActivity;
import com.valmerix.leaderboardgroupchat.AttachQuestionActivity;
import com.valmerix.leaderboardgroupchat.AttachTestActivity;
import com.valmerix.leaderboardgroupchat.ClassAttachSearchActivity;
import com.valmerix.leaderboardgroupchat.ClassGroupChatFragment;
import com.valmerix.leaderboardgroupchat.ClassLeaderboardFragment;
import com.valmerix.leaderboardgroupchat.ClassQuestionsAnsweredFragment;
import com.valmerix.leaderboardgroupchat.ClassQuestionsFragment;
import com.valmerix.leaderboardgroupchat.GroupDetailActivity;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.leaderboardgroupchat.SavedListFragment;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A signed-in user opens her class group (as the Feed's group list opens it); its
 * leaderboard lists the group's members, and from the discussion tab she finds a document she has
 * read by its search and shares it into the group chat: the web-service stand-in stores the message and the chat shows it;
 * a test and a question she finds by their searches go into the chat the same way, and the question picker's Answered by Me tab
 * shows her answer under its question. In the group's settings she renames it, removes Ravi and deletes it. She taps Ravi's group's invite link: Home offers
 * his group, she accepts and is in it, and leaves it from its settings; a link to no group is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aMemberSharesADocumentInHerClassGroupChat() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // Earlier she read and saved a document, made a class group and Ravi joined it by its invite link.
        new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + "Content_Details")
                .post(new FormBody.Builder().add("token", asha.getToken()).add("contentId", "1001").build()).build()).execute().close();
        RestClient.getNewApiInterface().addToSavedList(JobTests.form("token", asha.getToken(), "ContentId", "1001", "Type", "1")).execute();
        ClassGroupResponse group = RestClient.getNewApiInterface()
                .createClassGroup(JobTests.form("token", asha.getToken(), "className", "Science buddies")).execute().body();
        String ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken();
        String link = group.getInviteLink();
        RestClient.getNewApiInterface().joinClassGroup(JobTests.form("token", ravi, "inviteToken", link.substring(link.lastIndexOf('/') + 1))).execute();
        RestClient.getNewApiInterface().saveForumPostReply(JobTests.form("token", asha.getToken(), "ParentId", "5002", "PostMessage", "Pressure is the push on each unit of area.")).execute();

        // The Feed's group list opens the group with its id, invite link and name.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardGroupActivity.class)
                .putExtra("classId", Integer.parseInt(group.getClassId()))
                .putExtra("classInviteLink", link).putExtra("ClassGroupName", "Science buddies");
        LeaderBoardGroupActivity screen = Robolectric.buildActivity(LeaderBoardGroupActivity.class, open).setup().get();
        // The first time, the leaderboard's intro shows over it; Got it closes it.
        Dialog intro = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(ViewIds.tvContentTitle) != null).findFirst().get();
        assertEquals("Leaderboard\nGot it\n", texts(intro.getWindow().getDecorView()));
        Screens.tap(intro.findViewById(ViewIds.tvAccept));
        assertFalse(intro.isShowing());
        ViewPager pages = (ViewPager) screen.binding.viewPager;
        assertTrue("the group's pages are built", showsSoon(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2));
        TabLayout tabs = (TabLayout) screen.binding.tabLayout;
        Screens.tap(tabs.getTabAt(0).view);
        Screens.frames(screen);
        ClassLeaderboardFragment board = fragment(screen, ClassLeaderboardFragment.class);
        assertTrue("the leaderboard lists the members",
                showsSoon(() -> texts(board.getView()).contains("Asha Verma\n") && texts(board.getView()).contains("Ravi Nair\n")));

        // Discussion tab: Share, Content; "Recently Viewed" lists the document she read.
        Screens.tap(tabs.getTabAt(1).view);
        Screens.frames(screen);
        ClassGroupChatFragment chat = fragment(screen, ClassGroupChatFragment.class);
        assertTrue(showsSoon(() -> texts(chat.getView()).contains("Nothing here yet")));
        Screens.tap(chat.getView().findViewById(ViewIds.llShare));
        Screens.tap(chat.getView().findViewById(ViewIds.llContent));
        Intent attach = started(screen, AttachContentActivity.class);
        AttachContentActivity picker = Robolectric.buildActivity(AttachContentActivity.class, attach).setup().get();
        assertTrue(showsSoon(() -> texts(picker.getWindow().getDecorView()).contains("What is a force?")));
        // She saved it too: the picker's Saved List tab lists it.
        Screens.tap(((TabLayout) picker.findViewById(ViewIds.tabs)).getTabAt(1).view);
        assertTrue(showsSoon(() -> texts(fragment(picker, SavedListFragment.class).getView()).contains("What is a force?")));
        // She searches for it: the search screen lists it under its count, and her tap on it sends it.
        ((EditText) picker.findViewById(ViewIds.etSearch)).setText("force");
        Screens.tap(picker.findViewById(ViewIds.ivSearch2));
        Intent searching = started(picker, ClassAttachSearchActivity.class);
        ClassAttachSearchActivity found = Robolectric.buildActivity(ClassAttachSearchActivity.class, searching).setup().get();
        assertTrue(showsSoon(() -> texts(found.getWindow().getDecorView()).startsWith("force\nShowing 3 docs/videos for: force\nWhat is a force?\n")));
        Screens.tap(((RecyclerView) found.findViewById(ViewIds.rvSearchResults)).getChildAt(0).findViewById(ViewIds.mCardView));
        assertTrue("the search closes once the message is sent", showsSoon(found::isFinishing));
        shadowOf(picker).receiveResult(searching, shadowOf(found).getResultCode(), null);
        assertTrue("the picker closes with it", picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The server stored it in the group's chat ...
        ArrayList<FeedItem> history = RestClient.getNewApiInterface().getClassGroupChatHistory(
                JobTests.form("token", asha.getToken(), "groupId", group.getClassId())).execute().body();
        assertEquals(1, history.size());
        assertEquals("What is a force?", history.get(0).getAttachment());
        // ... and the chat, reloaded a moment after the share, shows it.
        shadowOf(screen).receiveResult(attach, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(showsSoon(() -> texts(chat.getView()).contains("What is a force?")));
        Screens.print(screen);

        // She shares a test and a question the same way, each found by its picker's search: the server stores both, the chat shows them.
        share(screen, chat, ViewIds.llTest, AttachTestActivity.class, "Showing 1 tests for: force\nForce and Pressure: quick test\n", ViewIds.mCardView);
        Activity questions = share(screen, chat, ViewIds.llQuestion, AttachQuestionActivity.class,
                "Showing 1 questions for: force\nQuestion\nWhat is the difference between force and pressure?\n", ViewIds.llGroupChat);
        // Its Asked by Me tab lists only her own questions: she has asked none (both of the forum's are Ravi's).
        assertTrue(showsSoon(() -> texts(fragment((AttachQuestionActivity) questions, ClassQuestionsFragment.class).getView())
                .contains(questions.getString(StringResources.no_questions_found))));
        // Its Answered by Me tab shows her answer under its question.
        Screens.tap(((TabLayout) questions.findViewById(ViewIds.tabs)).getTabAt(1).view);
        assertTrue(showsSoon(() -> texts(fragment((AttachQuestionActivity) questions, ClassQuestionsAnsweredFragment.class).getView()).matches(
                "Question\nWhat is the difference between force and pressure\\?\nYou\nanswered .*\nPressure is the push on each unit of area.\n")));
        history = RestClient.getNewApiInterface().getClassGroupChatHistory(
                JobTests.form("token", asha.getToken(), "groupId", group.getClassId())).execute().body();
        assertEquals(3, history.size());
        assertEquals("Force and Pressure: quick test", history.get(1).getAttachment());
        assertEquals("What is the difference between force and pressure?", history.get(2).getAttachment());
        shadowOf(screen).receiveResult(questions.getIntent(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(showsSoon(() -> texts(chat.getView()).contains("Force and Pressure: quick test\nWhat is the difference between force and pressure?\n")));

        // The group's settings list its two participants.
        JobTests.dropStarted(screen);
        Screens.tap(screen.findViewById(ViewIds.ivSettings));
        GroupDetailActivity settings = Screens.next(screen, GroupDetailActivity.class);
        assertTrue(showsSoon(() -> texts(settings.binding.getRoot()).contains("2 Participants\n") && texts(settings.binding.rvContacts).contains("Ravi Nair\n")));
        assertTrue("she is marked as the group's admin", texts(settings.binding.rvContacts).startsWith("Group admin\nAsha Verma\n"));
        // Leave group asks first, and Cancel keeps her in; the pencil renames the group at the server.
        Screens.tap(settings.binding.exitGroup);
        Dialog leave = ShadowDialog.getLatestDialog();
        Screens.tap(leave.findViewById(ViewIds.tvCancel));
        assertFalse(leave.isShowing());
        Screens.tap(settings.findViewById(ViewIds.ivMore));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(ViewIds.etClassGroupName)).setText("Science stars");
        Screens.tap(rename.findViewById(R.id.btnCreate));
        assertTrue(showsSoon(() -> !rename.isShowing()));
        assertTrue(myGroups(asha).contains("Science stars"));
        // She removes Ravi from his row's menu; left alone, she gets Delete group: Cancel keeps the group, Delete deletes it at the server.
        Screens.tap(Screens.findText(settings.binding.rvContacts, "Ravi Nair"));
        android.widget.ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue("his menu offers Remove", texts(menu).contains("Remove text Ravi Nair\n"));
        Screens.tap((android.view.View) Screens.findText(menu, "Remove text Ravi Nair").getParent().getParent());   // its menu row
        assertTrue("Delete group shows once she is alone", showsSoon(() -> settings.binding.deleteGroup.isShown()));
        Screens.tap(settings.binding.deleteGroup);
        Dialog delete = ShadowDialog.getLatestDialog();
        Screens.tap(delete.findViewById(ViewIds.tvCancel));
        assertFalse(delete.isShowing());
        assertTrue(myGroups(asha).contains("Science stars"));
        Screens.tap(settings.binding.deleteGroup);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvDelete));
        assertTrue(showsSoon(settings::isFinishing));
        assertFalse(myGroups(asha).contains("Science stars"));

        // Ravi's group's invite link, tapped in a message: Home opens and its sheet offers his group; she accepts, the server
        // lists her in it, and Go to group opens it.
        Application app = RuntimeEnvironment.getApplication();
        ClassGroupResponse club = RestClient.getNewApiInterface().createClassGroup(JobTests.form("token", ravi, "className", "Maths club")).execute().body();
        String invite = club.getInviteLink();
        // The link on the web site's host: the manifest hands it to the splash.
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/join/" + invite.substring(invite.lastIndexOf('/') + 1)))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, tapped.setClassName(app, SplashActivity.class.getName())).setup().get().proceedToNextScreen();
        Intent[] home = new Intent[1];
        assertTrue("Home opens with the invite", JobTests.waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                home[0] = next.getStringExtra("token") != null ? next : home[0];
            }
            return home[0] != null;
        }));
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
        assertTrue(showsSoon(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Maths club")));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvAccept));
        assertTrue("the server lists her in his group", JobTests.waitFor(() -> RestClient.getApiInterfaceWithRxJava()
                .getDataAllMyClasses(JobTests.form("token", asha.getToken())).blockingFirst().stream().anyMatch(g -> "Maths club".equals(g.getName()))));
        // The app congratulates her, and Go to group opens his group.
        assertTrue(showsSoon(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals("Joined\nMaths club\nGo to group\n")));
        JobTests.dropStarted(homeScreen);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvGotoGroup));
        Intent clubGroup = started(homeScreen, LeaderBoardGroupActivity.class);
        assertEquals(Integer.parseInt(club.getClassId()), clubGroup.getIntExtra("classId", -1));
        // In its settings she leaves it: Exit, confirmed, takes her out of it at the server.
        LeaderBoardGroupActivity clubScreen = Robolectric.buildActivity(LeaderBoardGroupActivity.class, clubGroup).setup().get();
        assertTrue(showsSoon(() -> ((ViewPager) clubScreen.binding.viewPager).getAdapter() != null));
        Screens.tap(clubScreen.findViewById(ViewIds.ivSettings));
        GroupDetailActivity clubSettings = Screens.next(clubScreen, GroupDetailActivity.class);
        Screens.tap(clubSettings.binding.exitGroup);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvExit));
        assertTrue(showsSoon(clubSettings::isFinishing));
        assertFalse(myGroups(asha).contains("Maths club"));
        // A link whose token no group has: the sheet says so, with Ok alone to close it.
        Robolectric.buildActivity(HomeActivity.class, new Intent(home[0]).putExtra("token", "no-such-group")).setup();
        assertTrue(showsSoon(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals("Snap\nThis invite link is not valid any more\nOk\n")));
    }

    /** The names of the groups that the server lists her in. */
    private static String myGroups(UserProfile2 user) {
        return RestClient.getApiInterfaceWithRxJava().getDataAllMyClasses(JobTests.form("token", user.getToken())).blockingFirst()
                .stream().map(g -> g.getName()).collect(java.util.stream.Collectors.joining("\n"));
    }

    /** Share, then the option; she searches "force" in its picker, reads the results and taps the first row's card; the picker. */
    private static Activity share(LeaderBoardGroupActivity screen, ClassGroupChatFragment chat, int option, Class<? extends Activity> type,
            String results, int card) throws Exception {
        Screens.tap(chat.getView().findViewById(ViewIds.llShare));
        Screens.tap(chat.getView().findViewById(option));
        Intent attach = started(screen, type);
        Activity picker = Robolectric.buildActivity(type, attach).setup().get();
        ((EditText) picker.findViewById(ViewIds.etSearch)).setText("force");
        Screens.tap(picker.findViewById(ViewIds.ivSearch2));
        Intent searching = started(picker, ClassAttachSearchActivity.class);
        ClassAttachSearchActivity found = Robolectric.buildActivity(ClassAttachSearchActivity.class, searching).setup().get();
        assertTrue(results, showsSoon(() -> texts(found.getWindow().getDecorView()).startsWith("force\n" + results)));
        Screens.tap(((RecyclerView) found.findViewById(ViewIds.rvSearchResults)).getChildAt(0).findViewById(card));
        assertTrue("the search closes once the message is sent", showsSoon(found::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(found).getResultCode());
        return picker;
    }
}
