package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.valmerix.activity.HomeActivity;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.ui.activities.MyPurchasesActivityK;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 23: a signed-in user opens "My purchases" from Home's drawer; the screen lists what the web
 * service holds for her (seed: Asha, Class 8 with its plan) and offers its plan.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPurchasesJobTest {
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void aSignedInUserSeesHerPurchasesFromTheDrawer() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        // On a device the SDKs' start-up providers do this; Home asks for Firebase Messaging.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TextView) home.binding.navigationMenu.myPurchasesText).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPurchasesActivityK.class.getName(), open.getComponent().getClassName());

        MyPurchasesActivityK purchases = Robolectric.buildActivity(MyPurchasesActivityK.class, open).setup().get();
        RecyclerView rows = purchases.getBinding().rvEnrolledCategory;
        assertTrue("the service's answer is listed", settle(() -> rows.getChildCount() > 0));
        Screens.print(purchases);
        StringBuilder shown = new StringBuilder();
        collect(rows, shown);
        assertEquals(View.VISIBLE, purchases.getBinding().enrolledCategoryLayout.getVisibility());
        assertTrue(shown.toString(), shown.toString().contains("\nClass 8\n"));
        assertFalse(shown.toString(), shown.toString().contains("Olympiad"));
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('\n').append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Drives the main looper's clock (layout passes, posted work) until the condition holds, for up to 10 s. */
    private static boolean settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
