package com.valmerix;

import static com.valmerix.JobTests.settle;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.databinding.FragmentLayputSelectPlanBinding;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.databinding.LayoutGiftEnterUserDetailBinding;
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsFragments;
import com.valmerix.ui.gifting.ui.GiftMainActivity;
import com.valmerix.ui.gifting.ui.SelectPlanFragment;
import com.valmerix.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A signed-in user gifts a subscription: the gift banner on the plans screen opens gifting,
 * she enters the recipient, applies a coupon, chooses a plan and goes on to the payment options with the gift; the order is for that plan at its coupon price;
 * the payment is not confirmed by the gateway stand-in, so the web service records nothing as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserGiftsAPlanAndTheUnconfirmedPaymentLeavesNothingPaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String token = JobTests.signInAsha().getToken();
        // Her class, as the class picker keeps it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "8").putString("catName", "Class 8").commit();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtil.Companion.openSubscriptionPage(home, "Home");
        PaymentBaseActivity pricing = Robolectric.buildActivity(PaymentBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(JobTests.waitFor(() -> pricing.<RecyclerView>findViewById(ViewIds.rvPlans).getChildCount() > 0));
        JobTests.dropStarted(pricing);
        Screens.tap(pricing.findViewById(ViewIds.llGiftBanner));
        GiftMainActivity gift = Screens.next(pricing, GiftMainActivity.class);
        assertTrue("the recipient form opens", JobTests.waitFor(() -> shown(gift) instanceof AddUserGiftingDetailsFragments));
        LayoutGiftEnterUserDetailBinding details = ((AddUserGiftingDetailsFragments) shown(gift)).getBinding();
        details.etNameGift.setText("Meera Iyer");
        details.etEmailGift.setText("meera@example.com");
        details.etPhoneGift.setText("9876543210");
        Screens.tap(details.tvProceedToPayment);

        assertTrue("the plans open", JobTests.waitFor(() -> shown(gift) instanceof SelectPlanFragment));
        SelectPlanFragment plans = (SelectPlanFragment) shown(gift);
        FragmentLayputSelectPlanBinding planView = plans.getBinding();
        assertTrue("the service's plans are listed", settle(() -> planView.rvPlans.getChildCount() > 0));
        String shown = "\n" + texts(planView.rvPlans);
        assertTrue(shown, shown.contains("\nClass 8 Infinity\n"));
        Screens.print(gift);
        // She applies the coupon WELCOME10 (10% off) from the coupons offered: the list closes and the plans are repriced.
        Screens.tap(planView.tvCouponTitle);
        android.app.Dialog coupons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(settle(() -> texts(coupons.findViewById(ViewIds.rvCoupons)).startsWith("WELCOME10\n")));
        Screens.tap(Screens.findText(((RecyclerView) coupons.findViewById(ViewIds.rvCoupons)).getChildAt(0), "Apply"));
        assertFalse(coupons.isShowing());
        assertTrue(settle(() -> texts(planView.rvPlans).contains("INR359.0\n")));
        // She taps the three-month plan, which selects it.
        Screens.tap(((com.valmerix.adapter.PlansAdapter.PlanViewHolder) planView.rvPlans.findViewHolderForAdapterPosition(1)).binding.thirdView);
        Screens.tap(planView.tvContinue);

        ShadowActivity.IntentForResult payment = shadowOf(gift).getNextStartedActivityForResult();
        assertNotNull("continue opens the payment options", payment);
        assertEquals(PaymentOptionActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals("meera@example.com", payment.intent.getStringExtra("GiftEmail"));
        assertEquals("Meera Iyer", payment.intent.getStringExtra("GiftName"));
        assertEquals("9876543210", payment.intent.getStringExtra("GiftPhn"));
        assertEquals(359.0, payment.intent.getDoubleExtra("finalAmount", 0), 0.001);

        // She pays later through the gateway stand-in, which confirms nothing.
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, payment.intent).setup().get();
        Screens.print(pay);
        Screens.tap(pay.binding.llSimplPayLater);
        assertTrue(settle(pay::isFinishing));
        // The order is for the plan she chose, at its coupon price.
        PaymentDetails2 order = RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(JobTests.form("token", token, "transactionId", pay.transactionId)).execute().body();
        assertEquals("Class 8 Three Months 359.0", order.getBundletitle() + " " + order.getAmount());
        assertFalse(JobTests.signInElsewhere("asha@example.com", "asha-pass").isPaidUser());
        aTwoYearGiftWithoutANameSharesItsOwnValidityAndLinksThePage();
    }

    /** The tests screen's gift sheet for a two-year gift without a gift name (one test a class, as the app starts once). */
    private static void aTwoYearGiftWithoutANameSharesItsOwnValidityAndLinksThePage() {
        com.valmerix.activity.RecommendedTestActivity tests = Robolectric.buildActivity(com.valmerix.activity.RecommendedTestActivity.class).setup().get();
        tests.purchasedType = 3;
        PaymentDetails2 gifted = new com.google.gson.Gson().fromJson("{\"GiftSubName\":\"Meera Iyer\",\"GiftSubCoupon\":\"GIFT42\","
                + "\"subscriptionPageLink\":\"https://studyhub.example/subscription\"}", PaymentDetails2.class);
        com.valmerix.activity.RecommendedTestActivity.showGiftDialog(tests, gifted, null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The link to the subscription page is the tappable part of the visit line.
        android.text.Spanned visit = (android.text.Spanned) ((android.widget.TextView) dialog.findViewById(ViewIds.tvVisitApp)).getText();
        Object link = visit.getSpans(0, visit.length(), android.text.style.ClickableSpan.class)[0];
        assertEquals("https://studyhub.example/subscription", visit.subSequence(visit.getSpanStart(link), visit.getSpanEnd(link)).toString());
        JobTests.dropStarted(tests);
        // The share icon has no picture in these resources (0x0), so it is clicked, not tapped.
        assertTrue(dialog.findViewById(ViewIds.ivShare).performClick());
        android.content.Intent share = shadowOf(tests).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        String message = share.getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(message, message.contains(tests.getString(StringResources.validity3)));
    }

    private static Fragment shown(GiftMainActivity gift) {
        Fragment host = gift.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainerView);
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown != null && shown.getView() != null ? shown : null;
    }
}
