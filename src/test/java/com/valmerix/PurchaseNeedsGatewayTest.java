package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.razorpay.Razorpay;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestModeChooseActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

/**
 * Checkout rule: the server records a purchase only as the gateway reports it. A payment
 * that the app calls successful but the gateway has not confirmed buys nothing (before it, a test of her paid-plan
 * course shows Unlock and leads to the plan's purchase screen); one that the
 * gateway confirms (set by this test's own call) makes the user a paid user, who may take a test again from its
 * course through the mode chooser, scored on the answers she gives.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseNeedsGatewayTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void onlyAPaymentThatTheGatewayConfirmsIsRecorded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // Her class, as the class picker keeps it. Her Olympiad course's tests list (All Tests, as its card on the tests
        // screen opens it) marks its test Unlock: part of the Infinity plan (501) that she has not bought. Its tap opens
        // that plan's purchase screen, not the test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        Intent all = new Intent(app, HeaderSingleViewActivity.class).putExtra("courseID", "103").putExtra("Title", "Olympiad Physics Practice")
                .putExtra("TYPE", "TEST").putExtra("SubTitle", "All Tests");
        HeaderSingleViewActivity olympiad = Robolectric.buildActivity(HeaderSingleViewActivity.class, all).setup().get();
        assertTrue(JobTests.showsSoon(() -> Screens.texts(olympiad.binding.listView).equals("Olympiad Physics Practice\nOlympiad Physics: mock test 1\n1 Ques\n15 mins\nUnlock\n")));
        Screens.tap(olympiad.binding.listView.findViewById(ViewIds.mCardView));
        Intent locked = Screens.started(olympiad, PaymentBaseActivity.class);
        assertEquals("qid=203", locked.getStringExtra("id"));
        assertEquals(501, locked.getIntExtra("bundleId", 0));
        PaymentBaseActivity plan = Robolectric.buildActivity(PaymentBaseActivity.class, locked).setup().get();
        assertTrue(JobTests.settle(() -> Screens.texts(plan.getWindow().getDecorView()).contains("Class 8 Infinity\n")));
        assertTrue(Screens.texts(plan.getWindow().getDecorView()).contains("999"));
        // She chooses it, and Join now takes it to the payment options.
        Screens.tap(((androidx.recyclerview.widget.RecyclerView) plan.findViewById(ViewIds.rvPlans)).getChildAt(0).findViewById(ViewIds.llPlan));
        Screens.tap(plan.findViewById(ViewIds.clPay));
        assertTrue(JobTests.waitFor(() -> Shadows.shadowOf(plan).peekNextStartedActivity() != null));
        assertEquals(999.0, Screens.started(plan, PaymentOptionActivity.class).getDoubleExtra("finalAmount", 0), 0.001);
        // Back from the purchase screen keeps her unfinished checkout for the plan's pay sheet.
        plan.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(501, PreferenceManager.getDefaultSharedPreferences(app).getInt("payment_bundle_id", 0));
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

        // Signed in again, with her three attempts at the course's test used, she opens the course: it shows its
        // contents.
        String token = JobTests.signInAsha().getToken();
        for (int i = 0; i < 3; i++) {
            JobTests.submitTest(token, "{\"3001\":\"B\"}");
        }
        com.valmerix.Course.CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        assertTrue("the course opens", JobTests.waitFor(() -> Screens.find(course.getWindow().getDecorView(), "What is a force?") != null));
        // As a paid user she takes the test again (Practice): the mode chooser shows the test, and Start quiz opens it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Screens.tapItem(course, "Force and Pressure: quick test");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvPractice));
        assertTrue(JobTests.waitFor(() -> Shadows.shadowOf(course).peekNextStartedActivity() != null));
        TestModeChooseActivity chooser = Screens.next(course, TestModeChooseActivity.class);
        assertTrue("the chooser shows the test", JobTests.waitFor(() -> chooser.binding.lrTestDetail.isShown()));
        assertEquals("Force and Pressure: quick test", chooser.binding.tvTestName.getText().toString());
        assertEquals("10 min", chooser.binding.tvTime.getText().toString());
        Screens.tap(chooser.binding.rbPractice);
        Screens.tap(chooser.binding.tvStartQuiz);
        TestActivity player = Screens.next(chooser, TestActivity.class);
        assertTrue("the questions load", JobTests.waitFor(() -> player.quizAdapter != null));
        // Her practice is scored on the answers she gives now (B C A, all right), not as her submitted attempt (4 / 12).
        int[] taps = {ViewIds.llOptionBLayout, ViewIds.llOptionCLayout, ViewIds.llOptionALayout};
        for (int i = 0; i < taps.length; i++) {
            int page = i;
            assertTrue(JobTests.waitFor(() -> player.questionPager.getCurrentItem() == page));
            Screens.settle(player.questionPager);
            Screens.tap(TestJobTest.pageOf(player, page).findViewById(taps[i]));
        }
        Screens.tap(player.binding.btnSubmit);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(JobTests.waitFor(() -> Shadows.shadowOf(player).peekNextStartedActivity() != null));
        TestResultActivity result = Screens.next(player, TestResultActivity.class);
        assertTrue(JobTests.waitFor(() -> Screens.texts(result.getWindow().getDecorView()).contains("\n12 / 12\n")));
    }
}
