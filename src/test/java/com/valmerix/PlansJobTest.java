package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 21: a signed-in free user opens the plans screen (as CommonUtil.openSubscriptionPage opens
 * it), sees the plans that the service offers her class (seed: "Class 8 Infinity" at 999 and
 * "Class 8 Three Months" at 399), chooses one, and Pay takes that plan and its price to the
 * payment options. A coupon typed into the dialog that the coupon row opens (seed: WELCOME10, 10%
 * off) lowers the prices shown; so does an invite code that the plans screen opens with.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aFreeUserSeesThePlansChoosesOneAndPayTakesItToCheckout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(JobTests.signInAsha().isPaidUser());
        // Home keeps the class name of the signed-in user (HomeActivity.buildCategoryTitle).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catName", "Class 8").apply();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtil.Companion.openSubscriptionPage(home, "Home");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), open.getComponent().getClassName());
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, open).setup().get();

        assertTrue(JobTests.waitFor(() -> shown(plans).contains("Class 8 Three Months")));
        Screens.print(plans);
        String list = shown(plans);
        assertTrue(list, list.contains("Class 8 Infinity"));
        assertTrue(list, list.contains("999"));
        assertTrue(list, list.contains("399"));

        // She chooses the three-month plan (the second row) and taps Pay.
        RecyclerView rows = plans.findViewById(ViewIds.rvPlans);
        Screens.tap(rows.getChildAt(1).findViewById(ViewIds.llPlan));
        JobTests.waitFor(() -> false == plans.isFinishing() && shown(plans).contains("For 3 months plan"));
        Screens.print(plans);
        assertTrue(shown(plans), shown(plans).contains("For 3 months plan"));
        // No coupon yet: no coupon block or savings; the plan's courses are counted.
        assertTrue(shown(plans), JobTests.waitFor(() -> shown(plans).contains("Includes 2+ Courses for  3 months\n") && !shown(plans).contains("Includes 0+")));
        assertFalse(shown(plans), shown(plans).contains("Flash Sale Price") || shown(plans).contains("savings"));
        Screens.tap(plans.findViewById(ViewIds.clPay));
        Intent[] next = new Intent[1];
        assertTrue(JobTests.waitFor(() -> (next[0] = shadowOf(plans).getNextStartedActivity()) != null
                && PaymentOptionActivity.class.getName().equals(next[0].getComponent().getClassName())));
        assertEquals(399.0, next[0].getDoubleExtra("finalAmount", 0), 0.001);
        assertEquals(3, next[0].getIntExtra("purchaseType", 0));

        // The coupon row opens the coupon dialog; she types a code and applies it: the prices drop by 10%.
        Screens.tap(plans.findViewById(ViewIds.llApplyReferral));
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(JobTests.waitFor(() -> coupon.findViewById(ViewIds.rvCoupons).isShown()));
        ((EditText) coupon.findViewById(ViewIds.etCoupon)).setText("WELCOME10");
        Screens.tap(coupon.findViewById(ViewIds.tvApplyCoupon));
        assertTrue(shown(plans), JobTests.waitFor(() -> shown(plans).contains("\u20b9359.1\n")));
        assertTrue(shown(plans), shown(plans).contains("- \u20b940\n"));

        // Opened with an invite code (as Home's coupon sheet opens it), the plans show their prices less 10%.
        Intent invite = new Intent(open).putExtra("inviteCode", "WELCOME10");
        PaymentBaseActivity invited = Robolectric.buildActivity(PaymentBaseActivity.class, invite).setup().get();
        assertTrue(shown(invited), JobTests.waitFor(() -> shown(invited).contains("\u20b9899.1\n")));
    }

    /** The texts that the screen shows, one a line. */
    private static String shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }
}
