package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.activity.PlansPurchaseFragment;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in free user opens the plans screen (as CommonUtil.openSubscriptionPage opens
 * it), sees the plans that the service offers her class (seed: "Class 8 Infinity" at 999 and
 * "Class 8 Three Months" at 399), chooses one, and Pay takes that plan and its price to the
 * payment options. A coupon typed into the dialog that the coupon row opens (seed: WELCOME10, 10%
 * off) lowers the prices shown and closes the dialog, and Remove raises them again; the code, saved, is
 * offered on the screen's next opening. An invite code that the plans screen opens with lowers the
 * prices too. Need help sends the problem she types. A plans screen opened for another class lists only
 * that class's plans; on her class's plans screen a coupon reprices each plan listed. The other class's screen
 * names that class, a coupon reprices its plan, and Pay there orders that plan at that price.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansJobTest extends JobTests.WithServiceOnDalvik {
    private static final String PROBLEM = "The price is too high for me";

    @Test
    public void aFreeUserSeesThePlansChoosesOneAndPayTakesItToCheckout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 asha = JobTests.signInAsha();
        assertFalse(asha.isPaidUser());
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
        assertFalse(list, list.contains("Olympiad")); // only her class's plans, as the header names it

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
        assertTrue(shown(plans), JobTests.waitFor(() -> shown(plans).contains("\u20b9359\n")));
        assertTrue(shown(plans), shown(plans).contains("- \u20b940\n"));
        // The coupon dialog has closed; the dialog that says the code and the amount off shows, and Thanks closes it.
        assertFalse(coupon.isShowing());
        Dialog applied = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(applied.getWindow().getDecorView()).contains("\u20b940\nCode WELCOME10 applied!"));
        Screens.tap(applied.findViewById(ViewIds.tvThanks));
        assertFalse(applied.isShowing());

        // Opened again, the plans screen offers the saved code with Apply and a remove icon, which drops it.
        PaymentBaseActivity again = Robolectric.buildActivity(PaymentBaseActivity.class, open).setup().get();
        assertTrue(shown(again), JobTests.waitFor(() -> shown(again).contains("WELCOME10\n")));
        Screens.tap(again.findViewById(R.id.ivRemoveCoupon));
        assertFalse(shown(again), shown(again).contains("WELCOME10\n"));
        assertTrue(again.findViewById(ViewIds.llApplyReferral).isShown());
        assertEquals("Have referral code\n", Screens.texts(again.findViewById(ViewIds.llApplyReferral)));

        // Remove, beside the discount, takes the coupon off: the plan's price returns.
        Screens.tap(plans.findViewById(ViewIds.tvRemoveCoupon));
        assertTrue(shown(plans), JobTests.waitFor(() -> !shown(plans).contains("\u20b9359\n") && shown(plans).contains("\u20b9399\n")));
        assertFalse(shown(plans), shown(plans).contains("- \u20b940\n"));

        // Need help: she picks Other problems, types her problem and sends it.
        Screens.tap(plans.findViewById(ViewIds.llNeedHelp));
        Dialog help = ShadowDialog.getLatestDialog();
        Screens.tapRow(help.findViewById(ViewIds.lvOptions), 3);
        ((EditText) help.findViewById(R.id.etProblem)).setText(PROBLEM);
        Screens.tap(help.findViewById(ViewIds.tvSubmitProblem));
        assertTrue(JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("FacingProblemDuringPayment")
                && e.getAsJsonObject("params").get("textData").getAsString().equals(PROBLEM))));

        // Opened with an invite code (as Home's coupon sheet opens it), the plans show their prices less 10%.
        Intent invite = new Intent(open).putExtra("inviteCode", "WELCOME10");
        PaymentBaseActivity invited = Robolectric.buildActivity(PaymentBaseActivity.class, invite).setup().get();
        assertTrue(shown(invited), JobTests.waitFor(() -> shown(invited).contains("\u20b9899\n")));

        // Opened for another class (the Olympiad exams), the screen lists none of Class 8's plans.
        PaymentBaseActivity other = Robolectric.buildActivity(PaymentBaseActivity.class, new Intent(open).putExtra("catId", "9")).setup().get();
        PlansPurchaseFragment screen = FragmentManager.findFragment(other.findViewById(ViewIds.rvPlans));
        assertTrue(JobTests.waitFor(() -> screen.subscriptionViewModel.getSubscriptionPaymentDataValue() != null));
        assertFalse(shown(other), shown(other).contains("Class 8 Infinity") || shown(other).contains("Class 8 Three Months"));

        // Her class's plans screen (catId 8): a coupon reprices both plans that it lists.
        PaymentBaseActivity mine = Robolectric.buildActivity(PaymentBaseActivity.class, new Intent(open).putExtra("catId", "8")).setup().get();
        assertTrue(JobTests.waitFor(() -> shown(mine).contains("Class 8 Three Months")));
        Screens.tap(mine.<RecyclerView>findViewById(ViewIds.rvPlans).getChildAt(1).findViewById(ViewIds.llPlan));
        Screens.tap(mine.findViewById(ViewIds.llApplyReferral));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(ViewIds.etCoupon)).setText("WELCOME10");
        Screens.tap(code.findViewById(ViewIds.tvApplyCoupon));
        RecyclerView mineRows = mine.findViewById(ViewIds.rvPlans);
        assertTrue(Screens.texts(mineRows), JobTests.waitFor(() -> Screens.texts(mineRows).contains("899") && Screens.texts(mineRows).contains("359")));

        // The Olympiad screen names its class; a coupon reprices its plan (299 less 10%), and Pay orders that plan at that price.
        assertTrue(shown(other), shown(other).contains("Olympiad Exams"));
        Screens.tap(other.<RecyclerView>findViewById(ViewIds.rvPlans).getChildAt(0).findViewById(ViewIds.llPlan));
        Screens.tap(other.findViewById(ViewIds.llApplyReferral));
        Dialog olympiadCode = ShadowDialog.getLatestDialog();
        ((EditText) olympiadCode.findViewById(ViewIds.etCoupon)).setText("WELCOME10");
        Screens.tap(olympiadCode.findViewById(ViewIds.tvApplyCoupon));
        RecyclerView otherRows = other.findViewById(ViewIds.rvPlans);
        assertTrue(Screens.texts(otherRows), JobTests.waitFor(() -> Screens.texts(otherRows).contains("Olympiad Three Months") && Screens.texts(otherRows).contains("269")));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvThanks));
        Screens.tap(other.findViewById(ViewIds.clPay));
        Intent olympiad = Screens.started(other, PaymentOptionActivity.class);
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, olympiad).setup().get();
        Screens.tap(pay.binding.llSimplPayLater);
        assertTrue(JobTests.waitFor(() -> pay.transactionId != null));
        PaymentDetails2 order = RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(JobTests.form("token", asha.getToken(), "transactionId", pay.transactionId)).execute().body();
        assertEquals("Olympiad Three Months 269.0", order.getBundletitle() + " " + order.getAmount());
        // Remove gives back that plan at its price.
        Screens.tap(other.findViewById(ViewIds.tvRemoveCoupon));
        assertTrue(Screens.texts(otherRows), JobTests.waitFor(() -> Screens.texts(otherRows).contains("Olympiad Three Months") && Screens.texts(otherRows).contains("299")));
    }

    /** The texts that the screen shows, one a line. */
    private static String shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }
}
