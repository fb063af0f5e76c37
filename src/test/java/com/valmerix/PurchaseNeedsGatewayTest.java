package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.razorpay.Razorpay;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;

/**
 * Checkout rule (job 22): the server records a purchase only as the gateway reports it. A payment
 * that the app calls successful but the gateway has not confirmed buys nothing; one that the
 * gateway confirms (set by this test's own call) makes the user a paid user.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseNeedsGatewayTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void onlyAPaymentThatTheGatewayConfirmsIsRecorded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        HashMap<String, String> form = JobTests.form("userName", "asha@example.com", "Password", "asha-pass");
        // The payment options as the plans screen opens them for the yearly Infinity plan (999).
        Intent checkout = new Intent(app, PaymentOptionActivity.class).putExtra("purchaseType", 2)
                .putExtra("finalAmount", 999.0).putExtra("actualAmount", 999.0).putExtra("bundleId", 0)
                .putExtra("isIndianIP", true).putExtra("currencyType", "inr").putExtra("plan_name", "For 12 months plan");
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, checkout).setup().get();

        // The app is told "paid" with a payment id that the gateway never confirmed: nothing is bought.
        Razorpay.setNextPaymentIdForTest("pay_unconfirmed");
        Screens.tap(pay.binding.llSimplPayLater);
        // Done when the order is made and the completion call is answered (its progress dialog gone).
        assertTrue(JobTests.waitFor(() -> pay.transactionId != null && !ProgressDialogHelper.isDialogShowing()));
        assertFalse(pay.isFinishing());
        assertFalse(RestClient.getApiInterfaceWithRxJava().signIn(form).blockingFirst().isPaidUser());

        // The gateway confirms the next payment: the server records it and she is a paid user.
        service.gatewayConfirms("pay_confirmed");
        Razorpay.setNextPaymentIdForTest("pay_confirmed");
        Screens.tap(pay.binding.llSimplPayLater);
        assertTrue(JobTests.waitFor(pay::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pay).getResultCode());
        assertTrue(RestClient.getApiInterfaceWithRxJava().signIn(form).blockingFirst().isPaidUser());

        // Signed in again, she opens a course of her class: it shows its contents.
        JobTests.signInAsha();
        com.valmerix.Course.CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        assertTrue("the course opens", JobTests.waitFor(() -> Screens.find(course.getWindow().getDecorView(), "What is a force?") != null));
    }
}
