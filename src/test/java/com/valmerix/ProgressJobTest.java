package com.valmerix;

import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.activity.BadgesActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.LevelActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.activity.StreakDetailActivityNew;
import com.valmerix.activity.StudyActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Job 19 (levels, badges, streak, study history): a signed-in user who has opened a lesson ten
 * times and studied six minutes today taps her level on Home's Profile tab and sees her level and
 * her ten-documents badge, then all her badges; she taps her learning minutes and sees today's
 * streak, taps today in the streak strip and sees the lesson in her study history.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressJobTest {
    private static ServiceStub service;

    @BeforeClass
    public static void startService() throws Exception {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Test
    public void herLevelBadgesStreakAndStudyHistory() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // What the server knows of her day: a lesson opened ten times, six minutes of study.
        for (int i = 0; i < 10; i++) {
            post("Content_Details", "token", asha.getToken(), "contentId", "1001");
        }
        post("Content_SaveTimeSpent", "token", asha.getToken(), "ContentId", "1001", "milliSeconds", "360000");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.proceedToNextScreen();
        JobTests.waitFor(() -> true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        com.facebook.FacebookSdk.sdkInitialize(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.binding.homeContent.tabLayout.getTabAt(2).view.performClick();
        ViewPager tabs = home.binding.homeContent.viewPager;
        ProfileFragment profile = (ProfileFragment) ((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        JobTests.waitFor(() -> "Asha Verma".contentEquals(profile.userNameText.getText()));
        assertTrue("her analysis shows her streak", JobTests.waitFor(() -> "1 Days".contentEquals(((com.valmerix.fragment.AnalysisFragment) ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(0)).binding.infoText12.getText())));
        while (shadowOf(home).peekNextStartedActivity() != null) {
            shadowOf(home).getNextStartedActivity();
        }

        // Her level, and the badge for ten documents.
        profile.binding.llLevel.performClick();
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, started(home, LevelActivity.class)).setup().get();
        assertTrue("the level screen shows her level", JobTests.waitFor(() -> "Level\n1".contentEquals(level.binding.tvTotalLevel.getText())));
        assertTrue("and her ten-documents badge", JobTests.waitFor(() -> level.binding.badgeLayout.llDocBadge.getVisibility() == View.VISIBLE));
        assertEquals("10", level.binding.badgeLayout.tvDocBadgeCount.getText().toString());
        // Her own level screen offers her the joining bonus (another's would name it for them).
        assertEquals(level.getString(StringResources.joining), level.binding.tvInfinityBonus.getText().toString());
        Screens.print(level);
        level.binding.latstAchievments.tvStartLearning.performClick();
        BadgesActivity badges = Robolectric.buildActivity(BadgesActivity.class, started(level, BadgesActivity.class)).setup().get();
        Screens.print(badges);
        assertEquals(View.VISIBLE, badges.binding.lrDocadge.getVisibility());
        assertEquals("10", badges.binding.tvDocCount1.getText().toString());
        assertEquals(View.GONE, badges.binding.lrTestsbadge.getVisibility());

        // Her streak: six of today's ten minutes.
        profile.binding.llLearningMinutes.performClick();
        StreakDetailActivityNew streak = Robolectric.buildActivity(StreakDetailActivityNew.class, started(home, StreakDetailActivityNew.class)).setup().get();
        assertTrue("the streak shows today's minutes", JobTests.waitFor(() -> streak.binding.todayMinutesText.getText().toString().startsWith("6/10 min")));
        Screens.print(streak);

        // Today, first in the streak strip, opens her study history, which lists the lesson.
        RecyclerView strip = streak.binding.streakRecycler;
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, started(streak, StudyActivity.class)).setup().get();
        assertTrue("her study history lists the lesson", JobTests.waitFor(() -> texts(study.binding.listLayout).contains("What is a force?")));
        Screens.print(study);
    }

    /** The activity that the screen started last, which must be of the given class. */
    private static Intent started(android.app.Activity screen, Class<?> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void post(String api, String... pairs) throws java.io.IOException {
        FormBody.Builder form = new FormBody.Builder().add("apiKey", "YOUR_API_KEY");
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + api).post(form.build()).build()).execute().close();
    }
}
