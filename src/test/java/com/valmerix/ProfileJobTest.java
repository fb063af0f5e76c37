package com.valmerix;

import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.StreakDetailActivityNew;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.AnalysisFragment;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.EditProfileActivityKot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in user taps Home's Profile tab, which shows her name, city and about line as
 * the server holds them; she taps "edit profile", changes her name and e-mail and saves; the server stores the
 * new name, a dialog asks her to verify the new e-mail and Okay closes it, and the profile shows it when she comes back. Her Doubts page lists the question she asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "Why do we see lightning before we hear thunder?";

    @Test
    public void aUserSeesHerProfileAndRenamesHerself() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        RestClient.getNewApiInterface().saveForumPost(JobTests.form("token", asha.getToken(), "Post", QUESTION)).execute();
        JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}");
        ActivityController<HomeActivity> homeController = JobTests.launchHome();
        HomeActivity home = homeController.get();

        // She taps the Profile tab.
        ProfileFragment profile = homeTab(home, 2);
        assertTrue("the profile shows her name", JobTests.waitFor(() -> "Asha Verma".contentEquals(profile.userNameText.getText())));
        Screens.print(home);
        assertEquals("Pune", profile.instituteText.getText().toString());
        assertEquals("Class 8 student", profile.aboutText.getText().toString());
        // Her level as the level screen gives it, and her two correct answers.
        assertEquals("Level 1", profile.levelText.getText().toString());
        assertTrue("the profile counts her correct answers", JobTests.waitFor(() -> "2".contentEquals(profile.binding.tvCorrectAnswer.getText())));
        // Her analysis page says when she joined.
        AnalysisFragment analysis = (AnalysisFragment) ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(0);
        assertEquals("Joined StudyNest on Jun 01, 2025", analysis.binding.infoText9.getText().toString());
        // Her Learning level card opens her rewards sheet, and its close icon shuts it.
        Screens.tap(analysis.binding.relativeOne);
        assertTrue("the rewards sheet shows", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(ViewIds.ivClose));
        assertFalse(sheet.isShowing());
        // Its cards say what they count; her streak card opens her streaks.
        assertTrue(Screens.findText(analysis.getView(), "Followers").isShown());
        Screens.tap(analysis.binding.sectionThree.cvStreak);
        assertTrue(JobTests.showsSoon(() -> shadowOf(home).peekNextStartedActivity() != null));
        started(home, StreakDetailActivityNew.class);

        // Her Doubts page lists her question, its row covered by nothing.
        Screens.tap(profile.binding.tabs.getTabAt(2).view);
        Screens.frames(home);
        View doubts = ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(2).getView();
        assertTrue("her Doubts page lists her question", JobTests.waitFor(() -> Screens.findText(doubts, QUESTION) != null));
        View row = Screens.findText(doubts, QUESTION);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("nothing lies over her question's row", "", over(doubts, row));

        // Edit profile: a new name, saved.
        Screens.tap(profile.binding.tvEditProfile);
        Intent edit = started(home, EditProfileActivityKot.class);
        homeController.pause().stop();
        ActivityController<EditProfileActivityKot> editController = Robolectric.buildActivity(EditProfileActivityKot.class, edit).setup();
        EditProfileActivityKot editor = editController.get();
        assertEquals("Asha Verma", editor.getBinding().nameEditText.getText().toString());
        editor.getBinding().nameEditText.setText("Asha Menon");
        editor.getBinding().emailEditText.setText("asha.menon@example.com");
        Screens.tap(editor.getBinding().updateButton);
        assertTrue("the server stores the new name", JobTests.waitFor(() -> "Asha Menon".equals(serverName(asha))));
        // A new e-mail: a dialog tells her to verify it, and Okay closes it.
        assertTrue("the verify dialog shows", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog verify = ShadowDialog.getLatestDialog();
        Screens.tap(verify.findViewById(ViewIds.tvOkay));
        assertFalse(verify.isShowing());
        Screens.print(editor);
        editController.pause().stop().destroy();

        // Back on the profile, it shows the new name.
        homeController.restart().resume();
        assertTrue("the profile shows the new name", JobTests.waitFor(() -> "Asha Menon".contentEquals(profile.userNameText.getText())));

        // She has no designation yet; once her saved profile has one, the update shows it.
        assertFalse(profile.designationText.isShown());
        // The profile's own refresh from the server, if it lands later, saves the server's copy over
        // hers; she saves hers again then.
        android.content.SharedPreferences cache = home.getSharedPreferences("com.valmerix.class8user_data", android.content.Context.MODE_PRIVATE);
        assertTrue("the profile shows her designation", JobTests.waitFor(() -> {
            if (!cache.getString("prefs_user_data", "").contains("Science club lead")) {
                com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(cache.getString("prefs_user_data", "")).getAsJsonObject();
                saved.addProperty("designation", "Science club lead");
                cache.edit().putString("prefs_user_data", saved.toString()).commit();
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("profile_updated"));
            }
            return profile.designationText.isShown() && "Science club lead".contentEquals(profile.designationText.getText());
        }));
    }

    /** The shown views, outside a row, that lie over it. */
    static String over(View view, View row) {
        String found = "";
        if (view == row || !view.isShown()) {
            return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += over(((ViewGroup) view).getChildAt(i), row);
            }
            return found;
        }
        Rect shown = new Rect(), under = new Rect();
        return view.getGlobalVisibleRect(shown) && row.getGlobalVisibleRect(under) && Rect.intersects(shown, under) ? Screens.name(view) + " " : found;
    }

    private static String serverName(UserProfile2 user) {
        try {
            return RestClient.getNewApiInterface().getUserInfo(JobTests.form("token", user.getToken())).execute().body().getName();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
