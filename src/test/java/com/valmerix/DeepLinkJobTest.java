package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.valmerix.Course.CourseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmerix.activity.DownloadApkActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Deep links and the update check: a signed-in user opens a course link
 * (https://web.example/courses/101) and the splash, which the manifest routes such links to, opens
 * Home and on top of it that course's screen; on the way it asks the service once for a newer app
 * version and keeps the time of that check. The service has a newer, forced release: Home offers it
 * in a prompt that can't be dismissed, whose button opens the release's download. A link that no
 * screen takes is left to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest extends JobTests.WithService {
    static final String APK = "https://web.example/download/valmerix-4.6.0.apk";

    @BeforeClass
    public static void startService() throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/com/valmerix/stubserver/seed-data.json"))).getAsJsonObject();
        JsonObject release = seed.getAsJsonObject("appRelease");
        release.addProperty("version", 460);
        release.addProperty("isForceUpdate", true);
        release.addProperty("playStoreVersionUrl", "https://web.example/app");
        release.addProperty("downloadUrl", APK);
        Path file = Files.writeString(Files.createTempFile("seed", ".json"), seed.toString());
        System.setProperty("valmerix.stubData", file.toString());
        service = JobTests.startService();
    }

    @Test
    public void aCourseLinkOpensTheCourseOverHomeAndTheUpdateCheckRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // Granted at install on a device (a normal permission); the splash checks it before the update check.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(0L, prefs.getLong("update_app_check_hit", 0L));

        // The link resolves to the splash, as a tap on it in a browser or a message would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/courses/101"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertNull("a link that no screen takes is not claimed", app.getPackageManager().resolveActivity(new Intent(link)
                .setData(Uri.parse("https://web.example/tests/201")), 0));
        link.setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        splash.proceedToNextScreen();

        // Home, and on top of it the course of the link.
        List<Intent> started = new ArrayList<>();
        assertTrue(JobTests.waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.size() >= 2;
        }));
        Intent course = null;
        Intent home = null;
        for (Intent next : started) {
            home = HomeActivity.class.getName().equals(next.getComponent().getClassName()) ? next : home;
            course = CourseActivity.class.getName().equals(next.getComponent().getClassName()) ? next : course;
        }
        assertTrue(home != null);
        assertEquals("101", course.getStringExtra("courseId"));
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class, course).setup().get();
        assertTrue(JobTests.waitFor(() -> Screens.find(screen.getWindow().getDecorView(), "What is a force?") != null));

        // The first start asked the service for a newer version and kept the time; Home offers it.
        assertTrue(JobTests.waitFor(() -> prefs.getLong("update_app_check_hit", 0L) > 0L));
        assertTrue(prefs.getBoolean("update_found", false));
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(StringResources.update_msg), ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertFalse("a forced update can't be dismissed", shadowOf(prompt).isCancelable());
        Screens.tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(APK, Screens.started(homeScreen, DownloadApkActivity.class).getStringExtra("url"));
        // A download that fails (the stand-in has no such file) installs nothing.
        DownloadApkActivity apk = Robolectric.buildActivity(DownloadApkActivity.class, new Intent().putExtra("url", service.webBaseUrl() + "download/none.apk")).setup().get();
        JobTests.dropStarted(apk);
        apk.onRequestPermissionsResult(17, DownloadApkActivity.storagePermissions, new int[]{0, 0});
        assertTrue(JobTests.waitFor(() -> apk.downloadTask.getStatus() == android.os.AsyncTask.Status.FINISHED));
        assertNull("a failed download is not installed", shadowOf(apk).getNextStartedActivity());
        // A start within a day does not ask again, one a day later does.
        long hourAgo = System.currentTimeMillis() - 3_600_000L;
        prefs.edit().putLong("update_app_check_hit", hourAgo).commit();
        Robolectric.buildActivity(SplashActivity.class, link).setup().get().proceedToNextScreen();
        assertEquals(hourAgo, prefs.getLong("update_app_check_hit", 0L));
        long dayAgo = System.currentTimeMillis() - 90_000_000L;
        prefs.edit().putLong("update_app_check_hit", dayAgo).commit();
        Robolectric.buildActivity(SplashActivity.class, link).setup().get().proceedToNextScreen();
        assertTrue(JobTests.waitFor(() -> prefs.getLong("update_app_check_hit", 0L) > hourAgo));
    }
}
