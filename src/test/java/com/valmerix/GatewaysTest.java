package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.activity.PlansPurchaseFragment;
import com.valmerix.retrofit2.RestClient;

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
 * The gateways besides Razorpay: a free user chooses the Infinity plan on the plans screen,
 * taps Pay and picks, one at a time, Debit/Credit Card (PayU), UPI and Google Pay (not on her
 * phone: her UPI id typed into the UPI sheet, then PayU), NetBanking (under "Wallets & More";
 * PayU), Paytm (its SDK), PhonePe (the app is on the phone; the order is signed through the PhonePe
 * checksum API) and PayPal (the service's PayPal order, after which the app goes on to PayU's card
 * screen). No gateway takes the payment: each checkout ends unpaid, the plans screen shows the
 * payment-failed sheet, and the server records no purchase. Then the plans screen's own buttons,
 * PayPal, PhonePe, Google Pay and UPI, which end unpaid too.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaysTest extends JobTests.WithServiceOnDalvik {
    @BeforeClass
    public static void pointPhonePeAtService() {
        System.setProperty("valmerix.phonePeBaseUrl", service.phonePeBaseUrl());
    }

    @Test
    public void eachGatewayThatTakesNoPaymentEndsUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catName", "Class 8").apply();
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(app.getPackageManager()).installPackage(phonePe);

        for (String option : new String[] {"Debit/Credit Card", "UPI", "Google Pay", "NetBanking", "Paytm", "PhonePe", "PayPal"}) {
            ShadowToast.reset();
            // The plans screen: she chooses the Infinity plan and taps Pay; then the payment options.
            PaymentBaseActivity plans = JobTests.infinityPlanChosen();
            Screens.tap(plans.findViewById(ViewIds.clPay));
            Intent checkout = shadowOf(plans).getNextStartedActivity();
            PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, checkout).setup().get();
            while (shadowOf(pay).getNextStartedActivityForResult() != null) {
                // drops what the screens before started
            }
            if (option.equals("PayPal")) {
                Screens.tap(pay.binding.cvPaypal);
            } else {
                ListView list = pay.findViewById(ViewIds.lvPaymentOptions);
                String[] rows = pay.paymentOptions;
                if (option.equals("NetBanking")) {
                    // NetBanking is on the second list, under "Wallets & More".
                    int more = Arrays.asList(rows).indexOf("Wallets & More");
                    Screens.tapRow(list, more);
                    list = pay.findViewById(ViewIds.lvPaymentOptions2);
                    rows = pay.otherPaymentOptions;
                }
                int row = Arrays.asList(rows).indexOf(option);
                Screens.tapRow(list, row);
            }

            // The gateway's screen (PayU's, or the PhonePe app) ends unpaid; Paytm's SDK answers by itself.
            if (!option.equals("Paytm")) {
                assertTrue(option, JobTests.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                        || pay.getSupportFragmentManager().findFragmentByTag("upiFragment") != null));
                DialogFragment upi = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("upiFragment");
                if (upi != null) {
                    // UPI, and Google Pay with no Google Pay app on the phone: the UPI sheet.
                    // An id cut back to four characters is not sent: Verify and pay leaves the sheet open.
                    ((TextView) upi.getView().findViewById(ViewIds.etUpi)).setText("asha@okbank");
                    ((TextView) upi.getView().findViewById(ViewIds.etUpi)).setText("asha");
                    Screens.tap(Screens.findText(upi.getView(), "Verify and pay"));
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    assertTrue(option, upi.isAdded() && upi.getDialog() != null && upi.getDialog().isShowing());
                    ((TextView) upi.getView().findViewById(ViewIds.etUpi)).setText("asha@okbank");
                    Screens.tap(Screens.findText(upi.getView(), "Verify and pay"));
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

        // The plans screen's own buttons. With no UPI app it offers PayPal: the service's PayPal order
        // opens its approval page in the browser, where she pays nothing. With PhonePe and Google Pay
        // taking upi:// payments it offers PhonePe (the PhonePe app on the signed order), Google Pay
        // (PayU's order goes to its Google Pay SDK, which cannot reach PayU here) and UPI (her UPI id
        // typed into the UPI sheet, then PayU's screen).
        for (int button : new int[] {ViewIds.llPaypal, ViewIds.llPhonePe, ViewIds.llGpay, ViewIds.llUpi}) {
            String name = app.getResources().getResourceEntryName(button);
            if (button == ViewIds.llPhonePe) {
                for (String pkg : new String[] {"com.phonepe.app", "com.google.android.apps.nbu.paisa.user"}) {
                    PackageInfo info = new PackageInfo();
                    info.packageName = pkg;
                    shadowOf(app.getPackageManager()).installPackage(info);
                    ResolveInfo upi = new ResolveInfo();
                    upi.activityInfo = new ActivityInfo();
                    upi.activityInfo.applicationInfo = new ApplicationInfo();
                    upi.activityInfo.applicationInfo.packageName = pkg;
                    upi.activityInfo.name = pkg + ".Pay";
                    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upi);
                }
            }
            PaymentBaseActivity plans = JobTests.infinityPlanChosen();
            PlansPurchaseFragment screen = (PlansPurchaseFragment) plans.navHostFragment.getChildFragmentManager().getFragments().get(0);
            while (shadowOf(plans).getNextStartedActivity() != null || shadowOf(plans).getNextStartedActivityForResult() != null) {
                // drops what the screens before started
            }
            Screens.tap(plans.findViewById(button));
            if (button == ViewIds.llPaypal) {
                assertTrue(JobTests.waitFor(() -> shadowOf(plans).peekNextStartedActivity() != null));
                Intent browser = shadowOf(plans).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, browser.getAction());
                assertTrue(browser.getDataString(), browser.getDataString().startsWith(service.webBaseUrl() + "pay/order_"));
            } else if (button == ViewIds.llGpay) {
                assertTrue(JobTests.waitFor(() -> screen.subscriptionViewModel.getTransactionId() != null));
                assertEquals("Google Pay", screen.getPaymentMethod());
            } else {
                if (button == ViewIds.llUpi) {
                    assertTrue(JobTests.waitFor(() -> plans.getSupportFragmentManager().findFragmentByTag("sd") != null));
                    DialogFragment upi = (DialogFragment) plans.getSupportFragmentManager().findFragmentByTag("sd");
                    ((TextView) upi.getView().findViewById(ViewIds.etUpi)).setText("asha@okbank");
                    Screens.tap(Screens.findText(upi.getView(), "Verify and pay"));
                }
                assertTrue(name, JobTests.waitFor(() -> shadowOf(plans).peekNextStartedActivityForResult() != null));
                IntentForResult gateway = shadowOf(plans).getNextStartedActivityForResult();
                int result = Activity.RESULT_CANCELED;
                Intent back = null;
                if (button == ViewIds.llPhonePe) {
                    assertEquals("com.phonepe.app", gateway.intent.getPackage());
                } else {
                    assertTrue(gateway.intent.getComponent().getClassName().startsWith("com.payu.payuui.Activity."));
                    Activity payu = Robolectric.buildActivity(PaymentOptionActivity.class.getClassLoader()
                            .loadClass(gateway.intent.getComponent().getClassName()).asSubclass(Activity.class), gateway.intent).setup().get();
                    result = shadowOf(payu).getResultCode();
                    back = shadowOf(payu).getResultIntent();
                }
                // Back on the plans screen she sees the payment-failed sheet.
                shadowOf(plans).receiveResult(gateway.intent, result, back);
                assertTrue(name, JobTests.waitFor(() -> screen.getBottomSheetDialog() != null && screen.getBottomSheetDialog().isShowing()));
                assertNotNull(name, screen.getBottomSheetDialog().findViewById(ViewIds.tvFailedMessage));
                screen.getBottomSheetDialog().dismiss();
            }
            assertFalse(name, RestClient.getApiInterfaceWithRxJava().signIn(JobTests.form("userName", "asha@example.com", "Password", "asha-pass")).blockingFirst().isPaidUser());
        }
    }
}
