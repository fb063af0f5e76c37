/*
 * Handles a tap on the apply-invite-coupon entry. It logs the event, then in the main app builds
 * and shows an invite-code dialog, and in any other app shows a two-button prompt to switch apps.
 * The dialog's four views are looked up one at a time, and the first one missing aborts with an
 * exception that names its resource. The submit and cancel listeners get this instance and reach
 * the activity, and the dialog stored on it, through its activity field.
 */
package com.valmerix.activity;

import com.valmerix.util.CommonUtil;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.ViewIds;
import com.valmerix.LayoutRes;
import com.valmerix.databinding.RoundedImageItemBinding;
import com.valmerix.commondialog.TwoButtonDialog;
import androidx.viewbinding.ViewBindings;

public final class ApplyInviteCouponClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(final View view) {
        this.activity.eventName = "sb_Apply_Invite_Coupon";
        this.activity.firebaseAnalytics.logEvent("sb_Apply_Invite_Coupon", null);
        if (CommonUtil.Companion.isMainApp()) {
            final View rootLayout = this.activity.getLayoutInflater().inflate(LayoutRes.dialog_apply_invite, null, false);
            // viewID is reassigned before each lookup, so after a failed lookup it still holds the
            // id that was not found, and the exception below reports that id.
            int viewID = ViewIds.etApplyInviteCode;
            final EditText content = (EditText)ViewBindings.findChildViewById(rootLayout, viewID);
            if (content != null) {
                viewID = ViewIds.tvCancel;
                final TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootLayout, viewID);
                if (tvCancel != null) {
                    viewID = ViewIds.tvDialogTitle;
                    final TextView tvDialogTitle = (TextView)ViewBindings.findChildViewById(rootLayout, viewID);
                    if (tvDialogTitle != null) {
                        viewID = ViewIds.tvSubmit;
                        final TextView tvSubmit = (TextView)ViewBindings.findChildViewById(rootLayout, viewID);
                        if (tvSubmit != null) {
                            // The inflated root is cast to LinearLayout, so the dialog layout's
                            // root must be a LinearLayout or this line throws a
                            // ClassCastException.
                            final RoundedImageItemBinding inviteBinding = new RoundedImageItemBinding((LinearLayout)rootLayout, content, tvCancel, tvDialogTitle, tvSubmit, 1);
                            tvSubmit.setOnClickListener(new InviteCodeSubmitListener(this, inviteBinding));
                            tvCancel.setOnClickListener(new InviteCodeCancelListener(this));
                            // The dialog is kept on the activity because the cancel listener
                            // dismisses it from there.
                            this.activity.dialog = new AlertDialog.Builder(this.activity).setView(inviteBinding.getRoot()).create();
                            try {
                                // When the activity is finishing or destroyed, the dialog is
                                // created but not shown, and the method still returns normally.
                                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                                    this.activity.dialog.show();
                                    if (this.activity.dialog.getWindow() != null) {
                                        // A transparent background inset by 20 pixels on every
                                        // side replaces the default window background, leaving a
                                        // clear margin around the layout.
                                        final InsetDrawable background = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20);
                                        this.activity.dialog.getWindow().setBackgroundDrawable(background);
                                    }
                                }
                                return;
                            }
                            catch (Exception ex) {
                                // An exception from showing is printed and swallowed, so nothing
                                // reaches the caller and no dialog is left on screen.
                                ex.printStackTrace();
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null, so viewID is the id of that
            // view.
            final String resourceName = rootLayout.getResources().getResourceName(viewID);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // Outside the main app no invite dialog is built, and OpenAppDialogListener receives the
        // prompt's button clicks.
        new TwoButtonDialog(this.activity).showTwoButtonDialog(null, "This feature is now available only on the main ValmeRix app. Please switch to the original ValmeRix app to access.", "Switch App", "Cancel", true, new OpenAppDialogListener(this.activity));
    }

    public ApplyInviteCouponClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
