package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.fragment.LearnFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in user with a class starts the app; the splash opens Home, whose Learn tab lists
 * the courses that the user has joined in that class (seed: Asha, Class 8, courses 101 and 102);
 * another user of the class sees the courses he has not joined as its partner courses, and one opens;
 * its share icon and the drawer's Share app rows share the app; its menu button opens the drawer; Back offers to keep learning or quit; from its header she opens all the docs and all the videos of her courses, and one of each opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aSignedInUserSeesTheCoursesOfHerClassOnTheLearnTab() throws InterruptedException {
        // Signed in earlier, as LoginActivity.signIn2 and LoginSubmitTask keep it.
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        // Her class, as the class picker keeps it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        // She allowed notifications earlier.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = JobTests.launchHome().get();
        // Online, with no other home popup, Home asks her to rate the app; she taps Cancel.
        String rateMessage = home.getString(R.string.rate_on_playstore_msg);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(rateMessage, ((android.widget.TextView) rate.findViewById(android.R.id.message)).getText().toString());
        Screens.tap(rate.getButton(AlertDialog.BUTTON_NEGATIVE));
        ViewPager tabs = home.binding.homeContent.viewPager;
        StringBuilder learnTab = new StringBuilder();
        JobTests.settle(() -> learnTab.replace(0, learnTab.length(), "\n" + Screens.texts(tabs.getAdapter() == null ? null
                : ((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView())).toString().contains("\nForce and Pressure\n"));
        Screens.print(home);
        // Home opens on its Learn tab.
        assertEquals(home.getString(R.string.learn), tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
        assertTrue(((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()) instanceof LearnFragmentNew);
        assertTrue(learnTab.toString(), learnTab.toString().contains("\nForce and Pressure\n"));
        assertTrue(learnTab.toString(), learnTab.toString().contains("\nRational Numbers\n"));
        // A course of another class that she has not joined is not listed.
        assertFalse(learnTab.toString(), learnTab.toString().contains("Olympiad Physics Practice"));
        View chip = ((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView().findViewById(ViewIds.tvCourseCategory);
        Screens.tap(chip);
        assertTrue("her category chip is chosen", chip.isSelected());

        // The header's share icon shares the app.
        JobTests.dropStarted(home);
        Screens.tap(home.binding.homeScreenLayout.ivShare);
        sharesTheApp(home);

        // The menu button opens the drawer, whose Share app rows share the app, and whose study activity item opens
        // her study history; back closes it.
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        Screens.tap(home.binding.drawerContent.tvShareApp);
        sharesTheApp(home);
        Screens.tap(home.binding.navDrawer.tvShareApp);
        sharesTheApp(home);
        Screens.tap(home.binding.navigationMenu.shareAppText);   // its learn-and-earn sheet's Share app
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.llRefer));
        sharesTheApp(home);
        Screens.tap(home.binding.navigationMenu.studyActivityText);
        Screens.started(home, com.valmerix.activity.StudyActivity.class);
        home.onBackPressed();
        Screens.frames(home);

        // The header's title names her class and opens her courses, whose count of docs and videos viewed opens Docs &
        // Videos on its Videos tab.
        JobTests.dropStarted(home);
        assertTrue(home.binding.homeScreenLayout.tvTitle.getText().toString(), home.binding.homeScreenLayout.tvTitle.getText().toString().endsWith("Class 8"));
        Screens.tap(home.binding.homeScreenLayout.tvTitle);
        RecommendedCourseActivity courses = Screens.next(home, RecommendedCourseActivity.class);
        Screens.tap(courses.binding.llDocVideoViewed);
        RecommendedDocActivity docsAndVideos = Screens.next(courses, RecommendedDocActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, docsAndVideos.binding.viewPager.getCurrentItem());
        openFromTab(docsAndVideos, 1, "Force and Pressure", "Pressure explained", ContentDisplayActivity.class);
        Screens.tap(docsAndVideos.binding.tabs.getTabAt(0).view);
        openFromTab(docsAndVideos, 0, "Rational Numbers", "Rational numbers on a line", DocViewerActivity.class);
        // Signed out, a plan's View plans on its Recommended tab asks her to log in; she signs in again.
        new com.valmerix.util.UserCacheManager(app).clear();
        Screens.tap(docsAndVideos.binding.tabs.getTabAt(3).view);
        assertTrue("its plans show", JobTests.waitFor(() -> Screens.texts(((FragmentTabAdapter) docsAndVideos.binding.viewPager.getAdapter()).getItem(3).getView()).contains("Class 8 Infinity")));
        Screens.frames(docsAndVideos);
        JobTests.dropStarted(docsAndVideos);
        Screens.tap(((FragmentTabAdapter) docsAndVideos.binding.viewPager.getAdapter()).getItem(3).getView().findViewById(ViewIds.tvViewPlans));
        Screens.started(docsAndVideos, com.valmerix.activity.LoginActivity.class);
        JobTests.signIn("asha@example.com", "asha-pass");

        // Back on Home asks her to keep learning: Continue learning closes the sheet and Home stays; Quit closes Home.
        Thread.sleep(1100); // Home takes one Back a second.
        home.onBackPressed();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        Screens.tap(exit.findViewById(R.id.tvContinueLearn));
        assertFalse(exit.isShowing() || home.isFinishing());
        Thread.sleep(1100); // Home takes one Back a second.
        home.onBackPressed();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvQuit));
        assertTrue(home.isFinishing());

        // Her next start does not ask her to rate the app again.
        JobTests.launchHome();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> Screens.texts(d.getWindow().getDecorView()).contains(rateMessage)).count());

        // Ravi, who joined only Force and Pressure, finds Rational Numbers among his class's partner courses and opens it.
        JobTests.signIn("ravi@example.com", "ravi-pass");
        HomeActivity his = JobTests.launchHome().get();
        // His phone is online (a tap on a partner course checks it).
        android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        View learn = ((FragmentTabAdapter) his.binding.homeContent.viewPager.getAdapter()).getItem(0).getView();
        assertTrue(JobTests.settle(() -> Screens.findText(learn, "Rational Numbers") != null));
        JobTests.dropStarted(his);
        tap(Screens.findText(learn, "Rational Numbers"));
        assertEquals("102", Screens.started(his, com.valmerix.Course.CourseActivity.class).getStringExtra("courseId"));

        // His 8th visit offers the installed main app: Cancel only closes the sheet; on his 14th, Switch app, and then the
        // drawer's own Switch app, start the main app's launch intent (here the app's own: the package is the same).
        for (int visit : new int[] {8, 14}) {
            app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", visit - 1).commit();
            HomeActivity.homeDialogType = null;   // each visit starts the app's process anew
            HomeActivity home2 = JobTests.launchHome().get();
            android.app.Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d.getWindow().getDecorView().findViewById(R.id.tvSwitchApp) != null).reduce((a, b) -> b).get();
            String words = Screens.texts(sheet.getWindow().getDecorView());
            assertTrue(words, words.contains(home2.getString(R.string.valmerix_app_already_installed)) && words.contains(home2.getString(R.string.switch_to_valmerix_app)));
            JobTests.dropStarted(home2);
            Screens.tap(sheet.findViewById(visit == 8 ? R.id.tvCancel : R.id.tvSwitchApp));
            assertFalse(sheet.isShowing());
            if (visit == 8) {
                assertEquals(null, shadowOf(home2).getNextStartedActivity());
                continue;
            }
            assertEquals(Intent.ACTION_MAIN, Screens.started(home2, com.valmerix.activity.SplashActivity.class).getAction());
            Screens.tap(home2.binding.includedToolbar.ivMenu);
            Screens.frames(home2);
            Screens.tap(home2.binding.navDrawer.switchAppButton);
            assertEquals(Intent.ACTION_MAIN, Screens.started(home2, com.valmerix.activity.SplashActivity.class).getAction());
        }

        // A start with no profile kept on the phone: Home says something went wrong and offers Retry; it does not crash.
        new com.valmerix.util.UserCacheManager(app).clearUserData();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity.homeDialogType = null;
        String wrong = app.getString(R.string.something_went_wrong);
        long before = ShadowDialog.getShownDialogs().stream().filter(d -> Screens.texts(d.getWindow().getDecorView()).contains(wrong)).count();
        HomeActivity none = org.robolectric.Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().stream().filter(d -> Screens.texts(d.getWindow().getDecorView()).contains(wrong)).count());
        assertFalse(none.isFinishing());
    }

    /** Home opened a share chooser with the app's invite. */
    private static void sharesTheApp(HomeActivity home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.invite_friends_to_download)));
    }

    /** On a tab of Docs & Videos, taps a course of her class, then an item that its list shows. */
    private static void openFromTab(RecommendedDocActivity screen, int tab, String course, String item, Class<?> viewer) throws InterruptedException {
        View page = ((FragmentTabAdapter) screen.binding.viewPager.getAdapter()).getItem(tab).getView();
        boolean listed = JobTests.waitFor(() -> Screens.texts(page).contains(course + "\n"));
        assertTrue(Screens.texts(page), listed);
        Screens.print(screen);
        Screens.frames(screen);
        tap(Screens.findText(page, course));
        HeaderSingleViewActivity list = Screens.next(screen, HeaderSingleViewActivity.class);
        assertTrue(item, JobTests.waitFor(() -> Screens.texts(list.binding.listView).contains(item + "\n")));
        Screens.print(list);
        // A video's row (a link, no icon) shows the play overlay; a document's does not.
        assertEquals(item, viewer == ContentDisplayActivity.class, list.binding.listView.findViewById(ViewIds.rlVidIcon).getVisibility() == View.VISIBLE);
        tap(Screens.findText(list.binding.listView, item));
        Screens.started(list, viewer);
    }

    /** A user's tap on a shown text: the row around it that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }
}
