package com.valmerix;

import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.FAQActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.ScheduleCallBackActivity;
import com.valmerix.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From Home's "Need help" a signed-in user opens the FAQ, which shows the web service's
 * questions of the category she picks; she reports a problem, and asks for a call back; the web
 * service stores the report and the call-back request. When the service can't be reached, the FAQ opens
 * the error screen, whose Retry opens the FAQ again. On her fifth visit Home's rating sheet takes her stars and comment.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest extends JobTests.WithServiceOnDalvik {
    private static final String PROBLEM = "The video of lesson 2 stops halfway";
    private static final String CALL_ABOUT = "Please explain the yearly plan to my parents";

    @Test
    public void faqFeedbackAndACallBackFromNeedHelp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // Her fifth visit (notifications allowed): Home asks for a rating; she taps the fourth star, writes why and submits.
        app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", 4).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = JobTests.launchHome().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog rating = androidx.compose.foundation.text.o1.Companion.getRatingDialog();
        Screens.tap(rating.findViewById(ViewIds.imR4));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        // Submit is grey and can't be pressed while the comment is blank; a comment turns it the primary colour.
        android.view.View submit = rating.findViewById(ViewIds.tvSubmit);
        EditText comment = rating.findViewById(ViewIds.etComment);
        assertFalse(submit.isEnabled());
        int grey = colour(submit);
        comment.setText("More practice tests, please");
        assertTrue(submit.isEnabled() && colour(submit) != grey);
        comment.setText("  ");
        assertTrue(!submit.isEnabled() && colour(submit) == grey);
        comment.setText("More practice tests, please");
        Screens.tap(submit);
        assertTrue(rating.findViewById(ViewIds.tvThankYou).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertFalse(rating.isShowing());
        assertTrue("her rating and comment are saved", JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("SaveUserRating")
                && e.get("userId").getAsInt() != 0 && e.getAsJsonObject("params").get("rating").getAsString().equals("4")
                && e.getAsJsonObject("params").get("comment").getAsString().equals("More practice tests, please"))));

        // FAQ: the service's categories, then the questions of the one she taps.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, needHelp(home, ViewIds.tvFaqs, FAQActivity.class)).setup().get();
        ListView categories = faq.findViewById(ViewIds.lvCategories);
        assertTrue("the FAQ categories arrive", JobTests.waitFor(() -> shown(faq).contains("\nPayments\n")));
        Screens.tapRow(categories, 0);
        assertTrue(shown(faq), JobTests.waitFor(() -> shown(faq).contains("\nHow do I change my password?\n")));
        assertFalse(shown(faq), shown(faq).contains(CommonUtil.Companion.getString_Msg(faq)));
        Screens.print(faq);

        // Report a problem: typed into the dialog and sent with its OK button.
        needHelpClick(home, ViewIds.tvReport);
        AlertDialog report = home.alertDialog;
        ((EditText) report.findViewById(ViewIds.etUserInput)).setText(PROBLEM);
        Screens.tap(report.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("the report is stored", JobTests.waitFor(() -> stored("AddFeedback", "message", PROBLEM)));

        // Call back: a purpose from the service's list and a message, then "call back".
        ScheduleCallBackActivity call = Robolectric.buildActivity(ScheduleCallBackActivity.class,
                needHelp(home, ViewIds.tvScheduleCall, ScheduleCallBackActivity.class)).setup().get();
        assertTrue("the purposes arrive", JobTests.waitFor(() -> call.binding.purposeList.getCount() == 3));
        assertEquals(call.getString(R.string.select_purp_call), call.binding.purposeText.getText().toString());
        Screens.tapRow(call.binding.purposeList, 1);
        assertEquals("Plans and payments", call.binding.purposeText.getText().toString());
        call.binding.etMessage.setText(CALL_ABOUT);
        Screens.tap(call.binding.btnCallBack);
        assertTrue("the call back is stored", JobTests.waitFor(() -> stored("ScheduleCall_confirm", "details", CALL_ABOUT)));
        JsonObject request = service.events().stream().filter(e -> e.get("api").getAsString().equals("ScheduleCall_confirm"))
                .findFirst().get().getAsJsonObject("params");
        assertEquals("2", request.get("purpose").getAsString());
        assertEquals("91-9000000001", request.get("phone").getAsString());
        // In office hours (India time) a sheet says the request is in and offers to call; its "Call us" dials.
        // Outside them a dialog says the request is in; its "Okay" closes it and the call-back screen.
        assertTrue(JobTests.waitFor(() -> call.binding.confirmationLayout.getVisibility() == android.view.View.VISIBLE));
        android.app.Dialog reply = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        if (reply instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            assertEquals(call.getString(R.string.request_submitted), ((android.widget.TextView) reply.findViewById(ViewIds.tvRequestSubmitted)).getText().toString());
            Screens.tap(reply.findViewById(ViewIds.tvCallUs));
            Intent dial = shadowOf(call).getNextStartedActivity();
            while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
                dial = shadowOf(call).getNextStartedActivity();
            }
            assertTrue("Call us dials", dial != null && call.isFinishing());
        } else {
            assertEquals(call.getString(R.string.request_submitted), ((android.widget.TextView) reply.findViewById(ViewIds.tvContentTitle)).getText().toString());
            Screens.tap(reply.findViewById(ViewIds.tvOkay));
            assertTrue("Okay closes the dialog and the screen", !reply.isShowing() && call.isFinishing());
        }

        // The web service can't be reached: the FAQ category she taps opens the error screen, whose Retry opens the FAQ again.
        service.stop();
        JobTests.dropStarted(faq);
        Screens.tap(faq.findViewById(ViewIds.ivBackButton));
        Screens.tapRow(categories, 1);
        assertTrue(JobTests.waitFor(() -> shadowOf(faq).peekNextStartedActivity() != null));
        ErrorActivity error = Screens.next(faq, ErrorActivity.class);
        String shown = texts(error.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("503\n") && shown.endsWith("\nRetry\n"));
        Screens.tap(error.findViewById(ViewIds.btnRetry));
        Screens.started(error, FAQActivity.class);
    }

    /** Taps "Need help" in Home's drawer, then an option of its dialog. */
    private static void needHelpClick(HomeActivity home, int option) {
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.needHelpText);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(home.alertDialog.findViewById(option));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that a "Need help" option opens. */
    private static Intent needHelp(HomeActivity home, int option, Class<?> screen) {
        needHelpClick(home, option);
        for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not opened");
    }

    private static boolean stored(String api, String field, String value) {
        return service.events().stream().anyMatch(e -> e.get("api").getAsString().equals(api)
                && value.equals(e.getAsJsonObject("params").get(field).getAsString()));
    }

    private static int colour(android.view.View view) {
        return ((android.graphics.drawable.ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    private static String shown(android.app.Activity activity) {
        return "\n" + texts(activity.getWindow().getDecorView());
    }
}
