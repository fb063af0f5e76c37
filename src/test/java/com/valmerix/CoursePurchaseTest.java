package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Razorpay;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From a course: the locked video of her Infinity course (seed: Asha, course 103) leads her to the
 * plan's purchase screen; she buys the plan (the gateway confirms it, set by this test's own call) and comes back to
 * the course screen, which heard of the purchase: the same video now opens. In course 102, which her plan holds, the PDF
 * viewer's footer offers Download, whose sheet's Okay closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchaseTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aPurchaseUnlocksTheCourseScreenLeftOpen() throws Exception {
        JobTests.signInAsha();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        CourseActivity course = JobTests.openCourse("103", "Olympiad Physics Practice");
        tapItem(course, "Olympiad warm-up");
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, started(course, PaymentBaseActivity.class)).setup().get();
        assertTrue(JobTests.settle(() -> Screens.texts(plans.getWindow().getDecorView()).contains("Class 8 Infinity\n")));
        Screens.tap(((RecyclerView) plans.findViewById(ViewIds.rvPlans)).getChildAt(0).findViewById(ViewIds.llPlan));
        Screens.tap(plans.findViewById(ViewIds.clPay));
        assertTrue(JobTests.waitFor(() -> shadowOf(plans).peekNextStartedActivity() != null));
        Intent checkout = started(plans, PaymentOptionActivity.class);
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, checkout).setup().get();
        service.gatewayConfirms("pay_course_103");
        Razorpay.setNextPaymentIdForTest("pay_course_103");
        Screens.tap(pay.binding.llSimplPayLater);
        assertTrue(JobTests.waitFor(pay::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The purchase screen takes the payment's result, as a device hands it back.
        ShadowToast.reset();
        shadowOf(plans).receiveResult(checkout, Activity.RESULT_OK, shadowOf(pay).getResultIntent());

        assertTrue("the purchase is confirmed", JobTests.waitFor(() -> "Transaction Successful".equals(ShadowToast.getTextOfLatestToast())));

        // Back on the course screen: the video opens now, not the purchase screen.
        tapItem(course, "Olympiad warm-up");
        assertEquals(1004, started(course, ContentDisplayActivity.class).getLongExtra("conId", 0));

        // Her plan holds course 102 too: the footer that its PDF's viewer shows after a while offers Download, whose sheet Okay closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CourseActivity maths = JobTests.openCourse("102", "Rational Numbers");
        tapItem(maths, "Fractions on the number line");
        DocViewerActivity viewer = next(maths, DocViewerActivity.class);
        assertTrue("the PDF is shown", JobTests.waitFor(() -> viewer.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE));
        assertTrue(JobTests.settle(() -> viewer.contentScrollable.tvDownload.getVisibility() == View.VISIBLE));
        Screens.tap(viewer.contentScrollable.tvDownload);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Screens.tap(sheet.findViewById(ViewIds.tvOk));
        assertFalse(sheet.isShowing());
    }
}
