package com.valmerix;

import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.next;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.BadgesActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.LevelActivity;
import com.valmerix.activity.StreakDetailActivityNew;
import com.valmerix.activity.StudyActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Levels, badges, streak, study history: a signed-in user who has opened a lesson ten
 * times and studied six minutes today taps her level on Home's Profile tab and sees her level and
 * her ten-documents badge, then all her badges and her docs badge's sheet; she taps her learning minutes and sees today's
 * streak, taps her day streak for its sheet, taps today in the streak strip and sees the lesson in her study history; under Docs/Videos, Saved, she
 * taps the lesson she saved and it opens; the row's dots offer Remove, which takes it off her saved list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void herLevelBadgesStreakAndStudyHistory() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // What the server knows of her day: a lesson opened ten times, six minutes of study.
        for (int i = 0; i < 10; i++) {
            post("Content_Details", "token", asha.getToken(), "contentId", "1001");
        }
        post("Content_SaveTimeSpent", "token", asha.getToken(), "ContentId", "1001", "milliSeconds", "360000");
        post("AddToUsersSavedList", "token", asha.getToken(), "ContentId", "1001", "Type", "1");

        HomeActivity home = JobTests.launchHome().get();
        ProfileFragment profile = homeTab(home, 2);
        JobTests.waitFor(() -> "Asha Verma".contentEquals(profile.userNameText.getText()));
        assertTrue("her analysis shows her streak", JobTests.waitFor(() -> "1 Days".contentEquals(((com.valmerix.fragment.AnalysisFragment) ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(0)).binding.infoText12.getText())));
        assertTrue("her profile shows her six minutes", JobTests.waitFor(() -> "6m".contentEquals(profile.binding.tvLearningTime.getText())));
        JobTests.dropStarted(home);

        // Her level, and the badge for ten documents.
        Screens.tap(profile.binding.llLevel);
        LevelActivity level = next(home, LevelActivity.class);
        assertTrue("the level screen shows her level", JobTests.waitFor(() -> "Level\n1".contentEquals(level.binding.tvTotalLevel.getText())));
        assertTrue("and her ten-documents badge", JobTests.waitFor(() -> level.binding.badgeLayout.llDocBadge.getVisibility() == View.VISIBLE
                && "10".contentEquals(level.binding.badgeLayout.tvDocBadgeCount.getText())));
        // Her own level screen offers her the joining bonus (another's would name it for them).
        assertEquals(level.getString(StringResources.joining), level.binding.tvInfinityBonus.getText().toString());
        assertEquals(level.getString(StringResources.for1) + " 6 " + level.getString(StringResources.learn_min), level.binding.tvLearningMinutesText.getText().toString());
        Screens.print(level);
        Screens.tap(level.binding.latstAchievments.tvStartLearning);
        BadgesActivity badges = next(level, BadgesActivity.class);
        Screens.print(badges);
        assertEquals(View.VISIBLE, badges.binding.lrDocadge.getVisibility());
        assertEquals("10", badges.binding.tvDocCount1.getText().toString());
        assertEquals(View.GONE, badges.binding.lrTestsbadge.getVisibility());
        // Her docs badge's sheet gives its title and her congratulations each a line of its own.
        Screens.tap(badges.binding.lrDocadge);
        Dialog badgeSheet = ShadowDialog.getLatestDialog();
        Screens.frames(badges);
        Rect title = new Rect(), congrats = new Rect();
        assertTrue("the badge's title and congratulations lie apart", badgeSheet.findViewById(ViewIds.tvBadgesAttempted).getGlobalVisibleRect(title)
                && badgeSheet.findViewById(ViewIds.tvCongratulation).getGlobalVisibleRect(congrats) && !Rect.intersects(title, congrats));
        badgeSheet.dismiss();

        // Her streak: six of today's ten minutes. She has also submitted a test today.
        JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}");
        Screens.tap(profile.binding.llLearningMinutes);
        StreakDetailActivityNew streak = next(home, StreakDetailActivityNew.class);
        assertTrue("the streak shows today's minutes", JobTests.waitFor(() -> streak.binding.todayMinutesText.getText().toString().startsWith("6/10 min")));
        Screens.print(streak);
        // Her day streak, tapped, opens its sheet under the same words.
        Screens.tap(streak.binding.layoutStreak.tvDay);
        Dialog daySheet = ShadowDialog.getLatestDialog();
        assertTrue("the day streak's sheet shows", daySheet.isShowing());
        assertEquals(streak.getString(StringResources.day_streak), ((TextView) daySheet.findViewById(ViewIds.tvDialogTitle)).getText().toString());
        daySheet.dismiss();

        // Today, first in the streak strip, opens her study history, which lists the lesson.
        RecyclerView strip = streak.binding.streakRecycler;
        Screens.tap(strip.findViewHolderForAdapterPosition(0).itemView);
        StudyActivity study = next(streak, StudyActivity.class);
        assertTrue("her study history lists the lesson", JobTests.waitFor(() -> texts(study.binding.listLayout).contains("What is a force?")));
        // The lesson's row reads its two pages once; the test she submitted has its own row, which opens the test.
        assertTrue(texts(study.binding.listLayout), texts(study.binding.listLayout).contains("Doc\n2 pages\n"));
        assertTrue(texts(study.binding.listLayout), texts(study.binding.listLayout).contains("Force and Pressure: quick test\n3 Ques\n10 min\n"));
        View testRow = Screens.findText(study.binding.listLayout, "Force and Pressure: quick test");
        while (!testRow.hasOnClickListeners()) {
            testRow = (View) testRow.getParent();
        }
        JobTests.dropStarted(study);
        Screens.tap(testRow);
        assertEquals("201", Screens.started(study, com.valmerix.activity.TestInstructionsActivity.class).getStringExtra("quizId"));
        // Today's row shows the day above the lesson, not on it.
        Rect day = new Rect(), lesson = new Rect();
        assertTrue("today and the lesson lie apart", Screens.findText(study.binding.listLayout, "Today").getGlobalVisibleRect(day)
                && Screens.findText(study.binding.listLayout, "What is a force?").getGlobalVisibleRect(lesson) && !Rect.intersects(day, lesson));
        Screens.print(study);
        // Reading the lesson keeps her reading time in the streak table, under today; she last read
        // a quarter of an hour two weeks ago, so her streak starts again at 1.
        Date away = new Date(System.currentTimeMillis() - 14 * 86_400_000L);
        home.getSharedPreferences("pref_streak_cache", android.content.Context.MODE_PRIVATE).edit()
                .putString("streak_date", AppConstants.DATE_FORMAT_UNDERSCORE.format(away)).putLong("streak_duration", 900).commit();
        com.valmerix.Course.CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        Screens.tapItem(course, "What is a force?");
        org.robolectric.Robolectric.buildActivity(DocViewerActivity.class, Screens.started(course, DocViewerActivity.class)).setup().pause().stop();
        try (Cursor today = home.getContentResolver().query(Uri.withAppendedPath(StreakContract.DailyStreaks.CONTENT_URI,
                AppConstants.DATE_FORMAT_UNDERSCORE.format(new Date())), null, null, null, null)) {
            assertTrue("today's reading is in the streak table", today.moveToFirst());
            assertEquals(1, today.getInt(today.getColumnIndexOrThrow(StreakContract.DailyStreaks.STREAK_COUNT)));
        }
        try (Cursor then = home.getContentResolver().query(Uri.withAppendedPath(StreakContract.DailyStreaks.CONTENT_URI,
                AppConstants.DATE_FORMAT_UNDERSCORE.format(away)), null, null, null, null)) {
            java.util.Calendar awayDay = java.util.Calendar.getInstance();
            awayDay.setTime(away);
            assertTrue("so is the day she read before", then.moveToFirst());
            assertEquals(awayDay.get(java.util.Calendar.DAY_OF_YEAR), then.getInt(then.getColumnIndexOrThrow("_id")));
        }

        // Her Docs/Videos page lists the lesson she read; under Rated it says, uncovered, that she has rated none.
        Screens.tap(profile.binding.tabs.getTabAt(3).view);
        Screens.frames(home);
        View docs = ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(3).getView();
        assertTrue("her Docs/Videos page lists the lesson", JobTests.waitFor(() -> Screens.findText(docs, "What is a force?") != null));
        Screens.tap(Screens.findText(docs, "Rated"));
        assertTrue("it says she has rated none", JobTests.waitFor(() -> Screens.findText(docs, "No rated doc or video yet") != null));
        Screens.frames(home);
        assertEquals("nothing lies over it", "", ProfileJobTest.over(docs, Screens.findText(docs, "No rated doc or video yet")));
        // Under Saved, the lesson she saved, the loading block and the Rated list gone; she opens it.
        Screens.tap(Screens.findText(docs, "Saved"));
        com.valmerix.databinding.DocVideoBinding saved = ((com.valmerix.fragment.DocVideoFragment) ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(3)).binding;
        assertTrue("Saved lists her lesson", JobTests.waitFor(() -> texts(saved.recyclerView).contains("What is a force?")));
        assertTrue("nothing else shows", !saved.lrShimmer.isShown() && !saved.mRecyclerView.isShown());
        View savedLesson = Screens.findText(saved.recyclerView, "What is a force?");
        while (!savedLesson.hasOnClickListeners()) {
            savedLesson = (View) savedLesson.getParent();
        }
        JobTests.dropStarted(home);
        Screens.tap(savedLesson);
        DocViewerActivity opened = next(home, DocViewerActivity.class);
        assertEquals("the lesson she saved opens", 1001, opened.getIntent().getLongExtra("conId", 0));
        assertTrue("with its title", JobTests.waitFor(() -> "What is a force?".contentEquals(opened.header.tvTitle.getText())));

        // Back on Saved, the row's three dots open its menu, and Remove takes the lesson off her saved list.
        Screens.tap(((com.valmerix.adapter.SavedDocVidListAdapter.DocViewHolder) saved.recyclerView.findContainingViewHolder(savedLesson)).menuButton);
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        assertTrue("the menu offers Remove", JobTests.showsSoon(() -> Screens.findText(windows.get(windows.size() - 1), "Remove") != null));
        View remove = Screens.findText(windows.get(windows.size() - 1), "Remove");
        while (!(remove.getParent() instanceof android.widget.AdapterView)) {
            remove = (View) remove.getParent();
        }
        Screens.tap(remove);
        assertTrue("the row goes", JobTests.waitFor(() -> !texts(saved.recyclerView).contains("What is a force?")));
        assertFalse("the lesson is no longer saved", post("GetUsersSavedList", "token", asha.getToken()).contains("What is a force?"));
    }

    private static String post(String api, String... pairs) throws java.io.IOException {
        FormBody.Builder form = new FormBody.Builder().add("apiKey", "YOUR_API_KEY");
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + api).post(form.build()).build()).execute()) {
            return answer.body().string();
        }
    }
}
