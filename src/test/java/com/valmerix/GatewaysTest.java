package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.util.CommonUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Job 22, the gateways besides Razorpay: a free user chooses the Infinity plan on the plans screen,
 * taps Pay and picks, one at a time, Debit/Credit Card (PayU), UPI (her UPI id typed into the UPI
 * sheet, then PayU), Paytm (its SDK), PhonePe (the app is on the phone; the order is signed through
 * the PhonePe checksum API) and PayPal (the service's PayPal order, after which the app goes on to
 * PayU's card screen). No gateway takes the payment: each checkout ends unpaid,
 * the plans screen shows the payment-failed sheet, and the server records no purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaysTest {
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
        System.setProperty("valmerix.phonePeBaseUrl", service.phonePeBaseUrl());
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void eachGatewayThatTakesNoPaymentEndsUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catName", "Class 8").apply();
        FacebookSdk.sdkInitialize(app);
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(app.getPackageManager()).installPackage(phonePe);

        for (String option : new String[] {"Debit/Credit Card", "UPI", "Paytm", "PhonePe", "PayPal"}) {
            ShadowToast.reset();
            // The plans screen: she chooses the Infinity plan and taps Pay; then the payment options.
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            CommonUtil.Companion.openSubscriptionPage(home, "Home");
            PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView rows = plans.findViewById(ViewIds.rvPlans);
            assertTrue(JobTests.waitFor(() -> rows.getChildCount() == 2));
            rows.getChildAt(0).findViewById(ViewIds.llPlan).performClick();
            plans.findViewById(ViewIds.clPay).performClick();
            Intent checkout = shadowOf(plans).getNextStartedActivity();
            PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, checkout).setup().get();
            while (shadowOf(pay).getNextStartedActivityForResult() != null) {
                // drops what the screens before started
            }
            if (option.equals("PayPal")) {
                pay.binding.cvPaypal.performClick();
            } else {
                ListView list = pay.findViewById(ViewIds.lvPaymentOptions);
                int row = Arrays.asList(pay.paymentOptions).indexOf(option);
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            }

            // The gateway's screen (PayU's, or the PhonePe app) ends unpaid; Paytm's SDK answers by itself.
            if (!option.equals("Paytm")) {
                assertTrue(option, JobTests.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                        || pay.getSupportFragmentManager().findFragmentByTag("upiFragment") != null));
                DialogFragment upi = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("upiFragment");
                if (option.equals("UPI")) {
                    ((TextView) upi.getView().findViewById(ViewIds.etUpi)).setText("asha@okbank");
                    Screens.findText(upi.getView(), "Verify and pay").performClick();
                    assertTrue(JobTests.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null));
                    assertEquals("asha@okbank", pay.paymentParams.getVpa());
                }
                IntentForResult gateway = shadowOf(pay).getNextStartedActivityForResult();
                if (option.equals("PhonePe")) {
                    // The PhonePe app opens on the payment page that the (stand-in) PhonePe API gave; she backs out.
                    assertEquals("com.phonepe.app", gateway.intent.getPackage());
                    assertTrue(gateway.intent.getDataString(), gateway.intent.getDataString().startsWith(service.webBaseUrl() + "pay/order_"));
                    shadowOf(pay).receiveResult(gateway.intent, Activity.RESULT_CANCELED, null);
                } else {
                    assertTrue(gateway.intent.getComponent().getClassName().startsWith("com.payu.payuui.Activity."));
                    Activity payu = Robolectric.buildActivity(PaymentOptionActivity.class.getClassLoader()
                            .loadClass(gateway.intent.getComponent().getClassName()).asSubclass(Activity.class), gateway.intent).setup().get();
                    shadowOf(pay).receiveResult(gateway.intent, shadowOf(payu).getResultCode(), shadowOf(payu).getResultIntent());
                }
            }
            assertTrue(option, JobTests.waitFor(pay::isFinishing));
            // Paytm's answer goes to the server, which has no payment for the order: "failed" (3); the others are cancelled.
            assertEquals(option, option.equals("Paytm") ? 3 : Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

            // Back on the plans screen she sees the payment-failed sheet; the server has no purchase.
            shadowOf(plans).receiveResult(checkout, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
            JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(option, sheet.isShowing() && sheet.findViewById(ViewIds.tvFailedMessage) != null);
            assertEquals(option.equals("Paytm") ? "Transaction Failed" : "Transaction Cancelled", ShadowToast.getTextOfLatestToast());
            assertFalse(RestClient.getApiInterfaceWithRxJava().signIn(JobTests.form("userName", "asha@example.com", "Password", "asha-pass")).blockingFirst().isPaidUser());
            sheet.dismiss();
        }
    }
}
