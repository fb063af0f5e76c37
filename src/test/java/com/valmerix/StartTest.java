package com.valmerix;

import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;

import com.valmerix.activity.SliderActivity;
import com.valmerix.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts as the launcher starts it, under its own application class, against the
 * web-service stand-in. It is also the README's start command: it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobTests.WithService {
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
        Intent next = started(splash, SliderActivity.class);
        assertTrue(splash.isFinishing());

        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.print(slider);

        // A quote index stored before an update shortened the quotes starts them again.
        PreferenceManager.getDefaultSharedPreferences(splash).edit().putInt("splash_quote_index", quotes.length + 2).commit();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(quotes[0], again.binding.subtitleText.getText().toString());
    }
}
