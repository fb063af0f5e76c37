/*
 * Handles a successful schedule-call request and tells the user what happens next. It re-enables
 * submission, logs a confirm event and shows the confirmation layout. It then checks whether the
 * current time in India falls in business hours: Monday to Saturday, strictly between 10:00 and
 * 19:00. Inside those hours a bottom sheet with a call-us action opens. Outside them an
 * AlertDialog is built, stored in activity.dialog and shown. Both paths clear the description and
 * phone fields, and an API error only re-enables submission.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.LayoutRes;
import com.valmerix.StyleIds;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ScheduleCallResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import androidx.viewbinding.ViewBindings;

public final class ScheduleCallResolver2 extends ResponseResolver<ScheduleCallResponse> {
    /**
     * The screen this resolver updates; its canSubmit, binding, analytics and dialog fields are
     * written here.
     */
    public final ScheduleCallBackActivity activity;

    @Override
    public void success(ScheduleCallResponse scheduleCallResponse)
    {
        // canSubmit is set back to true on success and on API error alike.
        this.activity.canSubmit = true;
        this.activity.firebaseAnalytics.logEvent("ScheduleCall_confirm", null);
        this.activity.binding.confirmationLayout.setVisibility(View.VISIBLE);
        scheduleCallResponse.getStatus().intValue();
        // The day of week is read in the India zone, so a Sunday there rules out business hours
        // even when the device's own date is Saturday or Monday.
        Calendar ist = Calendar.getInstance();
        ist.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        boolean inBusinessHour = false;
        // Sunday leaves inBusinessHour false and skips both time checks.
        if (ist.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalTime startTime = LocalTime.of(10, 0);
                LocalTime endTime = LocalTime.of(19, 0);
                // Converts the device's local clock to India time (Asia/Kolkata) before
                // comparing, so the window is judged in that zone and not the device's.
                ZonedDateTime zonedNow = LocalDateTime.now().atZone(ZoneId.systemDefault())
                        .withZoneSameInstant(ZoneId.of("Asia/Kolkata"));
                // Both bounds are exclusive: exactly 10:00:00 and exactly 19:00:00 fall outside,
                // while 10:00:01 and 18:59:59 fall inside.
                inBusinessHour = zonedNow.toLocalTime().isAfter(startTime) && zonedNow.toLocalTime().isBefore(endTime);
            }
            else {
                try {
                    Calendar now = Calendar.getInstance();
                    now.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    // Pre-O path. The parsed times carry no date, so startHour and endHour are
                    // moved onto today's India date before now.after and now.before compare them.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    Calendar startHour = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
                    // Parsing a time-only string yields that time on the epoch date; set(year,
                    // month, day) then replaces the date and keeps the 10:00 time.
                    startHour.setTime(sdf.parse("10:00:00"));
                    startHour.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    Calendar endHour = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
                    endHour.setTime(sdf.parse("19:00:00"));
                    endHour.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    // With the bounds on today's date, this compares only the clock times.
                    inBusinessHour = now.after(startHour) && now.before(endHour);
                }
                catch (ParseException e) {
                    // A parse failure is rethrown unchecked through rethrow. The leading throw
                    // lets the compiler treat the branch as ending, though rethrow itself already
                    // throws.
                    throw rethrow(e);
                }
            }
        }

        if (inBusinessHour) {
            LayoutInflater inflater = this.activity.getLayoutInflater();
            View a = inflater.inflate(LayoutRes.bottomsheet_schedulecall_office_hours, null, false);
            // Each required child is looked up in turn, and the int variable is reassigned to the
            // id being checked, so the NullPointerException names the view that is missing. E.g.
            // if tvMessage is absent, ivLetter holds ViewIds.tvMessage when getResourceName runs.
            int ivLetter = ViewIds.ivLetter;
            ImageView ivLetter1 = (ImageView) ViewBindings.findChildViewById(a, ivLetter);
            if (ivLetter1 != null) {
                ivLetter = ViewIds.tvCallUs;
                TextView tvCallUs = (TextView) ViewBindings.findChildViewById(a, ivLetter);
                if (tvCallUs != null) {
                    ivLetter = ViewIds.tvMessage;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(a, ivLetter);
                    if (tvMessage != null) {
                        ivLetter = ViewIds.tvRequestSubmitted;
                        TextView tvRequestSubmitted = (TextView) ViewBindings.findChildViewById(a, ivLetter);
                        if (tvRequestSubmitted != null) {
                            // The layout root is cast to ConstraintLayout; any other root type
                            // throws ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) a;
                            // The sheet is created first so CallNowClickListener can receive it
                            // together with the activity.
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, StyleIds.AppBottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(root);
                            tvCallUs.setOnClickListener(new CallNowClickListener(this.activity, bottomSheetDialog));
                            bottomSheetDialog.show();
                        }
                        else {
                            String missingId = a.getResources().getResourceName(ivLetter);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    }
                    else {
                        String missingId = a.getResources().getResourceName(ivLetter);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }
                else {
                    String missingId = a.getResources().getResourceName(ivLetter);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            }
            else {
                String missingId = a.getResources().getResourceName(ivLetter);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        else {
            LayoutInflater inflater = this.activity.getLayoutInflater();
            View a = inflater.inflate(LayoutRes.dialog_schedule_call_confirmed, null, false);
            // Same lookup chain as the bottom sheet path, with ivOkayGreen reused to hold the id
            // of the view being checked.
            int ivOkayGreen = ViewIds.ivOkayGreen;
            ImageView ivOkayGreen1 = (ImageView) ViewBindings.findChildViewById(a, ivOkayGreen);
            if (ivOkayGreen1 != null) {
                ivOkayGreen = ViewIds.tvContentTitle;
                TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(a, ivOkayGreen);
                if (tvContentTitle != null) {
                    ivOkayGreen = ViewIds.tvOkay;
                    TextView tvOkay = (TextView) ViewBindings.findChildViewById(a, ivOkayGreen);
                    if (tvOkay != null) {
                        ivOkayGreen = ViewIds.tvSubTitle;
                        TextView tvSubTitle1 = (TextView) ViewBindings.findChildViewById(a, ivOkayGreen);
                        if (tvSubTitle1 != null) {
                            // The confirmed-dialog layout must have a RelativeLayout root for this
                            // cast to succeed.
                            RelativeLayout root = (RelativeLayout) a;
                            // Type 5 selects which branch ViewClickListener runs for this
                            // button.
                            tvOkay.setOnClickListener(new ViewClickListener(this.activity, 5));
                            // Kept in activity.dialog, replacing any earlier dialog there;
                            // setCancelable(true) lets the back action cancel it.
                            this.activity.dialog = new AlertDialog.Builder(this.activity).setView(root).setCancelable(true).create();
                            try {
                                // Shown only while the activity is alive. Any exception from
                                // showing or styling is swallowed, so the dialog may stay unshown
                                // or unstyled.
                                if (!this.activity.isFinishing() && !this.activity.isDestroyed())
                                {
                                    this.activity.dialog.show();
                                    if (this.activity.dialog.getWindow() != null) {
                                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                        // The transparent drawable, inset by 20 pixels on every
                                        // side, gives the dialog window a margin around its
                                        // content.
                                        InsetDrawable insetDrawable = new InsetDrawable(
                                            colorDrawable, 20
                                        );
                                        this.activity.dialog.getWindow().setBackgroundDrawable(insetDrawable);
                                    }
                                }
                            }
                            catch (Exception ignored) {}
                        }
                        else {
                            String missingId = a.getResources().getResourceName(ivOkayGreen);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    }
                    else {
                        String missingId = a.getResources().getResourceName(ivOkayGreen);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }
                else {
                    String missingId = a.getResources().getResourceName(ivOkayGreen);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            }
            else {
                String missingId = a.getResources().getResourceName(ivOkayGreen);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Runs after either dialog, but only when no required view was missing, since a missing
        // view throws before this point.
        this.activity.binding.etDescription.setText("");
        this.activity.binding.etPhone.setText("");
    }

    /**
     * Passes activityClass to the superclass with the ScheduleCall name and tag; activity is kept
     * for the UI work.
     */
    public ScheduleCallResolver2(ScheduleCallBackActivity activity, ScheduleCallBackActivity activityClass, String tag) {
        super(activityClass, "ScheduleCall", tag);
        this.activity = activity;
    }

    @Override
    public final void onApiError(APIError error) {
        // Only the flag is reset on error; no dialog is shown and the fields keep their text.
        activity.canSubmit = true;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
