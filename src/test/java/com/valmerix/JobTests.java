package com.valmerix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** What the job tests share: the stand-in server, a signed-in seed user, forms, waiting. */
final class JobTests {
    private JobTests() {
    }

    /** Starts the web-service stand-in and points the app at it, before its client is first built. */
    static ServiceStub startService() throws IOException {
        ServiceStub service = ServiceStub.start(0);
        System.setProperty("valmerix.baseUrl", service.baseUrl());
        System.setProperty("valmerix.webBaseUrl", service.webBaseUrl());
        return service;
    }

    /** Signs a seed user in by e-mail and password and keeps the sign-in as the app keeps it. */
    static UserProfile2 signIn(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 user = RestClient.getApiInterfaceWithRxJava()
                .signIn(form("userName", email, "Password", password)).blockingFirst();
        new UserCacheManager(app).saveUser(user);
        CommonUtil.Companion.storeToken(app, user.getToken());
        return user;
    }

    /** A user as the service signs them in on their own device: nothing is kept in this app. */
    static UserProfile2 signInElsewhere(String email, String password) {
        return RestClient.getApiInterfaceWithRxJava().signIn(form("userName", email, "Password", password)).blockingFirst();
    }

    /** A user's attempt at test 201 of course 101, sent as the player sends it: started, then ended with these answers. */
    static ApiResponse submitTest(String token, String answers) throws IOException {
        String guid = RestClient.getNewApiInterface().startQuiz(form("token", token, "quizId", "201", "CourseID", "101"))
                .execute().body().getQuizGuid();
        return RestClient.getNewApiInterface().endQuiz(form("token", token, "quizGuid", guid, "QuizId", "201", "timeTaken", "90", "answers", answers)).execute().body();
    }

    /** A form as the app posts it: the API key and the given name/value pairs. */
    static HashMap<String, String> form(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("apiKey", "YOUR_API_KEY");
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Idles the main looper until the condition holds, for at most 10 s of background work. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Idles the main looper and draws the frames due (10 ms a round) until the condition holds, as waitFor. */
    static boolean showsSoon(BooleanSupplier condition) throws InterruptedException {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    /** Drives the main looper's clock (layout passes, posted work) until the condition holds, for up to 10 s. */
    static boolean settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs the main looper (and its delayed posts) until the screen is started, for up to 10 s. */
    static Intent awaitStart(Class<?> screen) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.yield();
        }
        throw new AssertionError(screen.getSimpleName() + " did not open within 10 s");
    }

    /** Signs Asha (seed: Class 8, no plan) in; then does what the Facebook SDK's init provider does at start on a device. */
    static UserProfile2 signInAsha() {
        UserProfile2 user = signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        return user;
    }

    /** The course screen, as the Learn tab opens it with AppNavigator.openCourse(activity, courseId, image, title, ..). */
    static CourseActivity openCourse(String courseId, String title) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("courseId", courseId).putExtra("IMAGE", "").putExtra("TITLE", title);
        return Robolectric.buildActivity(CourseActivity.class, open).setup().get();
    }

    /** The app started from its launcher for a signed-in user: the splash screen moves on to Home. */
    static ActivityController<HomeActivity> launchHome() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        splash.proceedToNextScreen();
        waitFor(() -> true);
        Intent next = Screens.started(splash, HomeActivity.class);
        FacebookSdk.sdkInitialize(app);
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /** A course's tests list as she reaches it: Home's drawer, My Unattempted Tests, the course's card on its Tests tab. */
    static HeaderSingleViewActivity courseTests(String course) throws InterruptedException {
        // Her class, as the class picker keeps it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        HomeActivity home = launchHome().get();
        dropStarted(home);
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.unattemptedTestsText);
        RecommendedDocActivity docs = Screens.next(home, RecommendedDocActivity.class);
        assertTrue("the Tests tab shows her course", settle(() -> docs.testFragment != null && docs.testFragment.binding != null
                && Screens.findText(docs.testFragment.binding.coursesRecyclerView, course) != null));
        Screens.tap(docs.testFragment.binding.coursesRecyclerView.findContainingItemView(Screens.findText(docs.testFragment.binding.coursesRecyclerView, course)));
        return Screens.next(docs, HeaderSingleViewActivity.class);
    }

    /** The app started from its launcher for a new user: the splash screen moves on to the onboarding slides. */
    static SliderActivity launchSlides() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().get().proceedToNextScreen();
        return Robolectric.buildActivity(SliderActivity.class, awaitStart(SliderActivity.class)).setup().get();
    }

    /** The plans screen as CommonUtil.openSubscriptionPage opens it, with the Infinity plan chosen. */
    static PaymentBaseActivity infinityPlanChosen() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtil.Companion.openSubscriptionPage(home, "Home");
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = plans.findViewById(ViewIds.rvPlans);
        assertTrue(JobTests.waitFor(() -> rows.getChildCount() == 2));
        Screens.tap(rows.getChildAt(0).findViewById(ViewIds.llPlan));
        return plans;
    }

    /** Drops the screens that an activity has started so far (Home asks for the notification permission at start). */
    static void dropStarted(Activity activity) {
        while (shadowOf(activity).peekNextStartedActivity() != null) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    /** A job test class: the web-service stand-in runs for its tests ({@code service}). */
    public abstract static class WithService {
        static ServiceStub service;

        @BeforeClass
        public static void startService() throws Exception {
            service = JobTests.startService();
        }

        @AfterClass
        public static void stopService() {
            service.stop();
        }

        /** What a device's process start does and Robolectric does not: runs the start-up providers (the manifest's for WorkManager and the process lifecycle, and the Facebook SDK's). */
        @Before
        public void startUpProviders() {
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
            Robolectric.setupContentProvider(InitializationProvider.class, "com.valmerix.androidx-startup");
        }
    }

    /** The same, with Retrofit handing its callbacks to the main looper, as on a device: only on Dalvik does it. */
    public abstract static class WithServiceOnDalvik extends WithService {
        @BeforeClass
        public static void startService() throws Exception {
            System.setProperty("java.vm.name", "Dalvik");
            service = JobTests.startService();
        }
    }
}
