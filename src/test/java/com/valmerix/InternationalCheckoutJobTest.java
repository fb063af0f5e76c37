package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * For a user outside India: signed in with country code 1, she takes the Infinity plan
 * and the payment options price it in US dollars by the seed's rate (999 rupees: $11.99), with
 * PayPal; Currency lists the seed's currencies, choosing pounds reprices it (9.49), and PayPal goes
 * on to the card screen as for everyone. A coupon takes its discount to the cent (WELCOME10: $10.79, $4.31).
 */
@RunWith(RobolectricTestRunner.class)
public class InternationalCheckoutJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void anInternationalUserPaysInTheCurrencySheChooses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A new number signed in by OTP with country code 1, in Class 8.
        String phone = "2025550143";
        String key = RestClient.getApiInterfaceWithRxJava().generateOTPForLogin(JobTests.form("phoneNumber", phone, "countryCode", "1")).blockingFirst().getMessage();
        UserProfile2 user = RestClient.getApiInterfaceWithRxJava().loginWithPhone(JobTests.form("phoneNumber", phone, "otp", service.lastOtp(phone), "securityKey", key, "c_code", "1")).blockingFirst();
        new UserCacheManager(app).saveUser(user);
        CommonUtil.Companion.storeToken(app, user.getToken());
        RestClient.getNewApiInterface().enrollCategoryCourses(JobTests.form("token", user.getToken(), "catId", "8")).execute();
        // Her class, as the class picker keeps it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "8").putString("catName", "Class 8").apply();

        PaymentBaseActivity plans = JobTests.infinityPlanChosen();
        Screens.tap(plans.findViewById(ViewIds.clPay));
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(pay.binding.llInternational.getRoot()), JobTests.waitFor(() -> pay.binding.llInternational.tvTotal.getText().toString().equals("$11.99")));
        assertFalse(pay.isFinishing());
        assertEquals(View.VISIBLE, pay.binding.llInternational.cvPaypal.getVisibility());

        // Currency: the seed's currencies at that price; she chooses pounds.
        Screens.tap(pay.binding.llInternational.tvCurrency);
        View sheet = pay.bottomSheetDialog.getWindow().getDecorView();
        assertTrue(Screens.texts(sheet), JobTests.waitFor(() -> Screens.texts(sheet).replace("\n\n", "\n").contains(" USD - US Dollar ($11.99)\n GBP - British Pound (\u00a39.49)\n EUR - Euro (\u20ac10.99)")));
        Screens.tap((View) Screens.findText(sheet, " GBP - British Pound (\u00a39.49)").getParent());
        assertTrue(Screens.texts(pay.binding.llInternational.getRoot()), JobTests.waitFor(() -> pay.binding.llInternational.tvTotal.getText().toString().equals("\u00a39.49")));

        // PayPal: the service's PayPal order, then the card screen, as for everyone.
        while (shadowOf(pay).getNextStartedActivityForResult() != null) {
            // drops what the plans screen started
        }
        Screens.tap(pay.binding.llInternational.cvPaypal);
        assertTrue(JobTests.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null));
        assertTrue(shadowOf(pay).getNextStartedActivityForResult().intent.getComponent().getClassName().startsWith("com.payu.payuui.Activity."));

        // WELCOME10 (10% off) takes its discount to the cent: the plans read $10.79 and $4.31, and so do the payment options.
        Screens.tap(plans.findViewById(ViewIds.llApplyReferral));
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(JobTests.waitFor(() -> coupon.findViewById(ViewIds.rvCoupons).isShown()));
        ((EditText) coupon.findViewById(ViewIds.etCoupon)).setText("WELCOME10");
        Screens.tap(coupon.findViewById(ViewIds.tvApplyCoupon));
        RecyclerView rows = plans.findViewById(ViewIds.rvPlans);
        assertTrue(Screens.texts(rows), JobTests.waitFor(() -> Screens.texts(rows).contains("$10.79\n") && Screens.texts(rows).contains("$4.31\n")));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvThanks));
        for (int row = 0; row < 2; row++) {
            Screens.tap(rows.getChildAt(row).findViewById(ViewIds.llPlan));
            Screens.tap(plans.findViewById(ViewIds.clPay));
            PaymentOptionActivity priced = Screens.next(plans, PaymentOptionActivity.class);
            String total = row == 0 ? "$10.79" : "$4.31";
            assertTrue(Screens.texts(priced.binding.llInternational.getRoot()), JobTests.waitFor(() -> priced.binding.llInternational.tvTotal.getText().toString().equals(total)));
        }
    }
}
