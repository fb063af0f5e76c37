package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.ui.activities.EditProfileActivityKot;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 19: a signed-in user taps Home's Profile tab, which shows her name, city and about line as
 * the server holds them; she taps "edit profile", changes her name and saves; the server stores the
 * new name and the profile shows it when she comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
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
    public void aUserSeesHerProfileAndRenamesHerself() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.proceedToNextScreen();
        JobTests.waitFor(() -> true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        com.facebook.FacebookSdk.sdkInitialize(app);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();

        // She taps the Profile tab.
        home.binding.homeContent.tabLayout.getTabAt(2).view.performClick();
        ViewPager tabs = home.binding.homeContent.viewPager;
        ProfileFragment profile = (ProfileFragment) ((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        assertTrue("the profile shows her name", JobTests.waitFor(() -> "Asha Verma".contentEquals(profile.userNameText.getText())));
        Screens.print(home);
        assertEquals("Pune", profile.instituteText.getText().toString());
        assertEquals("Class 8 student", profile.aboutText.getText().toString());

        // Edit profile: a new name, saved.
        profile.binding.tvEditProfile.performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditProfileActivityKot.class.getName(), edit.getComponent().getClassName());
        homeController.pause().stop();
        ActivityController<EditProfileActivityKot> editController = Robolectric.buildActivity(EditProfileActivityKot.class, edit).setup();
        EditProfileActivityKot editor = editController.get();
        assertEquals("Asha Verma", editor.getBinding().nameEditText.getText().toString());
        editor.getBinding().nameEditText.setText("Asha Menon");
        editor.getBinding().updateButton.performClick();
        assertTrue("the server stores the new name", JobTests.waitFor(() -> "Asha Menon".equals(serverName(asha))));
        Screens.print(editor);
        editController.pause().stop().destroy();

        // Back on the profile, it shows the new name.
        homeController.restart().resume();
        assertTrue("the profile shows the new name", JobTests.waitFor(() -> "Asha Menon".contentEquals(profile.userNameText.getText())));
    }

    private static String serverName(UserProfile2 user) {
        try {
            return RestClient.getNewApiInterface().getUserInfo(JobTests.form("token", user.getToken())).execute().body().getName();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
