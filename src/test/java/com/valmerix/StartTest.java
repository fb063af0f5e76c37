package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valmerix.activity.SliderActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * Job 1: the app starts as the launcher starts it, under its own application class, against the
 * web-service stand-in. It is also the README's start command: it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static ServiceStub service;

    @BeforeClass
    public static void startService() throws IOException {
        service = ServiceStub.start(0);
        System.setProperty("valmerix.baseUrl", service.baseUrl());
        System.setProperty("valmerix.webBaseUrl", service.webBaseUrl());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Test
    public void aNewUserGoesFromTheSplashToTheOnboardingSlides() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        String[] quotes = splash.getResources().getStringArray(R.array.splash_quotes);
        assertEquals(quotes[0], splash.binding.subtitleText.getText().toString());
        Screens.print(splash);

        // The GIF's end (or its failure) moves on; Robolectric plays no animation.
        splash.proceedToNextScreen();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.print(slider);
    }
}
