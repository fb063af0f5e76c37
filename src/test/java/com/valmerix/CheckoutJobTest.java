package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;


import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A signed-in free user chooses a plan on the plans screen, picks a pay-later option on the
 * payment options and pays through the Razorpay gateway; the gateway (its stand-in) reports the
 * payment as not made, so checkout ends unpaid and the server records no purchase. With Razorpay
 * as the netbanking gateway, NetBanking starts Razorpay alone.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aPaymentThatTheGatewayDoesNotConfirmEndsUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // Home keeps the class name of the signed-in user (HomeActivity.buildCategoryTitle).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catName", "Class 8").apply();

        // The plans screen, as CommonUtil.openSubscriptionPage opens it; she chooses the Infinity plan and taps Pay.
        PaymentBaseActivity plans = JobTests.infinityPlanChosen();
        Screens.tap(plans.findViewById(ViewIds.clPay));
        Intent checkout = shadowOf(plans).getNextStartedActivity();
        assertEquals(PaymentOptionActivity.class.getName(), checkout.getComponent().getClassName());

        // Payment options: Simpl pay later; the order goes to Razorpay, whose stand-in reports no payment.
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, checkout).setup().get();
        Screens.print(pay);
        assertTrue(pay.binding.tvTotal.getText().toString(), pay.binding.tvTotal.getText().toString().contains("999"));
        assertFalse(pay.isFinishing());
        Screens.tap(pay.binding.llSimplPayLater);
        assertTrue(JobTests.waitFor(pay::isFinishing));
        assertEquals(3, shadowOf(pay).getResultCode());

        // The server has recorded no purchase: she is still a free user, there and in the app.
        HashMap<String, String> form = JobTests.form("userName", "asha@example.com", "Password", "asha-pass");
        UserProfile2 again = RestClient.getApiInterfaceWithRxJava().signIn(form).blockingFirst();
        assertFalse(again.isPaidUser());
        assertTrue(again.getPurchasedCategories() == null || again.getPurchasedCategories().isEmpty());
        assertFalse(new UserCacheManager(app).isPaidUser());

        // With Razorpay (8) as the netbanking gateway, NetBanking under "Wallets & More" opens Razorpay's bank list and no PayU screen.
        checkout.putExtra("defaultPaymentGateway", new Gson().fromJson("{\"gatewayId\":1,\"netBankingGateway\":8}", SubscriptionPaymentData.DefaultPaymentGateway.class));
        PaymentOptionActivity bank = Robolectric.buildActivity(PaymentOptionActivity.class, checkout).setup().get();
        while (shadowOf(bank).getNextStartedActivityForResult() != null) {
            // drops what the screens before started
        }
        Screens.tapRow(bank.findViewById(ViewIds.lvPaymentOptions), Arrays.asList(bank.paymentOptions).indexOf("Wallets & More"));
        Screens.tapRow(bank.findViewById(ViewIds.lvPaymentOptions2), Arrays.asList(bank.otherPaymentOptions).indexOf("NetBanking"));
        assertTrue(JobTests.waitFor(() -> bank.binding.netBankingAvailableOptionsList.getVisibility() == View.VISIBLE));
        assertFalse("no PayU screen", JobTests.waitFor(() -> shadowOf(bank).peekNextStartedActivityForResult() != null));
    }
}
