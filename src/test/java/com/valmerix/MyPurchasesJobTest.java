package com.valmerix;

import static com.valmerix.JobTests.settle;
import static com.valmerix.Screens.next;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.ui.activities.MyPurchasesActivityK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user opens "My purchases" from Home's drawer; the screen lists what the web
 * service holds for her (seed: Asha, Class 8 with its plan) and offers its plan: "Buy now" opens the plans screen on that plan alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPurchasesJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aSignedInUserSeesHerPurchasesFromTheDrawer() throws Exception {
        JobTests.signInAsha();
        // On a device the SDKs' start-up providers do this; Home asks for Firebase Messaging.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.myPurchasesText);
        MyPurchasesActivityK purchases = next(home, MyPurchasesActivityK.class);
        RecyclerView rows = purchases.getBinding().rvEnrolledCategory;
        assertTrue("the service's answer is listed", settle(() -> rows.getChildCount() > 0));
        Screens.print(purchases);
        String shown = "\n" + texts(rows);
        assertEquals(View.VISIBLE, purchases.getBinding().enrolledCategoryLayout.getVisibility());
        assertTrue(shown, shown.contains("\nClass 8\n"));
        assertFalse(shown, shown.contains("Olympiad"));

        // "Buy now" on her class opens the plans screen on that class's plan (seed: bundle 501).
        Screens.tap(rows.getChildAt(0).findViewById(ViewIds.tvViewPlans));
        Intent buy = Screens.started(purchases, PaymentBaseActivity.class);
        assertEquals(501, buy.getIntExtra("bundleId", 0));
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, buy).setup().get();
        assertTrue(texts(plans.getWindow().getDecorView()), settle(() -> texts(plans.getWindow().getDecorView()).contains("Class 8 Infinity")));
        assertFalse(texts(plans.getWindow().getDecorView()), texts(plans.getWindow().getDecorView()).contains("Class 8 Three Months"));
    }
}
